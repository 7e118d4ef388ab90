/*
 * Shows a driver a vehicle booking offer and lets them accept or decline it. The booking reference
 * arrives as an intent extra and, like the fetched booking, is kept in the view model, so a
 * recreated screen reuses them instead of fetching again. Each network call goes through the
 * bookings repository as an Rx single that runs on the io scheduler and is observed on the main
 * thread. Each lands in an inner observer that hides the loading view and then either fills the
 * screen or shows a message. Accepting may hand off to the Stripe screen, whose result comes back
 * through onActivityResult before this screen finishes.
 */
package uk.co.obrinor.ui.findMeACar

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import uk.co.obrinor.R
import uk.co.obrinor.databinding.ActivityDriverOpportunityBinding
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.exceptions.ObrinorException
import uk.co.obrinor.models.helpers.BookingState
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.repositories.BookingsRepository
import uk.co.obrinor.repositories.BookingsRepositoryImpl
import uk.co.obrinor.ui.GeneralBaseActivity
import uk.co.obrinor.ui.adapters.ImageSliderAdapter
import uk.co.obrinor.ui.includes.VehicleLocationDropdown
import uk.co.obrinor.ui.messaging.HiyaChatActivity
import uk.co.obrinor.ui.otherUserProfiles.OtherUserProfileActivity
import uk.co.obrinor.ui.payment.StripeActivity
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.Popups
import uk.co.obrinor.utilities.ScreenTransitionType
import uk.co.obrinor.utilities.convertToUkZonedDateTime
import uk.co.obrinor.utilities.extractHiyaApiException
import uk.co.obrinor.utilities.reportException

class DriverOpportunityActivity: GeneralBaseActivity() {

    /**
     * View binding, assigned in onCreate before any method that touches views runs.
     */
    private lateinit var binding: ActivityDriverOpportunityBinding
    /**
     * Nullable and assigned in onCreate; every call through it uses a safe call whose elvis branch
     * hides the loading view when it is null.
     */
    private var bookingsRepository: BookingsRepository? = null
    /**
     * Backed by viewModels(), so bookingRef and booking outlive configuration changes such as
     * rotation.
     */
    private val viewModel: DriverOpportunityViewModel by viewModels()
    private var analytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set as content before setValues, because setValues and the methods
        // it calls write straight into binding views.
        binding = ActivityDriverOpportunityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The repository has to exist before setValues, since setValues may call fetchBooking at
        // once.
        bookingsRepository = BookingsRepositoryImpl()

        setValues()

        analytics = FirebaseAnalytics.getInstance(this)
        analytics?.logEvent("FINDMEACAR_DRIVER_VIEWED_OFFER", null)
    }

    companion object {
        /**
         * Intent extra key under which callers pass the booking reference that setValues reads.
         */
        const val EXTRA_DRIVER_OPP_BOOKING_REF = "extraDriverOpportunityBookingReference"
        private const val SCREEN_TAG = "driverOpportunityScreenTag"
        /**
         * Two-slot pattern used by setOwnerName for first name plus last-name initial.
         */
        private const val NAME_FORMAT = "%s %s"
    }

    /**
     * Reads the reference once, then either fetches the booking or redraws from the cached copy,
     * and always wires the message-owner button.
     */
    private fun setValues() {

        // Only the first creation reads the intent; after recreation the view model already holds
        // the reference.
        if (viewModel.bookingRef == null) {
            viewModel.bookingRef = intent.getStringExtra(EXTRA_DRIVER_OPP_BOOKING_REF)
        }

        // A cached booking means a fetch already succeeded, so the screen is rebuilt without
        // another network call.
        if (viewModel.booking == null) {
            // go fetch it
            fetchBooking()
        } else {
            // show booking
            viewModel.booking?.let {
                setBookingValues(it)
            }
        }

        // Wired in both the offer and no-longer-available states; onMessageOwnerClick itself
        // checks that a booking with a thread id exists.
        binding.driverOpportunityMessageOwner.setOnClickListener {
            onMessageOwnerClick()
        }

    }

    /**
     * Loads booking details for the stored reference and hands the result to BookingObserver.
     */
    private fun fetchBooking() {
        val bookingRef = viewModel.bookingRef

        if (bookingRef != null) {
            val observer = BookingObserver()
            // The observer is registered with addDisposable before subscribing; subscribeWith
            // returns that same observer.
            addDisposable(observer)
            showLoading()
            // If the repository is null the whole chain yields null and the elvis branch hides the
            // loading view just shown.
            bookingsRepository?.getHiyaBookingDetails(bookingRef)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeWith(observer) ?: hideLoading()
        } else {

            // With no reference nothing can be fetched; the case is only reported and the screen
            // keeps its default content.
            reportException(ObrinorException())
        }
    }

    /**
     * Receives the fetched booking on the main thread.
     */
    inner class BookingObserver: DisposableSingleObserver<HiyaBookingModel>() {
        override fun onSuccess(hiyaBooking: HiyaBookingModel) {
            hideLoading()
            // Caching the booking here is what lets setValues skip the fetch after recreation and
            // lets the click handlers read owner and thread details.
            viewModel.booking = hiyaBooking
            setBookingValues(hiyaBooking)
        }

        /**
         * Picks the most specific message available and shows it in a dismiss-only popup; the
         * screen stays open.
         */
        override fun onError(error: Throwable) {
            hideLoading()
            reportException(error)

            // For an HTTP error the server's error text is parsed from the response, falling back
            // to the generic string when parsing gives nothing; an ObrinorApiException supplies
            // its own error field; anything else gets the generic string.
            val message = if (error is HttpException) {
                error.extractHiyaApiException()?.error ?: getString(R.string.could_not_fetch_booking_details)
            } else if (error is ObrinorApiException) {
                error.error ?: getString(R.string.could_not_fetch_booking_details)
            } else {
                getString(R.string.could_not_fetch_booking_details)
            }

            showErrorPopup(message)
        }
    }

    /**
     * Header content (images, owner, model, rating) is filled for every state; the rest depends on
     * whether the booking is still an offer for the driver.
     */
    private fun setBookingValues(hiyaBooking: HiyaBookingModel) {


        // images
        val images = hiyaBooking.vehicle?.images
        setVehicleImages(images)

        val owner = hiyaBooking.vehicle?.owner
        val ownerImages = owner?.profileImage

        // A null or blank small image hides the profile picture view.
        setProfileImage(ownerImages)

        // Vehicle details including name and owner name plus rating
        val vehicleName: String = hiyaBooking.vehicle?.model ?: ""
        // A missing vehicle or model shows an empty name rather than leaving the layout's text.
        binding.driverOpportunityVehicleName.text = vehicleName

        // setOwnerName also needs both names; otherwise the name view keeps its previous text.
        if (hiyaBooking.vehicle?.owner != null) {
            setOwnerName(hiyaBooking.vehicle?.owner?.firstName, hiyaBooking.vehicle?.owner?.lastName)
        }

        binding.driverOpportunityOwnerReviewInclude.setValues(hiyaBooking.vehicle?.rating, hiyaBooking.vehicle?.ratingCount)

        // Any state code other than OFFER_FOR_DRIVER switches to the no-longer-available layout,
        // where the first button only closes the screen and the decline button gets no listener.
        if (hiyaBooking.state != BookingState.OFFER_FOR_DRIVER.code) {
            // this booking should no longer be visible
            showVehicleNoLongerAvailableScreen()
            setListenersForVehicleNoLongerAvailableScreen()

        } else {
            // Falls back to the generic string resource when the owner or first name is missing.
            val ownerFirstName = if (hiyaBooking.vehicle?.owner?.firstName != null) hiyaBooking.vehicle?.owner?.firstName else getString(R.string.there)
            binding.driverOpportunityMsg01.text = getString(R.string.they_want_to_book_your_vehicle_accept_msg, ownerFirstName)

            // Hire Dates - from and to
            val startDateTime = if (hiyaBooking.startsAt != null) hiyaBooking.startsAt.convertToUkZonedDateTime() else null
            // Both ends are converted to UK zoned time; the availability view is only set when
            // both exist, while the booking details dropdown below gets them even if null.
            val endDateTime = if (hiyaBooking.endsAt != null) hiyaBooking.endsAt.convertToUkZonedDateTime() else null
            if (startDateTime != null && endDateTime != null) {
                binding.driverOpportunityAvailabilityDates.setAvailabilityDateTime(startDateTime, endDateTime)
            }
            // Total cost

            setCostToScreen(hiyaBooking)
            // set titles for dropdowns

            val dropdownLocationTitle = getString(R.string.vehicle_location_title_str)
            binding.driverOpportunityVehicleLocationDropdownBar.setTitleToDropdownBar(dropdownLocationTitle)
            val dropdownBookingTitle = getString(R.string.booking_details_title_str)
            binding.driverOpportunityBookingDetailsDropdownBar.setTitleToDropdownBar(dropdownBookingTitle)
            val dropdownCostTitle = getString(R.string.total_cost_title_str)
            binding.driverOpportunityTotalCostDropdownBar.setTitleToDropdownBar(dropdownCostTitle)

            // set dropdown - location
            if (hiyaBooking.normalLocation != null) {
                // The property is checked and then re-read with !!, which relies on it not
                // changing between the two reads.
                binding.driverOpportunityVehicleLocationDropdown.setLocation(hiyaBooking.normalLocation!!, VehicleLocationDropdown.VehicleLocationDropdownType.OWNERS_ADDRESS_REDUCED_LOCATION)
            }

            // set dropdown - booking details
            binding.driverOpportunityBookingDetailsDropdown.setValues(startDateTime, endDateTime, hiyaBooking.vehicle?.milesPerDay, hiyaBooking.vehicle?.transmission, hiyaBooking.vehicle?.fuel, hiyaBooking.vehicle?.vrm)

            // set dropdown - total cost
            binding.driverOpportunityTotalCostDropdown.setValues(hiyaBooking.rentalCost, hiyaBooking.fees, hiyaBooking.insuranceCost)

            // Listeners are attached only after the views are filled, so a click never acts on an
            // unpopulated screen.
            setListenersForDriverOfferScreen()
        }

    }

    /**
     * Loads the owner's small profile image into a circular drawable, or hides the view when there
     * is no usable URL.
     */
    private fun setProfileImage(ownerImages: HiyaImagesModel?) {

        var imageUrl = ""

        if (ownerImages != null) {

            // Only a non-blank small URL counts; null, empty or whitespace leave imageUrl empty.
            if (!ownerImages.small.isNullOrBlank()) {
                imageUrl = ownerImages.small
            }

        }

        if (imageUrl.isNotBlank()) {
            try {
                // The custom target replaces Glide's default display so the bitmap can be wrapped
                // as a circular RoundedBitmapDrawable.
                Glide.with(this).asBitmap()
                        .load(ownerImages?.small)
                        .apply(RequestOptions().placeholder(R.drawable.avatar_default_small))
                        .into(object: ImageViewTarget<Bitmap>(binding.driverOpportunityProfilePic) {
                            override fun setResource(resource: Bitmap?) {

                                try {
                                    // A null resource can reach this callback, so the null pointer
                                    // case is caught and logged rather than crashing.
                                    val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, resource)
                                    roundedBitmapDrawable.isCircular = true
                                    binding.driverOpportunityProfilePic.setImageDrawable(roundedBitmapDrawable)
                                } catch (e: NullPointerException) {
                                    MyFunctions.printLog(SCREEN_TAG, "Glide internal", true)
                                }

                            }
                        })
            } catch (e: NullPointerException) {
                MyFunctions.printLog(SCREEN_TAG, "setupValues() - Glide", true)
            }
        } else {
            // With no image the view is removed from layout instead of showing the placeholder.
            binding.driverOpportunityProfilePic.visibility = View.GONE
        }
    }

    /**
     * Shows the first name with the last name's initial, for example "Alex" and "Brown" become
     * "Alex B".
     */
    private fun setOwnerName(firstName: String?, lastName: String?) {

        // first name plus the initial of the last name

        if (firstName != null && lastName != null) {
            // An empty last name would make substring(0, 1) throw, so it is skipped and the name
            // view keeps its text.
            if (lastName.isNotEmpty()) {
                val strFirstChar = lastName.substring(0, 1)
                val ownerName = String.format(NAME_FORMAT, firstName, strFirstChar)
                binding.driverOpportunityName.text = ownerName
            }
        }

    }

    /**
     * Adds rental, insurance and fees, treating each null as zero; for example 40.0 rental, 12.5
     * insurance and null fees give 52.5, which is formatted through the todays_cost string.
     */
    private fun setCostToScreen(hiyaBooking: HiyaBookingModel) {
        val insurance = hiyaBooking.insuranceCost ?: 0.00
        val rental = hiyaBooking.rentalCost ?: 0.00
        val fees = hiyaBooking.fees ?: 0.00
        val totalCost = rental + insurance + fees
        binding.driverOpportunityCostPart02.text = getString(R.string.todays_cost, totalCost)
    }

    /**
     * Switches the message and the first button's label;
     * setListenersForVehicleNoLongerAvailableScreen gives that button its go-back action.
     */
    private fun showVehicleNoLongerAvailableScreen() {

        // the vehicle is no longer available, tell the driver

        val message = getString(R.string.oops_this_vehicle_is_no_longer_available_msg)
        binding.driverOpportunityMsg01.text = message

        binding.driverOpportunityNoLongerAvailableGroup.visibility = View.GONE

        val buttonText = getString(R.string.go_back_string)
        binding.driverOpportunityButton01.text = buttonText

    }

    /**
     * Shows a swipeable image pager with its indicator when there are images, and otherwise hides
     * both and shows a spacer in their place.
     */
    private fun setVehicleImages(images: List<HiyaImagesModel>?) {
        if (images != null && images.isNotEmpty()) {
            val viewPagerAdapter = ImageSliderAdapter(this, images, Glide.with(this))
            // The selector indicator is tied to the pager before the adapter is set.
            binding.driverOpportunityVehicleSelectors.setupWithViewPager(binding.driverOpportunityCarViewPager, true)
            binding.driverOpportunityCarViewPager.adapter = viewPagerAdapter
        } else {
            binding.driverOpportunityCarViewPager.visibility = View.GONE
            binding.driverOpportunityVehicleSelectors.visibility = View.GONE
            binding.driverOpportunityNoImageSpacer.visibility = View.VISIBLE
        }
    }

    /**
     * Popup with a single action that just dismisses it; the negative action is null.
     */
    private fun showErrorPopup(msg: String) {
        Popups.showPopupPosNegAction(
            this,
            "LOGO_SINGLE_BUTTON",
            "Oops",
            msg,
            { dialog, _ ->
                dialog.dismiss()
            },
            null
        )
    }

    private fun showLoading() {
        binding.driverOpportunityLoading.showHiyaLoading()
    }

    private fun hideLoading() {
        binding.driverOpportunityLoading.hideHiyaLoading()
    }

    /**
     * Activates button listeners for this screen
     */
    private fun setListenersForDriverOfferScreen() {
        binding.driverOpportunityButton01.setOnClickListener {
            onDriverAccepts()
        }

        binding.driverOpportunityButton02.setOnClickListener {
            onDriverDeclines()
        }

        binding.driverOpportunityVehicleLocationDropdownBar.setOnClickListener {
            onVehicleLocationDropdownClicked()
        }

        binding.driverOpportunityBookingDetailsDropdownBar.setOnClickListener {
            onVehicleDetailsDropdownClicked()
        }

        binding.driverOpportunityTotalCostDropdownBar.setOnClickListener {
            onTotalCostDropdownClicked()
        }

        binding.driverOpportunityProfilePic.setOnClickListener {
            onOwnerProfileClick()
        }
    }

    /**
     * Same as the offer listeners except the first button closes the screen and the second button
     * gets no listener.
     */
    private fun setListenersForVehicleNoLongerAvailableScreen() {
        binding.driverOpportunityButton01.setOnClickListener {
            onFinishScreen()
        }

        binding.driverOpportunityVehicleLocationDropdownBar.setOnClickListener {
            onVehicleLocationDropdownClicked()
        }

        binding.driverOpportunityBookingDetailsDropdownBar.setOnClickListener {
            onVehicleDetailsDropdownClicked()
        }

        binding.driverOpportunityTotalCostDropdownBar.setOnClickListener {
            onTotalCostDropdownClicked()
        }

        binding.driverOpportunityProfilePic.setOnClickListener {
            onOwnerProfileClick()
        }
    }

    private fun onFinishScreen() {
        finish()
    }

    // Callbacks go here

    private fun onDriverAccepts() {
        analytics?.logEvent("FINDMEACAR_DRIVER_CLICKED_ACCEPT", null)
        Popups.showPopupPosNegAction(
            this,
            "LOGO",
            getString(R.string.confirm_details),
            getString(R.string.ok_if_you_confirm_the_booking_will_be_created),
            { dialogInterface, _ ->
                dialogInterface.cancel()
                // The dialog is cancelled before the request starts so it is not left over the
                // loading view.
                acceptBooking()
            },
            null
        )
    }

    /**
     * Mirrors onDriverAccepts, confirming before declineBooking sends the request.
     */
    private fun onDriverDeclines() {
        analytics?.logEvent("FINDMEACAR_DRIVER_CLICKED_DECLINE", null)
        Popups.showPopupPosNegAction(
            this,
            "LOGO",
            getString(R.string.cancel_cap),
            getString(R.string.no_hiya_will_cancel_and_decline),
            { dialogInterface, _ ->
                dialogInterface.cancel()
                declineBooking()
            },
            null
        )
    }

    @Suppress("EXHAUSTIVE_WHEN")
    private fun onVehicleLocationDropdownClicked() {
        // Each toggle reads the bar's current state and flips both the bar and the content view
        // together, keeping them in step.
        val isDroppedDown = binding.driverOpportunityVehicleLocationDropdownBar.isBarDroppedDown()

        when (isDroppedDown) {
            true -> {
                binding.driverOpportunityVehicleLocationDropdownBar.pickUpTheBar()
                binding.driverOpportunityVehicleLocationDropdown.visibility = View.GONE
            }
            false -> {
                binding.driverOpportunityVehicleLocationDropdownBar.dropDownTheBar()
                binding.driverOpportunityVehicleLocationDropdown.visibility = View.VISIBLE
            }
        }
    }

    @Suppress("EXHAUSTIVE_WHEN")
    private fun onVehicleDetailsDropdownClicked() {
        val isDroppedDown = binding.driverOpportunityBookingDetailsDropdownBar.isBarDroppedDown()

        when (isDroppedDown) {
            true -> {
                binding.driverOpportunityBookingDetailsDropdownBar.pickUpTheBar()
                binding.driverOpportunityBookingDetailsDropdown.visibility = View.GONE
            }
            false -> {
                binding.driverOpportunityBookingDetailsDropdownBar.dropDownTheBar()
                binding.driverOpportunityBookingDetailsDropdown.visibility = View.VISIBLE
            }
        }
    }

    @Suppress("EXHAUSTIVE_WHEN")
    private fun onTotalCostDropdownClicked() {
        val isDroppedDown = binding.driverOpportunityTotalCostDropdownBar.isBarDroppedDown()

        when (isDroppedDown) {
            true -> {
                binding.driverOpportunityTotalCostDropdownBar.pickUpTheBar()
                binding.driverOpportunityTotalCostDropdown.visibility = View.GONE
            }
            false -> {
                binding.driverOpportunityTotalCostDropdownBar.dropDownTheBar()
                binding.driverOpportunityTotalCostDropdown.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Opens the owner's profile only when a booking is cached and its vehicle owner has an id;
     * otherwise the tap does nothing.
     */
    private fun onOwnerProfileClick() {
        // go to profile screen of owner with otherIsOwner

        if (viewModel.booking != null) {
            if (viewModel.booking!!.vehicle?.owner?.id != null) {
                // Every !! here follows the null checks just above on the same cached booking.
                val userRef = viewModel.booking!!.vehicle!!.owner!!.id!!.toLong()

                // now that we have the user id lets send them to the owner's profile screen

                val bundle = Bundle()
                // The profile screen receives the owner id and a flag marking the other user as
                // the owner.
                bundle.putLong("extraUserRef", userRef)
                bundle.putBoolean("extraOtherIsOwner", true)
                NavigationUtils.navigateWithAnimation(this, OtherUserProfileActivity::class.java, ScreenTransitionType.SIDE_SLIDE, bundle)
            }
        }


    }

    /**
     * Opens chat for the booking's message thread, or shows an error popup when no booking or
     * thread id is available.
     */
    private fun onMessageOwnerClick() {
        // go to chat screen

        val booking = viewModel.booking
        if (booking?.messageThreadId != null) {

            // we are good to go, lets go find owner details, thread id etc and send them to chat
            val bundle = Bundle()
            bundle.putLong("thread_id", booking.messageThreadId!!)
            val owner = booking.vehicle?.owner
            // Optional details are only added when present, so the chat screen sees absent keys
            // rather than nulls.
            owner?.id?.let { bundle.putLong("other_user_id", it.toLong()) }
            owner?.firstName?.let { bundle.putString("first_name", it) }
            owner?.lastName?.let { bundle.putString("last_name", it) }
            owner?.profileImage?.small?.let { bundle.putString("other_user_pic", it) }
            booking.driver?.profileImage?.small?.let { bundle.putString("my_user_pic", it) }
            bundle.putBoolean("other_user_is_owner", true)
            NavigationUtils.navigateWithAnimation(this, HiyaChatActivity::class.java, ScreenTransitionType.SIDE_SLIDE, bundle)

        } else {
            val message = getString(R.string.it_looks_like_we_cannot_get_message_thread_id)
            showErrorPopup(message)
        }
    }

    /**
     * Sends the accept request; AcceptBookingObserver decides whether payment is needed.
     */
    private fun acceptBooking() {
        // accept booking then go to stripe

        val bookingRef = viewModel.bookingRef

        // A missing reference shows the failure toast instead of sending anything.
        if (bookingRef != null) {
            val observer = AcceptBookingObserver()
            addDisposable(observer)
            showLoading()
            bookingsRepository?.acceptHiyaBooking(bookingRef)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeWith(observer) ?: hideLoading()
        } else {
            val defaultError = getString(R.string.unable_to_accept_booking_please_try_again)
            showUnableToAcceptBooking(defaultError)
        }

    }

    /**
     * Sends the decline request for the stored reference, with the same loading and
     * null-repository handling as fetchBooking.
     */
    private fun declineBooking() {
        val bookingRef = viewModel.bookingRef
        if (bookingRef != null) {
            val observer = DeclineBookingObserver()
            addDisposable(observer)
            showLoading()
            bookingsRepository?.declineHiyaBooking(bookingRef)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeWith(observer) ?: hideLoading()
        } else {
            val defaultError = getString(R.string.unable_to_decline_booking_please_try_again)
            showUnableToDeclineBooking(defaultError)
        }
    }

    /**
     * Handles the accept response on the main thread.
     */
    inner class AcceptBookingObserver: DisposableSingleObserver<HiyaBookingModel>() {

        override fun onSuccess(hiyaBooking: HiyaBookingModel) {
            hideLoading()
            // A null paymentInfo or pendingAuth counts as no payment needed.
            val shouldGoToStripe = hiyaBooking.paymentInfo?.pendingAuth ?: false
            val intentSecret = hiyaBooking.paymentInfo?.intentSecret
            // Stripe is opened only when authorisation is pending and a non-blank secret exists;
            // for example pendingAuth true with a blank secret goes straight to confirmation.
            if (shouldGoToStripe && !intentSecret.isNullOrBlank()) {
                openStripeForPayment(intentSecret, hiyaBooking.ref)
            } else {
                onAcceptanceConfirmed()
            }

        }

        /**
         * Failures show a toast and keep the screen open so the driver can try again.
         */
        override fun onError(error: Throwable) {
            reportException(error)
            hideLoading()

            // Same message priority as the fetch observer, with the accept-specific fallback
            // string.
            val message = if (error is HttpException) {
                error.extractHiyaApiException()?.error ?: getString(R.string.unable_to_accept_booking_please_try_again)
            } else if (error is ObrinorApiException) {
                error.error ?: getString(R.string.unable_to_accept_booking_please_try_again)
            } else {
                getString(R.string.unable_to_accept_booking_please_try_again)
            }

            showUnableToAcceptBooking(message)
        }
    }

    inner class DeclineBookingObserver: DisposableSingleObserver<HiyaBookingModel>() {

        /**
         * Confirms the decline with a toast and closes the screen.
         */
        override fun onSuccess(hiyaBooking: HiyaBookingModel) {
            hideLoading()
            val message = getString(R.string.booking_request_declined)
            Popups.showToastMessage(this@DriverOpportunityActivity, message, "SHORT")
            finishScreen()
        }

        override fun onError(error: Throwable) {
            hideLoading()
            reportException(error)

            // Same message priority as the fetch observer, with the decline-specific fallback
            // string.
            val message = if (error is HttpException) {
                error.extractHiyaApiException()?.error ?: getString(R.string.unable_to_decline_booking_please_try_again)
            } else if (error is ObrinorApiException) {
                error.error ?: getString(R.string.unable_to_decline_booking_please_try_again)
            } else {
                getString(R.string.unable_to_decline_booking_please_try_again)
            }

            showUnableToDeclineBooking(message)
        }
    }

    private fun finishScreen() {
        finish()
    }

    private fun showUnableToAcceptBooking(message: String) {
        Popups.showToastMessage(this, message, "SHORT")
    }

    private fun showUnableToDeclineBooking(message: String) {
        Popups.showToastMessage(this, message, "SHORT")
    }

    /**
     * Starts the Stripe screen for a result, passing the payment secret and, when present, the
     * booking reference.
     */
    private fun openStripeForPayment(intentSecret: String?, bookingRef: String?) {
        val bundle = Bundle()
        bundle.putString("paymentIntentSecret", intentSecret)

        if (bookingRef != null) {
            bundle.putString("hiyaBookingRef", bookingRef)
        }

        val intent = Intent(this, StripeActivity::class.java)
        intent.putExtras(bundle)
        // request code for the Stripe payment screen
        startActivityForResult(intent, StripeActivity.STRIPE_MAKE_PAYMENT_REQUEST_CODE)
    }

    /**
     * Shared end of a successful accept, reached directly or after a completed payment.
     */
    private fun onAcceptanceConfirmed() {
        val message = getString(R.string.booking_request_accepted)
        Popups.showToastMessage(this, message, "SHORT")
        finishScreen()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onStripeActivityResult(resultCode: Int, data: Intent?) {
        // Only the payment-okay result confirms and finishes; any other result leaves this screen
        // open with the offer still showing.
        when (resultCode) {
            // payment completed on the Stripe screen
            StripeActivity.STRIPE_MAKE_PAYMENT_RESULT_OKAY -> onAcceptanceConfirmed()
        }
    }

    /**
     * Calls the base implementation first, then routes only the Stripe request code; other request
     * codes are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            StripeActivity.STRIPE_MAKE_PAYMENT_REQUEST_CODE -> onStripeActivityResult(resultCode, data)
        }
    }

}
