/*
 * Hosts one listing-editing screen as a child fragment and owns the shared save button beneath it.
 * The innerScreen navigation argument picks both the child fragment and the toolbar title. A tap
 * shows a spinner and sends the click to the activity-scoped OwnersCarViewModel. The view model
 * replies through two event streams: one sets whether the button is enabled, and one delivers the
 * action outcome, which clears the spinner and then navigates back or opens an error popup.
 */
package uk.co.obrinor.ui.ownerHub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import uk.co.obrinor.NavOwnerVehicleInfoDirections
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListingOuterSaveButtonBinding
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.ownerHub.listing.OwnerCarFeaturesFragment
import uk.co.obrinor.ui.ownerHub.listing.OwnerVehicleDescriptionFragment
import uk.co.obrinor.ui.ownerHub.listing.OwnerVehicleListingContainerFragment
import uk.co.obrinor.ui.ownerHub.location.OwnerCarAddNewLocationFragment
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.Popups

class OuterSaveButtonFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentListingOuterSaveButtonBinding
    private val args : OuterSaveButtonFragmentArgs by navArgs()
    /**
     * Being activity-scoped, this view model is the same instance the child fragments use, so
     * their edits and this button meet in one place.
     */
    private val viewModel : OwnersCarViewModel by activityViewModels()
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
        binding = FragmentListingOuterSaveButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The title is set again on each resume, so it is reapplied whenever this screen returns
        // to the foreground.
        setTitleToToolbar(args.innerScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleToToolbar(args.innerScreen)
        setInnerFragment(args.innerScreen)
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and cannot touch a stale binding.
        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner, ::handleActionOutcomeEvent)
        viewModel.primaryButtonEnabledStateEventLiveData.observe(viewLifecycleOwner, ::handleSaveButtonStateEvent)
        setListeners()
    }

    private fun handleSaveButtonStateEvent(event: Event<Boolean>) {
        val buttonEnabledState = event.contentIfNotHandled
        // A null value from contentIfNotHandled is skipped, which leaves the button's enabled
        // state unchanged.
        buttonEnabledState?.let { isItEnabled ->
            binding.listingOuterSaveButton.isEnabled = isItEnabled
        }
    }

    private fun handleActionOutcomeEvent(event: Event<ActionOutcome>){
        val actionOutcome = event.contentIfNotHandled
        actionOutcome?.let { action ->
            hideLoadingOnButton()
            when(action){
                is ActionOutcome.SuccessfulOutcome -> {
                    // The with-message variant is checked inside the success branch, so it shows a
                    // short toast and then takes the same back navigation.
                    if(action is ActionOutcome.SuccessfulOutcomeWithMessage){
                        Popups.showToastMessage(activity, getString(action.messageResId), "SHORT")
                    }
                    navigateSafe(R.id.goBackFromAddingLocation)
                }
                is ActionOutcome.FailedOutcomeWithMessage -> {
                    val messageToDisplay = action.messageToDisplay
                    // The error text falls back in order: the raw message, then the string
                    // resource, then fixed text. For example, a null message with a resource id
                    // set displays getString of that id.
                    val errorMessage = messageToDisplay.message?.let {
                        it
                    }?: messageToDisplay.messageResourceId?.let {
                        getString(it)
                    }?:"Sorry, this action wasn't able to be completed"
                       navigateSafe(NavOwnerVehicleInfoDirections.goToErrorMessagePopup(errorMessage))
                }
            }

        }
    }

    private fun setListeners(){
        binding.listingOuterSaveButton.setOnClickListener {
            // The button is disabled before the view model is called, so repeated taps cannot fire
            // again until an outcome event re-enables it.
            showLoadingOnButton()
            viewModel.onPrimaryButtonClick()
        }
    }

    private fun hideLoadingOnButton(){
        with(binding.listingOuterSaveButton){
            isEnabled = true
            setIconResource(R.drawable.ic_check)
        }
        // INVISIBLE rather than GONE keeps the spinner's space in the layout, so the button does
        // not shift.
        binding.listingOuterSaveButtonLoading.visibility = View.INVISIBLE
    }
    private fun showLoadingOnButton(){
        with(binding.listingOuterSaveButton){
            isEnabled = false
            icon = null
        }
        binding.listingOuterSaveButtonLoading.visibility = View.VISIBLE
    }
    private fun setInnerFragment(innerDestination : Int){
        // Index 2 has no case of its own, so 2 and any other unlisted value fall back to the
        // vehicle description screen. setTitleToToolbar uses the same mapping.
        val innerFragment = when(innerDestination){
            0 -> OwnerVehicleDescriptionFragment()
            1 -> OwnerCarFeaturesFragment()
            3 -> OwnerCarAddNewLocationFragment()
            else -> OwnerVehicleDescriptionFragment()
        }

        // The transaction replaces whatever child fragment is in fragmentContainerView2, so
        // running it again on view recreation still leaves a single child.
        var ft= childFragmentManager.beginTransaction()
        ft.replace(R.id.fragmentContainerView2, innerFragment)
        ft.commit()
    }

    private fun setTitleToToolbar(destinationTitle : Int){
        val titleId = when(destinationTitle){
            0 -> R.string.title_vehicle_listing
            1 -> R.string.title_car_features
            3 -> R.string.label_add_new_location
            else -> R.string.title_vehicle_listing
        }
        // The title goes to the grandparent only when it is an
        // OwnerVehicleListingContainerFragment. Otherwise the safe cast yields null and no title
        // is set.
        val fragmentParent = this.parentFragment?.parentFragment  as? OwnerVehicleListingContainerFragment
        fragmentParent?.updateToolbarTitle(getString(titleId))
    }

}
