/*
 * Shows one search result's car and drives the first step of requesting it. onViewCreated copies
 * the search view model's current result into a BookingRequestViewModel that the
 * navBookingRequestNestedGraph screens share. It then registers one handler object per LiveData
 * stream, draws what the view model already holds and asks it to fetch the rest. Each internal
 * handle method takes one Event, acts only when contentIfNotHandled yields content, and reuses the
 * same setter as the cached path. The bottom button's action lives in buttonAction; button-state
 * events write it and each click reads it.
 */
package uk.co.obrinor.ui.bookingRequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.navGraphViewModels
import com.bumptech.glide.Glide
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentSearchResultVehicleDetailsBinding
import uk.co.obrinor.databinding.IncludeOwnerDetailsBinding
import uk.co.obrinor.databinding.LayoutIncludeDelayedLoadingSectionBinding
import uk.co.obrinor.models.helpers.BookingRequestInputs
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaOtherUserModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel
import uk.co.obrinor.ui.adapters.ImageSliderAdapter
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivity
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.VehicleLocationDropdown
import uk.co.obrinor.ui.registerUser.UserRegistrationActivity
import uk.co.obrinor.ui.vehicleSearch.VehicleSearchViewModel
import uk.co.obrinor.utilities.NavigationUtils

/**
 * The listing page of a car found by the search: its pictures, details, location, owner and the
 * price for the searched dates. The button at the bottom signs up, verifies, completes the
 * profile or goes on to the checkout, as the view model's button state says.
 */
class SearchResultVehicleDetailsFragment : GeneralBaseFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSearchResultVehicleDetailsBinding
    /**
     * Bound in onCreateView from the view the delayed-loading section inflates. While it is null,
     * every ?. use below skips its views and listeners.
     */
    private var delayedSection: LayoutIncludeDelayedLoadingSectionBinding? = null
    private var ownerSection: IncludeOwnerDetailsBinding? = null
    /**
     * Action of the last button-state event. It is null until one arrives, and a click at that
     * point asks for a checkout quote, as CHECK_IF_USER_CAN_PROCEED does.
     */
    private var buttonAction: ListingPrimaryActionButtonState.ButtonAction? = null

    /**
     * Scoped to the nested booking-request navigation graph. The screens inside that graph share
     * one instance, and its state lasts while the graph is on the back stack.
     */
    private val viewModel: BookingRequestViewModel by navGraphViewModels(R.id.navBookingRequestNestedGraph) {
        defaultViewModelProviderFactory
    }
    /**
     * Activity-scoped. searchViewModel holds the result chosen on the search screen, and
     * userDetailsViewModel holds the user the button state starts from.
     */
    private val searchViewModel: VehicleSearchViewModel by activityViewModels()
    private val userDetailsViewModel: DriverDetailsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSearchResultVehicleDetailsBinding.inflate(inflater, container, false)
        // Both sections are inflated here, so their bindings exist before onViewCreated sets data
        // and listeners on them.
        delayedSection = LayoutIncludeDelayedLoadingSectionBinding.bind(
            binding.searchResultVehicleDelayedLoadingSection.inflate()
        )
        ownerSection = IncludeOwnerDetailsBinding.bind(binding.searchResultVehicleOwnerDetails.inflate())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands the chosen result, quote, vehicle and location ids and account type to the booking
        // view model before any of its values are read below.
        viewModel.setInitialValuesForBookingRequestFlow(
            bookingQuoteResult = searchViewModel.currentResultQuote,
            hiyaSearchResult = searchViewModel.currentResult,
            vehicleId = searchViewModel.currentVehicleId,
            locationId = searchViewModel.currentLocationId,
            accountType = searchViewModel.accountType
        )

        // Observers are tied to viewLifecycleOwner, so they stop at onDestroyView and a recreated
        // view registers fresh ones. LiveData then hands each stream's latest value to the new
        // view.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer(ViewCreatedLoadingHandler(this)))
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, Observer(ViewCreatedErrorTextHandler(this)))
        viewModel.toastMessageLiveData.observe(viewLifecycleOwner, Observer(ViewCreatedToastHandler(this)))
        viewModel.quoteDateTimeErrorLiveData.observe(viewLifecycleOwner, Observer(ViewCreatedDateTimeQuoteErrorHandler(this)))
        viewModel.vehicleEventLiveData.observe(viewLifecycleOwner, Observer(ViewCreatedVehicleHandler(this)))
        viewModel.vehicleImagesEventLiveData.observe(viewLifecycleOwner, Observer(ViewCreatedVehicleImagesHandler(this)))
        viewModel.locationDetailsEventLiveData.observe(viewLifecycleOwner, Observer(ViewCreatedLocationDetailsHandler(this)))
        viewModel.ownerLiveData.observe(viewLifecycleOwner, Observer(ViewCreatedOwnerHandler(this)))
        viewModel.updatedUserLiveData.observe(viewLifecycleOwner, Observer(ViewCreatedUserUpdateHandler(this)))
        viewModel.listingPrimaryActionButtonStateLiveData.observe(
            viewLifecycleOwner,
            Observer(ViewCreatedListingPrimaryActionHandler(this))
        )
        viewModel.bookingRequestInputsLiveData.observe(viewLifecycleOwner, Observer(SetupBookingRequestInputsHandler(this)))
        viewModel.quoteEventLiveData.observe(viewLifecycleOwner, Observer(SetupBookingQuoteHandler(this)))
        viewModel.quoteForCheckoutLiveData.observe(viewLifecycleOwner, Observer(SetupBookingQuoteForCheckoutHandler(this)))

        // What the view model already holds is shown at once; what it lacks is fetched.
        viewModel.currentVehicle?.let { setVehicle(it) } ?: viewModel.fetchVehicleDetails()
        // An empty cached list counts as held: nothing is fetched, and setVehicleImages shows the
        // no-image layout.
        viewModel.currentResultImages?.let { setVehicleImages(it) } ?: viewModel.fetchVehicleImages()
        viewModel.currentLocation?.let { setLocation(it) } ?: viewModel.fetchLocationDetails()
        // The owner is known from the search result, else from the car once it has loaded.
        viewModel.owner?.let { setOwner(it) } ?: run { if (viewModel.currentVehicle != null || viewModel.currentResult != null) viewModel.fetchOwnerProfile() }
        // A held quote sets the price labels at once. Otherwise fetchBookingQuote is asked for it,
        // and the labels keep their layout text until a quote is set.
        viewModel.currentResultQuote?.let { setQuote(it) } ?: viewModel.fetchBookingQuote()
        // Dates are only drawn from inputs already held. There is no fetch, so without inputs the
        // pickup and drop-off labels wait for an inputs event.
        viewModel.bookingRequestInputs?.let { setBookingDates(it) }
        // The next line computes the button state from the activity's cached user.
        // getLatestUserDetails asks for a fresh user, and handleUserUpdateEvent recomputes the
        // state with it.
        viewModel.getLatestUserDetails()
        viewModel.updateListingPrimaryActionButtonState(userDetailsViewModel.user)

        setListeners()
    }

    /**
     * Listeners read view model state when clicked, not when set, so an owner loaded later is
     * still found by the profile button.
     */
    private fun setListeners() {
        binding.searchResultVehicleBottomButton.setOnClickListener { onPrimaryButtonClick() }
        binding.searchResultVehicleDetailsReviewsButton.setOnClickListener {
            navigateSafe(SearchResultVehicleDetailsFragmentDirections.actionSearchResultVehicleDetailsFragmentToVehicleReviewsFragment())
        }
        delayedSection?.searchResultVehicleHiyaNextBarTextVehicle?.setOnClickListener {
            navigateSafe(SearchResultVehicleDetailsFragmentDirections.actionSearchResultVehicleDetailsFragmentToVehicleFeaturesListFragment())
        }
        delayedSection?.searchResultVehicleDetailsPriceBreakdown?.setOnClickListener {
            navigateSafe(SearchResultVehicleDetailsFragmentDirections.actionSearchResultVehicleDetailsFragmentToRequestPriceBreakdownFragment())
        }
        ownerSection?.searchVehicleOwnerProfileButton?.setOnClickListener {
            // Without a loaded owner id, the profile tap does nothing.
            viewModel.owner?.id?.let {
                navigateSafe(
                    SearchResultVehicleDetailsFragmentDirections
                        .actionSearchResultVehicleDetailsFragmentToOtherUserOwnerProfileFragment(it)
                )
            }
        }
        ownerSection?.searchResultVehicleMessage?.setOnClickListener {
            navigateSafe(SearchResultVehicleDetailsFragmentDirections.actionSearchResultVehicleDetailsFragmentToContactOwnerFragment())
        }
    }

    /**
     * A click while the fragment is detached has no activity to navigate from and is dropped.
     */
    private fun onPrimaryButtonClick() {
        val activity = activity ?: return
        // SIGN_UP and OPEN_VERIFICATION_FLOW start other activities, and COMPLETE_PROFILE goes to
        // the account screen. The other cases only ask for a checkout quote; the move to checkout
        // happens in handleBookingQuoteForCheckout.
        when (buttonAction) {
            ListingPrimaryActionButtonState.ButtonAction.SIGN_UP ->
                NavigationUtils.navigateWithScreenTransitionAnimations(activity, UserRegistrationActivity::class.java)
            ListingPrimaryActionButtonState.ButtonAction.OPEN_VERIFICATION_FLOW ->
                NavigationUtils.navigateWithScreenTransitionAnimations(activity, DriverVerificationActivity::class.java)
            // The host activity must implement DriverSideActivityContract. The plain cast throws
            // ClassCastException otherwise, as in the handle methods below.
            ListingPrimaryActionButtonState.ButtonAction.COMPLETE_PROFILE ->
                (activity as DriverSideActivityContract).gotoAccountScreen()
            ListingPrimaryActionButtonState.ButtonAction.CHECK_IF_USER_CAN_PROCEED, null ->
                viewModel.fetchBookingQuoteForCheckout()
        }
    }

    private fun setVehicle(vehicle: HiyaVehicleModel) {
        // A null title falls back to make and model. A make with no model gives "make ", trimmed
        // to "make", and both null gives an empty string.
        binding.searchResultVehicleDetailsModel.text = vehicle.title ?: "${vehicle.make ?: ""} ${vehicle.model ?: ""}".trim()
        binding.searchResultVehicleFuelType.text = vehicle.fuel ?: ""
        binding.searchResultVehicleTransmissionType.text = vehicle.transmission ?: ""
        // Missing values show blank text, zero stars and a count of (0) rather than failing.
        binding.searchResultVehicleDetailsSeatNumber.text = vehicle.seats?.toString() ?: ""
        binding.searchResultVehicleDetailsCarRatingBar.rating = vehicle.rating?.toFloat() ?: 0f
        binding.searchResultVehicleDetailsVehicleRatingCount.text = "(${vehicle.ratingCount ?: 0})"
        delayedSection?.apply {
            val quickstart = vehicle.isVehicleQuickstart()
            // Exactly one of the quickstart and non-quickstart groups is visible, chosen by
            // isVehicleQuickstart.
            searchResultVehicleDetailsQuickstartGroup.visibility = if (quickstart) View.VISIBLE else View.GONE
            searchResultVehicleDetailsNonQuickstartGroup.visibility = if (quickstart) View.GONE else View.VISIBLE
            // A null instantBook or isChargy hides its group, the same as false.
            searchResultVehicleDetailsInstantBookGroup.visibility =
                if (vehicle.instantBook == true) View.VISIBLE else View.GONE
            searchResultVehicleDetailsChargyGroup.visibility =
                if (vehicle.isChargy == true) View.VISIBLE else View.GONE
            searchResultVehicleDetailsBookingBio.text = vehicle.description ?: ""
            // A null milesPerDay leaves whatever mileage text the layout already had.
            vehicle.milesPerDay?.let { searchResultVehicleMileageValue.text = it.toString() }
        }
    }

    /**
     * Both branches set both price groups, so exactly one price label shows: either the one over
     * the slider or the one for a car without pictures.
     */
    private fun setVehicleImages(images: List<HiyaImagesModel>) {
        if (images.isNotEmpty()) {
            // Glide.with(this) ties the adapter's image loads to this fragment's lifecycle.
            binding.searchResultVehicleDetailsCarImage.adapter =
                ImageSliderAdapter(requireContext(), images, Glide.with(this))
            binding.searchResultVehicleDetailsSelectors.setupWithViewPager(binding.searchResultVehicleDetailsCarImage, true)
            binding.searchResultVehicleDetailsPriceGroupForImage.visibility = View.VISIBLE
            binding.searchResultVehicleDetailsPriceGroupForNoImage.visibility = View.GONE
        } else {
            binding.searchResultVehicleDetailsCarImage.visibility = View.GONE
            binding.searchResultVehicleDetailsSelectors.visibility = View.GONE
            binding.searchResultVehicleDetailsNoImageSpacer.visibility = View.VISIBLE
            binding.searchResultVehicleDetailsPriceGroupForImage.visibility = View.GONE
            binding.searchResultVehicleDetailsPriceGroupForNoImage.visibility = View.VISIBLE
        }
    }

    private fun setLocation(location: HiyaLocationModel) {
        delayedSection?.searchResultVehicleDetailsVehicleLocation?.setLocation(
            location,
            VehicleLocationDropdown.VehicleLocationDropdownType.OWNERS_ADDRESS_REDUCED_LOCATION
        )
    }

    private fun setOwner(owner: HiyaOtherUserModel) {
        ownerSection?.apply {
            searchResultVehicleOwnerName.text = owner.firstName ?: ""
            // Null counts show 0. An acceptance rate of 85 shows "85%", and a null rate shows "-".
            searchResultVehicleDetailsNumberOfHires.text = (owner.hiyas ?: 0).toString()
            searchResultVehicleOwnerAcceptanceRate.text = owner.acceptanceRate?.let { "$it%" } ?: "-"
            searchResultVehicleLastSeen.text = owner.lastSeen ?: ""
            searchResultVehicleDetailsOwnerReview.setValues(owner.rating, owner.ratingCount)
            // Inside apply, this is the owner section binding, so the fragment is named explicitly
            // for Glide. With no small picture URL, no load starts.
            owner.profileImage?.small?.let { url ->
                Glide.with(this@SearchResultVehicleDetailsFragment).asBitmap().load(url)
                    .into(ProfileImageTarget(requireContext(), this, searchResultVehicleDetailsProfilePic))
            }
        }
    }

    private fun setQuote(quote: HiyaBookingQuoteModel) {
        // With a null total, both labels are cleared. Otherwise the total is formatted into
        // search_results_item_total_price and written to both, since only one of them is visible.
        val price = quote.total?.let { getString(R.string.search_results_item_total_price, it) } ?: ""
        binding.searchResultVehiclePriceShapeForImage.text = price
        binding.searchResultVehiclePriceShapeForImageForNoImage.text = price
    }

    private fun setBookingDates(inputs: BookingRequestInputs) {
        delayedSection?.apply {
            // A missing start or end shows "-"; the others go through DATE_FORMATTER.
            searchResultVehicleHiyaNextBarTextPickup.setSubtitleToHiyaNextBar(inputs.startDateTime?.format(DATE_FORMATTER) ?: "-")
            searchResultVehicleHiyaNextBarTextDropoff.setSubtitleToHiyaNextBar(inputs.endDateTime?.format(DATE_FORMATTER) ?: "-")
        }
    }

    /**
     * Each handle method below acts only on a non-null contentIfNotHandled; a null leaves the
     * screen untouched.
     */
    internal fun handleBookingQuoteEvent(event: Event<HiyaBookingQuoteModel>) {
        event.contentIfNotHandled?.let { setQuote(it) }
    }

    /**
     * The quote itself is not used here; its arrival is what moves the flow on to the checkout
     * screen.
     */
    internal fun handleBookingQuoteForCheckout(event: Event<HiyaBookingQuoteModel>) {
        event.contentIfNotHandled?.let {
            navigateSafe(SearchResultVehicleDetailsFragmentDirections.actionSearchResultVehicleDetailsFragmentToCheckoutVehicleFragment())
        }
    }

    internal fun handleBookingRequestInputsEvent(event: Event<BookingRequestInputs>) {
        event.contentIfNotHandled?.let { setBookingDates(it) }
    }

    /**
     * Quote date-time errors and general errors share the activity's error bottom sheet.
     */
    internal fun handleDateTimeQuoteErrorEvent(event: Event<PopupToDisplay>) {
        event.contentIfNotHandled?.let { (activity as DriverSideActivityContract).showErrorBottomSheetPopup(it) }
    }

    internal fun handleErrorTextToDisplay(event: Event<PopupToDisplay>) {
        event.contentIfNotHandled?.let { (activity as DriverSideActivityContract).showErrorBottomSheetPopup(it) }
    }

    /**
     * Stores the action for the next click, then enables and relabels the button from the same
     * state.
     */
    internal fun handleListingPrimaryActionButtonStateEvent(event: Event<ListingPrimaryActionButtonState>) {
        event.contentIfNotHandled?.let {
            buttonAction = it.buttonAction
            binding.searchResultVehicleBottomButton.isEnabled = it.isEnabled
            binding.searchResultVehicleBottomButton.setText(it.buttonTextResId)
        }
    }

    internal fun handleLoading(event: Event<Loading>) {
        event.contentIfNotHandled?.let { (activity as DriverSideActivityContract).handleLoading(it) }
    }

    internal fun handleLocationDetailsEvent(event: Event<HiyaLocationModel>) {
        event.contentIfNotHandled?.let { setLocation(it) }
    }

    internal fun handleOwnerEvent(event: Event<HiyaOtherUserModel>) {
        event.contentIfNotHandled?.let { setOwner(it) }
    }

    internal fun handleToastEvent(event: Event<TextToDisplay>) {
        event.contentIfNotHandled?.let { (activity as DriverSideActivityContract).displayToast(it) }
    }

    /**
     * A refreshed user only goes back to the view model for a new button state. The button itself
     * changes only in handleListingPrimaryActionButtonStateEvent.
     */
    internal fun handleUserUpdateEvent(event: Event<HiyaUserModel>) {
        event.contentIfNotHandled?.let { viewModel.updateListingPrimaryActionButtonState(it) }
    }

    internal fun handleVehicleEvent(event: Event<HiyaVehicleModel>) {
        event.contentIfNotHandled?.let {
            setVehicle(it)
            // Every vehicle event asks for the owner while none is held. An owner fetch that left
            // owner null is therefore asked again on the next vehicle event.
            if (viewModel.owner == null) viewModel.fetchOwnerProfile()
        }
    }

    /**
     * The out projection accepts an Event of any List subtype of HiyaImagesModel.
     */
    internal fun handleVehicleImages(event: Event<out List<HiyaImagesModel>>) {
        event.contentIfNotHandled?.let { setVehicleImages(it) }
    }

    companion object {
        /**
         * The pattern gives a short day name, a two-digit day of month, a short month name and
         * 24-hour time, in the default locale.
         */
        private val DATE_FORMATTER = org.threeten.bp.format.DateTimeFormatter.ofPattern("E, dd MMM, HH:mm")
    }
}
