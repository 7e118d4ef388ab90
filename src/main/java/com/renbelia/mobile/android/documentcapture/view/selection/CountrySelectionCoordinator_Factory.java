/*
 * Builds CountrySelectionCoordinator objects for Dagger from a single NavigatorMediator Provider,
 * which is stored at construction and only resolved in get().
 */
package com.renbelia.mobile.android.documentcapture.view.selection;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.commons.navigation.NavigatorMediator;

public final class CountrySelectionCoordinator_Factory implements Factory {
    private final Provider navigatorMediatorSource;

    public CountrySelectionCoordinator_Factory(Provider navigatorMediatorFactory) {
        this.navigatorMediatorSource = navigatorMediatorFactory;
    }

    public static CountrySelectionCoordinator_Factory create(Provider navigatorMediatorFactory) {
        return new CountrySelectionCoordinator_Factory(navigatorMediatorFactory);
    }

    public static CountrySelectionCoordinator newInstance(NavigatorMediator navigatorMediator) {
        return new CountrySelectionCoordinator(navigatorMediator);
    }

    @Override
    public CountrySelectionCoordinator get() {
        // A new coordinator is constructed on each call, and the mediator it receives is whatever
        // the Provider returns at that moment.
        return newInstance((NavigatorMediator) this.navigatorMediatorSource.get());
    }
}
