/*
 * Shows a driver booking's pickup and dropoff condition photos in two two-column grids, and opens
 * a tapped photo's large image in another destination. onViewCreated runs in a fixed order: it
 * builds both adapters, observes the view model's pickup and dropoff LiveData, and then asks the
 * view model to load the photos. Each LiveData emission is an Event. Its content goes to the
 * matching setter, which updates that grid's adapter and picks a message from whether the list is
 * empty.
 */
package uk.co.obrinor.ui.driverBookings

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
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.conditionPhotos.ConditionPhotosAdapter
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.GridSpacingItemDecoration

class DriverBookingConditionPhotosFragment : GeneralBaseFragment(), ConditionPhotosAdapter.ConditionPhotoClickListener {

    private lateinit var binding : FragmentBookingConditionPhotosBinding
    /**
     * navGraphViewModels scopes this view model to the nested booking graph, so fragments in that
     * graph share one instance. That instance holds the booking that setDropoffPhotos reads.
     */
    private val viewModel : DriverBookingViewModel by navGraphViewModels(R.id.nav_driver_booking_nested_graph, factoryProducer = {defaultViewModelProviderFactory})
    /**
     * Both adapters stay null until setupLists runs. The setters call them with ?., so a list that
     * arrives earlier would be dropped without any error.
     */
    private var pickupPhotosAdapter : ConditionPhotosAdapter? = null
    private var dropoffPhotosAdapter : ConditionPhotosAdapter? = null

    private fun handleDropoffPhotosEvent(eventPhotosList: Event<List<BookingImageModel>>){
        // A null from getContentIfNotHandled skips the update, so the message and grid stay as
        // they were.
        eventPhotosList.getContentIfNotHandled()?.let { bookingPhotos ->
            setDropoffPhotos(bookingPhotos)
        }
    }

    private fun handlePickupPhotosEvent(eventPhotosList: Event<List<BookingImageModel>>){
        eventPhotosList.getContentIfNotHandled()?.let { bookingPhotos ->
            setPickupPhotos(bookingPhotos)
        }
    }

    private fun setDropoffPhotos(dropoffPhotosList: List<BookingImageModel>){
       // An empty list picks its message from the booking's returned flag. For example, a returned
       // value of false shows the awaiting text, while true, a null booking or a null flag all
       // compare unequal to false and show the no-dropoff text.
       if(dropoffPhotosList.isEmpty()){
           if(viewModel.getHiyaBooking()?.returned == false){
               // We expect to see dropoff photos here
               binding.bookingConditionPhotosDropoffMessage.text = getString(R.string.condition_photos_dropoff_awaiting_message)
           }else {
               // We won't be expecting dropoff photos here
               binding.bookingConditionPhotosDropoffMessage.text = getString(R.string.condition_photos_no_dropoff_text)
           }
       }else{
           binding.bookingConditionPhotosDropoffMessage.text = getString(R.string.condition_photos_dropoff_text)
        }
        // The dropoff title and message are made visible on every update, even an empty one. The
        // pickup setter never changes visibility.
        binding.bookingConditionPhotosDropoffMessage.visibility = View.VISIBLE
        binding.bookingConditionPhotosDropoffTitle.visibility = View.VISIBLE

        dropoffPhotosAdapter?.updateAdapter(dropoffPhotosList)
    }

    private fun setPickupPhotos(pickupPhotosList: List<BookingImageModel>){
        pickupPhotosAdapter?.updateAdapter(pickupPhotosList)
        // An empty pickup list still goes to the adapter, which clears the grid, and then shows
        // the no-pickup text.
        if(pickupPhotosList.isEmpty()){
            binding.bookingConditionPhotosPickupMessage.text = getString(R.string.condition_photos_no_pickup_text)
        }else {
            binding.bookingConditionPhotosPickupMessage.text = getString(R.string.condition_photos_pickup_text)
        }
    }

    /**
     * Both grids get the same setup: two columns, vertical scrolling, and a spacing decoration.
     * Each call to addItemDecoration adds another decoration, so this must run only once for each
     * binding.
     */
    private fun setupLists(){
        pickupPhotosAdapter =
            ConditionPhotosAdapter(
                listOf(),
                Glide.with(this),
                this
            )
        binding.bookingConditionPhotosPickupRecyclerview.layoutManager = GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false)
        binding.bookingConditionPhotosPickupRecyclerview.addItemDecoration(GridSpacingItemDecoration(2, 30 , true))
        binding.bookingConditionPhotosPickupRecyclerview.adapter = pickupPhotosAdapter

        dropoffPhotosAdapter =
            ConditionPhotosAdapter(
                listOf(),
                Glide.with(this),
                this
            )
        binding.bookingConditionPhotosDropoffRecyclerview.layoutManager = GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false)
        binding.bookingConditionPhotosDropoffRecyclerview.addItemDecoration(GridSpacingItemDecoration(2, 30 , true))
        binding.bookingConditionPhotosDropoffRecyclerview.adapter = dropoffPhotosAdapter
    }

    override fun onConditionPhotoClick(bookingImage: BookingImageModel) {
        // A photo with no photoUrlList or no large URL ignores the tap. Otherwise the large URL is
        // passed as the navigation argument.
        val url = bookingImage.photoUrlList?.large ?: return
        navigateSafe(DriverBookingConditionPhotosFragmentDirections.actionDriverBookingConditionPhotosFragmentToConditionPhotoFragment2(url))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentBookingConditionPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapters must exist before the observers below can deliver a list, or the ?. calls
        // in the setters would drop it.
        setupLists()

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and never touch a binding from an earlier view.
        viewModel.pickupPhotosLiveData.observe(viewLifecycleOwner){
            handlePickupPhotosEvent(it)
        }

        viewModel.dropoffPhotosLiveData.observe(viewLifecycleOwner){
            handleDropoffPhotosEvent(it)
        }

        // The load is requested only after both observers are registered, and its results come
        // back through the two LiveData.
        viewModel.getConditionPhotos()
    }
}
