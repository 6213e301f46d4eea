/*
 * Declares a Dagger subcomponent that injects members into SplashActivity. A graph that installs
 * this module can get the builder, seed it with the activity instance and build an injector for
 * that activity.
 */
package com.almevex.coinconverter.di.module;

import com.almevex.coinconverter.activities.SplashActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityModule_ContributeSplashActivity {
    /**
     * Private so the class is never instantiated; it only carries the subcomponent declaration.
     */
    private ActivityModule_ContributeSplashActivity() {
    }

    @Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SplashActivity> {

        }
    }
}
