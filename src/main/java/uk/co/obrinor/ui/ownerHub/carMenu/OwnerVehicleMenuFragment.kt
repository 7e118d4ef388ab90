/*
 * Shows the owner's menu for one vehicle and routes each menu row to its navigation action. Screen
 * data comes from an activity-scoped OwnersCarViewModel: each onResume asks it to reload the
 * vehicle details, and the carMenuScreenStateLiveData observer then redraws the plate, image,
 * instant book, quickstart and listing sections. The listing, availability and back rows get fixed
 * click listeners once. The instant book and quickstart rows get their click target swapped on
 * every state update. The binding must be inflated in onCreateView before the observer or the
 * listeners touch it.
 */
package uk.co.obrinor.ui.ownerHub.carMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOwnerVehicleMenuBinding
import uk.co.obrinor.models.helpers.ListingStatus
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel
import uk.co.obrinor.utilities.NavigationUtils

class OwnerVehicleMenuFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentOwnerVehicleMenuBinding
    /**
     * Scoped to the activity, so sibling owner screens reached from this menu share the same view
     * model instance and state.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()

    private fun onAvailabilityClick() {
        navigateSafe(R.id.action_ownerVehicleMenuFragment_to_ownerAvailabilityInformationFragment)
    }

    private fun onChangeInstantBookClick() {
        navigateSafe(R.id.action_ownerVehicleMenuFragment_to_changeInstantBookPermissionBottomSheetFragment)
    }

    private fun onInstantBookSetupClick() {
        navigateSafe(R.id.action_ownerVehicleMenuFragment_to_ownerInstantBookInstructionsFragment)
    }

    private fun onListingClick() {
        navigateSafe(R.id.action_ownerVehicleMenuFragment_to_ownerCarSetupMenuFragment)
    }

    private fun onQuickstartOwnersActionsClick() {
        navigateSafe(R.id.action_ownerVehicleMenuFragment_to_ownerQuickstartActionFragment)
    }

    private fun onSetUpQuickstartClick() {
        navigateSafe(R.id.action_ownerVehicleMenuFragment_to_ownerQuickstartInstructionsFragment)
    }

    private fun onShowInstantBookRequestedClick() {
        navigateSafe(R.id.action_ownerVehicleMenuFragment_to_changeInstantBookPermissionInReviewFragment)
    }

    /**
     * A null URL clears the image view, so a picture from an earlier state is not left showing.
     */
    private fun setCarImage(carImageUrl: String?) {
        carImageUrl?.let {
            Glide.with(this)
                .load(it)
                .dontAnimate()
                .into(binding.ownersVehicleMenuCarImage)
        } ?: run {
            binding.ownersVehicleMenuCarImage.setImageDrawable(null)
        }
    }

    /**
     * Runs on every state emission and replaces the row's click listener each time. For example, a
     * move from REQUESTED to CONFIRMED repoints the same row from the in-review screen to the
     * change-permission sheet.
     */
    private fun setInstantBookPermissionStatus(carMenuScreenState: OwnerCarMenuScreenState) {
        val visibility: Int
        when(carMenuScreenState.instantBookPermissionStatus) {
            OwnerVehicleModel.InstantBookPermissionStatus.NOT_REQUESTED -> {
                visibility = View.VISIBLE
                binding.ownersVehicleMenuInstantBookBackground.setOnClickListener { onInstantBookSetupClick() }
            }
            OwnerVehicleModel.InstantBookPermissionStatus.CONFIRMED -> {
                visibility = View.VISIBLE
                binding.ownersVehicleMenuInstantBookBackground.setOnClickListener { onChangeInstantBookClick() }
            }
            OwnerVehicleModel.InstantBookPermissionStatus.REQUESTED -> {
                visibility = View.VISIBLE
                binding.ownersVehicleMenuInstantBookBackground.setOnClickListener { onShowInstantBookRequestedClick() }
            }
            // A null status is treated like DISABLED, so the whole instant book group is hidden
            // rather than showing a row with a stale listener.
            OwnerVehicleModel.InstantBookPermissionStatus.DISABLED, null -> { visibility = View.GONE }
        }
        binding.ownersVehicleMenuInstantBookGroup.visibility = visibility
    }

    /**
     * Only rows whose destination does not depend on screen state are wired here. The instant book
     * and quickstart rows are wired from the state observer instead.
     */
    private fun setListeners() {
        binding.apply {
            ownersVehicleMenuListingBackground.setOnClickListener { onListingClick() }
            ownersVehicleMenuAvailabilityBackground.setOnClickListener { onAvailabilityClick() }
            // Going through the dispatcher lets any registered back callbacks run, rather than
            // popping the stack directly.
            ownersVehicleMenuBackArrow.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
    }

    /**
     * Only the StepsToComplete listing status shows the red dot and NA2. Every other status shows
     * NA1 with the dot hidden.
     */
    private fun setListingStatus(carMenuScreenState: OwnerCarMenuScreenState) {
        binding.apply {
            if (carMenuScreenState.listingStatus is ListingStatus.StepsToComplete) {
                ownersVehicleMenuListingSubtitle.text = getString(R.string.NA2)
                ownersVehicleMenuListingRedDot.visibility = View.VISIBLE
            } else {
                ownersVehicleMenuListingSubtitle.text = getString(R.string.NA1)
                ownersVehicleMenuListingRedDot.visibility = View.GONE
            }
        }
    }

    /**
     * Called with each LiveData value, so every section is fully rewritten from the latest state
     * and none depends on earlier values.
     */
    private fun setOwnerCarMenuScreenState(carMenuScreenState: OwnerCarMenuScreenState) {
        binding.ownersVehicleMenuLicenceNumber.setText(carMenuScreenState.licencePlateNumber)
        setCarImage(carMenuScreenState.carImageUrl)
        setInstantBookPermissionStatus(carMenuScreenState)
        setQuickstartState(carMenuScreenState)
        setListingStatus(carMenuScreenState)
    }

    /**
     * The quickstart row always stays visible. Both installation states share the NA6 subtitle and
     * the instructions destination, and only OWNER_KEY_ACTIONS leads to the owner actions screen.
     */
    private fun setQuickstartState(carMenuScreenState: OwnerCarMenuScreenState) {
        binding.apply {
            when(carMenuScreenState.quickstartButtonState) {
                OwnerCarMenuScreenState.QuickstartButtonState.OWNER_KEY_ACTIONS -> {
                    ownersVehicleMenuQuickstartSubtitle.text = getString(R.string.NA3)
                    ownersVehicleMenuQuickstartBackground.setOnClickListener { onQuickstartOwnersActionsClick() }
                }

                OwnerCarMenuScreenState.QuickstartButtonState.QUICKSTART_INSTALLATION_INFORMATION,
                OwnerCarMenuScreenState.QuickstartButtonState.QUICKSTART_INSTALLATION_REQUESTED -> {
                    ownersVehicleMenuQuickstartSubtitle.text = getString(R.string.NA6)
                    ownersVehicleMenuQuickstartBackground.setOnClickListener { onSetUpQuickstartClick() }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the transition rules are in place before this fragment's view
        // is created or navigated away from.
        with(NavigationUtils) { addTransitionRulesForFadeThroughToStartFragment() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Passing false lets the fragment manager attach the root itself. The binding is
        // reassigned each time the view is recreated.
        binding = FragmentOwnerVehicleMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means returning from any sub-screen refreshes the menu. The
        // result arrives through the LiveData observed in onViewCreated.
        viewModel.getOwnersVehicleDetails()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed and
        // never writes to an old binding.
        viewModel.carMenuScreenStateLiveData.observe(viewLifecycleOwner) { setOwnerCarMenuScreenState(it) }
        setListeners()
    }
}
