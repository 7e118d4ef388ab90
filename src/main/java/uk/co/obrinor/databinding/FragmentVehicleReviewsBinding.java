/*
 * Wraps a LinearLayout root containing one RecyclerView. inflate builds the tree, and bind finds
 * the list by id, returning a populated instance or throwing with the missing id's resource name.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

/**
 * Binding for R.layout.fragment_vehicle_reviews, the listing's reviews list (VehicleReviewsFragment).
 */
public final class FragmentVehicleReviewsBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout because bind casts it to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The caller must attach an adapter and a layout manager before it shows any rows.
   */
  @NonNull
  public final RecyclerView vehicleReviewsReviewsRecyclerview;

  private FragmentVehicleReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView vehicleReviewsReviewsRecyclerview) {
    this.rootView = rootView;
    this.vehicleReviewsReviewsRecyclerview = vehicleReviewsReviewsRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root stays the layout's root for bind, then calls addView on
    // parent when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleReviewsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block holds only one lookup here. A null result breaks out to the throw with id
    // still set.
    missingId: {
      id = R.id.vehicle_reviews_reviews_recyclerview;
      RecyclerView vehicleReviewsReviewsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (vehicleReviewsReviewsRecyclerview == null) {
        break missingId;
      }

      return new FragmentVehicleReviewsBinding((LinearLayout) rootView, vehicleReviewsReviewsRecyclerview);
    }
    // Converts the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
