package com.renbelia.mobile.android.commons.navigation

import kotlinx.coroutines.flow.Flow

/**
 * Interface for sources which expose a navigation event stream.
 */
interface NavigationEventSource {
    /**
     * Stream carrying only NavigationEvent values.
     */
    val navigationEvents: Flow<NavigationEvent>
}
