/*
 * Supplies GlobalRepo instances to Dagger: the factory holds one Provider per constructor
 * dependency and, when asked, pulls a value from each and calls the four-argument constructor. The
 * static create method builds the factory from providers, and newGlobalRepo constructs the
 * repository directly from ready values.
 */
package com.almevex.coinconverter.repositories;

import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.database.dao.FiatDao;
import com.almevex.coinconverter.database.dao.NewsDao;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class GlobalRepo_Factory implements Factory<GlobalRepo> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<FiatDao> fiatDaoProvider;

  private final Provider<NewsDao> newsDaoProvider;

  private final Provider<Executor> executorProvider;

  public GlobalRepo_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<FiatDao> fiatDaoProvider, Provider<NewsDao> newsDaoProvider,
      Provider<Executor> executorProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.fiatDaoProvider = fiatDaoProvider;
    this.newsDaoProvider = newsDaoProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public GlobalRepo get() {
    // Each call pulls current values from the providers and returns a new GlobalRepo; this factory
    // itself caches nothing.
    return provideInstance(apiInterfaceProvider, fiatDaoProvider, newsDaoProvider, executorProvider);
  }

  public static GlobalRepo provideInstance(Provider<ApiInterface> apiInterfaceProvider,
      Provider<FiatDao> fiatDaoProvider, Provider<NewsDao> newsDaoProvider,
      Provider<Executor> executorProvider) {
    // Argument order must match the four-argument constructor: API interface, fiat DAO, news DAO,
    // executor.
    return new GlobalRepo(apiInterfaceProvider.get(), fiatDaoProvider.get(), newsDaoProvider.get(), executorProvider.get());
  }

  public static GlobalRepo_Factory create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<FiatDao> fiatDaoProvider, Provider<NewsDao> newsDaoProvider,
      Provider<Executor> executorProvider) {
    return new GlobalRepo_Factory(apiInterfaceProvider, fiatDaoProvider, newsDaoProvider, executorProvider);
  }

  /**
   * Skips the providers entirely; only the four-argument constructor is reachable through this
   * factory.
   */
  public static GlobalRepo newGlobalRepo(ApiInterface apiInterface, FiatDao fiatDao,
      NewsDao newsDao, Executor executor) {
    return new GlobalRepo(apiInterface, fiatDao, newsDao, executor);
  }
}
