/*
 * Returns the SavedStateViewModelFactory for DocumentSelectionViewModel by handing a
 * SavedStateHandleHolderViewModelFactoryProvider to
 * ViewModelModule.providesSavedStateViewModelFactoryForDocumentSelection. Construction and create
 * only capture the module and the provider, so nothing is resolved until get() is called. get()
 * then obtains the dependency and routes it through the static helper, the same path a direct
 * caller of that helper takes.
 */
package com.renbelia.mobile.android.documentcapture.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentSelectionViewModel;

public final class ViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentSelectionFactory
        implements Factory<SavedStateViewModelFactory<DocumentSelectionViewModel>> {

    private final ViewModelModule module;

    private final Provider<SavedStateHandleHolderViewModelFactoryProvider> provider;

    public ViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentSelectionFactory(
            ViewModelModule module,
            Provider<SavedStateHandleHolderViewModelFactoryProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentSelectionFactory create(
            ViewModelModule module,
            Provider<SavedStateHandleHolderViewModelFactoryProvider> provider) {
        return new ViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentSelectionFactory(
                module, provider);
    }

    public static SavedStateViewModelFactory<DocumentSelectionViewModel>
    providesSavedStateViewModelFactoryForDocumentSelection(
            ViewModelModule module,
            SavedStateHandleHolderViewModelFactoryProvider factoryProvider) {
        // If the module method returns null, checkNotNull throws NullPointerException rather than
        // handing null on.
        return Preconditions.checkNotNull(
                module.providesSavedStateViewModelFactoryForDocumentSelection(factoryProvider));
    }

    @Override
    public SavedStateViewModelFactory<DocumentSelectionViewModel> get() {
        // Each call asks the provider anew and calls the module again; no result is held in this
        // class.
        return providesSavedStateViewModelFactoryForDocumentSelection(module, provider.get());
    }
}
