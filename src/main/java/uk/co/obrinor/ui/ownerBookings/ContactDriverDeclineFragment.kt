/*
 * Lets an owner write a message to a driver while declining their request, showing a live count of
 * characters left out of 1000, then sends it against the booking reference held in the shared view
 * model. That OwnerBookingsViewModel is scoped to the owner booking nested navigation graph, so
 * booking and driver details come from state shared with other screens in that graph. Sending runs
 * on an IO thread and delivers its result on the main thread: success opens the chat screen with
 * thread and user details, and failure reports the exception and shows an error popup. View model
 * error, loading and toast events are passed to the host activity, which is cast to
 * OwnerSideActivityContract.
 */
package uk.co.obrinor.ui.ownerBookings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentDeclineContactDriverBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse
import uk.co.obrinor.repositories.MessageRepository
import uk.co.obrinor.repositories.MessageRepositoryImpl
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.messaging.HiyaChatActivity
import uk.co.obrinor.ui.ownerSide.OwnerSideActivityContract
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.ScreenTransitionType
import uk.co.obrinor.utilities.reportException

class ContactDriverDeclineFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentDeclineContactDriverBinding
    var countDownString: String? = null
    var countDownInt: Int? = null
    /**
     * Built when the fragment is constructed, from the app-wide API service; as a public var it
     * can be swapped before a message is sent.
     */
    var messageRepository: MessageRepository = MessageRepositoryImpl(AppController.getApiService())
    /**
     * Tied to the nested graph's back stack entry, so every fragment in that graph that asks for
     * it gets the same instance and booking data.
     */
    private val viewModel: OwnerBookingsViewModel by navGraphViewModels(R.id.owner_booking_nested_graph) { defaultViewModelProviderFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is ignored; the inflated binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDeclineContactDriverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, ::handleErrorTextToDisplay)
        viewModel.loadingLiveData.observe(viewLifecycleOwner, ::handleLoading)
        viewModel.toastMessageLiveData.observe(viewLifecycleOwner, ::handleToastEvent)
    }

    private fun setupViews() = with(binding) {
        // Falls back to a generic label when there is no booking, driver or first name.
        val driverName = viewModel.hiyaBooking?.driver?.firstName ?: getString(R.string.the_driver)
        sendMessageToDriverHeader.text = getString(R.string.send_a_message_to_your_driver, driverName)
        sendMessageToDriverSubHeader.text = getString(R.string.let_your_driver_know_why_you_cannot_accept_their_request,driverName)
        declineContactDriverTextInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Remaining characters out of the 1000 allowed
                countDownInt = 1000 - s.toString().length
                countDownString = countDownInt.toString()

                declineContactDriverCharacterCount.text = "$countDownString/1000"

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        sendMessage.setOnClickListener {
            sendMessageToDriver(declineContactDriverTextInput.text.toString())
        }
    }

    private fun sendMessageToDriver(messageText: String){
        // With no booking reference nothing happens: no loading indicator and no request.
        viewModel.hiyaBookingRef?.let {
            (activity as OwnerSideActivityContract).showLoading()
            val subscriber = MessageObserver()
            // The observer is handed to addDisposable before the subscription starts.
            addDisposable(subscriber);
            messageRepository
                .sendMessageWithBookingRef(it, messageText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
        }
    }

    inner class MessageObserver : DisposableSingleObserver<ObrinorApiActionResponse>() {

        override fun onSuccess(t: ObrinorApiActionResponse) {
            (activity as OwnerSideActivityContract).hideLoading()
            val hiyaBooking = viewModel.hiyaBooking
            // The error popup only appears when both the thread id and the driver id are missing;
            // if either exists the chat screen still opens. A null booking also lands here, which
            // is why hiyaBooking can be used without null checks below.
            if (hiyaBooking?.messageThreadId == null && hiyaBooking?.driver?.id == null) {
                (activity as OwnerSideActivityContract).showErrorPopup(getString(R.string.snothing_went_wrong))
                return
            }
            val arguments = Bundle()
            // Each extra is added only when its value exists, so the chat screen may receive only
            // some of these keys.
            hiyaBooking.messageThreadId?.let { arguments.putLong("thread_id", it) }
            // The driver id is widened to a Long before it is stored.
            hiyaBooking.driver?.id?.let { arguments.putLong("other_user_id", it.toLong()) }
            hiyaBooking.driver?.firstName?.let { arguments.putString("first_name", it) }
            hiyaBooking.driver?.lastName?.let { arguments.putString("last_name", it) }
            hiyaBooking.driver?.profileImage?.small?.let { arguments.putString("other_user_pic", it) }
            hiyaBooking.vehicle?.owner?.profileImage?.small?.let { arguments.putString("my_user_pic", it) }
            // The other user in this chat is the driver, so the owner flag is false.
            arguments.putBoolean("other_user_is_owner", false)
            // If the fragment is no longer attached, activity is null and no navigation happens.
            activity?.let {NavigationUtils.navigateWithAnimation(it, HiyaChatActivity::class.java, ScreenTransitionType.NO_ANIMATION,  arguments)}
        }

        override fun onError(exception: Throwable) {

            // The exception is reported before the loading indicator is hidden and the popup is
            // shown.
            exception.reportException()
            (activity as OwnerSideActivityContract).hideLoading()
            (activity as OwnerSideActivityContract).showErrorPopup(getString(R.string.something_went_wrong))
        }
    }

    private fun handleErrorTextToDisplay(errorMessageWrapper: Event<PopupToDisplay>) {
        // Only a non-null value from contentIfNotHandled is passed on to the activity; a null
        // value is skipped.
        errorMessageWrapper.contentIfNotHandled?.let {
            (activity as OwnerSideActivityContract).displayErrorPopupText(it)
        }
    }

    private fun handleToastEvent(toastTextWrapper: Event<TextToDisplay>) {
        toastTextWrapper.contentIfNotHandled?.let {
            (activity as OwnerSideActivityContract).displayToast(it)
        }
    }

    private fun handleLoading(loadingWrapper: Event<Loading>) {
        loadingWrapper.contentIfNotHandled?.let {
            (activity as OwnerSideActivityContract).handleLoading(it)
        }
    }
}
