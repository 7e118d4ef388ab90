package com.renbelia.mobile.android.commons.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Base class for coordinators which handle navigation events through a [NavigatorMediator].
 * [handleNavigationEvent] only forwards an event to [onNavigationEvent] when the mediator allows it.
 */
abstract class NavigationCoordinator(private val mediator: NavigatorMediator) :
    DefaultLifecycleObserver {

    /**
     * Binding calls go straight to the shared mediator.
     */
    protected fun bindActivity(activity: Activity) {
        mediator.bindActivity(activity)
    }

    protected fun bindFragment(fragment: Fragment) {
        mediator.bindFragment(fragment)
    }

    protected fun unbindActivity(activity: Activity) {
        mediator.unbindActivity(activity)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Navigation state is reset on every host stop, after the default handling.
        mediator.resetNavigation()
    }

    /**
     * The mediator decides whether onNavigationEvent runs; its result is returned unchanged.
     */
    fun handleNavigationEvent(event: NavigationEvent): Boolean =
        mediator.handleNavigationIfAllowed(event, ::onNavigationEvent)

    /**
     * Handles a navigation event; returns `true` when consumed.
     */
    protected abstract fun onNavigationEvent(event: NavigationEvent): Boolean
}
