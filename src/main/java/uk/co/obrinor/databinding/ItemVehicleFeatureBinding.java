/*
 * Binds the item_vehicle_feature layout, whose root is itself a MaterialCheckBox, so no child
 * views are looked up. Both inflate overloads end in bind, which casts the root and stores it
 * twice. The private root returned by getRoot and the public vehicleFeatureCheckbox are therefore
 * always the same view.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import uk.co.obrinor.R;

public final class ItemVehicleFeatureBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootView;

  @NonNull
  public final MaterialCheckBox vehicleFeatureCheckbox;

  private ItemVehicleFeatureBinding(@NonNull MaterialCheckBox rootView,
      @NonNull MaterialCheckBox vehicleFeatureCheckbox) {
    this.rootView = rootView;
    this.vehicleFeatureCheckbox = vehicleFeatureCheckbox;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never letting the inflater attach gives the root layout params generated
    // by parent. Attaching is done by hand below, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_vehicle_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleFeatureBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialCheckBox fails here with ClassCastException.
    MaterialCheckBox vehicleFeatureCheckbox = (MaterialCheckBox) rootView;

    return new ItemVehicleFeatureBinding((MaterialCheckBox) rootView, vehicleFeatureCheckbox);
  }
}
