/*
 * Dagger factory that assembles a CoinHistoryRepo from three dependencies: an ApiInterface, a
 * CoinHistoryDao and an Executor. get() calls provideInstance, which resolves the three providers
 * and hands the values to the proxy. The proxy calls AppModule.provideCoinHistoryRepository and
 * rejects a null repo. create builds the factory, and the proxy lets a component call the module
 * directly with values it already holds.
 */
package com.almevex.coinconverter.di.module;

import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.database.dao.CoinHistoryDao;
import com.almevex.coinconverter.repositories.CoinHistoryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * The module plus one provider per constructor parameter of the module method, kept in that
 * parameter order.
 */
public final class AppModule_ProvideCoinHistoryRepositoryFactory implements Factory<CoinHistoryRepo> {
    private final AppModule module;

    private final Provider<ApiInterface> apiInterfaceProvider;

    private final Provider<CoinHistoryDao> coinHistoryDaoProvider;

    private final Provider<Executor> executorProvider;

    public AppModule_ProvideCoinHistoryRepositoryFactory(AppModule module,
                                                         Provider<ApiInterface> apiInterfaceProvider,
                                                         Provider<CoinHistoryDao> coinHistoryDaoProvider, Provider<Executor> executorProvider) {
        this.module = module;
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.coinHistoryDaoProvider = coinHistoryDaoProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public CoinHistoryRepo get() {
        return provideInstance(module, apiInterfaceProvider, coinHistoryDaoProvider, executorProvider);
    }

    public static AppModule_ProvideCoinHistoryRepositoryFactory create(AppModule module,
                                                                       Provider<ApiInterface> apiInterfaceProvider,
                                                                       Provider<CoinHistoryDao> coinHistoryDaoProvider, Provider<Executor> executorProvider) {
        return new AppModule_ProvideCoinHistoryRepositoryFactory(module, apiInterfaceProvider, coinHistoryDaoProvider, executorProvider);
    }

    public static CoinHistoryRepo provideInstance(AppModule module,
                                                  Provider<ApiInterface> apiInterfaceProvider,
                                                  Provider<CoinHistoryDao> coinHistoryDaoProvider, Provider<Executor> executorProvider) {
        // Arguments are evaluated left to right, so the order of resolution is ApiInterface first,
        // then the DAO, then the Executor. Any database setup triggered by the DAO provider
        // therefore happens after the API client is built.
        return proxyProvideCoinHistoryRepository(module, apiInterfaceProvider.get(), coinHistoryDaoProvider.get(), executorProvider.get());
    }

    public static CoinHistoryRepo proxyProvideCoinHistoryRepository(AppModule instance,
                                                                    ApiInterface apiInterface, CoinHistoryDao coinHistoryDao, Executor executor) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // instead of passing null on.
        return Preconditions.checkNotNull(instance.provideCoinHistoryRepository(apiInterface, coinHistoryDao, executor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
