/*
 * Collects a vehicle owner's account holder name, account number and sort code and passes them to
 * a view model shared with the hosting activity. The activity's primary button is enabled only
 * while the name is non-blank, the account number has 7 or 8 digits and the sort code has 6
 * digits. This is rechecked on every text change. The view model drives the screen through three
 * observed event streams: submit, save-and-exit and move to the next screen. Each handler acts
 * only when `contentIfNotHandled` is non-null.
 */
package uk.co.obrinor.ui.listCar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarBankAccountBinding
import uk.co.obrinor.models.helpers.BankAccountDetailsModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.onTextChangeListener

class OwnerBankAccountFragment : GeneralBaseFragment() {

    /**
     * `activityViewModels` scopes this instance to the activity, so other fragments in the same
     * activity see the same vehicle and event streams.
     */
    private val viewModel: ListCarViewModel by activityViewModels()

    /**
     * Assigned in `onCreateView`. The handlers and validators read it, so they must not run before
     * the view is created.
     */
    private lateinit var binding: FragmentListCarBankAccountBinding

    private fun handleNextScreenEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            // A vehicle with `eligibleForQuickstart` true goes to the bike handover step. A false
            // value or a null vehicle goes to image upload.
            if (viewModel.vehicle?.eligibleForQuickstart == true)
                navigateSafe(
                    R.id.action_ownerBankAccountFragment_to_ownerOptInBikeHandoverFragment
                )
            else navigateSafe(
                R.id.action_ownerBankAccountFragment_to_uploadVehicleImageFragment
            )
        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) =
        event.contentIfNotHandled?.let {
            val holderName = binding.listCarBankAccountHoldersNameInput.text.toString()
            val accountNumber = binding.listCarBankAccountNumberInput.text.toString()
            val sortCode = binding.listCarBankAccountSortCodeInput.text.toString()
            // This handler does no validation of its own. The button's enabled state comes from
            // `updateNextButton`.
            viewModel.updateOwnersBankAccountDetails(
                BankAccountDetailsModel(
                    accountName = holderName,
                    accountNumber = accountNumber,
                    accountSortCode = sortCode
                )
            )
        }

    private fun handleSaveAndExitEvent(event: Event<Boolean>) =
        event.contentIfNotHandled?.let {
            val holderName = binding.listCarBankAccountHoldersNameInput.text.toString()
            val accountNumber = binding.listCarBankAccountNumberInput.text.toString()
            val sortCode = binding.listCarBankAccountSortCodeInput.text.toString()
            // Details are saved with `exitFlow` true only when all three fields pass the same
            // checks used for the button. Otherwise the activity exits the listing process without
            // saving.
            if (!binding.listCarBankAccountHoldersNameInput.text.isNullOrBlank() && isAccountNumberValid()&& isSortCodeValid())
                viewModel.updateOwnersBankAccountDetails(
                    updateData = BankAccountDetailsModel(
                        accountName = holderName,
                        accountNumber = accountNumber,
                        accountSortCode = sortCode
                    ),
                    exitFlow = true
                )
            else (activity as ListCarActivityContract).exitListCarProcess(true)
        }

    private fun isAccountNumberValid(): Boolean {
        // Only digits are counted, so separators are ignored. For example, "1234 5678" gives 8 and
        // passes, while "123456" gives 6 and fails.
        return binding.listCarBankAccountNumberInput.text.toString()
            .filter { it.isDigit() }.length in 7..8
    }

    private fun isSortCodeValid(): Boolean {
        // For example, "12-34-56" strips to six digits and passes.
        return binding.listCarBankAccountSortCodeInput.text.toString()
            .filter { it.isDigit() }.length == 6
    }

    private fun setListeners() {
        binding.listCarBankAccountHoldersNameInput.onTextChangeListener {
            updateNextButton()
        }
        binding.listCarBankAccountNumberInput.onTextChangeListener {
            updateNextButton()
        }
        binding.listCarBankAccountSortCodeInput.onTextChangeListener {
            updateNextButton()
        }
    }

    private fun updateNextButton() {
        // The null test comes before the `!!`, so a null name disables the button instead of
        // throwing.
        val isEnabled =
            binding.listCarBankAccountHoldersNameInput.text !== null &&
                    !binding.listCarBankAccountHoldersNameInput.text!!.isBlank() &&
                    isAccountNumberValid() && isSortCodeValid()
        (activity as ListCarActivityContract).changePrimaryButtonEnabledStatus(isEnabled)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentListCarBankAccountBinding.inflate(inflater, container, false)
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.nextScreenLiveData.observe(viewLifecycleOwner, this::handleNextScreenEvent)
        viewModel.saveAndExitLiveData.observe(viewLifecycleOwner, this::handleSaveAndExitEvent)
        viewModel.primaryButtonEventLiveData.observe(
            viewLifecycleOwner,
            this::handlePrimaryButtonEvent
        )
        // Listeners are attached first, then the button state is computed once so it matches
        // whatever the fields already hold before any typing.
        setListeners()
        updateNextButton()
    }
}
