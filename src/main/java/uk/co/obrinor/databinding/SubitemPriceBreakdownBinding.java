/*
 * Binds the subitem_price_breakdown layout, whose ConstraintLayout root holds two TextViews: a
 * description and a price. inflate creates the view tree and always ends in bind. bind resolves
 * both children by id in a fixed order, description first, and builds the binding only when both
 * are found. Callers can therefore read either TextView field without checking for null.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

public final class SubitemPriceBreakdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subitemPriceBreakdownDescription;

  @NonNull
  public final TextView subitemPriceBreakdownPrice;

  /**
   * The constructor is private, so the only instances are those that bind returns after both
   * lookups succeed.
   */
  private SubitemPriceBreakdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subitemPriceBreakdownDescription,
      @NonNull TextView subitemPriceBreakdownPrice) {
    this.rootView = rootView;
    this.subitemPriceBreakdownDescription = subitemPriceBreakdownDescription;
    this.subitemPriceBreakdownPrice = subitemPriceBreakdownPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubitemPriceBreakdownBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The description is searched first, so when both TextViews are missing the error names the
      // description id.
      id = R.id.subitem_price_breakdown_description;
      TextView subitemPriceBreakdownDescription = ViewBindings.findChildViewById(rootView, id);
      if (subitemPriceBreakdownDescription == null) {
        break missingId;
      }

      id = R.id.subitem_price_breakdown_price;
      TextView subitemPriceBreakdownPrice = ViewBindings.findChildViewById(rootView, id);
      if (subitemPriceBreakdownPrice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException even though
      // both children were found.
      return new SubitemPriceBreakdownBinding((ConstraintLayout) rootView,
          subitemPriceBreakdownDescription, subitemPriceBreakdownPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SubitemPriceBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubitemPriceBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params. When attachToParent is
    // true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.subitem_price_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
