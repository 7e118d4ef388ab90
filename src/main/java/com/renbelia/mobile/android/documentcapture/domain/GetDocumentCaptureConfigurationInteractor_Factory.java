/*
 * Builds a GetDocumentCaptureConfigurationInteractor for Dagger by passing the repository from its
 * provider to the interactor's constructor; create stores the provider and get() does the
 * building.
 */
package com.renbelia.mobile.android.documentcapture.domain;

import com.renbelia.mobile.android.yotisdkcore.core.data.ResourceConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class GetDocumentCaptureConfigurationInteractor_Factory implements Factory {
  private final Provider repositoryProvider;

  public GetDocumentCaptureConfigurationInteractor_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDocumentCaptureConfigurationInteractor get() {
    // Each call reads the provider anew and builds a new interactor, and the raw cast throws
    // ClassCastException on a wrong type.
    return newInstance((ResourceConfigurationRepository) repositoryProvider.get());
  }

  public static GetDocumentCaptureConfigurationInteractor_Factory create(Provider repositoryProvider) {
    return new GetDocumentCaptureConfigurationInteractor_Factory(repositoryProvider);
  }

  /**
   * Lets callers construct the interactor directly when a repository is already at hand.
   */
  public static GetDocumentCaptureConfigurationInteractor newInstance(ResourceConfigurationRepository<DocumentResourceConfigEntity> repository) {
    return new GetDocumentCaptureConfigurationInteractor(repository);
  }
}
