/*
 * Supplies a DocumentCaptureConfiguration on demand by asking the DocumentCaptureCoreModule held
 * at construction for one, and rejects a null result.
 */
package com.renbelia.mobile.android.documentcapture.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration;

public final class DocumentCaptureCoreModule_ProvidesDocumentCaptureConfigurationFactory implements Factory<DocumentCaptureConfiguration> {
  private final DocumentCaptureCoreModule module;

  public DocumentCaptureCoreModule_ProvidesDocumentCaptureConfigurationFactory(
      DocumentCaptureCoreModule module) {
    this.module = module;
  }

  public static DocumentCaptureCoreModule_ProvidesDocumentCaptureConfigurationFactory create(
      DocumentCaptureCoreModule module) {
    return new DocumentCaptureCoreModule_ProvidesDocumentCaptureConfigurationFactory(module);
  }

  /**
   * Lets callers use a module without a factory object. checkNotNullFromProvides throws a
   * NullPointerException if the module returns null, so a missing configuration fails here rather
   * than later.
   */
  public static DocumentCaptureConfiguration providesDocumentCaptureConfiguration(
      DocumentCaptureCoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDocumentCaptureConfiguration());
  }

  @Override
  public DocumentCaptureConfiguration get() {
    // Asks the module again on every call; nothing is cached.
    return providesDocumentCaptureConfiguration(module);
  }
}
