/*
 * A dialog lets a driver give three star ratings and an optional comment, then sends them to the
 * booking view model and closes. onCreateDialog inflates the binding and then wires the listeners.
 * Each rating change decides again whether Submit is enabled. A submit rounds the ratings to whole
 * numbers and passes them to the view model.
 */
package uk.co.obrinor.ui.driverBookings

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import kotlin.math.roundToInt
import uk.co.obrinor.R
import uk.co.obrinor.databinding.DialogReviewFromDriverBinding
import uk.co.obrinor.utilities.onTextChangeListener

class ReviewBookingFromDriverFragment : DialogFragment() {
    /**
     * The view model is scoped to the nested driver booking graph, so this dialog shares one
     * instance with the other screens in that graph.
     */
    private val viewModel: DriverBookingViewModel by navGraphViewModels(R.id.nav_driver_booking_nested_graph) {
        defaultViewModelProviderFactory
    }

    private lateinit var binding: DialogReviewFromDriverBinding

    private fun onRatingChange() {
        binding.dialogReviewFromDriverSubmitButton.isEnabled = canUserSubmitReview()
    }

    private fun canUserSubmitReview(): Boolean {
        // A bar still at 0 counts as unrated, so any one bar at zero keeps Submit disabled.
        return binding.dialogReviewFromDriverRatingOfOwner.rating != 0.toFloat() &&
                binding.dialogReviewFromDriverRatingOfVehicle.rating != 0.toFloat() &&
                binding.dialogReviewFromDriverRatingOfObrinor.rating != 0.toFloat()
    }

    private fun onSubmitClick() {
        // roundToInt rounds halves upward, so with half-star steps a rating of 3.5 is sent as 4.
        val ownerRating = binding.dialogReviewFromDriverRatingOfOwner.rating.roundToInt()
        val vehicleRating = binding.dialogReviewFromDriverRatingOfVehicle.rating.roundToInt()
        val obrinorRating = binding.dialogReviewFromDriverRatingOfObrinor.rating.roundToInt()
        var comments: String? = binding.dialogReviewFromDriverTxt.text.toString()
        // If the field holds exactly the hint text, it is treated as no comment and sent as null.
        if (comments == getString(R.string.add_review_hint)) {
            comments = null
        }
        viewModel.addDriversReview(
            ownerRating,
            vehicleRating,
            obrinorRating,
            comments
        )
        dismiss()
    }

    private fun setListeners() {
        with(binding) {
            dialogReviewFromDriverCloseImg.setOnClickListener {
                dismiss()
            }
            dialogReviewFromDriverTxt.onTextChangeListener {
                // The remaining count is shown, for example "963/1000" after 37 characters are
                // typed.
                characterCount.text = "${1000 - it.length}/1000"
            }
            dialogReviewFromDriverSubmitButton.setOnClickListener {
                onSubmitClick()
            }
            dialogReviewFromDriverRatingOfOwner.setOnRatingBarChangeListener { _, _, _ ->
                onRatingChange()
            }
            dialogReviewFromDriverRatingOfVehicle.setOnRatingBarChangeListener { _, _, _ ->
                onRatingChange()
            }
            dialogReviewFromDriverRatingOfObrinor.setOnRatingBarChangeListener { _, _, _ ->
                onRatingChange()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            // The binding must be assigned here, before setListeners reads it, or the lateinit
            // access would throw.
            binding = DialogReviewFromDriverBinding.inflate(inflater)
            builder.setView(binding.root)
            setListeners()
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
