package com.renbelia.mobile.android.commons.navigation

import de.g_2

/**
 * Interface for sources which expose a navigation event stream.
 */
interface NavigationEventSource {
    /**
     * Stream carrying only NavigationEvent values.
     */
    val navigationEvents: g_2<NavigationEvent>
}
