/*
 * Supplies the Mapper from Throwable to YdsFailure that the SelectionModule builds, with a null
 * check on the module's result.
 */
package com.renbelia.mobile.android.documentcapture.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.yotidocs.common.Mapper;
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure;

public final class SelectionModule_ProvideDocumentFeatureErrorToFailureMapperFactory implements Factory<Mapper<Throwable, YdsFailure>> {
  private final SelectionModule module;

  public SelectionModule_ProvideDocumentFeatureErrorToFailureMapperFactory(
      SelectionModule module) {
    this.module = module;
  }

  public static SelectionModule_ProvideDocumentFeatureErrorToFailureMapperFactory create(
      SelectionModule module) {
    return new SelectionModule_ProvideDocumentFeatureErrorToFailureMapperFactory(module);
  }

  /**
   * Static form of get for callers holding only the module. A null mapper from the module raises a
   * NullPointerException here.
   */
  public static Mapper<Throwable, YdsFailure> provideDocumentFeatureErrorToFailureMapper(
      SelectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentFeatureErrorToFailureMapper());
  }

  @Override
  public Mapper<Throwable, YdsFailure> get() {
    // Each get call asks the module again; no instance is kept.
    return provideDocumentFeatureErrorToFailureMapper(module);
  }
}
