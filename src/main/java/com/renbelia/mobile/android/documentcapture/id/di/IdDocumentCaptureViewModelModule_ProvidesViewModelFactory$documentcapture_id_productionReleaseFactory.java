/*
 * Supplies a ViewModelProvider.Factory by passing a ViewModelFactory to
 * RequestManager.createViewModelFactory. get() resolves the ViewModelFactory through its Provider
 * on each call. The static method guarantees a non-null result by throwing a NullPointerException
 * otherwise. Because the result is typed as ViewModelProvider.Factory, it can be handed to
 * Android's ViewModelProvider.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import com.renbelia.mobile.android.commonui.di.viewmodel.ViewModelFactory;
import com.renbelia.mobile.android.documentcapture.id.injection.RequestManager;

public final class IdDocumentCaptureViewModelModule_ProvidesViewModelFactory$documentcapture_id_productionReleaseFactory implements Factory<ViewModelProvider.Factory> {
  private final RequestManager viewModelModule;

  /**
   * Supplies the ViewModelFactory passed to createViewModelFactory; it is resolved only when get()
   * runs.
   */
  private final Provider<ViewModelFactory> provider;

  public IdDocumentCaptureViewModelModule_ProvidesViewModelFactory$documentcapture_id_productionReleaseFactory(
      RequestManager viewModelModule, Provider<ViewModelFactory> provider) {
    this.viewModelModule = viewModelModule;
    this.provider = provider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return providesViewModelFactory$documentcapture_id_productionRelease(viewModelModule, provider.get());
  }

  public static IdDocumentCaptureViewModelModule_ProvidesViewModelFactory$documentcapture_id_productionReleaseFactory create(
      RequestManager viewModelModule, Provider<ViewModelFactory> provider) {
    return new IdDocumentCaptureViewModelModule_ProvidesViewModelFactory$documentcapture_id_productionReleaseFactory(viewModelModule, provider);
  }

  /**
   * Callable without a factory instance when a ViewModelFactory is already at hand.
   */
  public static ViewModelProvider.Factory providesViewModelFactory$documentcapture_id_productionRelease(
      RequestManager viewModelModule, ViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNullFromProvides(viewModelModule.createViewModelFactory(viewModelFactory));
  }
}
