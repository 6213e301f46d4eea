/*
 * Dagger factory for AdvertisementViewModel. Each get() takes a repo from the provider and builds
 * a new view model, and nothing in this class caches the instance.
 */
package com.almevex.coinconverter.view_models;

import com.almevex.coinconverter.repositories.AdvertisementRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisementViewModel_Factory implements Factory<AdvertisementViewModel> {
  private final Provider<AdvertisementRepo> advertisementRepoProvider;

  public AdvertisementViewModel_Factory(Provider<AdvertisementRepo> advertisementRepoProvider) {
    this.advertisementRepoProvider = advertisementRepoProvider;
  }

  @Override
  public AdvertisementViewModel get() {
    return provideInstance(advertisementRepoProvider);
  }

  public static AdvertisementViewModel_Factory create(
      Provider<AdvertisementRepo> advertisementRepoProvider) {
    return new AdvertisementViewModel_Factory(advertisementRepoProvider);
  }

  /**
   * Builds the view model directly from a repo that the caller already holds, bypassing the
   * provider.
   */
  public static AdvertisementViewModel newAdvertisementViewModel(AdvertisementRepo advertisementRepo) {
    return new AdvertisementViewModel(advertisementRepo);
  }

  public static AdvertisementViewModel provideInstance(
      Provider<AdvertisementRepo> advertisementRepoProvider) {
    // Calls the provider once per instance, so the provider's own scope decides whether the repo
    // is shared.
    return new AdvertisementViewModel(advertisementRepoProvider.get());
  }
}
