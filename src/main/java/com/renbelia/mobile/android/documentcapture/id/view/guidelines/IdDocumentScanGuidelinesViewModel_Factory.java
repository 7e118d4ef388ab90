/*
 * Builds an IdDocumentScanGuidelinesViewModel from three dependencies: a
 * DocumentViewModelHelperFactory, a mapper from document-type view data to entities, and a
 * GuidelinesViewDataMapper. The constructor and create() only store the providers. Nothing is
 * resolved until get(), which pulls one value from each provider and passes them to newInstance in
 * constructor order. Callers can also use newInstance to build the view model with dependencies
 * supplied by hand.
 */
package com.renbelia.mobile.android.documentcapture.id.view.guidelines;

import com.renbelia.mobile.android.documentcapture.id.injection.guidelines.GuidelinesViewDataMapper;
import com.renbelia.mobile.android.documentcapture.view.DocumentViewModelHelperFactory;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentTypeViewDataToEntityMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IdDocumentScanGuidelinesViewModel_Factory implements Factory<IdDocumentScanGuidelinesViewModel> {
  private final Provider<DocumentViewModelHelperFactory> documentViewModelHelperFactoryProvider;

  private final Provider<DocumentTypeViewDataToEntityMapper> documentTypeMapperProvider;

  /**
   * Supplies the value that newInstance receives as guidelinesDataMapper. The field and parameter
   * names differ, but the type is the same.
   */
  private final Provider<GuidelinesViewDataMapper> guidelinesDataProvider;

  public IdDocumentScanGuidelinesViewModel_Factory(
      Provider<DocumentViewModelHelperFactory> documentViewModelHelperFactoryProvider,
      Provider<DocumentTypeViewDataToEntityMapper> documentTypeMapperProvider,
      Provider<GuidelinesViewDataMapper> guidelinesDataProvider) {
    this.documentViewModelHelperFactoryProvider = documentViewModelHelperFactoryProvider;
    this.documentTypeMapperProvider = documentTypeMapperProvider;
    this.guidelinesDataProvider = guidelinesDataProvider;
  }

  @Override
  public IdDocumentScanGuidelinesViewModel get() {
    // Java evaluates arguments left to right, so the helper factory is resolved first and the
    // guidelines mapper last. If one provider throws, the providers after it are never called.
    return newInstance(documentViewModelHelperFactoryProvider.get(), documentTypeMapperProvider.get(), guidelinesDataProvider.get());
  }

  public static IdDocumentScanGuidelinesViewModel_Factory create(
      Provider<DocumentViewModelHelperFactory> documentViewModelHelperFactoryProvider,
      Provider<DocumentTypeViewDataToEntityMapper> documentTypeMapperProvider,
      Provider<GuidelinesViewDataMapper> guidelinesDataProvider) {
    return new IdDocumentScanGuidelinesViewModel_Factory(documentViewModelHelperFactoryProvider, documentTypeMapperProvider, guidelinesDataProvider);
  }

  public static IdDocumentScanGuidelinesViewModel newInstance(
      DocumentViewModelHelperFactory documentViewModelHelperFactory,
      DocumentTypeViewDataToEntityMapper documentTypeMapper,
      GuidelinesViewDataMapper guidelinesDataMapper) {
    return new IdDocumentScanGuidelinesViewModel(documentViewModelHelperFactory, documentTypeMapper, guidelinesDataMapper);
  }
}
