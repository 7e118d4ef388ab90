/*
 * Adapts a ViewModelFactory into an androidx ViewModelProvider.Factory through
 * ViewModelModule.providesViewModelFactory. get() resolves the ViewModelFactory from the raw
 * provider and passes it with the module to the static helper. The helper rejects a null result,
 * and nothing is cached between calls.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import com.renbelia.mobile.android.commonui.di.viewmodel.ViewModelFactory;
import com.renbelia.mobile.android.yotisdkcore.di.ViewModelModule;

public final class ViewModelModule_ProvidesViewModelFactory$yoti_sdk_core_productionReleaseFactory implements Factory {
  private final ViewModelModule module;

  /**
   * Raw provider of ViewModelFactory values, resolved and cast on each get().
   */
  private final Provider provider;

  public ViewModelModule_ProvidesViewModelFactory$yoti_sdk_core_productionReleaseFactory(
      ViewModelModule module, Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ViewModelModule_ProvidesViewModelFactory$yoti_sdk_core_productionReleaseFactory create(
      ViewModelModule module, Provider provider) {
    return new ViewModelModule_ProvidesViewModelFactory$yoti_sdk_core_productionReleaseFactory(module, provider);
  }

  @Override
  public ViewModelProvider.Factory get() {
    return providesViewModelFactory$yoti_sdk_core_productionRelease(module, (ViewModelFactory) provider.get());
  }

  public static ViewModelProvider.Factory providesViewModelFactory$yoti_sdk_core_productionRelease(
      ViewModelModule module, ViewModelFactory factory) {
    // The helper's name carries a suffix, but the module method it calls is plain
    // providesViewModelFactory. A null from that method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providesViewModelFactory(factory));
  }
}
