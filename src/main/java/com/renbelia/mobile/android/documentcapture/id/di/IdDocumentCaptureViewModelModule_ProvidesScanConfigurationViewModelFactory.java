/*
 * Exposes the ViewModel that RequestManager.createScanConfigurationViewModel derives from a
 * DocumentScanViewModel. get() resolves the DocumentScanViewModel from its Provider each time and
 * hands it to the static method. That method returns the result typed only as ViewModel and
 * rejects null.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import androidx.lifecycle.ViewModel;

import com.renbelia.mobile.android.documentcapture.id.injection.RequestManager;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanViewModel;

public final class IdDocumentCaptureViewModelModule_ProvidesScanConfigurationViewModelFactory implements Factory<ViewModel> {
  private final RequestManager viewModelModule;

  /**
   * Holds the source DocumentScanViewModel lazily; whether repeated get() calls see the same
   * instance depends on how the graph binds this Provider.
   */
  private final Provider<DocumentScanViewModel> provider;

  public IdDocumentCaptureViewModelModule_ProvidesScanConfigurationViewModelFactory(
      RequestManager viewModelModule, Provider<DocumentScanViewModel> provider) {
    this.viewModelModule = viewModelModule;
    this.provider = provider;
  }

  @Override
  public ViewModel get() {
    return providesScanConfigurationViewModel(viewModelModule, provider.get());
  }

  public static IdDocumentCaptureViewModelModule_ProvidesScanConfigurationViewModelFactory create(
      RequestManager viewModelModule, Provider<DocumentScanViewModel> provider) {
    return new IdDocumentCaptureViewModelModule_ProvidesScanConfigurationViewModelFactory(viewModelModule, provider);
  }

  public static ViewModel providesScanConfigurationViewModel(RequestManager viewModelModule,
      DocumentScanViewModel documentScanViewModel) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(viewModelModule.createScanConfigurationViewModel(documentScanViewModel));
  }
}
