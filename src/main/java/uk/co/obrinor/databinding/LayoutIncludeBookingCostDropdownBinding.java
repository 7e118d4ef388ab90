/*
 * Wraps the booking-cost dropdown layout so its ten child views, including a Barrier and a plain
 * View, are reachable as typed final fields. inflate creates the tree from
 * R.layout.layout_include_booking_cost_dropdown and hands the root to bind, and bind may also be
 * called directly on a tree inflated by other code. bind resolves every id before constructing
 * anything, so an instance either has all ten views or is never created. The first missing id is
 * reported in a NullPointerException.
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

public final class LayoutIncludeBookingCostDropdownBinding implements ViewBinding {
  /**
   * Not public. Callers get it through getRoot, which keeps the ConstraintLayout type from the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookingCostDropdownBookingFee;

  @NonNull
  public final TextView bookingCostDropdownBookingFeeTitle;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View, so it is found by id like any
   * other child and must be present in the layout.
   */
  @NonNull
  public final Barrier bookingCostDropdownDropdownTitlesBarrier;

  @NonNull
  public final TextView bookingCostDropdownInsurance;

  @NonNull
  public final TextView bookingCostDropdownInsuranceTitle;

  @NonNull
  public final TextView bookingCostDropdownRentalCost;

  @NonNull
  public final TextView bookingCostDropdownRentalCostTitle;

  /**
   * Typed as plain View, so the lookup succeeds whatever view class carries this id, and only its
   * presence is checked.
   */
  @NonNull
  public final View bookingCostDropdownSeperator;

  @NonNull
  public final TextView bookingCostDropdownTotalCost;

  @NonNull
  public final TextView bookingCostDropdownTotalCostTitle;

  /**
   * Reached only through bind, after each of the ten lookups returned non-null.
   */
  private LayoutIncludeBookingCostDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookingCostDropdownBookingFee,
      @NonNull TextView bookingCostDropdownBookingFeeTitle,
      @NonNull Barrier bookingCostDropdownDropdownTitlesBarrier,
      @NonNull TextView bookingCostDropdownInsurance,
      @NonNull TextView bookingCostDropdownInsuranceTitle,
      @NonNull TextView bookingCostDropdownRentalCost,
      @NonNull TextView bookingCostDropdownRentalCostTitle,
      @NonNull View bookingCostDropdownSeperator, @NonNull TextView bookingCostDropdownTotalCost,
      @NonNull TextView bookingCostDropdownTotalCostTitle) {
    this.rootView = rootView;
    this.bookingCostDropdownBookingFee = bookingCostDropdownBookingFee;
    this.bookingCostDropdownBookingFeeTitle = bookingCostDropdownBookingFeeTitle;
    this.bookingCostDropdownDropdownTitlesBarrier = bookingCostDropdownDropdownTitlesBarrier;
    this.bookingCostDropdownInsurance = bookingCostDropdownInsurance;
    this.bookingCostDropdownInsuranceTitle = bookingCostDropdownInsuranceTitle;
    this.bookingCostDropdownRentalCost = bookingCostDropdownRentalCost;
    this.bookingCostDropdownRentalCostTitle = bookingCostDropdownRentalCostTitle;
    this.bookingCostDropdownSeperator = bookingCostDropdownSeperator;
    this.bookingCostDropdownTotalCost = bookingCostDropdownTotalCost;
    this.bookingCostDropdownTotalCostTitle = bookingCostDropdownTotalCostTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeBookingCostDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeBookingCostDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root. With true, the
    // inflater would return parent, and bind would look for these ids under the wrong view.
    View root = inflater.inflate(R.layout.layout_include_booking_cost_dropdown, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeBookingCostDropdownBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order follows the field names. If both BookingFeeTitle and TotalCost are missing,
      // the exception names booking_cost_dropdown_BookingFeeTitle, because it is checked second
      // and TotalCost is never reached.
      id = R.id.booking_cost_dropdown_BookingFee;
      TextView bookingCostDropdownBookingFee = ViewBindings.findChildViewById(rootView, id);
      if (bookingCostDropdownBookingFee == null) {
        break missingId;
      }

      id = R.id.booking_cost_dropdown_BookingFeeTitle;
      TextView bookingCostDropdownBookingFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingCostDropdownBookingFeeTitle == null) {
        break missingId;
      }

      // If the view with this id is not a Barrier, the assignment throws ClassCastException
      // instead of taking the missing-id branch.
      id = R.id.booking_cost_dropdown_dropdownTitlesBarrier;
      Barrier bookingCostDropdownDropdownTitlesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bookingCostDropdownDropdownTitlesBarrier == null) {
        break missingId;
      }

      id = R.id.booking_cost_dropdown_Insurance;
      TextView bookingCostDropdownInsurance = ViewBindings.findChildViewById(rootView, id);
      if (bookingCostDropdownInsurance == null) {
        break missingId;
      }

      id = R.id.booking_cost_dropdown_InsuranceTitle;
      TextView bookingCostDropdownInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingCostDropdownInsuranceTitle == null) {
        break missingId;
      }

      id = R.id.booking_cost_dropdown_RentalCost;
      TextView bookingCostDropdownRentalCost = ViewBindings.findChildViewById(rootView, id);
      if (bookingCostDropdownRentalCost == null) {
        break missingId;
      }

      id = R.id.booking_cost_dropdown_RentalCostTitle;
      TextView bookingCostDropdownRentalCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingCostDropdownRentalCostTitle == null) {
        break missingId;
      }

      id = R.id.booking_cost_dropdown_seperator;
      View bookingCostDropdownSeperator = ViewBindings.findChildViewById(rootView, id);
      if (bookingCostDropdownSeperator == null) {
        break missingId;
      }

      id = R.id.booking_cost_dropdown_TotalCost;
      TextView bookingCostDropdownTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (bookingCostDropdownTotalCost == null) {
        break missingId;
      }

      id = R.id.booking_cost_dropdown_TotalCostTitle;
      TextView bookingCostDropdownTotalCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingCostDropdownTotalCostTitle == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout root is a
      // ConstraintLayout.
      return new LayoutIncludeBookingCostDropdownBinding((ConstraintLayout) rootView,
          bookingCostDropdownBookingFee, bookingCostDropdownBookingFeeTitle,
          bookingCostDropdownDropdownTitlesBarrier, bookingCostDropdownInsurance,
          bookingCostDropdownInsuranceTitle, bookingCostDropdownRentalCost,
          bookingCostDropdownRentalCostTitle, bookingCostDropdownSeperator,
          bookingCostDropdownTotalCost, bookingCostDropdownTotalCostTitle);
    }
    // The int id is turned into its resource name, such as one ending in
    // id/booking_cost_dropdown_seperator, so the message identifies the view rather than printing
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
