/*
 * Produces a SavedStateViewModelFactory for IdDocumentScanGuidelinesViewModel. get() resolves the
 * provider and passes it to the static providing method, which calls
 * RequestManager.createIdDocumentScanGuidelinesFactory and checks the result for null before
 * returning it. Only the module and the Provider are stored, both final, so an instance does not
 * change after construction.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
import com.renbelia.mobile.android.documentcapture.id.injection.RequestManager;
import com.renbelia.mobile.android.documentcapture.id.view.guidelines.IdDocumentScanGuidelinesViewModel;

public final class IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForIdDocumentScanGuidelinesFactory implements Factory<SavedStateViewModelFactory<IdDocumentScanGuidelinesViewModel>> {
  /**
   * The same RequestManager is reused for every get(); only the provider argument is re-resolved
   * per call.
   */
  private final RequestManager viewModelModule;

  private final Provider<SavedStateHandleHolderViewModelFactoryProvider> provider;

  public IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForIdDocumentScanGuidelinesFactory(
      RequestManager viewModelModule,
      Provider<SavedStateHandleHolderViewModelFactoryProvider> provider) {
    this.viewModelModule = viewModelModule;
    this.provider = provider;
  }

  @Override
  public SavedStateViewModelFactory<IdDocumentScanGuidelinesViewModel> get() {
    // provider.get() runs first; if it throws, createIdDocumentScanGuidelinesFactory is not
    // reached.
    return providesSavedStateViewModelFactoryForIdDocumentScanGuidelines(viewModelModule, provider.get());
  }

  public static IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForIdDocumentScanGuidelinesFactory create(
      RequestManager viewModelModule,
      Provider<SavedStateHandleHolderViewModelFactoryProvider> provider) {
    return new IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForIdDocumentScanGuidelinesFactory(viewModelModule, provider);
  }

  public static SavedStateViewModelFactory<IdDocumentScanGuidelinesViewModel> providesSavedStateViewModelFactoryForIdDocumentScanGuidelines(
      RequestManager viewModelModule, SavedStateHandleHolderViewModelFactoryProvider provider) {
    // checkNotNullFromProvides converts a null return from the module into a NullPointerException
    // instead of passing it on.
    return Preconditions.checkNotNullFromProvides(viewModelModule.createIdDocumentScanGuidelinesFactory(provider));
  }
}
