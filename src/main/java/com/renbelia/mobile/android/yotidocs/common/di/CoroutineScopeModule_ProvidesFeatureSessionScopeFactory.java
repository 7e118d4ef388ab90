/*
 * Dagger Factory for the feature-session CoroutineScope. It keeps the module and delegates each
 * get() to providesFeatureSessionScope.
 */
package com.renbelia.mobile.android.yotidocs.common.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

/**
 * Generated-style factory of CoroutineScopeModule.providesFeatureSessionScope.
 */
public final class CoroutineScopeModule_ProvidesFeatureSessionScopeFactory implements Factory<CoroutineScope> {
  private final CoroutineScopeModule module;

  public CoroutineScopeModule_ProvidesFeatureSessionScopeFactory(CoroutineScopeModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return providesFeatureSessionScope(module);
  }

  public static CoroutineScopeModule_ProvidesFeatureSessionScopeFactory create(CoroutineScopeModule module) {
    return new CoroutineScopeModule_ProvidesFeatureSessionScopeFactory(module);
  }

  /**
   * The module builds a new scope, with a SupervisorJob on Dispatchers.IO, on every call, so each
   * uncached get() gives an independent scope. Within one scope a failing child does not cancel
   * its siblings. A null result throws.
   */
  public static CoroutineScope providesFeatureSessionScope(CoroutineScopeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFeatureSessionScope());
  }
}
