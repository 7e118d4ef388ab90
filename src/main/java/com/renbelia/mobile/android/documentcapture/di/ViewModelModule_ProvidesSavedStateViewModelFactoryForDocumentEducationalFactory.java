/*
 * Builds the SavedStateViewModelFactory used for DocumentEducationalViewModel by passing a
 * SavedStateHandleHolderViewModelFactoryProvider to ViewModelModule. The constructor and create
 * only keep the module and provider, so the dependency is resolved only when get() runs, which
 * then defers to the static helper. Code that already holds the provider object can call the
 * static helper directly, without this class.
 */
package com.renbelia.mobile.android.documentcapture.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
import com.renbelia.mobile.android.documentcapture.view.educational.DocumentEducationalViewModel;

public final class ViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentEducationalFactory
        implements Factory<SavedStateViewModelFactory<DocumentEducationalViewModel>> {

    private final ViewModelModule module;

    private final Provider<SavedStateHandleHolderViewModelFactoryProvider> provider;

    public ViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentEducationalFactory(
            ViewModelModule module,
            Provider<SavedStateHandleHolderViewModelFactoryProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentEducationalFactory create(
            ViewModelModule module,
            Provider<SavedStateHandleHolderViewModelFactoryProvider> provider) {
        return new ViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentEducationalFactory(
                module, provider);
    }

    public static SavedStateViewModelFactory<DocumentEducationalViewModel>
    providesSavedStateViewModelFactoryForDocumentEducational(
            ViewModelModule module,
            SavedStateHandleHolderViewModelFactoryProvider factoryProvider) {
        // A null result from the module method makes checkNotNull throw NullPointerException
        // instead of returning.
        return Preconditions.checkNotNull(
                module.providesSavedStateViewModelFactoryForDocumentEducational(factoryProvider));
    }

    @Override
    public SavedStateViewModelFactory<DocumentEducationalViewModel> get() {
        // provider.get() is called on every get(), so this class caches neither the dependency nor
        // the returned factory.
        return providesSavedStateViewModelFactoryForDocumentEducational(module, provider.get());
    }
}
