/*
 * Hosts two pages, upcoming and history bookings, in a ViewPager tied to a tab strip, and asks an
 * activity-scoped view model to fetch both lists. Because the view model comes from
 * activityViewModels, any other fragment in the same activity that gets it the same way shares
 * this instance.
 */
package uk.co.obrinor.ui.ownerBookings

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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOwnerBookingsListBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pages are nested inside this fragment, so they are managed by childFragmentManager
        // and not the activity's manager.
        val outerAdapter = BookingsPagerAdapter(childFragmentManager)
        binding.ownerBookingsListOuterViewpager.adapter = outerAdapter
        binding.ownerBookingsListOuterTabs.setupWithViewPager(binding.ownerBookingsListOuterViewpager)
        // Both lists are fetched each time the view is created, including after the view is
        // recreated.
        viewModel.fetchUpcomingBookingList()
        viewModel.fetchHistoricBookingList()
    }

    /**
     * Repeats the same two fetches for callers outside this fragment.
     */
    fun refreshList() {
        viewModel.fetchUpcomingBookingList()
        viewModel.fetchHistoricBookingList()
    }

    private inner class BookingsPagerAdapter(fm: FragmentManager) :
            FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // getCount is 2, so the pager only asks for positions 0 and 1, and the fallback
            // branches here and in getPageTitle are not reached.
            return when(position){
                0 -> OwnerUpcomingBookingsListFragment()
                1 -> OwnerHistoryBookingsListFragment()
                else -> OwnerUpcomingBookingsListFragment()
            }
        }

        override fun getCount(): Int {
            return NUM_PAGES
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (position){
                0 -> "Upcoming"
                1 -> "History"
                else -> "Else"
            }
        }
    }

    companion object {
        private const val NUM_PAGES = 2
    }
}
