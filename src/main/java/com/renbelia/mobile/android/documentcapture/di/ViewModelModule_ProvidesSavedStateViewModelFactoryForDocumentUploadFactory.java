/*
 * Creates the SavedStateViewModelFactory for DocumentUploadViewModel, with the stored
 * ViewModelModule doing the work. get() resolves a SavedStateHandleHolderViewModelFactoryProvider
 * from the stored provider and passes it through the static helper to the module's
 * providesSavedStateViewModelFactoryForDocumentUpload method. Only the constructor sets the two
 * final fields, and neither it nor create queries the provider.
 */
package com.renbelia.mobile.android.documentcapture.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadViewModel;

public final class ViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentUploadFactory
        implements Factory<SavedStateViewModelFactory<DocumentUploadViewModel>> {

    private final ViewModelModule module;

    private final Provider<SavedStateHandleHolderViewModelFactoryProvider> provider;

    public ViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentUploadFactory(
            ViewModelModule module,
            Provider<SavedStateHandleHolderViewModelFactoryProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentUploadFactory create(
            ViewModelModule module,
            Provider<SavedStateHandleHolderViewModelFactoryProvider> provider) {
        return new ViewModelModule_ProvidesSavedStateViewModelFactoryForDocumentUploadFactory(
                module, provider);
    }

    public static SavedStateViewModelFactory<DocumentUploadViewModel>
    providesSavedStateViewModelFactoryForDocumentUpload(
            ViewModelModule module,
            SavedStateHandleHolderViewModelFactoryProvider factoryProvider) {
        // checkNotNull rejects a null from the module with NullPointerException, so get() always
        // returns a non-null factory or throws.
        return Preconditions.checkNotNull(
                module.providesSavedStateViewModelFactoryForDocumentUpload(factoryProvider));
    }

    @Override
    public SavedStateViewModelFactory<DocumentUploadViewModel> get() {
        // Resolves the dependency on every call; repeated calls invoke the module method again
        // instead of reusing a previous factory.
        return providesSavedStateViewModelFactoryForDocumentUpload(module, provider.get());
    }
}
