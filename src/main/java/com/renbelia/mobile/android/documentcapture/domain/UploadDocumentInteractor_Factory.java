/*
 * Builds an UploadDocumentInteractor for Dagger from two dependencies, a document repository and a
 * resource-configuration repository, each taken from its own provider. create only stores both
 * providers, and every get() reads them and constructs a new interactor.
 */
package com.renbelia.mobile.android.documentcapture.domain;

import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity;
import com.renbelia.mobile.android.yotisdkcore.core.data.ResourceConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class UploadDocumentInteractor_Factory implements Factory {
  private final Provider documentRepositoryProvider;

  private final Provider resourceConfigRepositoryProvider;

  public UploadDocumentInteractor_Factory(Provider documentRepositoryProvider, Provider resourceConfigRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.resourceConfigRepositoryProvider = resourceConfigRepositoryProvider;
  }

  @Override
  public UploadDocumentInteractor get() {
    // Providers are read in document-then-config order to match newInstance's parameters; swapping
    // the two fields would fail at these casts with ClassCastException.
    return newInstance((IDocumentRepository) documentRepositoryProvider.get(), (ResourceConfigurationRepository) resourceConfigRepositoryProvider.get());
  }

  public static UploadDocumentInteractor_Factory create(Provider documentRepositoryProvider, Provider resourceConfigRepositoryProvider) {
    return new UploadDocumentInteractor_Factory(documentRepositoryProvider, resourceConfigRepositoryProvider);
  }

  /**
   * Constructs the interactor straight from both repositories without going through providers.
   */
  public static UploadDocumentInteractor newInstance(IDocumentRepository<IDocumentEntity> documentRepository, ResourceConfigurationRepository<DocumentResourceConfigEntity> resourceConfigRepository) {
    return new UploadDocumentInteractor(documentRepository, resourceConfigRepository);
  }
}
