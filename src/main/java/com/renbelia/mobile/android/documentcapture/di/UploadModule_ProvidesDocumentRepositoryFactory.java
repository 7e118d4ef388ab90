/*
 * Supplies the IDocumentRepository for IDocumentEntity values, taken from the UploadModule given
 * at construction.
 */
package com.renbelia.mobile.android.documentcapture.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.domain.IDocumentRepository;
import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity;

public final class UploadModule_ProvidesDocumentRepositoryFactory implements Factory<IDocumentRepository<IDocumentEntity>> {
  private final UploadModule module;

  public UploadModule_ProvidesDocumentRepositoryFactory(UploadModule module) {
    this.module = module;
  }

  public static UploadModule_ProvidesDocumentRepositoryFactory create(UploadModule module) {
    return new UploadModule_ProvidesDocumentRepositoryFactory(module);
  }

  /**
   * Lets callers fetch the repository straight from a module. A null return from the module
   * becomes a NullPointerException here.
   */
  public static IDocumentRepository<IDocumentEntity> providesDocumentRepository(UploadModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDocumentRepository());
  }

  @Override
  public IDocumentRepository<IDocumentEntity> get() {
    // Delegates each time with the stored module; nothing is cached.
    return providesDocumentRepository(module);
  }
}
