/*
 * Shared base for screens that show another user's driver profile. It inflates a view binding,
 * wires the toolbar and starts an empty reviews list, then subclasses push data in through
 * setDriver, setReviews and the loading toggles. setDriver fans one user model out to private
 * setters that each fill or hide one section. It then scrolls back to the top. Every setter
 * touches the binding, so none may run before onCreateView.
 */
package uk.co.obrinor.ui.otherUserProfiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOtherUserDriverProfileBinding
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaOtherUserModel
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.convertToUkZonedDateTime

abstract class OtherUserDriverProfileBaseFragment : GeneralBaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOtherUserDriverProfileBinding

    private var userReviewsAdapter: UserReviewsAdapter? = null

    companion object {
        /**
         * Formats join dates as abbreviated month and year, e.g. a join in March 2021 shows as
         * "Mar 2021" in an English locale.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("MMM yyyy")
    }

    private fun setBio(model : HiyaOtherUserModel?) {
        val bio = model?.bio

        // A null model or a bio of only whitespace hides both the text and its divider line.
        if (bio.isNullOrBlank()) {
            binding.otherUserDriverProfileMessage.visibility = View.GONE
            binding.otherUserDriverProfileMessageLine.visibility = View.GONE
        } else {
            binding.otherUserDriverProfileMessage.apply {
                text = bio
                visibility = View.VISIBLE
            }

            binding.otherUserDriverProfileMessageLine.visibility = View.VISIBLE
        }
    }

    private fun setBookingCount(model : HiyaOtherUserModel?) {
        val bookingCount = model?.hiyas
        if (bookingCount != null) {
            // The count picks the plural form through toInt and is also the format argument; a
            // null count leaves the previous text in place.
            binding.otherUserDriverProfileHiyasCount.text = context?.resources?.getQuantityString(
                R.plurals.hiyas, bookingCount.toInt(), bookingCount)
        }
    }

    private fun setDriverName(model : HiyaOtherUserModel?) {
        // When the model or its full name is null, the field is cleared to an empty string.
        val name = model?.getUsersFullName() ?: ""
        binding.otherUserDriverProfileNameDriver.text = name
    }

    private fun setDriverProfileImage(model : HiyaImagesModel?) {
        // Without an attached context, nothing is loaded.
        context?.let { ctx ->
            val imageUrl = model?.small
            // A null or blank small-image URL falls back to the bundled account icon.
            if (!imageUrl.isNullOrBlank()) {
                Glide.with(ctx)
                    .load(imageUrl)
                    .centerCrop()
                    .into(binding.otherUserDriverProfileProfileImageDriver)
            } else {
                Glide.with(ctx)
                    .load(R.drawable.account_icon)
                    .centerCrop()
                    .into(binding.otherUserDriverProfileProfileImageDriver)
            }
        }
    }

    private fun setDriverRating(model : HiyaOtherUserModel?){
        val rating = model?.rating
        val ratingCount = model?.ratingCount

        // With no ratings, the stars are hidden and the verified badge shows instead, except for
        // banned users, who get neither.
        if (ratingCount == null || ratingCount == 0) {
            //hide ratings and display Verified icon instead
            binding.otherUserDriverProfileRatingsGroup.visibility = View.GONE
            if(model?.isBanned == true) {
                binding.otherUserDriverProfileVerifiedGroup.visibility = View.GONE
            } else {
                binding.otherUserDriverProfileVerifiedGroup.visibility = View.VISIBLE
            }
        }else {
            binding.otherUserDriverProfileVerifiedGroup.visibility = View.GONE
            binding.otherUserDriverProfileReviewText.text = context?.resources?.getQuantityString(
                R.plurals.reviews, ratingCount, ratingCount)

            // A null rating leaves the bar at whatever value it held before.
            if (rating != null) {
                binding.otherUserDriverProfileRatingBarDriver.rating = (rating.toFloat())
            }

            binding.otherUserDriverProfileRatingsGroup.visibility = View.VISIBLE
        }
    }

    private fun setMemberSince(model : HiyaOtherUserModel?) {
        // joinDate is converted to UK time before formatting; a null anywhere along the chain
        // leaves the member-since text unchanged.
        val joinDateTime: ZonedDateTime? = model?.joinDate
            ?.let { joinDate -> joinDate.convertToUkZonedDateTime() }

        val formattedDate = joinDateTime?.format(dateFormatter)

        if (formattedDate != null) {
            binding.otherUserDriverProfileMemberSince.text =
                getString(R.string.member_since, formattedDate)
        }
    }

    private fun setToolbar() {
        binding.otherUserDriverProfileToolbar.setNavigationOnClickListener {
            // Toolbar navigation goes through the activity's back dispatcher, so it gets the same
            // handling as a system back press.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    fun showLoading(message: String? = null) {
        binding.otherUserDriverProfileLoading.showHiyaLoading(message)
    }

    fun hideLoading() {
        binding.otherUserDriverProfileLoading.hideHiyaLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOtherUserDriverProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()

        // Starts empty; setReviews later hands the list to updateAdapter.
        userReviewsAdapter = UserReviewsAdapter(emptyList())
        binding.otherUserDriverProfileReviewsRecyclerview.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter = userReviewsAdapter
        }
    }

    fun setDriver(driver: HiyaOtherUserModel) {
        setDriverProfileImage(driver.profileImage)
        setDriverName(driver)
        setMemberSince(driver)
        setBookingCount(driver)
        setDriverRating(driver)
        setBio(driver)
        // Resets the scroll position so a newly shown driver starts at the top of the profile.
        binding.otherUserDriverProfileScrollview.scrollTo(0, 0)
    }

    fun setReviews(reviews: List<HiyaUserReviewModel>?) {
        // A null list is shown as no reviews.
        val sanitisedReviews = reviews ?: emptyList()
        userReviewsAdapter?.updateAdapter(sanitisedReviews)
    }
}
