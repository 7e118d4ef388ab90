/*
 * Builds DocumentSelectionCoordinator objects for Dagger from a
 * DocumentNavigationCoordinatorHelper Provider and a NavigatorMediator Provider. The constructor
 * or create() stores both, and they are only resolved in get(), which passes the helper first and
 * the mediator second to newInstance().
 */
package com.renbelia.mobile.android.documentcapture.view.selection;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.commons.navigation.NavigatorMediator;
import com.renbelia.mobile.android.documentcapture.view.navigation.DocumentNavigationCoordinatorHelper;

public final class DocumentSelectionCoordinator_Factory implements Factory {
    private final Provider navigationHelperProvider;
    private final Provider navigatorMediatorProvider;

    public DocumentSelectionCoordinator_Factory(Provider navigationHelperFactory, Provider navigatorMediatorFactory) {
        this.navigationHelperProvider = navigationHelperFactory;
        this.navigatorMediatorProvider = navigatorMediatorFactory;
    }

    public static DocumentSelectionCoordinator_Factory create(Provider navigationHelperFactory, Provider navigatorMediatorFactory) {
        return new DocumentSelectionCoordinator_Factory(navigationHelperFactory, navigatorMediatorFactory);
    }

    /**
     * Takes dependencies that are already resolved. The helper must come first, matching the
     * DocumentSelectionCoordinator constructor this calls.
     */
    public static DocumentSelectionCoordinator newInstance(DocumentNavigationCoordinatorHelper documentNavigationCoordinatorHelper, NavigatorMediator navigatorMediator) {
        return new DocumentSelectionCoordinator(documentNavigationCoordinatorHelper, navigatorMediator);
    }

    @Override
    public DocumentSelectionCoordinator get() {
        // Each call resolves both Providers afresh and returns a new coordinator.
        return newInstance((DocumentNavigationCoordinatorHelper) this.navigationHelperProvider.get(), (NavigatorMediator) this.navigatorMediatorProvider.get());
    }
}
