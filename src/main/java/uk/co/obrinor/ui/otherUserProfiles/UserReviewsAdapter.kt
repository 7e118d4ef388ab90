/*
 * Shows a list of user reviews in a RecyclerView, one user_review row each, with the reviewer's
 * first name, a month-and-year date, optional review text and an optional star rating.
 * onCreateViewHolder inflates a row, and ReviewViewHolder looks up its views once;
 * onBindViewHolder then fills them from the review at that position. updateAdapter swaps in a new
 * list and redraws every row.
 */
package uk.co.obrinor.ui.otherUserProfiles

import org.threeten.bp.format.DateTimeFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.willy.ratingbar.ScaleRatingBar
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.utilities.convertToUkZonedDateTime

internal class UserReviewsAdapter(private var reviews: List<HiyaUserReviewModel>) :
    RecyclerView.Adapter<UserReviewsAdapter.ReviewViewHolder>() {

    companion object {
        /**
         * Shared by all rows; the pattern gives an abbreviated month name and a four-digit year in
         * the default locale.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("MMM yyyy")
    }

    override fun getItemCount(): Int {
        return reviews.size
    }

    /**
     * Replaces the list reference without diffing, so every visible row rebinds.
     */
    internal fun updateAdapter(bookingList: List<HiyaUserReviewModel>) {
        reviews = bookingList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        // Guards against a position outside the current list; in that case the row keeps whatever
        // it was bound to before.
        if (position in reviews.indices) {
            val model = reviews[position]
            holder.userNameView.text = model.reviewerInfo?.firstName
            // A null createdAt yields null text, which clears any date left over from a recycled
            // row.
            holder.dateView.text = model.createdAt?.convertToUkZonedDateTime()?.format(dateFormatter)

            // Visibility is set in both branches because holders are reused; otherwise a review
            // view hidden for one row would stay hidden for a later row that has text.
            if (model.review.isNullOrBlank()) {
                holder.reviewView.visibility = View.GONE
            } else {
                holder.reviewView.visibility = View.VISIBLE
                holder.reviewView.text = model.review
            }

            model.rating?.let { rating ->
                holder.ratingGroup.visibility = View.VISIBLE
                holder.ratingView.setRating(rating)
                holder.ratingValueView.text = rating.toString()
            } ?: run {
                holder.ratingGroup.visibility = View.GONE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val listItem = LayoutInflater.from(parent.context)
            .inflate(R.layout.user_review, parent, false)
        return ReviewViewHolder(listItem)
    }

    inner class ReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userNameView: TextView = itemView.findViewById(R.id.userNameView)
        val dateView: TextView = itemView.findViewById(R.id.dateView)
        val ratingGroup: Group = itemView.findViewById(R.id.ratingGroup)
        val ratingView: ScaleRatingBar = itemView.findViewById(R.id.ratingView)
        val ratingValueView: TextView = itemView.findViewById(R.id.ratingValueView)
        val reviewView: TextView = itemView.findViewById(R.id.reviewView)
    }

}
