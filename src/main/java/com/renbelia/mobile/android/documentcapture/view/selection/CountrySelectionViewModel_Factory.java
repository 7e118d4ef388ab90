package com.renbelia.mobile.android.documentcapture.view.selection;

import Ud.c_2;

import Wc.e_2;

public final class CountrySelectionViewModel_Factory implements e_2 {
    private final c_2 countryViewDataFilterSource;

    public CountrySelectionViewModel_Factory(c_2 countryViewDataFilterFactory) {
        this.countryViewDataFilterSource = countryViewDataFilterFactory;
    }

    public static CountrySelectionViewModel_Factory create(c_2 countryViewDataFilterFactory) {
        return new CountrySelectionViewModel_Factory(countryViewDataFilterFactory);
    }

    public static CountrySelectionViewModel newInstance(CountryViewDataFilter countryViewDataFilter) {
        return new CountrySelectionViewModel(countryViewDataFilter);
    }

    @Override
    public CountrySelectionViewModel get() {
        // Each call builds a new view model and resolves the filter again, so each view model gets
        // whatever instance the source yields.
        return newInstance((CountryViewDataFilter) this.countryViewDataFilterSource.get());
    }
}
