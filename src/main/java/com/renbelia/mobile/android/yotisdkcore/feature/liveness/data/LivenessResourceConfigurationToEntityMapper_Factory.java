/*
 * Supplies LivenessResourceConfigurationToEntityMapper objects to the dependency graph with no
 * inputs. The factory itself is one shared object, but every get() or newInstance() call still
 * constructs a new mapper.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.liveness.data;

import dagger.internal.Factory;
public final class LivenessResourceConfigurationToEntityMapper_Factory implements Factory {
  @Override
  public LivenessResourceConfigurationToEntityMapper get() {
    return newInstance();
  }

  public static LivenessResourceConfigurationToEntityMapper_Factory create() {
    // INSTANCE is only built when create() first touches InstanceHolder, because the JVM
    // initializes a nested class lazily. There is one shared factory per class loader.
    return InstanceHolder.INSTANCE;
  }

  public static LivenessResourceConfigurationToEntityMapper newInstance() {
    return new LivenessResourceConfigurationToEntityMapper();
  }

  private static final class InstanceHolder {
    private static final LivenessResourceConfigurationToEntityMapper_Factory INSTANCE = new LivenessResourceConfigurationToEntityMapper_Factory();
  }
}
