/*
 * Supplies a GlobalRepo on each get call. It resolves the ApiInterface, FiatDao and Executor
 * providers and passes their values to AppModule.provideGlobalRepo. The static create builds the
 * factory from the module and the three providers. provideInstance reads the providers, and
 * proxyProvideGlobalRepo calls the module and rejects a null result.
 */
package com.almevex.coinconverter.di.module;

import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.database.dao.FiatDao;
import com.almevex.coinconverter.repositories.GlobalRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AppModule_ProvideGlobalRepoFactory implements Factory<GlobalRepo> {
    private final AppModule module;

    private final Provider<ApiInterface> apiInterfaceProvider;

    private final Provider<FiatDao> fiatDaoProvider;

    private final Provider<Executor> executorProvider;

    public AppModule_ProvideGlobalRepoFactory(AppModule module, Provider<ApiInterface> apiInterfaceProvider,
                                               Provider<FiatDao> fiatDaoProvider, Provider<Executor> executorProvider) {
        this.module = module;
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.fiatDaoProvider = fiatDaoProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * No caching happens here. Each get reads the three providers again and calls the module
     * again, so whether callers share one GlobalRepo depends on the module and the providers.
     */
    @Override
    public GlobalRepo get() {
        return provideInstance(module, apiInterfaceProvider, fiatDaoProvider, executorProvider);
    }

    public static AppModule_ProvideGlobalRepoFactory create(AppModule module, Provider<ApiInterface> apiInterfaceProvider,
                                                             Provider<FiatDao> fiatDaoProvider, Provider<Executor> executorProvider) {
        return new AppModule_ProvideGlobalRepoFactory(module, apiInterfaceProvider, fiatDaoProvider, executorProvider);
    }

    public static GlobalRepo provideInstance(AppModule module, Provider<ApiInterface> apiInterfaceProvider,
                                             Provider<FiatDao> fiatDaoProvider, Provider<Executor> executorProvider) {
        // The providers are read in the order api, dao, executor, before the module method runs.
        return proxyProvideGlobalRepo(module, apiInterfaceProvider.get(), fiatDaoProvider.get(), executorProvider.get());
    }

    public static GlobalRepo proxyProvideGlobalRepo(AppModule instance, ApiInterface apiInterface, FiatDao fiatDao,
                                                     Executor executor) {
        // A null from provideGlobalRepo throws a NullPointerException with this message instead of
        // reaching a caller.
        return Preconditions.checkNotNull(instance.provideGlobalRepo(apiInterface, fiatDao, executor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
