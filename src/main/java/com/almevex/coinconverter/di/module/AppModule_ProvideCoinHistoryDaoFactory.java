/*
 * Dagger factory for CoinHistoryDao. get() takes a MyDatabase from its provider and passes it
 * through the proxy to AppModule.provideCoinHistoryDao, which returns that database's DAO and must
 * not return null. create builds the factory, and the proxy serves callers that already hold a
 * database.
 */
package com.almevex.coinconverter.di.module;

import com.almevex.coinconverter.database.MyDatabase;
import com.almevex.coinconverter.database.dao.CoinHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCoinHistoryDaoFactory implements Factory<CoinHistoryDao> {
    private final AppModule module;

    private final Provider<MyDatabase> databaseProvider;

    public AppModule_ProvideCoinHistoryDaoFactory(AppModule module, Provider<MyDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CoinHistoryDao get() {
        return provideInstance(module, databaseProvider);
    }

    public static AppModule_ProvideCoinHistoryDaoFactory create(AppModule module, Provider<MyDatabase> databaseProvider) {
        return new AppModule_ProvideCoinHistoryDaoFactory(module, databaseProvider);
    }

    public static CoinHistoryDao provideInstance(AppModule module, Provider<MyDatabase> databaseProvider) {
        return proxyProvideCoinHistoryDao(module, databaseProvider.get());
    }

    public static CoinHistoryDao proxyProvideCoinHistoryDao(AppModule instance, MyDatabase database) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideCoinHistoryDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
