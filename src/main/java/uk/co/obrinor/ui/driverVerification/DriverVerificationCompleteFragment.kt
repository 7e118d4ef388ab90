/*
 * Final screen of the driver verification flow. It shows a completion layout, asks for the
 * notification permission on Android 13 and later whenever it starts, and leaves the verification
 * flow when the activity-scoped view model emits a next-screen or primary-button event. Both
 * events arrive wrapped in Event, and their content is read through getContentIfNotHandled before
 * acting. The permission result is only logged, and nothing here waits on it.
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
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.NavigationUtils

class DriverVerificationCompleteFragment: GeneralBaseFragment() {

    /**
     * Scoped to the activity, so this fragment shares one instance with anything else in that
     * activity that uses DriverVerificationViewModel.
     */
    private val viewModel by activityViewModels<DriverVerificationViewModel>()

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment reaches the created state.
     */
    private val requestPermissionForNotificationsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->

            handleNotificationPermissions(permissions.entries)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(NavigationUtils) { addTransitionRulesForZTransformToDestinationFragment() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.fragment_dv_verification_complete,
            container,
            false
        )
    }

    /**
     * Runs on every start, so the request is made again each time the fragment becomes visible
     * while the permission is still not granted.
     */
    override fun onStart() {
        super.onStart()
        checkNotificationPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        with(viewModel.nextScreenLiveData) {
            observe(viewLifecycleOwner, ::handleNextScreenEvent)
        }

        with(viewModel.primaryButtonEventLiveData) {

            observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)
        }

    }

    private fun handleNextScreenEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            // Exits only while resumed, so an event that arrives in any other state has its
            // content taken without closing the flow.
            if (isResumed) {
                (activity as? DriverVerificationActivityContract)?.exitVerificationProcess()
            }
        }
    }

    /**
     * Unlike the next-screen handler, this exits whatever the lifecycle state.
     */
    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            (activity as? DriverVerificationActivityContract)?.exitVerificationProcess()
        }
    }

    private fun checkNotificationPermission() {

        activity?.let {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so on older
            // versions the step completes without asking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                if (it.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestPermissionForNotificationsLauncher.launch(
                            arrayOf(
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                        )
                    }
                } else {
                    notificationPermissionStepComplete()

                }

            } else {
                notificationPermissionStepComplete()
            }
        }

    }


    private fun handleNotificationPermissions(resultMap: Set<Map.Entry<String, Boolean>>) {

        // Denied permissions are the entries whose value is false. For example, a result of
        // {POST_NOTIFICATIONS=false} leaves one entry here, so wereAllGranted is false.
        val wasDeniedList = resultMap.filter {!it.value }

        val wereAllGranted = wasDeniedList.isEmpty()

        MyFunctions.printLog(
            "DriverVerificationCompleteFragment",
            "Is notification permission granted: $wereAllGranted",
            false
        )

        // The step completes whether the permission was granted or denied.
        notificationPermissionStepComplete()
    }

    private fun notificationPermissionStepComplete() {
        MyFunctions.printLog(
            "DriverVerificationCompleteFragment",
            "Notification permission step complete",
            false
        )
    }


}
