/*
 * Dagger factory for FiatDao. get() takes a MyDatabase from its provider and passes it through the
 * proxy to AppModule.provideFiatDao, which returns the database's DAO. A null result is rejected.
 * create builds the factory, and the proxy serves callers that already hold a database.
 */
package com.almevex.coinconverter.di.module;

import com.almevex.coinconverter.database.MyDatabase;
import com.almevex.coinconverter.database.dao.FiatDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFiatDaoFactory implements Factory<FiatDao> {
    private final AppModule module;

    private final Provider<MyDatabase> databaseProvider;

    public AppModule_ProvideFiatDaoFactory(AppModule module, Provider<MyDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public FiatDao get() {
        return provideInstance(module, databaseProvider);
    }

    public static AppModule_ProvideFiatDaoFactory create(AppModule module, Provider<MyDatabase> databaseProvider) {
        return new AppModule_ProvideFiatDaoFactory(module, databaseProvider);
    }

    public static FiatDao provideInstance(AppModule module, Provider<MyDatabase> databaseProvider) {
        return proxyProvideFiatDao(module, databaseProvider.get());
    }

    public static FiatDao proxyProvideFiatDao(AppModule instance, MyDatabase database) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideFiatDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
