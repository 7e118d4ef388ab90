/*
 * Binds the three views of the owner's vehicle-list layout, an add button, a RecyclerView and a
 * title, to final fields. Either inflate overload inflates the layout and passes its root to bind.
 * bind finds each child by ID in order and builds the instance only when all three are present;
 * otherwise it throws with the missing ID's resource name.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOwnersVehicleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ownerVehiclesListAddButton;

  /**
   * bind sets no adapter or layout manager on this RecyclerView; whatever it needs beyond the
   * layout is left to the caller.
   */
  @NonNull
  public final RecyclerView ownersVehicleListRecyclerView;

  @NonNull
  public final TextView ownersVehicleListTitle;

  private FragmentOwnersVehicleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ownerVehiclesListAddButton,
      @NonNull RecyclerView ownersVehicleListRecyclerView, @NonNull TextView ownersVehicleListTitle) {
    this.rootView = rootView;
    this.ownerVehiclesListAddButton = ownerVehiclesListAddButton;
    this.ownersVehicleListRecyclerView = ownersVehicleListRecyclerView;
    this.ownersVehicleListTitle = ownersVehicleListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnersVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnersVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout root that bind expects;
    // attaching happens next only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_owners_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnersVehicleListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // If the add button is missing, id still holds R.id.owner_vehicles_list_add_button when the
      // block is left, so the exception names it before the other two views are checked.
      id = R.id.owner_vehicles_list_add_button;
      MaterialButton ownerVehiclesListAddButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerVehiclesListAddButton == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_list_recycler_view;
      RecyclerView ownersVehicleListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleListRecyclerView == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_list_title;
      TextView ownersVehicleListTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleListTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException, after
      // all three lookups have passed.
      return new FragmentOwnersVehicleListBinding((ConstraintLayout) rootView,
          ownerVehiclesListAddButton, ownersVehicleListRecyclerView, ownersVehicleListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
