/*
 * Dagger factory that builds AdvertisementRepo from providers of ApiInterface and Executor. get
 * builds a new repository on every call by asking each provider for a value. create wraps the two
 * providers in a factory, and newAdvertisementRepo builds a repository directly from ready values.
 */
package com.almevex.coinconverter.repositories;

import com.almevex.coinconverter.api.ApiInterface;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AdvertisementRepo_Factory implements Factory<AdvertisementRepo> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<Executor> executorProvider;

  public AdvertisementRepo_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<Executor> executorProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public AdvertisementRepo get() {
    return provideInstance(apiInterfaceProvider, executorProvider);
  }

  public static AdvertisementRepo_Factory create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<Executor> executorProvider) {
    return new AdvertisementRepo_Factory(apiInterfaceProvider, executorProvider);
  }

  public static AdvertisementRepo newAdvertisementRepo(ApiInterface apiInterface,
      Executor executor) {
    return new AdvertisementRepo(apiInterface, executor);
  }

  public static AdvertisementRepo provideInstance(Provider<ApiInterface> apiInterfaceProvider,
      Provider<Executor> executorProvider) {
    // Each call asks both providers again, ApiInterface first and then Executor, so whether it
    // reuses instances depends on those providers.
    return new AdvertisementRepo(apiInterfaceProvider.get(), executorProvider.get());
  }
}
