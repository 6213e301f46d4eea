/*
 * Dagger members injector for CoinConverterActivity: injectMembers takes a
 * DispatchingAndroidInjector from the provider and writes it straight into the activity's injector
 * field through the static injectInjector, so that field cannot be private. create and the
 * constructor build the same injector.
 */
package com.almevex.coinconverter.activities;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CoinConverterActivity_MembersInjector implements MembersInjector<CoinConverterActivity> {
  private final Provider<DispatchingAndroidInjector<Activity>> injectorProvider;

  public CoinConverterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<CoinConverterActivity> create(
      Provider<DispatchingAndroidInjector<Activity>> injectorProvider) {
    return new CoinConverterActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(CoinConverterActivity instance) {
    // The provider is asked on every injection; whether it hands back the same instance depends on
    // how the binding is scoped.
    injectInjector(instance, injectorProvider.get());
  }

  public static void injectInjector(CoinConverterActivity instance,
      DispatchingAndroidInjector<Activity> injector) {
    instance.injector = injector;
  }
}
