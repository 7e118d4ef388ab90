/*
 * Hosts two tabs, "Upcoming" and "History", each backed by its own page fragment in a ViewPager
 * linked to a tab layout. The view model is scoped to the activity, so other fragments of that
 * activity that ask for it the same way get this instance. Both booking lists are requested when
 * the view is created and again on each refreshList call.
 */
package uk.co.obrinor.ui.ownerBookings.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.databinding.FragmentOwnerBookingsListBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class OwnerBookingsListFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentOwnerBookingsListBinding

    private val viewModel: OwnerBookingListViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentOwnerBookingsListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // The pages are nested fragments, so they use childFragmentManager.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state.
        binding.ownerBookingsListOuterViewpager.adapter = BookingsPagerAdapter(childFragmentManager)
        // Tab labels come from the pager's getPageTitle.
        binding.ownerBookingsListOuterTabs.setupWithViewPager(binding.ownerBookingsListOuterViewpager)

        viewModel.fetchUpcomingBookingList()
        viewModel.fetchHistoricBookingList()
    }

    /**
     * Re-requests both lists without rebuilding the pager or its pages.
     */
    fun refreshList() {
        viewModel.fetchUpcomingBookingList()
        viewModel.fetchHistoricBookingList()
    }

    private inner class BookingsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Only positions 0 and 1 occur while getCount returns NUM_PAGES; any other position
            // falls back to the upcoming list.
            return when (position) {
                0 -> OwnerUpcomingBookingsListFragment()
                1 -> OwnerHistoryBookingsListFragment()
                else -> OwnerUpcomingBookingsListFragment()
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> "Upcoming"
                1 -> "History"
                else -> "Else"
            }
        }

        override fun getCount(): Int = NUM_PAGES
    }

    companion object {
        private const val NUM_PAGES = 2
    }
}
