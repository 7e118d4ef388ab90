package uk.co.obrinor.ui.driverBookings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel
import uk.co.obrinor.ui.payment.PaymentCardBaseFragment

class PaymentCardForExtendBookingFragment: PaymentCardBaseFragment() {
    private val viewModel: DriverDetailsViewModel by activityViewModels()

    /**
     * The setter ignores assignments, so this screen always closes after a successful upload.
     */
    override var closeScreenOnCardUploadSuccess: Boolean
        get() = true
        set(value) {}

    override var verifiedAddressPostCode: String?
        get() = viewModel.user?.primaryLocation?.postcode
        set(value) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.paymentCardLiveData.observe(viewLifecycleOwner, this::handlePaymentCardEvent)
        // Current card details show only if the activity-scoped view model already holds a user.
        viewModel.user?.let {
            showUsersCurrentPaymentCardDetails(it)
        }
    }

    private fun handlePaymentCardEvent(event: Event<HiyaUserModel>) {
        // Content is returned only once, so LiveData redelivery after recreation does not reapply
        // the update.
        event.getContentIfNotHandled()?.let {
            updateUserAfterCardAddedSuccessfully(it)
        }
    }

    override fun updateUserDetails(cardNumber: String?, expiryDateString: String?) {
        viewModel.updatePaymentCard(cardNumber, expiryDateString)
    }
}
