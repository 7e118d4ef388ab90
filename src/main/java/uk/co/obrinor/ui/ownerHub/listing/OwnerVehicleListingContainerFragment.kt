/*
 * Hosts a nested navigation graph for the owner vehicle listing flow, with a toolbar title and
 * back button above it. onCreate registers fade-through transition rules, and onCreateView
 * inflates the binding. onViewCreated then widens the back button's touch area, finds the child
 * NavHostFragment and attaches a destination listener that rewrites the title. Child screens can
 * also set the title directly through updateToolbarTitle. The pricing destinations listed in
 * updateScreenTitle leave the last title in place, so a title set directly survives navigation
 * between them.
 */
package uk.co.obrinor.ui.ownerHub.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOwnerVehicleListingContainerBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.ButtonUtil
import uk.co.obrinor.utilities.NavigationUtils

class OwnerVehicleListingContainerFragment : GeneralBaseFragment() {

    /**
     * Stays null until setupNavigation runs from onViewCreated.
     */
    private var navController: NavController? = null
    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOwnerVehicleListingContainerBinding

    private fun setupNavigation() {
        // The unchecked cast throws if the layout holds no NavHostFragment with this id, so this
        // must run after the view is inflated.
        val navHost =
            childFragmentManager.findFragmentById(R.id.listing_nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        // NavController also calls a newly added listener for the current destination, so the
        // first title is set here without waiting for a navigation.
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            updateScreenTitle(destination.id)
        }
    }

    private fun setupToolbar() {
        binding.ownersCarListingBackButton.setOnClickListener {
            // Routes the press through the activity's back dispatcher, so any registered callbacks
            // handle it before the activity does.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    @Suppress("CyclomaticComplexMethod")
    private fun updateScreenTitle(@IdRes destinationId: Int?) {
        // Listed ids return early and keep the text. Any id not matched becomes null, which clears
        // the title; for example, the location finder shows edit_location, and a later unlisted
        // destination blanks it.
        val title = when (destinationId) {
            // These destinations keep the current title
            R.id.owner_car_flow_price_point_fragment,
            R.id.owner_car_flow_seasonal_pricing_intro_fragment,
            R.id.owner_car_flow_fixed_rate_seasonal_pricing_fragment,
            R.id.owner_car_flow_dynamic_pricing_enabled_fragment,
            R.id.owner_car_flow_dynamic_pricing_live_fragment,
            R.id.owner_car_flow_top_up_boost_fragment,
            R.id.owner_car_flow_el_pricing_intro_fragment,
            R.id.owner_car_flow_el_pricing_fragment,
            R.id.owner_car_flow_el_pricing_live_fragment,
                ->
                return

            R.id.owner_car_flow_location_finder_fragment ->
                getString(R.string.edit_location)

            R.id.owner_car_flow_change_mileage_limit_fragment ->
                getString(R.string.change_mileage_limit)

            R.id.owner_car_flow_change_mileage_limit_warning_fragment ->
                getString(R.string.change_mileage_limit_warning_title)

            R.id.owner_car_flow_daily_price_fragment ->
                getString(R.string.daily_price_title)

            else -> null
        }
        binding.ownersCarListingTitle.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(NavigationUtils) { addTransitionRulesForFadeThroughToDestinationFragment() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentOwnerVehicleListingContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        ButtonUtil.extendViewsTouchableArea(
            binding.ownerVehicleListingLayoutContainer,
            binding.ownersCarListingBackButton,
            150,
        )
        // Runs after super.onViewCreated, because the nav host lives inside the layout inflated
        // above.
        setupNavigation()
        setupToolbar()
    }

    /**
     * A later destination change that is not in the keep-title list overwrites this text.
     */
    fun updateToolbarTitle(titleString: String) {
        binding.ownersCarListingTitle.text = titleString
    }
}
