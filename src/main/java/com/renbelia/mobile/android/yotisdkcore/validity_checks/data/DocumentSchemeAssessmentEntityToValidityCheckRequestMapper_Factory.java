/*
 * Builds DocumentSchemeAssessmentEntityToValidityCheckRequestMapper instances for Dagger. get()
 * takes a DocumentTypeEntityToDataMapper from the stored provider and passes it to newInstance,
 * which calls the mapper's constructor. Nothing is cached here, so each get() yields a new mapper.
 */
package com.renbelia.mobile.android.yotisdkcore.validity_checks.data;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeEntityToDataMapper;

public final class DocumentSchemeAssessmentEntityToValidityCheckRequestMapper_Factory
        implements Factory<DocumentSchemeAssessmentEntityToValidityCheckRequestMapper> {
    /**
     * This provider is read on every get() call and never at construction, so the injected mapper
     * is whatever the provider returns at that moment.
     */
    private final Provider<DocumentTypeEntityToDataMapper> mapperProvider;

    public DocumentSchemeAssessmentEntityToValidityCheckRequestMapper_Factory(
            Provider<DocumentTypeEntityToDataMapper> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static DocumentSchemeAssessmentEntityToValidityCheckRequestMapper_Factory create(
            Provider<DocumentTypeEntityToDataMapper> mapperProvider) {
        return new DocumentSchemeAssessmentEntityToValidityCheckRequestMapper_Factory(mapperProvider);
    }

    public static DocumentSchemeAssessmentEntityToValidityCheckRequestMapper newInstance(
            DocumentTypeEntityToDataMapper documentTypeEntityToDataMapper) {
        return new DocumentSchemeAssessmentEntityToValidityCheckRequestMapper(documentTypeEntityToDataMapper);
    }

    @Override
    public DocumentSchemeAssessmentEntityToValidityCheckRequestMapper get() {
        return newInstance(mapperProvider.get());
    }
}
