/*
 * Shows an owner's standing in a single text slot, choosing in priority order between a star
 * rating with a review count, a verified documents count, and a no-reviews message. Every branch
 * sets the visibility of both the rating bar and the verified icon, so a later call to setValues
 * fully replaces the earlier look.
 */
package uk.co.obrinor.ui.includes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import uk.co.obrinor.R
import uk.co.obrinor.databinding.LayoutIncludeOwnerReviewBinding

class OwnerReviewInclude @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutIncludeOwnerReviewBinding

    init {
        binding = LayoutIncludeOwnerReviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setValues(
        averageRating: Double? = null,
        totalReviews: Int? = null,
        verifiedDocuments: Int? = null
    ) {
        // The rating is shown only when there is at least one review; for example, averageRating
        // 4.5 with totalReviews 0 and verifiedDocuments 2 falls through to the verified branch.
        if (averageRating != null && totalReviews != null && totalReviews > 0) {
            binding.ownerReviewIncludeRatingBar.rating = averageRating.toFloat()
            binding.ownerReviewIncludeRatingBar.visibility = View.VISIBLE
            binding.ownerReviewIncludeVerifiedUserIcon.visibility = View.GONE
            binding.ownerReviewIncludeText.text = totalReviews.toString()
        } else if (verifiedDocuments != null && verifiedDocuments > 0) {
                binding.ownerReviewIncludeRatingBar.visibility = GONE
                binding.ownerReviewIncludeVerifiedUserIcon.visibility = VISIBLE
                // The count is passed both as the plural quantity and as the format argument, so 1
                // and 3 can select different plural forms and each form shows the number.
                binding.ownerReviewIncludeText.text = context.resources.getQuantityString(R.plurals.owner_review_include_verified, verifiedDocuments, verifiedDocuments)
            } else {
            // This branch is reached when nothing qualifies, including when every argument is
            // null, and the verified icon is still shown next to the no-reviews text.
            binding.ownerReviewIncludeRatingBar.visibility = GONE
            binding.ownerReviewIncludeVerifiedUserIcon.visibility = VISIBLE
            binding.ownerReviewIncludeText.text = context.resources.getString(R.string.owner_review_include_no_reviews)
        }
    }
}
