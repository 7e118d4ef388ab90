/*
 * Stateless helpers that show or hide a booking section's list and its dropdown bar. The two setup
 * methods decide the state. A null or empty list hides only the bar. Otherwise the bar is shown
 * and the expanded flag picks the expand or collapse helper, which calls DropdownBar and sets the
 * list's visibility together. Historical sections also have a load-more group that follows the
 * list unless skipLoadMore is set. The two initial setup methods attach a default vertical
 * LinearLayoutManager and the given adapter to a RecyclerView.
 */
package uk.co.obrinor.ui.sharedScreensForBookingLists

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.ui.driverBookings.list.DriverBookingsAdapter
import uk.co.obrinor.ui.includes.DropdownBar
import uk.co.obrinor.ui.ownerBookings.list.OwnerBookingsAdapter

object BookingListUtil {

    /**
     * Hides the list; the load more group is left untouched when skipLoadMore is set.
     */
    fun collapseHistoricalList(
        dropDownBar: DropdownBar,
        listRecyclerView: RecyclerView,
        loadMoreGroup: Group,
        skipLoadMore: Boolean,
    ) {
        dropDownBar.pickUpTheBar()
        listRecyclerView.visibility = View.GONE
        if (!skipLoadMore) {
            loadMoreGroup.visibility = View.GONE
        }
    }

    /**
     * Works like collapseHistoricalList, except that upcoming sections have no load-more group to
     * hide.
     */
    fun collapseUpcomingList(
        dropDownBar: DropdownBar,
        listRecyclerView: RecyclerView,
    ) {
        dropDownBar.pickUpTheBar()
        listRecyclerView.visibility = View.GONE
    }

    /**
     * Shows the list; the load more group is left untouched when skipLoadMore is set.
     */
    fun expandHistoricalList(
        dropDownBar: DropdownBar,
        listRecyclerView: RecyclerView,
        loadMoreGroup: Group,
        skipLoadMore: Boolean,
    ) {
        dropDownBar.dropDownTheBar()
        listRecyclerView.visibility = View.VISIBLE
        if (!skipLoadMore) {
            loadMoreGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Works like expandHistoricalList, except that upcoming sections have no load-more group to
     * show.
     */
    fun expandUpcomingList(
        dropDownBar: DropdownBar,
        listRecyclerView: RecyclerView,
    ) {
        dropDownBar.dropDownTheBar()
        listRecyclerView.visibility = View.VISIBLE
    }

    /**
     * Builds a fresh LinearLayoutManager from the activity and attaches the adapter. A null
     * adapter leaves the RecyclerView with no adapter.
     */
    fun initialDriverBookingsListSetup(
        activity: FragmentActivity?,
        adapter: DriverBookingsAdapter?,
        listRecyclerView: RecyclerView,
    ) {
        listRecyclerView.layoutManager = LinearLayoutManager(activity)
        listRecyclerView.adapter = adapter
    }

    /**
     * Does the same wiring as the driver version, but takes the owner adapter type.
     */
    fun initialOwnerBookingsListSetup(
        activity: FragmentActivity?,
        adapter: OwnerBookingsAdapter?,
        listRecyclerView: RecyclerView,
    ) {
        listRecyclerView.layoutManager = LinearLayoutManager(activity)
        listRecyclerView.adapter = adapter
    }

    fun setupHistoricalBookingList(
        bookingList: List<HiyaBookingModel>?,
        dropDownBar: DropdownBar,
        listRecyclerView: RecyclerView,
        isExpanded: Boolean,
        loadMoreGroup: Group,
        skipLoadMore: Boolean,
    ) {
        // Null and empty are treated alike. Only the bar is hidden here, so the list and load-more
        // group keep whatever visibility earlier calls gave them.
        if (bookingList.isNullOrEmpty()) {
            dropDownBar.visibility = View.GONE
        } else {
            dropDownBar.visibility = View.VISIBLE
            // Example: a non-empty list with isExpanded false and skipLoadMore false hides both
            // the list and the load-more group.
            if (isExpanded) {
                expandHistoricalList(dropDownBar, listRecyclerView, loadMoreGroup, skipLoadMore)
            } else {
                collapseHistoricalList(dropDownBar, listRecyclerView, loadMoreGroup, skipLoadMore)
            }
        }
    }

    /**
     * This is the upcoming counterpart of setupHistoricalBookingList, with no load-more handling.
     */
    fun setupUpcomingBookingList(
        bookingList: List<HiyaBookingModel>?,
        dropDownBar: DropdownBar,
        listRecyclerView: RecyclerView,
        isExpanded: Boolean,
    ) {
        if (bookingList.isNullOrEmpty()) {
            dropDownBar.visibility = View.GONE
        } else {
            dropDownBar.visibility = View.VISIBLE
            if (isExpanded) {
                expandUpcomingList(dropDownBar, listRecyclerView)
            } else {
                collapseUpcomingList(dropDownBar, listRecyclerView)
            }
        }
    }
}
