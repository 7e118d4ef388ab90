/*
 * Supplies the androidx ViewModelProvider.Factory by giving a ViewModelFactory, taken from the
 * stored provider on each get(), to ViewModelModule.providesViewModelFactory through the static
 * helper.
 */
package com.renbelia.mobile.android.documentcapture.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.lifecycle.ViewModelProvider;

import com.renbelia.mobile.android.commonui.di.viewmodel.ViewModelFactory;

public final class ViewModelModule_ProvidesViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {

    private final ViewModelModule module;

    private final Provider<ViewModelFactory> factoryProvider;

    public ViewModelModule_ProvidesViewModelFactoryFactory(
            ViewModelModule module,
            Provider<ViewModelFactory> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    public static ViewModelModule_ProvidesViewModelFactoryFactory create(
            ViewModelModule module,
            Provider<ViewModelFactory> factoryProvider) {
        // Only wraps the arguments; the ViewModelFactory is not resolved here.
        return new ViewModelModule_ProvidesViewModelFactoryFactory(module, factoryProvider);
    }

    public static ViewModelProvider.Factory providesViewModelFactory(
            ViewModelModule module,
            ViewModelFactory factory) {
        // A null from the module method makes checkNotNull throw NullPointerException, so the
        // returned factory is never null.
        return Preconditions.checkNotNull(module.providesViewModelFactory(factory));
    }

    @Override
    public ViewModelProvider.Factory get() {
        // No instance is cached; each call reaches the provider and the module again.
        return providesViewModelFactory(module, factoryProvider.get());
    }
}
