/*
 * Fills the coordinator, viewModelFactory and localisedCountriesProvider fields of an existing
 * CountrySelectionFragment for Dagger's member injection. The constructor or create() stores three
 * Providers. injectMembers resolves each one and assigns it through the static inject methods,
 * which write straight to the fragment's fields and can also be called on their own. The fields
 * are set only after the fragment exists, so fragment code that runs before injectMembers cannot
 * rely on them.
 */
package com.renbelia.mobile.android.documentcapture.view.selection;

import dagger.MembersInjector;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

import com.renbelia.mobile.android.yotisdkcore.core.view.localisation.LocalisedCountriesProvider;

public final class CountrySelectionFragment_MembersInjector implements MembersInjector {
    private final Provider coordinatorSource;
    private final Provider localisedCountriesProviderSource;
    private final Provider viewModelFactorySource;

    /**
     * Parameter order is coordinator, view-model factory, countries provider, which differs from
     * the field declaration order. Callers of create() must pass the Providers in this parameter
     * order.
     */
    public CountrySelectionFragment_MembersInjector(Provider coordinatorFactory, Provider viewModelFactoryFactory, Provider localisedCountriesProviderFactory) {
        this.coordinatorSource = coordinatorFactory;
        this.viewModelFactorySource = viewModelFactoryFactory;
        this.localisedCountriesProviderSource = localisedCountriesProviderFactory;
    }

    public static MembersInjector create(Provider coordinatorFactory, Provider viewModelFactoryFactory, Provider localisedCountriesProviderFactory) {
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

    public void injectMembers(Object instance) {
        // Untyped entry point required by MembersInjector. Passing anything other than a
        // CountrySelectionFragment throws ClassCastException.
        injectMembers((CountrySelectionFragment) instance);
    }

    public void injectMembers(CountrySelectionFragment countrySelectionFragment) {
        injectCoordinator(countrySelectionFragment, (CountrySelectionCoordinator) this.coordinatorSource.get());
        injectViewModelFactory(countrySelectionFragment, (ViewModelProvider.Factory) this.viewModelFactorySource.get());
        injectLocalisedCountriesProvider(countrySelectionFragment, (LocalisedCountriesProvider) this.localisedCountriesProviderSource.get());
    }
}
