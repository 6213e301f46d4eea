/*
 * Dagger factory for MyDatabase. get() takes the Application from its provider and passes it
 * through the proxy to AppModule.provideDatabase, which builds the Room database and must not
 * return null. create builds the factory, and the proxy serves callers that already hold the
 * Application.
 */
package com.almevex.coinconverter.di.module;

import android.app.Application;

import com.almevex.coinconverter.database.MyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatabaseFactory implements Factory<MyDatabase> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public AppModule_ProvideDatabaseFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MyDatabase get() {
        return provideInstance(module, applicationProvider);
    }

    public static AppModule_ProvideDatabaseFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new AppModule_ProvideDatabaseFactory(module, applicationProvider);
    }

    public static MyDatabase provideInstance(AppModule module, Provider<Application> applicationProvider) {
        return proxyProvideDatabase(module, applicationProvider.get());
    }

    public static MyDatabase proxyProvideDatabase(AppModule instance, Application app) {
        // checkNotNull throws a NullPointerException with this message on a null result.
        return Preconditions.checkNotNull(instance.provideDatabase(app), "Cannot return null from a non-@Nullable @Provides method");
    }
}
