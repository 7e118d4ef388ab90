/*
 * Builds DocumentEducationalMapper objects for Dagger from a single IDemonymProvider supplied
 * through a javax.inject Provider. Each get call asks that Provider for a value and wraps it in a
 * new mapper via newInstance.
 */
package com.renbelia.mobile.android.documentcapture.id.view.selection;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider;
import com.renbelia.mobile.android.documentcapture.id.mapping.DocumentEducationalMapper;

public final class IdDocumentEducationalArgumentsToViewDataMapper_Factory implements Factory<DocumentEducationalMapper> {

    /**
     * A Provider wrapped around IDemonymProvider, queried once per get rather than when the
     * factory is constructed.
     */
    private final Provider<IDemonymProvider> demonymProvider;

    public IdDocumentEducationalArgumentsToViewDataMapper_Factory(
            Provider<IDemonymProvider> demonymProvider) {
        this.demonymProvider = demonymProvider;
    }

    public static IdDocumentEducationalArgumentsToViewDataMapper_Factory create(
            Provider<IDemonymProvider> demonymProvider) {
        return new IdDocumentEducationalArgumentsToViewDataMapper_Factory(demonymProvider);
    }

    public static DocumentEducationalMapper newInstance(IDemonymProvider demonymProvider) {
        return new DocumentEducationalMapper(demonymProvider);
    }

    @Override
    public DocumentEducationalMapper get() {
        return newInstance(demonymProvider.get());
    }
}
