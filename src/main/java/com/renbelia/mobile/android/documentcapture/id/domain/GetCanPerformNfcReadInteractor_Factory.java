/*
 * Builds a GetCanPerformNfcReadInteractor for Dagger around the NfcStateRepository its provider
 * yields; create stores the provider and each get() constructs a new interactor.
 */
package com.renbelia.mobile.android.documentcapture.id.domain;

import com.renbelia.mobile.android.mrtd.data.NfcStateRepository;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class GetCanPerformNfcReadInteractor_Factory implements Factory {
  private final Provider repositoryProvider;

  public GetCanPerformNfcReadInteractor_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCanPerformNfcReadInteractor get() {
    // The raw provider result is cast to NfcStateRepository, throwing ClassCastException if it is
    // anything else.
    return newInstance((NfcStateRepository) repositoryProvider.get());
  }

  public static GetCanPerformNfcReadInteractor_Factory create(Provider repositoryProvider) {
    return new GetCanPerformNfcReadInteractor_Factory(repositoryProvider);
  }

  public static GetCanPerformNfcReadInteractor newInstance(NfcStateRepository repository) {
    return new GetCanPerformNfcReadInteractor(repository);
  }
}
