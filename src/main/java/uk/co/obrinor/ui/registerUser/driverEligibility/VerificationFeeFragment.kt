/*
 * Shows the verification fee screen during registration. It fills two text views with
 * HTML-formatted messages that embed the fee held on the registration view model, which is shared
 * with the activity. The activity's primary button reaches this fragment as events through that
 * shared view model. On each event with content, the fragment starts loading the occupation list
 * if none is held and then navigates to the driver check consent screen. In onViewCreated the
 * observer is registered, the fee fetch is requested, and the text is then built from whatever
 * amount the view model holds at that moment.
 */
package uk.co.obrinor.ui.registerUser.driverEligibility

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentVerificationFeeBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel

class VerificationFeeFragment : GeneralBaseFragment() {

    /**
     * Scoped to the activity, so the fee, the occupation list and the button events are shared
     * with the other registration screens.
     */
    private val viewModel: UserRegistrationViewModel by activityViewModels()
    private lateinit var binding: FragmentVerificationFeeBinding

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        // A null content stops handling here, so the screen does not advance.
        event.contentIfNotHandled ?: return
        onNextClick()
    }

    private fun onNextClick() {
        // The fetch starts only when no list is held, and navigation goes ahead without waiting
        // for it.
        if (viewModel.occupationList == null) {
            viewModel.fetchOccupationList()
        }
        navigateSafe(R.id.action_verificationFeeStartFragment_to_driverCheckConsentSignUpFragment)
    }

    private fun setUpScreen() {
        val verificationPaymentAmount = viewModel.verificationPaymentAmount

        binding.verificationFeeInfoCharge.text = Html.fromHtml(
            getString(
                R.string.verification_fee_info_charge_credit,
                verificationPaymentAmount
            )
        )

        binding.verificationFeeInfoCredit.text = Html.fromHtml(
            getString(
                R.string.verification_fee_credit_message,
                verificationPaymentAmount
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentVerificationFeeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) {
            handlePrimaryButtonEvent(it)
        }
        viewModel.fetchVerificationPaymentAmount()
        setUpScreen()
    }
}
