/*
 * Fills the field an App needs for activity injection. injectMembers takes a fresh
 * DispatchingAndroidInjector from the provider on each call and passes it to the static setter,
 * which can also be called without an instance of this class.
 */
package com.almevex.coinconverter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * The provider is only asked for its injector when injectMembers runs, not when this object is
   * built.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingInjectorProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingInjectorProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingInjectorProvider) {
    return new App_MembersInjector(dispatchingInjectorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectDispatchingAndroidInjector(instance, dispatchingInjectorProvider.get());
  }

  /**
   * Assigns the field directly, so App's dispatchingInjector must stay non-private and in this
   * package.
   */
  public static void injectDispatchingAndroidInjector(
      App instance, DispatchingAndroidInjector<Activity> dispatchingInjector) {
    instance.dispatchingInjector = dispatchingInjector;
  }
}
