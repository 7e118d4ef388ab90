/*
 * Supplies the IUploadNavigatorProvider typed to IDocumentViewData, fetched from the UploadModule
 * stored at construction.
 */
package com.renbelia.mobile.android.documentcapture.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.view.navigation.IUploadNavigatorProvider;
import com.renbelia.mobile.android.documentcapture.view.upload.IDocumentViewData;

public final class UploadModule_ProvidesUploadNavigatorProviderFactory implements Factory<IUploadNavigatorProvider<IDocumentViewData>> {
  private final UploadModule module;

  public UploadModule_ProvidesUploadNavigatorProviderFactory(UploadModule module) {
    this.module = module;
  }

  public static UploadModule_ProvidesUploadNavigatorProviderFactory create(UploadModule module) {
    return new UploadModule_ProvidesUploadNavigatorProviderFactory(module);
  }

  /**
   * Wraps the module's result in checkNotNullFromProvides, so a null navigator provider fails here
   * with a NullPointerException rather than later.
   */
  public static IUploadNavigatorProvider<IDocumentViewData> providesUploadNavigatorProvider(
      UploadModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesUploadNavigatorProvider());
  }

  @Override
  public IUploadNavigatorProvider<IDocumentViewData> get() {
    // Each get goes back to the module with no stored result.
    return providesUploadNavigatorProvider(module);
  }
}
