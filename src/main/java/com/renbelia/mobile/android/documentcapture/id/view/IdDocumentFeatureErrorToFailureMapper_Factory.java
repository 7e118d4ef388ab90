/*
 * Builds a ThrowableToFailureMapper around a DocumentFeatureErrorToFailureMapper for Dagger. The
 * factory keeps only the provider. Each get() resolves the inner mapper at that moment and wraps
 * it in a new outer mapper through newInstance. Callers can also call newInstance directly with an
 * inner mapper of their own.
 */
package com.renbelia.mobile.android.documentcapture.id.view;

import com.renbelia.mobile.android.documentcapture.id.injection.activity.ThrowableToFailureMapper;
import com.renbelia.mobile.android.documentcapture.view.DocumentFeatureErrorToFailureMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IdDocumentFeatureErrorToFailureMapper_Factory implements Factory<ThrowableToFailureMapper> {
  private final Provider<DocumentFeatureErrorToFailureMapper> documentFeatureErrorToFailureMapperProvider;

  public IdDocumentFeatureErrorToFailureMapper_Factory(
      Provider<DocumentFeatureErrorToFailureMapper> documentFeatureErrorToFailureMapperProvider) {
    this.documentFeatureErrorToFailureMapperProvider = documentFeatureErrorToFailureMapperProvider;
  }

  @Override
  public ThrowableToFailureMapper get() {
    // Builds a new wrapper on every call. Whether the wrapped mapper is shared between wrappers
    // depends on how its provider is bound.
    return newInstance(documentFeatureErrorToFailureMapperProvider.get());
  }

  public static IdDocumentFeatureErrorToFailureMapper_Factory create(
      Provider<DocumentFeatureErrorToFailureMapper> documentFeatureErrorToFailureMapperProvider) {
    return new IdDocumentFeatureErrorToFailureMapper_Factory(documentFeatureErrorToFailureMapperProvider);
  }

  public static ThrowableToFailureMapper newInstance(
      DocumentFeatureErrorToFailureMapper documentFeatureErrorToFailureMapper) {
    return new ThrowableToFailureMapper(documentFeatureErrorToFailureMapper);
  }
}
