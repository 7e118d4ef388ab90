/*
 * Binds the booking price layout to typed view references: inflate loads the layout and hands its
 * root to bind, which looks up ten child views by resource ID and passes them with the root to the
 * private constructor. Every public field is final and set once, so a binding stays tied to the
 * view tree it was built from, and a new tree needs a new bind call. bind stops at the first ID it
 * cannot resolve and throws, so a returned binding never holds a null view.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBookingPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookingPriceBookingFee;

  @NonNull
  public final TextView bookingPriceBookingFeeTitle;

  @NonNull
  public final RecyclerView bookingPriceExtrasListView;

  @NonNull
  public final TextView bookingPriceInsurance;

  @NonNull
  public final TextView bookingPriceInsuranceTitle;

  @NonNull
  public final TextView bookingPriceRentalCost;

  @NonNull
  public final TextView bookingPriceRentalCostTitle;

  @NonNull
  public final View bookingPriceSeparator;

  @NonNull
  public final TextView bookingPriceTotal;

  @NonNull
  public final TextView bookingPriceTotalTitle;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private FragmentBookingPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookingPriceBookingFee, @NonNull TextView bookingPriceBookingFeeTitle,
      @NonNull RecyclerView bookingPriceExtrasListView, @NonNull TextView bookingPriceInsurance,
      @NonNull TextView bookingPriceInsuranceTitle, @NonNull TextView bookingPriceRentalCost,
      @NonNull TextView bookingPriceRentalCostTitle, @NonNull View bookingPriceSeparator,
      @NonNull TextView bookingPriceTotal, @NonNull TextView bookingPriceTotalTitle) {
    this.rootView = rootView;
    this.bookingPriceBookingFee = bookingPriceBookingFee;
    this.bookingPriceBookingFeeTitle = bookingPriceBookingFeeTitle;
    this.bookingPriceExtrasListView = bookingPriceExtrasListView;
    this.bookingPriceInsurance = bookingPriceInsurance;
    this.bookingPriceInsuranceTitle = bookingPriceInsuranceTitle;
    this.bookingPriceRentalCost = bookingPriceRentalCost;
    this.bookingPriceRentalCostTitle = bookingPriceRentalCostTitle;
    this.bookingPriceSeparator = bookingPriceSeparator;
    this.bookingPriceTotal = bookingPriceTotal;
    this.bookingPriceTotalTitle = bookingPriceTotalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the layout_
    // attributes on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root rather than the
    // parent; the parent is still passed so the root gets layout params of the parent's type.
    View root = inflater.inflate(uk.co.obrinor.R.layout.fragment_booking_price, parent, false);
    // Attaching is done here by hand instead, so a caller passing true must also pass a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingPriceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.booking_price_booking_fee;
      // Each lookup is cast to its field's type, so a view that exists under this ID but has
      // another class throws ClassCastException instead of the missing-view NullPointerException.
      TextView bookingPriceBookingFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingPriceBookingFee == null) {
        break missingId;
      }

      id = R.id.booking_price_booking_fee_title;
      TextView bookingPriceBookingFeeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingPriceBookingFeeTitle == null) {
        break missingId;
      }

      id = R.id.booking_price_extras_listView;
      RecyclerView bookingPriceExtrasListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bookingPriceExtrasListView == null) {
        break missingId;
      }

      id = R.id.booking_price_insurance;
      TextView bookingPriceInsurance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingPriceInsurance == null) {
        break missingId;
      }

      id = R.id.booking_price_insurance_title;
      TextView bookingPriceInsuranceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingPriceInsuranceTitle == null) {
        break missingId;
      }

      id = R.id.booking_price_rental_cost;
      TextView bookingPriceRentalCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingPriceRentalCost == null) {
        break missingId;
      }

      id = R.id.booking_price_rental_cost_title;
      TextView bookingPriceRentalCostTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingPriceRentalCostTitle == null) {
        break missingId;
      }

      id = R.id.booking_price_separator;
      // The separator is kept as a plain View, so any view class is accepted under this ID and no
      // cast is needed.
      View bookingPriceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bookingPriceSeparator == null) {
        break missingId;
      }

      id = R.id.booking_price_total;
      TextView bookingPriceTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingPriceTotal == null) {
        break missingId;
      }

      id = R.id.booking_price_total_title;
      TextView bookingPriceTotalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingPriceTotalTitle == null) {
        break missingId;
      }

      // The root itself is cast, so bind requires a ConstraintLayout root; any other root type
      // throws ClassCastException even after all ten lookups succeed.
      return new FragmentBookingPriceBinding((ConstraintLayout) rootView, bookingPriceBookingFee,
          bookingPriceBookingFeeTitle, bookingPriceExtrasListView, bookingPriceInsurance,
          bookingPriceInsuranceTitle, bookingPriceRentalCost, bookingPriceRentalCostTitle,
          bookingPriceSeparator, bookingPriceTotal, bookingPriceTotalTitle);
    }
    // id still holds the last ID tried, which is the missing one. The name has the form
    // package:id/entry, e.g. uk.co.obrinor:id/booking_price_total.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first failing ID in the order checked above is reported: if both
    // booking_price_insurance and booking_price_total were absent, the message names
    // booking_price_insurance and says nothing of the other.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
