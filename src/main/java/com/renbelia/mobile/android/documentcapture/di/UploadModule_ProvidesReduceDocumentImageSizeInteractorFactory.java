/*
 * Provides the ReduceDocumentImageSizeInteractor for IDocumentEntity values by delegating to the
 * UploadModule held in its only field.
 */
package com.renbelia.mobile.android.documentcapture.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.domain.ReduceDocumentImageSizeInteractor;
import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity;

public final class UploadModule_ProvidesReduceDocumentImageSizeInteractorFactory implements Factory<ReduceDocumentImageSizeInteractor<IDocumentEntity>> {
  private final UploadModule module;

  public UploadModule_ProvidesReduceDocumentImageSizeInteractorFactory(UploadModule module) {
    this.module = module;
  }

  public static UploadModule_ProvidesReduceDocumentImageSizeInteractorFactory create(
      UploadModule module) {
    return new UploadModule_ProvidesReduceDocumentImageSizeInteractorFactory(module);
  }

  /**
   * The module's result goes through checkNotNullFromProvides, which throws a NullPointerException
   * on null. An interactor from this factory can therefore be used without a null test.
   */
  public static ReduceDocumentImageSizeInteractor<IDocumentEntity> providesReduceDocumentImageSizeInteractor(
      UploadModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesReduceDocumentImageSizeInteractor());
  }

  @Override
  public ReduceDocumentImageSizeInteractor<IDocumentEntity> get() {
    // Each get repeats the module call rather than reusing an earlier result.
    return providesReduceDocumentImageSizeInteractor(module);
  }
}
