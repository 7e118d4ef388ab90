/*
 * Binds the fragment_owner_car_features layout, whose root must be a ConstraintLayout, and exposes
 * its single required RecyclerView. Both inflate methods end in bind, which throws a
 * NullPointerException naming owner_car_features_list_view when that view is absent, so the field
 * is non-null once the binding exists.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOwnerCarFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ownerCarFeaturesListView;

  private FragmentOwnerCarFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ownerCarFeaturesListView) {
    this.rootView = rootView;
    this.ownerCarFeaturesListView = ownerCarFeaturesListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnerCarFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerCarFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the new root rather than the parent.
    // Attaching, if asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_owner_car_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerCarFeaturesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.owner_car_features_list_view;
      RecyclerView ownerCarFeaturesListView = ViewBindings.findChildViewById(rootView, id);
      if (ownerCarFeaturesListView == null) {
        break missingId;
      }

      return new FragmentOwnerCarFeaturesBinding((ConstraintLayout) rootView,
          ownerCarFeaturesListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
