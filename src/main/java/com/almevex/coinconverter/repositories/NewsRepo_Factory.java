/*
 * Supplies NewsRepo instances to Dagger: it keeps providers for the API interface, news DAO and
 * executor, and get() pulls one value from each to call the NewsRepo constructor. The static
 * create and newNewsRepo methods build the factory or the repository directly.
 */
package com.almevex.coinconverter.repositories;

import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.database.dao.NewsDao;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class NewsRepo_Factory implements Factory<NewsRepo> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<NewsDao> newsDaoProvider;

  private final Provider<Executor> executorProvider;

  public NewsRepo_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<NewsDao> newsDaoProvider, Provider<Executor> executorProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.newsDaoProvider = newsDaoProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public NewsRepo get() {
    // Returns a new NewsRepo on every call; this class keeps no instance between calls.
    return provideInstance(apiInterfaceProvider, newsDaoProvider, executorProvider);
  }

  public static NewsRepo_Factory create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<NewsDao> newsDaoProvider, Provider<Executor> executorProvider) {
    return new NewsRepo_Factory(apiInterfaceProvider, newsDaoProvider, executorProvider);
  }

  public static NewsRepo newNewsRepo(ApiInterface apiInterface, NewsDao newsDao, Executor executor) {
    return new NewsRepo(apiInterface, newsDao, executor);
  }

  public static NewsRepo provideInstance(Provider<ApiInterface> apiInterfaceProvider,
      Provider<NewsDao> newsDaoProvider, Provider<Executor> executorProvider) {
    // Arguments follow the constructor's order: API interface, news DAO, executor.
    return new NewsRepo(apiInterfaceProvider.get(), newsDaoProvider.get(), executorProvider.get());
  }
}
