/*
 * Binds the owner's upcoming-bookings list screen. inflate loads
 * R.layout.fragment_owner_upcoming_bookings_list, and bind finds eleven required views under its
 * ConstraintLayout root. The views form related sets: DropdownBar fields paired with RecyclerViews
 * for the confirmed, pending and opportunities lists, an in-progress RecyclerView without a bar, a
 * get-more-bookings button, a no-bookings message and a Group. All are reached through final
 * public fields. Callers either inflate or bind an existing root, and bind is the single place
 * that checks the views exist and throws if any is absent.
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

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.DropdownBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOwnerUpcomingBookingsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only ScrollView here. Its ID starts with bookingOwnerUpcoming, unlike the
   * ownerUpcomingBookings prefix of the other ten IDs.
   */
  @NonNull
  public final ScrollView bookingOwnerUpcomingScrollview;

  /**
   * DropdownBar is the app's own uk.co.obrinor.ui.includes class, so the assignments in bind
   * require the layout to use that class for all three bar IDs.
   */
  @NonNull
  public final DropdownBar ownerUpcomingBookingsConfirmedDropdownBar;

  @NonNull
  public final RecyclerView ownerUpcomingBookingsConfirmedRecyclerview;

  /**
   * The in-progress list is the only RecyclerView without a matching DropdownBar field.
   */
  @NonNull
  public final RecyclerView ownerUpcomingBookingsInProgressRecyclerview;

  @NonNull
  public final MaterialButton ownerUpcomingBookingsListGetMoreBookings;

  @NonNull
  public final TextView ownerUpcomingBookingsListNoBookingsMessage;

  /**
   * A ConstraintLayout Group helper, found by ID like a view. Setting its visibility changes the
   * visibility of whichever views the layout lists in it, so callers can show or hide that set in
   * one call.
   */
  @NonNull
  public final Group ownerUpcomingBookingsNoBookingsGroup;

  /**
   * Watch the ID spelling. This bar's ID ends in _dropdownBar, while the confirmed and pending
   * bars use _dropdown_bar, and the R.id constants follow those names exactly.
   */
  @NonNull
  public final DropdownBar ownerUpcomingBookingsOpportunitiesDropdownBar;

  @NonNull
  public final RecyclerView ownerUpcomingBookingsOpportunitiesRecyclerview;

  @NonNull
  public final DropdownBar ownerUpcomingBookingsPendingDropdownBar;

  @NonNull
  public final RecyclerView ownerUpcomingBookingsPendingRecyclerview;

  private FragmentOwnerUpcomingBookingsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView bookingOwnerUpcomingScrollview,
      @NonNull DropdownBar ownerUpcomingBookingsConfirmedDropdownBar,
      @NonNull RecyclerView ownerUpcomingBookingsConfirmedRecyclerview,
      @NonNull RecyclerView ownerUpcomingBookingsInProgressRecyclerview,
      @NonNull MaterialButton ownerUpcomingBookingsListGetMoreBookings,
      @NonNull TextView ownerUpcomingBookingsListNoBookingsMessage,
      @NonNull Group ownerUpcomingBookingsNoBookingsGroup,
      @NonNull DropdownBar ownerUpcomingBookingsOpportunitiesDropdownBar,
      @NonNull RecyclerView ownerUpcomingBookingsOpportunitiesRecyclerview,
      @NonNull DropdownBar ownerUpcomingBookingsPendingDropdownBar,
      @NonNull RecyclerView ownerUpcomingBookingsPendingRecyclerview) {
    this.rootView = rootView;
    this.bookingOwnerUpcomingScrollview = bookingOwnerUpcomingScrollview;
    this.ownerUpcomingBookingsConfirmedDropdownBar = ownerUpcomingBookingsConfirmedDropdownBar;
    this.ownerUpcomingBookingsConfirmedRecyclerview = ownerUpcomingBookingsConfirmedRecyclerview;
    this.ownerUpcomingBookingsInProgressRecyclerview = ownerUpcomingBookingsInProgressRecyclerview;
    this.ownerUpcomingBookingsListGetMoreBookings = ownerUpcomingBookingsListGetMoreBookings;
    this.ownerUpcomingBookingsListNoBookingsMessage = ownerUpcomingBookingsListNoBookingsMessage;
    this.ownerUpcomingBookingsNoBookingsGroup = ownerUpcomingBookingsNoBookingsGroup;
    this.ownerUpcomingBookingsOpportunitiesDropdownBar = ownerUpcomingBookingsOpportunitiesDropdownBar;
    this.ownerUpcomingBookingsOpportunitiesRecyclerview = ownerUpcomingBookingsOpportunitiesRecyclerview;
    this.ownerUpcomingBookingsPendingDropdownBar = ownerUpcomingBookingsPendingDropdownBar;
    this.ownerUpcomingBookingsPendingRecyclerview = ownerUpcomingBookingsPendingRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The layout_ attributes on the root are not turned into layout
   * parameters here.
   */
  @NonNull
  public static FragmentOwnerUpcomingBookingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerUpcomingBookingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root that bind
    // needs. When attaching is requested, addView does it afterwards.
    View root = inflater.inflate(R.layout.fragment_owner_upcoming_bookings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eleven IDs in field order and stops at the first missing one. Later views are never
   * looked up, so the exception names only one missing ID even if several are absent.
   */
  @NonNull
  public static FragmentOwnerUpcomingBookingsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookingOwnerUpcoming_scrollview;
      ScrollView bookingOwnerUpcomingScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerUpcomingScrollview == null) {
        break missingId;
      }

      id = R.id.ownerUpcomingBookings_confirmed_dropdown_bar;
      DropdownBar ownerUpcomingBookingsConfirmedDropdownBar = ViewBindings.findChildViewById(rootView, id);
      if (ownerUpcomingBookingsConfirmedDropdownBar == null) {
        break missingId;
      }

      id = R.id.ownerUpcomingBookings_confirmed_recyclerview;
      RecyclerView ownerUpcomingBookingsConfirmedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ownerUpcomingBookingsConfirmedRecyclerview == null) {
        break missingId;
      }

      id = R.id.ownerUpcomingBookings_inProgress_recyclerview;
      RecyclerView ownerUpcomingBookingsInProgressRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ownerUpcomingBookingsInProgressRecyclerview == null) {
        break missingId;
      }

      id = R.id.ownerUpcomingBookings_list_getMoreBookings;
      MaterialButton ownerUpcomingBookingsListGetMoreBookings = ViewBindings.findChildViewById(rootView, id);
      if (ownerUpcomingBookingsListGetMoreBookings == null) {
        break missingId;
      }

      id = R.id.ownerUpcomingBookings_list_noBookings_message;
      TextView ownerUpcomingBookingsListNoBookingsMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownerUpcomingBookingsListNoBookingsMessage == null) {
        break missingId;
      }

      id = R.id.ownerUpcomingBookings_noBookings_group;
      Group ownerUpcomingBookingsNoBookingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (ownerUpcomingBookingsNoBookingsGroup == null) {
        break missingId;
      }

      id = R.id.ownerUpcomingBookings_opportunities_dropdownBar;
      DropdownBar ownerUpcomingBookingsOpportunitiesDropdownBar = ViewBindings.findChildViewById(rootView, id);
      if (ownerUpcomingBookingsOpportunitiesDropdownBar == null) {
        break missingId;
      }

      id = R.id.ownerUpcomingBookings_opportunities_recyclerview;
      RecyclerView ownerUpcomingBookingsOpportunitiesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ownerUpcomingBookingsOpportunitiesRecyclerview == null) {
        break missingId;
      }

      id = R.id.ownerUpcomingBookings_pending_dropdown_bar;
      DropdownBar ownerUpcomingBookingsPendingDropdownBar = ViewBindings.findChildViewById(rootView, id);
      if (ownerUpcomingBookingsPendingDropdownBar == null) {
        break missingId;
      }

      id = R.id.ownerUpcomingBookings_pending_recyclerview;
      RecyclerView ownerUpcomingBookingsPendingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ownerUpcomingBookingsPendingRecyclerview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new FragmentOwnerUpcomingBookingsListBinding((ConstraintLayout) rootView,
          bookingOwnerUpcomingScrollview, ownerUpcomingBookingsConfirmedDropdownBar,
          ownerUpcomingBookingsConfirmedRecyclerview, ownerUpcomingBookingsInProgressRecyclerview,
          ownerUpcomingBookingsListGetMoreBookings, ownerUpcomingBookingsListNoBookingsMessage,
          ownerUpcomingBookingsNoBookingsGroup, ownerUpcomingBookingsOpportunitiesDropdownBar,
          ownerUpcomingBookingsOpportunitiesRecyclerview, ownerUpcomingBookingsPendingDropdownBar,
          ownerUpcomingBookingsPendingRecyclerview);
    }
    // Example: if the layout lacks the pending RecyclerView but has the other ten views, the ten
    // earlier checks pass and id is R.id.ownerUpcomingBookings_pending_recyclerview. The message
    // then ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
