/*
 * Declares a Dagger subcomponent that injects members into CoinDetailsActivity. A graph that
 * installs this module can get the subcomponent's builder, seed it with the activity instance and
 * build an injector for that activity.
 */
package com.almevex.coinconverter.di.module;

import com.almevex.coinconverter.activities.CoinDetailsActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeCoinDetailsActivity.CoinDetailsActivitySubcomponent.class)
public abstract class ActivityModule_ContributeCoinDetailsActivity {
    /**
     * Private so the class is never instantiated; it only carries the subcomponent declaration.
     */
    private ActivityModule_ContributeCoinDetailsActivity() {
    }

    @Subcomponent
    public interface CoinDetailsActivitySubcomponent extends AndroidInjector<CoinDetailsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CoinDetailsActivity> {
        }
    }
}
