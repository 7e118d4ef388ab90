/*
 * Provides TaskToEntityMapper to the injection graph from a provider of the state mapper that each
 * task's state is delegated to.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Generated-style factory of TaskToEntityMapper.
 */
public final class TaskToEntityMapper_Factory implements Factory<TaskToEntityMapper> {
  private final Provider<StateTypeToEntityMapper> stateTypeMapperProvider;

  public TaskToEntityMapper_Factory(Provider<StateTypeToEntityMapper> stateTypeMapperProvider) {
    this.stateTypeMapperProvider = stateTypeMapperProvider;
  }

  @Override
  public TaskToEntityMapper get() {
    // Resolves the state mapper provider on each call and wraps the result in a new
    // TaskToEntityMapper.
    return newInstance(stateTypeMapperProvider.get());
  }

  public static TaskToEntityMapper_Factory create(Provider<StateTypeToEntityMapper> stateTypeMapperProvider) {
    return new TaskToEntityMapper_Factory(stateTypeMapperProvider);
  }

  public static TaskToEntityMapper newInstance(StateTypeToEntityMapper stateTypeMapper) {
    return new TaskToEntityMapper(stateTypeMapper);
  }
}
