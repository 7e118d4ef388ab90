/*
 * Shows the owner's vehicles in a vertical list fed by an activity-scoped view model, whose
 * screen-state LiveData drives the adapter. The list is loaded on view creation only when no state
 * exists yet, on every resume, and whenever the add-car or vehicle-info screen returns RESULT_OK.
 * The add button opens the car listing screen, and tapping a vehicle opens its info screen by id.
 * The adapter is kept across view recreation and detached when the view is destroyed.
 */
package uk.co.obrinor.ui.ownerHub.vehicleList

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.obrinor.AppController
import uk.co.obrinor.databinding.FragmentOwnersVehicleListBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.listCar.ListCarActivity
import uk.co.obrinor.ui.ownerHub.OwnersVehicleInfoActivity
import uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel
import uk.co.obrinor.ui.ownerSide.OwnerVehiclesViewModel

class OwnersVehicleListFragment : GeneralBaseFragment(), OwnerVehicleListAdapter.VehicleClickListener {

    private lateinit var binding: FragmentOwnersVehicleListBinding

    private val userViewModel: OwnerDetailsViewModel by activityViewModels()
    private val carsViewModel: OwnerVehiclesViewModel by activityViewModels()

    private var ownerVehicleListAdapter: OwnerVehicleListAdapter? = null

    /**
     * Registered as a field initializer because registration must happen before the fragment is
     * created. Only RESULT_OK reloads the list.
     */
    private val startUpdateCarForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                carsViewModel.updateOwnersVehicleList()
            }
        }

    private val startAddCarForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                carsViewModel.updateOwnersVehicleList()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOwnersVehicleListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is cleared from the old RecyclerView before
        // the view is torn down.
        binding.ownersVehicleListRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        carsViewModel.ownerVehicleListScreenStateLiveData.observe(viewLifecycleOwner) {
            setVehicleList(it)
        }
        // The view model is shared with the activity, so a state kept from an earlier view is
        // replayed by the observer instead of being loaded again.
        if (carsViewModel.ownerVehicleListScreenStateLiveData.value == null) {
            carsViewModel.updateOwnersVehicleList()
        }

        val token = AppController.getInstance().getAccessToken()
        userViewModel.checkAccessTokenValidity(token)
        setListeners()
    }

    private fun onAddButtonClick() {
        activity?.let {
            val bundle = Bundle()
            // Tells the listing screen that it was opened from the owner's hub.
            bundle.putBoolean("OPEN_FROM_OWNERS_HUB", true)

            val intent = Intent(it, ListCarActivity::class.java)
            intent.putExtras(bundle)
            startAddCarForResult.launch(intent)
        }
    }

    private fun setListeners() {
        binding.ownerVehiclesListAddButton.setOnClickListener {
            onAddButtonClick()
        }
    }

    internal fun setVehicleList(itemList: List<OwnerVehicleListItemState>) {
        // The first call builds the adapter from a mutable copy of the list. Later calls pass the
        // new list to updateAdapter, so the same adapter and click listener are kept.
        if (ownerVehicleListAdapter==null) {
            ownerVehicleListAdapter =
                OwnerVehicleListAdapter(itemList.toMutableList(), this)
        } else {
            ownerVehicleListAdapter?.updateAdapter(itemList)
        }

        binding.ownersVehicleListRecyclerView.apply {
            // Both are set on every call, which also reattaches the kept adapter to a recreated
            // view after onDestroyView cleared it.
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter = ownerVehicleListAdapter
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on each resume, even when no result was returned.
        carsViewModel.updateOwnersVehicleList()
    }

    override fun onVehicleClick(carId: Long?, licensePlate: String?) {
        // Items without an id are ignored because the info screen receives only the id. The
        // license plate is not passed on.
        if (carId == null) return
        activity?.let {
            val bundle = Bundle()
            bundle.putLong("carIdKey", carId)

            val intent = Intent(it, OwnersVehicleInfoActivity::class.java)
            intent.putExtras(bundle)
            startUpdateCarForResult.launch(intent)
        }
    }
}
