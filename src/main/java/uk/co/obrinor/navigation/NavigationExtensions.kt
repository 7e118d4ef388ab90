/*
 * Fragment and NavController extensions that guard Jetpack Navigation calls. Each navigateSafe
 * resolves the action id first on the current destination, then on the graph's own actions. It
 * navigates only when an action is found and its target differs from the current destination, so a
 * repeated or stale call is dropped silently. isFragmentInBackStack turns the exception from
 * getBackStackEntry into a false result.
 */
package uk.co.obrinor.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController

/**
 * getBackStackEntry throws when no entry has this id; any exception, including one from
 * findNavController, is reported as false.
 */
fun Fragment.isFragmentInBackStack(destinationId: Int) = try {
    findNavController().getBackStackEntry(destinationId)
    true
} catch (e: Exception) {
    false
}

/**
 * Navigation with args
 */

fun Fragment.navigateSafe(
        @IdRes resId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        navigatorExtras: Navigator.Extras? = null
) {
    val navController = findNavController()
    val currentDestination = navController.currentDestination
    // An action on the current destination wins over a graph-level action with the same id, and if
    // neither exists nothing happens. Example: after a double tap has already moved to B, the
    // second tap looks up the action on B; if only a global action to B matches, the check below
    // skips it.
    val action = currentDestination?.getAction(resId)
            ?: navController.graph.getAction(resId)
    action?.run {
        // destinationId here is the action's target, read inside run; a null current destination
        // still navigates.
        if (currentDestination == null || currentDestination.id != destinationId) {
            navController.navigate(resId, args, navOptions, navigatorExtras)
        }
    }
}

/**
 *  Navigation with optional nav options
 */
fun Fragment.navigateSafe(directions: NavDirections, navOptions: NavOptions? = null) {
    val navController = findNavController()
    val currentDestination = navController.currentDestination
    val action = currentDestination?.getAction(directions.actionId)
            ?: navController.graph.getAction(directions.actionId)
    action?.run {
        if (currentDestination == null || currentDestination.id != destinationId) {
            navController.navigate(directions, navOptions)
        }
    }
}

/**
 *  Navigation with navigator extras
 */
fun Fragment.navigateSafe(directions: NavDirections, navigatorExtras: Navigator.Extras) {
    val navController = findNavController()
    val currentDestination = navController.currentDestination
    val action = currentDestination?.getAction(directions.actionId)
            ?: navController.graph.getAction(directions.actionId)
    action?.run {
        if (currentDestination == null || currentDestination.id != destinationId) {
            navController.navigate(directions, navigatorExtras)
        }
    }
}

/*
Only navigates when the action exists and does not lead to the current destination
 */
fun NavController.navigateSafe(@IdRes resId : Int, args : Bundle? = null, navOptions: NavOptions? = null, navigatorExtras : Navigator.Extras? = null) {
    val action = currentDestination?.getAction(resId) ?: graph.getAction(resId)
    action?.run {
        // currentDestination is a NavController property, so it is copied into a local to allow
        // the null check and smart cast.
        val current = currentDestination
        if (current == null || current.id != destinationId) {
            navigate(resId, args, navOptions, navigatorExtras)
        }
    }
}

fun NavController.navigateSafe(directions: NavDirections) {
    val action = currentDestination?.getAction(directions.actionId) ?: graph.getAction(directions.actionId)
    action?.run {
        val current = currentDestination
        if (current == null || current.id != destinationId) {
            navigate(directions)
        }
    }
}
