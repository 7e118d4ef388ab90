/*
 * Gives typed access to the three required views of the activity_vehicle_handover layout, whose
 * root is a RelativeLayout rather than a ConstraintLayout. inflate creates the layout and calls
 * bind. bind finds the fragment container, HiyaLoadingBar and toolbar by id, in that order, throws
 * naming the first one absent, and otherwise returns an immutable holder.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVehicleHandoverBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts to RelativeLayout, so the layout's top element must be of that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView activityVehicleHandoverNavHostFragment;

  @NonNull
  public final HiyaLoadingBar vehicleHandoverLoading;

  @NonNull
  public final Toolbar vehicleHandoverToolbar;

  /**
   * Reached only through bind once all three views have been found.
   */
  private ActivityVehicleHandoverBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView activityVehicleHandoverNavHostFragment,
      @NonNull HiyaLoadingBar vehicleHandoverLoading, @NonNull Toolbar vehicleHandoverToolbar) {
    this.rootView = rootView;
    this.activityVehicleHandoverNavHostFragment = activityVehicleHandoverNavHostFragment;
    this.vehicleHandoverLoading = vehicleHandoverLoading;
    this.vehicleHandoverToolbar = vehicleHandoverToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleHandoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleHandoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own top view. A non-null parent is used
    // only for its layout params.
    View root = inflater.inflate(R.layout.activity_vehicle_handover, parent, false);
    // Needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleHandoverBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A missing view makes the block exit early with id naming it. If the fragment container is
    // absent, the other two ids are never checked.
    missingId: {
      id = R.id.activity_vehicle_handover_nav_host_fragment;
      FragmentContainerView activityVehicleHandoverNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (activityVehicleHandoverNavHostFragment == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_loading;
      HiyaLoadingBar vehicleHandoverLoading = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverLoading == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_toolbar;
      Toolbar vehicleHandoverToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverToolbar == null) {
        break missingId;
      }

      return new ActivityVehicleHandoverBinding((RelativeLayout) rootView,
          activityVehicleHandoverNavHostFragment, vehicleHandoverLoading, vehicleHandoverToolbar);
    }
    // The resource name of the failing id is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
