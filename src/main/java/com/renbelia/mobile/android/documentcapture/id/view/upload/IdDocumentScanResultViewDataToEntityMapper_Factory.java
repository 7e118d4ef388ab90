/*
 * Assembles DocumentUploadPresenter objects for Dagger from five dependencies: a document-type
 * mapper, a country-code helper, an image-dimension reader, an ISO-2 country-code provider and a
 * coroutine context. The five Providers are fixed at construction, either directly or through the
 * static create method. Each get call queries all five once, in constructor order, and passes the
 * results through newInstance to build a new presenter. newInstance forwards its arguments by
 * position, so reordering the presenter's constructor parameters requires matching changes here.
 */
package com.renbelia.mobile.android.documentcapture.id.view.upload;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper;
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentTypeViewDataToEntityMapper;
import com.renbelia.mobile.android.yotidocs.common.ImageDimensionsReader;
import com.renbelia.mobile.android.yotisdkcore.core.domain.country_code.Iso2CountryCodeProvider;

import kotlin.coroutines.CoroutineContext;

public final class IdDocumentScanResultViewDataToEntityMapper_Factory implements Factory<DocumentUploadPresenter> {

    private final Provider<DocumentTypeViewDataToEntityMapper> documentTypeViewDataToEntityMapperProvider;
    private final Provider<CountryCodeHelper> countryCodeHelperProvider;
    private final Provider<ImageDimensionsReader> imageDimensionsReaderProvider;
    private final Provider<Iso2CountryCodeProvider> iso2CountryCodeProvider;
    /**
     * The CoroutineContext is taken from the graph rather than created here. The presenter
     * therefore receives whatever context the binding supplies instead of choosing its own.
     */
    private final Provider<CoroutineContext> coroutineContextProvider;

    public IdDocumentScanResultViewDataToEntityMapper_Factory(
            Provider<DocumentTypeViewDataToEntityMapper> documentTypeViewDataToEntityMapperProvider,
            Provider<CountryCodeHelper> countryCodeHelperProvider,
            Provider<ImageDimensionsReader> imageDimensionsReaderProvider,
            Provider<Iso2CountryCodeProvider> iso2CountryCodeProvider,
            Provider<CoroutineContext> coroutineContextProvider) {
        this.documentTypeViewDataToEntityMapperProvider = documentTypeViewDataToEntityMapperProvider;
        this.countryCodeHelperProvider = countryCodeHelperProvider;
        this.imageDimensionsReaderProvider = imageDimensionsReaderProvider;
        this.iso2CountryCodeProvider = iso2CountryCodeProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    public static IdDocumentScanResultViewDataToEntityMapper_Factory create(
            Provider<DocumentTypeViewDataToEntityMapper> documentTypeViewDataToEntityMapperProvider,
            Provider<CountryCodeHelper> countryCodeHelperProvider,
            Provider<ImageDimensionsReader> imageDimensionsReaderProvider,
            Provider<Iso2CountryCodeProvider> iso2CountryCodeProvider,
            Provider<CoroutineContext> coroutineContextProvider) {
        return new IdDocumentScanResultViewDataToEntityMapper_Factory(
                documentTypeViewDataToEntityMapperProvider, countryCodeHelperProvider,
                imageDimensionsReaderProvider, iso2CountryCodeProvider, coroutineContextProvider);
    }

    public static DocumentUploadPresenter newInstance(
            DocumentTypeViewDataToEntityMapper documentTypeViewDataToEntityMapper, CountryCodeHelper countryCodeHelper,
            ImageDimensionsReader imageDimensionsReader, Iso2CountryCodeProvider iso2CountryCodeProvider,
            CoroutineContext coroutineContext) {
        return new DocumentUploadPresenter(documentTypeViewDataToEntityMapper,
                countryCodeHelper, imageDimensionsReader, iso2CountryCodeProvider, coroutineContext);
    }

    @Override
    public DocumentUploadPresenter get() {
        // Providers are queried in the same order as the constructor parameters. If any Provider
        // throws, the exception propagates and no presenter is built.
        return newInstance(documentTypeViewDataToEntityMapperProvider.get(),
                countryCodeHelperProvider.get(),
                imageDimensionsReaderProvider.get(),
                iso2CountryCodeProvider.get(),
                coroutineContextProvider.get());
    }
}
