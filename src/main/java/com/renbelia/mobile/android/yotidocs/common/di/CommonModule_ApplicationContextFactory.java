/*
 * Dagger Factory that hands out CommonModule's context. get() delegates to the static
 * applicationContext, so both paths give the same result.
 */
package com.renbelia.mobile.android.yotidocs.common.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;

/**
 * Generated-style factory of CommonModule.applicationContext.
 */
public final class CommonModule_ApplicationContextFactory implements Factory<Context> {
  private final CommonModule module;

  public CommonModule_ApplicationContextFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return applicationContext(module);
  }

  public static CommonModule_ApplicationContextFactory create(CommonModule module) {
    return new CommonModule_ApplicationContextFactory(module);
  }

  /**
   * The module returns context.applicationContext, so callers get an application-wide Context
   * rather than an activity. checkNotNullFromProvides throws NullPointerException if it is null.
   */
  public static Context applicationContext(CommonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.applicationContext());
  }
}
