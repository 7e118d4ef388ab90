package com.renbelia.mobile.android.documentcapture.view.selection;

import Ud.c_2;

import Wc.e_2;

import android.content.Context;

public final class DocumentsAdapter_Factory implements e_2 {
    private final c_2 contextSource;

    public DocumentsAdapter_Factory(c_2 contextFactory) {
        this.contextSource = contextFactory;
    }

    public static DocumentsAdapter_Factory create(c_2 contextFactory) {
        return new DocumentsAdapter_Factory(contextFactory);
    }

    public static DocumentsAdapter newInstance(Context context) {
        return new DocumentsAdapter(context);
    }

    @Override
    public DocumentsAdapter get() {
        // Each call builds a new adapter bound to whatever Context the source returns at that
        // moment.
        return newInstance((Context) this.contextSource.get());
    }
}
