/*
 * Shows the screen reached when verification fails, and lets the user leave the verification
 * process through the hosting activity. The exit can be triggered by the view model's next-screen
 * event or by its primary-button event, and it happens only while the fragment is resumed. Each
 * time the screen starts, it checks the notification permission and, from Android 13 up, asks for
 * it when it is missing. The result is only logged, so a refusal changes nothing else. Each resume
 * also logs an analytics screen event.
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
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.MyFunctions

class VerificationFailedFragment : GeneralBaseFragment() {

    private val viewModel: UserRegistrationViewModel by activityViewModels()
    val args: VerificationFailedFragmentArgs by navArgs()

    /**
     * Registered as a field initialiser because Activity Result launchers must be registered
     * before the fragment is created; the callback receives a map from permission name to granted
     * flag.
     */
    private val requestPermissionForNotificationsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        handleNotificationPermissions(it.entries)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_verification_failed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.nextScreenLiveData.observe(viewLifecycleOwner, Observer {
            handleNextScreenEvent(it)
        })
        viewModel.primaryButtonEventLiveData.observe(this.viewLifecycleOwner) {
            handlePrimaryButtonEvent(it)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent("manual_v_req_screen", null)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the check and any prompt repeat. Below API 33, or when the
        // permission is already held, the step completes without a prompt.
        checkNotificationPermission()
    }

    private fun handleNextScreenEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            // Leaving the process happens only while the fragment is resumed; an event that
            // arrives at any other time is dropped here.
            if (isResumed) {
                (activity as? UserVerificationActivityContract)?.exitVerificationProcess()
            }
        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            onExitClick()
        }
    }

    private fun onExitClick() {
        if (isResumed) {
            (activity as? UserVerificationActivityContract)?.exitVerificationProcess()
        }
    }

    private fun checkNotificationPermission() {
        activity?.let { activity ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionForNotificationsLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                }
            } else {
                notificationPermissionStepComplete()
            }
        }
    }

    private fun handleNotificationPermissions(permissions: Set<Map.Entry<String, Boolean>>) {
        // This collects the entries whose value is false. For example, {POST_NOTIFICATIONS=false}
        // yields one denied entry, and the log then reports false.
        val deniedPermissionList = mutableListOf<Map.Entry<String, Boolean>>()
        permissions.forEach { permission ->
            if (permission.value.not()) {
                deniedPermissionList.add(permission)
            }
        }
        MyFunctions.printLog("VerificationFailedFragment", "Is notification permission granted: ${deniedPermissionList.isEmpty()}", false)
        // Completion is reached whether the permission was granted or denied.
        notificationPermissionStepComplete()
    }

    private fun notificationPermissionStepComplete() {
        MyFunctions.printLog("VerificationFailedFragment", "Notification permission step complete", false)
    }
}
