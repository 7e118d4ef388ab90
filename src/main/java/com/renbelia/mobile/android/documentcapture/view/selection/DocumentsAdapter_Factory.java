/*
 * Builds DocumentsAdapter objects for Dagger from a Provider of an Android Context, which is
 * resolved only when get() runs.
 */
package com.renbelia.mobile.android.documentcapture.view.selection;

import javax.inject.Provider;
import dagger.internal.Factory;
import android.content.Context;

public final class DocumentsAdapter_Factory implements Factory {
    private final Provider contextSource;

    public DocumentsAdapter_Factory(Provider contextFactory) {
        this.contextSource = contextFactory;
    }

    public static DocumentsAdapter_Factory create(Provider contextFactory) {
        return new DocumentsAdapter_Factory(contextFactory);
    }

    public static DocumentsAdapter newInstance(Context context) {
        return new DocumentsAdapter(context);
    }

    @Override
    public DocumentsAdapter get() {
        // Each adapter receives whatever Context the Provider returns at this call, so the Context
        // binding decides which Context the adapter gets.
        return newInstance((Context) this.contextSource.get());
    }
}
