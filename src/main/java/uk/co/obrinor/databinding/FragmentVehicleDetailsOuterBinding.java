/*
 * Binds the fragment_vehicle_details_outer layout: a submit button, a view behind it, a TabLayout
 * and a ViewPager under a ConstraintLayout root. The inflate overloads inflate the layout and
 * defer to bind. bind resolves the four children by id and returns a binding only if all of them
 * exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVehicleDetailsOuterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton vehicleDetailsOuterSubmit;

  /**
   * This field is typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View vehicleDetailsOuterSubmitBackground;

  @NonNull
  public final TabLayout vehicleDetailsOuterTabs;

  @NonNull
  public final ViewPager vehicleDetailsOuterViewpager;

  private FragmentVehicleDetailsOuterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton vehicleDetailsOuterSubmit,
      @NonNull View vehicleDetailsOuterSubmitBackground, @NonNull TabLayout vehicleDetailsOuterTabs,
      @NonNull ViewPager vehicleDetailsOuterViewpager) {
    this.rootView = rootView;
    this.vehicleDetailsOuterSubmit = vehicleDetailsOuterSubmit;
    this.vehicleDetailsOuterSubmitBackground = vehicleDetailsOuterSubmitBackground;
    this.vehicleDetailsOuterTabs = vehicleDetailsOuterTabs;
    this.vehicleDetailsOuterViewpager = vehicleDetailsOuterViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDetailsOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDetailsOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. The parent, if there
    // is one, still provides layout params, and the view is attached manually below only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_vehicle_details_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDetailsOuterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to that lookup's id. For example, if
    // vehicle_details_outer_tabs is missing, the submit and background lookups succeed and the
    // error names package:id/vehicle_details_outer_tabs.
    missingId: {
      id = R.id.vehicle_details_outer_submit;
      MaterialButton vehicleDetailsOuterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsOuterSubmit == null) {
        break missingId;
      }

      id = R.id.vehicle_details_outer_submit_background;
      View vehicleDetailsOuterSubmitBackground = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsOuterSubmitBackground == null) {
        break missingId;
      }

      id = R.id.vehicle_details_outer_tabs;
      // The assignment casts to TabLayout, so a view with this id of another class throws
      // ClassCastException here.
      TabLayout vehicleDetailsOuterTabs = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsOuterTabs == null) {
        break missingId;
      }

      id = R.id.vehicle_details_outer_viewpager;
      ViewPager vehicleDetailsOuterViewpager = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsOuterViewpager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all four children are found.
      return new FragmentVehicleDetailsOuterBinding((ConstraintLayout) rootView,
          vehicleDetailsOuterSubmit, vehicleDetailsOuterSubmitBackground, vehicleDetailsOuterTabs,
          vehicleDetailsOuterViewpager);
    }
    // This converts the failing numeric id into its package:type/entry name so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
