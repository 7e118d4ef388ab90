/*
 * Provides typed handles to the driver booking history layout, which is split into four sections
 * named cancelled, complete, declined and expired, plus a scroll container and an empty-state
 * block with a message and a button. Each section contributes a DropdownBar, a RecyclerView, a
 * load-more MaterialButton, a load-more Group and a separator view. The inflate overloads build
 * the layout and hand its root to bind. bind looks up all twenty-four children, stops at the first
 * missing one, and otherwise passes them to the constructor in a fixed order.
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

/**
 * The root and all twenty-four public fields are final and set once in the constructor, so a
 * holder cannot be re-pointed at another tree; binding a new tree means calling bind again.
 */
public final class FragmentDriverHistoryBookingsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the platform ScrollView, so the layout's element under this id must be a ScrollView
   * or a subclass of it.
   */
  @NonNull
  public final ScrollView bookingDriverHistoryScrollview;

  /**
   * DropdownBar is declared in the app's ui.includes package, and the cast in bind requires the
   * view under this id to be an instance of it.
   */
  @NonNull
  public final DropdownBar driverHistoryBookingsCancelledDropdownBar;

  /**
   * There is one load-more button per section, and each is cast to MaterialButton, so the layout
   * must use that class or a subclass under the id.
   */
  @NonNull
  public final MaterialButton driverHistoryBookingsCancelledLoadMoreButton;

  /**
   * A ConstraintLayout Group is itself a View, not a ViewGroup, which is why findChildViewById can
   * return it; setting its visibility applies to every view it references in the layout.
   */
  @NonNull
  public final Group driverHistoryBookingsCancelledLoadMoreGroup;

  /**
   * Declared as plain View, so any widget type may sit under this id without changing the lookup.
   */
  @NonNull
  public final View driverHistoryBookingsCancelledLoadMoreSeperator;

  @NonNull
  public final RecyclerView driverHistoryBookingsCancelledRecyclerview;

  /**
   * Names differ inside this section: the bar and the list use Complete, while the load-more
   * button, group and separator use Completed, and the ids follow the same split, so a search by
   * one spelling misses the other.
   */
  @NonNull
  public final DropdownBar driverHistoryBookingsCompleteDropdownBar;

  @NonNull
  public final RecyclerView driverHistoryBookingsCompleteRecyclerview;

  @NonNull
  public final MaterialButton driverHistoryBookingsCompletedLoadMoreButton;

  @NonNull
  public final Group driverHistoryBookingsCompletedLoadMoreGroup;

  @NonNull
  public final View driverHistoryBookingsCompletedLoadMoreSeperator;

  @NonNull
  public final DropdownBar driverHistoryBookingsDeclinedDropdownBar;

  @NonNull
  public final MaterialButton driverHistoryBookingsDeclinedLoadMoreButton;

  @NonNull
  public final Group driverHistoryBookingsDeclinedLoadMoreGroup;

  @NonNull
  public final View driverHistoryBookingsDeclinedLoadMoreSeperator;

  @NonNull
  public final RecyclerView driverHistoryBookingsDeclinedRecyclerview;

  @NonNull
  public final DropdownBar driverHistoryBookingsExpiredDropdownBar;

  @NonNull
  public final MaterialButton driverHistoryBookingsExpiredLoadMoreButton;

  @NonNull
  public final Group driverHistoryBookingsExpiredLoadMoreGroup;

  @NonNull
  public final View driverHistoryBookingsExpiredLoadMoreSeperator;

  @NonNull
  public final RecyclerView driverHistoryBookingsExpiredRecyclerview;

  @NonNull
  public final TextView driverHistoryBookingsListNoBookingsMessage;

  @NonNull
  public final MaterialButton driverHistoryBookingsListViewCars;

  /**
   * Required like every other field: bind throws when this group is absent, whether or not the
   * screen ever shows the empty state.
   */
  @NonNull
  public final Group driverHistoryBookingsNoBookingsGroup;

  /**
   * Takes twenty-five positional arguments, many of the same type: five MaterialButton, five
   * Group, and four each of View separators, RecyclerView and DropdownBar. A swap between two
   * arguments of the same type compiles and ties the wrong view to a field, so the parameter list,
   * the assignments and the call in bind must stay in one order.
   */
  private FragmentDriverHistoryBookingsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView bookingDriverHistoryScrollview,
      @NonNull DropdownBar driverHistoryBookingsCancelledDropdownBar,
      @NonNull MaterialButton driverHistoryBookingsCancelledLoadMoreButton,
      @NonNull Group driverHistoryBookingsCancelledLoadMoreGroup,
      @NonNull View driverHistoryBookingsCancelledLoadMoreSeperator,
      @NonNull RecyclerView driverHistoryBookingsCancelledRecyclerview,
      @NonNull DropdownBar driverHistoryBookingsCompleteDropdownBar,
      @NonNull RecyclerView driverHistoryBookingsCompleteRecyclerview,
      @NonNull MaterialButton driverHistoryBookingsCompletedLoadMoreButton,
      @NonNull Group driverHistoryBookingsCompletedLoadMoreGroup,
      @NonNull View driverHistoryBookingsCompletedLoadMoreSeperator,
      @NonNull DropdownBar driverHistoryBookingsDeclinedDropdownBar,
      @NonNull MaterialButton driverHistoryBookingsDeclinedLoadMoreButton,
      @NonNull Group driverHistoryBookingsDeclinedLoadMoreGroup,
      @NonNull View driverHistoryBookingsDeclinedLoadMoreSeperator,
      @NonNull RecyclerView driverHistoryBookingsDeclinedRecyclerview,
      @NonNull DropdownBar driverHistoryBookingsExpiredDropdownBar,
      @NonNull MaterialButton driverHistoryBookingsExpiredLoadMoreButton,
      @NonNull Group driverHistoryBookingsExpiredLoadMoreGroup,
      @NonNull View driverHistoryBookingsExpiredLoadMoreSeperator,
      @NonNull RecyclerView driverHistoryBookingsExpiredRecyclerview,
      @NonNull TextView driverHistoryBookingsListNoBookingsMessage,
      @NonNull MaterialButton driverHistoryBookingsListViewCars,
      @NonNull Group driverHistoryBookingsNoBookingsGroup) {
    this.rootView = rootView;
    this.bookingDriverHistoryScrollview = bookingDriverHistoryScrollview;
    this.driverHistoryBookingsCancelledDropdownBar = driverHistoryBookingsCancelledDropdownBar;
    this.driverHistoryBookingsCancelledLoadMoreButton = driverHistoryBookingsCancelledLoadMoreButton;
    this.driverHistoryBookingsCancelledLoadMoreGroup = driverHistoryBookingsCancelledLoadMoreGroup;
    this.driverHistoryBookingsCancelledLoadMoreSeperator = driverHistoryBookingsCancelledLoadMoreSeperator;
    this.driverHistoryBookingsCancelledRecyclerview = driverHistoryBookingsCancelledRecyclerview;
    this.driverHistoryBookingsCompleteDropdownBar = driverHistoryBookingsCompleteDropdownBar;
    this.driverHistoryBookingsCompleteRecyclerview = driverHistoryBookingsCompleteRecyclerview;
    this.driverHistoryBookingsCompletedLoadMoreButton = driverHistoryBookingsCompletedLoadMoreButton;
    this.driverHistoryBookingsCompletedLoadMoreGroup = driverHistoryBookingsCompletedLoadMoreGroup;
    this.driverHistoryBookingsCompletedLoadMoreSeperator = driverHistoryBookingsCompletedLoadMoreSeperator;
    this.driverHistoryBookingsDeclinedDropdownBar = driverHistoryBookingsDeclinedDropdownBar;
    this.driverHistoryBookingsDeclinedLoadMoreButton = driverHistoryBookingsDeclinedLoadMoreButton;
    this.driverHistoryBookingsDeclinedLoadMoreGroup = driverHistoryBookingsDeclinedLoadMoreGroup;
    this.driverHistoryBookingsDeclinedLoadMoreSeperator = driverHistoryBookingsDeclinedLoadMoreSeperator;
    this.driverHistoryBookingsDeclinedRecyclerview = driverHistoryBookingsDeclinedRecyclerview;
    this.driverHistoryBookingsExpiredDropdownBar = driverHistoryBookingsExpiredDropdownBar;
    this.driverHistoryBookingsExpiredLoadMoreButton = driverHistoryBookingsExpiredLoadMoreButton;
    this.driverHistoryBookingsExpiredLoadMoreGroup = driverHistoryBookingsExpiredLoadMoreGroup;
    this.driverHistoryBookingsExpiredLoadMoreSeperator = driverHistoryBookingsExpiredLoadMoreSeperator;
    this.driverHistoryBookingsExpiredRecyclerview = driverHistoryBookingsExpiredRecyclerview;
    this.driverHistoryBookingsListNoBookingsMessage = driverHistoryBookingsListNoBookingsMessage;
    this.driverHistoryBookingsListViewCars = driverHistoryBookingsListViewCars;
    this.driverHistoryBookingsNoBookingsGroup = driverHistoryBookingsNoBookingsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received; the scroll view and every section view
    // are found beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentDriverHistoryBookingsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout parameters and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverHistoryBookingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed to the inflater keeps inflation from attaching, and attaching, if
    // requested, happens through addView, so the root reaches bind the same way in both cases; a
    // true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_driver_history_bookings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverHistoryBookingsListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // The block holds twenty-four lookups in alphabetical order of id name, starting with
    // booking_driver_history_scrollview; the first null breaks out with id still set to that view,
    // and later views are not checked.
    missingId: {
      id = R.id.booking_driver_history_scrollview;
      ScrollView bookingDriverHistoryScrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverHistoryScrollview == null) {
        break missingId;
      }

      // From here the section ids run cancelled, complete, completed, declined, expired; because
      // alphabetical order puts complete_ before completed_, the complete dropdown bar and list
      // come ahead of the completed load-more views.
      id = R.id.driver_history_bookings_cancelled_dropdown_bar;
      DropdownBar driverHistoryBookingsCancelledDropdownBar = (DropdownBar) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsCancelledDropdownBar == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_cancelled_load_more_button;
      MaterialButton driverHistoryBookingsCancelledLoadMoreButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsCancelledLoadMoreButton == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_cancelled_load_more_group;
      // The cast targets the ConstraintLayout Group; a view of another type under this id throws
      // ClassCastException here instead of being reported as missing.
      Group driverHistoryBookingsCancelledLoadMoreGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsCancelledLoadMoreGroup == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_cancelled_load_more_seperator;
      // No cast is applied, since the field type is View.
      View driverHistoryBookingsCancelledLoadMoreSeperator = ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsCancelledLoadMoreSeperator == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_cancelled_recyclerview;
      RecyclerView driverHistoryBookingsCancelledRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsCancelledRecyclerview == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_complete_dropdown_bar;
      DropdownBar driverHistoryBookingsCompleteDropdownBar = (DropdownBar) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsCompleteDropdownBar == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_complete_recyclerview;
      RecyclerView driverHistoryBookingsCompleteRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsCompleteRecyclerview == null) {
        break missingId;
      }

      // Alphabetical order places this after complete_recyclerview, so if both the list and this
      // button are absent, the list is the one reported.
      id = R.id.driver_history_bookings_completed_load_more_button;
      MaterialButton driverHistoryBookingsCompletedLoadMoreButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsCompletedLoadMoreButton == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_completed_load_more_group;
      Group driverHistoryBookingsCompletedLoadMoreGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsCompletedLoadMoreGroup == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_completed_load_more_seperator;
      View driverHistoryBookingsCompletedLoadMoreSeperator = ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsCompletedLoadMoreSeperator == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_declined_dropdown_bar;
      DropdownBar driverHistoryBookingsDeclinedDropdownBar = (DropdownBar) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsDeclinedDropdownBar == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_declined_load_more_button;
      MaterialButton driverHistoryBookingsDeclinedLoadMoreButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsDeclinedLoadMoreButton == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_declined_load_more_group;
      Group driverHistoryBookingsDeclinedLoadMoreGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsDeclinedLoadMoreGroup == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_declined_load_more_seperator;
      View driverHistoryBookingsDeclinedLoadMoreSeperator = ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsDeclinedLoadMoreSeperator == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_declined_recyclerview;
      RecyclerView driverHistoryBookingsDeclinedRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsDeclinedRecyclerview == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_expired_dropdown_bar;
      DropdownBar driverHistoryBookingsExpiredDropdownBar = (DropdownBar) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsExpiredDropdownBar == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_expired_load_more_button;
      MaterialButton driverHistoryBookingsExpiredLoadMoreButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsExpiredLoadMoreButton == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_expired_load_more_group;
      Group driverHistoryBookingsExpiredLoadMoreGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsExpiredLoadMoreGroup == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_expired_load_more_seperator;
      View driverHistoryBookingsExpiredLoadMoreSeperator = ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsExpiredLoadMoreSeperator == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_expired_recyclerview;
      RecyclerView driverHistoryBookingsExpiredRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsExpiredRecyclerview == null) {
        break missingId;
      }

      // The three empty-state views come last in lookup order because their ids, with list_ and
      // no_bookings_, sort after every section id.
      id = R.id.driver_history_bookings_list_no_bookings_message;
      TextView driverHistoryBookingsListNoBookingsMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsListNoBookingsMessage == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_list_view_cars;
      MaterialButton driverHistoryBookingsListViewCars = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsListViewCars == null) {
        break missingId;
      }

      id = R.id.driver_history_bookings_no_bookings_group;
      Group driverHistoryBookingsNoBookingsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (driverHistoryBookingsNoBookingsGroup == null) {
        break missingId;
      }

      // Arguments are passed in the same order as the constructor parameters; the root is cast to
      // ConstraintLayout only after all children are found, so a wrong root type surfaces as
      // ClassCastException and not as the missing-view message.
      return new FragmentDriverHistoryBookingsListBinding((ConstraintLayout) rootView,
          bookingDriverHistoryScrollview, driverHistoryBookingsCancelledDropdownBar,
          driverHistoryBookingsCancelledLoadMoreButton, driverHistoryBookingsCancelledLoadMoreGroup,
          driverHistoryBookingsCancelledLoadMoreSeperator,
          driverHistoryBookingsCancelledRecyclerview, driverHistoryBookingsCompleteDropdownBar,
          driverHistoryBookingsCompleteRecyclerview, driverHistoryBookingsCompletedLoadMoreButton,
          driverHistoryBookingsCompletedLoadMoreGroup,
          driverHistoryBookingsCompletedLoadMoreSeperator,
          driverHistoryBookingsDeclinedDropdownBar, driverHistoryBookingsDeclinedLoadMoreButton,
          driverHistoryBookingsDeclinedLoadMoreGroup, driverHistoryBookingsDeclinedLoadMoreSeperator,
          driverHistoryBookingsDeclinedRecyclerview, driverHistoryBookingsExpiredDropdownBar,
          driverHistoryBookingsExpiredLoadMoreButton, driverHistoryBookingsExpiredLoadMoreGroup,
          driverHistoryBookingsExpiredLoadMoreSeperator, driverHistoryBookingsExpiredRecyclerview,
          driverHistoryBookingsListNoBookingsMessage, driverHistoryBookingsListViewCars,
          driverHistoryBookingsNoBookingsGroup);
    }
    // getResourceName gives the package:type/entry form, so a missing expired list is reported as
    // an id ending in driver_history_bookings_expired_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException that carries the resource name, so callers
    // cannot tell it apart from other null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
