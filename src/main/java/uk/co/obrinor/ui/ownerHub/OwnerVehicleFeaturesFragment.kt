/*
 * Shows the vehicle's features as a vertical checkable list taken from the activity-scoped
 * OwnersCarViewModel, and records each check or uncheck by row position in the view model's
 * temporary feature list. When the view is created, it observes availableFeaturesLiveData and then
 * runs initialSetup. initialSetup either draws the cached checkableFeatures or asks the view model
 * to fetch features. A fetch result comes back through the observed event, which then redraws from
 * checkableFeatures. The fragment itself is the adapter's callback for check changes.
 */
package uk.co.obrinor.ui.ownerHub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.obrinor.databinding.FragmentOwnerCarFeaturesBinding
import uk.co.obrinor.models.helpers.VehicleFeaturesCheckableItem
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.vehicleSearch.filters.HiyaVehicleFeaturesItem

class OwnerVehicleFeaturesFragment : GeneralBaseFragment(), FeaturesAdapterForOwnerViews.OnFeatureStatusChange {
    private lateinit var binding: FragmentOwnerCarFeaturesBinding

    /**
     * activityViewModels shares one instance across fragments of the same activity, so cached
     * features and temporary selections outlive this fragment's view.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()

    private var featuresAdapter: FeaturesAdapterForOwnerViews? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOwnerCarFeaturesBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initialSetup() {
        //Clear the temp list
        viewModel.clearTempFeaturesList()

        viewModel.checkableFeatures?.let {
            addVehicleFeaturesToView(it)
        } ?: run {
            fetchVehicleFeatures()
        }
    }

    private fun fetchVehicleFeatures() {
        // A fetch is only started when availableFeatures is null; if it is set but
        // checkableFeatures is null, nothing is drawn.
        if(viewModel.availableFeatures == null) {
            viewModel.fetchAvailableVehicleFeatures()
        } else {
            viewModel.checkableFeatures?.let {
                addVehicleFeaturesToView(it)
            }
        }
    }

    private fun addVehicleFeaturesToView(vehicleFeaturesList: List<VehicleFeaturesCheckableItem>) {
        // The adapter is built once per view; later lists only refresh it through
        // updateAdapter.
        if (featuresAdapter == null || binding.ownerCarFeaturesListView.adapter == null) {
            // Checking the RecyclerView's adapter as well covers a recreated view where
            // featuresAdapter survived but the new list view has none attached.
            featuresAdapter = FeaturesAdapterForOwnerViews(vehicleFeaturesList, this)

            binding.ownerCarFeaturesListView.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            binding.ownerCarFeaturesListView.adapter = featuresAdapter
        } else {
            featuresAdapter?.updateAdapter(vehicleFeaturesList)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before initialSetup so that a fetch started there delivers
        // its result here, and it stops with the view's lifecycle.
        viewModel.availableFeaturesLiveData.observe(viewLifecycleOwner) {
            handleVehicleFeaturesEvent(it)
        }

        initialSetup()
    }

    fun handleVehicleFeaturesEvent(event: Event<List<HiyaVehicleFeaturesItem>>) {
        // The event's payload only acts as a trigger; the list drawn is the view model's
        // checkableFeatures, not the HiyaVehicleFeaturesItem list carried by the event.
        event.getContentIfNotHandled()?.let {
            //Add features to view
            viewModel.checkableFeatures?.let {
                addVehicleFeaturesToView(it)
            }
        }
    }

    override fun onFeatureChecked(position: Int) {
        // The position is the adapter row index and is passed to the view model unchanged.
        viewModel.addTempFeature(position)
    }

    override fun onFeatureUnChecked(position: Int) {
        viewModel.removeTempFeature(position)
    }
}
