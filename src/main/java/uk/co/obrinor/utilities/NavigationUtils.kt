package uk.co.obrinor.utilities

import com.google.android.material.transition.MaterialFade
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.MaterialSharedAxis
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import uk.co.obrinor.R

object NavigationUtils {

    /**
     * This method adds predefined fade through transition rules for navigation to the
     * destination fragment
     * @receiver Fragment - (the destination fragment)
     */
    fun Fragment.addTransitionRulesForFadeThroughToDestinationFragment() {
        // Pairs with addTransitionRulesForFadeThroughToStartFragment, which sets the same type and
        // values on the start fragment's exit and reenter, so change both helpers together.
        enterTransition = MaterialFadeThrough().apply { setDuration(450L) }
        // The backward value of 150 is shorter than the forward one here and in every helper
        // below.
        returnTransition = MaterialFadeThrough().apply { setDuration(150L) }
    }

    /**
     * This method adds predefined fade through transition rules for navigation to the
     * start fragment
     * @receiver Fragment - (the starting fragment)
     */
    fun Fragment.addTransitionRulesForFadeThroughToStartFragment() {
        exitTransition = MaterialFadeThrough().apply { setDuration(450L) }
        reenterTransition = MaterialFadeThrough().apply { setDuration(150L) }
    }

    /**
     * This method adds predefined fade transition rules for navigation to the
     * destination fragment
     * @receiver Fragment - (the destination fragment)
     */
    fun Fragment.addTransitionRulesForFadeToDestinationFragment() {
        // This is the MaterialFade counterpart of the fade-through pair, with 375 forward instead of 450.
        enterTransition = MaterialFade().apply { setDuration(375L) }
        returnTransition = MaterialFade().apply { setDuration(150L) }
    }

    /**
     * This method adds predefined fade transition rules for navigation to the
     * start fragment
     * @receiver Fragment - (the starting fragment)
     */
    fun Fragment.addTransitionRulesForFadeToStartFragment() {
        exitTransition = MaterialFade().apply { setDuration(375L) }
        reenterTransition = MaterialFade().apply { setDuration(150L) }
    }

    /**
     * This method adds a predefined transition rule for vertical navigation to the destination
     * fragment. The effect of this transition is that the destination screen appears to
     * slide up into view, and upon return, the starting screen is visible and appears to come from behind
     * the destination screen as it slides down.
     * @receiver Fragment - (the destination fragment)
     */
    fun Fragment.addTransitionRulesForYTransformToDestinationFragment() {
        // Like the X and Z helpers, the Y pair passes true forward and false on return. The
        // start helper uses the same order, so keep the two in step.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true).apply { setDuration(225L) }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false).apply { setDuration(150L) }
    }

    /**
     * This method adds a predefined transition rule for vertical navigation to the start
     * fragment. The effect of this transition is that the starting screen becomes exposed
     * as the starting screen slides up and disappears. Upon return, the destination screen slides down from behind
     * the starting screen, and the starting screen is still fully exposed
     * @receiver Fragment - (the starting fragment)
     */
    fun Fragment.addTransitionRulesForYTransformToStartFragment() {
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true).apply { setDuration(225L) }
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false).apply { setDuration(150L) }
    }

    /**
     * This method adds a predefined transition rule for horizontal navigation to the destination
     * fragment. The effect of this transition is that the destination screen appears to
     * slide up and cover the starting screen. Upon return, the starting screen is revealed and
     * appears to come from behind the destination screen
     * @receiver Fragment - (the destination fragment)
     */
    fun Fragment.addTransitionRulesForXTransformToDestinationFragment() {
        // The boolean order here is true forward and false on return, matching
        // addTransitionRulesForXTransformToStartFragment.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply { setDuration(375L) }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply { setDuration(150L) }
    }

    /**
     * This method adds a predefined transition rule for horizontal navigation to the start
     * fragment. The effect of this transition is that the initial screen slides up and becomes
     * exposed, and then disappears.

     * Upon return, the destination screen appears to slide in from behind the initial screen,
     * and becomes exposed.
     *
     * @receiver Fragment - (the starting fragment)
     */

    fun Fragment.addTransitionRulesForXTransformToStartFragment() {
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply { setDuration(375L) }
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply { setDuration(150L) }
    }

    /**
     * This method adds a predefined transition rule for z axis navigation to the destination
     * fragment. The effect of this transition is that the destination screen appears to
     * cover the starting screen.

     * Upon return, the starting screen behaves as though the destination page was sliding
     * over the top of it, along the z-axis. In other words, the starting screen is fully
     * exposed, the destination screen appears to be sliding back, along the z-axis
     *
     * @receiver Fragment - (the destination fragment)
     */

    fun Fragment.addTransitionRulesForZTransformToDestinationFragment() {
        // The Z pair keeps the same forward and return flags and values as the start helper.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply { setDuration(375L) }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply { setDuration(150L) }
    }

    /**
     * This method adds a predefined transition rule for z axis navigation to the start
     * fragment. The effect of this transition behaves like there is a new page that is sliding
     * over the initial page, from behind the initial page, along the z-axis - which essentially
     * results in considerably less of the starting page being visible.
     *
     * Upon return, the destination screen slides back behind the starting screen and is no longer
     * visible.
     *
     * @receiver Fragment - (the starting fragment)
     */

    fun Fragment.addTransitionRulesForZTransformToStartFragment() {
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply { setDuration(375L) }
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply { setDuration(150L) }
    }


    /**
     * This is a utility function that uses intents extras and bundles to pass a bundle and start
     * the Destination Activity. This function defaults to a slide transition between screens.
     * @param from Activity (the sending activity)
     * @param to Class - (the receiving activity Class)
     * @param bundle Bundle - (an optional bundle containing information to be used by the receiving activity)
     * @param enterAnim Int - animation to be played when entering the view for the first time - optional param
     * @param exitAnim Int - animation played when exiting the starting activity - optional param
     * @param requestCode Int - destination activity's requestCode - optional param, ignored when set to null
     * @return Unit
     */
    @JvmOverloads
    fun navigate(from: Activity,
                 to: Class<*>,
                 enterAnim: Int = R.anim.slide_in_right,
                 exitAnim: Int = R.anim.slide_out_left,
                 bundle: Bundle? = null,
                 requestCode: Int? = null) {
        val intent = Intent(from, to)
        // A null bundle leaves the intent without extras.
        bundle?.run { intent.putExtras(bundle) }
        val options = ActivityOptionsCompat.makeCustomAnimation(from, enterAnim, exitAnim).toBundle()
        // Only IllegalArgumentException is caught. ActivityNotFoundException for an undeclared
        // target still reaches the caller.
        try {
            // startActivityForResult returns Unit, which is non-null, so the elvis branch runs
            // only when requestCode is null. The two calls never both happen.
            requestCode?.run { from.startActivityForResult(intent, this, options) } ?: from.startActivity(intent, options)
        } catch (exception: IllegalArgumentException) {
            // The retry drops the options bundle and applies the same animations through
            // overridePendingTransition instead.
            from.overridePendingTransition(enterAnim, exitAnim)
            from.startActivity(intent)
        }

    }

    /**
     * This is a utility function that uses intents extras and bundles to pass a bundle and
     * start the Destination Activity while adding the FLAG_ACTIVITY_CLEAR_TASK and
     * FLAG_ACTIVITY_NEW_TASK flags to help prevent navigating back to views that shouldn't be navigated back to
     * @param from Activity (the sending activity)
     * @param to Class - (the receiving activity Class)
     * @param bundle Bundle - (an optional bundle containing information to be used by the receiving activity)
     * @param enterAnim Int - animation to be played when entering the view for the first time - optional param, ignored when set to null
     * @param exitAnim Int - animation played when exiting the starting activity - optional param, ignored when set to null
     * @return Unit
     */
    @JvmOverloads
    fun navigateAndClearBackstack(from: Activity,
                                  to: Class<*>,
                                  enterAnim: Int? = R.anim.slide_in_right,
                                  exitAnim: Int? = R.anim.slide_out_left,
                                  bundle: Bundle? = null) {
        val intent = Intent(from, to).apply {
            // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK. The
            // target becomes the root of a fresh task, and the activities already in that task are
            // finished.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            bundle?.run { putExtras(bundle) }
        }
        // Both ids are needed. If either is null, an empty Bundle is passed and neither animation
        // is applied, not just the missing one.
        val options = if (exitAnim != null && enterAnim != null) ActivityOptionsCompat.makeCustomAnimation(from, enterAnim, exitAnim).toBundle()
        else Bundle()
        try {
            from.startActivity(intent, options)
        } catch (exception: IllegalArgumentException) {
            // The fallback override is likewise applied only when both ids are non-null.
            exitAnim?.run{enterAnim?.run {
                from.overridePendingTransition(enterAnim, exitAnim)
            }  }
            from.startActivity(intent)
        }

    }


    /**
     * This is a utility function that uses intents extras and bundles to pass a bundle and start
     * the Destination Activity WITHOUT adding the launching activity to the backstack.
     * This function defaults to a slide transition between screens.
     * @param from Activity (the sending activity)
     * @param to Class - (the receiving activity Class)
     * @param bundle Bundle - (an optional bundle containing information to be used by the receiving activity)
     * @param enterAnim Int - animation to be played when entering the view for the first time - optional param
     * @param exitAnim Int - animation played when exiting the starting activity - optional param
     * @return Unit
     */
    @JvmOverloads
    fun navigateWithoutAddingToBackstack(from: Activity,
                                         to: Class<*>,
                                         enterAnim: Int = R.anim.slide_in_right,
                                         exitAnim: Int = R.anim.slide_out_left,
                                         bundle: Bundle? = null) {
        val intent = Intent(from, to).apply {
            // The launching activity is finished once the destination has started, so the
            // destination stays on the stack while the launching activity leaves it.
            bundle?.run { putExtras(bundle) }
        }
        val options = ActivityOptionsCompat.makeCustomAnimation(from, enterAnim, exitAnim).toBundle()
        try {
            from.startActivity(intent, options)
        } catch (exception: IllegalArgumentException) {
            from.overridePendingTransition(enterAnim, exitAnim)
            from.startActivity(intent)
        }
        from.finish()

    }

    /**
     * This is a utility function that uses intents extras and bundles to pass a bundle and start
     * the Destination Activity without a transition animation.
     * @param from Activity (the sending activity)
     * @param to Class - (the receiving activity Class)
     * @param bundle Bundle - (an optional bundle containing information to be used by the receiving activity)
     * @return Unit
     */
    @JvmOverloads
    fun navigateWithoutAnimation(from: Activity,
                                 to: Class<*>,
                                 bundle: Bundle? = null) {
        val intent = Intent(from, to).apply {
            // There is no options bundle and no fallback here. The flag alone suppresses the
            // transition, and any exception from startActivity reaches the caller.
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            bundle?.run { putExtras(bundle) }
        }

        from.startActivity(intent)

    }

    /**
     * This is a utility function that uses the ScreenTransitionType enum to determine the
     * type of screen to screen transition animation desired and passes a bundle
     * with the intent extras to the destination activity
     * @param from Activity (the sending activity)
     * @param to Class - (the receiving activity Class)
     * @param bundle Bundle - (an optional bundle containing information to be used by the receiving activity)
     * @return Unit
     */
    @JvmOverloads
    fun navigateWithAnimation(from: Activity,
                              to: Class<*>,
                              transitionType: ScreenTransitionType,
                              bundle: Bundle? = null,
                              requestCode: Int? = null) {
        val intent = Intent(from, to).apply {
            bundle?.run { putExtras(bundle) }
        }

        // Only enterAnim and exitAnim are read, so the enum's pop values are unused here.
        // NO_ANIMATION passes 0 for both.
        val options = ActivityOptionsCompat.makeCustomAnimation(from, transitionType.enterAnim, transitionType.exitAnim)
                .toBundle()

        try {
            // The same rule as navigate applies: the result variant runs only for a non-null
            // requestCode.
            requestCode?.run { from.startActivityForResult(intent, this, options) } ?: from.startActivity(intent, options)
        } catch (exception: IllegalArgumentException) {
            from.overridePendingTransition(transitionType.enterAnim, transitionType.exitAnim)
            from.startActivity(intent)
        }

    }

    /**
     * This is a utility function that uses the built in shared elements transition rules to handle the screen
     * to screen transition, and passes a bundle with the intent extras to the destination activity
     * @param from Activity (the sending activity)
     * @param to Class - (the receiving activity Class)
     * @param bundle Bundle - (an optional bundle containing information to be used by the receiving activity)
     * @return Unit
     */
    @JvmOverloads
    fun navigateWithScreenTransitionAnimations(from: Activity,
                                               to: Class<*>,
                                               bundle: Bundle? = null,
                                               requestCode: Int? = null) {
        val intent = Intent(from, to).apply {
            bundle?.run { putExtras(bundle) }
        }

        // No shared-element views are passed to makeSceneTransitionAnimation.
        val options = ActivityOptions.makeSceneTransitionAnimation(from).toBundle()

        // Unlike the custom-animation helpers, there is no IllegalArgumentException fallback, so
        // failures reach the caller.
        requestCode?.run {
            from.startActivityForResult(intent, requestCode, options)
        } ?: from.startActivity(intent, options)

    }

    /**
     * This is a utility function that uses the built in shared elements transition rules to handle the screen
     * to screen transition, passes a bundle with the intent extras to the destination activity
     *
     * It also sets the FLAG_ACTIVITY_CLEAR_TASK and
     * FLAG_ACTIVITY_NEW_TASK flags to help prevent navigating back to views that shouldn't be navigated back to
     *
     * @param from Activity (the sending activity)
     * @param to Class - (the receiving activity Class)
     * @param bundle Bundle - (an optional bundle containing information to be used by the receiving activity)
     * @return Unit
     */
    @JvmOverloads
    fun navigateWithScreenTransitionAnimationsAndClearBackstack(from: Activity,
                                                                to: Class<*>,
                                                                bundle: Bundle? = null,
                                                                requestCode: Int? = null) {
        val intent = Intent(from, to).apply {
            // This uses the same flag pair as navigateAndClearBackstack, so the target starts a
            // fresh task with the earlier activities finished.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            bundle?.run { putExtras(bundle) }
        }

        val options = ActivityOptions.makeSceneTransitionAnimation(from).toBundle()


        requestCode?.run {
            from.startActivityForResult(intent, requestCode, options)
        } ?: from.startActivity(intent, options)

    }


}
