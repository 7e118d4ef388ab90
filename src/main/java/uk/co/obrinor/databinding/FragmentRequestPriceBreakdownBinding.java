/*
 * Binds a price breakdown made of title and value text view pairs for booking fee, excess,
 * insurance, rental cost and total, plus an insurance estimate text and two RecyclerViews. Both
 * inflate overloads pass the inflated tree to bind. bind resolves thirteen ids in a fixed order
 * and builds the instance only when every one is found, otherwise it throws naming the first
 * missing id. The fields are final and public, so callers fill the texts and attach adapters to
 * the lists directly.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

/**
 * Binding for R.layout.fragment_request_price_breakdown, the price breakdown of a quote (PriceBreakdownBaseFragment).
 */
public final class FragmentRequestPriceBreakdownBinding implements ViewBinding {
  /**
   * bind casts the layout's root to LinearLayout, so any other root class fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Value fields and their Title counterparts are separate TextViews. Setting the amount on one
   * does not change the label on the other.
   */
  @NonNull
  public final TextView requestPriceBreakdownBookingFee;

  @NonNull
  public final TextView requestPriceBreakdownBookingFeeTitle;

  @NonNull
  public final TextView requestPriceBreakdownExcess;

  @NonNull
  public final TextView requestPriceBreakdownExcessTitle;

  /**
   * A RecyclerView shows nothing until the caller attaches an adapter and a layout manager, and
   * nothing in this class does so.
   */
  @NonNull
  public final RecyclerView requestPriceBreakdownExtrasListView;

  @NonNull
  public final TextView requestPriceBreakdownInsurance;

  @NonNull
  public final TextView requestPriceBreakdownInsuranceEstimate;

  @NonNull
  public final RecyclerView requestPriceBreakdownInsuranceIncludedItems;

  @NonNull
  public final TextView requestPriceBreakdownInsuranceTitle;

  @NonNull
  public final TextView requestPriceBreakdownRentalCost;

  @NonNull
  public final TextView requestPriceBreakdownRentalCostTitle;

  @NonNull
  public final TextView requestPriceBreakdownTotal;

  @NonNull
  public final TextView requestPriceBreakdownTotalTitle;

  /**
   * The order is eleven TextViews and two RecyclerViews interleaved, and it must match the call in
   * bind. Swapping two same-typed arguments would still compile but would store the wrong views in
   * the fields.
   */
  private FragmentRequestPriceBreakdownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requestPriceBreakdownBookingFee,
      @NonNull TextView requestPriceBreakdownBookingFeeTitle,
      @NonNull TextView requestPriceBreakdownExcess,
      @NonNull TextView requestPriceBreakdownExcessTitle,
      @NonNull RecyclerView requestPriceBreakdownExtrasListView,
      @NonNull TextView requestPriceBreakdownInsurance,
      @NonNull TextView requestPriceBreakdownInsuranceEstimate,
      @NonNull RecyclerView requestPriceBreakdownInsuranceIncludedItems,
      @NonNull TextView requestPriceBreakdownInsuranceTitle,
      @NonNull TextView requestPriceBreakdownRentalCost,
      @NonNull TextView requestPriceBreakdownRentalCostTitle,
      @NonNull TextView requestPriceBreakdownTotal,
      @NonNull TextView requestPriceBreakdownTotalTitle) {
    this.rootView = rootView;
    this.requestPriceBreakdownBookingFee = requestPriceBreakdownBookingFee;
    this.requestPriceBreakdownBookingFeeTitle = requestPriceBreakdownBookingFeeTitle;
    this.requestPriceBreakdownExcess = requestPriceBreakdownExcess;
    this.requestPriceBreakdownExcessTitle = requestPriceBreakdownExcessTitle;
    this.requestPriceBreakdownExtrasListView = requestPriceBreakdownExtrasListView;
    this.requestPriceBreakdownInsurance = requestPriceBreakdownInsurance;
    this.requestPriceBreakdownInsuranceEstimate = requestPriceBreakdownInsuranceEstimate;
    this.requestPriceBreakdownInsuranceIncludedItems = requestPriceBreakdownInsuranceIncludedItems;
    this.requestPriceBreakdownInsuranceTitle = requestPriceBreakdownInsuranceTitle;
    this.requestPriceBreakdownRentalCost = requestPriceBreakdownRentalCost;
    this.requestPriceBreakdownRentalCostTitle = requestPriceBreakdownRentalCostTitle;
    this.requestPriceBreakdownTotal = requestPriceBreakdownTotal;
    this.requestPriceBreakdownTotalTitle = requestPriceBreakdownTotalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestPriceBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is returned detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestPriceBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root stays the layout's own root, which bind expects, then
    // adds it to parent if asked. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_request_price_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestPriceBreakdownBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in field order. The first one that returns null breaks out, so the
    // message names only the earliest missing view even if later ones are missing too.
    missingId: {
      // Ids use the layout's snake_case names and fields their camelCase form. For example,
      // request_price_breakdown_booking_fee_title is stored in
      // requestPriceBreakdownBookingFeeTitle.
      id = R.id.request_price_breakdown_booking_fee;
      TextView requestPriceBreakdownBookingFee = ViewBindings.findChildViewById(rootView, id);
      if (requestPriceBreakdownBookingFee == null) {
        break missingId;
      }

      id = R.id.request_price_breakdown_booking_fee_title;
      TextView requestPriceBreakdownBookingFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestPriceBreakdownBookingFeeTitle == null) {
        break missingId;
      }

      id = R.id.request_price_breakdown_excess;
      TextView requestPriceBreakdownExcess = ViewBindings.findChildViewById(rootView, id);
      if (requestPriceBreakdownExcess == null) {
        break missingId;
      }

      id = R.id.request_price_breakdown_excess_title;
      TextView requestPriceBreakdownExcessTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestPriceBreakdownExcessTitle == null) {
        break missingId;
      }

      id = R.id.request_price_breakdown_extras_list_view;
      // findChildViewById is generic, so the declared type acts as an unchecked cast. A view with
      // this id that is not a RecyclerView would raise a ClassCastException here, not the
      // NullPointerException below.
      RecyclerView requestPriceBreakdownExtrasListView = ViewBindings.findChildViewById(rootView, id);
      if (requestPriceBreakdownExtrasListView == null) {
        break missingId;
      }

      id = R.id.request_price_breakdown_insurance;
      TextView requestPriceBreakdownInsurance = ViewBindings.findChildViewById(rootView, id);
      if (requestPriceBreakdownInsurance == null) {
        break missingId;
      }

      id = R.id.request_price_breakdown_insurance_estimate;
      TextView requestPriceBreakdownInsuranceEstimate = ViewBindings.findChildViewById(rootView, id);
      if (requestPriceBreakdownInsuranceEstimate == null) {
        break missingId;
      }

      id = R.id.request_price_breakdown_insurance_included_items;
      RecyclerView requestPriceBreakdownInsuranceIncludedItems = ViewBindings.findChildViewById(rootView, id);
      if (requestPriceBreakdownInsuranceIncludedItems == null) {
        break missingId;
      }

      id = R.id.request_price_breakdown_insurance_title;
      TextView requestPriceBreakdownInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestPriceBreakdownInsuranceTitle == null) {
        break missingId;
      }

      id = R.id.request_price_breakdown_rental_cost;
      TextView requestPriceBreakdownRentalCost = ViewBindings.findChildViewById(rootView, id);
      if (requestPriceBreakdownRentalCost == null) {
        break missingId;
      }

      id = R.id.request_price_breakdown_rental_cost_title;
      TextView requestPriceBreakdownRentalCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestPriceBreakdownRentalCostTitle == null) {
        break missingId;
      }

      id = R.id.request_price_breakdown_total;
      TextView requestPriceBreakdownTotal = ViewBindings.findChildViewById(rootView, id);
      if (requestPriceBreakdownTotal == null) {
        break missingId;
      }

      id = R.id.request_price_breakdown_total_title;
      TextView requestPriceBreakdownTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestPriceBreakdownTotalTitle == null) {
        break missingId;
      }

      return new FragmentRequestPriceBreakdownBinding((LinearLayout) rootView, requestPriceBreakdownBookingFee, requestPriceBreakdownBookingFeeTitle, requestPriceBreakdownExcess, requestPriceBreakdownExcessTitle, requestPriceBreakdownExtrasListView, requestPriceBreakdownInsurance, requestPriceBreakdownInsuranceEstimate, requestPriceBreakdownInsuranceIncludedItems, requestPriceBreakdownInsuranceTitle, requestPriceBreakdownRentalCost, requestPriceBreakdownRentalCostTitle, requestPriceBreakdownTotal, requestPriceBreakdownTotalTitle);
    }
    // getResourceName turns the numeric id into its full package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
