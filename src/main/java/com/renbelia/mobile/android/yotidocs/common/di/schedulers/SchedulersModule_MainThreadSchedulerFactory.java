package com.renbelia.mobile.android.yotidocs.common.di.schedulers;

import reactive.TaskScheduler;

import injection.InstanceFactory;
import injection.ProvisionChecks;

public final class SchedulersModule_MainThreadSchedulerFactory implements InstanceFactory {
  private final SchedulersModule module;

  public SchedulersModule_MainThreadSchedulerFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public TaskScheduler get() {
    // Every call goes back to the module; nothing is cached here.
    return mainThreadScheduler(module);
  }

  public static SchedulersModule_MainThreadSchedulerFactory create(SchedulersModule module) {
    return new SchedulersModule_MainThreadSchedulerFactory(module);
  }

  public static TaskScheduler mainThreadScheduler(SchedulersModule instance) {
    // A null from mainThreadScheduler() is rejected here, so callers never see one.
    return ProvisionChecks.checkNotNullProvided(instance.mainThreadScheduler());
  }
}
