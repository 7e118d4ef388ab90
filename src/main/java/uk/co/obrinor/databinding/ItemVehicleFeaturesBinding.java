/*
 * Binds the item_vehicle_features layout, whose root is a single TextView, so bind only casts the
 * root and does no child lookups. The same view is kept as the private root for getRoot and as the
 * public itemVehicleFeaturesList field, and both inflate overloads end in bind.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.obrinor.R;

public final class ItemVehicleFeaturesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemVehicleFeaturesList;

  private ItemVehicleFeaturesBinding(@NonNull TextView rootView,
      @NonNull TextView itemVehicleFeaturesList) {
    this.rootView = rootView;
    this.itemVehicleFeaturesList = itemVehicleFeaturesList;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here. Attaching happens in the next step,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_vehicle_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleFeaturesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a TextView, the cast throws ClassCastException before any binding is
    // built.
    TextView itemVehicleFeaturesList = (TextView) rootView;

    return new ItemVehicleFeaturesBinding((TextView) rootView, itemVehicleFeaturesList);
  }
}
