/*
 * Dagger factory that produces the ApiInterface. get() asks the Retrofit provider for an instance
 * and passes it through the proxy to AppModule.provideApiInterface, which rejects a null result.
 * create builds the factory and the proxy lets a component call the module with a Retrofit it
 * already holds.
 */
package com.almevex.coinconverter.di.module;

import com.almevex.coinconverter.api.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideApiInterfaceFactory implements Factory<ApiInterface> {
    private final AppModule module;

    private final Provider<Retrofit> restAdapterProvider;

    public AppModule_ProvideApiInterfaceFactory(AppModule module, Provider<Retrofit> restAdapterProvider) {
        this.module = module;
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public ApiInterface get() {
        return provideInstance(module, restAdapterProvider);
    }

    public static AppModule_ProvideApiInterfaceFactory create(AppModule module, Provider<Retrofit> restAdapterProvider) {
        return new AppModule_ProvideApiInterfaceFactory(module, restAdapterProvider);
    }

    public static ApiInterface provideInstance(AppModule module, Provider<Retrofit> restAdapterProvider) {
        return proxyProvideApiInterface(module, restAdapterProvider.get());
    }

    public static ApiInterface proxyProvideApiInterface(AppModule instance, Retrofit restAdapter) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideApiInterface(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
