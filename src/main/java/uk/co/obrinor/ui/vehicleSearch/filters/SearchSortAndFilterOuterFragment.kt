/*
 * A bottom sheet whose ViewPager holds a sort tab and a filters tab, both working on the
 * activity-scoped VehicleSearchViewModel. The tabs keep their choices in their own views until
 * submit. Submit pushes them through ApplyFiltersListener, asks the parent SearchResultsFragment
 * to redraw its bar, then closes the sheet. Close dismisses the sheet without applying anything.
 */
package uk.co.obrinor.ui.vehicleSearch.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentSearchSortAndFilterOuterBinding
import uk.co.obrinor.databinding.FragmentSortSearchResultsBinding
import uk.co.obrinor.ui.vehicleSearch.SearchResultsFragment
import uk.co.obrinor.ui.vehicleSearch.SortSearchType
import uk.co.obrinor.ui.vehicleSearch.VehicleSearchViewModel

/**
 * The sheet opened from the search bar's filter button, with a sort tab and a filters tab. Submit
 * has each tab put its choices into the view model, the sort tab first, as the filters tab then
 * searches again (SearchFiltersFragment.onApplyClick).
 */
class SearchSortAndFilterOuterFragment : BottomSheetDialogFragment() {

    /**
     * A tab of this sheet that keeps its choices until submit.
     */
    interface ApplyFiltersListener {
        /**
         * Called by onSubmit on each tab fragment found in the sheet's child fragment manager.
         */
        fun onApplyClick()
    }

    private lateinit var binding: FragmentSearchSortAndFilterOuterBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchSortAndFilterOuterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter uses childFragmentManager, so the tabs become children of this sheet, which
        // is where onSubmit looks for them.
        binding.searchSortAndFilterOuterViewpager.adapter = PagesAdapter()
        binding.searchSortAndFilterOuterTabs.setupWithViewPager(binding.searchSortAndFilterOuterViewpager)
        binding.searchSortAndFilterOuterClose.setOnClickListener { dismiss() }
        binding.searchSortAndFilterOuterSubmit.setOnClickListener { onSubmit() }
    }

    private fun onSubmit() {
        // sortedBy on a Boolean puts false before true, so the sort tab (false) applies before
        // SearchFiltersFragment (true). Because sortedBy is stable, any other tabs keep their
        // order.
        childFragmentManager.fragments.filterIsInstance<ApplyFiltersListener>()
            .sortedBy { it is SearchFiltersFragment }.forEach { it.onApplyClick() }
        (parentFragment as? SearchResultsFragment)?.onSortAndFiltersApplied()
        dismiss()
    }

    private inner class PagesAdapter :
        FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Two pages: position 0 is sort and every other position is filters.
         */
        override fun getCount() = 2

        /**
         * Builds a new fragment, but FragmentPagerAdapter calls getItem only when the manager
         * holds no fragment for that position, so restored tabs are reused.
         */
        override fun getItem(position: Int): Fragment =
            if (position == 0) SortPageFragment() else SearchFiltersFragment()

        override fun getPageTitle(position: Int): CharSequence =
            getString(if (position == 0) R.string.search_sort_tab_title else R.string.search_filters_tab_title)
    }

    /**
     * The sort tab: one of default, price or distance order.
     */
    class SortPageFragment : Fragment(), ApplyFiltersListener {
        private val viewModel: VehicleSearchViewModel by activityViewModels()
        private lateinit var binding: FragmentSortSearchResultsBinding

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = FragmentSortSearchResultsBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Preselects the button from the current sort type. The when has no else branch, so a
            // new SortSearchType value must be added here.
            binding.sortCriteriaRadioGroup.check(
                when (viewModel.searchInputs.sortType) {
                    SortSearchType.PRICE -> R.id.sort_criteria_price
                    SortSearchType.DISTANCE -> R.id.sort_criteria_distance
                    SortSearchType.DEFAULT -> R.id.sort_criteria_default
                }
            )
        }

        override fun onApplyClick() {
            viewModel.updateSortType(
                when (binding.sortCriteriaRadioGroup.checkedRadioButtonId) {
                    R.id.sort_criteria_price -> SortSearchType.PRICE
                    R.id.sort_criteria_distance -> SortSearchType.DISTANCE
                    else -> SortSearchType.DEFAULT
                }
            )
        }
    }

    companion object {
        /**
         * The tag that SearchResultsFragment passes to show().
         */
        const val TAG = "SearchSortAndFilterOuterFragment"
    }
}
