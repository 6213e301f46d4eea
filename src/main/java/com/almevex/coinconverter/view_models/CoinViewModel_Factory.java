package com.almevex.coinconverter.view_models;

import com.almevex.coinconverter.repositories.CoinRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CoinViewModel. It wraps a CoinRepo provider and creates a new view model on
 * every get().
 */
public final class CoinViewModel_Factory implements Factory<CoinViewModel> {
  private final Provider<CoinRepo> coinRepoProvider;

  public CoinViewModel_Factory(Provider<CoinRepo> coinRepoProvider) {
    this.coinRepoProvider = coinRepoProvider;
  }

  @Override
  public CoinViewModel get() {
    return provideInstance(coinRepoProvider);
  }

  public static CoinViewModel_Factory create(Provider<CoinRepo> coinRepoProvider) {
    return new CoinViewModel_Factory(coinRepoProvider);
  }

  /**
   * Static path used when the caller supplies the repo itself.
   */
  public static CoinViewModel newCoinViewModel(CoinRepo coinRepo) {
    return new CoinViewModel(coinRepo);
  }

  public static CoinViewModel provideInstance(Provider<CoinRepo> coinRepoProvider) {
    return new CoinViewModel(coinRepoProvider.get());
  }
}
