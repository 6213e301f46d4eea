/*
 * Dagger factory for CoinRepo that holds providers for the API, coin DAO and executor. get()
 * resolves all three and builds a new repository on every call, and the static helpers create the
 * factory or build a repository directly from ready objects.
 */
package com.almevex.coinconverter.repositories;

import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.database.dao.CoinDao;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CoinRepo_Factory implements Factory<CoinRepo> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<CoinDao> coinDaoProvider;

  private final Provider<Executor> executorProvider;

  public CoinRepo_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<CoinDao> coinDaoProvider, Provider<Executor> executorProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.coinDaoProvider = coinDaoProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public CoinRepo get() {
    // Nothing is cached here, so two get() calls give two separate repositories.
    return provideInstance(apiInterfaceProvider, coinDaoProvider, executorProvider);
  }

  public static CoinRepo_Factory create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<CoinDao> coinDaoProvider, Provider<Executor> executorProvider) {
    return new CoinRepo_Factory(apiInterfaceProvider, coinDaoProvider, executorProvider);
  }

  /**
   * Skips the providers and passes the arguments straight to the constructor.
   */
  public static CoinRepo newCoinRepo(ApiInterface apiInterface, CoinDao coinDao, Executor executor) {
    return new CoinRepo(apiInterface, coinDao, executor);
  }

  public static CoinRepo provideInstance(Provider<ApiInterface> apiInterfaceProvider,
      Provider<CoinDao> coinDaoProvider, Provider<Executor> executorProvider) {
    return new CoinRepo(apiInterfaceProvider.get(), coinDaoProvider.get(), executorProvider.get());
  }
}
