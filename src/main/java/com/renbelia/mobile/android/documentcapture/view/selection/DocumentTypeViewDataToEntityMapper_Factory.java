/*
 * Supplies DocumentTypeViewDataToEntityMapper objects for Dagger. The mapper has no dependencies,
 * so create() always returns one shared factory kept in a lazily initialized holder class.
 */
package com.renbelia.mobile.android.documentcapture.view.selection;

import dagger.internal.Factory;
public final class DocumentTypeViewDataToEntityMapper_Factory implements Factory {

    private static final class InstanceHolder {
        private static final DocumentTypeViewDataToEntityMapper_Factory INSTANCE = new DocumentTypeViewDataToEntityMapper_Factory();
    }

    public static DocumentTypeViewDataToEntityMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DocumentTypeViewDataToEntityMapper newInstance() {
        return new DocumentTypeViewDataToEntityMapper();
    }

    @Override
    public DocumentTypeViewDataToEntityMapper get() {
        // Returns a new mapper on each call.
        return newInstance();
    }
}
