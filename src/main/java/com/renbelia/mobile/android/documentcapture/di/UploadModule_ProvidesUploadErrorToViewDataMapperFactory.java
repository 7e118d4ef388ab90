/*
 * Provides the Mapper from Throwable to YdsFailure that the UploadModule builds. It has the same
 * type as the SelectionModule's error mapper but comes from a different module method.
 */
package com.renbelia.mobile.android.documentcapture.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.yotidocs.common.Mapper;
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure;

public final class UploadModule_ProvidesUploadErrorToViewDataMapperFactory implements Factory<Mapper<Throwable, YdsFailure>> {
  private final UploadModule module;

  public UploadModule_ProvidesUploadErrorToViewDataMapperFactory(UploadModule module) {
    this.module = module;
  }

  public static UploadModule_ProvidesUploadErrorToViewDataMapperFactory create(UploadModule module) {
    return new UploadModule_ProvidesUploadErrorToViewDataMapperFactory(module);
  }

  /**
   * A null from the module raises a NullPointerException here instead of reaching callers.
   */
  public static Mapper<Throwable, YdsFailure> providesUploadErrorToViewDataMapper(
      UploadModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesUploadErrorToViewDataMapper());
  }

  @Override
  public Mapper<Throwable, YdsFailure> get() {
    // Delegates to the module on every call, with no stored result.
    return providesUploadErrorToViewDataMapper(module);
  }
}
