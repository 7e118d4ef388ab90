/*
 * Returns the DocumentEducationalArgumentsToViewDataMapper that the SelectionModule provides,
 * after checking that it is not null.
 */
package com.renbelia.mobile.android.documentcapture.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.view.educational.DocumentEducationalArgumentsToViewDataMapper;

public final class SelectionModule_ProvidesDocumentEducationalArgumentsToViewDataMapperFactory implements Factory<DocumentEducationalArgumentsToViewDataMapper> {
  private final SelectionModule module;

  public SelectionModule_ProvidesDocumentEducationalArgumentsToViewDataMapperFactory(
      SelectionModule module) {
    this.module = module;
  }

  public static SelectionModule_ProvidesDocumentEducationalArgumentsToViewDataMapperFactory create(
      SelectionModule module) {
    return new SelectionModule_ProvidesDocumentEducationalArgumentsToViewDataMapperFactory(module);
  }

  /**
   * Calls the module method once per invocation and wraps the result in checkNotNullFromProvides,
   * which throws a NullPointerException on null. Callers therefore get either a mapper or an
   * exception.
   */
  public static DocumentEducationalArgumentsToViewDataMapper providesDocumentEducationalArgumentsToViewDataMapper(
      SelectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDocumentEducationalArgumentsToViewDataMapper());
  }

  @Override
  public DocumentEducationalArgumentsToViewDataMapper get() {
    // Delegates to the static method with the module stored at construction, without caching.
    return providesDocumentEducationalArgumentsToViewDataMapper(module);
  }
}
