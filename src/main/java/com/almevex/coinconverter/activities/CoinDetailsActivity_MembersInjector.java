/*
 * Fills the two injected fields of a CoinDetailsActivity from Dagger providers: the dispatching
 * Android injector and the ViewModel factory. The constructor or create captures both providers.
 * injectMembers then takes one value from each and writes it into the activity through the static
 * setters, which other code can also call on their own.
 */
package com.almevex.coinconverter.activities;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CoinDetailsActivity_MembersInjector implements MembersInjector<CoinDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Activity>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CoinDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CoinDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Activity>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CoinDetailsActivity_MembersInjector(injectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CoinDetailsActivity instance) {
    // Each injection asks the provider again, so the provider's scope decides whether activities
    // share one instance.
    injectInjector(instance, injectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectInjector(CoinDetailsActivity instance,
      DispatchingAndroidInjector<Activity> injector) {
    // This writes the field directly, so the activity's field must stay visible to this package
    // and must not be private.
    instance.injector = injector;
  }

  public static void injectViewModelFactory(CoinDetailsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
