/*
 * Binds a SavedStateViewModelFactory for NfcVerificationViewModel by delegating to
 * RequestManager.createDocumentNfcVerificationFactory with a
 * SavedStateHandleHolderViewModelFactoryProvider. The module instance is fixed at construction,
 * while the provider is looked up lazily in get(). The static method holds the actual
 * construction, so it can be called directly with an already-resolved provider, and get() is that
 * call plus provider.get().
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
import com.renbelia.mobile.android.documentcapture.id.injection.RequestManager;
import com.renbelia.mobile.android.documentcapture.id.view.verify.NfcVerificationViewModel;

public final class IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentNfcVerificationFactory implements Factory<SavedStateViewModelFactory<NfcVerificationViewModel>> {
  private final RequestManager viewModelModule;

  /**
   * Held as a Provider rather than an instance, so the
   * SavedStateHandleHolderViewModelFactoryProvider is not resolved until get() is called.
   */
  private final Provider<SavedStateHandleHolderViewModelFactoryProvider> provider;

  public IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentNfcVerificationFactory(
      RequestManager viewModelModule,
      Provider<SavedStateHandleHolderViewModelFactoryProvider> provider) {
    this.viewModelModule = viewModelModule;
    this.provider = provider;
  }

  @Override
  public SavedStateViewModelFactory<NfcVerificationViewModel> get() {
    return providesSavedStateViewModelFactoryForDocumentNfcVerification(viewModelModule, provider.get());
  }

  public static IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentNfcVerificationFactory create(
      RequestManager viewModelModule,
      Provider<SavedStateHandleHolderViewModelFactoryProvider> provider) {
    return new IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentNfcVerificationFactory(viewModelModule, provider);
  }

  public static SavedStateViewModelFactory<NfcVerificationViewModel> providesSavedStateViewModelFactoryForDocumentNfcVerification(
      RequestManager viewModelModule, SavedStateHandleHolderViewModelFactoryProvider provider) {
    // A null from createDocumentNfcVerificationFactory surfaces as a NullPointerException here
    // rather than as a null binding further downstream.
    return Preconditions.checkNotNullFromProvides(viewModelModule.createDocumentNfcVerificationFactory(provider));
  }
}
