/*
 * Builds DocumentFeatureErrorToFailureMapper objects for Dagger around a single
 * ExceptionToFailureMapper. The Provider is stored when the factory is built. Each get call
 * resolves it once and hands the value to newInstance, producing a new mapper per call.
 */
package com.renbelia.mobile.android.documentcapture.view;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper;

public final class DocumentFeatureErrorToFailureMapper_Factory implements Factory<DocumentFeatureErrorToFailureMapper> {
  /**
   * Resolved in get rather than in the constructor, so building the factory does not build the
   * ExceptionToFailureMapper.
   */
  private final Provider<ExceptionToFailureMapper> exceptionToFailureMapperProvider;

  public DocumentFeatureErrorToFailureMapper_Factory(
      Provider<ExceptionToFailureMapper> exceptionToFailureMapperProvider) {
    this.exceptionToFailureMapperProvider = exceptionToFailureMapperProvider;
  }

  @Override
  public DocumentFeatureErrorToFailureMapper get() {
    return newInstance(exceptionToFailureMapperProvider.get());
  }

  public static DocumentFeatureErrorToFailureMapper_Factory create(
      Provider<ExceptionToFailureMapper> exceptionToFailureMapperProvider) {
    return new DocumentFeatureErrorToFailureMapper_Factory(exceptionToFailureMapperProvider);
  }

  public static DocumentFeatureErrorToFailureMapper newInstance(
      ExceptionToFailureMapper exceptionToFailureMapper) {
    return new DocumentFeatureErrorToFailureMapper(exceptionToFailureMapper);
  }
}
