package com.renbelia.mobile.android.commons.navigation

/**
 * Interface implemented by hosts which expose a [NavigationCoordinator].
 */
interface NavigationCoordinatorHost {
    /**
     * The coordinator whose events this host handles.
     */
    val coordinator: NavigationCoordinator
}
