/*
 * Shows an owner the booking a driver asks for and sends the owner's accept or decline. The
 * booking comes from the activity-wide OwnerOpportunityViewModel or, when it holds none, from a
 * fetch by its bookingRef. The fetch and both answers run on the io scheduler, report back on the
 * main thread and share one observer class, BookingObserver. Its answer value decides what success
 * does and which fallback error text shows. Every success stores the returned booking in the view
 * model, which the message button reads.
 */
package uk.co.obrinor.ui.findMeACar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOpportunityForOwnerBinding
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.BookingState
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.repositories.BookingsRepository
import uk.co.obrinor.repositories.BookingsRepositoryImpl
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.DriverProfileInclude
import uk.co.obrinor.ui.messaging.HiyaChatActivity
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.ScreenTransitionType
import uk.co.obrinor.utilities.convertToUkZonedDateTime
import uk.co.obrinor.utilities.extractHiyaApiException
import uk.co.obrinor.utilities.reportException

/**
 * First screen of the owner's opportunity flow: the booking a driver asks for, with accept and
 * decline. The answer is sent to the backend before the activity moves on to the response screen.
 */
class OpportunityForOwnerFragment : GeneralBaseFragment() {

    companion object {
        fun newInstance() = OpportunityForOwnerFragment()
    }

    private lateinit var binding: FragmentOpportunityForOwnerBinding
    private val viewModel: OwnerOpportunityViewModel by activityViewModels()
    /**
     * Created in onViewCreated before anything calls it; while it is null, the repository chains
     * below do nothing.
     */
    private var bookingsRepository: BookingsRepository? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOpportunityForOwnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookingsRepository = BookingsRepositoryImpl()
        binding.opportunityForOwnerButton01.setOnClickListener { answerOpportunity(true) }
        binding.opportunityForOwnerButton02.setOnClickListener { answerOpportunity(false) }
        binding.opportunityForOwnerMessageDriver.setOnClickListener { onMessageDriverClick() }
        // Needs the repository created above. A booking already held is drawn at once, and it may
        // end the flow because setBookingValues checks its state.
        viewModel.booking?.let { setBookingValues(it) } ?: fetchBooking()
    }

    private fun fetchBooking() {
        // Without a booking reference, nothing is fetched and no loading shows.
        val bookingRef = viewModel.bookingRef ?: return
        val observer = BookingObserver(null)
        addDisposable(observer)
        // Both onSuccess and onError hide this loading indicator again.
        binding.opportunityForOwnerLoading.showHiyaLoading(null)
        bookingsRepository?.getHiyaBookingDetails(bookingRef)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeWith(observer)
    }

    /**
     * Accepting or declining is sent for the booking in the view model; the activity is told only
     * once the backend has taken the answer.
     */
    private fun answerOpportunity(accept: Boolean) {
        // Taps with no bookingRef are ignored before any loading is shown.
        val bookingRef = viewModel.bookingRef ?: return
        val observer = BookingObserver(accept)
        addDisposable(observer)
        binding.opportunityForOwnerLoading.showHiyaLoading(null)
        val request = if (accept) bookingsRepository?.acceptHiyaBooking(bookingRef)
        else bookingsRepository?.declineHiyaBooking(bookingRef)
        request?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeWith(observer)
    }

    /**
     * answer is null for the first fetch, else whether the owner accepted.
     */
    inner class BookingObserver(private val answer: Boolean?) : DisposableSingleObserver<HiyaBookingModel>() {
        override fun onSuccess(hiyaBooking: HiyaBookingModel) {
            binding.opportunityForOwnerLoading.hideHiyaLoading()
            viewModel.booking = hiyaBooking
            // A host that does not implement the contract gets nothing after the booking is
            // stored.
            val contract = activity as? OwnerOpportunityActivityContract
            when (answer) {
                // Only the first fetch draws the booking; after an answer, the activity moves on
                // instead.
                null -> setBookingValues(hiyaBooking)
                true -> contract?.onOpportunityAccepted()
                false -> contract?.onOpportunityDeclined()
            }
        }

        override fun onError(error: Throwable) {
            binding.opportunityForOwnerLoading.hideHiyaLoading()
            reportException(error)
            val fallBack = when (answer) {
                null -> R.string.could_not_fetch_booking_details
                true -> R.string.unable_to_accept_booking_please_try_again
                false -> R.string.unable_to_decline_booking_please_try_again
            }
            // The backend's error text is used when present, either a HttpException's parsed error
            // or an ObrinorApiException's error. Any other failure, or a null text, falls back to
            // the string for this answer. For example, a failed decline with no parsed text shows
            // unable_to_decline_booking_please_try_again.
            val message = when (error) {
                is HttpException -> error.extractHiyaApiException()?.error
                is ObrinorApiException -> error.error
                else -> null
            } ?: getString(fallBack)
            (activity as? OwnerOpportunityActivity)?.showErrorPopup(message, null)
        }
    }

    private fun setBookingValues(booking: HiyaBookingModel) {
        // Any state other than the opportunity code ends the flow through the contract and leaves
        // the screen undrawn.
        if (booking.state != BookingState.OPPORTUNITY_FOR_OWNER.code) {
            (activity as? OwnerOpportunityActivityContract)?.finishWithOpportunityNoLongerAvailable()
            return
        }
        val driver = booking.driver
        binding.opportunityForOwnerMsg01.text = driver?.firstName ?: getString(R.string.find_me_a_car_name_driver)
        // Null parts are dropped before joining. A make without a model shows just the make, and
        // if both are null the name is empty.
        binding.opportunityForOwnerVehicleName.text = listOfNotNull(booking.vehicle?.make, booking.vehicle?.model).joinToString(" ")
        binding.opportunityForOwnerLicencePlate.text = booking.vehicle?.vrm
        // Earnings are passed as a Float to pounds_amount; null earnings leave the layout's text.
        booking.ownerEarnings?.let {
            binding.opportunityForOwnerIncomePart02.text = getString(R.string.pounds_amount, it.toFloat())
        }
        val start = booking.startsAt?.convertToUkZonedDateTime()
        val end = booking.endsAt?.convertToUkZonedDateTime()
        // Dates are shown only when both ends convert to UK zoned times.
        if (start != null && end != null) {
            binding.opportunityForOwnerAvailabilityDates.setAvailabilityDateTime(start, end)
        }
        binding.opportunityForOwnerDriverProfileInclude.setDriverProfileValues(
            driver?.firstName, driver?.lastName, driver?.rating, driver?.ratingCount, driver?.profileImage,
            object : DriverProfileInclude.ProfileClickActions {
                override fun onProfilePicClick() {
                    (activity as? OwnerOpportunityActivityContract)?.openDriverProfile()
                }
            }
        )
    }

    private fun onMessageDriverClick() {
        // Does nothing until a booking is held.
        val booking = viewModel.booking ?: return
        val threadId = booking.messageThreadId
        // Without a thread id the chat cannot open, so an error popup shows instead.
        if (threadId == null) {
            (activity as? OwnerOpportunityActivity)?.showErrorPopup(getString(R.string.it_looks_like_we_cannot_get_message_thread_id), null)
            return
        }
        val bundle = Bundle()
        bundle.putLong("thread_id", threadId)
        val driver = booking.driver
        // Driver fields that are null are left out of the extras rather than put as null.
        driver?.id?.let { bundle.putLong("other_user_id", it) }
        driver?.firstName?.let { bundle.putString("first_name", it) }
        driver?.lastName?.let { bundle.putString("last_name", it) }
        driver?.profileImage?.small?.let { bundle.putString("other_user_pic", it) }
        // The other party here is the driver, so this is false.
        bundle.putBoolean("other_user_is_owner", false)
        activity?.let {
            NavigationUtils.navigateWithAnimation(it, HiyaChatActivity::class.java, ScreenTransitionType.SIDE_SLIDE, bundle)
        }
    }
}
