package com.renbelia.mobile.android.documentcapture.domain;

import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity;
import com.renbelia.mobile.android.yotisdkcore.core.data.ResourceConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity;

import os.c_2;

import rq.e_2;

/**
 * Builds a new UploadDocumentInteractor on every get() call from two separately supplied
 * repositories.
 */
public final class UploadDocumentInteractor_Factory implements e_2 {
  private final c_2 documentRepositoryProvider;

  private final c_2 resourceConfigRepositoryProvider;

  public UploadDocumentInteractor_Factory(c_2 documentRepositoryProvider, c_2 resourceConfigRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.resourceConfigRepositoryProvider = resourceConfigRepositoryProvider;
  }

  @Override
  public UploadDocumentInteractor get() {
    // The document repository comes first and the resource configuration repository second,
    // matching newInstance. Both casts are raw, so entity type parameters are unchecked.
    return newInstance((IDocumentRepository) documentRepositoryProvider.get(), (ResourceConfigurationRepository) resourceConfigRepositoryProvider.get());
  }

  public static UploadDocumentInteractor_Factory create(c_2 documentRepositoryProvider, c_2 resourceConfigRepositoryProvider) {
    return new UploadDocumentInteractor_Factory(documentRepositoryProvider, resourceConfigRepositoryProvider);
  }

  public static UploadDocumentInteractor newInstance(IDocumentRepository<IDocumentEntity> documentRepository, ResourceConfigurationRepository<DocumentResourceConfigEntity> resourceConfigRepository) {
    return new UploadDocumentInteractor(documentRepository, resourceConfigRepository);
  }
}
