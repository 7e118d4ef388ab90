/*
 * Drives the drop-off lock screen of the vehicle handover by rendering each LockCarScreenState
 * that the activity-scoped VehicleHandoverViewModel emits and passing user taps back to it as view
 * model calls. On view creation it sets up the lock screen, observes one-shot state events and
 * wires the two pre-lock checkboxes. When the car is not yet locked, it checks runtime permissions
 * before asking for the Quickstart connection check. Rendering a state rewrites the title, key
 * icon, messages, error text, checkboxes and all three buttons, including which click handler each
 * button carries. The hosting activity's Bluetooth listener is registered in onResume and
 * unregistered in onPause.
 */
package uk.co.obrinor.ui.vehicleHandover

import android.Manifest
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentDeactivateKeyBinding
import uk.co.obrinor.models.helpers.QuickstartErrorToDisplay
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.ButtonState

/**
 * The hosting activity must implement VehicleHandoverActivityContract, because onPause, onResume
 * and the help handler cast to it unchecked and would throw ClassCastException otherwise.
 */
class DeactivateKeyFragment : GeneralBaseFragment() {

    /**
     * Scoped to the activity, so this fragment shares one view model instance with the activity
     * and its other fragments, and that instance outlives this fragment's views.
     */
    private val viewModel: VehicleHandoverViewModel by activityViewModels()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment reaches STARTED. If any requested permission comes back denied, the view model is
     * told; otherwise the connection check runs. An empty result map counts as not given.
     */
    private val requestPermissionForDropoffLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            permissions.entries.filter { !it.value }.let { deniedPermissions ->
                if (permissions.isNotEmpty() && deniedPermissions.isEmpty()) {
                    viewModel.checkIfConnectedToQuickstart()
                } else {
                    viewModel.onPermissionsNotGiven()
                }
            }
        }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDeactivateKeyBinding

    /**
     * Goes straight to the connection check when every needed permission is already held;
     * otherwise it launches the request, and the launcher callback decides the next step. Does
     * nothing if the fragment is not attached to an activity.
     */
    private fun checkForLocationPermission() {
        activity?.let { activity ->
            val isLocationPermissionGiven: Boolean
            // From Android 12 onward, BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime
            // permissions, so all three are checked and requested together. Below that, only fine
            // location is checked. For example, on API 31 with location granted and BLUETOOTH_SCAN
            // denied, the request asks for all three again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                isLocationPermissionGiven = (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                val areBluetoothPermissionsGranted = activity.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED &&
                        activity.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED

                if (isLocationPermissionGiven && areBluetoothPermissionsGranted) {
                    viewModel.checkIfConnectedToQuickstart()
                } else {
                    requestPermissionForDropoffLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_SCAN
                        )
                    )
                }
            } else {
                isLocationPermissionGiven = (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                if (isLocationPermissionGiven) {
                    viewModel.checkIfConnectedToQuickstart()
                } else {
                    requestPermissionForDropoffLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The return value of super is ignored; the inflated binding root is the view this
        // fragment returns.
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentDeactivateKeyBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Paired with onResume, so the Bluetooth listener is active only while this fragment is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        (activity as VehicleHandoverActivityContract).unregisterBluetoothListener()
    }

    override fun onResume() {
        super.onResume()
        (activity as VehicleHandoverActivityContract).registerBluetoothListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCheckboxFont()

        // Runs on every view creation, including after a configuration change, because the
        // activity-scoped view model keeps its state across view recreation.
        viewModel.setupLockCarScreen()

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // rendering never reaches a binding from an earlier view.
        viewModel.lockScreenStateLiveData.observe(viewLifecycleOwner) {
            handleScreenStateEvent(it)
        }

        // Listeners are attached here, before the observer can deliver, because delivery waits
        // until the view lifecycle is started. Rendered checkbox values therefore also run
        // onCheckedChange and push the same values back to the view model.
        setListeners()

        /* If quickstart is not locked we need a Bluetooth connection to lock the car. */
        if (!viewModel.isLocked) {
            checkForLocationPermission()
        }
    }

    private fun handleScreenStateEvent(event: Event<LockCarScreenState>) {
        // A state is rendered only when getContentIfNotHandled returns content; a null result
        // leaves the screen as it is.
        event.getContentIfNotHandled()?.let { setLockScreenState(it) }
    }

    private fun onContactHelpButtonClicked() {
        (activity as VehicleHandoverActivityContract).showCustomerServicePopup()
    }

    private fun onLockCarClicked() {
        viewModel.lockCar()
    }

    private fun onNextForErrorButtonClicked() {
        // Same as the normal next step, but it also asks for the lock by SMS so the flow can
        // continue after a locking error.
        viewModel.disconnectFromVehicle(isForDropOff = true, tryLockViaSms = true)
    }

    private fun onNextButtonClicked() {
        viewModel.disconnectFromVehicle(isForDropOff = true, tryLockViaSms = false)
    }

    private fun onRetryDropOffButtonClicked() {
        viewModel.callDropOffRequest(gotoNextScreen = true)
    }

    /**
     * Only the two checkboxes are mapped; any other view updates nothing but still recomputes the
     * primary button. For example, ticking checkbox 01 while 02 is unticked stores true for
     * belongings removed and then enables the primary button only if isCarReadyToLock() returns
     * true.
     */
    private fun onCheckboxStateChanged(view: CompoundButton, isChecked: Boolean) {
        if (view == binding.deactivateKeyDropoffCheckbox01) {
            viewModel.updateAreBelongingsRemovedCheck(isChecked)
        } else if (view == binding.deactivateKeyDropoffCheckbox02) {
            viewModel.updateIsCarLegallyParkedCheck(isChecked)
        }

        // When this runs during setLockScreenState, the button states are applied after
        // setPreLockChecks, so the state's primaryButtonState has the last word on the button at
        // render time.
        binding.deactivateKeyPrimaryBtn.isEnabled = viewModel.isCarReadyToLock()
    }

    private fun onLockViaSmsClick() {
        viewModel.onLockCarViaSmsClick()
    }

    private fun onRetryLockingCarButtonClicked() {
        viewModel.onRetryLockClick()
    }

    /**
     * AWAITING_CONNECTION and LOCKING render the same way: a looping animation, the key icon shown
     * and the background hidden. The three remaining states end the looping by setting repeatCount
     * to 0 without stopping the animation, so a cycle already in progress is not cut off here.
     */
    private fun setKeyIconState(keyIconState: LockCarScreenState.KeyIconState) {
        when (keyIconState) {
            LockCarScreenState.KeyIconState.AWAITING_CONNECTION -> {
                binding.deactivateKeyAnimation.let {
                    it.repeatCount = ValueAnimator.INFINITE
                    it.playAnimation()
                }

                binding.deactivateKeyIconBackground.visibility = View.GONE
                binding.deactivateKeyIcon.let {
                    it.visibility = View.VISIBLE
                    it.setImageResource(R.drawable.illus_key_low_charge)
                }
            }

            LockCarScreenState.KeyIconState.LOCKING -> {
                binding.deactivateKeyAnimation.let {
                    it.repeatCount = ValueAnimator.INFINITE
                    it.playAnimation()
                }

                binding.deactivateKeyIconBackground.visibility = View.GONE
                binding.deactivateKeyIcon.let {
                    it.visibility = View.VISIBLE
                    it.setImageResource(R.drawable.illus_key_low_charge)
                }
            }

            LockCarScreenState.KeyIconState.LOCK_FAIL -> {
                // On failure the warning circle replaces the key icon. READY_TO_LOCK shows both
                // the green circle and the key, and LOCK_SUCCESS shows only the tick.
                binding.deactivateKeyAnimation.repeatCount = 0

                binding.deactivateKeyIconBackground.let {
                    it.visibility = View.VISIBLE
                    it.setImageResource(R.drawable.ic_circle_warning)
                }
                binding.deactivateKeyIcon.visibility = View.GONE
            }

            LockCarScreenState.KeyIconState.READY_TO_LOCK -> {
                binding.deactivateKeyAnimation.repeatCount = 0

                binding.deactivateKeyIconBackground.let {
                    it.visibility = View.VISIBLE
                    it.setImageResource(R.drawable.ic_hiya_green_circle)
                }
                binding.deactivateKeyIcon.let {
                    it.visibility = View.VISIBLE
                    it.setImageResource(R.drawable.illus_key_low_charge)
                }
            }

            LockCarScreenState.KeyIconState.LOCK_SUCCESS -> {
                binding.deactivateKeyAnimation.repeatCount = 0

                binding.deactivateKeyIconBackground.let {
                    it.visibility = View.VISIBLE
                    it.setImageResource(R.drawable.ic_circle_tick)
                }

                binding.deactivateKeyIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Renders a complete state in a fixed order: text and icon first, then the checkboxes, then
     * button appearance and click actions, and finally the loading indicators are cleared.
     */
    private fun setLockScreenState(lockCarScreenState: LockCarScreenState) {
        binding.deactivateKeyScreenTitle.text = getString(lockCarScreenState.titleResId)

        setKeyIconState(lockCarScreenState.keyIconState)

        setMessageText(binding.deactivateKeyScreenMsg01, lockCarScreenState.message01)
        setMessageText(binding.deactivateKeyScreenMsg02, lockCarScreenState.message02)

        setQuickstartError(lockCarScreenState.quickstartError)

        setPreLockChecks(lockCarScreenState)

        ButtonState.updateButtonState(binding.deactivateKeyPrimaryBtn, lockCarScreenState.primaryButtonState, resources)
        ButtonState.updateButtonState(binding.deactivateKeySecondaryBtn, lockCarScreenState.secondaryButtonState, resources)
        ButtonState.updateButtonState(binding.deactivateKeyTertiaryBtn, lockCarScreenState.tertiaryButtonState, resources)

        updatePrimaryButtonAction(lockCarScreenState.primaryButtonAction)
        updateSecondaryButtonAction(lockCarScreenState.secondaryButtonAction)
        updateTertiaryButtonAction(lockCarScreenState.tertiaryButtonClickAction)

        // Clearing both spinners on every render means a spinner shown by a tap disappears once
        // the view model emits its next state.
        hidePrimaryButtonLoading()
        hideSecondaryButtonLoading()
    }

    private fun setupCheckboxFont() {
        activity?.let { activity ->
            val font = ResourcesCompat.getFont(activity, R.font.regular)
            binding.deactivateKeyDropoffCheckbox01.typeface = font
            binding.deactivateKeyDropoffCheckbox02.typeface = font
        }
    }

    /**
     * Null or empty resolved text clears the view. Any other text is parsed as HTML, so markup in
     * the resolved text shows as formatting rather than literal tags.
     */
    private fun setMessageText(textView: TextView, message: TextToDisplay?) {
        val messageToDisplay = TextToDisplay.getStringFromTextToDisplay(message, resources)

        if (messageToDisplay.isNullOrEmpty()) {
            textView.text = null
        } else {
            textView.text = Html.fromHtml(messageToDisplay)
        }
    }

    /**
     * The checkboxes are shown only when requiredPreLockChecks is non-null, and their checked and
     * enabled values are copied only in that case. When it is null they are hidden but keep their
     * last checked state. Setting isChecked here also fires the checkbox listeners.
     */
    private fun setPreLockChecks(lockCarScreenState: LockCarScreenState) {
        val preLockChecksVisibility = if (lockCarScreenState.requiredPreLockChecks != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.deactivateKeyDropoffCheckbox01.visibility = preLockChecksVisibility
        binding.deactivateKeyDropoffCheckbox02.visibility = preLockChecksVisibility
        binding.deactivateKeyScreenParkingInstructions.visibility = preLockChecksVisibility

        lockCarScreenState.requiredPreLockChecks?.let {
            binding.deactivateKeyDropoffCheckbox01.let { checkbox ->
                checkbox.isChecked = it.areBelongingsRemovedFromCar.isChecked
                checkbox.isEnabled = it.areBelongingsRemovedFromCar.isEnabled
            }
            binding.deactivateKeyDropoffCheckbox02.let { checkbox ->
                checkbox.isChecked = it.isCarLegallyParked.isChecked
                checkbox.isEnabled = it.isCarLegallyParked.isEnabled
            }
        }

        // This overrides the instructions visibility set above. For example, with
        // requiredPreLockChecks null and non-blank parkingInstructions, the checkboxes stay hidden
        // while the instructions text is shown.
        if (lockCarScreenState.parkingInstructions.isNullOrBlank()) {
            binding.deactivateKeyDropoffCheckbox02.text = getString(R.string.vehicle_handover_cta_park_car_legally)
            binding.deactivateKeyScreenParkingInstructions.visibility = View.GONE
        } else {
            binding.deactivateKeyDropoffCheckbox02.text = getString(R.string.vehicle_handover_cta_park_car_legally_instructions)
            binding.deactivateKeyScreenParkingInstructions.visibility = View.VISIBLE
            binding.deactivateKeyScreenParkingInstructions.text = lockCarScreenState.parkingInstructions
        }
    }

    /**
     * For each of the two messages, literal text wins over the resource id, and the resource is
     * looked up only when the text is null. For example, primary text null with resource text "A",
     * and secondary text "B", gives "A" and "B" on two lines.
     */
    private fun setQuickstartError(quickstartError: QuickstartErrorToDisplay?) {
        val errorMessage01 = quickstartError?.primaryMessage?.message  ?: quickstartError?.primaryMessage?.messageResourceId?.let { getString(it) }
        val errorMessage02 = quickstartError?.secondaryMessage?.message ?: quickstartError?.secondaryMessage?.messageResourceId?.let { getString(it) }

        binding.deactivateKeyScreenMsg03.text = when {
            errorMessage01 == null && errorMessage02 == null -> {
                null
            }
            errorMessage01 == null -> {
                errorMessage02 // Only show the second message
            }
            errorMessage02 != null -> {
                "$errorMessage01\n$errorMessage02" // Display both messages with a new line between them
            }
            else -> {
                errorMessage01 // Display only the first message if the second is null
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the spinner's layout space, so neighbouring views do not
     * move when it toggles.
     */
    private fun hidePrimaryButtonLoading() {
        binding.deactivateKeyPrimaryButtonLoading.visibility = View.INVISIBLE
    }

    private fun hideSecondaryButtonLoading() {
        binding.deactivateKeySecondaryButtonLoading.visibility = View.INVISIBLE
    }

    private fun setListeners() {
        binding.let {
            it.deactivateKeyDropoffCheckbox01.setOnCheckedChangeListener { view, isChecked ->
                onCheckboxStateChanged(view, isChecked)
            }

            it.deactivateKeyDropoffCheckbox02.setOnCheckedChangeListener { view, isChecked ->
                onCheckboxStateChanged(view, isChecked)
            }
        }
    }

    /**
     * Disables the button while loading so repeated taps cannot send duplicate requests. Nothing
     * here re-enables it; the next rendered state's button state does.
     */
    private fun showPrimaryButtonLoading() {
        binding.deactivateKeyPrimaryBtn.isEnabled = false
        binding.deactivateKeyPrimaryButtonLoading.visibility = View.VISIBLE
    }

    private fun showSecondaryButtonLoading() {
        binding.deactivateKeySecondaryBtn.isEnabled = false
        binding.deactivateKeySecondaryButtonLoading.visibility = View.VISIBLE
    }

    /**
     * Handlers are replaced on every render, so a button only ever performs the action of the
     * latest state. A null action clears the listener, which makes taps do nothing.
     */
    private fun updatePrimaryButtonAction(clickAction: LockCarScreenState.PrimaryButtonClickAction?) {
        when (clickAction) {
            LockCarScreenState.PrimaryButtonClickAction.NAVIGATE_TO_NEXT_SCREEN -> {
                binding.deactivateKeyPrimaryBtn.setOnClickListener {
                    onNextButtonClicked()
                }
            }

            LockCarScreenState.PrimaryButtonClickAction.LOCK_CAR -> {
                binding.deactivateKeyPrimaryBtn.setOnClickListener {
                    onLockCarClicked()
                }
            }

            LockCarScreenState.PrimaryButtonClickAction.RETRY_LOCK_CAR -> {
                binding.deactivateKeyPrimaryBtn.setOnClickListener {
                    onRetryLockingCarButtonClicked()
                }
            }

            // Only this primary action shows the spinner, because the drop-off retry waits on a
            // request before the next state arrives.
            LockCarScreenState.PrimaryButtonClickAction.RETRY_DROP_OFF -> {
                binding.deactivateKeyPrimaryBtn.setOnClickListener {
                    showPrimaryButtonLoading()
                    onRetryDropOffButtonClicked()
                }
            }

            LockCarScreenState.PrimaryButtonClickAction.LOCK_VIA_SMS -> {
                binding.deactivateKeyPrimaryBtn.setOnClickListener {
                    onLockViaSmsClick()
                }
            }

            null -> {
                binding.deactivateKeyPrimaryBtn.setOnClickListener(null)
            }
        }
    }

    /**
     * Both navigate actions show the secondary spinner before disconnecting; contacting support
     * does not, because it only opens a popup.
     */
    private fun updateSecondaryButtonAction(clickAction: LockCarScreenState.SecondaryButtonClickAction?) {
        when (clickAction) {
            LockCarScreenState.SecondaryButtonClickAction.NAVIGATE_TO_NEXT_SCREEN -> {
                binding.deactivateKeySecondaryBtn.setOnClickListener {
                    showSecondaryButtonLoading()
                    onNextButtonClicked()
                }
            }

            LockCarScreenState.SecondaryButtonClickAction.NAVIGATE_TO_NEXT_SCREEN_AFTER_LOCKING_ERROR -> {
                binding.deactivateKeySecondaryBtn.setOnClickListener {
                    showSecondaryButtonLoading()
                    onNextForErrorButtonClicked()
                }
            }

            LockCarScreenState.SecondaryButtonClickAction.CONTACT_MEMBER_SUPPORT -> {
                binding.deactivateKeySecondaryBtn.setOnClickListener {
                    onContactHelpButtonClicked()
                }
            }

            null -> {
                binding.deactivateKeySecondaryBtn.setOnClickListener(null)
            }
        }
    }

    /**
     * The tertiary button has no loading indicator, so none of its actions show a spinner or
     * disable the button.
     */
    private fun updateTertiaryButtonAction(clickAction: LockCarScreenState.TertiaryButtonClickAction?) {
        when (clickAction) {
            LockCarScreenState.TertiaryButtonClickAction.LOCK_VIA_SMS -> {
                binding.deactivateKeyTertiaryBtn.setOnClickListener {
                    onLockViaSmsClick()
                }
            }

            LockCarScreenState.TertiaryButtonClickAction.CONTACT_MEMBER_SUPPORT -> {
                binding.deactivateKeyTertiaryBtn.setOnClickListener {
                    onContactHelpButtonClicked()
                }
            }

            null -> {
                binding.deactivateKeyTertiaryBtn.setOnClickListener(null)
            }
        }
    }
}
