/*
 * Hands out the IDocumentCleanupInteractor built by the UploadModule, with no null check on the
 * way.
 */
package com.renbelia.mobile.android.documentcapture.di;

import dagger.internal.Factory;

import com.renbelia.mobile.android.documentcapture.domain.IDocumentCleanupInteractor;

public final class UploadModule_ProvidesDocumentCleanupInteractorFactory implements Factory<IDocumentCleanupInteractor> {
  private final UploadModule module;

  public UploadModule_ProvidesDocumentCleanupInteractorFactory(UploadModule module) {
    this.module = module;
  }

  public static UploadModule_ProvidesDocumentCleanupInteractorFactory create(UploadModule module) {
    return new UploadModule_ProvidesDocumentCleanupInteractorFactory(module);
  }

  public static IDocumentCleanupInteractor providesDocumentCleanupInteractor(UploadModule instance) {
    // There is no checkNotNullFromProvides here, so a null from the module reaches the caller
    // unchanged.
    return instance.providesDocumentCleanupInteractor();
  }

  @Override
  public IDocumentCleanupInteractor get() {
    // Asks the module afresh on every call.
    return providesDocumentCleanupInteractor(module);
  }
}
