/*
 * Shows or hides booking sections, each made of a DropdownBar header and a RecyclerView. A list
 * with no bookings hides its header. Otherwise the header is shown, and the expansion flag picks
 * the expand or collapse helper, which opens or closes the bar and shows or hides the RecyclerView
 * together. Historical sections also drive a load-more group. The setup helpers give a
 * RecyclerView a vertical LinearLayoutManager and its adapter.
 */
package uk.co.obrinor.ui.sharedBookingScreens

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

    fun setupHistoricalBookingList(
        bookingsList: List<HiyaBookingModel>?,
        bookingTitleBar: DropdownBar,
        recyclerView: RecyclerView,
        isExpanded: Boolean,
        loadMoreButton: Group,
        hasHitMaxLoad: Boolean
    ) {
        // Null and empty lists both hide only the header; the RecyclerView and load-more
        // visibility are left as they were.
        if (bookingsList.isNullOrEmpty()) {
            bookingTitleBar.visibility = View.GONE
        } else {
            bookingTitleBar.visibility = View.VISIBLE
            // For example, isExpanded true with hasHitMaxLoad false drops the bar, shows the list
            // and shows the load-more group.
            if (isExpanded) {
                expandHistoricalList(
                    bookingTitleBar,
                    recyclerView,
                    loadMoreButton,
                    hasHitMaxLoad,
                )
            } else {
                collapseHistoricalList(
                    bookingTitleBar,
                    recyclerView,
                    loadMoreButton,
                    hasHitMaxLoad,
                )
            }
        }
    }

    fun setupUpcomingBookingList(
        bookingsList: List<HiyaBookingModel>?,
        bookingTitleBar: DropdownBar,
        recyclerView: RecyclerView,
        isExpanded: Boolean,
    ) {
        // This works like the historical setup, but there is no load-more group to manage.
        if (bookingsList.isNullOrEmpty()) {
            bookingTitleBar.visibility = View.GONE
        } else {
            bookingTitleBar.visibility = View.VISIBLE
            if (isExpanded) {
                expandUpcomingList(
                    bookingTitleBar,
                    recyclerView,
                )
            } else {
                collapseUpcomingList(
                    bookingTitleBar,
                    recyclerView,
                )
            }
        }
    }

    fun expandHistoricalList(
        bookingTitleBar: DropdownBar,
        recyclerView: RecyclerView,
        loadMoreButton: Group,
        hasHitMaxLoad: Boolean,
    ) {
        bookingTitleBar.dropDownTheBar()
        recyclerView.visibility = View.VISIBLE
        // Once hasHitMaxLoad is true, this never makes the group visible, so no further loading is
        // offered from here.
        if (!hasHitMaxLoad) {
            loadMoreButton.visibility = View.VISIBLE
        }
    }

    fun collapseHistoricalList(
        bookingTitleBar: DropdownBar,
        recyclerView: RecyclerView,
        loadMoreButton: Group,
        hasHitMaxLoad: Boolean,
    ) {
        bookingTitleBar.pickUpTheBar()
        // GONE rather than INVISIBLE, so the collapsed list takes no layout space under its
        // header.
        recyclerView.visibility = View.GONE
        if (!hasHitMaxLoad) {
            loadMoreButton.visibility = View.GONE
        }
    }

    fun expandUpcomingList(
        bookingTitleBar: DropdownBar,
        recyclerView: RecyclerView
    ) {
        bookingTitleBar.dropDownTheBar()
        recyclerView.visibility = View.VISIBLE
    }

    fun collapseUpcomingList(
        bookingTitleBar: DropdownBar,
        recyclerView: RecyclerView,
    ) {
        bookingTitleBar.pickUpTheBar()
        recyclerView.visibility = View.GONE
    }

    fun initialOwnerBookingsListSetup(
        context: FragmentActivity?,
        bookingAdapter: OwnerBookingsAdapter?,
        bookingsList: RecyclerView,
    ) {
        // A vertical, non-reversed layout, so the first booking in the adapter appears at the top.
        bookingsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // A null adapter leaves the RecyclerView with nothing to display.
        bookingsList.adapter = bookingAdapter
    }

    fun initialDriverBookingsListSetup(
        context: FragmentActivity?,
        bookingAdapter: DriverBookingsAdapter?,
        bookingsList: RecyclerView,
    ) {

        bookingsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        bookingsList.adapter = bookingAdapter

    }
}
