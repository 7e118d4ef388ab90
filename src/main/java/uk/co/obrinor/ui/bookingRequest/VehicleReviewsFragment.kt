package uk.co.obrinor.ui.bookingRequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentVehicleReviewsBinding
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.otherUserProfiles.UserReviewsAdapter

class VehicleReviewsFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentVehicleReviewsBinding

    private var userReviewsAdapter: UserReviewsAdapter? = null

    /**
     * Same graph-scoped ViewModel as the other booking request fragments, so cached reviews carry
     * over between them.
     */
    private val viewModel: BookingRequestViewModel by navGraphViewModels(R.id.nav_booking_request_nested_graph) {
        defaultViewModelProviderFactory
    }


    private fun handleErrorTextToDisplay(event: Event<PopupToDisplay>){
        val textToDisplay = event.getContentIfNotHandled() ?: return
        (activity as DriverSideActivityContract).showErrorBottomSheetPopup(textToDisplay)
    }

    private fun handleLoading(event: Event<Loading>){
        val loading = event.getContentIfNotHandled() ?: return
        (activity as DriverSideActivityContract).handleLoading(loading)
    }

    private fun handleReviews(event: Event<List<HiyaUserReviewModel>>){
        val reviews = event.getContentIfNotHandled() ?: return
        setReviews(reviews)
    }

    private fun handleToastEvent(event: Event<TextToDisplay>){
        val textToDisplay = event.getContentIfNotHandled() ?: return
        (activity as DriverSideActivityContract).displayToast(textToDisplay)
    }

    /**
     * A null list is shown as empty, clearing any reviews already listed.
     */
    private fun setReviews(userReviews: List<HiyaUserReviewModel>?) {
        userReviewsAdapter?.updateAdapter(userReviews ?: emptyList())
    }

    private fun setupList() {
        userReviewsAdapter = UserReviewsAdapter(emptyList())
        binding.vehicleReviewsReviewsRecyclerview.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.vehicleReviewsReviewsRecyclerview.adapter = userReviewsAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVehicleReviewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) { handleErrorTextToDisplay(it) }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { handleLoading(it) }
        viewModel.toastMessageLiveData.observe(viewLifecycleOwner) { handleToastEvent(it) }
        viewModel.reviewsLiveData.observe(viewLifecycleOwner){handleReviews(it)}
        // Must run before the setReviews call below, because setReviews does nothing while the
        // adapter is null.
        setupList()

        val reviews = viewModel.reviews
        // Only a null list triggers a fetch; an empty list counts as loaded and is shown as it is.
        if(reviews == null) viewModel.fetchReviews() else setReviews(reviews)
    }

}
