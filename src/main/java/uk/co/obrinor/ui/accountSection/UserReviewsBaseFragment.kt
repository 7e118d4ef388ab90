/*
 * Shows a list of user reviews in a RecyclerView, swapping to an empty-state view when there are
 * none. The adapter is created on the first updateScreenWithReviews call and refilled on later
 * ones. onViewCreated reattaches whatever adapter already exists, which keeps the list when the
 * view is rebuilt.
 */
package uk.co.obrinor.ui.accountSection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import uk.co.obrinor.databinding.FragmentAccountMyReviewsBinding
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.otherUserProfiles.UserReviewsAdapter

abstract class UserReviewsBaseFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentAccountMyReviewsBinding

    /**
     * Null until the first updateScreenWithReviews call; afterwards the same adapter is reused for
     * every update.
     */
    private var mAdapter: UserReviewsAdapter? = null

    // ----------------------- UI Lifecycle ----------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAccountMyReviewsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragmentAccountMyReviewsRv.layoutManager = LinearLayoutManager(activity)
        // On first creation this attaches null, so the list stays empty until reviews arrive.
        binding.fragmentAccountMyReviewsRv.adapter = mAdapter
    }

    // ----------------------- Else ----------------------------

    fun updateScreenWithReviews(reviews: List<HiyaUserReviewModel>) {
        // The reviews are copied into a new ArrayList, so the adapter gets its own list rather
        // than the caller's.
        val value = ArrayList(reviews)
        // An existing adapter only has its data replaced, which keeps the RecyclerView's adapter
        // binding.
        mAdapter?.let {
            mAdapter?.updateAdapter(value)
        } ?: run {
            mAdapter = UserReviewsAdapter(value)
            binding.fragmentAccountMyReviewsRv.adapter = mAdapter
        }

        // An empty list hides the RecyclerView and shows the empty-state view; any other list does
        // the reverse.
        if(reviews.isEmpty()) {
            binding.fragmentAccountMyReviewsRv.visibility = View.GONE
            binding.fragmentAccountMyReviewsEmpty.visibility = View.VISIBLE
        } else {
            binding.fragmentAccountMyReviewsRv.visibility = View.VISIBLE
            binding.fragmentAccountMyReviewsEmpty.visibility = View.GONE
        }
    }
}
