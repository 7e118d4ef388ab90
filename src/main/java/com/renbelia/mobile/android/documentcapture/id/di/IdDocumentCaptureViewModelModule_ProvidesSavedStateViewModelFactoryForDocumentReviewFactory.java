/*
 * Provides the SavedStateViewModelFactory used for DocumentReviewViewModel. get() resolves a
 * SavedStateHandleHolderViewModelFactoryProvider from its Provider and asks the stored
 * RequestManager to build the factory through createDocumentReviewFactory. No state is kept beyond
 * the two constructor arguments, so one instance can serve repeated get() calls. Each call yields
 * whatever createDocumentReviewFactory returns for the freshly resolved provider.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
import com.renbelia.mobile.android.documentcapture.id.injection.RequestManager;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentReviewViewModel;

public final class IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentReviewFactory implements Factory<SavedStateViewModelFactory<DocumentReviewViewModel>> {
  private final RequestManager viewModelModule;

  private final Provider<SavedStateHandleHolderViewModelFactoryProvider> provider;

  public IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentReviewFactory(
      RequestManager viewModelModule,
      Provider<SavedStateHandleHolderViewModelFactoryProvider> provider) {
    this.viewModelModule = viewModelModule;
    this.provider = provider;
  }

  @Override
  public SavedStateViewModelFactory<DocumentReviewViewModel> get() {
    return providesSavedStateViewModelFactoryForDocumentReview(viewModelModule, provider.get());
  }

  /**
   * Equivalent to the constructor and performs no checks on its arguments, so a null module or a
   * null Provider only fails later, inside get().
   */
  public static IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentReviewFactory create(
      RequestManager viewModelModule,
      Provider<SavedStateHandleHolderViewModelFactoryProvider> provider) {
    return new IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentReviewFactory(viewModelModule, provider);
  }

  public static SavedStateViewModelFactory<DocumentReviewViewModel> providesSavedStateViewModelFactoryForDocumentReview(
      RequestManager viewModelModule, SavedStateHandleHolderViewModelFactoryProvider provider) {
    // Fails with a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(viewModelModule.createDocumentReviewFactory(provider));
  }
}
