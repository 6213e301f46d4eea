/*
 * Builds the root graph. Builder.build() checks the Application, creates an AppModule, and passes
 * both to the constructor. The constructor runs initialize() once, which wires provider chains:
 * Gson to Retrofit to the API interface, the Application to the database and then to the DAOs, and
 * repositories and view-model factories on top. DoubleCheck wraps the API, database, DAO and
 * repository providers so each is created once per component. inject(App) gives the App a
 * dispatching injector whose map sends three activity classes to per-activity subcomponent
 * builders. Each subcomponent then injects its activity with a fresh dispatching injector, and two
 * of them also get a view-model factory.
 */
package com.almevex.coinconverter.di.component;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.almevex.coinconverter.App;
import com.almevex.coinconverter.App_MembersInjector;
import com.almevex.coinconverter.activities.CoinConverterActivity;
import com.almevex.coinconverter.activities.CoinConverterActivity_MembersInjector;
import com.almevex.coinconverter.activities.CoinDetailsActivity;
import com.almevex.coinconverter.activities.CoinDetailsActivity_MembersInjector;
import com.almevex.coinconverter.activities.SplashActivity;
import com.almevex.coinconverter.activities.SplashActivity_MembersInjector;
import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.database.MyDatabase;
import com.almevex.coinconverter.database.dao.CoinDao;
import com.almevex.coinconverter.database.dao.CoinHistoryDao;
import com.almevex.coinconverter.database.dao.FiatDao;
import com.almevex.coinconverter.di.module.ActivityModule_ContributeCoinConverterActivity;
import com.almevex.coinconverter.di.module.ActivityModule_ContributeCoinDetailsActivity;
import com.almevex.coinconverter.di.module.ActivityModule_ContributeSplashActivity;
import com.almevex.coinconverter.di.module.AppModule;
import com.almevex.coinconverter.di.module.AppModule_ProvideAdvertisementRepoFactory;
import com.almevex.coinconverter.di.module.AppModule_ProvideApiInterfaceFactory;
import com.almevex.coinconverter.di.module.AppModule_ProvideCoinDaoFactory;
import com.almevex.coinconverter.di.module.AppModule_ProvideCoinHistoryDaoFactory;
import com.almevex.coinconverter.di.module.AppModule_ProvideCoinHistoryRepositoryFactory;
import com.almevex.coinconverter.di.module.AppModule_ProvideCoinRepoFactory;
import com.almevex.coinconverter.di.module.AppModule_ProvideDatabaseFactory;
import com.almevex.coinconverter.di.module.AppModule_ProvideExecutorFactory;
import com.almevex.coinconverter.di.module.AppModule_ProvideFiatDaoFactory;
import com.almevex.coinconverter.di.module.AppModule_ProvideGlobalRepoFactory;
import com.almevex.coinconverter.di.module.AppModule_ProvideGsonFactory;
import com.almevex.coinconverter.di.module.AppModule_ProvideRetrofitFactory;
import com.almevex.coinconverter.repositories.AdvertisementRepo;
import com.almevex.coinconverter.repositories.CoinHistoryRepo;
import com.almevex.coinconverter.repositories.CoinRepo;
import com.almevex.coinconverter.repositories.GlobalRepo;
import com.almevex.coinconverter.view_models.AdvertisementViewModel;
import com.almevex.coinconverter.view_models.AdvertisementViewModel_Factory;
import com.almevex.coinconverter.view_models.CoinHistoryViewModel;
import com.almevex.coinconverter.view_models.CoinHistoryViewModel_Factory;
import com.almevex.coinconverter.view_models.CoinViewModel;
import com.almevex.coinconverter.view_models.CoinViewModel_Factory;
import com.almevex.coinconverter.view_models.FactoryViewModel;
import com.almevex.coinconverter.view_models.GlobalViewModel;
import com.almevex.coinconverter.view_models.GlobalViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> applicationProvider;

  /**
   * Kept as the bare factory type, not wrapped in DoubleCheck, so this component adds no caching
   * for the Gson provider.
   */
  private AppModule_ProvideGsonFactory provideGsonProvider;

  /**
   * Retrofit is not cached here, but it is passed only to the API-interface factory, whose output
   * is cached.
   */
  private AppModule_ProvideRetrofitFactory provideRetrofitProvider;

  private Provider<ApiInterface> provideApiInterfaceProvider;

  private Provider<MyDatabase> provideDatabaseProvider;

  private Provider<CoinDao> provideCoinDaoProvider;

  /**
   * One unwrapped executor factory is shared by all four repository factories.
   */
  private AppModule_ProvideExecutorFactory provideExecutorProvider;

  private Provider<CoinRepo> provideCoinRepoProvider;

  /**
   * View-model factories stay unwrapped. Each view model they build still receives the single
   * cached repository behind them.
   */
  private AdvertisementViewModel_Factory advertisementViewModelProvider;

  private Provider<FiatDao> provideFiatDaoProvider;

  private GlobalViewModel_Factory globalViewModelProvider;

  private Provider<GlobalRepo> provideGlobalRepoProvider;

  private CoinViewModel_Factory coinViewModelProvider;

  private Provider<CoinHistoryDao> provideCoinHistoryDaoProvider;

  private CoinHistoryViewModel_Factory coinHistoryViewModelProvider;

  private Provider<CoinHistoryRepo> provideCoinHistoryRepositoryProvider;

  private Provider<AdvertisementRepo> provideAdvertisementRepoProvider;

  private Provider<ActivityModule_ContributeCoinConverterActivity.CoinConverterActivitySubcomponent.Builder> coinConverterActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ContributeCoinDetailsActivity.CoinDetailsActivitySubcomponent.Builder> coinDetailsActivitySubcomponentBuilderProvider;

  /**
   * Private so instances come only from Builder.build(), which has already filled appModule and
   * checked application before initialize() reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * application(...) must be called before build(), or build() throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new dispatcher on every call, so the App and each activity injection get their own
   * instance. Only the third of the four maps has entries, the activity map; the other three are
   * empty.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.emptyMap(),
        Collections.emptyMap(),
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * Keys each of the three activity classes to a provider of that activity's subcomponent builder.
   * The raw Provider casts bridge the builder types to the map's value type. The capacity of 3
   * matches the three put calls.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(
            3)
        .put(CoinConverterActivity.class, (Provider) coinConverterActivitySubcomponentBuilderProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(
            CoinDetailsActivity.class,
            (Provider) coinDetailsActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Order matters. Each provider is created after every provider it is handed, because the
   * factories capture the field values at create time. For example, Retrofit needs
   * provideGsonProvider and the DAOs need provideDatabaseProvider; moving one of these lines
   * earlier would pass a still-null field.
   */
  @SuppressWarnings("unchecked")
private void initialize(final Builder builder) {
    // Returns a new subcomponent builder on every get(), so each activity injection starts with an
    // unset seedInstance.
    this.coinConverterActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeCoinConverterActivity.CoinConverterActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ContributeCoinConverterActivity.CoinConverterActivitySubcomponent.Builder
          get() {
        return new CoinConverterActivitySubcomponentBuilder();
      }
    };

    this.splashActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentBuilder();
      }
    };

    this.coinDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeCoinDetailsActivity.CoinDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ContributeCoinDetailsActivity.CoinDetailsActivitySubcomponent.Builder
          get() {
        return new CoinDetailsActivitySubcomponentBuilder();
      }
    };

    // builder.appModule is never null here, because build() fills it before calling the
    // constructor.
    this.provideGsonProvider = AppModule_ProvideGsonFactory.create(builder.appModule);

    this.provideRetrofitProvider =
        AppModule_ProvideRetrofitFactory.create(builder.appModule, provideGsonProvider);

    // DoubleCheck keeps the first result, so the API interface is built once per component and
    // shared by all four repositories.
    this.provideApiInterfaceProvider =
        DoubleCheck.provider(
            AppModule_ProvideApiInterfaceFactory.create(builder.appModule, provideRetrofitProvider));

    // Returns the same Application object that was passed to Builder.application each time.
    this.applicationProvider = InstanceFactory.create(builder.application);

    // The database is cached once, and the CoinDao, FiatDao and CoinHistoryDao providers all read
    // from it.
    this.provideDatabaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideDatabaseFactory.create(builder.appModule, applicationProvider));

    this.provideCoinDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideCoinDaoFactory.create(builder.appModule, provideDatabaseProvider));

    this.provideExecutorProvider = AppModule_ProvideExecutorFactory.create(builder.appModule);

    // Each repository is cached. Its API and DAO inputs are themselves cached, while the executor
    // input is not.
    this.provideCoinRepoProvider =
        DoubleCheck.provider(
            AppModule_ProvideCoinRepoFactory.create(
                builder.appModule,
                provideApiInterfaceProvider,
                provideCoinDaoProvider,
                provideExecutorProvider));

    // Created after provideCoinRepoProvider because it captures that provider. It is not cached,
    // so each request may build a new CoinViewModel around the same CoinRepo.
    this.coinViewModelProvider = CoinViewModel_Factory.create(provideCoinRepoProvider);

    this.provideFiatDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideFiatDaoFactory.create(builder.appModule, provideDatabaseProvider));

    this.provideGlobalRepoProvider =
        DoubleCheck.provider(
            AppModule_ProvideGlobalRepoFactory.create(
                builder.appModule,
                provideApiInterfaceProvider,
                provideFiatDaoProvider,
                provideExecutorProvider));

    this.globalViewModelProvider = GlobalViewModel_Factory.create(provideGlobalRepoProvider);

    this.provideCoinHistoryDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideCoinHistoryDaoFactory.create(builder.appModule, provideDatabaseProvider));

    this.provideCoinHistoryRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideCoinHistoryRepositoryFactory.create(
                builder.appModule,
                provideApiInterfaceProvider,
                provideCoinHistoryDaoProvider,
                provideExecutorProvider));

    this.coinHistoryViewModelProvider =
        CoinHistoryViewModel_Factory.create(provideCoinHistoryRepositoryProvider);

    // This repository takes no DAO, only the API interface and the executor.
    this.provideAdvertisementRepoProvider =
        DoubleCheck.provider(
            AppModule_ProvideAdvertisementRepoFactory.create(
                builder.appModule, provideApiInterfaceProvider, provideExecutorProvider));

    this.advertisementViewModelProvider =
        AdvertisementViewModel_Factory.create(provideAdvertisementRepoProvider);
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets only the App's dispatching injector, which later serves the activity subcomponents
   * through the three-entry activity map.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Returns a new FactoryViewModel over a freshly built map on each call. The map's values are the
   * shared provider fields, so every factory reaches the same cached repositories.
   */
  private FactoryViewModel getFactoryViewModel() {
    return new FactoryViewModel(getMapOfClassOfAndProviderOfViewModel());
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>>
      getMapOfClassOfAndProviderOfViewModel() {
    // Four entries, matching the capacity of 4. A ViewModel class missing from this map has no
    // provider in the factory.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4)
        .put(CoinViewModel.class, (Provider) coinViewModelProvider)
        .put(GlobalViewModel.class, (Provider) globalViewModelProvider)
        .put(CoinHistoryViewModel.class, (Provider) coinHistoryViewModelProvider)
        .put(AdvertisementViewModel.class, (Provider) advertisementViewModelProvider)
        .build();
  }

  /**
   * build() refuses to run until seedInstance holds a non-null activity. Beyond that check the
   * seed is not read, because the implementation's constructor ignores the builder.
   */
  private final class CoinConverterActivitySubcomponentBuilder
      extends ActivityModule_ContributeCoinConverterActivity.CoinConverterActivitySubcomponent.Builder {
    private CoinConverterActivity seedInstance;

    @Override
    public ActivityModule_ContributeCoinConverterActivity.CoinConverterActivitySubcomponent build() {
      // Guards against build() being called without seedInstance(...); the message names the
      // activity class.
      if (seedInstance == null) {
        throw new IllegalStateException(CoinConverterActivity.class.getCanonicalName() + " must be set");
      }
      return new CoinConverterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CoinConverterActivity instance) {
      // checkNotNull rejects a null activity at this point rather than leaving it to surface later
      // in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SplashActivitySubcomponentBuilder
      extends ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class CoinDetailsActivitySubcomponentBuilder
      extends ActivityModule_ContributeCoinDetailsActivity.CoinDetailsActivitySubcomponent.Builder {
    private CoinDetailsActivity seedInstance;

    @Override
    public ActivityModule_ContributeCoinDetailsActivity.CoinDetailsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CoinDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new CoinDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CoinDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state. Injection sets only the activity's injector; unlike the other two activities,
   * it gets no view-model factory.
   */
  private final class CoinConverterActivitySubcomponentImpl
      implements ActivityModule_ContributeCoinConverterActivity.CoinConverterActivitySubcomponent {
    private CoinConverterActivitySubcomponentImpl(
        CoinConverterActivitySubcomponentBuilder builder) {}

    private CoinConverterActivity injectCoinConverterActivity(CoinConverterActivity instance) {
      CoinConverterActivity_MembersInjector.injectInjector(
          instance, getDispatchingAndroidInjectorOfActivity());
      return instance;
    }

    @Override
    public void inject(CoinConverterActivity activity) {
      injectCoinConverterActivity(activity);
    }
  }

  private final class SplashActivitySubcomponentImpl
      implements ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {}

    /**
     * Sets two members on the splash activity: a new dispatching injector and a new
     * FactoryViewModel. Each call creates fresh instances of both.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectInjector(
          instance, getDispatchingAndroidInjectorOfActivity());
      SplashActivity_MembersInjector.injectViewModelFactory(
          instance, getFactoryViewModel());
      return instance;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }
  }

  private final class CoinDetailsActivitySubcomponentImpl
      implements ActivityModule_ContributeCoinDetailsActivity.CoinDetailsActivitySubcomponent {
    private CoinDetailsActivitySubcomponentImpl(CoinDetailsActivitySubcomponentBuilder builder) {}

    /**
     * Gives this activity its own dispatching injector and view-model factory. The view models it
     * obtains share the cached repositories with the splash activity's view models.
     */
    private CoinDetailsActivity injectCoinDetailsActivity(CoinDetailsActivity instance) {
      CoinDetailsActivity_MembersInjector.injectInjector(
          instance, getDispatchingAndroidInjectorOfActivity());
      CoinDetailsActivity_MembersInjector.injectViewModelFactory(
          instance, getFactoryViewModel());
      return instance;
    }

    @Override
    public void inject(CoinDetailsActivity activity) {
      injectCoinDetailsActivity(activity);
    }
  }

  /**
   * Collects the inputs for the root component. Only the Application can be set from outside; the
   * module is always defaulted.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public AppComponent build() {
      // No method in this class sets appModule, so build() always creates a new AppModule here.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // A missing Application is an error, because the database provider depends on it.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // Rejects null immediately and returns this so calls can be chained before build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
