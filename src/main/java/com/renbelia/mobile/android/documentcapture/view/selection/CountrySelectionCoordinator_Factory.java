package com.renbelia.mobile.android.documentcapture.view.selection;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.commons.navigation.NavigatorMediator;

public final class CountrySelectionCoordinator_Factory implements e_2 {
    private final c_2 navigatorMediatorSource;

    public CountrySelectionCoordinator_Factory(c_2 navigatorMediatorFactory) {
        this.navigatorMediatorSource = navigatorMediatorFactory;
    }

    public static CountrySelectionCoordinator_Factory create(c_2 navigatorMediatorFactory) {
        return new CountrySelectionCoordinator_Factory(navigatorMediatorFactory);
    }

    public static CountrySelectionCoordinator newInstance(NavigatorMediator navigatorMediator) {
        return new CountrySelectionCoordinator(navigatorMediator);
    }

    @Override
    public CountrySelectionCoordinator get() {
        // Each call builds a new coordinator. The NavigatorMediator is fetched from its source
        // each time, so whether coordinators share it depends on that source.
        return newInstance((NavigatorMediator) this.navigatorMediatorSource.get());
    }
}
