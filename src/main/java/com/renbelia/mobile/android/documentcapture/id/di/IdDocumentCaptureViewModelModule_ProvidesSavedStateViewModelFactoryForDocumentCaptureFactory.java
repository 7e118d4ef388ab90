/*
 * Supplies the dependency graph with a SavedStateViewModelFactory for DocumentScanViewModel, which
 * the held RequestManager builds from a SavedStateHandleHolderViewModelFactoryProvider. The
 * constructor and create() only store the module and the Provider, so nothing is resolved until
 * get() runs. Each get() pulls the current provider value and passes it, with the module, to the
 * static providing method. That method turns a null result into an exception.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
import com.renbelia.mobile.android.documentcapture.id.injection.RequestManager;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanViewModel;

public final class IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentCaptureFactory implements Factory<SavedStateViewModelFactory<DocumentScanViewModel>> {
  private final RequestManager viewModelModule;

  private final Provider<SavedStateHandleHolderViewModelFactoryProvider> provider;

  public IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentCaptureFactory(
      RequestManager viewModelModule,
      Provider<SavedStateHandleHolderViewModelFactoryProvider> provider) {
    this.viewModelModule = viewModelModule;
    this.provider = provider;
  }

  @Override
  public SavedStateViewModelFactory<DocumentScanViewModel> get() {
    // The Provider is queried here on every call rather than at construction, so the factory is
    // built from whatever instance the graph supplies at that moment.
    return providesSavedStateViewModelFactoryForDocumentCapture(viewModelModule, provider.get());
  }

  public static IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentCaptureFactory create(
      RequestManager viewModelModule,
      Provider<SavedStateHandleHolderViewModelFactoryProvider> provider) {
    return new IdDocumentCaptureViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentCaptureFactory(viewModelModule, provider);
  }

  public static SavedStateViewModelFactory<DocumentScanViewModel> providesSavedStateViewModelFactoryForDocumentCapture(
      RequestManager viewModelModule, SavedStateHandleHolderViewModelFactoryProvider provider) {
    // checkNotNullFromProvides throws a NullPointerException if createDocumentCaptureFactory
    // returns null, so get() never hands back a null factory.
    return Preconditions.checkNotNullFromProvides(viewModelModule.createDocumentCaptureFactory(provider));
  }
}
