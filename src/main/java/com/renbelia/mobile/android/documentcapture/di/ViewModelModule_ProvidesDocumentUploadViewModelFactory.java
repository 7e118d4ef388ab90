/*
 * Supplies the ViewModel bound for document upload. get() pulls a DocumentUploadViewModel from the
 * stored provider and hands it, with the stored ViewModelModule, to the static helper, which
 * returns whatever the module method makes of it.
 */
package com.renbelia.mobile.android.documentcapture.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.lifecycle.ViewModel;

import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadViewModel;

public final class ViewModelModule_ProvidesDocumentUploadViewModelFactory implements Factory<ViewModel> {

    private final ViewModelModule module;

    private final Provider<DocumentUploadViewModel> viewModelProvider;

    public ViewModelModule_ProvidesDocumentUploadViewModelFactory(
            ViewModelModule module,
            Provider<DocumentUploadViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    public static ViewModelModule_ProvidesDocumentUploadViewModelFactory create(
            ViewModelModule module,
            Provider<DocumentUploadViewModel> viewModelProvider) {
        // Only stores the two arguments; the provider is not queried until get() is called.
        return new ViewModelModule_ProvidesDocumentUploadViewModelFactory(module,
                viewModelProvider);
    }

    public static ViewModel providesDocumentUploadViewModel(
            ViewModelModule module,
            DocumentUploadViewModel viewModel) {
        // Preconditions.checkNotNull throws NullPointerException when the module method returns
        // null, so a null ViewModel never reaches the caller.
        return Preconditions.checkNotNull(module.providesDocumentUploadViewModel(viewModel));
    }

    @Override
    public ViewModel get() {
        return providesDocumentUploadViewModel(module, viewModelProvider.get());
    }
}
