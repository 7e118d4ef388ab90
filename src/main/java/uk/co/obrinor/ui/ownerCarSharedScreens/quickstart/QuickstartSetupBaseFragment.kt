/*
 * Provides an abstract container for the quickstart flow. It hosts a NavHostFragment with the
 * steps, a shared title, a back button and one primary button whose action depends on the current
 * destination. Each destination change updates the title and the button. Taps on the button either
 * advance the inner graph, close the flow, or show a loading state and call requestQuickstart. The
 * result comes back through handleQsRequestedActionOutcome, which clears the loading state and
 * then opens the request bottom sheet or shows an error. Subclasses own all flow state (requested,
 * requested in session, Greater London) and the request and close actions, and child steps read
 * and change that state through the public methods.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens.quickstart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentQuickstartOuterContainerBinding
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.ButtonUtil

abstract class QuickstartSetupBaseFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentQuickstartOuterContainerBinding
    /**
     * This stays null until setupNavigation runs; every use goes through ?., so a call made before
     * then does nothing.
     */
    private var navController: NavController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            FragmentQuickstartOuterContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.quickstartOuterLayoutContainer) {
            // ButtonUtil enlarges the back button's touch area within the outer layout, with 150
            // as the amount.
            ButtonUtil.extendViewsTouchableArea(this, binding.quickstartOuterContainerBackButton, 150)
        }

        setupNavigation()
        setupToolbar()
        setListeners()
    }

    private fun setupNavigation() {
        // The hard cast throws if the layout lacks this fragment or holds a different type.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // NavController also calls a newly added listener for the current destination, so the
        // title and button are set for the start step without a separate call.
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            destination.id.let { updateScreenForFragment(it) }
        }
    }

    private fun setupToolbar() {
        binding.quickstartOuterContainerBackButton.setOnClickListener {
            // Routing through the activity's dispatcher runs the same back callbacks as the system
            // back gesture.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun setListeners() {
        binding.quickstartContainerPrimaryButton.setOnClickListener {
            // Only three destinations react. On any other destination, such as the cost step or
            // the request sheet, a tap does nothing.
            when (navController?.currentDestination?.id) {
                R.id.installationExplanationFragment -> {
                    navController?.navigateSafe(R.id.action_installationExplanationFragment_to_installationCostExplanationFragment)
                }
                R.id.installationCarExplanationFragment -> {
                    navController?.navigateSafe(R.id.action_installationCarExplanationFragment_to_quickstartInstallationRequestFragment)
                }
                R.id.quickstartInstallationRequestFragment -> {
                    if (isQuickstartRequested() == true) {
                        closeQuickstartFlow()
                    } else {
                        // Loading is shown before the request starts and is cleared only by
                        // hideLoadingOnButton, which normally runs from
                        // handleQsRequestedActionOutcome.
                        showLoadingOnButton()
                        requestQuickstart()
                    }
                }
                else -> {}
            }
        }
    }

    private fun updateScreenForFragment(fragmentId: Int) {
        updateScreenTitle(fragmentId)
        updatePrimaryButton(fragmentId)
    }

    private fun updateScreenTitle(fragmentId: Int) {
        val title = when (fragmentId) {
            // These destinations keep the current title
            R.id.installationCostExplanationFragment, R.id.quickstartRequestBottomSheetFragment -> {
                return
            }
            R.id.installationCarExplanationFragment -> {
                getString(R.string.what_needs_installing_header)
            }
            R.id.installationExplanationFragment -> {
                getString(R.string.installation_explanation_header)
            }
            R.id.quickstartInstallationRequestFragment -> {
                getString(R.string.installation_status_header)
            }

            else -> null
        }
        // Destinations outside the when reach here with null, which clears the title.
        binding.quickstartOuterContainerTitle.text = title
    }

    /**
     * Unlisted destinations, such as the cost step and the request sheet, leave the button exactly
     * as the previous step set it.
     */
    private fun updatePrimaryButton(fragmentId: Int) {
        when(fragmentId) {
            R.id.installationCarExplanationFragment, R.id.installationExplanationFragment -> {
                binding.quickstartContainerPrimaryButton.apply {
                    text = getString(R.string.next)
                    isEnabled = true
                    icon = AppCompatResources.getDrawable(context, R.drawable.next_arrow)
                }
            }
            R.id.quickstartInstallationRequestFragment -> {
                binding.quickstartContainerPrimaryButton.apply {
                    if(isQuickstartRequested() == true) {
                        text = getString(R.string.close)
                        isEnabled = true
                        icon = AppCompatResources.getDrawable(context, R.drawable.done_tick)
                    } else {
                        text = getString(R.string.request_installation_cta)
                        // The button is enabled only when the checkbox was ticked this session,
                        // which matches what the checkbox listener sets on later toggles.
                        isEnabled = isQuickstartRequestedInSession() == true
                        icon = AppCompatResources.getDrawable(context, R.drawable.next_arrow)
                    }
                }
            }
        }
    }

    /**
     * The request step's checkbox calls this; the value holds until the next destination change
     * recomputes the button.
     */
    fun updatePrimaryButtonState(enabled: Boolean) {
        binding.quickstartContainerPrimaryButton.isEnabled = enabled
    }

    fun handleQsRequestedActionOutcome(outcome: Event<out ActionOutcome>) {
        // Each Event yields its content once; a second delivery returns null and the block is
        // skipped.
        outcome.getContentIfNotHandled()?.let { actionOutcome ->

            if(!this@QuickstartSetupBaseFragment.isResumed) return

            // This is reached only while resumed. An outcome arriving at any other time has
            // already been taken from the Event and is dropped, so the loading state stays as it
            // was.
            hideLoadingOnButton()
            when(actionOutcome) {
                is ActionOutcome.SuccessfulOutcome -> {
                    // On success, the flow moves to the request bottom sheet, whose button then
                    // closes the flow.
                    navController?.navigateSafe(R.id.action_quickstartInstallationRequestFragment_to_quickstartRequestBottomSheetFragment)
                }
                is ActionOutcome.FailedOutcomeWithMessage -> {
                    // On failure, the outcome's message is shown as an error popup and the user
                    // stays on the request step; any other outcome only clears the loading.
                    showErrorPopupToDisplay(
                        PopupToDisplay(
                            primaryMessage = actionOutcome.messageToDisplay
                        )
                    )
                }
                else -> {}
            }
        }
    }

    private fun showLoadingOnButton() {
        ButtonUtil.showLoadingOnPurpleButton(
            binding.quickstartContainerPrimaryButton,
            binding.quickstartContainerPrimaryButtonLoading
        )
    }

    fun hideLoadingOnButton() {
        ButtonUtil.hideLoadingOnPurpleButton(
            binding.quickstartContainerPrimaryButton,
            binding.quickstartContainerPrimaryButtonLoading
        )
    }

    /**
     * requestQuickstart is called only after the loading state is shown. hideLoadingOnButton and
     * handleQsRequestedActionOutcome are public so that an implementation can end that state.
     */
    abstract fun requestQuickstart()
    abstract fun closeQuickstartFlow()
    abstract fun isQuickstartRequested(): Boolean
    abstract fun isQuickstartRequestedInSession(): Boolean
    abstract fun setQuickstartRequested(quickstartRequested: Boolean)
    abstract fun setQuickstartRequestedInSession(requestedInSession: Boolean)
    /**
     * The request step uses this to choose which installation costs to show.
     */
    abstract fun isInGreaterLondon(): Boolean
    abstract fun setInGreaterLondon(inGreaterLondon: Boolean)
    abstract fun showErrorPopupToDisplay(popupToDisplay: PopupToDisplay)
}
