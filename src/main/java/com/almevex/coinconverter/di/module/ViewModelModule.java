/*
 * Declares an abstract Dagger module with no bindings of its own.
 */
package com.almevex.coinconverter.di.module;

import dagger.Module;

@Module
public abstract class ViewModelModule {
}
