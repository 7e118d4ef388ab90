package com.renbelia.mobile.android.documentcapture.view.upload;

import Lc.b_2;

import Ud.c_2;

import com.renbelia.mobile.android.documentcapture.view.navigation.IUploadNavigatorProvider;

/**
 * Writes the upload navigator into DocumentUploadErrorFragment's navigatorProvider field.
 */
public final class DocumentUploadErrorFragment_MembersInjector implements b_2 {
    private final c_2 navigatorProvider;

    public DocumentUploadErrorFragment_MembersInjector(c_2 provider) {
        this.navigatorProvider = provider;
    }

    public static b_2 create(c_2 provider) {
        return new DocumentUploadErrorFragment_MembersInjector(provider);
    }

    public static void injectNavigatorProvider(DocumentUploadErrorFragment documentUploadErrorFragment, IUploadNavigatorProvider<IDocumentViewData> iUploadNavigatorProvider) {
        documentUploadErrorFragment.navigatorProvider = iUploadNavigatorProvider;
    }

    public void injectMembers(Object instance) {
        // Any object that is not a DocumentUploadErrorFragment fails here with ClassCastException.
        injectMembers((DocumentUploadErrorFragment) instance);
    }

    public void injectMembers(DocumentUploadErrorFragment documentUploadErrorFragment) {
        // The navigator is fetched anew on every injection and cast without checking its type
        // argument; an object of another type fails with ClassCastException.
        injectNavigatorProvider(documentUploadErrorFragment, (IUploadNavigatorProvider) this.navigatorProvider.get());
    }
}
