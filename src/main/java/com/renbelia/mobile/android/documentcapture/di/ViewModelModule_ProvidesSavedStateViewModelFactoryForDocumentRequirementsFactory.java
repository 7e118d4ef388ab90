/*
 * Produces a SavedStateViewModelFactory typed for DocumentRequirementsViewModel. The
 * ViewModelModule and a provider of SavedStateHandleHolderViewModelFactoryProvider are stored at
 * construction. get() resolves that provider and passes the result to the static helper, which
 * delegates to the module method. Callers that already hold the dependency may call the static
 * helper without building this class.
 */
package com.renbelia.mobile.android.documentcapture.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
import com.renbelia.mobile.android.documentcapture.view.requirements.DocumentRequirementsViewModel;

public final class ViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentRequirementsFactory
        implements Factory<SavedStateViewModelFactory<DocumentRequirementsViewModel>> {

    private final ViewModelModule module;

    /**
     * Queried once per get() call; its result is passed straight to the module and not kept.
     */
    private final Provider<SavedStateHandleHolderViewModelFactoryProvider> provider;

    public ViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentRequirementsFactory(
            ViewModelModule module,
            Provider<SavedStateHandleHolderViewModelFactoryProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentRequirementsFactory create(
            ViewModelModule module,
            Provider<SavedStateHandleHolderViewModelFactoryProvider> provider) {
        return new ViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentRequirementsFactory(
                module, provider);
    }

    public static SavedStateViewModelFactory<DocumentRequirementsViewModel>
    providesSavedStateViewModelFactoryForDocumentRequirements(
            ViewModelModule module,
            SavedStateHandleHolderViewModelFactoryProvider factoryProvider) {
        // checkNotNull turns a null return from the module into a NullPointerException, so the
        // helper's result is never null.
        return Preconditions.checkNotNull(
                module.providesSavedStateViewModelFactoryForDocumentRequirements(factoryProvider));
    }

    @Override
    public SavedStateViewModelFactory<DocumentRequirementsViewModel> get() {
        return providesSavedStateViewModelFactoryForDocumentRequirements(module, provider.get());
    }
}
