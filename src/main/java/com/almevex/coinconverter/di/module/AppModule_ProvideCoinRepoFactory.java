/*
 * Dagger factory that builds a CoinRepo from an ApiInterface, a CoinDao and an Executor. get()
 * goes through provideInstance, which resolves the three providers, and then through the proxy,
 * which calls AppModule.provideCoinRepo. A null repo is rejected with an exception. create builds
 * the factory, and the proxy lets a component call the module with values it already holds.
 */
package com.almevex.coinconverter.di.module;

import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.database.dao.CoinDao;
import com.almevex.coinconverter.repositories.CoinRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AppModule_ProvideCoinRepoFactory implements Factory<CoinRepo> {
    private final AppModule module;

    private final Provider<ApiInterface> apiInterfaceProvider;

    private final Provider<CoinDao> coinDaoProvider;

    private final Provider<Executor> executorProvider;

    public AppModule_ProvideCoinRepoFactory(AppModule module, Provider<ApiInterface> apiInterfaceProvider,
                                            Provider<CoinDao> coinDaoProvider, Provider<Executor> executorProvider) {
        this.module = module;
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.coinDaoProvider = coinDaoProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public CoinRepo get() {
        return provideInstance(module, apiInterfaceProvider, coinDaoProvider, executorProvider);
    }

    public static AppModule_ProvideCoinRepoFactory create(AppModule module, Provider<ApiInterface> apiInterfaceProvider,
                                                          Provider<CoinDao> coinDaoProvider, Provider<Executor> executorProvider) {
        return new AppModule_ProvideCoinRepoFactory(module, apiInterfaceProvider, coinDaoProvider, executorProvider);
    }

    public static CoinRepo provideInstance(AppModule module, Provider<ApiInterface> apiInterfaceProvider,
                                           Provider<CoinDao> coinDaoProvider, Provider<Executor> executorProvider) {
        // Evaluated left to right: the ApiInterface, then the CoinDao, then the Executor.
        return proxyProvideCoinRepo(module, apiInterfaceProvider.get(), coinDaoProvider.get(), executorProvider.get());
    }

    public static CoinRepo proxyProvideCoinRepo(AppModule instance, ApiInterface apiInterface, CoinDao coinDao,
                                                Executor executor) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideCoinRepo(apiInterface, coinDao, executor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
