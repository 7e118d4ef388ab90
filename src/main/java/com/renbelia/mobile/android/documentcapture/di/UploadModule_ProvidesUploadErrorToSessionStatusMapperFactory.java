/*
 * Supplies the ErrorToSessionStatusTypeMapper that the UploadModule creates, and refuses a null
 * result.
 */
package com.renbelia.mobile.android.documentcapture.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.yotisdkcore.core.data.ErrorToSessionStatusTypeMapper;

public final class UploadModule_ProvidesUploadErrorToSessionStatusMapperFactory implements Factory<ErrorToSessionStatusTypeMapper> {
  private final UploadModule module;

  public UploadModule_ProvidesUploadErrorToSessionStatusMapperFactory(UploadModule module) {
    this.module = module;
  }

  public static UploadModule_ProvidesUploadErrorToSessionStatusMapperFactory create(
      UploadModule module) {
    return new UploadModule_ProvidesUploadErrorToSessionStatusMapperFactory(module);
  }

  /**
   * Static route to the same mapper for callers that hold a module. checkNotNullFromProvides
   * throws a NullPointerException if the module returns null.
   */
  public static ErrorToSessionStatusTypeMapper providesUploadErrorToSessionStatusMapper(
      UploadModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesUploadErrorToSessionStatusMapper());
  }

  @Override
  public ErrorToSessionStatusTypeMapper get() {
    // Not cached: each call goes back to the module.
    return providesUploadErrorToSessionStatusMapper(module);
  }
}
