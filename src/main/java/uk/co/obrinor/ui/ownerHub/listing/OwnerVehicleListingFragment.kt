/*
 * Shows an owner's vehicle listing as a checklist of sections, plus either a progress bar or a
 * publish switch depending on the listing's status. It shares an activity-scoped
 * OwnersCarViewModel with its host. When the view is created, it subscribes to screen-state and
 * action-outcome LiveData, wires the section buttons to navigation, and then asks the view model
 * for the vehicle's details. Each screen state redraws the tick icons, the progress bar or text,
 * and the switch. Publish and unpublish results come back as one-shot events and are shown through
 * the host activity.
 */
package uk.co.obrinor.ui.ownerHub.listing

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import kotlin.math.roundToInt
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOwnerHubListingBinding
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.ListingStatus
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel
import uk.co.obrinor.ui.ownerHub.OwnersVehicleInfoActivity
import uk.co.obrinor.utilities.NavigationUtils

class OwnerVehicleListingFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentOwnerHubListingBinding
    /**
     * Scoped to the host activity, so this fragment and any other fragment in the same activity
     * read and write the same listing state.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(NavigationUtils) { addTransitionRulesForZTransformToStartFragment() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding is replaced on every view creation, so it must not be touched before
        // onCreateView runs.
        binding = FragmentOwnerHubListingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again with the new view.
        setupObservers()
        setListeners()

        // Requested on every view creation, so coming back to this screen from an edit screen
        // reloads the details and the ticks.
        viewModel.getOwnersVehicleDetails()
    }

    private fun setupObservers() {
        viewModel.listingScreenStateLiveData.observe(viewLifecycleOwner) {
            updateForListingScreenState(it)
        }

        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner) {
            handlePublishStatusChangeActionOutcome(it)
        }
    }

    internal fun handlePublishStatusChangeActionOutcome(event: Event<out ActionOutcome>) {
        // A null from contentIfNotHandled skips the whole handler, so an event this call gets no
        // content from shows no toast or popup.
        event.contentIfNotHandled?.let { outcome ->
            when (outcome) {
                is ActionOutcome.SuccessfulOutcome -> {
                    val statusUpdate = getString(R.string.car_listing_status_updated)

                    // If the host is not an OwnersVehicleInfoActivity, the safe cast yields null
                    // and the message is dropped without an error.
                    val activity = activity as? OwnersVehicleInfoActivity
                    activity?.showToastMessage(statusUpdate)
                }

                is ActionOutcome.FailedOutcomeWithMessage -> {
                    val activity = activity as? OwnersVehicleInfoActivity
                    activity?.showErrorPopupToDisplay(
                        PopupToDisplay(
                            primaryMessage = outcome.messageToDisplay
                        )
                    )
                }

                else -> {
                    // Other outcome types are ignored
                }
            }
        }
    }

    private fun setListeners() {
        binding.ownerHubListingDailyPriceButton.setOnClickListener {
            onDailyPriceClick()
        }

        binding.ownerHubListingMileageAllowanceButton.setOnClickListener {
            onMileageAllowanceClick()
        }

        binding.ownerHubListingDescriptionButton.setOnClickListener {
            onDescriptionClick()
        }

        binding.ownerHubListingPhotosButton.setOnClickListener {
            onPhotosClick()
        }

        binding.ownerHubListingFeaturesButton.setOnClickListener {
            onFeaturesClick()
        }

        binding.ownerHubListingVehicleInstructionsButton.setOnClickListener {
            onVehicleInstructionsClick()
        }

        binding.ownerHubListingLocationButton.setOnClickListener {
            onLocationClick()
        }

        binding.ownerHubListingDeleteButton.setOnClickListener {
            onDeleteClick()
        }
    }

    /**
     * Only six sections get a status icon; the vehicle instructions button has none.
     */
    internal fun updateForListingScreenState(screenState: ListingScreenState) {

        updateStatusOfItem(binding.ownerHubListingDailyPriceStatus, screenState.isDailyPriceComplete)
        updateStatusOfItem(binding.ownerHubListingMileageAllowanceStatus, screenState.isMileageAllowanceComplete)
        updateStatusOfItem(binding.ownerHubListingDescriptionStatus, screenState.isDescriptionComplete)
        updateStatusOfItem(binding.ownerHubListingPhotosStatus, screenState.isPhotosComplete)
        updateStatusOfItem(binding.ownerHubListingFeaturesStatus, screenState.isFeaturesComplete)
        updateStatusOfItem(binding.ownerHubListingLocationStatus, screenState.isLocationComplete)

        // Handle the status of the listing to show the progress or the published status
        when (val listingStatus = screenState.listingStatus) {
            is ListingStatus.StepsToComplete -> {
                // When there are zero total steps the bar is drawn full to avoid dividing by zero;
                // for example, 3 of 6 steps gives 0.5.
                val progress = if (listingStatus.totalSteps == 0) 1.0f
                else listingStatus.stepsCompleted.toFloat() / listingStatus.totalSteps.toFloat()

                updateProgressBar(progress)

                updateProgressText(listingStatus.stepsCompleted, listingStatus.totalSteps)

                updateViewVisibility(binding.ownerHubListingProgressGroup, true)
                updateViewVisibility(binding.ownerHubListingPublishedStatusGroup, false)
            }

            ListingStatus.WaitingForApproval -> {

                // The approval text replaces the step count, and the bar is forced full.
                binding.ownerHubListingProgressText.text = getString(R.string.almost_there_awaiting_approval)

                updateProgressBar(1.0f)

                updateViewVisibility(binding.ownerHubListingProgressGroup, true)
                updateViewVisibility(binding.ownerHubListingPublishedStatusGroup, false)
            }

            is ListingStatus.Approved -> {

                // The switch and its label are shown, and the progress bar and text are hidden.
                updateViewVisibility(binding.ownerHubListingProgressGroup, false)
                updateViewVisibility(binding.ownerHubListingPublishedStatusGroup, true)

                // The switch is checked only when the status equals ListingStatus.Published; any
                // other Approved value shows it unchecked.
                val published = screenState.listingStatus == ListingStatus.Published
                updatePublishedStatus(published)
            }

            else -> {
                // Hide both the progress and the published status views
                updateViewVisibility(binding.ownerHubListingProgressGroup, false)
                updateViewVisibility(binding.ownerHubListingPublishedStatusGroup, false)
            }
        }

    }

    private fun updateProgressBar(progress: Float) {
        // The width is based on the whole screen, not on the bar's parent layout.
        val viewWidth: Int = resources.displayMetrics.widthPixels

        // Convert the padding from dp to pixels
        val padding = 40f
        // The 40dp margin becomes pixels at the device density; at a density of 2.625 it is 105px.
        val paddingInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            padding,
            resources.displayMetrics
        )

        // For example, a 1080px screen with 105px taken off and a progress of 0.5 gives 975 × 0.5
        // = 487.5, which rounds to 488px.
        val fillValue = ((viewWidth - paddingInPx) * progress).roundToInt()

        // A progress of zero gives 0, which is outside the range, so the bar keeps whatever width
        // it already had.
        if (fillValue in 1..viewWidth) {
            val layoutParams = binding.ownerHubListingProgress.layoutParams

            layoutParams?.width = fillValue
            // The params are assigned back to the view so that the new width triggers a layout
            // pass.
            binding.ownerHubListingProgress.layoutParams = layoutParams
        }
    }

    private fun updateProgressText(completedSteps: Int, totalSteps: Int) {
        val completedText =
            requireContext().getString(R.string.car_listing_steps_completed, completedSteps, totalSteps)

        binding.ownerHubListingProgressText.text = completedText
    }

    private fun updatePublishedStatus(isPublished: Boolean) {
        // The listener is detached first so that setting isChecked below does not fire publishCar
        // or unpublishCar.
        removeSwitchListener()
        binding.ownerHubListingPublishedStatusSwitch.apply {
            // This re-enables the switch after addSwitchListener disabled it during a publish
            // request, once a new Approved state arrives.
            isEnabled = true
            isChecked = isPublished
        }

        val publishedText =
            if (isPublished) requireContext().getString(R.string.car_is_published)
            else requireContext().getString(R.string.car_is_not_published)

        binding.ownerHubListingPublishedStatus.text = publishedText
        addSwitchListener()
    }

    private fun addSwitchListener() {
        // This only runs on user toggles, because updatePublishedStatus removes the listener while
        // it sets the state in code.
        binding.ownerHubListingPublishedStatusSwitch.setOnCheckedChangeListener { _, isChecked ->
            // Disable switch while the current state is being updated
            binding.ownerHubListingPublishedStatusSwitch.isEnabled = false
            // The switch stays disabled until a later Approved state calls updatePublishedStatus
            // again.
            if (isChecked) viewModel.publishCar()
            else viewModel.unpublishCar()
        }
    }

    private fun removeSwitchListener() {
        binding.ownerHubListingPublishedStatusSwitch.setOnCheckedChangeListener(null)
    }

    private fun updateViewVisibility(view: View, makeVisible: Boolean) {
        // GONE also removes the view from layout, so the groups around it close up rather than
        // leaving a blank space.
        view.visibility = if (makeVisible) View.VISIBLE else View.GONE
    }

    private fun updateStatusOfItem(view: ImageView, isComplete: Boolean) {
        // A complete section shows a tick, and an incomplete one shows a plus.
        val drawableRes =
            if (isComplete) R.drawable.ic_round_tick
            else R.drawable.icon_plus_black

        view.setImageResource(drawableRes)
    }

    private fun onDailyPriceClick() {
        navigateSafe(R.id.open_daily_price_fragment)
    }

    private fun onMileageAllowanceClick() {
        navigateSafe(R.id.open_mileage_allowance_fragment)
    }

    private fun onDescriptionClick() {
        // The description and features buttons use the same navigation action, with argument 0
        // here and 1 for features.
        val direction =
            OwnerVehicleListingFragmentDirections
                .actionNavigationVehicleListingToOuterSaveButton(0)
        navigateSafe(direction)
    }

    private fun onPhotosClick() {
        navigateSafe(R.id.open_your_pictures_fragment)
    }

    private fun onFeaturesClick() {
        val direction = OwnerVehicleListingFragmentDirections
            .actionNavigationVehicleListingToOuterSaveButton(1)
        navigateSafe(direction)
    }

    private fun onVehicleInstructionsClick() {
        navigateSafe(R.id.open_listing_instructions_fragment)
    }

    private fun onLocationClick() {
        navigateSafe(R.id.open_location_fragment)
    }

    private fun onDeleteClick() {
        navigateSafe(R.id.open_delete_car_fragment)
    }
}
