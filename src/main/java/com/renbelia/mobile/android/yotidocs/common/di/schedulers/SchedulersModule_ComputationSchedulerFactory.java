/*
 * Dagger factory exposing the Scheduler returned by SchedulersModule.computationScheduler. get
 * delegates to the static computationScheduler, which calls the module method on every request and
 * keeps nothing, so any caching is up to the module.
 */
package com.renbelia.mobile.android.yotidocs.common.di.schedulers;

import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
public final class SchedulersModule_ComputationSchedulerFactory implements Factory {
  private final SchedulersModule module;

  public SchedulersModule_ComputationSchedulerFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return computationScheduler(module);
  }

  public static SchedulersModule_ComputationSchedulerFactory create(SchedulersModule module) {
    return new SchedulersModule_ComputationSchedulerFactory(module);
  }

  public static Scheduler computationScheduler(SchedulersModule instance) {
    // If the module method returns null, this throws NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.computationScheduler());
  }
}
