/*
 * Sets two fields on a DocumentUploadFragment: its saved-state view model factory and its upload
 * navigator provider. The constructor and create take the factory Provider first and the navigator
 * Provider second. injectMembers asks each Provider for a value on every call and writes the
 * factory before the navigator. The Object overload casts the instance before delegating.
 */
package com.renbelia.mobile.android.documentcapture.view.upload;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
import com.renbelia.mobile.android.documentcapture.di.ForDocumentUpload;
import com.renbelia.mobile.android.documentcapture.view.navigation.IUploadNavigatorProvider;

public final class DocumentUploadFragment_MembersInjector implements MembersInjector {
    private final Provider uploadNavigationProviderSource;
    private final Provider viewModelFactoryProvider;

    /**
     * Fields are assigned by position and both Providers are raw, so swapping the arguments still
     * compiles but throws ClassCastException in injectMembers.
     */
    public DocumentUploadFragment_MembersInjector(Provider provider, Provider provider2) {
        this.viewModelFactoryProvider = provider;
        this.uploadNavigationProviderSource = provider2;
    }

    public static MembersInjector create(Provider provider, Provider provider2) {
        return new DocumentUploadFragment_MembersInjector(provider, provider2);
    }

    public static void injectUploadNavigationProvider(DocumentUploadFragment documentUploadFragment, IUploadNavigatorProvider<IDocumentViewData> iUploadNavigatorProvider) {
        documentUploadFragment.uploadNavigationProvider = iUploadNavigatorProvider;
    }

    /**
     * The ForDocumentUpload qualifier on this setter ties the factory to that qualified binding.
     */
    @ForDocumentUpload
    public static void injectViewModelFactory(DocumentUploadFragment documentUploadFragment, SavedStateViewModelFactory<DocumentUploadViewModel> savedStateViewModelFactory) {
        documentUploadFragment.viewModelFactory = savedStateViewModelFactory;
    }

    public void injectMembers(Object instance) {
        injectMembers((DocumentUploadFragment) instance);
    }

    public void injectMembers(DocumentUploadFragment documentUploadFragment) {
        // Each call requests fresh values from both Providers; whether they are new objects
        // depends on how the Providers were bound.
        injectViewModelFactory(documentUploadFragment, (SavedStateViewModelFactory) this.viewModelFactoryProvider.get());
        injectUploadNavigationProvider(documentUploadFragment, (IUploadNavigatorProvider) this.uploadNavigationProviderSource.get());
    }
}
