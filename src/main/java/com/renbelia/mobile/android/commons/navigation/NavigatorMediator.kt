/*
 * Debounces navigation: a successful `handleNavigationIfAllowed` call blocks later events until an
 * activity or fragment resumes. An event equal to the last one stays blocked until
 * `resetNavigation` runs or 3000 ms pass. The bind methods register this object for activity
 * callbacks and for fragment callbacks, so those resumes clear the block.
 */
package com.renbelia.mobile.android.commons.navigation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

// Time after which a pending navigation no longer blocks new navigation events
private const val NAVIGATION_RESET_MILLIS = 3000L

class NavigatorMediator : FragmentManager.FragmentLifecycleCallbacks(), Application.ActivityLifecycleCallbacks {

    /**
     * Uptime of the last successful navigation, from which `clearExpiredNavigation` measures the
     * 3000 ms window.
     */
    private var lastNavigationTime: Long = 0L

    private var isNavigating: Boolean = false

    /**
     * Compared with `!=` (equals), and kept across resumes, so a repeat of the same event stays
     * suppressed until reset or expiry.
     */
    private var lastEvent: NavigationEvent? = null

    fun bindActivity(activity: Activity) {
        activity.application.registerActivityLifecycleCallbacks(this)
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentCallbacks()
        }
    }

    fun unbindActivity(activity: Activity) {
        activity.application.unregisterActivityLifecycleCallbacks(this)
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.unregisterFragmentCallbacks()
        }
    }

    /**
     * Registers recursively on the parent manager, so resumes of nested fragments also clear
     * `isNavigating`.
     */
    fun bindFragment(fragment: Fragment) = fragment.parentFragmentManager.registerFragmentCallbacks()

    /**
     * Runs [handleOnNavigation] unless a navigation is already in progress or the same event
     * was just handled; a suppressed event is reported as handled.
     */
    fun handleNavigationIfAllowed(
        event: NavigationEvent,
        handleOnNavigation: (NavigationEvent) -> Boolean
    ): Boolean {
        // Expiring first keeps a block older than 3000 ms from suppressing this event.
        clearExpiredNavigation()
        return if (!isNavigating && event != lastEvent) {
            // Only a `true` result starts the block; `false` leaves the state unchanged, so the
            // same event can be retried.
            handleOnNavigation(event).also { navigationSucceed ->
                if (navigationSucceed) {
                    isNavigating = true
                    lastEvent = event
                    lastNavigationTime = SystemClock.uptimeMillis()
                }
            }
        } else {
            true
        }
    }

    private fun clearExpiredNavigation() {
        // Example: a success at uptime 10000 still blocks at 13000, because 3000 is not greater
        // than 3000; a call at 13001 resets.
        val isCountDownFinished: Boolean =
            SystemClock.uptimeMillis() - lastNavigationTime > NAVIGATION_RESET_MILLIS
        if (isCountDownFinished) {
            resetNavigation()
        }
    }

    fun resetNavigation() {
        isNavigating = false
        lastEvent = null
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        // Clears only `isNavigating`; `lastEvent` stays set.
        isNavigating = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    /**
     * The `true` argument extends these callbacks to child fragment managers.
     */
    private fun FragmentManager.registerFragmentCallbacks() =
        registerFragmentLifecycleCallbacks(this@NavigatorMediator, true)

    private fun FragmentManager.unregisterFragmentCallbacks() =
        unregisterFragmentLifecycleCallbacks(this@NavigatorMediator)

    override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
        super.onFragmentResumed(fragmentManager, fragment)
        isNavigating = false
    }

}
