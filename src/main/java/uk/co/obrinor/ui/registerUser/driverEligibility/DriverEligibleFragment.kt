/*
 * Shows the screen a driver reaches after passing the eligibility checks, with the verification
 * fee written into an HTML message, and moves on to the payment navigation graph when the shared
 * primary button fires. The view model is scoped to the activity, so the fee, the button events
 * and the licence country list are shared with the other verification screens. The binding is
 * created in onCreateView and must exist before onViewCreated calls setUpScreen and starts
 * observing.
 */
package uk.co.obrinor.ui.registerUser.driverEligibility

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentDriverEligibleBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel

class DriverEligibleFragment : GeneralBaseFragment() {
    private val viewModel: DriverVerificationViewModel by activityViewModels()
    private lateinit var binding: FragmentDriverEligibleBinding

    /**
     * Navigates only when the event still yields content; the Boolean value itself is ignored.
     */
    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            onNextClick()
        }
    }

    private fun onNextClick() {
        navigateSafe(R.id.action_driverEligibleFragment_to_nested_payment_navigation)
    }

    private fun setUpScreen() {
        viewModel.loadingLiveData
        // The same fee fills both placeholders of the format string, and the result is parsed as
        // HTML so its markup is rendered rather than shown as text.
        val verificationFeePrice = viewModel.getVerificationPaymentAmount()
        binding.apply {
            driverEligiblePaymentMessage.text = Html.fromHtml(
                getString(
                    R.string.verification_fee_eligible_payment_message,
                    verificationFeePrice,
                    verificationFeePrice
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDriverEligibleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpScreen()

        viewModel.primaryButtonEventLiveData.observe(
            viewLifecycleOwner,
            ::handlePrimaryButtonEvent
        )

        // Requests the licence countries only when the shared view model holds none, so coming
        // back to this screen does not repeat the fetch.
        if (viewModel.allAllowedLicenceCountries == null) {
            viewModel.fetchLicenceCountriesList()
        }
    }

}
