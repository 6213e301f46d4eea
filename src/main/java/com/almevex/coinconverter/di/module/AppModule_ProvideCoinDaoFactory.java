/*
 * Dagger factory for CoinDao. get() takes a MyDatabase from its provider and goes through the
 * proxy to AppModule.provideCoinDao, which hands back the database's DAO. A null result is
 * rejected. create and the static proxy let a component build the factory or call the module
 * directly.
 */
package com.almevex.coinconverter.di.module;

import com.almevex.coinconverter.database.MyDatabase;
import com.almevex.coinconverter.database.dao.CoinDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCoinDaoFactory implements Factory<CoinDao> {
    private final AppModule module;

    private final Provider<MyDatabase> databaseProvider;

    public AppModule_ProvideCoinDaoFactory(AppModule module, Provider<MyDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CoinDao get() {
        return provideInstance(module, databaseProvider);
    }

    public static AppModule_ProvideCoinDaoFactory create(AppModule module, Provider<MyDatabase> databaseProvider) {
        return new AppModule_ProvideCoinDaoFactory(module, databaseProvider);
    }

    public static CoinDao provideInstance(AppModule module, Provider<MyDatabase> databaseProvider) {
        return proxyProvideCoinDao(module, databaseProvider.get());
    }

    public static CoinDao proxyProvideCoinDao(AppModule instance, MyDatabase database) {
        // A null DAO makes checkNotNull throw a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideCoinDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
