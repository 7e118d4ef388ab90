/*
 * Supplies ObjectiveTypeDataToEntityMapper to the injection graph. With no dependencies there are
 * no providers, and each get builds a fresh mapper through newInstance.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Generated-style factory of ObjectiveTypeDataToEntityMapper.
 */
public final class ObjectiveTypeDataToEntityMapper_Factory implements Factory<ObjectiveTypeDataToEntityMapper> {

  public ObjectiveTypeDataToEntityMapper_Factory() {
  }

  @Override
  public ObjectiveTypeDataToEntityMapper get() {
    return newInstance();
  }

  /**
   * Takes no arguments, so every factory it returns behaves the same.
   */
  public static ObjectiveTypeDataToEntityMapper_Factory create() {
    return new ObjectiveTypeDataToEntityMapper_Factory();
  }

  public static ObjectiveTypeDataToEntityMapper newInstance() {
    return new ObjectiveTypeDataToEntityMapper();
  }
}
