/*
 * Supplies a Retrofit instance for Dagger by handing a Gson to AppModule.provideRetrofit. get()
 * asks the Gson provider for a value on every call, then goes through provideInstance to
 * proxyProvideRetrofit. The static methods let the same path run without a factory object. A null
 * Retrofit from the module stops with an exception instead of being returned.
 */
package com.almevex.coinconverter.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideRetrofitFactory(AppModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider);
  }

  public static AppModule_ProvideRetrofitFactory create(AppModule module,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideRetrofitFactory(module, gsonProvider);
  }

  public static Retrofit provideInstance(AppModule module, Provider<Gson> gsonProvider) {
    return proxyProvideRetrofit(module, gsonProvider.get());
  }

  public static Retrofit proxyProvideRetrofit(AppModule instance, Gson gson) {
    return Preconditions.checkNotNull(instance.provideRetrofit(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
