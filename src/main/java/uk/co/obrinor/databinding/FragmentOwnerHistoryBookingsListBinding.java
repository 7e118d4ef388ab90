/*
 * Holds typed references to the fragment_owner_history_bookings_list layout: a ConstraintLayout
 * root with a scroll view, four booking sections named cancelled, complete, declined and expired,
 * and a no-bookings message with its group. Each section has a DropdownBar, a RecyclerView, a
 * load-more button, a ConstraintLayout Group and a separator view, giving twenty-three required
 * child views in all. The inflate methods build the tree and pass it to bind. bind checks every id
 * in a fixed order and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first missing id.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.DropdownBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and filled once by the private constructor, so the binding always refers to
 * the views of one inflated tree; nothing here reads or changes their state.
 */
public final class FragmentOwnerHistoryBookingsListBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the view it is given to ConstraintLayout, so the layout's
   * root must be of that type or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first id checked in bind, so if this view is absent it is the one reported even
   * when others are missing too.
   */
  @NonNull
  public final ScrollView bookingOwnerHistoryScrollview;

  /**
   * DropdownBar is a project view type. The assignment in bind casts the found view to it, so a
   * view with this id but a different class throws ClassCastException.
   */
  @NonNull
  public final DropdownBar ownerHistoryBookingsCancelledDropdownBar;

  @NonNull
  public final MaterialButton ownerHistoryBookingsCancelledLoadMoreButton;

  /**
   * A ConstraintLayout Group holds no content itself; changing its visibility changes the
   * visibility of the views it references.
   */
  @NonNull
  public final Group ownerHistoryBookingsCancelledLoadMoreGroup;

  /**
   * A plain View with no more specific type, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View ownerHistoryBookingsCancelledLoadMoreSeperator;

  @NonNull
  public final RecyclerView ownerHistoryBookingsCancelledRecyclerview;

  /**
   * This section's dropdown bar and recycler view use the prefix Complete, while its load-more
   * button, group and separator use Completed, so search for both when changing this section.
   */
  @NonNull
  public final DropdownBar ownerHistoryBookingsCompleteDropdownBar;

  @NonNull
  public final RecyclerView ownerHistoryBookingsCompleteRecyclerview;

  @NonNull
  public final MaterialButton ownerHistoryBookingsCompletedLoadMoreButton;

  @NonNull
  public final Group ownerHistoryBookingsCompletedLoadMoreGroup;

  @NonNull
  public final View ownerHistoryBookingsCompletedLoadMoreSeperator;

  @NonNull
  public final DropdownBar ownerHistoryBookingsDeclinedDropdownBar;

  @NonNull
  public final MaterialButton ownerHistoryBookingsDeclinedLoadMoreButton;

  @NonNull
  public final Group ownerHistoryBookingsDeclinedLoadMoreGroup;

  @NonNull
  public final View ownerHistoryBookingsDeclinedLoadMoreSeperator;

  @NonNull
  public final RecyclerView ownerHistoryBookingsDeclinedRecyclerview;

  @NonNull
  public final DropdownBar ownerHistoryBookingsExpiredDropdownBar;

  @NonNull
  public final MaterialButton ownerHistoryBookingsExpiredLoadMoreButton;

  @NonNull
  public final Group ownerHistoryBookingsExpiredLoadMoreGroup;

  @NonNull
  public final View ownerHistoryBookingsExpiredLoadMoreSeperator;

  @NonNull
  public final RecyclerView ownerHistoryBookingsExpiredRecyclerview;

  /**
   * Like every field, its text and visibility are whatever the layout and callers set; the binding
   * only holds the reference.
   */
  @NonNull
  public final TextView ownerHistoryBookingsListNoBookingsMessage;

  /**
   * This is the last id checked in bind, so it is reported only when every other view was found.
   */
  @NonNull
  public final Group ownerHistoryBookingsNoBookingsGroup;

  /**
   * Private, so the only way to build one is bind, which has already rejected every null argument;
   * the twenty-four parameters follow the field order.
   */
  private FragmentOwnerHistoryBookingsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView bookingOwnerHistoryScrollview,
      @NonNull DropdownBar ownerHistoryBookingsCancelledDropdownBar,
      @NonNull MaterialButton ownerHistoryBookingsCancelledLoadMoreButton,
      @NonNull Group ownerHistoryBookingsCancelledLoadMoreGroup,
      @NonNull View ownerHistoryBookingsCancelledLoadMoreSeperator,
      @NonNull RecyclerView ownerHistoryBookingsCancelledRecyclerview,
      @NonNull DropdownBar ownerHistoryBookingsCompleteDropdownBar,
      @NonNull RecyclerView ownerHistoryBookingsCompleteRecyclerview,
      @NonNull MaterialButton ownerHistoryBookingsCompletedLoadMoreButton,
      @NonNull Group ownerHistoryBookingsCompletedLoadMoreGroup,
      @NonNull View ownerHistoryBookingsCompletedLoadMoreSeperator,
      @NonNull DropdownBar ownerHistoryBookingsDeclinedDropdownBar,
      @NonNull MaterialButton ownerHistoryBookingsDeclinedLoadMoreButton,
      @NonNull Group ownerHistoryBookingsDeclinedLoadMoreGroup,
      @NonNull View ownerHistoryBookingsDeclinedLoadMoreSeperator,
      @NonNull RecyclerView ownerHistoryBookingsDeclinedRecyclerview,
      @NonNull DropdownBar ownerHistoryBookingsExpiredDropdownBar,
      @NonNull MaterialButton ownerHistoryBookingsExpiredLoadMoreButton,
      @NonNull Group ownerHistoryBookingsExpiredLoadMoreGroup,
      @NonNull View ownerHistoryBookingsExpiredLoadMoreSeperator,
      @NonNull RecyclerView ownerHistoryBookingsExpiredRecyclerview,
      @NonNull TextView ownerHistoryBookingsListNoBookingsMessage,
      @NonNull Group ownerHistoryBookingsNoBookingsGroup) {
    this.rootView = rootView;
    this.bookingOwnerHistoryScrollview = bookingOwnerHistoryScrollview;
    this.ownerHistoryBookingsCancelledDropdownBar = ownerHistoryBookingsCancelledDropdownBar;
    this.ownerHistoryBookingsCancelledLoadMoreButton = ownerHistoryBookingsCancelledLoadMoreButton;
    this.ownerHistoryBookingsCancelledLoadMoreGroup = ownerHistoryBookingsCancelledLoadMoreGroup;
    this.ownerHistoryBookingsCancelledLoadMoreSeperator = ownerHistoryBookingsCancelledLoadMoreSeperator;
    this.ownerHistoryBookingsCancelledRecyclerview = ownerHistoryBookingsCancelledRecyclerview;
    this.ownerHistoryBookingsCompleteDropdownBar = ownerHistoryBookingsCompleteDropdownBar;
    this.ownerHistoryBookingsCompleteRecyclerview = ownerHistoryBookingsCompleteRecyclerview;
    this.ownerHistoryBookingsCompletedLoadMoreButton = ownerHistoryBookingsCompletedLoadMoreButton;
    this.ownerHistoryBookingsCompletedLoadMoreGroup = ownerHistoryBookingsCompletedLoadMoreGroup;
    this.ownerHistoryBookingsCompletedLoadMoreSeperator = ownerHistoryBookingsCompletedLoadMoreSeperator;
    this.ownerHistoryBookingsDeclinedDropdownBar = ownerHistoryBookingsDeclinedDropdownBar;
    this.ownerHistoryBookingsDeclinedLoadMoreButton = ownerHistoryBookingsDeclinedLoadMoreButton;
    this.ownerHistoryBookingsDeclinedLoadMoreGroup = ownerHistoryBookingsDeclinedLoadMoreGroup;
    this.ownerHistoryBookingsDeclinedLoadMoreSeperator = ownerHistoryBookingsDeclinedLoadMoreSeperator;
    this.ownerHistoryBookingsDeclinedRecyclerview = ownerHistoryBookingsDeclinedRecyclerview;
    this.ownerHistoryBookingsExpiredDropdownBar = ownerHistoryBookingsExpiredDropdownBar;
    this.ownerHistoryBookingsExpiredLoadMoreButton = ownerHistoryBookingsExpiredLoadMoreButton;
    this.ownerHistoryBookingsExpiredLoadMoreGroup = ownerHistoryBookingsExpiredLoadMoreGroup;
    this.ownerHistoryBookingsExpiredLoadMoreSeperator = ownerHistoryBookingsExpiredLoadMoreSeperator;
    this.ownerHistoryBookingsExpiredRecyclerview = ownerHistoryBookingsExpiredRecyclerview;
    this.ownerHistoryBookingsListNoBookingsMessage = ownerHistoryBookingsListNoBookingsMessage;
    this.ownerHistoryBookingsNoBookingsGroup = ownerHistoryBookingsNoBookingsGroup;
  }

  /**
   * Returns the root that bind received, not a copy, so the public fields are its descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's own layout attributes from the
   * XML are not applied.
   */
  @NonNull
  public static FragmentOwnerHistoryBookingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerHistoryBookingsListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true: inflating with true would return
    // the parent, not the new root, and bind would then search the wrong view. The parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_owner_history_bookings_list, parent, false);
    // If attachToParent is true and the parent is null, this fails, since addView is called on the
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerHistoryBookingsListBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed, for the message below.
    int id;
    // Each lookup stores its id before searching and leaves the block on null, so the order of
    // these steps decides which id is reported. For example, if the expired recycler view and the
    // no-bookings message are both missing, the exception names
    // owner_history_bookings_expired_recyclerview because it is checked first.
    missingId: {
      id = R.id.booking_owner_history_scrollview;
      ScrollView bookingOwnerHistoryScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerHistoryScrollview == null) {
        break missingId;
      }

      // Lookups then go section by section (cancelled, complete, declined, expired), each taking
      // its dropdown bar, load-more views and recycler view, though not in the same order in every
      // section.
      id = R.id.owner_history_bookings_cancelled_dropdownBar;
      DropdownBar ownerHistoryBookingsCancelledDropdownBar = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsCancelledDropdownBar == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_cancelledLoadMoreButton;
      MaterialButton ownerHistoryBookingsCancelledLoadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsCancelledLoadMoreButton == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_cancelledLoadMoreGroup;
      // Assigning to Group casts the found view, so this id must belong to a Group in the layout.
      Group ownerHistoryBookingsCancelledLoadMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsCancelledLoadMoreGroup == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_cancelledLoadMoreSeperator;
      View ownerHistoryBookingsCancelledLoadMoreSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsCancelledLoadMoreSeperator == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_cancelled_recyclerview;
      RecyclerView ownerHistoryBookingsCancelledRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsCancelledRecyclerview == null) {
        break missingId;
      }

      // Here the recycler view is looked up before the three Completed load-more views, whereas in
      // the other sections it comes last.
      id = R.id.owner_history_bookings_complete_dropdownBar;
      DropdownBar ownerHistoryBookingsCompleteDropdownBar = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsCompleteDropdownBar == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_complete_recyclerview;
      RecyclerView ownerHistoryBookingsCompleteRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsCompleteRecyclerview == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_completedLoadMoreButton;
      MaterialButton ownerHistoryBookingsCompletedLoadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsCompletedLoadMoreButton == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_completedLoadMoreGroup;
      Group ownerHistoryBookingsCompletedLoadMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsCompletedLoadMoreGroup == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_completedLoadMoreSeperator;
      View ownerHistoryBookingsCompletedLoadMoreSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsCompletedLoadMoreSeperator == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_declined_dropdownBar;
      DropdownBar ownerHistoryBookingsDeclinedDropdownBar = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsDeclinedDropdownBar == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_declinedLoadMoreButton;
      MaterialButton ownerHistoryBookingsDeclinedLoadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsDeclinedLoadMoreButton == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_declinedLoadMoreGroup;
      Group ownerHistoryBookingsDeclinedLoadMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsDeclinedLoadMoreGroup == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_declinedLoadMoreSeperator;
      View ownerHistoryBookingsDeclinedLoadMoreSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsDeclinedLoadMoreSeperator == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_declined_recyclerview;
      RecyclerView ownerHistoryBookingsDeclinedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsDeclinedRecyclerview == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_expired_dropdownBar;
      DropdownBar ownerHistoryBookingsExpiredDropdownBar = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsExpiredDropdownBar == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_expiredLoadMoreButton;
      MaterialButton ownerHistoryBookingsExpiredLoadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsExpiredLoadMoreButton == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_expiredLoadMoreGroup;
      Group ownerHistoryBookingsExpiredLoadMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsExpiredLoadMoreGroup == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_expiredLoadMoreSeperator;
      View ownerHistoryBookingsExpiredLoadMoreSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsExpiredLoadMoreSeperator == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_expired_recyclerview;
      RecyclerView ownerHistoryBookingsExpiredRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsExpiredRecyclerview == null) {
        break missingId;
      }

      // Both the message and its group are required, so a layout without the no-bookings views
      // cannot be bound at all.
      id = R.id.owner_history_bookings_list_noBookingsMessage;
      TextView ownerHistoryBookingsListNoBookingsMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsListNoBookingsMessage == null) {
        break missingId;
      }

      id = R.id.owner_history_bookings_noBookingsGroup;
      Group ownerHistoryBookingsNoBookingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (ownerHistoryBookingsNoBookingsGroup == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null views. The cast checks the
      // root type last, after every child was found.
      return new FragmentOwnerHistoryBookingsListBinding((ConstraintLayout) rootView,
          bookingOwnerHistoryScrollview, ownerHistoryBookingsCancelledDropdownBar,
          ownerHistoryBookingsCancelledLoadMoreButton, ownerHistoryBookingsCancelledLoadMoreGroup,
          ownerHistoryBookingsCancelledLoadMoreSeperator, ownerHistoryBookingsCancelledRecyclerview,
          ownerHistoryBookingsCompleteDropdownBar, ownerHistoryBookingsCompleteRecyclerview,
          ownerHistoryBookingsCompletedLoadMoreButton, ownerHistoryBookingsCompletedLoadMoreGroup,
          ownerHistoryBookingsCompletedLoadMoreSeperator, ownerHistoryBookingsDeclinedDropdownBar,
          ownerHistoryBookingsDeclinedLoadMoreButton, ownerHistoryBookingsDeclinedLoadMoreGroup,
          ownerHistoryBookingsDeclinedLoadMoreSeperator, ownerHistoryBookingsDeclinedRecyclerview,
          ownerHistoryBookingsExpiredDropdownBar, ownerHistoryBookingsExpiredLoadMoreButton,
          ownerHistoryBookingsExpiredLoadMoreGroup, ownerHistoryBookingsExpiredLoadMoreSeperator,
          ownerHistoryBookingsExpiredRecyclerview, ownerHistoryBookingsListNoBookingsMessage,
          ownerHistoryBookingsNoBookingsGroup);
    }
    // Produces the full resource name of the missing id, such as
    // "uk.co.obrinor:id/owner_history_bookings_noBookingsGroup", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract of bind on every path: callers get either a complete
    // binding or this exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
