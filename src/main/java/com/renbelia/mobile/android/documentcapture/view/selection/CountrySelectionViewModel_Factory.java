/*
 * Builds CountrySelectionViewModel objects for Dagger from one CountryViewDataFilter Provider,
 * which is kept until get() asks it for a filter.
 */
package com.renbelia.mobile.android.documentcapture.view.selection;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class CountrySelectionViewModel_Factory implements Factory {
    private final Provider countryViewDataFilterSource;

    public CountrySelectionViewModel_Factory(Provider countryViewDataFilterFactory) {
        this.countryViewDataFilterSource = countryViewDataFilterFactory;
    }

    public static CountrySelectionViewModel_Factory create(Provider countryViewDataFilterFactory) {
        return new CountrySelectionViewModel_Factory(countryViewDataFilterFactory);
    }

    public static CountrySelectionViewModel newInstance(CountryViewDataFilter countryViewDataFilter) {
        return new CountrySelectionViewModel(countryViewDataFilter);
    }

    @Override
    public CountrySelectionViewModel get() {
        // Each call constructs a separate view model. The raw Provider's value is cast to
        // CountryViewDataFilter before it is passed on.
        return newInstance((CountryViewDataFilter) this.countryViewDataFilterSource.get());
    }
}
