package uk.co.obrinor.ui.ownerBookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentBookingConditionPhotosBinding
import uk.co.obrinor.models.helpers.BookingImageModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.conditionPhotos.ConditionPhotosAdapter
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerSideActivityContract
import uk.co.obrinor.utilities.GridSpacingItemDecoration

class OwnerBookingConditionPhotosFragment : GeneralBaseFragment(),
    ConditionPhotosAdapter.ConditionPhotoClickListener {

    private lateinit var binding: FragmentBookingConditionPhotosBinding

    private var pickupPhotosAdapter: ConditionPhotosAdapter? = null
    private var dropoffPhotosAdapter: ConditionPhotosAdapter? = null

    // Scoped to the nav graph, but created with this fragment's default factory
    private val viewModel: OwnerBookingsViewModel by navGraphViewModels(R.id.owner_booking_nested_graph) {
        defaultViewModelProviderFactory
    }

    /**
     * This function sets up the image lists
     */
    private fun setupLists() {
        // Starts empty; the grid is filled only when a pickup photos event arrives.
        pickupPhotosAdapter = ConditionPhotosAdapter(listOf(), Glide.with(this), this)
        binding.bookingConditionPhotosPickupRecyclerview.apply {
            // The span count of 2 matches the column count given to the spacing decoration below;
            // change both together.
            layoutManager = GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                GridSpacingItemDecoration(2, 30, true)
            )
            adapter = pickupPhotosAdapter
        }
        dropoffPhotosAdapter = ConditionPhotosAdapter(listOf(), Glide.with(this), this)
        binding.bookingConditionPhotosDropoffRecyclerview.apply {
            layoutManager = GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                GridSpacingItemDecoration(2, 30, true)
            )
            adapter = dropoffPhotosAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment's view is attached to the container by the
        // fragment manager.
        binding = FragmentBookingConditionPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the observers and the load below, because the photo handlers reach the
        // adapters through safe calls and would silently drop a list that arrived before they
        // existed.
        setupLists()
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) { event ->
            handleErrorTextToDisplay(event)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { event ->
            handleLoading(event)
        }
        viewModel.toastMessageLiveData.observe(viewLifecycleOwner) { event ->
            handleToastEvent(event)
        }
        viewModel.pickupPhotosLiveData.observe(viewLifecycleOwner) { event ->
            handlePickupPhotosEvent(event)
        }
        viewModel.dropoffPhotosLiveData.observe(viewLifecycleOwner) { event ->
            handleDropoffPhotosEvent(event)
        }
        // Requested after every observer is attached so the resulting loading, error and photo
        // events all have a receiver.
        viewModel.getConditionPhotos()
    }

    /**
     * This function passes a toast message event from the view model to the owner side activity
     */
    private fun handleToastEvent(event: Event<TextToDisplay>) {
        // Content that comes back null is ignored, so nothing is shown for it.
        val textToDisplay = event.contentIfNotHandled
        if (textToDisplay != null) {
            (activity as OwnerSideActivityContract).displayToast(textToDisplay)
        }
    }

    /**
     * This function passes a loading event from the view model to the owner side activity
     */
    private fun handleLoading(event: Event<Loading>) {
        val loading = event.contentIfNotHandled
        if (loading != null) {
            (activity as OwnerSideActivityContract).handleLoading(loading)
        }
    }

    /**
     * This function passes an error popup event from the view model to the owner side activity
     */
    private fun handleErrorTextToDisplay(event: Event<PopupToDisplay>) {
        val errorMessage = event.contentIfNotHandled
        if (errorMessage != null) {
            (activity as OwnerSideActivityContract).displayErrorPopupText(errorMessage)
        }
    }

    /**
     * This function handles the pickup images event for this booking
     * @param event the event holding the list of booking images to display
     */
    private fun handlePickupPhotosEvent(event: Event<List<BookingImageModel>?>) {
        // A null list leaves the grid and message as they were; an empty list clears the grid and
        // shows the no-photos text.
        val pickupPhotos = event.contentIfNotHandled
        if (pickupPhotos != null) {
            setPickupPhotos(pickupPhotos)
        }
    }

    /**
     * This function handles the dropoff images event for this booking
     * @param event the event holding the list of booking images to display
     */
    private fun handleDropoffPhotosEvent(event: Event<List<BookingImageModel>?>) {
        val dropoffPhotos = event.contentIfNotHandled
        if (dropoffPhotos != null) {
            setDropoffPhotos(dropoffPhotos)
        }
    }

    /**
     * This functions sets up the pickup images for this booking
     * @param pickupPhotos the list of booking images to display
     */
    private fun setPickupPhotos(pickupPhotos:List<BookingImageModel>) {
        // An empty list still replaces any photos shown before, so stale images do not linger.
        pickupPhotosAdapter?.updateAdapter(pickupPhotos)
        if (pickupPhotos.isEmpty()) {
            binding.bookingConditionPhotosPickupMessage.setText(
                this.getString(
                    R.string.condition_photos_owner_pickup_no_photos
                )
            )
        } else {
            binding.bookingConditionPhotosPickupMessage.setText(
                this.getString(
                    R.string.condition_photos_owner_pickup_photos
                )
            )
        }

    }

    /**
     * This functions sets up the dropoff images for this booking
     * @param dropoffPhotos the list of booking images to display
     */
    private fun setDropoffPhotos(dropoffPhotos:List<BookingImageModel>) {
        if (dropoffPhotos.isEmpty()) {
            // Only an explicit false shows the not-returned text; a null booking or a null
            // returned flag falls through to the general no-photos message.
            if (viewModel.hiyaBooking?.returned == false) {
                binding.bookingConditionPhotosDropoffMessage.setText(
                    this.getString(
                        R.string.condition_photos_owner_dropoff_no_photos_not_returned
                    )
                )
            } else {
                binding.bookingConditionPhotosDropoffMessage.setText(
                    this.getString(
                        R.string.condition_photos_owner_dropoff_no_photos
                    )
                )
            }
        } else {
            binding.bookingConditionPhotosDropoffMessage.setText(
                this.getString(
                    R.string.condition_photos_owner_dropoff_photos
                )
            )
        }
        // The dropoff message and title are only made visible here, once a dropoff event has
        // arrived; the pickup section has no such switch.
        binding.bookingConditionPhotosDropoffMessage.visibility = View.VISIBLE
        binding.bookingConditionPhotosDropoffTitle.visibility = View.VISIBLE
        dropoffPhotosAdapter?.updateAdapter(dropoffPhotos)
    }

    override fun onConditionPhotoClick(bookingImage: BookingImageModel) {
        // Photos without a large URL do nothing when tapped; only the large URL is passed to the
        // full photo screen.
        bookingImage.photoUrlList?.large?.let { url ->
            navigateSafe(
                OwnerBookingConditionPhotosFragmentDirections
                    .actionOwnerBookingConditionPhotosFragmentToConditionPhotoFragment(
                        url
                    )
            )
        }
    }

}
