/*
 * Shows the verification fee from DriverVerificationViewModel in two HTML-formatted messages. When
 * the host activity's primary button event arrives, it moves on to the fees information screen.
 * The view model is shared with the activity. This screen also asks it to refresh user details
 * and, when needed, to fetch the occupation list.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentVerificationFeeInformationBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class VerificationFeeInformationFragment : GeneralBaseFragment()  {

    private lateinit var binding: FragmentVerificationFeeInformationBinding

    private val viewModel: DriverVerificationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentVerificationFeeInformationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to the view lifecycle, and each Event whose content is not yet
        // handled triggers onNextClick.
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) { event ->
            handlePrimaryButtonEvent(event)
        }

        setUpScreen()

        viewModel.refreshUserDetails()
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            onNextClick()
        }
    }

    private fun setUpScreen() {
        // The same amount fills both string resources, and each result is parsed as HTML so that
        // markup in the resources renders as styled text.
        val verificationPaymentAmount = viewModel.getVerificationPaymentAmount()

        binding.verificationFeeInfoCharge.text = Html.fromHtml(getString(
            R.string.verification_fee_information_charge,
            verificationPaymentAmount))

        binding.verificationFeeInfoCredit.text = Html.fromHtml(getString(
            R.string.verification_fee_information_credit,
            verificationPaymentAmount))
    }

    private fun onNextClick() {
        // Fetches only when no list is held yet; navigation follows straight away without waiting
        // for the fetch to finish.
        if (viewModel.occupationList == null) {
            viewModel.fetchOccupationList()
        }

        navigateSafe(R.id.action_verificationFeeInformationFragment_to_reusableFeesInformationFragment)
    }
}
