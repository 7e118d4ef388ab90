/*
 * Drives the screen where a driver picks, confirms, cancels or removes an additional driver for a
 * booking request. It shares BookingRequestViewModel with the other screens of the nested booking
 * graph. onViewCreated sets up either the email-entry state or the remove state, depending on
 * whether the request already holds an additionalDriverId. Submitting an email hands it to the
 * view model, and results come back as one-shot Event LiveData: a lookup error, a quote, or a
 * confirmation. The quote handler turns the screen into a confirm state with a price breakdown,
 * and showAdditionalDriverSearchScreen turns it back into the email-entry state.
 */
package uk.co.obrinor.ui.bookingRequest

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentSelectAdditionalDriverBinding
import uk.co.obrinor.models.helpers.HiyaBookingQuoteExtrasModel
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.UserLookupResponse
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.KeyboardUtil
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.getErrorMessage

class SelectAdditionalDriverFragment: GeneralBaseFragment() {
    /**
     * Assigned in onCreateView, so any handler that runs before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSelectAdditionalDriverBinding

    /**
     * Scoped to navBookingRequestNestedGraph, so every fragment in that graph that asks the same
     * way gets this instance while the graph is on the back stack, and inputs such as
     * bookingRequestInputs carry across screens.
     */
    private val viewModel: BookingRequestViewModel by navGraphViewModels(R.id.navBookingRequestNestedGraph) { defaultViewModelProviderFactory }

    /**
     * Only the presence of content is checked, not the Boolean itself, so a false payload also
     * navigates to car search.
     */
    private fun handleAdditionalDriverConfirmedEvent(event: Event<Boolean>) {
        if (event.getContentIfNotHandled() != null) {
            navigateSafe(R.id.action_SelectAdditionalDriverFragment_to_CarSearchFragment)
        }
    }

    /**
     * The content is consumed before isResumed is tested, so an event that arrives while the
     * fragment is not resumed is dropped without a popup.
     */
    private fun handleEmailErrorEvent(event: Event<UserLookupResponse>) {
        val response = event.getContentIfNotHandled()
        if (response != null && isResumed) {
            // Falls back to the generic error string when response.error is null or its
            // getErrorMessage yields null.
            val error = response.error?.run { getErrorMessage() }
                ?: getString(R.string.error_base_string)
            (activity as DriverSideActivityContract).showErrorBottomSheetPopup(error, null)
        }
    }

    /**
     * Like the other handlers, this casts activity to DriverSideActivityContract, so a host
     * activity that does not implement it throws ClassCastException.
     */
    private fun handleErrorTextToDisplay(event: Event<PopupToDisplay>) {
        event.getContentIfNotHandled()?.run {
            (activity as DriverSideActivityContract).showErrorBottomSheetPopup(this)
        }
    }

    private fun handleLoading(event: Event<Loading>) {
        event.getContentIfNotHandled()?.let {
            (activity as DriverSideActivityContract).handleLoading(it)
        }
    }

    /**
     * Fills the breakdown from the quote's nullable amounts. Each value is shown together with its
     * title when present and hidden with its title when null; for example, total = null and fee =
     * 2.5 hides both total views and shows the fee row.
     */
    private fun handleQuoteForAdditionalDriverEvent(event: Event<HiyaBookingQuoteModel>) {
        event.getContentIfNotHandled()?.run {
            binding.additionalDriverPriceBreakdownSection.visibility = View.VISIBLE

            total?.let {
                binding.additionalDriverPriceBreakdownTotal.text = getString(R.string.booking_request_price_subtitle, it)
                binding.additionalDriverPriceBreakdownTotalTitle.visibility = View.VISIBLE
                binding.additionalDriverPriceBreakdownTotal.visibility = View.VISIBLE
            } ?:run {
                binding.additionalDriverPriceBreakdownTotalTitle.visibility = View.GONE
                binding.additionalDriverPriceBreakdownTotal.visibility = View.GONE
            }

            fee?.let {
                binding.additionalDriverPriceBreakdownBookingFee.text = getString(R.string.booking_request_price_subtitle, fee)
                binding.additionalDriverPriceBreakdownBookingFeeTitle.visibility = View.VISIBLE
                binding.additionalDriverPriceBreakdownBookingFee.visibility = View.VISIBLE
            }?:run {
                binding.additionalDriverPriceBreakdownBookingFeeTitle.visibility = View.GONE
                binding.additionalDriverPriceBreakdownBookingFee.visibility = View.GONE
            }

            // Without insurance, the row and its estimate note are removed with GONE. With
            // insurance, the note stays in the layout and only switches between VISIBLE and
            // INVISIBLE.
            if (insurance == null) {
                binding.additionalDriverPriceBreakdownInsuranceEstimate.visibility = View.GONE
                binding.additionalDriverPriceBreakdownInsurance.visibility = View.GONE
            }
            else {
                binding.additionalDriverPriceBreakdownInsurance.text = getString(R.string.booking_request_price_subtitle, insurance)
                binding.additionalDriverPriceBreakdownInsurance.visibility = View.VISIBLE
                // isInsuranceEstimate is nullable, so null takes the non-estimate branch, the same
                // as false.
                if (isInsuranceEstimate == true) {
                    binding.additionalDriverPriceBreakdownInsuranceEstimate.text =
                        getString(R.string.insurance_estimate_info)
                    binding.additionalDriverPriceBreakdownExcessTitle.text =
                        getString(R.string.excess_estimate_info)
                    binding.additionalDriverPriceBreakdownInsuranceEstimate.visibility =
                        View.VISIBLE
                } else {
                    // The excess title text is set here even though the excess block below may
                    // hide it with GONE.
                    binding.additionalDriverPriceBreakdownExcessTitle.text =
                        getString(R.string.excess_info)
                    binding.additionalDriverPriceBreakdownInsuranceEstimate.text =
                        getString(R.string.insurance_info)
                    binding.additionalDriverPriceBreakdownInsuranceEstimate.visibility =
                        View.INVISIBLE
                }
            }

            // filterNotNull drops null entries before the zero-amount filtering in
            // setInsuranceIncludesItems.
            setInsuranceIncludesItems(includedWithInsurance?.filterNotNull())

            rental?.let {
                binding.additionalDriverPriceBreakdownRentalCost.text = getString(R.string.booking_request_price_subtitle, rental)
                binding.additionalDriverPriceBreakdownRentalCostTitle.visibility = View.VISIBLE
                binding.additionalDriverPriceBreakdownRentalCost.visibility = View.VISIBLE
            }?:run {
                binding.additionalDriverPriceBreakdownRentalCostTitle.visibility = View.GONE
                binding.additionalDriverPriceBreakdownRentalCost.visibility = View.GONE
            }

            setBookingQuoteExtras(extras?.filterNotNull())

            excess?.let {
                binding.additionalDriverPriceBreakdownExcess.text = getString(R.string.booking_request_price_subtitle, excess)
                binding.additionalDriverPriceBreakdownExcessTitle.visibility = View.VISIBLE
                binding.additionalDriverPriceBreakdownExcess.visibility = View.VISIBLE
            }?:run {
                binding.additionalDriverPriceBreakdownExcessTitle.visibility = View.GONE
                binding.additionalDriverPriceBreakdownExcess.visibility = View.GONE
            }

            // Replaces the submit listener, so the same primary button now confirms instead of
            // looking up an email.
            binding.additionalDriverPrimaryButton.text = getString(R.string.confirm_additional_driver)
            binding.additionalDriverPrimaryButton.setOnClickListener { viewModel.confirmAdditionalDriver() }

            // Locks the email field while a quote is on screen. showAdditionalDriverSearchScreen
            // undoes this by setting isFocusableInTouchMode, which also makes the view focusable
            // again.
            binding.additionalDriverInput.isFocusable = false
            binding.additionalDriverSecondaryButton.visibility = View.VISIBLE
        }
    }

    private fun handleToastEvent(event: Event<TextToDisplay>) {
        event.getContentIfNotHandled()?.run {
            (activity as DriverSideActivityContract).displayToast(this)
        }
    }

    /**
     * Cancel and remove both return to the email-entry state but call different view-model
     * methods: cancel drops a pending quote, and remove clears an already chosen driver.
     */
    private fun onCancelClick() {
        viewModel.cancelAdditionalDriver()
        showAdditionalDriverSearchScreen()
    }

    private fun onRemoveDriverClick() {
        viewModel.removeAdditionalDriver()
        showAdditionalDriverSearchScreen()
    }

    /**
     * The keyboard is hidden first so that the error sheet or loading state is not covered. Null,
     * empty or whitespace-only input gets the generic error and never reaches the view model.
     */
    private fun onSubmitEmailClick() {
        activity?.let {
            KeyboardUtil.hideKeyboard(it)
        }
        val addDriverEmail = binding.additionalDriverInput.text?.toString()

        if (addDriverEmail.isNullOrBlank()) {
            (activity as DriverSideActivityContract).showErrorBottomSheetPopup(getString(R.string.error_base_string), null)
        }
        else {
            viewModel.checkAdditionalDriverEmail(addDriverEmail)
        }
    }

    private fun setBookingQuoteExtras(extras: List<HiyaBookingQuoteExtrasModel>?) {
        // The old adapter is cleared first, so extras from an earlier quote do not remain when the
        // new quote has none worth showing.
        binding.additionalDriverPriceBreakdownExtrasListView.adapter = null
        if (!extras.isNullOrEmpty()) {
            val adapterItems = ArrayList<HiyaBookingQuoteExtrasModel>()
            extras.forEach { extra ->
                if (extra.amount != 0F) {
                    adapterItems.add(extra)
                }
            }

            if (adapterItems.isNotEmpty()) {
                val recyclerViewAdapter = PriceExtrasAdapter(adapterItems)
                val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                binding.additionalDriverPriceBreakdownExtrasListView.layoutManager = layoutManager
                binding.additionalDriverPriceBreakdownExtrasListView.adapter = recyclerViewAdapter
            }
        }
    }

    /**
     * Filters the same way as setBookingQuoteExtras, but leaves any earlier adapter in place when
     * the list is null, empty or all zero.
     */
    private fun setInsuranceIncludesItems(itemsList: List<HiyaBookingQuoteModel.BreakdownItem>?) {
        if (!itemsList.isNullOrEmpty()) {
            val adapterItems = ArrayList<HiyaBookingQuoteModel.BreakdownItem>()
            itemsList.forEach { item ->
                if (item.amount != 0F) {
                    adapterItems.add(item)
                }
            }

            if (adapterItems.isNotEmpty()) {
                val recyclerViewAdapter = PriceBreakdownSubItemsAdapter(adapterItems)
                val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                binding.additionalDriverBreakdownInsuranceIncludedItems.layoutManager = layoutManager
                binding.additionalDriverBreakdownInsuranceIncludedItems.adapter = recyclerViewAdapter
            }
        }
    }

    /**
     * Only the secondary button gets a fixed listener here; the primary button's listener is
     * swapped in each state.
     */
    private fun setListeners() {
        binding.additionalDriverSecondaryButton.setOnClickListener { onCancelClick() }
    }

    /**
     * Hides the breakdown, shows the email field again and rewires the primary button to submit.
     * Text already typed in the field is kept.
     */
    private fun showAdditionalDriverSearchScreen() {
        binding.additionalDriverPriceBreakdownSection.visibility = View.GONE

        binding.additionalDriverInput.isFocusableInTouchMode = true
        binding.additionalDriverTil.visibility = View.VISIBLE

        binding.additionalDriverPrimaryButton.text = getString(R.string.select_additional_driver_submit)
        binding.additionalDriverPrimaryButton.setOnClickListener { onSubmitEmailClick() }
        binding.additionalDriverSecondaryButton.visibility = View.GONE
        binding.additionalDriverMessage.text = Html.fromHtml(getString(R.string.additional_driver_message))
    }

    private fun showConfirmationPopup() {
        context?.let {
            it.buildAlertDialog(
                title = getString(R.string.additional_driver_confirmation_title),
                message = getString(R.string.additional_driver_confirmation_message),
                positiveText = getString(R.string.got_it),
                positiveListener = { dialog, _ ->
                    viewModel.confirmAdditionalDriver()
                    dialog.dismiss()
                    activity?.onBackPressed()
                },
                negativeText = getString(R.string.get_it),
                negativeListener = { dialog,_ ->
                    dialog.dismiss()
                }
            )
        }
            ?.show()
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectAdditionalDriverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again if it is recreated.
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) { handleErrorTextToDisplay(it) }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { handleLoading(it) }
        viewModel.toastMessageLiveData.observe(viewLifecycleOwner) { handleToastEvent(it) }

        // An existing additional driver puts the screen into remove mode with the email field
        // hidden. Otherwise it starts in submit mode.
        if (viewModel.bookingRequestInputs?.additionalDriverId != null) {
            binding.additionalDriverMessage.text = Html.fromHtml(getString(R.string.additional_driver_currently_selected))
            binding.additionalDriverPrimaryButton.text = getString(R.string.remove_additional_driver)
            binding.additionalDriverPrimaryButton.setOnClickListener { onRemoveDriverClick() }

            binding.additionalDriverTil.visibility = View.GONE
        }
        else {
            binding.additionalDriverMessage.text = Html.fromHtml(getString(R.string.additional_driver_message))
            binding.additionalDriverPrimaryButton.text = getString(R.string.select_additional_driver_submit)
            binding.additionalDriverPrimaryButton.setOnClickListener { onSubmitEmailClick() }
        }

        // A quote event delivered to these observers overrides the button text and listener chosen
        // just above.
        viewModel.additionalDriverEmailErrorEventLiveData.observe(viewLifecycleOwner) { handleEmailErrorEvent(it) }
        viewModel.quoteForAdditionalDriverLiveData.observe(viewLifecycleOwner) { handleQuoteForAdditionalDriverEvent(it) }
        viewModel.additionalDriverConfirmedLiveData.observe(viewLifecycleOwner) { handleAdditionalDriverConfirmedEvent(it) }

        // Wires the cancel action for the secondary button, which stays hidden until a quote
        // arrives.
        setListeners()
    }
}
