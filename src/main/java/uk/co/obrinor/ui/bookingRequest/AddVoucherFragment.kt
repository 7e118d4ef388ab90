package uk.co.obrinor.ui.bookingRequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentAddVoucherBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class AddVoucherFragment : GeneralBaseFragment() {

    /**
     * Scoped to the booking request nav graph, so this view model is shared with the other screens
     * in that graph and outlives this fragment.
     */
    private val viewModel: BookingRequestViewModel by navGraphViewModels(R.id.nav_booking_request_nested_graph) {
        defaultViewModelProviderFactory
    }

    //--- Creation ---

    private lateinit var binding: FragmentAddVoucherBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddVoucherBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle detaches these observers when the view is destroyed,
        // so returning from the back stack does not add duplicates.
        viewModel.voucherUploadEvent.observe(viewLifecycleOwner, ::handleUploadVoucherOutcome)
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, ::handleErrorTextToDisplay)
        viewModel.loadingLiveData.observe(viewLifecycleOwner, ::handleLoading)
        viewModel.toastMessageLiveData.observe(viewLifecycleOwner, ::handleToastEvent)
        setListeners()
    }

    // Live Data

    fun handleUploadVoucherOutcome(event: Event<String>) {
        val eventContent = event.contentIfNotHandled ?: return

        // The uploaded content is not used; any unhandled upload event just closes this screen.
        activity?.onBackPressed()
    }

    // Handlers

    fun handleErrorTextToDisplay(event: Event<PopupToDisplay>) {
        // The host activity must implement DriverSideActivityContract, or these casts throw.
        val eventContent = event.contentIfNotHandled ?: return

        (activity as DriverSideActivityContract).showErrorBottomSheetPopup(eventContent)
    }

    fun handleLoading(event: Event<Loading>) {
        val eventContent = event.contentIfNotHandled ?: return

        (activity as DriverSideActivityContract).handleLoading(eventContent)
    }

    fun handleToastEvent(event: Event<TextToDisplay>) {
        val eventContent = event.contentIfNotHandled ?: return

        (activity as DriverSideActivityContract).displayToast(eventContent)
    }

    //--- Appearance and UI functionality ---

    // Listeners

    private fun setListeners() {
        with(binding) {
            addVoucherButton.setOnClickListener { onApplyVoucherClick() }
        }
    }

    // Listeners handlers

    private fun onApplyVoucherClick() {
        val voucherCode = binding.addVoucherInput.text?.toString()

        // Null, empty and whitespace-only codes never reach the view model.
        if (voucherCode.isNullOrBlank()) {
            (activity as DriverSideActivityContract)
                .showErrorBottomSheetPopup(getString(R.string.vouchers_add_a_voucher_code_error))
        } else {
            viewModel.uploadVoucher(voucherCode)
        }
    }

}
