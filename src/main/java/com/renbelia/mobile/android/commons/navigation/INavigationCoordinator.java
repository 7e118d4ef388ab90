/*
 * Declares a single callback that takes a NavigationEvent and returns a boolean.
 */
package com.renbelia.mobile.android.commons.navigation;

public interface INavigationCoordinator {

    boolean onNavigationEvent(NavigationEvent navigationEvent);

}
