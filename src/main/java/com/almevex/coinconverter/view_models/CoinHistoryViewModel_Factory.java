package com.almevex.coinconverter.view_models;

import com.almevex.coinconverter.repositories.CoinHistoryRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds CoinHistoryViewModel instances from a CoinHistoryRepo provider.
 */
public final class CoinHistoryViewModel_Factory implements Factory<CoinHistoryViewModel> {
  private final Provider<CoinHistoryRepo> coinHistoryRepoProvider;

  public CoinHistoryViewModel_Factory(Provider<CoinHistoryRepo> coinHistoryRepoProvider) {
    this.coinHistoryRepoProvider = coinHistoryRepoProvider;
  }

  @Override
  public CoinHistoryViewModel get() {
    // Each call yields a new view model and takes a fresh value from coinHistoryRepoProvider.
    return provideInstance(coinHistoryRepoProvider);
  }

  public static CoinHistoryViewModel_Factory create(
      Provider<CoinHistoryRepo> coinHistoryRepoProvider) {
    return new CoinHistoryViewModel_Factory(coinHistoryRepoProvider);
  }

  /**
   * Direct construction path for callers that already hold a repo.
   */
  public static CoinHistoryViewModel newCoinHistoryViewModel(CoinHistoryRepo coinHistoryRepo) {
    return new CoinHistoryViewModel(coinHistoryRepo);
  }

  public static CoinHistoryViewModel provideInstance(
      Provider<CoinHistoryRepo> coinHistoryRepoProvider) {
    // The repo's lifetime is decided by the provider, not by this factory.
    return new CoinHistoryViewModel(coinHistoryRepoProvider.get());
  }
}
