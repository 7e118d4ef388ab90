/*
 * Fills a DocumentUploadErrorFragment's navigatorProvider field from a Provider given at
 * construction. Each injectMembers call asks the Provider for a value and passes it to the static
 * setter, which writes the field directly. The Object overload casts first, so any other instance
 * type throws ClassCastException.
 */
package com.renbelia.mobile.android.documentcapture.view.upload;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.renbelia.mobile.android.documentcapture.view.navigation.IUploadNavigatorProvider;

public final class DocumentUploadErrorFragment_MembersInjector implements MembersInjector {
    private final Provider navigatorProvider;

    public DocumentUploadErrorFragment_MembersInjector(Provider provider) {
        this.navigatorProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new DocumentUploadErrorFragment_MembersInjector(provider);
    }

    public static void injectNavigatorProvider(DocumentUploadErrorFragment documentUploadErrorFragment, IUploadNavigatorProvider<IDocumentViewData> iUploadNavigatorProvider) {
        documentUploadErrorFragment.navigatorProvider = iUploadNavigatorProvider;
    }

    public void injectMembers(Object instance) {
        injectMembers((DocumentUploadErrorFragment) instance);
    }

    public void injectMembers(DocumentUploadErrorFragment documentUploadErrorFragment) {
        // The raw Provider result is cast here, so a Provider of the wrong type fails at this
        // point.
        injectNavigatorProvider(documentUploadErrorFragment, (IUploadNavigatorProvider) this.navigatorProvider.get());
    }
}
