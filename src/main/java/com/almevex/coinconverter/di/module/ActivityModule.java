/*
 * Empty Dagger module that declares no bindings and has no members.
 */
package com.almevex.coinconverter.di.module;

import dagger.Module;

@Module
public abstract class ActivityModule {
}
