/*
 * Supplies TimeRepositoryImpl instances, which need no dependencies, through one shared factory
 * object.
 */
package uk.co.obrinor.repositories;

import dagger.internal.Factory;

public final class TimeRepositoryImpl_Factory implements Factory<TimeRepositoryImpl> {
  @Override
  public TimeRepositoryImpl get() {
    return newInstance();
  }

  public static TimeRepositoryImpl_Factory create() {
    // InstanceHolder is initialised on first use, so all callers share one factory; get() still
    // builds a new repository each time.
    return InstanceHolder.INSTANCE;
  }

  public static TimeRepositoryImpl newInstance() {
    return new TimeRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final TimeRepositoryImpl_Factory INSTANCE = new TimeRepositoryImpl_Factory();
  }
}
