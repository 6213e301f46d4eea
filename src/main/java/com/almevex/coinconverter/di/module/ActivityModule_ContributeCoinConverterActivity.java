/*
 * Declares a Dagger subcomponent that injects members into CoinConverterActivity. A graph that
 * installs this module can get the subcomponent's builder, seed it with the activity instance and
 * build an injector for that activity.
 */
package com.almevex.coinconverter.di.module;

import com.almevex.coinconverter.activities.CoinConverterActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContributeCoinConverterActivity.CoinConverterActivitySubcomponent.class)
public abstract class ActivityModule_ContributeCoinConverterActivity {
    /**
     * Private so the class is never instantiated; it only carries the subcomponent declaration.
     */
    private ActivityModule_ContributeCoinConverterActivity() {
    }

    @Subcomponent
    public interface CoinConverterActivitySubcomponent extends AndroidInjector<CoinConverterActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CoinConverterActivity> {
        }
    }
}
