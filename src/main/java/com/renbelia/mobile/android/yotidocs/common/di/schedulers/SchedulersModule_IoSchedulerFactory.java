package com.renbelia.mobile.android.yotidocs.common.di.schedulers;

import reactive.TaskScheduler;

import injection.InstanceFactory;
import injection.ProvisionChecks;

public final class SchedulersModule_IoSchedulerFactory implements InstanceFactory {
  private final SchedulersModule module;

  public SchedulersModule_IoSchedulerFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public TaskScheduler get() {
    // Each call asks the module again; this factory keeps no instance.
    return ioScheduler(module);
  }

  public static SchedulersModule_IoSchedulerFactory create(SchedulersModule module) {
    return new SchedulersModule_IoSchedulerFactory(module);
  }

  public static TaskScheduler ioScheduler(SchedulersModule instance) {
    // A null from ioScheduler() is rejected here instead of reaching callers.
    return ProvisionChecks.checkNotNullProvided(instance.ioScheduler());
  }
}
