/*
 * Dagger factory that builds an AdvertisementRepo from an ApiInterface and an Executor taken from
 * their providers. get() delegates to provideInstance, which resolves both providers and passes
 * the values to the proxy. The proxy calls AppModule.provideAdvertisementRepo and rejects a null
 * result. The static create and proxy methods let a component build the factory, or call the
 * module directly with values it already holds.
 */
package com.almevex.coinconverter.di.module;

import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.repositories.AdvertisementRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AppModule_ProvideAdvertisementRepoFactory implements Factory<AdvertisementRepo> {
    private final AppModule module;

    private final Provider<ApiInterface> apiInterfaceProvider;

    private final Provider<Executor> executorProvider;

    public AppModule_ProvideAdvertisementRepoFactory(AppModule module,
                                                     Provider<ApiInterface> apiInterfaceProvider, Provider<Executor> executorProvider) {
        this.module = module;
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Nothing is cached: every call runs the module method again, so keeping a single shared repo
     * is up to whatever wraps this factory.
     */
    @Override
    public AdvertisementRepo get() {
        return provideInstance(module, apiInterfaceProvider, executorProvider);
    }

    public static AdvertisementRepo provideInstance(AppModule module,
                                                    Provider<ApiInterface> apiInterfaceProvider, Provider<Executor> executorProvider) {
        // Arguments are evaluated left to right, so the ApiInterface is resolved before the
        // Executor.
        return proxyProvideAdvertisementRepo(module, apiInterfaceProvider.get(), executorProvider.get());
    }

    public static AdvertisementRepo proxyProvideAdvertisementRepo(AppModule instance,
                                                                  ApiInterface apiInterface, Executor executor) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so null never reaches the caller.
        return Preconditions.checkNotNull(instance.provideAdvertisementRepo(apiInterface, executor), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideAdvertisementRepoFactory create(AppModule module,
                                                                   Provider<ApiInterface> apiInterfaceProvider, Provider<Executor> executorProvider) {
        return new AppModule_ProvideAdvertisementRepoFactory(module, apiInterfaceProvider, executorProvider);
    }
}
