/*
 * Lets an owner view and edit the bank details used for payouts, using an OwnerDetailsViewModel
 * shared with the host activity. On view creation the form is filled from the cached user, or the
 * latest user details are requested and the reply arrives through the observed update event.
 * Saving checks the inputs, then either builds a BankAccountDetailsModel for the view model or
 * shows an alert. A clickable span in the agreement text opens a web view.
 */
package uk.co.obrinor.ui.accountSection.ownerSide

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOwnerPayoutsBinding
import uk.co.obrinor.models.helpers.BankAccountDetailsModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment
import uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel
import uk.co.obrinor.utilities.buildAlertDialog

class OwnerPayoutsFragment : GeneralBaseFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * cached user.
     */
    private val viewModel: OwnerDetailsViewModel by activityViewModels()
    private lateinit var binding: FragmentOwnerPayoutsBinding


    /**
     * True only when the bank name and account name are non-blank and both the sort code and
     * account number checks pass.
     */
    private fun areInputsAcceptable(): Boolean {
        val payoutAccountName =
            binding.accountOwnerPayoutsAccountName.text.toString()

        return (
             !binding.accountOwnerPayoutBankNameEditText.text.toString().isBlank() &&
                !payoutAccountName.isBlank() && isSortCodeValid() && isAccountNumberValid()
                )
    }

    private fun getSortCode() =
        "${binding.accountOwnerPayoutSortCode0EditText.text}-".run {
            substring(0, length - 1)
        }

    private fun handleUserUpdateEvent(event: Event<HiyaUserModel>) {
        // The form is filled only when the event yields content; a null result leaves the fields
        // as they are.
        event.contentIfNotHandled?.run {
            setupValues(this)
        }
    }

    private fun isAccountNumberValid() =
        binding.accountOwnerPayoutAccountNumberEditText.text.toString().filter {
            it.isDigit()
        }.length in 4..10

    private fun isSortCodeValid() =
        binding.accountOwnerPayoutSortCode0EditText.text.toString().filter {
            it.isDigit()
        }.length == 6

    private fun onSaveButtonClick() {
        if (areInputsAcceptable()) {
            // Account number and sort code are reduced to their digits before saving, so
            // "12-34-56" is stored as "123456".
            BankAccountDetailsModel(
                "uk-bacs",
                binding.accountOwnerPayoutBankNameEditText.text.toString(),
                binding.accountOwnerPayoutsAccountName.text.toString(),
                binding.accountOwnerPayoutAccountNumberEditText.text.toString()
                    .filter { it.isDigit() },
                getSortCode().filter { it.isDigit() },
            ).also {
                viewModel.updateBankDetails(it)
            }
        } else
            context?.let {
                it.buildAlertDialog(
                    title = getString(R.string.new_payout_alert_title),
                    message = getString(R.string.new_payout_alert_message),
                    positiveText = getString(R.string.ok),
                    positiveListener = { dialogInterface, _ ->
                    dialogInterface.dismiss()
                })
            }?.show()
    }


    private fun setListeners() {
        binding.accountOwnerPayoutSaveButton.setOnClickListener {
            onSaveButtonClick()
        }
    }

    private fun setStripeAgreementString() {
        val spanned = Html.fromHtml(getString(R.string.stripe_agreement_message_html))

        val spannableString = SpannableString(spanned)
        // Fixed character range of the link text inside the agreement message
        spannableString.setSpan(
            StripeAgreementClickableSpan(), 48, 83,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.accountOwnerPayoutStripeMessage.run {
            text = spannableString
            // Without this movement method, taps on the ClickableSpan are not passed to its
            // onClick.
            movementMethod = LinkMovementMethod.getInstance()
        }

    }

    private fun setupValues(user: HiyaUserModel) {
        // A user with no bank details leaves every field unchanged, and a null sort code leaves
        // only that field unchanged.
        user.bankDetails?.also {
            with(binding) {
                accountOwnerPayoutsAccountName.setText(it.accountName)
                accountOwnerPayoutBankNameEditText.setText(it.bankName)
                accountOwnerPayoutAccountNumberEditText.setText(it.accountNumber)
                it.accountSortCode?.also { _ ->
                    accountOwnerPayoutSortCode0EditText.setText(it.accountSortCode)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOwnerPayoutsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the fetch is requested, so the reply to
        // getLatestUserDetails reaches setupValues through handleUserUpdateEvent.
        viewModel.updatedUserLiveData.observe(viewLifecycleOwner, ::handleUserUpdateEvent)

        val user = viewModel.user
        if (user == null)
            viewModel.getLatestUserDetails()
        else
            setupValues(user)

        setStripeAgreementString()
        setListeners()
    }


    inner class StripeAgreementClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Nothing opens if the fragment has no activity; otherwise the agreement page is shown
            // as a dialog under a fixed tag.
            activity?.also {
                it.supportFragmentManager?.also { fragmentManager ->
                    WebViewFragment.newInstance("https://stripe.com/gb/connect-account/legal")
                        .show(fragmentManager, "WebView_Stripe")
                }
            }
        }
    }


}
