/*
 * Builds DocumentUploadRouter objects for Dagger from the document capture configuration and an
 * ExceptionToFailureMapper. Both Providers are stored at construction. On every get call each one
 * is queried once, configuration first, and the results go through newInstance into a new router.
 * The static create method serves callers that hold Providers, and newInstance serves callers that
 * hold plain values.
 */
package com.renbelia.mobile.android.documentcapture.id.view.upload;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper;
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration;

public final class UploadErrorToViewDataMapper_Factory implements Factory<DocumentUploadRouter> {

    private final Provider<DocumentCaptureConfiguration> documentCaptureConfigurationProvider;
    private final Provider<ExceptionToFailureMapper> exceptionToFailureMapperProvider;

    public UploadErrorToViewDataMapper_Factory(Provider<DocumentCaptureConfiguration> documentCaptureConfigurationProvider,
                                               Provider<ExceptionToFailureMapper> exceptionToFailureMapperProvider) {
        this.documentCaptureConfigurationProvider = documentCaptureConfigurationProvider;
        this.exceptionToFailureMapperProvider = exceptionToFailureMapperProvider;
    }

    public static UploadErrorToViewDataMapper_Factory create(
            Provider<DocumentCaptureConfiguration> documentCaptureConfigurationProvider,
            Provider<ExceptionToFailureMapper> exceptionToFailureMapperProvider) {
        return new UploadErrorToViewDataMapper_Factory(documentCaptureConfigurationProvider, exceptionToFailureMapperProvider);
    }

    public static DocumentUploadRouter newInstance(DocumentCaptureConfiguration documentCaptureConfiguration,
                                                   ExceptionToFailureMapper exceptionToFailureMapper) {
        return new DocumentUploadRouter(documentCaptureConfiguration, exceptionToFailureMapper);
    }

    @Override
    public DocumentUploadRouter get() {
        // Nothing is cached here, so two get calls build two routers, each from its own pair of
        // Provider lookups.
        return newInstance(documentCaptureConfigurationProvider.get(), exceptionToFailureMapperProvider.get());
    }
}
