/*
 * Dagger factory for the Scheduler from SchedulersModule.mainThreadScheduler. The static helper
 * serves callers that already hold a module, and get just forwards to it, so each request invokes
 * the module method.
 */
package com.renbelia.mobile.android.yotidocs.common.di.schedulers;

import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
public final class SchedulersModule_MainThreadSchedulerFactory implements Factory {
  private final SchedulersModule module;

  public SchedulersModule_MainThreadSchedulerFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return mainThreadScheduler(module);
  }

  public static SchedulersModule_MainThreadSchedulerFactory create(SchedulersModule module) {
    return new SchedulersModule_MainThreadSchedulerFactory(module);
  }

  public static Scheduler mainThreadScheduler(SchedulersModule instance) {
    // A null result from the module method fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.mainThreadScheduler());
  }
}
