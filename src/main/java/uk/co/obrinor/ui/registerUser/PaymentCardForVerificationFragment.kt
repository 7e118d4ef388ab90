/*
 * Specialises the shared payment-card screen for registration. The card screen always closes once
 * a card upload succeeds. The postcode check uses the postcode of the user held in the
 * activity-scoped registration view model, and card details are saved through that view model.
 * Each unhandled card event from the view model becomes an update of the user after the card is
 * added.
 */
package uk.co.obrinor.ui.registerUser

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.payment.PaymentCardBaseFragment

class PaymentCardForVerificationFragment : PaymentCardBaseFragment() {

    private val viewModel: UserRegistrationViewModel by activityViewModels()

    override var closeScreenOnCardUploadSuccess: Boolean
        get() = true
        set(value) {}

    override var verifiedAddressPostCode: String?
        get() = viewModel.user?.primaryLocation?.postcode
        set(value) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.paymentCardLiveData.observe(this.viewLifecycleOwner) {
            handlePaymentCardEvent(it)
        }

        // Passes the view model's user, when one is set, to the base class so that it can show the
        // current card details; with no user this step is skipped.
        viewModel.user?.let {
            showUsersCurrentPaymentCardDetails(it)
        }
    }

    private fun handlePaymentCardEvent(event: Event<HiyaUserModel>) {
        event.contentIfNotHandled?.let {
            updateUserAfterCardAddedSuccessfully(it)
        }
    }

    override fun updateUserDetails(token: String?, cardHolderName: String?) {
        viewModel.updatePaymentCard(token, cardHolderName)
    }
}
