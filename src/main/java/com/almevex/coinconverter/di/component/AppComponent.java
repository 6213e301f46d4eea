/*
 * Declares the singleton-scoped root graph assembled from three modules. Its Builder must receive
 * the Application instance before build(), and inject(App) then fills the App's injectable members
 * from that graph.
 */
package com.almevex.coinconverter.di.component;

import android.app.Application;

import com.almevex.coinconverter.App;
import com.almevex.coinconverter.di.module.ActivityModule;
import com.almevex.coinconverter.di.module.AppModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, ActivityModule.class,
        AppModule.class})
public interface AppComponent {

    void inject(App app);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);
        AppComponent build();
    }

}
