package com.renbelia.mobile.android.commons.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Navigates only when the current destination knows the action or destination id, so a second
 * tap that arrives after the screen already moved on is dropped instead of throwing.
 */
fun NavController.navigateSafe(
    @IdRes destinationId: Int,
    bundle: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    val current = currentDestination ?: graph
    if (current.getAction(destinationId) != null || graph.findNode(destinationId) != null) {
        navigate(destinationId, bundle, navOptions, navigatorExtras)
    }
}

fun NavController.navigateSafe(navDirection: NavDirections, navigatorExtras: Navigator.Extras? = null) {
    val current = currentDestination ?: graph
    if (current.getAction(navDirection.actionId) != null) {
        if (navigatorExtras != null) navigate(navDirection, navigatorExtras) else navigate(navDirection)
    }
}
