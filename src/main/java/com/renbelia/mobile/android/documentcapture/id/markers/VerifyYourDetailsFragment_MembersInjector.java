/*
 * Sets the two injected fields of a VerifyYourDetailsFragment: a view-model factory and an NFC
 * capture launcher. Dagger calls injectMembers, which forwards to injectVerifyYourDetailsFragment.
 * That method pulls one value from each stored Provider and passes it to a static setter, which
 * writes the fragment's field directly. The static setters can also be called on their own, with
 * values supplied by hand.
 */
package com.renbelia.mobile.android.documentcapture.id.markers;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
import com.renbelia.mobile.android.documentcapture.id.injection.InjectViewModelFactory;
import com.renbelia.mobile.android.documentcapture.id.view.verify.NfcVerificationViewModel;
import com.renbelia.mobile.android.documentcapture.id.view.verify.VerifyYourDetailsFragment;
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.NfcCaptureLauncher;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VerifyYourDetailsFragment_MembersInjector implements MembersInjector<VerifyYourDetailsFragment> {
  private Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private Provider<NfcCaptureLauncher> nfcCaptureLauncherProvider;

  public VerifyYourDetailsFragment_MembersInjector(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<NfcCaptureLauncher> nfcCaptureLauncherProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.nfcCaptureLauncherProvider = nfcCaptureLauncherProvider;
  }

  public static MembersInjector<VerifyYourDetailsFragment> create(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<NfcCaptureLauncher> nfcCaptureLauncherProvider) {
    return new VerifyYourDetailsFragment_MembersInjector(viewModelFactoryProvider,
        nfcCaptureLauncherProvider);
  }

  @Override
  public void injectMembers(VerifyYourDetailsFragment instance) {
    injectVerifyYourDetailsFragment(instance);
  }

  /**
   * Resolves the view-model factory before the launcher. If the first provider throws, neither
   * setter runs and both fields stay unset. This class keeps no earlier values, so every call asks
   * both providers again.
   */
  public void injectVerifyYourDetailsFragment(VerifyYourDetailsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNfcCaptureLauncher(instance, nfcCaptureLauncherProvider.get());
  }

  @InjectViewModelFactory
  public static void injectViewModelFactory(
      VerifyYourDetailsFragment verifyYourDetailsFragment,
      SavedStateViewModelFactory<NfcVerificationViewModel> viewModelFactory) {
    // This is a plain field write. Because this class is in another package, the fragment's field
    // must be public. A later injection overwrites any earlier value.
    verifyYourDetailsFragment.viewModelFactory = viewModelFactory;
  }

  public static void injectNfcCaptureLauncher(VerifyYourDetailsFragment verifyYourDetailsFragment,
      NfcCaptureLauncher nfcCapturer) {
    verifyYourDetailsFragment.nfcCaptureLauncher = nfcCapturer;
  }
}
