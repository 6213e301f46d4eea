/*
 * Dagger factory for CoinHistoryRepo that holds providers for the API, DAO and executor and builds
 * the repository from them in the order its constructor takes them. get() creates a fresh instance
 * on every call, and the static helpers build either a factory or a repository directly.
 */
package com.almevex.coinconverter.repositories;

import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.database.dao.CoinHistoryDao;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CoinHistoryRepo_Factory implements Factory<CoinHistoryRepo> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<CoinHistoryDao> coinHistoryDaoProvider;

  private final Provider<Executor> executorProvider;

  public CoinHistoryRepo_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<CoinHistoryDao> coinHistoryDaoProvider, Provider<Executor> executorProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.coinHistoryDaoProvider = coinHistoryDaoProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public CoinHistoryRepo get() {
    // Each call asks all three providers again and returns a new repository.
    return provideInstance(apiInterfaceProvider, coinHistoryDaoProvider, executorProvider);
  }

  public static CoinHistoryRepo provideInstance(Provider<ApiInterface> apiInterfaceProvider,
      Provider<CoinHistoryDao> coinHistoryDaoProvider, Provider<Executor> executorProvider) {
    return new CoinHistoryRepo(apiInterfaceProvider.get(), coinHistoryDaoProvider.get(), executorProvider.get());
  }

  public static CoinHistoryRepo_Factory create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<CoinHistoryDao> coinHistoryDaoProvider, Provider<Executor> executorProvider) {
    return new CoinHistoryRepo_Factory(apiInterfaceProvider, coinHistoryDaoProvider, executorProvider);
  }

  /**
   * Builds a repository from ready objects without going through providers.
   */
  public static CoinHistoryRepo newCoinHistoryRepo(ApiInterface apiInterface,
      CoinHistoryDao coinHistoryDao, Executor executor) {
    return new CoinHistoryRepo(apiInterface, coinHistoryDao, executor);
  }
}
