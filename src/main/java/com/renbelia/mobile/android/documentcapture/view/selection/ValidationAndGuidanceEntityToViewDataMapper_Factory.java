/*
 * Builds ValidationAndGuidanceEntityToViewDataMapper objects for Dagger from four Providers: a
 * DocumentTypeEntityToViewDataMapper, a LocalisedCountriesProvider, an
 * ApplicantProfileAddressFormatter and an ApplicantProfileDateOfBirthFormatter. The constructor
 * and create() only store the Providers. get() resolves all four and passes them to newInstance()
 * in that same order, which is also the mapper's constructor order.
 */
package com.renbelia.mobile.android.documentcapture.view.selection;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotisdkcore.core.view.localisation.LocalisedCountriesProvider;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.ApplicantProfileAddressFormatter;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.ApplicantProfileDateOfBirthFormatter;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper;

public final class ValidationAndGuidanceEntityToViewDataMapper_Factory implements Factory {
    private final Provider addressFormatterSource;
    private final Provider dateOfBirthFormatterSource;
    private final Provider documentTypeMapperSource;
    private final Provider localisedCountriesProviderSource;

    /**
     * Parameter order is document-type mapper, countries provider, address formatter,
     * date-of-birth formatter, unlike the alphabetical field order above. Callers of create() must
     * follow this parameter order.
     */
    public ValidationAndGuidanceEntityToViewDataMapper_Factory(Provider documentTypeMapperFactory, Provider localisedCountriesProviderFactory, Provider addressFormatterFactory, Provider dateOfBirthFormatterFactory) {
        this.documentTypeMapperSource = documentTypeMapperFactory;
        this.localisedCountriesProviderSource = localisedCountriesProviderFactory;
        this.addressFormatterSource = addressFormatterFactory;
        this.dateOfBirthFormatterSource = dateOfBirthFormatterFactory;
    }

    public static ValidationAndGuidanceEntityToViewDataMapper_Factory create(Provider documentTypeMapperFactory, Provider localisedCountriesProviderFactory, Provider addressFormatterFactory, Provider dateOfBirthFormatterFactory) {
        return new ValidationAndGuidanceEntityToViewDataMapper_Factory(documentTypeMapperFactory, localisedCountriesProviderFactory, addressFormatterFactory, dateOfBirthFormatterFactory);
    }

    /**
     * Lets callers that already hold all four dependencies build the mapper without Providers.
     */
    public static ValidationAndGuidanceEntityToViewDataMapper newInstance(DocumentTypeEntityToViewDataMapper documentTypeEntityToViewDataMapper, LocalisedCountriesProvider localisedCountriesProvider, ApplicantProfileAddressFormatter applicantProfileAddressFormatter, ApplicantProfileDateOfBirthFormatter applicantProfileDateOfBirthFormatter) {
        return new ValidationAndGuidanceEntityToViewDataMapper(documentTypeEntityToViewDataMapper, localisedCountriesProvider, applicantProfileAddressFormatter, applicantProfileDateOfBirthFormatter);
    }

    @Override
    public ValidationAndGuidanceEntityToViewDataMapper get() {
        // The Providers are queried left to right on each call, and each raw value is cast to its
        // expected type. A Provider of the wrong type throws ClassCastException here rather than
        // when the factory is built.
        return newInstance((DocumentTypeEntityToViewDataMapper) this.documentTypeMapperSource.get(), (LocalisedCountriesProvider) this.localisedCountriesProviderSource.get(), (ApplicantProfileAddressFormatter) this.addressFormatterSource.get(), (ApplicantProfileDateOfBirthFormatter) this.dateOfBirthFormatterSource.get());
    }
}
