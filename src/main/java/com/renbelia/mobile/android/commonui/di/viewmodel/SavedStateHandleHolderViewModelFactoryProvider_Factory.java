/*
 * Implements Dagger's Factory for SavedStateHandleHolderViewModelFactoryProvider: it holds a
 * Provider of the view model map, asks it for the map on each get and constructs the provider
 * object with that map.
 */
package com.renbelia.mobile.android.commonui.di.viewmodel;

import javax.inject.Provider;
import dagger.internal.Factory;
import java.util.Map;
import androidx.lifecycle.ViewModel;

/**
 * Generated-style factory of SavedStateHandleHolderViewModelFactoryProvider.
 */
public final class SavedStateHandleHolderViewModelFactoryProvider_Factory implements Factory<SavedStateHandleHolderViewModelFactoryProvider> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  public SavedStateHandleHolderViewModelFactoryProvider_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public SavedStateHandleHolderViewModelFactoryProvider get() {
    // Nothing is cached here, so each call asks providersProvider again and returns a new object.
    return newInstance(providersProvider.get());
  }

  public static SavedStateHandleHolderViewModelFactoryProvider_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    return new SavedStateHandleHolderViewModelFactoryProvider_Factory(providersProvider);
  }

  /**
   * Builds the object straight from a map, without going through a Provider.
   */
  public static SavedStateHandleHolderViewModelFactoryProvider newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    return new SavedStateHandleHolderViewModelFactoryProvider(providers);
  }
}
