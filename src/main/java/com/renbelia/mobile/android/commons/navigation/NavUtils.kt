/*
 * Exposes the NavController navigateSafe extension calls as static methods, so Java code can call
 * them without Kotlin extension syntax.
 */
package com.renbelia.mobile.android.commons.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavDirections
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class NavUtils {
    companion object {
        /**
         * JvmOverloads emits Java overloads that drop trailing defaulted parameters, so Java
         * callers may pass only the controller and the destination id.
         */
        @JvmOverloads
        @JvmStatic
        fun navigateSafe(
            navController: NavController,
            @IdRes destinationId: Int,
            bundle: Bundle? = null,
            navOptions: NavOptions? = null,
            navigatorExtras: Navigator.Extras? = null
        ) = navController.navigateSafe(destinationId, bundle, navOptions, navigatorExtras)

        /**
         * Java callers may omit navigatorExtras, which then defaults to null.
         */
        @JvmOverloads
        @JvmStatic
        fun navigateSafe(
            navController: NavController,
            navDirection: NavDirections,
            navigatorExtras: Navigator.Extras? = null
        ) = navController.navigateSafe(navDirection, navigatorExtras)
    }
}
