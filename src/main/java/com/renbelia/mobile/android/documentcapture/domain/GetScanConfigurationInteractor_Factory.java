package com.renbelia.mobile.android.documentcapture.domain;

import com.renbelia.mobile.android.documentcapture.domain.model.IScanConfigurationEntity;

import os.c_2;

import rq.e_2;

/**
 * Builds a new GetScanConfigurationInteractor on every get() call.
 */
public final class GetScanConfigurationInteractor_Factory implements e_2 {
  private final c_2 repositoryProvider;

  public GetScanConfigurationInteractor_Factory(c_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetScanConfigurationInteractor get() {
    // Unchecked raw cast: only the repository type is checked at run time, not its entity
    // parameter.
    return newInstance((IScanConfigurationRepository) repositoryProvider.get());
  }

  public static GetScanConfigurationInteractor_Factory create(c_2 repositoryProvider) {
    return new GetScanConfigurationInteractor_Factory(repositoryProvider);
  }

  public static GetScanConfigurationInteractor newInstance(IScanConfigurationRepository<IScanConfigurationEntity> repository) {
    return new GetScanConfigurationInteractor(repository);
  }
}
