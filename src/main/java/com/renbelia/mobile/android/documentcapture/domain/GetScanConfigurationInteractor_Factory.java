/*
 * Builds a GetScanConfigurationInteractor for Dagger from the IScanConfigurationRepository its
 * provider yields, constructing a new interactor on every get().
 */
package com.renbelia.mobile.android.documentcapture.domain;

import com.renbelia.mobile.android.documentcapture.domain.model.IScanConfigurationEntity;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class GetScanConfigurationInteractor_Factory implements Factory {
  private final Provider repositoryProvider;

  public GetScanConfigurationInteractor_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetScanConfigurationInteractor get() {
    // The cast to the raw repository type is passed to newInstance unchecked, so its entity type
    // argument is not verified at compile time.
    return newInstance((IScanConfigurationRepository) repositoryProvider.get());
  }

  public static GetScanConfigurationInteractor_Factory create(Provider repositoryProvider) {
    return new GetScanConfigurationInteractor_Factory(repositoryProvider);
  }

  public static GetScanConfigurationInteractor newInstance(IScanConfigurationRepository<IScanConfigurationEntity> repository) {
    return new GetScanConfigurationInteractor(repository);
  }
}
