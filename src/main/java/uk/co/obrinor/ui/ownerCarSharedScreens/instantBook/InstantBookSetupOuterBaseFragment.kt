/*
 * Abstract host screen for instant book setup that owns a nested NavHostFragment and one primary
 * button whose label, enabled state and click action follow the current nested destination.
 * onViewCreated wires the back button, then the NavController, then the click listener. On the
 * initial page the button navigates to the requirements page. There it shows a loading spinner and
 * calls the subclass's requestInstantBookUpdatePermission. The subclass passes the resulting Event
 * back to handleIbUpdatedActionOutcome, which clears the spinner and shows a success or error
 * popup through the other abstract methods.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens.instantBook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentInstantBookSetupOuterContainerBinding
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.ButtonUtil

abstract class InstantBookSetupOuterBaseFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentInstantBookSetupOuterContainerBinding
    /**
     * Stays null until setupNavigation runs, and every use goes through ?. so calls made earlier
     * do nothing.
     */
    private var navController: NavController? = null

    private fun gotoSetupRequirementsScreen(){
        navController?.let {
            it.navigateSafe(R.id.action_instantBookSetupInitialFragment_to_instantBookSetupRequirementsFragment)
        }
    }

    private fun setListeners() {
        binding.instantBookSetupContainerPrimaryButton.setOnClickListener {
            // A null controller or any destination other than these two makes the click a no-op.
            when(navController?.currentDestination?.id){
                R.id.instantBookSetupInitialFragment ->{
                    gotoSetupRequirementsScreen()
                }
                R.id.instantBookSetupRequirementsFragment -> {
                    showLoadingOnButton()
                    requestInstantBookUpdatePermission()
                }
            }
        }
    }

    private fun setupNavigation(){
        // The cast is not a safe cast, so this throws if the container holds no fragment or holds
        // something other than a NavHostFragment.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.instantBookSetupContainerNavContainer) as NavHostFragment
        navController = navHostFragment.navController
        // NavController also invokes a newly added listener with the current destination, so the
        // button is labelled as soon as navigation is set up, not only after the first move.
        navController?.addOnDestinationChangedListener{_, destination, _ ->
            updatePrimaryButton(destination.id)
        }
    }

    private fun setupToolbar(){
        binding.instantBookSetupOuterContainerBackButton.setOnClickListener {
            // Routes through the activity's back dispatcher so any registered back callbacks, or
            // the default pop, decide what happens.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun showInstantBookRequestedPopup(){
        showActionSuccessfulPopup(R.string.instant_book_update_requested_title, R.string.instant_book_update_requested_message)
    }

    /**
     * The initial page forces the button enabled, but the requirements page changes only the
     * label, leaving the enabled state to the checkbox logic that calls updatePrimaryButtonState.
     */
    private fun updatePrimaryButton(destinationId: Int){
        when(destinationId){
            R.id.instantBookSetupInitialFragment -> {
                binding.instantBookSetupContainerPrimaryButton.apply {
                    text = getString(R.string.common_text_continue)
                    isEnabled = true
                }
            }
            R.id.instantBookSetupRequirementsFragment -> {
                binding.instantBookSetupContainerPrimaryButton.apply {
                    text = getString(R.string.common_button_send_request)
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
        binding = FragmentInstantBookSetupOuterContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupNavigation()
        setListeners()
    }

    abstract fun requestInstantBookUpdatePermission()

    abstract fun showErrorPopupToDisplay(popupToDisplay: PopupToDisplay)

    abstract fun showActionSuccessfulPopup(successPopupTitle: Int, successPopupMessage: Int)

    /**
     * Public so nested pages can reach it via parentFragment.parentFragment, whose first hop is
     * the NavHostFragment.
     */
    fun updatePrimaryButtonState(isEnabled: Boolean){
        binding.instantBookSetupContainerPrimaryButton.isEnabled = isEnabled
    }

    fun showLoadingOnButton(){
        ButtonUtil.showLoadingOnPurpleButton(
            button = binding.instantBookSetupContainerPrimaryButton,
            loading = binding.instantBookContainerSetupPrimaryButtonLoading)
    }

    fun hideLoadingOnButton() {
        ButtonUtil.hideLoadingOnPurpleButton(
            button = binding.instantBookSetupContainerPrimaryButton,
            loading = binding.instantBookContainerSetupPrimaryButtonLoading)
    }

    fun handleIbUpdatedActionOutcome(
        ibUpdatedPermissionEvent: Event<out ActionOutcome>,
    ) {
        // Runs before either early return, so the spinner is cleared even when no popup will
        // follow.
        hideLoadingOnButton()
        // When contentIfNotHandled yields null, nothing more happens.
        val actionOutcome = ibUpdatedPermissionEvent.contentIfNotHandled ?: return

        // A result arriving while this fragment is not resumed shows no popup.
        if (!isResumed) return
        // Used as a statement, so an ActionOutcome subtype not listed here produces no popup.
        when (actionOutcome) {
            is ActionOutcome.SuccessfulOutcome -> {
                showInstantBookRequestedPopup()
            }
            is ActionOutcome.FailedOutcomeWithMessage -> {
                showErrorPopupToDisplay(
                    PopupToDisplay(primaryMessage = actionOutcome.messageToDisplay)
                )
            }
        }
    }
}
