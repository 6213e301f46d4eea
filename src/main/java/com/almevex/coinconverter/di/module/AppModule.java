/*
 * Dagger module that builds the app's data layer: a Room database and its three DAOs, a
 * Gson-backed Retrofit client turned into ApiInterface, a single-thread Executor, and four
 * repositories wired from those pieces. Data flows Application to database to DAOs, and Gson to
 * Retrofit to ApiInterface. Each repository combines ApiInterface with an Executor and, in three
 * of them, a DAO. Providers marked @Singleton yield one shared instance per component, while the
 * unmarked Gson, Retrofit and Executor providers are run again on every request.
 */
package com.almevex.coinconverter.di.module;

import android.app.Application;

import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.almevex.coinconverter.BuildConfig;
import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.database.MyDatabase;
import com.almevex.coinconverter.database.dao.CoinDao;
import com.almevex.coinconverter.database.dao.CoinHistoryDao;
import com.almevex.coinconverter.database.dao.FiatDao;
import com.almevex.coinconverter.repositories.AdvertisementRepo;
import com.almevex.coinconverter.repositories.CoinHistoryRepo;
import com.almevex.coinconverter.repositories.CoinRepo;
import com.almevex.coinconverter.repositories.GlobalRepo;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Installing this module also installs every binding from ViewModelModule.
 */
@Module(includes = {ViewModelModule.class})
public class AppModule {
    @Singleton
    @Provides
    MyDatabase provideDatabase(Application app) {
        // Room keeps the data in the file MyDatabase.db. fallbackToDestructiveMigration drops and
        // recreates the tables when the schema version changes without a migration, so cached rows
        // are lost. allowMainThreadQueries stops Room from throwing when a DAO is called on the UI
        // thread.
        return Room.databaseBuilder(app, MyDatabase.class, "MyDatabase.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

    public static OkHttpClient.Builder getOkHttpClientBuilder() {
        // Uses the platform's default certificate and hostname checks
        return new OkHttpClient.Builder();
    }

    @Provides
    Gson provideGson() {
        // Uses default Gson settings. The provider is unscoped, so each Retrofit that is built
        // gets its own Gson.
        return new GsonBuilder()
                .create();
    }

    @Singleton
    @Provides
    ApiInterface provideApiInterface(Retrofit restAdapter) {
        // Retrofit turns the ApiInterface declarations into an implementation. Because this
        // provider is a singleton, that happens once and all four repositories share the result.
        return restAdapter.create(ApiInterface.class);
    }

    @Provides
    Executor provideExecutor() {
        // Unscoped, so each injection point gets its own new single-thread executor. Tasks inside
        // one repository run one at a time in submission order, but different repositories do not
        // share a queue.
        return Executors.newSingleThreadExecutor();
    }

    @Provides
    Retrofit provideRetrofit(Gson gson) {
        // The base URL comes from the build configuration. Each call builds a new Retrofit and
        // OkHttpClient, but the singleton ApiInterface asks for one only once.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BuildConfig.BASE_URL)
                .client(getOkHttpClientBuilder().build())
                .build();
    }

    @Singleton
    @Provides
    CoinDao provideCoinDao(MyDatabase database) {
        return database.coinDao();
    }

    @Singleton
    @Provides
    CoinRepo provideCoinRepo(ApiInterface apiInterface, CoinDao coinDao, Executor executor) {
        return new CoinRepo(apiInterface, coinDao, executor);
    }

    @Singleton
    @Provides
    GlobalRepo provideGlobalRepo(ApiInterface apiInterface, FiatDao fiatDao, Executor executor) {
        return new GlobalRepo(apiInterface, fiatDao, executor);
    }

    @Singleton
    @Provides
    AdvertisementRepo provideAdvertisementRepo(ApiInterface apiInterface, Executor executor) {
        return new AdvertisementRepo(apiInterface, executor);
    }

    @Singleton
    @Provides
    CoinHistoryDao provideCoinHistoryDao(MyDatabase database) {
        return database.coinHistoryDao();
    }

    @Singleton
    @Provides
    CoinHistoryRepo provideCoinHistoryRepository(ApiInterface apiInterface, CoinHistoryDao coinHistoryDao, Executor executor) {
        return new CoinHistoryRepo(apiInterface, coinHistoryDao, executor);
    }

    @Singleton
    @Provides
    FiatDao provideFiatDao(MyDatabase database) {
        return database.fiatDao();
    }
}
