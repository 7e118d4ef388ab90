/*
 * Runs the key-activation step of the vehicle handover by turning state events from the shared
 * view model into screen updates. On view creation it observes the unlock-screen state, asks the
 * view model to set the screen up and, unless the car is already unlocked, checks the Bluetooth
 * and location permissions before connecting for pickup. Each state redraws the title, key icon,
 * messages, error text and three buttons, and rebinds the primary button to the action the state
 * names. Taps call back into the view model, which replies with new states through the same
 * LiveData.
 */
package uk.co.obrinor.ui.vehicleHandover

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.LottieDrawable
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentActivateKeyBinding
import uk.co.obrinor.models.helpers.QuickstartErrorToDisplay
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.ButtonState

class ActivateKeyFragment : GeneralBaseFragment() {
    /**
     * Scoped to the host activity, so this fragment and the activity's other screens share one
     * view model and its state.
     */
    private val viewModel: VehicleHandoverViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentActivateKeyBinding

    /**
     * Registered as a property initializer because the launcher has to be registered before the
     * fragment reaches STARTED. An empty result map counts as permissions not given, so the screen
     * does not connect.
     */
    private val requestPermissionForPickupLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()){ isGranted ->
            // check if permissions are all granted...
            if (isGranted.isNotEmpty() && isGranted.all { it.value }) {
                viewModel.connectToQuickstartForPickup()
            } else {
                viewModel.onPermissionsNotGiven()
            }
        }

    /**
     * Does nothing when the fragment has no activity. If every needed permission is held it
     * connects straight away; otherwise the launcher asks for them and its callback decides
     * whether to connect.
     */
    private fun checkForPermissions() {
        activity?.let {
            val permissionsGranted: Boolean
            // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions only from Android 12
            // (API S) on, so older versions check fine location alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionsGranted = (it.checkSelfPermission(ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                        && (it.checkSelfPermission(BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
                        && (it.checkSelfPermission(BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED)
            } else {
                permissionsGranted = (it.checkSelfPermission(ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            }
            if (permissionsGranted) {
                viewModel.connectToQuickstartForPickup()
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // The request asks for the same set that was just checked, so a full grant
                    // matches the connect condition in the launcher callback.
                    requestPermissionForPickupLauncher.launch(
                        arrayOf(
                            ACCESS_FINE_LOCATION,
                            BLUETOOTH_CONNECT,
                            BLUETOOTH_SCAN
                        )
                    )
                } else {
                    requestPermissionForPickupLauncher.launch(
                        arrayOf(
                            ACCESS_FINE_LOCATION,
                        )
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentActivateKeyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe data
        viewModel.unlockScreenStateLiveData.observe(viewLifecycleOwner) {handleScreenStateEvent(it) }
        // Update and show current details
        viewModel.setupUnlockCarScreen()

        setListeners()
        // Once the view model reports the car unlocked, a recreated view skips the permission
        // check and does not reconnect for pickup.
        if (!viewModel.isUnlocked) checkForPermissions()
    }

    private fun onNextButtonClicked() {
        viewModel.onFinishUnlockCarScreen()
    }

    private fun onRetryConnectionClicked() {
        viewModel.retryConnectionForPickup()
    }

    private fun onRetryPickup() {
        viewModel.markBookingAsPickedUp()
    }

    /**
     * A state is applied only when getContentIfNotHandled returns content; a null result leaves
     * the screen as it is.
     */
    fun handleScreenStateEvent(event: Event<UnlockCarScreenState>) {
        event.getContentIfNotHandled()?.let {
            setUnlockScreenState(it)
        }
    }

    private fun onContactHelpButtonClicked() {
        // The host activity must implement VehicleHandoverActivityContract, or this cast throws
        // ClassCastException.
        val contract = activity as VehicleHandoverActivityContract
        contract.showCustomerServicePopup()
    }

    /**
     * Pairs with onResume, so the Bluetooth listener is registered only while this fragment is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        val contract = activity as VehicleHandoverActivityContract
        contract.unregisterBluetoothListener()
    }

    override fun onResume() {
        super.onResume()
        val contract = activity as VehicleHandoverActivityContract
        contract.registerBluetoothListener()
    }

    private fun onUnlockCarClicked() {
        viewModel.onUnlockCarClick( false)
    }

    private fun onRetryUnlockCarAfterSuccessfulUnlock() {
        // The retry path passes true where a first unlock passes false; the tertiary button also
        // passes true.
        viewModel.onUnlockCarClick( isRetryAfterSuccess = true)
    }

    private fun onRetryUnlockAfterErrorButtonClicked() {
        viewModel.retryUnlockAfterError()
    }

    private fun setListeners() {
        binding.apply {
            activateKeySecondaryBtn.setOnClickListener {
                onContactHelpButtonClicked()
            }
            activateKeyTertiaryBtn.setOnClickListener {
                viewModel.onUnlockCarClick(true)
            }
        }
    }


    /**
     * Every state ends by hiding the primary spinner, so a loading indicator shown for a pickup
     * retry stays up only until the next state arrives.
     */
    private fun setUnlockScreenState(data: UnlockCarScreenState) = binding.apply {
        activateKeyScreenTitle.text = getString(data.titleResId)
        setKeyIconState(data.keyIconState)

        setMessageText(activateKeyScreenMsg01, data.message01)
        setMessageText(activateKeyScreenMsg02, data.message02)
        setQuickstartError(data.quickstartError)

        // set button states
        ButtonState.updateButtonState(activateKeyPrimaryBtn, data.primaryButtonState, resources)
        ButtonState.updateButtonState(activateKeySecondaryBtn, data.secondaryButtonState, resources)
        ButtonState.updateButtonState(activateKeyTertiaryBtn, data.tertiaryButtonState, resources)
        updatePrimaryButtonAction(data.primaryButtonAction)
        hidePrimaryButtonLoading()

    }

    private fun showPrimaryButtonLoading() {
        binding.apply {
            activateKeyPrimaryButtonLoading.visibility = View.VISIBLE
        }
    }

    private fun hidePrimaryButtonLoading() {
        binding.apply {
            activateKeyPrimaryButtonLoading.visibility = View.INVISIBLE
        }
    }

    /**
     * The when covers every enum value plus null, which removes the listener so a tap cannot run
     * an action left from an earlier state.
     */
    private fun updatePrimaryButtonAction(action: UnlockCarScreenState.PrimaryButtonClickAction?) = when (action) {
        UnlockCarScreenState.PrimaryButtonClickAction.NAVIGATE_TO_NEXT_SCREEN -> binding.activateKeyPrimaryBtn.setOnClickListener{onNextButtonClicked()}
        UnlockCarScreenState.PrimaryButtonClickAction.RETRY_CONNECTION -> binding.activateKeyPrimaryBtn.setOnClickListener{onRetryConnectionClicked()}
        UnlockCarScreenState.PrimaryButtonClickAction.UNLOCK_CAR -> binding.activateKeyPrimaryBtn.setOnClickListener{onUnlockCarClicked()}
        UnlockCarScreenState.PrimaryButtonClickAction.RETRY_UNLOCK_CAR_AFTER_SUCCESSFUL_UNLOCK -> binding.activateKeyPrimaryBtn.setOnClickListener{onRetryUnlockCarAfterSuccessfulUnlock()}
        UnlockCarScreenState.PrimaryButtonClickAction.RETRY_UNLOCK_CAR_AFTER_ERROR -> binding.activateKeyPrimaryBtn.setOnClickListener{onRetryUnlockAfterErrorButtonClicked()}
        // The spinner shows at once on tap and is hidden again by setUnlockScreenState when the
        // view model answers with a new state.
        UnlockCarScreenState.PrimaryButtonClickAction.RETRY_PICK_UP -> binding.activateKeyPrimaryBtn.setOnClickListener{
            showPrimaryButtonLoading()
            onRetryPickup()
        }
        null -> binding.activateKeyPrimaryBtn.setOnClickListener(null)
    }


    /**
     * The waiting states, AWAITING_CONNECTION and UNLOCKING, loop the Lottie animation
     * indefinitely. The other states set repeatCount to 0 instead of stopping it, so a running
     * animation ends after its current pass.
     */
    private fun setKeyIconState(keyIconState: UnlockCarScreenState.KeyIconState) = binding.apply {
        when (keyIconState) {
            UnlockCarScreenState.KeyIconState.AWAITING_CONNECTION -> {
                activateKeyIconBackground.visibility = View.GONE
                activateKeyIcon.visibility = View.VISIBLE
                activateKeyIcon.setImageResource(R.drawable.unlock_key_icon)
                activateKeyAnimation.apply {
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
            }

            // The key icon sits on top of the shown background here, while the fail and success
            // states hide the key and show only the result icon.
            UnlockCarScreenState.KeyIconState.READY_TO_UNLOCK -> {
                activateKeyIconBackground.setImageResource(R.drawable.unlock_key_icon_background)
                activateKeyIconBackground.visibility = View.VISIBLE
                activateKeyIcon.visibility = View.VISIBLE
                activateKeyIcon.setImageResource(R.drawable.unlock_key_icon)
                activateKeyAnimation.repeatCount = 0

            }

            UnlockCarScreenState.KeyIconState.UNLOCKING -> {
                activateKeyIconBackground.visibility = View.GONE
                activateKeyIcon.visibility = View.VISIBLE
                activateKeyIcon.setImageResource(R.drawable.unlock_key_icon)
                activateKeyAnimation.apply {
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
            }

            UnlockCarScreenState.KeyIconState.UNLOCK_FAIL -> {
                activateKeyIconBackground.setImageResource(R.drawable.unlock_error_icon)
                activateKeyIconBackground.visibility = View.VISIBLE
                activateKeyIcon.visibility = View.GONE
                activateKeyAnimation.repeatCount = 0
            }

            UnlockCarScreenState.KeyIconState.UNLOCK_SUCCESS -> {
                activateKeyIconBackground.setImageResource(R.drawable.unlock_success_icon)
                activateKeyIconBackground.visibility = View.VISIBLE
                activateKeyIcon.visibility = View.GONE
                activateKeyAnimation.repeatCount = 0
            }
        }
    }

    /**
     * Non-empty text is parsed as HTML, so markup in the string is rendered as styling. Null or
     * empty text clears the view so a message from the previous state does not linger.
     */
    private fun setMessageText(view: TextView, textData: TextToDisplay?) {
        val text = TextToDisplay.getStringFromTextToDisplay(textData, resources)
        if (!text.isNullOrEmpty()) {
            view.text = Html.fromHtml(text)
        } else {
            view.text = null
        }
    }

    /**
     * For each message a literal string wins over its resource id. If both messages exist they are
     * joined by a newline, so "A" and "B" give "A\nB"; if only the secondary exists it is shown
     * alone. Null error data, or two empty messages, clears the error line.
     */
    private fun setQuickstartError(errorData: QuickstartErrorToDisplay?) {
        val primMsgString = errorData?.primaryMessage?.message
            ?: errorData?.primaryMessage?.messageResourceId?.let { getString(it) }
        val secMsgString = errorData?.secondaryMessage?.message
            ?: errorData?.secondaryMessage?.messageResourceId?.let { getString(it) }
        val errorMsg =  when {
            primMsgString == null && secMsgString == null -> { null }
            primMsgString == null -> { secMsgString }
            secMsgString == null -> { primMsgString }
            else -> "${primMsgString}\n${secMsgString}"
        }
        // A null errorMsg sets the text to null, which blanks the line rather than keeping an
        // older error.
        binding.activateKeyScreenMsg03.text = errorMsg
    }
}
