/*
 * Provides typed, final references to the fourteen views of the booking-details dropdown layout: a
 * Barrier, a plain View and twelve text views. The two inflate overloads build the tree from
 * R.layout.layout_include_booking_details_dropdown and pass its root to bind, which can also be
 * used on its own for a tree inflated elsewhere. bind checks the ids one after another and stops
 * at the first it cannot find, throwing a NullPointerException that names it. Otherwise it hands
 * every view to the private constructor, so no instance exists with a view missing.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutIncludeBookingDetailsDropdownBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its ConstraintLayout type comes from the cast in bind, so the root of the
   * layout must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a ConstraintLayout helper view. It is looked up like the text views, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier bookingDetailsDropdownDropdownTitlesBarrier;

  @NonNull
  public final TextView bookingDetailsDropdownDropoff;

  @NonNull
  public final TextView bookingDetailsDropdownDropoffTitle;

  @NonNull
  public final TextView bookingDetailsDropdownFuel;

  @NonNull
  public final TextView bookingDetailsDropdownFuelTitle;

  @NonNull
  public final TextView bookingDetailsDropdownMilesPerDay;

  @NonNull
  public final TextView bookingDetailsDropdownMilesPerDayTitle;

  @NonNull
  public final TextView bookingDetailsDropdownPickup;

  @NonNull
  public final TextView bookingDetailsDropdownPickupTitle;

  @NonNull
  public final TextView bookingDetailsDropdownRego;

  @NonNull
  public final TextView bookingDetailsDropdownRegoTitle;

  /**
   * Declared as View, so any view class with this id satisfies the lookup, and nothing more
   * specific than presence is required.
   */
  @NonNull
  public final View bookingDetailsDropdownSeperator;

  @NonNull
  public final TextView bookingDetailsDropdownTransmission;

  @NonNull
  public final TextView bookingDetailsDropdownTransmissionTitle;

  /**
   * Private. bind is its sole caller and passes arguments in the same order as the field
   * declarations, after checking each for null.
   */
  private LayoutIncludeBookingDetailsDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bookingDetailsDropdownDropdownTitlesBarrier,
      @NonNull TextView bookingDetailsDropdownDropoff,
      @NonNull TextView bookingDetailsDropdownDropoffTitle,
      @NonNull TextView bookingDetailsDropdownFuel,
      @NonNull TextView bookingDetailsDropdownFuelTitle,
      @NonNull TextView bookingDetailsDropdownMilesPerDay,
      @NonNull TextView bookingDetailsDropdownMilesPerDayTitle,
      @NonNull TextView bookingDetailsDropdownPickup,
      @NonNull TextView bookingDetailsDropdownPickupTitle,
      @NonNull TextView bookingDetailsDropdownRego,
      @NonNull TextView bookingDetailsDropdownRegoTitle,
      @NonNull View bookingDetailsDropdownSeperator,
      @NonNull TextView bookingDetailsDropdownTransmission,
      @NonNull TextView bookingDetailsDropdownTransmissionTitle) {
    this.rootView = rootView;
    this.bookingDetailsDropdownDropdownTitlesBarrier = bookingDetailsDropdownDropdownTitlesBarrier;
    this.bookingDetailsDropdownDropoff = bookingDetailsDropdownDropoff;
    this.bookingDetailsDropdownDropoffTitle = bookingDetailsDropdownDropoffTitle;
    this.bookingDetailsDropdownFuel = bookingDetailsDropdownFuel;
    this.bookingDetailsDropdownFuelTitle = bookingDetailsDropdownFuelTitle;
    this.bookingDetailsDropdownMilesPerDay = bookingDetailsDropdownMilesPerDay;
    this.bookingDetailsDropdownMilesPerDayTitle = bookingDetailsDropdownMilesPerDayTitle;
    this.bookingDetailsDropdownPickup = bookingDetailsDropdownPickup;
    this.bookingDetailsDropdownPickupTitle = bookingDetailsDropdownPickupTitle;
    this.bookingDetailsDropdownRego = bookingDetailsDropdownRego;
    this.bookingDetailsDropdownRegoTitle = bookingDetailsDropdownRegoTitle;
    this.bookingDetailsDropdownSeperator = bookingDetailsDropdownSeperator;
    this.bookingDetailsDropdownTransmission = bookingDetailsDropdownTransmission;
    this.bookingDetailsDropdownTransmissionTitle = bookingDetailsDropdownTransmissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeBookingDetailsDropdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates a detached tree, with no parent to take layout params from and nothing to attach
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeBookingDetailsDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root. With true, LayoutInflater
    // returns parent, and the following bind would search the container instead of this layout.
    View root = inflater.inflate(R.layout.layout_include_booking_details_dropdown, parent, false);
    // When attachToParent is true, parent must not be null, since addView on a null reference
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeBookingDetailsDropdownBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The barrier is checked first because lookups follow field-name order. If the barrier and
      // the rego title are both absent, the exception names
      // booking_details_dropdown_dropdownTitlesBarrier, and the rego title goes unreported.
      id = R.id.booking_details_dropdown_dropdownTitlesBarrier;
      Barrier bookingDetailsDropdownDropdownTitlesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsDropdownDropdownTitlesBarrier == null) {
        break missingId;
      }

      id = R.id.booking_details_dropdown_dropoff;
      TextView bookingDetailsDropdownDropoff = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsDropdownDropoff == null) {
        break missingId;
      }

      id = R.id.booking_details_dropdown_dropoffTitle;
      TextView bookingDetailsDropdownDropoffTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsDropdownDropoffTitle == null) {
        break missingId;
      }

      id = R.id.booking_details_dropdown_fuel;
      TextView bookingDetailsDropdownFuel = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsDropdownFuel == null) {
        break missingId;
      }

      id = R.id.booking_details_dropdown_fuelTitle;
      TextView bookingDetailsDropdownFuelTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsDropdownFuelTitle == null) {
        break missingId;
      }

      id = R.id.booking_details_dropdown_milesPerDay;
      TextView bookingDetailsDropdownMilesPerDay = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsDropdownMilesPerDay == null) {
        break missingId;
      }

      id = R.id.booking_details_dropdown_milesPerDayTitle;
      TextView bookingDetailsDropdownMilesPerDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsDropdownMilesPerDayTitle == null) {
        break missingId;
      }

      id = R.id.booking_details_dropdown_pickup;
      TextView bookingDetailsDropdownPickup = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsDropdownPickup == null) {
        break missingId;
      }

      id = R.id.booking_details_dropdown_pickupTitle;
      TextView bookingDetailsDropdownPickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsDropdownPickupTitle == null) {
        break missingId;
      }

      id = R.id.booking_details_dropdown_rego;
      TextView bookingDetailsDropdownRego = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsDropdownRego == null) {
        break missingId;
      }

      id = R.id.booking_details_dropdown_regoTitle;
      TextView bookingDetailsDropdownRegoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsDropdownRegoTitle == null) {
        break missingId;
      }

      id = R.id.booking_details_dropdown_seperator;
      View bookingDetailsDropdownSeperator = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsDropdownSeperator == null) {
        break missingId;
      }

      id = R.id.booking_details_dropdown_transmission;
      // If the view found for this id is not a TextView, the assignment throws ClassCastException,
      // not the missing-view error.
      TextView bookingDetailsDropdownTransmission = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsDropdownTransmission == null) {
        break missingId;
      }

      id = R.id.booking_details_dropdown_transmissionTitle;
      TextView bookingDetailsDropdownTransmissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsDropdownTransmissionTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new LayoutIncludeBookingDetailsDropdownBinding((ConstraintLayout) rootView,
          bookingDetailsDropdownDropdownTitlesBarrier, bookingDetailsDropdownDropoff,
          bookingDetailsDropdownDropoffTitle, bookingDetailsDropdownFuel,
          bookingDetailsDropdownFuelTitle, bookingDetailsDropdownMilesPerDay,
          bookingDetailsDropdownMilesPerDayTitle, bookingDetailsDropdownPickup,
          bookingDetailsDropdownPickupTitle, bookingDetailsDropdownRego,
          bookingDetailsDropdownRegoTitle, bookingDetailsDropdownSeperator,
          bookingDetailsDropdownTransmission, bookingDetailsDropdownTransmissionTitle);
    }
    // getResourceName gives a name of the form package:id/entry, for example one ending in
    // id/booking_details_dropdown_fuel, which says more in a crash report than the int.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a failed bind leaves nothing half-filled behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
