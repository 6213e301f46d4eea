package com.almevex.coinconverter.view_models;

import com.almevex.coinconverter.repositories.GlobalRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds GlobalViewModel from a GlobalRepo provider, returning a new instance
 * on each get().
 */
public final class GlobalViewModel_Factory implements Factory<GlobalViewModel> {
  private final Provider<GlobalRepo> globalRepoProvider;

  public GlobalViewModel_Factory(Provider<GlobalRepo> globalRepoProvider) {
    this.globalRepoProvider = globalRepoProvider;
  }

  @Override
  public GlobalViewModel get() {
    return provideInstance(globalRepoProvider);
  }

  public static GlobalViewModel_Factory create(Provider<GlobalRepo> globalRepoProvider) {
    return new GlobalViewModel_Factory(globalRepoProvider);
  }

  /**
   * Bypasses the provider when a repo is already at hand.
   */
  public static GlobalViewModel newGlobalViewModel(GlobalRepo globalRepo) {
    return new GlobalViewModel(globalRepo);
  }

  public static GlobalViewModel provideInstance(Provider<GlobalRepo> globalRepoProvider) {
    return new GlobalViewModel(globalRepoProvider.get());
  }
}
