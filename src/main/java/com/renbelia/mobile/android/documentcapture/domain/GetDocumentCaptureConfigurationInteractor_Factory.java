package com.renbelia.mobile.android.documentcapture.domain;

import com.renbelia.mobile.android.yotisdkcore.core.data.ResourceConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity;

import os.c_2;

import rq.e_2;

/**
 * Builds a new GetDocumentCaptureConfigurationInteractor on every get() call.
 */
public final class GetDocumentCaptureConfigurationInteractor_Factory implements e_2 {
  private final c_2 repositoryProvider;

  public GetDocumentCaptureConfigurationInteractor_Factory(c_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDocumentCaptureConfigurationInteractor get() {
    // The raw cast drops the generic type, so a repository of another entity type is not caught at
    // this point.
    return newInstance((ResourceConfigurationRepository) repositoryProvider.get());
  }

  public static GetDocumentCaptureConfigurationInteractor_Factory create(c_2 repositoryProvider) {
    return new GetDocumentCaptureConfigurationInteractor_Factory(repositoryProvider);
  }

  public static GetDocumentCaptureConfigurationInteractor newInstance(ResourceConfigurationRepository<DocumentResourceConfigEntity> repository) {
    return new GetDocumentCaptureConfigurationInteractor(repository);
  }
}
