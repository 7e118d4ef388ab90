package uk.co.obrinor.ui.ownerBookings

import org.threeten.bp.format.DateTimeFormatter
import com.bumptech.glide.request.RequestOptions
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOwnerBookingsBinding
import uk.co.obrinor.mappers.convertToBookingModel
import uk.co.obrinor.mappers.convertToUserModel
import uk.co.obrinor.models.helpers.BookingState
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaOtherUserModel
import uk.co.obrinor.models.helpers.MileageAllowance
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.messaging.HiyaChatActivity
import uk.co.obrinor.ui.ownerSide.OwnerSideActivityContract
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.ScreenTransitionType
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.convertToUkZonedDateTime
import java.util.Locale

/**
 * Shows one booking from the vehicle owner's side, with the driver, dates, location, revenue and
 * state-specific action buttons. The host activity must implement OwnerSideActivityContract,
 * because several handlers cast it without checking.
 */
class OwnerBookingsFragment: GeneralBaseFragment() {

    //region Variables
    private val args: OwnerBookingsFragmentArgs by navArgs()
    /**
     * The ViewModel is scoped to owner_bookings_nav_graph, so it outlives this fragment's view and
     * instance while the graph stays on the back stack. That is why onCreate has to check which
     * booking it still holds.
     */
    private val viewModel: OwnerBookingsViewModel by navGraphViewModels(R.id.owner_booking_nested_graph) {
        defaultViewModelProviderFactory
    }

    /**
     * Stays null if there is no activity at onCreate, and every logEvent call is then skipped.
     */
    private var analytics: FirebaseAnalytics? = null
    /**
     * Only valid between onCreateView and view destruction; reading it earlier throws.
     */
    private lateinit var binding: FragmentOwnerBookingsBinding
    //endregion

    //region Lifecycles
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            analytics = FirebaseAnalytics.getInstance(it)
        }

        // Html.fromHtml turns the numeric entity into a middle dot, giving the pattern "dd MMMM yy
        // · HH:mm". The formatter lives in the companion, so it is shared by every instance and
        // rebuilt on each onCreate.
        dateTimeFormatter = DateTimeFormatter.ofPattern(Html.fromHtml("dd MMMM yy &#183; HH:mm").toString())
        val bookingRef = args.bookingRef
        // The nav-graph ViewModel may still hold a different booking from an earlier visit.
        // Clearing it keeps that booking's data from showing under this ref.
        if (viewModel.hiyaBookingRef != bookingRef) viewModel.clearLastBooking()
        viewModel.hiyaBookingRef = bookingRef

        // log analytics event
        analytics?.logEvent("booking_viewed_by_owner", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentOwnerBookingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Prefers the ref held by the ViewModel and falls back to the navigation argument only
        // when that is null.
        val bookingRef = viewModel.hiyaBookingRef ?: args.bookingRef
        outState.putString(BOOKING_REF_BUNDLE, bookingRef)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()

        // livedata
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, Observer { handleErrorTextToDisplay(it) })
        // All observers are bound to viewLifecycleOwner, so they are removed with the view. Each
        // Event is taken through contentIfNotHandled, so each one is acted on at most once.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer { handleLoading(it) })
        viewModel.toastMessageLiveData.observe(viewLifecycleOwner, Observer { handleToastEvent(it) })
        viewModel.bookingLiveData.observe(viewLifecycleOwner, Observer { handleBookingEvent(it) })
        viewModel.cancelBookingEventLiveData.observe(viewLifecycleOwner, Observer { handleCancelBookingOperationEvent(it)})
        viewModel.cancelRequestEventLiveData.observe(viewLifecycleOwner, Observer { handleCancelRequestOperationEvent(it)})
        viewModel.acceptBookingEventLiveData.observe(viewLifecycleOwner, Observer { handleAcceptBookingEvent(it) })

        viewModel.fetchUserDetails()

        // set listeners
        setListeners()
    }
    //endregion

    //region Methods

    private fun setListeners() {
        binding.bookingOwnerProfileImageDriver.setOnClickListener { onDriverProfileClick() }
        binding.bookingOwnerVehicleLocation.setOnClickListener { onVehicleLocationClick() }
        binding.bookingOwnerTotalRevenueDropdown.setOnClickListener { onTotalRevenueClick() }
        binding.bookingOwnerConditionPhotos.setOnClickListener{ onConditionPhotosClick() }
    }

    private fun setToolbar() {
        binding.bookingOwnerToolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setBookingValues(booking: HiyaBookingModel) {
        binding.bookingOwnerToolbar.title = booking.ref
        setDriverProfileImage(booking.driver?.profileImage)
        setDriverName(booking.driver)
        setDriverRating(booking.driver)
        binding.bookingOwnerCarModel.text = booking.vehicle?.title
        binding.bookingOwnerCarNumberPlate.text = booking.vehicle?.vrm
        setBookingDates(booking)
        setOwnerEarnings(booking.ownerEarnings)
        setVehicleLocation(booking.normalLocation)
        setOwnerRevenue(booking)
        setValuesForBookingState(booking)
        setMileageAllowance(booking.mileageAllowanceDetails())

        // set the condition photos button
        if (viewModel.isAfterPickupTime(booking) && booking.pickedUp == true) {
            binding.bookingOwnerConditionPhotos.visibility = View.VISIBLE
        } else {
            binding.bookingOwnerConditionPhotos.visibility = View.GONE
        }
    }

    private fun setDriverProfileImage(images: HiyaImagesModel?) {
        val profileImageUrl = images?.small
        // A null or blank URL shows the placeholder avatar instead of starting a load.
        if (profileImageUrl == null || profileImageUrl.isBlank()) {
            binding.bookingOwnerProfileImageDriver.setImageDrawable(context?.resources?.getDrawable(R.drawable.empty_avatar))
        } else {
            context?.let {
                try {
                    Glide.with(it)
                        .asBitmap()
                        .load(profileImageUrl)
                        .apply(RequestOptions().placeholder(R.drawable.empty_avatar))
                        .into(object : ImageViewTarget<Bitmap?>(binding.bookingOwnerProfileImageDriver) {
                            override fun setResource(resource: Bitmap?) {
                                try {
                                    val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(it.resources, resource)
                                    circularBitmapDrawable.isCircular = true
                                    binding.bookingOwnerProfileImageDriver.setImageDrawable(circularBitmapDrawable)
                                } catch (exception: NullPointerException) {
                                    MyFunctions.printLog("OwnerBooking", "Glide internal", true)
                                }
                            }
                        })
                } catch (exception: NullPointerException) {
                    MyFunctions.printLog("OwnerBooking", "setupValues() - Glide", true)
                }
            }
        }
    }

    private fun setDriverName(driver: HiyaOtherUserModel?) {
        var name = driver?.firstName + " " + driver?.lastName
        binding.bookingOwnerNameDriver.text = name
    }

    private fun setDriverRating(driver: HiyaOtherUserModel?) {
        val reviewCount = driver?.ratingCount
        // Zero reviews is treated the same as null. The rating block is hidden and "verified" is
        // shown instead, unless the driver is banned.
        if (reviewCount == null || reviewCount == 0) {
            binding.bookingOwnerRatingsGroup.visibility = View.GONE
            // A null isBanned counts as not banned.
            if (driver?.isBanned != true) {
                // el usuario no está baneado, se puede mostrar el texto de "Verificado"
                binding.bookingOwnerVerifiedGroup.visibility = View.VISIBLE
            } else {
                // usuario baneado: no se muestra el texto de "Verificado"
                binding.bookingOwnerVerifiedGroup.visibility = View.GONE
            }
        } else {
            // El usuario tiene al menos 1 review, se puede mostrar el rating pertinente
            binding.bookingOwnerVerifiedGroup.visibility = View.GONE
            // The count picks the plural form and also fills the placeholder, so 1 and 5 give
            // different wording.
            val reviewText = context?.resources?.getQuantityString(R.plurals.number_of_reviews, reviewCount, reviewCount)
            binding.bookingOwnerReviewText.text = reviewText

            // A null rating leaves the rating bar at its previous value.
            driver?.rating?.let { rating ->
                binding.bookingOwnerRatingBarDriver.rating = rating.toFloat()
            }
            binding.bookingOwnerRatingsGroup.visibility = View.VISIBLE
        }
    }

    private fun setBookingDates(booking: HiyaBookingModel) {
        val startDate = booking.startsAt?.convertToUkZonedDateTime()
        val endDate = booking.endsAt?.convertToUkZonedDateTime()
        // If the formatter has not been built yet, both date texts become null.
        val startDateString = dateTimeFormatter?.format(startDate)
        val endDateString = dateTimeFormatter?.format(endDate)
        binding.bookingOwnerFromDate.text = startDateString
        binding.bookingOwnerToDate.text = endDateString
    }

    private fun setVehicleLocation(location: HiyaLocationModel?) {
        // set address
        val street = if (location?.line1 == null || location.line1!!.isBlank()) {
            "-"
        } else  if (location.line2 == null || location.line2!!.isBlank()) {
            location.line1
        } else {
            location.line1 + ", " + location.line2
        }

        binding.bookingOwnerStreet.text = street

        // Only null falls back to "-"; a blank city or postcode is shown as is.
        binding.bookingOwnerCity.text = location?.city ?: "-"
        binding.bookingOwnerPostcode.text = location?.postcode ?: "-"

        location?.let {
            // The map is only requested when both coordinates are present. Otherwise the map view
            // keeps its previous content.
            if (it.lat != null && it.lng != null) {
                setLocationToMap(it.lat, it.lng)
            }
        }
    }

    private fun setLocationToMap(latitude: Double, longitude: Double): Any? {
        // "%f" prints six decimals, so 51.5 and -0.12 become "51.500000,-0.120000". Locale.US keeps
        // the dot as decimal separator whatever the device locale.
        val formattedCoordinates: String = String.format(Locale.US, LOCATION_PATTERN_FOR_MAP, latitude, longitude) //formatting the coordinates
        // The static map is centred on the vehicle at zoom 16 and 400x250 pixels, with a tiny
        // custom marker at the same coordinates.
        val imageUrl = "https://maps.googleapis.com/maps/api/staticmap?center=" + formattedCoordinates +
                "&zoom=16" + "&size=" + "400x250" + "&key=" + AppController.googleServerApiKey +
                "&markers=" + "size:tiny|" + "icon:" + AppController.markerUrl + "|" + formattedCoordinates

        // the API key is left out of the log
        MyFunctions.printLog("OwnerBooking", imageUrl.substringBefore("&key="), false)
        try {
            activity?.let {
                return Glide.with(it).load(imageUrl).into(binding.bookingOwnerMap)
            }
        } catch(exception: NullPointerException) {
            MyFunctions.printLog("OwnerBooking", "Glide", true)
        }
        // Null is returned when there is no activity or the Glide call threw.
        return null
    }

    private fun setOwnerEarnings(value: Double?) {
        val valueText = value?.let {
            // A null value sets null text, which empties the view.
            getString(R.string.pound_text, value)
        }
        binding.bookingOwnerIncomePart02.text = valueText
    }

    private fun setOwnerRevenue(booking: HiyaBookingModel) {
        val rentalCost = booking.rentalCost
        val ownerEarnings = booking.ownerEarnings

        binding.bookingOwnerRentalCost.text = if (rentalCost == null) {
            "-"
        } else {
            getString(R.string.pound_text, rentalCost)
        }

        binding.bookingOwnerObrinorCommission.text = if (ownerEarnings !=null && rentalCost != null) {
            // Commission is rental cost minus owner earnings, shown with the negative pound
            // format. For example, 100.0 rental and 75.0 earnings give 25.0. Both values must be
            // non-null, otherwise "-".
            getString(R.string.pound_text_negative, rentalCost - ownerEarnings)
        } else {
            "-"
        }

        binding.bookingOwnerIncome.text = if (ownerEarnings == null ) {
            "-"
        } else {
            getString(R.string.pound_text, ownerEarnings)
        }
    }

    private fun setMileageAllowance(mileageAllowance: MileageAllowance?) {
        // The else branch also covers a null allowance.
        when (mileageAllowance) {
            is MileageAllowance.LimitedMileageAllowance -> {
                binding.bookingOwnerMileageValue.text = getString(R.string.miles_per_day, mileageAllowance.milesPerDay)
            }
            is MileageAllowance.UnlimitedMileage -> {
                binding.bookingOwnerMileageValue.text = getString(R.string.unlimited_mileage)
            }
            else -> {
                // just in case
                binding.bookingOwnerMileageValue.text = getString(R.string.error_default_message)
            }
        }
    }

    private fun setValuesForBookingState(booking: HiyaBookingModel) {
        // Views are reused across re-renders, so each branch explicitly sets the visibility of the
        // buttons it cares about. Anything a branch does not touch keeps its previous state.
        when(booking.getBookingState()) {
            HiyaBookingModel.HiyaBookingState.PENDING -> {
                // configurar screen para estado pending
                binding.bookingOwnerIncomePart01.text = getString(R.string.expected_income)
                binding.bookingOwnerStatus.setTextColor(resources.getColor(R.color.hiyaGray))
                binding.bookingOwnerStatusIcon.visibility = View.GONE
                // se esconden por las dudas
                binding.bookingOwnerTertiaryButton.visibility = View.GONE

                // Within PENDING, the finer booking.state code decides the text and buttons. A
                // code other than the three handled here leaves the status text and action buttons
                // as they were.
                if (booking.state == BookingState.OPPORTUNITY_FOR_OWNER.code) {
                    // configurar booking de opportunity for owner
                    // título de la opción de booking
                    val title = booking.driver?.firstName ?: getString(R.string.they)
                    binding.bookingOwnerStatus.text = getString(R.string.is_requesting_instant_booking_status, title)

                    // config botón primario
                    val primaryButton = binding.bookingOwnerPrimaryActionButton
                    primaryButton.text = getString(R.string.accept_booking_button)
                    primaryButton.setOnClickListener { onAcceptBookingClick() }
                    primaryButton.visibility = View.VISIBLE

                    // config botón secundario
                    val secondaryButton = binding.bookingOwnerSecondaryActionButton
                    secondaryButton.text = getString(R.string.decline)
                    secondaryButton.setOnClickListener { onDeclineBookingClick() }
                    secondaryButton.visibility = View.VISIBLE

                    // prepare in app review
                    (activity as OwnerSideActivityContract).prepareInAppReviewObject()
                } else if (booking.state == BookingState.AWAITING_OWNER_RESPONSE.code) {
                    // configurar booking de awaiting owner response
                    val title = booking.driver?.firstName ?: getString(R.string.they)
                    binding.bookingOwnerStatus.text = getString(R.string.is_requesting_instant_booking_status, title)

                    // config botón primario
                    val primaryButton = binding.bookingOwnerPrimaryActionButton
                    primaryButton.text = getString(R.string.accept_booking_button)
                    primaryButton.setOnClickListener { onAcceptBookingClick() }
                    primaryButton.visibility = View.VISIBLE

                    // config botón secundario
                    val secondaryButton = binding.bookingOwnerSecondaryActionButton
                    secondaryButton.text = getString(R.string.decline)
                    secondaryButton.setOnClickListener { onDeclineBookingClick() }
                    secondaryButton.visibility = View.VISIBLE

                    // prepare in app review
                    (activity as OwnerSideActivityContract).prepareInAppReviewObject()
                } else if (booking.state == BookingState.OFFER_FOR_DRIVER.code) {
                    // configurar booking de offer for driver
                    val title = booking.driver?.firstName ?: getString(R.string.they)
                    // In this state the owner can only withdraw the pending booking, so the
                    // secondary button is hidden below.
                    binding.bookingOwnerStatus.text = getString(R.string.sent_a_booking_request, title)

                    // config botón primario
                    val primaryButton = binding.bookingOwnerPrimaryActionButton
                    primaryButton.text = getString(R.string.cancel_booking_button)
                    primaryButton.setOnClickListener { onCancelPendingBookingClick() }
                    primaryButton.visibility = View.VISIBLE

                    // esconder el botón secundario para asegurar de que no se pueda cliquear
                    binding.bookingOwnerSecondaryActionButton.visibility = View.GONE
                }
            }
            HiyaBookingModel.HiyaBookingState.ACCEPTED -> {
                binding.bookingOwnerStatus.setTextColor(resources.getColor(R.color.hiyaSecondaryColour))
                binding.bookingOwnerStatusIcon.setImageResource(R.drawable.ic_owner_booking_accepted)
                binding.bookingOwnerStatusIcon.visibility = View.VISIBLE

                binding.bookingOwnerTertiaryButton.text = getString(R.string.report_problem)
                binding.bookingOwnerTertiaryButton.setOnClickListener { onHavingIssuesClick() }
                binding.bookingOwnerTertiaryButton.visibility = View.VISIBLE

                // distinguir entre fases de accepted
                if (viewModel.isBookingInProgress(booking)) {
                    // esta en progreso
                    binding.bookingOwnerIncomePart01.text = getString(R.string.estimated_income)
                    binding.bookingOwnerStatus.text = getString(R.string.booking_in_progress)

                    binding.bookingOwnerSecondaryActionButton.visibility = View.GONE

                    // A banned owner gets no way to message the driver in any state.
                    if (viewModel.isOwnerBanned) {
                        binding.bookingOwnerPrimaryActionButton.visibility = View.GONE
                    } else {
                        binding.bookingOwnerPrimaryActionButton.text = getString(R.string.message_driver)
                        binding.bookingOwnerPrimaryActionButton.setOnClickListener { onMessageDriverClick() }
                        binding.bookingOwnerPrimaryActionButton.visibility = View.VISIBLE
                    }

                } else if (viewModel.isBookingComplete(booking)) {
                    // esta completo
                    binding.bookingOwnerIncomePart01.text = getString(R.string.earned_income)
                    binding.bookingOwnerStatus.text = getString(R.string.completed)

                    // The review button needs reviewable to be exactly true and reviewedByOwner
                    // not true. A null reviewedByOwner counts as not yet reviewed.
                    if (booking.reviewable == true && booking.reviewedByOwner != true) {
                        // debe poder escribir un review
                        binding.bookingOwnerPrimaryActionButton.text = getString(R.string.write_a_review_button)
                        binding.bookingOwnerPrimaryActionButton.setOnClickListener { onReviewClick() }
                        binding.bookingOwnerPrimaryActionButton.visibility = View.VISIBLE
                    } else {
                        // ya lo reviewó o no es reviewable, no se debe mostrar el botón del review
                        binding.bookingOwnerPrimaryActionButton.visibility = View.GONE
                    }

                    // podría contactar al driver
                    if (viewModel.isOwnerBanned) {
                        binding.bookingOwnerSecondaryActionButton.visibility = View.GONE
                    } else {
                        binding.bookingOwnerSecondaryActionButton.text = getString(R.string.message_driver)
                        binding.bookingOwnerSecondaryActionButton.setOnClickListener { onMessageDriverClick() }
                        binding.bookingOwnerSecondaryActionButton.visibility = View.VISIBLE
                    }
                } else {
                    // aún no empezó
                    binding.bookingOwnerIncomePart01.text = getString(R.string.estimated_income)
                    binding.bookingOwnerStatus.text = getString(R.string.booking_confirmed)

                    // puede cancelar o contactar
                    // config botón primario
                    binding.bookingOwnerPrimaryActionButton.text = getString(R.string.cancel_booking_button)
                    binding.bookingOwnerPrimaryActionButton.setOnClickListener { onCancelBookingClick() }
                    binding.bookingOwnerPrimaryActionButton.visibility = View.VISIBLE

                    // si el owner está baneado
                    if (viewModel.isOwnerBanned) {
                        binding.bookingOwnerSecondaryActionButton.visibility = View.GONE
                    } else {
                        // config botón secundario
                        binding.bookingOwnerSecondaryActionButton.text = getString(R.string.message_driver)
                        binding.bookingOwnerSecondaryActionButton.setOnClickListener { onMessageDriverClick() }
                        binding.bookingOwnerSecondaryActionButton.visibility = View.VISIBLE
                    }
                }
            }
            HiyaBookingModel.HiyaBookingState.DECLINED -> {
                // rechazado
                binding.bookingOwnerIncomePart01.text = getString(R.string.lost_income)
                binding.bookingOwnerStatus.text = getString(R.string.booking_declined_status)
                binding.bookingOwnerStatus.setTextColor(resources.getColor(R.color.hiyaSecondaryTextColor))
                binding.bookingOwnerStatusIcon.setImageResource(R.drawable.ic_owner_booking_cancelled)
                binding.bookingOwnerStatusIcon.visibility = View.VISIBLE

                // se quieren esconder por si el fragmento estaba por otro estado
                binding.bookingOwnerSecondaryActionButton.visibility = View.GONE
                binding.bookingOwnerTertiaryButton.visibility = View.GONE

                if (viewModel.isOwnerBanned) {
                    binding.bookingOwnerPrimaryActionButton.visibility = View.GONE
                } else {
                    // sólo botón de contact driver
                    binding.bookingOwnerPrimaryActionButton.text = getString(R.string.message_driver)
                    binding.bookingOwnerPrimaryActionButton.setOnClickListener { onMessageDriverClick() }
                    binding.bookingOwnerPrimaryActionButton.visibility = View.VISIBLE
                }
            }
            HiyaBookingModel.HiyaBookingState.CANCELLED -> {
                // cancelado
                binding.bookingOwnerIncomePart01.text = getString(R.string.lost_income)
                binding.bookingOwnerStatus.text = getString(R.string.cancelled)
                binding.bookingOwnerStatus.setTextColor(resources.getColor(R.color.hiyaSecondaryTextColor))
                binding.bookingOwnerStatusIcon.setImageResource(R.drawable.ic_owner_booking_cancelled)
                binding.bookingOwnerStatusIcon.visibility = View.VISIBLE

                // se quieren esconder por si el fragmento estaba por otro estado
                binding.bookingOwnerSecondaryActionButton.visibility = View.GONE
                binding.bookingOwnerTertiaryButton.visibility = View.GONE

                if (viewModel.isOwnerBanned) {
                    binding.bookingOwnerPrimaryActionButton.visibility = View.GONE
                } else {
                    // sólo botón de contact driver
                    binding.bookingOwnerPrimaryActionButton.text = getString(R.string.message_driver)
                    binding.bookingOwnerPrimaryActionButton.setOnClickListener { onMessageDriverClick() }
                    binding.bookingOwnerPrimaryActionButton.visibility = View.VISIBLE
                }
            }
            HiyaBookingModel.HiyaBookingState.EXPIRED -> {
                // configurar expired
                binding.bookingOwnerIncomePart01.text = getString(R.string.lost_income)

                // se quieren esconder por si el fragmento estaba por otro estado
                binding.bookingOwnerSecondaryActionButton.visibility = View.GONE
                binding.bookingOwnerTertiaryButton.visibility = View.GONE

                if (viewModel.isOwnerBanned) {
                    binding.bookingOwnerPrimaryActionButton.visibility = View.GONE
                } else {
                    // sólo botón de contact driver
                    binding.bookingOwnerPrimaryActionButton.text = getString(R.string.message_driver)
                    binding.bookingOwnerPrimaryActionButton.setOnClickListener { onMessageDriverClick() }
                    binding.bookingOwnerPrimaryActionButton.visibility = View.VISIBLE
                }

                // distinguir entre opportunity not available y el resto de los casos
                if (booking.state == BookingState.OPPORTUNITY_NOT_AVAILABLE.code) {
                    binding.bookingOwnerStatus.text = getString(R.string.time_out_owner_not_available)
                    binding.bookingOwnerStatus.setTextColor(resources.getColor(R.color.hiyaGray))
                    binding.bookingOwnerStatusIcon.visibility = View.GONE
                } else {
                    // el caso default
                    binding.bookingOwnerStatus.text = getString(R.string.no_response_from_owner)
                    binding.bookingOwnerStatus.setTextColor(resources.getColor(R.color.hiyaSecondaryTextColor))
                    binding.bookingOwnerStatusIcon.setImageResource(R.drawable.ic_owner_booking_cancelled)
                    binding.bookingOwnerStatusIcon.visibility = View.VISIBLE
                }
            }
            else -> {}
        }
    }
    //endregion

    //region Actions
    private fun onVehicleLocationClick() {
        // The bar's own dropped state is the source of truth, and the group visibility is kept in
        // step with it.
        val isDropped = binding.bookingOwnerVehicleLocation.isBarDroppedDown()
        if (isDropped) {
            // la picharon
            binding.bookingOwnerVehicleLocation.pickUpTheBar()
            binding.bookingOwnerVehicleLocationGroup.visibility = View.GONE
        } else {
            // la dropearon
            binding.bookingOwnerVehicleLocation.dropDownTheBar()
            binding.bookingOwnerVehicleLocationGroup.visibility = View.VISIBLE
        }
    }

    private fun onTotalRevenueClick() {
        val isDropped = binding.bookingOwnerTotalRevenueDropdown.isBarDroppedDown()
        if (isDropped) {
            // la picharon
            binding.bookingOwnerTotalRevenueDropdown.pickUpTheBar()
            binding.bookingOwnerRevenueGroup.visibility = View.GONE
        } else {
            // la dropearon
            binding.bookingOwnerTotalRevenueDropdown.dropDownTheBar()
            binding.bookingOwnerRevenueGroup.visibility = View.VISIBLE
        }
    }

    private fun onDriverProfileClick() {
        // Navigation happens only when the booking has a driver id; nothing is passed with it.
        val driverId = viewModel.hiyaBooking?.driver?.id
        if (driverId != null) {
            navigateSafe(R.id.ownerBookingsFragment_to_hiyaDriverFragment)
        }
    }

    private fun onHavingIssuesClick() {
        (activity as OwnerSideActivityContract).showCustomerServicePopup()
    }

    private fun onAcceptBookingClick() {
        // With no context, no dialog is built and the tap does nothing.
        val dialog = context?.buildAlertDialog(
            title = getString(R.string.instant_booking),
            message = getString(R.string.accept_booking_confirmation_message),
            positiveText = getString(R.string.got_it),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
                viewModel.acceptBookingRequest()
                analytics?.logEvent("new_owner_accept_booking", null)
            },
            negativeText = getString(R.string.no),
            negativeListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
        dialog?.show()
    }

    private fun onDeclineBookingClick() {
        // llamar al fragmento de declinación de la reserva
        val driver = viewModel.hiyaBooking?.driver?.convertToUserModel()
        val booking = viewModel.hiyaBooking?.convertToBookingModel()
        // Navigation requires both the driver and booking conversions to succeed.
        if (driver != null && booking != null) {
            navigateSafe(R.id.ownerBookingsFragment_to_acceptOrDeclineBookingFragment)
        }
    }

    private fun onCancelPendingBookingClick() {
        // mostrar alerta si está seguro de cancalar la oferta
        val dialog = context?.buildAlertDialog(
            title = getString(R.string.cancel_pending_booking_title),
            message = getString(R.string.cancel_pending_booking_confirmation),
            positiveText = getString(R.string.message_thats_okay),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
                viewModel.cancelBookingRequest(false)
            },
            negativeText = getString(R.string.cancel),
            negativeListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
        dialog?.show()
    }

    private fun onCancelBookingClick() {
        // A null pickedUp is treated as not picked up, so the cancel confirmation is shown.
        when (viewModel.hiyaBooking?.pickedUp) {
            true -> {
                showBookingCantBeCancelledMessage()
            }
            else -> {
                showCancelBookingPopup()
            }
        }
    }

    private fun showCancelBookingPopup() {
        val dialog = context?.buildAlertDialog(
            title = getString(R.string.are_you_sure_cancel_booking_title),
            message = getString(R.string.are_you_sure_cancel_booking_description),
            positiveText = getString(R.string.yes_cancel),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
                viewModel.cancelBookingRequest(true)
                analytics?.logEvent("new_owner_cancel_booking", null)
            },
            negativeText = getString(R.string.cancel),
            negativeListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
        dialog?.show()
    }

    private fun showBookingCantBeCancelledMessage() {
        val dialog = context?.buildAlertDialog(
            title = getString(R.string.cancel_booking_alert_title),
            message = getString(R.string.cancel_booking_alert_message),
            positiveText = getString(R.string.contact_member_support),
            positiveListener = { dialog, _ ->
               dialog.dismiss()
               contactMemberSupport()
            },
            negativeText = getString(R.string.got_it),
            negativeListener = { dialog, _ ->
               dialog.dismiss()
            }
        )
        dialog?.show()
    }

    private fun contactMemberSupport() {
        (activity as OwnerSideActivityContract).showCustomerServicePopup()
    }

    private fun onConditionPhotosClick() {
        navigateSafe(R.id.ownerBookingsFragment_to_bookingConditionPhotosView)
    }

    private fun onMessageDriverClick() {
        // log the analytic event
        analytics?.logEvent("new_owner_message_driver", null)

        // message the driver
        val booking = viewModel.hiyaBooking
        // The booking's own thread id wins, and the ViewModel's is used only when that is null.
        // Without a thread id or booking, no chat is opened.
        val threadId = booking?.messageThreadId  ?: viewModel.messageThreadId

        if (threadId != null && booking != null) {
            val messageActivityArgs = Bundle()

            messageActivityArgs.putLong("thread_id", threadId)
            booking.driver?.id?.let {
                // The driver id is widened to Long for the extra.
                messageActivityArgs.putLong("other_user_id", it.toLong())
            }
            booking.driver?.firstName?.let {
                messageActivityArgs.putString("first_name", it)
            }
            booking.driver?.lastName?.let {
                messageActivityArgs.putString("last_name", it)
            }
            booking.driver?.profileImage?.small?.let {
                messageActivityArgs.putString("other_user_pic", it)
            }
            booking.vehicle?.owner?.profileImage?.small?.let {
                // "my_user_pic" is the vehicle owner's image, since the current user is the owner
                // here.
                messageActivityArgs.putString("my_user_pic", it)
            }
            // Always false, because the other party on this screen is the driver.
            messageActivityArgs.putBoolean("other_user_is_owner", false)

            activity?.let {
                NavigationUtils.navigateWithAnimation(it, HiyaChatActivity::class.java,
                    ScreenTransitionType.NO_ANIMATION, messageActivityArgs)
            }
        } else {
            getString(R.string.execuse_me_error)
        }
    }

    private fun onReviewClick() {
        navigateSafe(R.id.ownerBookingsFragment_to_addReviewFragment)
    }
    //endregion

    //region Handling Livedata Events
    private fun handleErrorTextToDisplay(errorTextToDisplay: Event<PopupToDisplay>) {
        // The popup is shown at most once per event, even if the observer sees the same value
        // again.
        errorTextToDisplay.contentIfNotHandled?.let {
            (activity as OwnerSideActivityContract).displayErrorPopupText(it)
        }
    }

    private fun handleLoading(isLoading: Event<Loading>) {
        isLoading.contentIfNotHandled?.let {
            (activity as OwnerSideActivityContract).handleLoading(it)
        }
    }

    private fun handleToastEvent(toastMessage: Event<TextToDisplay>) {
        toastMessage.contentIfNotHandled?.let {
            (activity as OwnerSideActivityContract).displayToast(it)
        }
    }

    private fun handleBookingEvent(booking: Event<HiyaBookingModel>) {
        // A booking event is rendered only once. A recreated view does not redraw it unless a new
        // event is posted.
        booking.contentIfNotHandled?.let {
            setBookingValues(it)
        }
    }

    private fun handleCancelBookingOperationEvent(cancellationResult: Event<Boolean>) {
        // While not resumed, the event is left unconsumed rather than dropped. A later delivery
        // can still show its popup.
        if (isResumed) {
            cancellationResult.contentIfNotHandled?.let {
                // true shows the confirmation popup; false shows a generic error popup.
                if (it) showBookingCancelledPopup() else (activity as OwnerSideActivityContract).showErrorPopup(getString(R.string.default_error_text))
            }
        }
    }

    private fun showBookingCancelledPopup() {
        val dialog = context?.buildAlertDialog(
            title = getString(R.string.booking_cancelled_alert_title),
            message = getString(R.string.booking_cancelled_alert_message),
            positiveText = getString(R.string.got_it),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
        dialog?.show()
    }

    private fun handleCancelRequestOperationEvent(cancellationResult: Event<Boolean>) {
        if (isResumed) {
            cancellationResult.contentIfNotHandled?.let {
                // The same rule applies to pending-offer cancellation: true shows a confirmation,
                // false a generic error.
                if (it) showPendingBookingCancelledPopup() else (activity as OwnerSideActivityContract).showErrorPopup(getString(R.string.default_error_text))
            }
        }
    }

    private fun showPendingBookingCancelledPopup() {
        val dialog = context?.buildAlertDialog(
            title = getString(R.string.booking_request_cancelled_alert_title),
            message = getString(R.string.booking_request_cancelled_alert_message),
            positiveText = getString(R.string.got_it),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
        dialog?.show()
    }


    private fun handleAcceptBookingEvent(bookingAcceptOperationOutcome: Event<Boolean>) {
        /** Launches the in-app review once the booking acceptance outcome arrives.*/
        if (isResumed) {
            bookingAcceptOperationOutcome.contentIfNotHandled?.let {
                (activity as OwnerSideActivityContract).launchInAppReview(1)
            }
        }
    }

    //endregion

    companion object {
        // bundle flags
        const val BOOKING_REF_BUNDLE = "hiyaBookingRefBundle"

        /**
         * Used with latitude then longitude to build the map centre and marker position.
         */
        private const val LOCATION_PATTERN_FOR_MAP = "%f,%f"
        /**
         * Null until the first onCreate, and then shared by every instance of this fragment.
         */
        private var dateTimeFormatter: DateTimeFormatter? = null
    }
}
