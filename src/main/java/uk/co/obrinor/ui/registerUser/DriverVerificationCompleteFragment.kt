/*
 * Shows the driver-registration completion screen and ends the verification flow through the
 * hosting activity. When the screen starts, it checks notification permission: Android 13 and
 * later either pass straight to the completion step or go through the system dialog and its result
 * handler. Older versions skip the dialog. Button and next-screen events come from a view model
 * that is shared with the activity, and each handler calls exitVerificationProcess when the
 * activity implements UserVerificationActivityContract.
 */
package uk.co.obrinor.ui.registerUser

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.MyFunctions

class DriverVerificationCompleteFragment : GeneralBaseFragment() {

    /**
     * Scoped to the activity, so events posted by other screens of the same activity arrive here.
     */
    private val viewModel: UserRegistrationViewModel by activityViewModels()

    private fun checkNotificationPermission() {
        // Does nothing if the fragment is not attached to an activity.
        val activity = activity ?: return
        // Check if user has given permission for notifications (Android 13+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {
                    notificationPermissionStepComplete()
                }
                // Permission not granted yet, so ask for it via the system dialog
                else -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestPermissionForNotificationsLauncher.launch(
                            arrayOf(
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                        )
                    }
                }
            }
        } else {
            // Permission not required for Android 12 and below
            notificationPermissionStepComplete()
        }
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, which must come before the launch made in onStart.
     */
    private val requestPermissionForNotificationsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            handleNotificationPermissions(permissions.entries)
        }

    /**
     * Collects the denied entries, so the log reports true only when none was denied. For example,
     * {POST_NOTIFICATIONS=false} gives one entry and logs false. The completion step runs either
     * way, so a denial does not block the screen.
     */
    private fun handleNotificationPermissions(permissions: Set<Map.Entry<String, Boolean>>) {
        val permissionsToRequest: MutableList<Map.Entry<String, Boolean>> =
            mutableListOf()

        permissions.forEach {
            if (!it.value) {
                permissionsToRequest.add(it)
            } // end if
        } // end forEach

        MyFunctions.printLog(
            "DriverVerificationCompleteFragment",
            "Is notification permission granted: ${permissionsToRequest.isEmpty()}",
            false
        )
        notificationPermissionStepComplete()
    }

    /**
     * Both the already-granted path and the dialog-result path end here, and this step only writes
     * a log.
     */
    private fun notificationPermissionStepComplete() {
        MyFunctions.printLog(
            "DriverVerificationCompleteFragment",
            "Notification permission step complete",
            false
        )
    }


    // region Event handlers
    // These handle all the ways a user can interact with the screen
    private fun handleNextScreenEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            // Content taken from the event while the fragment is not resumed is dropped without
            // exiting.
            if (isResumed) {
                when (activity) {
                    is UserVerificationActivityContract -> {
                        (activity as UserVerificationActivityContract).exitVerificationProcess()
                    }
                }
            }
        }
    } // end of handleNextScreenEvent

    /**
     * Unlike the next-screen handler, this one exits without checking isResumed.
     */
    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            when (activity) {
                is UserVerificationActivityContract -> {
                    (activity as UserVerificationActivityContract).exitVerificationProcess()
                }
            }
        }
    } // end of handlePrimaryButtonEvent
    //endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passes false so the inflated view is not attached to the container here.
        return inflater.inflate(
            R.layout.fragment_driver_registration_complete,
            container,
            false
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the check repeats each time the screen comes back to the
        // foreground.
        checkNotificationPermission()
    } // end of onStart

    override fun onResume() {
        super.onResume()
        activity?.let {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
            // Logs an event with no parameters on every resume.
            firebaseAnalytics.logEvent("driver_rego_c_screen", null)
        }
    } // end of onResume

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Event listeners
        viewModel.nextScreenLiveData.observe(viewLifecycleOwner, ::handleNextScreenEvent)
        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not stacked when the view is recreated.
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)

    } // end of onViewCreated

} // end of DriverVerificationCompleteFragment
