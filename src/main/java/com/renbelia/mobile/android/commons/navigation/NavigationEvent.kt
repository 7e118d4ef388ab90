package com.renbelia.mobile.android.commons.navigation

/**
 * Marker interface for navigation events handled by coordinators.
 */
interface NavigationEvent
