package com.renbelia.mobile.android.documentcapture.view.upload;

import Lc.b_2;

import Ud.c_2;

import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
import com.renbelia.mobile.android.documentcapture.di.ForDocumentUpload;
import com.renbelia.mobile.android.documentcapture.view.navigation.IUploadNavigatorProvider;

public final class DocumentUploadFragment_MembersInjector implements b_2 {
    private final c_2 uploadNavigationProviderSource;
    private final c_2 viewModelFactoryProvider;

    /**
     * The first argument feeds the view-model factory and the second the navigation provider.
     * Swapping them still compiles and fails only at the casts in injectMembers.
     */
    public DocumentUploadFragment_MembersInjector(c_2 provider, c_2 provider2) {
        this.viewModelFactoryProvider = provider;
        this.uploadNavigationProviderSource = provider2;
    }

    public static b_2 create(c_2 provider, c_2 provider2) {
        return new DocumentUploadFragment_MembersInjector(provider, provider2);
    }

    public static void injectUploadNavigationProvider(DocumentUploadFragment documentUploadFragment, IUploadNavigatorProvider<IDocumentViewData> iUploadNavigatorProvider) {
        documentUploadFragment.uploadNavigationProvider = iUploadNavigatorProvider;
    }

    @ForDocumentUpload
    public static void injectViewModelFactory(DocumentUploadFragment documentUploadFragment, SavedStateViewModelFactory<DocumentUploadViewModel> savedStateViewModelFactory) {
        documentUploadFragment.viewModelFactory = savedStateViewModelFactory;
    }

    public void injectMembers(Object instance) {
        injectMembers((DocumentUploadFragment) instance);
    }

    /**
     * The view-model factory is injected before the navigation provider, and both values are
     * fetched anew on every call.
     */
    public void injectMembers(DocumentUploadFragment documentUploadFragment) {
        injectViewModelFactory(documentUploadFragment, (SavedStateViewModelFactory) this.viewModelFactoryProvider.get());
        injectUploadNavigationProvider(documentUploadFragment, (IUploadNavigatorProvider) this.uploadNavigationProviderSource.get());
    }
}
