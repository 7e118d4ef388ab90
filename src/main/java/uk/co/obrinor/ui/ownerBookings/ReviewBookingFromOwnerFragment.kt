/*
 * Shows a dialog where an owner rates the driver and the service on two rating bars and can add a
 * comment. The rounded ratings go to a view model shared across the owner-booking nested graph.
 * onCreateDialog inflates the binding and then wires the listeners. Each rating change re-checks
 * whether submit is enabled, and submitting dismisses the dialog.
 */
package uk.co.obrinor.ui.ownerBookings

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.DialogReviewFromOwnerBinding
import uk.co.obrinor.utilities.onTextChangeListener
import kotlin.math.roundToInt

class ReviewBookingFromOwnerFragment : DialogFragment() {

    /**
     * Scoped to the nested navigation graph, so screens in that graph share this instance.
     */
    private val viewModel: OwnerBookingsViewModel by navGraphViewModels(R.id.owner_booking_nested_graph) {
        defaultViewModelProviderFactory
    }

    private lateinit var binding : DialogReviewFromOwnerBinding

    private fun canUserSubmitReview() : Boolean {
        // Submit requires both bars to be non-zero, so an unset rating on either keeps it
        // disabled.
        return binding.dialogReviewFromOwnerRatingOfDriver.rating != 0f &&
                binding.dialogReviewFromOwnerRatingOfObrinor.rating != 0f
    }

    private fun onRatingChange(){
        binding.dialogReviewFromOwnerSubmitButton.isEnabled = canUserSubmitReview()
    }

    private fun onSubmitClick(){
        // Fractional ratings are rounded, for example 3.5 becomes 4.
        val ratingOfDriver = binding.dialogReviewFromOwnerRatingOfDriver.rating.roundToInt()
        val ratingOfService = binding.dialogReviewFromOwnerRatingOfObrinor.rating.roundToInt()
        // Text equal to the placeholder string counts as no comment and is sent as null.
        val comments = binding.dialogReviewFromOwnerTxt.text.toString().takeIf { it != getString(R.string.leave_a_comment_optional) }
        viewModel.addOwnersReview(
            rating = ratingOfDriver,
            ratingOfService = ratingOfService,
            comments = comments
        )
        dismiss()
    }

    private fun setListeners(){
        binding.dialogReviewFromOwnerCloseImg.setOnClickListener {
            dismiss()
        }
        // Shows the remaining characters out of 1000, so 250 typed shows 750/1000.
        binding.dialogReviewFromOwnerTxt.onTextChangeListener { updatedComments ->
            binding.characterCount.text = "${1000 - updatedComments.length}/1000"
        }
        binding.dialogReviewFromOwnerSubmitButton.setOnClickListener {
            onSubmitClick()
        }
        binding.dialogReviewFromOwnerRatingOfDriver.setOnRatingBarChangeListener { _, _, _ ->
            onRatingChange()
        }
        binding.dialogReviewFromOwnerRatingOfObrinor.setOnRatingBarChangeListener { _, _, _ ->
            onRatingChange()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog { // full custom dialog
        val builder = AlertDialog.Builder(activity ?: throw IllegalStateException("Activity cannot be null"))
        val inflater = requireActivity().layoutInflater
        // Must be assigned before setListeners, which reads the binding.
        binding = DialogReviewFromOwnerBinding.inflate(inflater)
        builder.setView(binding.root)
        setListeners()
        return builder.create()
    }

}
