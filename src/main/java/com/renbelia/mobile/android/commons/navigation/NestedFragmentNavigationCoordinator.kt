package com.renbelia.mobile.android.commons.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * The coordinator of a screen that lives in a fragment (its container: where it places nested
 * screens): bound to the fragment's lifecycle while the screen is shown.
 */
abstract class NestedFragmentNavigationCoordinator(navigatorMediator: NavigatorMediator) :
    NavigationCoordinator(navigatorMediator) {

    protected lateinit var fragment: Fragment
        private set

    protected var containerId: Int = 0
        private set

    open fun bind(fragment: Fragment, containerId: Int) {
        this.fragment = fragment
        this.containerId = containerId
        bindFragment(fragment)
        fragment.lifecycle.addObserver(this)
    }
}

/**
 * Hands the view model's navigation events to the screen's coordinator while its view is started.
 */
fun <T> bindNavigationEventSource(host: T, source: NavigationEventSource) where T : Fragment, T : NavigationCoordinatorHost {
    val owner = host.viewLifecycleOwner
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            source.navigationEvents.collect { host.coordinator.handleNavigationEvent(it) }
        }
    }
}
