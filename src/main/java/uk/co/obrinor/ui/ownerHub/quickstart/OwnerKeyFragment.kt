/*
 * Shows lock, unlock and unlock-and-start controls for an owner's vehicle, backed by an
 * OwnersCarViewModel shared at activity scope. Each tap disables all three buttons and shows that
 * button's spinner before asking the view model to act. The outcome event restores the buttons and
 * may open a success or error popup. Booking state picks between the controls and an on-booking
 * message; if it is unknown, it is requested once vehicle details arrive. Observers are registered
 * before initial setup starts any request.
 */
package uk.co.obrinor.ui.ownerHub.quickstart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.NavOwnerVehicleInfoDirections
import uk.co.obrinor.databinding.FragmentOwnerKeyBinding
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel
import uk.co.obrinor.utilities.NavigationUtils

class OwnerKeyFragment: GeneralBaseFragment() {

    private lateinit var binding: FragmentOwnerKeyBinding
    /**
     * Scoped to the host activity, so vehicle and booking state loaded earlier by sibling screens
     * are reused here.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()

    private fun disableButtons() {
        binding.ownerKeyUnlockButton.isEnabled = false
        binding.ownerKeyLockButton.isEnabled = false
        binding.ownerKeyUnlockAndStartButton.isEnabled = false
    }

    private fun enableButtons() {
        binding.ownerKeyUnlockButton.isEnabled = true
        binding.ownerKeyLockButton.isEnabled = true
        binding.ownerKeyUnlockAndStartButton.isEnabled = true
    }

    @VisibleForTesting
    internal fun handleActionOutcomeEvent(event: Event<ActionOutcome>) {
        // A null content returns before touching buttons or navigating, so an outcome already
        // consumed is not shown twice when LiveData replays its last value.
        val action = event.contentIfNotHandled ?: return
        // Every outcome that gets past the guard hides all spinners and re-enables the buttons,
        // undoing whichever click handler ran.
        hideLoadingButtons()
        enableButtons()

        // Only the titled success and failures navigate; the other two success kinds just restore
        // the buttons.
        when (action) {
            is ActionOutcome.SuccessfulOutcomeWithMessageAndTitle -> navigateSafe(
                NavOwnerVehicleInfoDirections.goToActionSuccessfulPopup(
                    action.titleResId,
                    action.messageResId,
                    0
                )
            )
            is ActionOutcome.SuccessfulOutcomeWithNoMessage -> { }
            is ActionOutcome.SuccessfulOutcomeWithMessage -> { }
            is ActionOutcome.FailedOutcomeWithMessage -> {
                // Precedence is the literal message, then the string resource, then the fixed
                // fallback text.
                val outcomeMessage =
                    if (action.messageToDisplay.message != null) action.messageToDisplay.message
                    else if (action.messageToDisplay.messageResourceId != null) getString(
                        action.messageToDisplay.messageResourceId
                    )
                    else "Sorry, this action wasn't able to be completed"

                navigateSafe(
                    NavOwnerVehicleInfoDirections.goToErrorMessagePopup(
                        outcomeMessage
                    )
                )
            }
        }
    }

    @VisibleForTesting
    internal fun handleVehicleEvent(event: Event<OwnerVehicleModel>) {
        // The event content is not read. Booking state is requested only while it is still null,
        // so later vehicle updates don't repeat the request.
        if(viewModel.isCarOnBooking == null) viewModel.checkIfCarIsOutOnABookingForOwnerKey()
    }

    private fun hideLoadingButtons() {
        hideUnlockButtonLoading()
        hideLockButtonLoading()
        hideUnlockAndStartButtonLoading()
    }

    private fun hideLockButtonLoading() {
        binding.ownerKeyLockButtonLoading.visibility = View.INVISIBLE
    }

    private fun hideUnlockAndStartButtonLoading() {
        binding.ownerKeyUnlockAndStartButtonLoading.visibility = View.INVISIBLE
    }

    private fun hideUnlockButtonLoading() {
        binding.ownerKeyUnlockButtonLoading.visibility = View.INVISIBLE
    }

    private fun initialSetUpOfScreen() {
        // A cached booking state is applied at once, so the right layout shows before any new
        // result arrives.
        viewModel.isCarOnBooking?.let{ updateForIsCarOnBooking(it) }
        // Without vehicle details, those are loaded first and handleVehicleEvent follows up with
        // the booking check. Otherwise the booking check runs directly and refreshes even a cached
        // value.
        if(viewModel.vehicle == null) {
            viewModel.getOwnersVehicleDetails()
        } else {
            viewModel.checkIfCarIsOutOnABookingForOwnerKey()
        }
    }

    private fun onLockClick() {
        // All buttons stay disabled until handleActionOutcomeEvent re-enables them, so two actions
        // can't overlap.
        disableButtons()
        showLockButtonLoading()
        viewModel.onLockClick()
    }

    private fun onUnlockAndStartClick() {
        disableButtons()
        showUnlockAndStartButtonLoading()
        viewModel.onUnlockAndStartClick()
    }

    private fun onUnlockClick() {
        disableButtons()
        showUnlockButtonLoading()
        viewModel.onUnlockClick()
    }

    private fun setListeners() {
        binding.ownerKeyUnlockButton.setOnClickListener { onUnlockClick() }

        binding.ownerKeyLockButton.setOnClickListener { onLockClick() }

        binding.ownerKeyUnlockAndStartButton.setOnClickListener { onUnlockAndStartClick() }
    }

    private fun setupToolbar() {
        binding.ownerKeyBackButton.setOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun showLockButtonLoading() {
        binding.ownerKeyLockButtonLoading.visibility = View.VISIBLE
    }

    private fun showUnlockAndStartButtonLoading() {
        binding.ownerKeyUnlockAndStartButtonLoading.visibility = View.VISIBLE
    }

    private fun showUnlockButtonLoading() {
        binding.ownerKeyUnlockButtonLoading.visibility = View.VISIBLE
    }

    @VisibleForTesting
    internal fun updateForIsCarOnBooking(isCarOnBooking: Boolean) {
        // The control group and the on-booking message are never visible together.
        if(isCarOnBooking) {
            binding.ownerKeyOffBookingGroup.visibility = View.GONE
            binding.ownerKeyCarOnBookingMessage.visibility = View.VISIBLE
        } else {
            binding.ownerKeyOffBookingGroup.visibility = View.VISIBLE
            binding.ownerKeyCarOnBookingMessage.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transition rules are set in onCreate, before the view exists.
        with(NavigationUtils) { addTransitionRulesForFadeThroughToDestinationFragment() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root. The
        // binding is replaced on every view creation.
        binding = FragmentOwnerKeyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observers to viewLifecycleOwner stops callbacks once the view is destroyed,
        // when the binding no longer matches a live view.
        viewModel.vehicleLiveData.observe(viewLifecycleOwner, ::handleVehicleEvent)
        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner, ::handleActionOutcomeEvent)
        viewModel.isCarOnBookingLiveData.observe(viewLifecycleOwner, ::updateForIsCarOnBooking)
        initialSetUpOfScreen()
        setupToolbar()
        setListeners()
    }
}
