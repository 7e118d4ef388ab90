/*
 * Gives typed access to the seven child views of fragment_list_car_prices, five TextViews and two
 * ImageButtons, plus the ConstraintLayout root. Control runs from inflate, which builds the tree
 * from the layout resource, into bind, which resolves each ID against the root and builds the
 * binding through the private constructor. Either all seven lookups succeed and a complete binding
 * is returned, or a NullPointerException names the first ID that was not found. The binding sets
 * no listeners and keeps no other state.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListCarPricesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listCarPricesCurrentPrice;

  @NonNull
  public final TextView listCarPricesMessage;

  /**
   * The minus and plus buttons are stored as plain references; no click handling is attached to
   * them by this class.
   */
  @NonNull
  public final ImageButton listCarPricesMinusButton;

  @NonNull
  public final TextView listCarPricesPerDay;

  @NonNull
  public final ImageButton listCarPricesPlusButton;

  @NonNull
  public final TextView listCarPricesScreenTitle;

  @NonNull
  public final TextView listCarPricesWarning;

  /**
   * Private, so each instance comes from bind with all seven views already checked for null.
   */
  private FragmentListCarPricesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listCarPricesCurrentPrice, @NonNull TextView listCarPricesMessage,
      @NonNull ImageButton listCarPricesMinusButton, @NonNull TextView listCarPricesPerDay,
      @NonNull ImageButton listCarPricesPlusButton, @NonNull TextView listCarPricesScreenTitle,
      @NonNull TextView listCarPricesWarning) {
    this.rootView = rootView;
    this.listCarPricesCurrentPrice = listCarPricesCurrentPrice;
    this.listCarPricesMessage = listCarPricesMessage;
    this.listCarPricesMinusButton = listCarPricesMinusButton;
    this.listCarPricesPerDay = listCarPricesPerDay;
    this.listCarPricesPlusButton = listCarPricesPlusButton;
    this.listCarPricesScreenTitle = listCarPricesScreenTitle;
    this.listCarPricesWarning = listCarPricesWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCarPricesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the inflated root has no container layout params
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCarPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attachToRoot even when attachToParent is true, so that the inflater
    // returns the layout's own root rather than parent. bind then receives the right view.
    View root = inflater.inflate(R.layout.fragment_list_car_prices, parent, false);
    if (attachToParent) {
      // Adds the root to parent only after inflation; parent must be non-null when this flag is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCarPricesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Checks run in field order. The first view for which ViewBindings.findChildViewById returns null leaves this block
    // with its ID in id, so that view alone is named in the exception.
    missingId: {
      id = R.id.list_car_prices_current_price;
      TextView listCarPricesCurrentPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarPricesCurrentPrice == null) {
        break missingId;
      }

      id = R.id.list_car_prices_message;
      TextView listCarPricesMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarPricesMessage == null) {
        break missingId;
      }

      id = R.id.list_car_prices_minus_button;
      // A view found under this ID that is not an ImageButton throws ClassCastException here
      // rather than being reported as missing.
      ImageButton listCarPricesMinusButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (listCarPricesMinusButton == null) {
        break missingId;
      }

      id = R.id.list_car_prices_per_day;
      TextView listCarPricesPerDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarPricesPerDay == null) {
        break missingId;
      }

      id = R.id.list_car_prices_plus_button;
      ImageButton listCarPricesPlusButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (listCarPricesPlusButton == null) {
        break missingId;
      }

      id = R.id.list_car_prices_screen_title;
      TextView listCarPricesScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarPricesScreenTitle == null) {
        break missingId;
      }

      id = R.id.list_car_prices_warning;
      TextView listCarPricesWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarPricesWarning == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentListCarPricesBinding((ConstraintLayout) rootView,
          listCarPricesCurrentPrice, listCarPricesMessage, listCarPricesMinusButton,
          listCarPricesPerDay, listCarPricesPlusButton, listCarPricesScreenTitle,
          listCarPricesWarning);
    }
    // The resource name has the form package:type/entry, for example
    // uk.co.obrinor:id/list_car_prices_warning if only the warning view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
