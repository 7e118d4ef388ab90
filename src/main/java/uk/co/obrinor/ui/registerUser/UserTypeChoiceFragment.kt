/*
 * Lets the user pick between the owner and driver registration paths, keeping the choice in the
 * activity-scoped UserRegistrationViewModel so it is reapplied to the cards whenever the view is
 * rebuilt. Card taps store the choice and restyle the cards. A primary-button event from the view
 * model then reads which card is selected and either starts owner registration or leaves the flow
 * as a driver. On every start the notification permission is checked, and it is requested on
 * Android 13 and later if missing.
 */
package uk.co.obrinor.ui.registerUser

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.AppController
import uk.co.obrinor.databinding.FragmentUserTypeChoiceBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.MyFunctions

/**
 * Registration screen for allowing the user to choose between registering as an
 * owner or a driver.
 */
class UserTypeChoiceFragment : GeneralBaseFragment() {

    private val viewModel: UserRegistrationViewModel by activityViewModels()

    private lateinit var binding: FragmentUserTypeChoiceBinding

    /**
     * Set in onViewCreated only when an activity is attached; every logging call uses ?. so it
     * does nothing while this is null.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Permission launcher for getting the users notification permissions
     */
    private val requestPermissionForNotificationsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            handleNotificationPermissions(permissions.entries)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentUserTypeChoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent("user_type_choice_screen", null)
        }

    }

    override fun onStart() {
        super.onStart()

        // Runs on each onStart, so the request is launched again every time the screen returns to
        // the foreground while the permission is still not granted.
        checkNotificationPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { firebaseAnalytics = FirebaseAnalytics.getInstance(it) }
        firebaseAnalytics?.logEvent("register_driver_owner_page", null)

        // True selects the owner card and false the driver card; any other result leaves both
        // cards unselected and the primary button status untouched.
        when (viewModel.isOwnerType()) {
            true -> setOwnerCardSelected()
            false -> setDriverCardSelected()
            else -> {}
        }

        setListeners()

        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)
    }

    private fun checkNotificationPermission() {
        // Below Android 13 (TIRAMISU) notifications need no runtime grant, so that case goes
        // straight to the completion step, as an already granted permission does.
        activity?.let { context ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    requestPermissionForNotificationsLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            } else {
                notificationPermissionStepComplete()
            }
        }
    }

    private fun handleNotificationPermissions(permissions: Set<Map.Entry<String, Boolean>>) {
        // The denied entries only feed the log line; the step is marked complete whether or not
        // the user granted the permission.
        val notGrantedList = permissions.filter { !it.value }
        MyFunctions.printLog(
            "DriverVerificationCompleteFragment",
            "Is notification permission granted: ${notGrantedList.isEmpty()}",
            false
        )
        notificationPermissionStepComplete()
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        // Acts only when contentIfNotHandled yields content; the Boolean inside is never
        // inspected.
        val handledEvent =
            event.contentIfNotHandled

        if (handledEvent != null) {
            onNextClick()
        }
    }

    private fun notificationPermissionStepComplete() {
        MyFunctions.printLog(
            "DriverVerificationCompleteFragment",
            "Notification permission step complete",
            false
        )
    }

    private fun onDriverClick() {
        viewModel.setOwnerType(false)

        setDriverCardSelected()
    }

    private fun onNextClick() {
        // Only the owner card's selected flag is read, so the driver path is taken whenever that
        // card is not selected, including when no card was picked.
        if (binding.userTypeChoiceOwnerCard.isSelected) {
            firebaseAnalytics?.logEvent("register_owner_tapped", null)
            (activity as? UserRegoActivityContract)?.chooseOwnerRego()
        } else {
            firebaseAnalytics?.logEvent("register_driver_tapped", null)
            AppController.getInstance().setIsOwnerHub(false)
            // The exit is skipped when the fragment is not resumed, for example if the event
            // arrives while it is paused.
            if (isResumed) {
                (activity as? UserRegoActivityContract)?.exitRegoProcess(true)
            }
        }
    }

    private fun onOwnerClick() {
        viewModel.setOwnerType(true)

        setOwnerCardSelected()
    }

    /**
     * The unchecked cast requires the host activity to implement UserRegoActivityContract. Once a
     * choice exists the primary button is enabled, and the selected flags move to the three driver
     * views so their selected-state styling shows.
     */
    private fun setDriverCardSelected() {
        (activity as UserRegoActivityContract).changePrimaryButtonEnabledStatus(true)

        binding.userTypeChoiceOwnerCard.isSelected = false
        binding.userTypeChoiceOwnerCardTitle.isSelected = false
        binding.userTypeChoiceOwnerCardMessage.isSelected = false
        binding.userTypeChoiceDriverCard.isSelected = true
        binding.userTypeChoiceDriverCardTitle.isSelected = true
        binding.userTypeChoiceDriverCardMessage.isSelected = true
    }

    private fun setListeners() {
        binding.userTypeChoiceDriverCard.setOnClickListener {
            onDriverClick()
        }

        binding.userTypeChoiceOwnerCard.setOnClickListener {
            onOwnerClick()
        }
    }

    /**
     * Mirror of setDriverCardSelected: enables the primary button and moves the selected flags to
     * the owner card, title and message.
     */
    private fun setOwnerCardSelected() {
        (activity as UserRegoActivityContract).changePrimaryButtonEnabledStatus(true)

        binding.userTypeChoiceOwnerCard.isSelected = true
        binding.userTypeChoiceOwnerCardTitle.isSelected = true
        binding.userTypeChoiceOwnerCardMessage.isSelected = true
        binding.userTypeChoiceDriverCard.isSelected = false
        binding.userTypeChoiceDriverCardTitle.isSelected = false
        binding.userTypeChoiceDriverCardMessage.isSelected = false
    }
}
