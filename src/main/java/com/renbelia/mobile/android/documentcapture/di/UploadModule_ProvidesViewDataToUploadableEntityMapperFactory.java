/*
 * Provides the SuspendMapper that converts IDocumentViewData into IDocumentEntity, obtained from
 * the UploadModule passed in.
 */
package com.renbelia.mobile.android.documentcapture.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity;
import com.renbelia.mobile.android.documentcapture.view.upload.IDocumentViewData;
import com.renbelia.mobile.android.yotidocs.common.SuspendMapper;

public final class UploadModule_ProvidesViewDataToUploadableEntityMapperFactory implements Factory<SuspendMapper<IDocumentViewData, IDocumentEntity>> {
  private final UploadModule module;

  public UploadModule_ProvidesViewDataToUploadableEntityMapperFactory(UploadModule module) {
    this.module = module;
  }

  public static UploadModule_ProvidesViewDataToUploadableEntityMapperFactory create(
      UploadModule module) {
    return new UploadModule_ProvidesViewDataToUploadableEntityMapperFactory(module);
  }

  /**
   * Only the mapper object is checked for null here, by checkNotNullFromProvides, which throws a
   * NullPointerException. The mapping itself runs only when a caller invokes the mapper.
   */
  public static SuspendMapper<IDocumentViewData, IDocumentEntity> providesViewDataToUploadableEntityMapper(
      UploadModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesViewDataToUploadableEntityMapper());
  }

  @Override
  public SuspendMapper<IDocumentViewData, IDocumentEntity> get() {
    // Calls the module on every get, so nothing is reused between calls here.
    return providesViewDataToUploadableEntityMapper(module);
  }
}
