/*
 * Builds DocumentSelectionMapper objects for Dagger from two mapper Providers, one for countries
 * and one for capture-objective types. The Providers are stored at construction. Each get pulls
 * one value from each, country mapper first, and passes them to newInstance, which calls the
 * DocumentSelectionMapper constructor. Every get call produces a new mapper, whatever the
 * Providers themselves return.
 */
package com.renbelia.mobile.android.documentcapture.id.view.selection;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.documentcapture.id.mapping.DocumentSelectionMapper;
import com.renbelia.mobile.android.documentcapture.view.selection.CaptureObjectiveTypeEntityToViewDataMapper;
import com.renbelia.mobile.android.documentcapture.view.selection.CountryEntityToViewDataMapper;

public final class IdDocConfigToDocSelectionViewDataMapper_Factory implements Factory<DocumentSelectionMapper> {

    /**
     * Kept as a Provider rather than resolved at construction, so each get call asks the binding
     * again and building the factory builds no mapper.
     */
    private final Provider<CountryEntityToViewDataMapper> countryEntityToViewDataMapperProvider;
    private final Provider<CaptureObjectiveTypeEntityToViewDataMapper> captureObjectiveTypeEntityToViewDataMapperProvider;

    public IdDocConfigToDocSelectionViewDataMapper_Factory(
            Provider<CountryEntityToViewDataMapper> countryEntityToViewDataMapperProvider,
            Provider<CaptureObjectiveTypeEntityToViewDataMapper> captureObjectiveTypeEntityToViewDataMapperProvider) {
        this.countryEntityToViewDataMapperProvider = countryEntityToViewDataMapperProvider;
        this.captureObjectiveTypeEntityToViewDataMapperProvider = captureObjectiveTypeEntityToViewDataMapperProvider;
    }

    public static IdDocConfigToDocSelectionViewDataMapper_Factory create(
            Provider<CountryEntityToViewDataMapper> countryEntityToViewDataMapperProvider,
            Provider<CaptureObjectiveTypeEntityToViewDataMapper> captureObjectiveTypeEntityToViewDataMapperProvider) {
        return new IdDocConfigToDocSelectionViewDataMapper_Factory(countryEntityToViewDataMapperProvider,
                captureObjectiveTypeEntityToViewDataMapperProvider);
    }

    /**
     * Static path that skips the Providers, for callers that already hold both mappers. The
     * argument order must match the DocumentSelectionMapper constructor.
     */
    public static DocumentSelectionMapper newInstance(
            CountryEntityToViewDataMapper countryEntityToViewDataMapper,
            CaptureObjectiveTypeEntityToViewDataMapper captureObjectiveTypeEntityToViewDataMapper) {
        return new DocumentSelectionMapper(countryEntityToViewDataMapper,
                captureObjectiveTypeEntityToViewDataMapper);
    }

    @Override
    public DocumentSelectionMapper get() {
        return newInstance(countryEntityToViewDataMapperProvider.get(),
                captureObjectiveTypeEntityToViewDataMapperProvider.get());
    }
}
