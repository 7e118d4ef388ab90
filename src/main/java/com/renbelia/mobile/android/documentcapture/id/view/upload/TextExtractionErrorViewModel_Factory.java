/*
 * Bundles six collaborators into an UploadErrorDependencies object for Dagger: the document
 * capture configuration, a scan bitmap loader, localised countries, capture guidelines, the
 * session status and an error-to-session-status mapper. The constructor and static create only
 * store the six Providers, so nothing is resolved until get. Each get call asks every Provider for
 * a value once, in declaration order, and forwards the values to newInstance, which calls the
 * UploadErrorDependencies constructor. A new bundle is built on every call, but whether its
 * members are shared depends on how the graph binds each Provider.
 */
package com.renbelia.mobile.android.documentcapture.id.view.upload;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.documentcapture.id.injection.scan.DocumentCaptureGuidelines;
import com.renbelia.mobile.android.documentcapture.id.view.scan.ScanBitmapLoader;
import com.renbelia.mobile.android.yotisdkcore.core.data.ErrorToSessionStatusTypeMapper;
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus;
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration;
import com.renbelia.mobile.android.yotisdkcore.core.view.localisation.LocalisedCountriesProvider;

public final class TextExtractionErrorViewModel_Factory implements Factory<UploadErrorDependencies> {

    private final Provider<DocumentCaptureConfiguration> documentCaptureConfigurationProvider;
    /**
     * Supplies the ScanBitmapLoader, which newInstance passes second to UploadErrorDependencies.
     */
    private final Provider<ScanBitmapLoader> scanHelperProvider;
    private final Provider<LocalisedCountriesProvider> localisedCountriesProvider;
    /**
     * Supplies the DocumentCaptureGuidelines, which newInstance passes fourth under the parameter
     * name guidelines.
     */
    private final Provider<DocumentCaptureGuidelines> documentHelperProvider;
    /**
     * SessionStatus is resolved on each get call, so the bundle captures whatever status object
     * the Provider returns at that moment.
     */
    private final Provider<SessionStatus> sessionStatusProvider;
    private final Provider<ErrorToSessionStatusTypeMapper> errorToSessionStatusTypeMapperProvider;

    public TextExtractionErrorViewModel_Factory(Provider<DocumentCaptureConfiguration> documentCaptureConfigurationProvider,
                                                Provider<ScanBitmapLoader> scanHelperProvider,
                                                Provider<LocalisedCountriesProvider> localisedCountriesProvider,
                                                Provider<DocumentCaptureGuidelines> documentHelperProvider,
                                                Provider<SessionStatus> sessionStatusProvider,
                                                Provider<ErrorToSessionStatusTypeMapper> errorToSessionStatusTypeMapperProvider) {
        this.documentCaptureConfigurationProvider = documentCaptureConfigurationProvider;
        this.scanHelperProvider = scanHelperProvider;
        this.localisedCountriesProvider = localisedCountriesProvider;
        this.documentHelperProvider = documentHelperProvider;
        this.sessionStatusProvider = sessionStatusProvider;
        this.errorToSessionStatusTypeMapperProvider = errorToSessionStatusTypeMapperProvider;
    }

    public static TextExtractionErrorViewModel_Factory create(
            Provider<DocumentCaptureConfiguration> documentCaptureConfigurationProvider,
            Provider<ScanBitmapLoader> scanHelperProvider,
            Provider<LocalisedCountriesProvider> localisedCountriesProvider,
            Provider<DocumentCaptureGuidelines> documentHelperProvider,
            Provider<SessionStatus> sessionStatusProvider,
            Provider<ErrorToSessionStatusTypeMapper> errorToSessionStatusTypeMapperProvider) {
        return new TextExtractionErrorViewModel_Factory(documentCaptureConfigurationProvider, scanHelperProvider,
                localisedCountriesProvider, documentHelperProvider, sessionStatusProvider, errorToSessionStatusTypeMapperProvider);
    }

    /**
     * Static path for callers that already hold all six values. The argument order is the contract
     * with the UploadErrorDependencies constructor, and reordering either side requires the other
     * to change.
     */
    public static UploadErrorDependencies newInstance(
            DocumentCaptureConfiguration documentCaptureConfiguration, ScanBitmapLoader scanBitmapLoader,
            LocalisedCountriesProvider localisedCountriesProvider, DocumentCaptureGuidelines guidelines,
            SessionStatus sessionStatus, ErrorToSessionStatusTypeMapper errorToSessionStatusTypeMapper) {
        return new UploadErrorDependencies(documentCaptureConfiguration, scanBitmapLoader,
                localisedCountriesProvider, guidelines,
                sessionStatus, errorToSessionStatusTypeMapper);
    }

    @Override
    public UploadErrorDependencies get() {
        return newInstance(documentCaptureConfigurationProvider.get(),
                scanHelperProvider.get(),
                localisedCountriesProvider.get(),
                documentHelperProvider.get(),
                sessionStatusProvider.get(),
                errorToSessionStatusTypeMapperProvider.get());
    }
}
