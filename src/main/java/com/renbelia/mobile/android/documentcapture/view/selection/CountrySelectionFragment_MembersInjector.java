package com.renbelia.mobile.android.documentcapture.view.selection;

import Lc.b_2;

import Ud.c_2;

import androidx.lifecycle.ViewModelProvider;

import com.renbelia.mobile.android.yotisdkcore.core.view.localisation.LocalisedCountriesProvider;

/**
 * Writes the fragment's fields directly, so coordinator, localisedCountriesProvider and
 * viewModelFactory must stay non-private in CountrySelectionFragment.
 */
public final class CountrySelectionFragment_MembersInjector implements b_2 {
    private final c_2 coordinatorSource;
    private final c_2 localisedCountriesProviderSource;
    private final c_2 viewModelFactorySource;

    /**
     * Parameter order is coordinator, view model factory, countries provider. All three share one
     * type, so callers must keep this order or get ClassCastException at injection.
     */
    public CountrySelectionFragment_MembersInjector(c_2 coordinatorFactory, c_2 viewModelFactoryFactory, c_2 localisedCountriesProviderFactory) {
        this.coordinatorSource = coordinatorFactory;
        this.viewModelFactorySource = viewModelFactoryFactory;
        this.localisedCountriesProviderSource = localisedCountriesProviderFactory;
    }

    public static b_2 create(c_2 coordinatorFactory, c_2 viewModelFactoryFactory, c_2 localisedCountriesProviderFactory) {
        return new CountrySelectionFragment_MembersInjector(coordinatorFactory, viewModelFactoryFactory, localisedCountriesProviderFactory);
    }

    public static void injectCoordinator(CountrySelectionFragment countrySelectionFragment, CountrySelectionCoordinator countrySelectionCoordinator) {
        countrySelectionFragment.coordinator = countrySelectionCoordinator;
    }

    public static void injectLocalisedCountriesProvider(CountrySelectionFragment countrySelectionFragment, LocalisedCountriesProvider localisedCountriesProvider) {
        countrySelectionFragment.localisedCountriesProvider = localisedCountriesProvider;
    }

    public static void injectViewModelFactory(CountrySelectionFragment countrySelectionFragment, ViewModelProvider.Factory viewModelFactory) {
        countrySelectionFragment.viewModelFactory = viewModelFactory;
    }

    /**
     * Untyped entry point. A non-fragment instance throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((CountrySelectionFragment) instance);
    }

    /**
     * Each call pulls fresh values from all three sources and overwrites whatever the fragment
     * held before.
     */
    public void injectMembers(CountrySelectionFragment countrySelectionFragment) {
        injectCoordinator(countrySelectionFragment, (CountrySelectionCoordinator) this.coordinatorSource.get());
        injectViewModelFactory(countrySelectionFragment, (ViewModelProvider.Factory) this.viewModelFactorySource.get());
        injectLocalisedCountriesProvider(countrySelectionFragment, (LocalisedCountriesProvider) this.localisedCountriesProviderSource.get());
    }
}
