package uk.co.obrinor.ui.driverVerification.driverEligibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import uk.co.obrinor.databinding.FragmentDriverNotEligibleBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivityContract
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

/**
 * The verification flow's end for a driver an answer rules out: says why (the reason its Args carry, as
 * DriverNotEligibleReason writes it) and leaves the flow on the activity's primary button.
 */
class DriverNotEligibleFragment : GeneralBaseFragment() {
    private val viewModel: DriverVerificationViewModel by activityViewModels()
    private val args: DriverNotEligibleFragmentArgs by navArgs()
    private lateinit var binding: FragmentDriverNotEligibleBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDriverNotEligibleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A reason the flow does not name keeps the layout's general message.
        DriverNotEligibleReason.getReasonFromArgumentString(args.reason)?.let {
            binding.driverNotEligibleMessage01.setText(DriverNotEligibleReason.getNotEligibleReasonMessageResId(it))
        }
        (activity as? DriverVerificationActivityContract)?.changePrimaryButtonEnabledStatus(true)
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            (activity as? DriverVerificationActivityContract)?.exitVerificationProcess()
        }
    }
}
