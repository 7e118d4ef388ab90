/*
 * Exposes the ViewModel that RequestManager.createVerifyYourDetailsViewModel builds around an
 * NfcVerificationViewModel, typed as a plain ViewModel. The NfcVerificationViewModel is taken from
 * its Provider inside get(), not in the constructor, and the static method refuses a null result.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import androidx.lifecycle.ViewModel;

import com.renbelia.mobile.android.documentcapture.id.injection.RequestManager;
import com.renbelia.mobile.android.documentcapture.id.view.verify.NfcVerificationViewModel;

public final class IdDocumentCaptureViewModelModule_ProvidesVerifyYourDetailsViewModelFactory implements Factory<ViewModel> {
  private final RequestManager viewModelModule;

  private final Provider<NfcVerificationViewModel> provider;

  public IdDocumentCaptureViewModelModule_ProvidesVerifyYourDetailsViewModelFactory(
      RequestManager viewModelModule, Provider<NfcVerificationViewModel> provider) {
    this.viewModelModule = viewModelModule;
    this.provider = provider;
  }

  @Override
  public ViewModel get() {
    // Each call resolves an NfcVerificationViewModel and runs createVerifyYourDetailsViewModel
    // again; nothing is cached in this class.
    return providesVerifyYourDetailsViewModel(viewModelModule, provider.get());
  }

  public static IdDocumentCaptureViewModelModule_ProvidesVerifyYourDetailsViewModelFactory create(
      RequestManager viewModelModule, Provider<NfcVerificationViewModel> provider) {
    return new IdDocumentCaptureViewModelModule_ProvidesVerifyYourDetailsViewModelFactory(viewModelModule, provider);
  }

  /**
   * Usable directly with an already-resolved NfcVerificationViewModel; a null return from the
   * module becomes a NullPointerException.
   */
  public static ViewModel providesVerifyYourDetailsViewModel(RequestManager viewModelModule,
      NfcVerificationViewModel nfcVerificationViewModel) {
    return Preconditions.checkNotNullFromProvides(viewModelModule.createVerifyYourDetailsViewModel(nfcVerificationViewModel));
  }
}
