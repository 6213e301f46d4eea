/*
 * Starts the app's dependency graph. onCreate builds the Dagger component and injects this
 * Application, which fills dispatchingInjector so that activityInjector can hand it out for
 * activity injection.
 */
package com.almevex.coinconverter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.almevex.coinconverter.di.component.DaggerAppComponent;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import javax.inject.Inject;

public class App extends Application implements HasActivityInjector {

    /**
     * Assigned in onCreate and null until then.
     */
    public static Context context;

    @Inject
    DispatchingAndroidInjector<Activity> dispatchingInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        initDagger();
        App.context = getApplicationContext();
    }

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return dispatchingInjector;
    }

    private void initDagger(){
        DaggerAppComponent.builder().application(this).build().inject(this);
    }
}
