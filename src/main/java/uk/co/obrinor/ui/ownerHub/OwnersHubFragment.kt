/*
 * Shows the owner's vehicles in a vertical list backed by an activity-scoped view model, and opens
 * screens to view a car or add a new one. When the view is created, the adapter is built from
 * whatever list the view model already holds. The fragment then observes one-shot list events and
 * either pushes the cached list or asks the view model to fetch one. Saved state carries only the
 * user id; on restore, a non-zero id is written back to the view model and triggers a refresh.
 */
package uk.co.obrinor.ui.ownerHub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import uk.co.obrinor.AppController
import uk.co.obrinor.databinding.FragmentOwnersHubBinding
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.accountSection.ownerSide.OwnerDetailsViewModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.listCar.ListCarActivity
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.ScreenTransitionType

class OwnersHubFragment : GeneralBaseFragment(), OwnerCarsAdapter.VehicleClickListener {

    companion object {
        const val OWNERS_HUB_USER_ID_KEY = "OWNERS_HUB_USER_ID_KEY"
        const val ADD_CAR_REQUEST_CODE = 3625
        const val IS_OWNERS_FIRST_CAR_KEY = "IS_OWNERS_FIRST_CAR_KEY"
        const val UPDATE_CAR_REQUEST_CODE = 4928
    }

    private lateinit var binding: FragmentOwnersHubBinding
    private var ownerCarsAdapter: OwnerCarsAdapter? = null
    private var scheduleCallUrl: String? = null

    /**
     * Scoped to the host activity, so the vehicle list and user id outlive this fragment's view.
     */
    private val viewModel: OwnerDetailsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentOwnersHubBinding.inflate(inflater, container, false)

        return binding.root
    }

    private fun initialVehicleListSetup() {
        // A null list falls back to empty so the adapter can exist before data arrives; later
        // lists replace it through updateAdapter.
        val ownerVehicleList = viewModel.vehicleList ?: listOf()
        ownerCarsAdapter = OwnerCarsAdapter(ownerVehicleList, Glide.with(this), this)

        binding.ownersHubRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = ownerCarsAdapter
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the user id is persisted; the vehicle list is fetched again on restore rather than
        // saved.
        viewModel.userId?.let { outState.putLong(OWNERS_HUB_USER_ID_KEY, it.toLong()) }
        super.onSaveInstanceState(outState)
    }

    override fun onVehicleClick(carId: Long?, carNumberPlate: String?) {
        // Rows without an id do nothing, and the plate is added to the bundle only when present.
        carId?.let { vehicleId ->
            activity?.let { nnActivity ->
                val bundle = Bundle()
                bundle.putLong("carIdKey", vehicleId)

                carNumberPlate?.let {
                    bundle.putString("carNumberPlate", it)
                }

                NavigationUtils.navigateWithAnimation(
                    nnActivity,
                    OwnersVehicleInfoActivity::class.java,
                    ScreenTransitionType.SIDE_SLIDE,
                    bundle,
                    UPDATE_CAR_REQUEST_CODE
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialVehicleListSetup()

        // The list is applied only when getContentIfNotHandled returns content, so an event's list
        // is not applied a second time.
        viewModel.vehicleListEventLiveData.observe(viewLifecycleOwner) {
            event -> handleVehicleListUpdateEvent(event)
        }

        // A cached list is shown at once; otherwise a fetch is requested and its result comes back
        // through the observer above.
        viewModel.vehicleList?.let {
            onUpdatedVehicleList(it)
        } ?: viewModel.updateOwnersVehicleList()

        viewModel.checkAccessTokenValidity(AppController.getInstance().accessToken)

        setListeners()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            // A missing key yields the default 0, so a missing or zero id skips the refresh.
            val userId = savedInstanceState.getLong(OWNERS_HUB_USER_ID_KEY, 0)
            if (userId != 0L) {
                viewModel.userId = userId
                viewModel.updateOwnersVehicleList()
            }
        }
    }

    private fun onAddCarClick() {
        activity?.let {
            // A null user makes this false, since a null count is not equal to 0.
            val isFirstCar = viewModel.user?.liveCarsCount == 0
            val bundle = Bundle().apply {
                putBoolean(IS_OWNERS_FIRST_CAR_KEY, isFirstCar)
                putBoolean("OPEN_FROM_OWNERS_HUB", true)
            }

            NavigationUtils.navigateWithScreenTransitionAnimations(
                it,
                ListCarActivity::class.java,
                bundle,
                ADD_CAR_REQUEST_CODE
            )
        }
    }

    private fun onUpdatedVehicleList(list: List<OwnerVehicleModel>) {
        updateList(list)
    }

    private fun setListeners() {
        binding.ownersHubAddCarButton.setOnClickListener {
            onAddCarClick()
        }
    }

    private fun updateList(updatedVehicleList: List<OwnerVehicleModel>) {
        // Does nothing if the adapter has not been created yet.
        ownerCarsAdapter?.updateAdapter(updatedVehicleList)
    }

    internal fun handleVehicleListUpdateEvent(event: Event<List<OwnerVehicleModel>>) {
        event.getContentIfNotHandled()?.let { vehicleList ->
            onUpdatedVehicleList(vehicleList)
        }
    }
}
