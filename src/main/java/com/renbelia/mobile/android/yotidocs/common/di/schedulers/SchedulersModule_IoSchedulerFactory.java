/*
 * Dagger factory supplying SchedulersModule.ioScheduler. Each get calls the module method again
 * through the static ioScheduler, with no caching in this class.
 */
package com.renbelia.mobile.android.yotidocs.common.di.schedulers;

import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
public final class SchedulersModule_IoSchedulerFactory implements Factory {
  private final SchedulersModule module;

  public SchedulersModule_IoSchedulerFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return ioScheduler(module);
  }

  public static SchedulersModule_IoSchedulerFactory create(SchedulersModule module) {
    return new SchedulersModule_IoSchedulerFactory(module);
  }

  public static Scheduler ioScheduler(SchedulersModule instance) {
    // A null from ioScheduler raises NullPointerException here rather than reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.ioScheduler());
  }
}
