/*
 * Wraps the driver's upcoming-bookings list layout and exposes eleven child views. These are a
 * scroll view, three dropdown bars, four recycler views, an empty-state text view, a button and a
 * ConstraintLayout Group. Callers inflate through either overload, and both delegate to bind. bind
 * resolves every child by ID in declaration order and constructs the instance only once all eleven
 * are found. Otherwise it throws an exception naming the first ID that came back null. The
 * references are final and assigned once, so the fields cannot be pointed at other views later.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.DropdownBar;

public final class FragmentDriverUpcomingBookingsListBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which the ViewBinding interface requires. It
   * is the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView bookingDriverUpcomingScrollview;

  @NonNull
  public final DropdownBar driverUpcomingBookingsConfirmedDropdownBar;

  @NonNull
  public final RecyclerView driverUpcomingBookingsConfirmedRecyclerview;

  @NonNull
  public final RecyclerView driverUpcomingBookingsInProgressRecyclerview;

  @NonNull
  public final TextView driverUpcomingBookingsListNoBookingsMessage;

  @NonNull
  public final MaterialButton driverUpcomingBookingsListViewCars;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to every view
   * it references, so one call can show or hide that whole set together.
   */
  @NonNull
  public final Group driverUpcomingBookingsNoBookingsGroup;

  @NonNull
  public final DropdownBar driverUpcomingBookingsOffersDropdownBar;

  @NonNull
  public final RecyclerView driverUpcomingBookingsOffersRecyclerview;

  @NonNull
  public final DropdownBar driverUpcomingBookingsPendingDropdownBar;

  @NonNull
  public final RecyclerView driverUpcomingBookingsPendingRecyclerview;

  private FragmentDriverUpcomingBookingsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView bookingDriverUpcomingScrollview,
      @NonNull DropdownBar driverUpcomingBookingsConfirmedDropdownBar,
      @NonNull RecyclerView driverUpcomingBookingsConfirmedRecyclerview,
      @NonNull RecyclerView driverUpcomingBookingsInProgressRecyclerview,
      @NonNull TextView driverUpcomingBookingsListNoBookingsMessage,
      @NonNull MaterialButton driverUpcomingBookingsListViewCars,
      @NonNull Group driverUpcomingBookingsNoBookingsGroup,
      @NonNull DropdownBar driverUpcomingBookingsOffersDropdownBar,
      @NonNull RecyclerView driverUpcomingBookingsOffersRecyclerview,
      @NonNull DropdownBar driverUpcomingBookingsPendingDropdownBar,
      @NonNull RecyclerView driverUpcomingBookingsPendingRecyclerview) {
    this.rootView = rootView;
    this.bookingDriverUpcomingScrollview = bookingDriverUpcomingScrollview;
    this.driverUpcomingBookingsConfirmedDropdownBar = driverUpcomingBookingsConfirmedDropdownBar;
    this.driverUpcomingBookingsConfirmedRecyclerview = driverUpcomingBookingsConfirmedRecyclerview;
    this.driverUpcomingBookingsInProgressRecyclerview = driverUpcomingBookingsInProgressRecyclerview;
    this.driverUpcomingBookingsListNoBookingsMessage = driverUpcomingBookingsListNoBookingsMessage;
    this.driverUpcomingBookingsListViewCars = driverUpcomingBookingsListViewCars;
    this.driverUpcomingBookingsNoBookingsGroup = driverUpcomingBookingsNoBookingsGroup;
    this.driverUpcomingBookingsOffersDropdownBar = driverUpcomingBookingsOffersDropdownBar;
    this.driverUpcomingBookingsOffersRecyclerview = driverUpcomingBookingsOffersRecyclerview;
    this.driverUpcomingBookingsPendingDropdownBar = driverUpcomingBookingsPendingDropdownBar;
    this.driverUpcomingBookingsPendingRecyclerview = driverUpcomingBookingsPendingRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverUpcomingBookingsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverUpcomingBookingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can derive layout params for the root. Attaching
    // is left to the explicit addView, which runs only when attachToParent is true and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_driver_upcoming_bookings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverUpcomingBookingsListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below, and the first null breaks out, so later IDs are never
    // checked. If both the confirmed dropdown bar and the pending recycler view were absent, the
    // exception would name only driver_upcoming_bookings_confirmed_dropdown_bar. The pending one
    // would surface only after the first is restored.
    missingId: {
      id = R.id.booking_driver_upcoming_scrollview;
      ScrollView bookingDriverUpcomingScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverUpcomingScrollview == null) {
        break missingId;
      }

      id = R.id.driver_upcoming_bookings_confirmed_dropdown_bar;
      // findChildViewById searches the views below the root and returns null when nothing matches.
      // Its result takes the type of the assignment, so a view with this ID but of another class
      // fails with ClassCastException rather than the missing-view error.
      DropdownBar driverUpcomingBookingsConfirmedDropdownBar = ViewBindings.findChildViewById(rootView, id);
      if (driverUpcomingBookingsConfirmedDropdownBar == null) {
        break missingId;
      }

      id = R.id.driver_upcoming_bookings_confirmed_recyclerview;
      RecyclerView driverUpcomingBookingsConfirmedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (driverUpcomingBookingsConfirmedRecyclerview == null) {
        break missingId;
      }

      id = R.id.driver_upcoming_bookings_in_progress_recyclerview;
      RecyclerView driverUpcomingBookingsInProgressRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (driverUpcomingBookingsInProgressRecyclerview == null) {
        break missingId;
      }

      id = R.id.driver_upcoming_bookings_list_no_bookings_message;
      TextView driverUpcomingBookingsListNoBookingsMessage = ViewBindings.findChildViewById(rootView, id);
      if (driverUpcomingBookingsListNoBookingsMessage == null) {
        break missingId;
      }

      id = R.id.driver_upcoming_bookings_list_view_cars;
      MaterialButton driverUpcomingBookingsListViewCars = ViewBindings.findChildViewById(rootView, id);
      if (driverUpcomingBookingsListViewCars == null) {
        break missingId;
      }

      id = R.id.driver_upcoming_bookings_no_bookings_group;
      Group driverUpcomingBookingsNoBookingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (driverUpcomingBookingsNoBookingsGroup == null) {
        break missingId;
      }

      id = R.id.driver_upcoming_bookings_offers_dropdown_bar;
      DropdownBar driverUpcomingBookingsOffersDropdownBar = ViewBindings.findChildViewById(rootView, id);
      if (driverUpcomingBookingsOffersDropdownBar == null) {
        break missingId;
      }

      id = R.id.driver_upcoming_bookings_offers_recyclerview;
      RecyclerView driverUpcomingBookingsOffersRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (driverUpcomingBookingsOffersRecyclerview == null) {
        break missingId;
      }

      id = R.id.driver_upcoming_bookings_pending_dropdown_bar;
      DropdownBar driverUpcomingBookingsPendingDropdownBar = ViewBindings.findChildViewById(rootView, id);
      if (driverUpcomingBookingsPendingDropdownBar == null) {
        break missingId;
      }

      id = R.id.driver_upcoming_bookings_pending_recyclerview;
      RecyclerView driverUpcomingBookingsPendingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (driverUpcomingBookingsPendingRecyclerview == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Four RecyclerView and three
      // DropdownBar arguments share types, so swapping two of them here would still compile but
      // wire each field to the wrong view.
      return new FragmentDriverUpcomingBookingsListBinding((ConstraintLayout) rootView,
          bookingDriverUpcomingScrollview, driverUpcomingBookingsConfirmedDropdownBar,
          driverUpcomingBookingsConfirmedRecyclerview, driverUpcomingBookingsInProgressRecyclerview,
          driverUpcomingBookingsListNoBookingsMessage, driverUpcomingBookingsListViewCars,
          driverUpcomingBookingsNoBookingsGroup, driverUpcomingBookingsOffersDropdownBar,
          driverUpcomingBookingsOffersRecyclerview, driverUpcomingBookingsPendingDropdownBar,
          driverUpcomingBookingsPendingRecyclerview);
    }
    // Reached only through a break. id then holds the failed lookup's ID, which getResourceName
    // turns into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
