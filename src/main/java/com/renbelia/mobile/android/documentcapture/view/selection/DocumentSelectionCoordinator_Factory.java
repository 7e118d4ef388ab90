package com.renbelia.mobile.android.documentcapture.view.selection;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.commons.navigation.NavigatorMediator;
import com.renbelia.mobile.android.documentcapture.view.navigation.DocumentNavigationCoordinatorHelper;

public final class DocumentSelectionCoordinator_Factory implements e_2 {
    private final c_2 navigationHelperProvider;
    private final c_2 navigatorMediatorProvider;

    /**
     * The helper source comes first, then the mediator. Both parameters share one type, so
     * swapping them compiles and throws ClassCastException in get().
     */
    public DocumentSelectionCoordinator_Factory(c_2 navigationHelperFactory, c_2 navigatorMediatorFactory) {
        this.navigationHelperProvider = navigationHelperFactory;
        this.navigatorMediatorProvider = navigatorMediatorFactory;
    }

    public static DocumentSelectionCoordinator_Factory create(c_2 navigationHelperFactory, c_2 navigatorMediatorFactory) {
        return new DocumentSelectionCoordinator_Factory(navigationHelperFactory, navigatorMediatorFactory);
    }

    public static DocumentSelectionCoordinator newInstance(DocumentNavigationCoordinatorHelper documentNavigationCoordinatorHelper, NavigatorMediator navigatorMediator) {
        return new DocumentSelectionCoordinator(documentNavigationCoordinatorHelper, navigatorMediator);
    }

    @Override
    public DocumentSelectionCoordinator get() {
        // Builds a new coordinator per call. The helper and mediator are fetched again from their
        // sources each time.
        return newInstance((DocumentNavigationCoordinatorHelper) this.navigationHelperProvider.get(), (NavigatorMediator) this.navigatorMediatorProvider.get());
    }
}
