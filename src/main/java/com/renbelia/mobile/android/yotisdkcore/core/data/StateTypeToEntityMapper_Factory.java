/*
 * Provides StateTypeToEntityMapper to the injection graph. The mapper has no dependencies, so the
 * factory keeps no state and each get returns a new mapper.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Generated-style factory of StateTypeToEntityMapper.
 */
public final class StateTypeToEntityMapper_Factory implements Factory<StateTypeToEntityMapper> {

  public StateTypeToEntityMapper_Factory() {
  }

  @Override
  public StateTypeToEntityMapper get() {
    return newInstance();
  }

  public static StateTypeToEntityMapper_Factory create() {
    return new StateTypeToEntityMapper_Factory();
  }

  public static StateTypeToEntityMapper newInstance() {
    return new StateTypeToEntityMapper();
  }
}
