package com.renbelia.mobile.android.documentcapture.id.domain;

import com.renbelia.mobile.android.mrtd.data.NfcStateRepository;

import os.c_2;

import rq.e_2;

/**
 * Builds a new GetCanPerformNfcReadInteractor on every get() call from the NFC state repository.
 */
public final class GetCanPerformNfcReadInteractor_Factory implements e_2 {
  private final c_2 repositoryProvider;

  public GetCanPerformNfcReadInteractor_Factory(c_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCanPerformNfcReadInteractor get() {
    // This cast throws ClassCastException if repositoryProvider supplies anything other than an
    // NfcStateRepository.
    return newInstance((NfcStateRepository) repositoryProvider.get());
  }

  public static GetCanPerformNfcReadInteractor_Factory create(c_2 repositoryProvider) {
    return new GetCanPerformNfcReadInteractor_Factory(repositoryProvider);
  }

  public static GetCanPerformNfcReadInteractor newInstance(NfcStateRepository repository) {
    return new GetCanPerformNfcReadInteractor(repository);
  }
}
