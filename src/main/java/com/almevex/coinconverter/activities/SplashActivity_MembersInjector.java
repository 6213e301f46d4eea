/*
 * Fills SplashActivity's two @Inject fields from providers: injectMembers takes one value from
 * each provider and hands it to the matching static setter. The setters write straight to the
 * package-private fields, which is why those fields cannot be private and this class shares their
 * package. SplashActivity calls AndroidInjection.inject in onCreate, which is how the fields are
 * filled before configureViewModels needs the factory.
 */
package com.almevex.coinconverter.activities;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Activity>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each call takes a new value from the provider, so the provider's own scope decides whether
    // instances are shared.
    injectInjector(instance, injectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Activity>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SplashActivity_MembersInjector(injectorProvider, viewModelFactoryProvider);
  }

  public static void injectInjector(
      SplashActivity instance, DispatchingAndroidInjector<Activity> injector) {
    instance.injector = injector;
  }

  public static void injectViewModelFactory(
      SplashActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
