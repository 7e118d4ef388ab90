/*
 * Builds another user's owner profile screen from a view binding and a reviews RecyclerView, and
 * gives subclasses setOwner and setReviews to push data in. setOwner passes the model through one
 * private setter per field. Each setter falls back to a default, hides its views, or leaves the
 * text unchanged when its data is missing, and the scroll view is then reset to the top. The
 * binding is created in onCreateView and the adapter in onViewCreated, so data must not be pushed
 * before onCreateView runs. Reviews pushed before onViewCreated are silently dropped.
 */
package uk.co.obrinor.ui.otherUserProfiles

import org.threeten.bp.format.DateTimeFormatter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOtherUserOwnerProfileBinding
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaOtherUserModel
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.convertToUkZonedDateTime

abstract class OtherUserOwnerProfileBaseFragment: GeneralBaseFragment() {

    /**
     * Reading this before onCreateView has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOtherUserOwnerProfileBinding
    /**
     * Stays null until onViewCreated, so setReviews does nothing before then.
     */
    private var userReviewsAdapter: UserReviewsAdapter? = null

    companion object {
        /**
         * Formats as an abbreviated month name followed by a four-digit year, using the default
         * locale.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("MMM yyyy")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentOtherUserOwnerProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setBio(
        owner: HiyaOtherUserModel?
    ) {
        // The bio and its divider line are hidden together whether the bio is null or blank.
        owner?.bio?.let { bio ->
            if (bio.isNotBlank()) {
                binding.apply {
                    otherUserOwnerProfileMessage.text = bio
                    otherUserOwnerProfileMessage.visibility = View.VISIBLE
                    otherUserOwnerProfileMessageLine.visibility = View.VISIBLE
                }
            } else {
                binding.apply {
                    otherUserOwnerProfileMessage.visibility = View.GONE
                    otherUserOwnerProfileMessageLine.visibility = View.GONE
                }
            }
        } ?: run {
            binding.apply {
                otherUserOwnerProfileMessage.visibility = View.GONE
                otherUserOwnerProfileMessageLine.visibility = View.GONE
            }
        }
    }

    private fun setBookingCount(owner: HiyaOtherUserModel?) {
        // A null owner or a null hiyas count both show 0.
        val bookingCount = owner?.hiyas ?: 0
        binding.otherUserOwnerNumberOfHiresTitle.text = bookingCount.toString()
    }

    private fun setLastSeen(owner: HiyaOtherUserModel) {
        // When lastSeen is null the label keeps whatever text it already had.
        owner.lastSeen?.let {
            binding.otherUserOwnerProfileLastSeen.text = getString(R.string.last_seen_on, it)
        }
    }

    private fun setMemberSince(owner: HiyaOtherUserModel?) {
        // A null join date stops the chain, and the label is left untouched.
        val memberSinceDate = owner?.joinDate?.convertToUkZonedDateTime()?.format(dateFormatter)
        memberSinceDate?.let {
            binding.otherUserOwnerProfileMemberSince.text = getString(R.string.member_since, it)
        }
    }

    private fun setOwnerName(owner: HiyaOtherUserModel?) {
        binding.otherUserOwnerProfileName.text = owner?.getUsersFullName() ?: ""
    }

    /**
     * Returns the Glide target, or null when the fragment is detached and has no context. A null
     * or blank small URL loads the circular placeholder instead.
     */
    private fun setOwnerProfileImage(profileImage: HiyaImagesModel?) =
        context?.let { ctx ->
            profileImage?.small?.takeIf { it.isNotBlank() }?.let {
                Glide.with(ctx).load(it).centerCrop().into(
                    binding.otherUserOwnerProfileProfileImageOwner
                )
            } ?: run {
                Glide.with(ctx).load(R.drawable.placeholder_circle).centerCrop().into(
                    binding.otherUserOwnerProfileProfileImageOwner
                )
            }
        }

    private fun setOwnerRating(owner: HiyaOtherUserModel?) {
        // A null or zero count hides the whole ratings group. The rating bar is set only when a
        // rating is present, so otherwise it keeps its earlier value.
        owner?.ratingCount?.takeIf { it != 0 }?.let { ratingCount ->
            val reviewText = context?.resources?.getQuantityString(
                R.plurals.rating_count_integer, ratingCount, ratingCount
            )

            binding.otherUserOwnerProfileReviewText.text = reviewText
            owner.rating?.let {
                binding.otherUserOwnerProfileRatingBar.rating = it.toFloat()
            }

            binding.otherUserOwnerProfileRatingsGroup.visibility = View.VISIBLE
        } ?: run {
            binding.otherUserOwnerProfileRatingsGroup.visibility = View.GONE
        }
    }

    private fun setRequestsAccepted(owner: HiyaOtherUserModel?) {
        // A null acceptanceRate is shown as "0".
        val requestsAccepted = owner?.acceptanceRate?.toString() ?: "0"
        binding.otherUserOwnerAcceptanceRateTitle.text = getString(
            R.string.other_user_owner_profile_acceptance_rate_text,
            requestsAccepted
        )
    }

    private fun setResponseTime(owner: HiyaOtherUserModel?) {
        val averageResponseTime = owner?.ownerResponseTimeInSeconds ?: 0L
        // This value is in seconds
        val responseText = getResponseTimeString(averageResponseTime)
        binding.otherUserOwnerResponseTimeTitle.text = responseText
    }

    private fun getResponseTimeString(averageResponseTime: Long): String {
        // Despite its name, this holds minutes, because integer division truncates seconds to
        // whole minutes. For example, 5400 s gives 90 min, which is not under 60, so hours is 1
        // and the singular "hour" is used. 7200 s gives 2 hours, and 3599 s gives 59 mins.
        val hoursResponseTime = averageResponseTime / 60

        return if (hoursResponseTime < 60) {
            "${getString(R.string.other_user_profile_minutes_value, hoursResponseTime)} mins"
        } else {
            val hours = (hoursResponseTime / 60)
            // Minutes from 60 to 119 truncate to exactly 1 hour and take the singular form.
            if (hours > 1) {
                "${getString(R.string.other_user_profile_minutes_value, hours)} hours"
            } else {
                "${getString(R.string.other_user_profile_minutes_value, hours)} hour"
            }
        }
    }

    private fun setToolbar() {
        // The toolbar's navigation icon hands off to the activity's back handling.
        binding.otherUserOwnerProfileToolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        // The adapter starts with an empty list so the RecyclerView is attached before any reviews
        // arrive.
        userReviewsAdapter = UserReviewsAdapter(emptyList())
        binding.otherUserOwnerProfileReviewsRecyclerview.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.otherUserOwnerProfileReviewsRecyclerview.adapter = userReviewsAdapter
    }

    fun setOwner(owner: HiyaOtherUserModel) {
        setOwnerProfileImage(owner.profileImage)
        setOwnerName(owner)
        setMemberSince(owner)
        setResponseTime(owner)
        setLastSeen(owner)
        setRequestsAccepted(owner)
        setBookingCount(owner)
        setOwnerRating(owner)
        setBio(owner)

        // Resets the scroll position so that a newly set owner is shown from the top.
        binding.otherUserOwnerProfileScrollview.scrollTo(0, 0)
    }

    fun setReviews(reviews: List<HiyaUserReviewModel>?) {
        // A null list is treated as empty, which clears any reviews already shown.
        userReviewsAdapter?.updateAdapter(reviews ?: emptyList())
    }
}
