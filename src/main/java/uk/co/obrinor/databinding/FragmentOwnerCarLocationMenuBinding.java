/*
 * Binds the fragment_owner_car_location_menu layout, a ConstraintLayout root with two required
 * MaterialButtons, to final fields. Callers either go through one of the inflate methods, which
 * end in bind, or pass an existing root to bind. bind looks for the choose-location button first
 * and the GPS button second, and throws a NullPointerException naming the first id it cannot find.
 * A binding therefore exists only when both buttons were found.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOwnerCarLocationMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ownerCarLocationMenuChooseLocationButton;

  @NonNull
  public final MaterialButton ownerCarLocationMenuGpsLocationButton;

  private FragmentOwnerCarLocationMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ownerCarLocationMenuChooseLocationButton,
      @NonNull MaterialButton ownerCarLocationMenuGpsLocationButton) {
    this.rootView = rootView;
    this.ownerCarLocationMenuChooseLocationButton = ownerCarLocationMenuChooseLocationButton;
    this.ownerCarLocationMenuGpsLocationButton = ownerCarLocationMenuGpsLocationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnerCarLocationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerCarLocationMenuBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate would otherwise return the parent instead of the
    // root that bind must search. A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_owner_car_location_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerCarLocationMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both buttons are missing, only this id is reported, since it is looked up first.
      id = R.id.owner_car_location_menu_choose_location_button;
      MaterialButton ownerCarLocationMenuChooseLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerCarLocationMenuChooseLocationButton == null) {
        break missingId;
      }

      id = R.id.owner_car_location_menu_gps_location_button;
      MaterialButton ownerCarLocationMenuGpsLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerCarLocationMenuGpsLocationButton == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout.
      return new FragmentOwnerCarLocationMenuBinding((ConstraintLayout) rootView,
          ownerCarLocationMenuChooseLocationButton, ownerCarLocationMenuGpsLocationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
