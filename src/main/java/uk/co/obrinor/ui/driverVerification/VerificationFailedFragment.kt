/*
 * Shows the failed driver-verification screen and, each time it starts, asks for the notification
 * permission on Android 13 and later, logging when that step ends. It shares
 * DriverVerificationViewModel with its host activity, and both the next-screen and primary-button
 * events end in asking the activity, through DriverVerificationActivityContract, to exit the
 * verification process. Each event's content comes from getContentIfNotHandled, so nothing runs
 * when that returns null, and exit is only requested while the fragment is resumed.
 */
package uk.co.obrinor.ui.driverVerification

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.NavigationUtils

class VerificationFailedFragment : GeneralBaseFragment() {

    val args: VerificationFailedFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so the events observed here come from the same instance the activity
     * and its other screens use.
     */
    private val viewModel: DriverVerificationViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(NavigationUtils) { addTransitionRulesForZTransformToDestinationFragment() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_verification_failed, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the background checks again; an already granted
        // permission only logs completion.
        checkNotificationPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.nextScreenLiveData.observe(viewLifecycleOwner) { handleNextScreenEvent(it) }
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) { handlePrimaryButtonEvent(it) }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment reaches STARTED,
     * which the Activity Result API requires.
     */
    private val requestPermissionForNotificationsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { resultMap ->
            handleNotificationPermissions(resultMap.entries)
        }

    private fun checkNotificationPermission() {
        // With no attached activity nothing happens, not even the completion log.
        activity?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && it.checkSelfPermission(
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionForNotificationsLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                }
            } else {
                notificationPermissionStepComplete()
            }
        }
    }

    private fun handleNextScreenEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            // An event arriving while not resumed is still taken from the event, but no exit is
            // requested.
            if (isResumed) {
                (activity as? DriverVerificationActivityContract)?.exitVerificationProcess()
            }
        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            onExitClick()
        }
    }

    private fun handleNotificationPermissions(permissionsMap: Set<Map.Entry<String, Boolean>>) {
        // Keeps the denied entries, so an empty list means all were granted; a result of
        // POST_NOTIFICATIONS=false gives one entry and logs false.
        val hasPermissionRejected = permissionsMap.filter { !it.value }

        MyFunctions.printLog(
            "VerificationFailedFragment",
            "Is notification permission granted: ${hasPermissionRejected.isEmpty()}",
            false
        )

        // Completion is logged whether the permission was granted or denied.
        notificationPermissionStepComplete()
    }

    private fun notificationPermissionStepComplete() {
        MyFunctions.printLog("VerificationFailedFragment", "Notification permission step complete", false)
    }

    private fun onExitClick() {
        if (isResumed) {
            (activity as? DriverVerificationActivityContract)?.exitVerificationProcess()
        }
    }

}
