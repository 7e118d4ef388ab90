/*
 * Shows a driver's bookings as two tabbed pages, upcoming and history, inside a view pager whose
 * child fragments come from the nested adapter. When the view is created, it links the tabs to the
 * pager, observes two event streams from the activity-scoped view model, and asks that view model
 * to fetch both lists. An active-booking event opens the booking screen, but only while this
 * fragment is resumed. An in-app review event is passed to the hosting activity, which must
 * implement DriverSideActivityContract or the cast fails.
 */
package uk.co.obrinor.ui.driverBookings.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.databinding.FragmentDriverBookingsListBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class DriverBookingsListFragment : GeneralBaseFragment() {

    companion object {
        private const val NUM_PAGES = 2
    }

    /**
     * Scoped to the activity, so this instance and its data outlive this fragment's view.
     */
    private val viewModel by activityViewModels<DriverBookingsListViewModel>()
    private lateinit var binding: FragmentDriverBookingsListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDriverBookingsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child fragment manager is used because the pages are nested inside this fragment.
        binding.driverBookingsListOuterViewpager.adapter = BookingsPagerAdapter(childFragmentManager)
        binding.driverBookingsListOuterTabs.setupWithViewPager(binding.driverBookingsListOuterViewpager)

        viewModel.currentActiveBookingEventLiveData.observe(viewLifecycleOwner) { event ->
            handleCurrentActiveBookingEvent(event)
        }
        // Both lists are requested again every time the view is recreated.
        viewModel.fetchUpcomingBookingList()
        viewModel.fetchHistoricBookingList()
        viewModel.inAppReviewRequiredLiveData.observe(viewLifecycleOwner) { handleInAppReviewEvent(it) }
    }

    private fun handleInAppReviewEvent(event : Event<Int>) {
        event.getContentIfNotHandled()?.let { bookingId ->
            openInAppReview(bookingId)
        }
    }

    private fun openInAppReview(bookingId: Int) {
        (activity as DriverSideActivityContract).launchInAppReview(bookingId)
    }

    /**
     * With this behaviour only the visible page reaches RESUMED, and the other page stops at
     * STARTED.
     */
    private inner class BookingsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        // 0 - Upcoming booking
        // 1 - History booking
        override fun getItem(pos: Int): Fragment {
            // Any position other than 1 falls back to the upcoming list, though getCount only ever
            // allows 0 and 1.
            return when(pos) {
                0 -> DriverUpcomingBookingsListFragment()
                1 -> DriverHistoryBookingsListFragment()
                else -> DriverUpcomingBookingsListFragment()
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0-> "Upcoming"
                1 -> "History"
                else -> "Else"
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }

    fun handleCurrentActiveBookingEvent(event: Event<String>) {
        // When the fragment is not resumed, the event's content is left untouched, so it is not
        // consumed here.
        if (isResumed) {
            event.getContentIfNotHandled()?.let { bookingId ->
                val directions =
                    DriverBookingsListFragmentDirections.actionNavigationBookingsToDriverBookingFragment(
                        bookingId,
                        true,
                        false
                    )
                navigateSafe(directions)
            }
        }
    }

}
