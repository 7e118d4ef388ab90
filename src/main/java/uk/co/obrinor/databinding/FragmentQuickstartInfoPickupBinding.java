/*
 * Binds the views of the quickstart pickup-info layout, whose root is a RelativeLayout, to final
 * fields. Either inflate overload inflates the layout and passes its root to bind. Unlike the
 * lookups for the other fields, fragmentCurrentBookingVehicleInteriorRootView is not searched for.
 * bind casts the root itself and stores it, so that field and rootView refer to the same object.
 * bind then looks up nine children by ID in order and throws, naming the first one that is
 * missing.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentQuickstartInfoPickupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. A child lookup could not supply it, because
   * findChildViewById searches only below the root and never matches the root's own ID.
   */
  @NonNull
  public final RelativeLayout fragmentCurrentBookingVehicleInteriorRootView;

  @NonNull
  public final ScrollView parentView;

  @NonNull
  public final ImageView quickstartInfoPickupIcon;

  /**
   * Declared as Button, so a MaterialButton, which extends Button, also satisfies this lookup.
   */
  @NonNull
  public final Button quickstartInfoPickupInfoButton;

  @NonNull
  public final MaterialButton quickstartInfoPickupNextButton;

  /**
   * Each numbered point is bound as a TextView plus an ImageView whose name adds Bp, each found
   * under its own ID.
   */
  @NonNull
  public final TextView quickstartInfoPickupPoint01;

  @NonNull
  public final ImageView quickstartInfoPickupPoint01Bp;

  @NonNull
  public final TextView quickstartInfoPickupPoint02;

  @NonNull
  public final ImageView quickstartInfoPickupPoint02Bp;

  @NonNull
  public final TextView quickstartInfoPickupScreenTitle;

  /**
   * The root arrives twice, as rootView and as fragmentCurrentBookingVehicleInteriorRootView; bind
   * passes the same object for both.
   */
  private FragmentQuickstartInfoPickupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentCurrentBookingVehicleInteriorRootView,
      @NonNull ScrollView parentView, @NonNull ImageView quickstartInfoPickupIcon,
      @NonNull Button quickstartInfoPickupInfoButton,
      @NonNull MaterialButton quickstartInfoPickupNextButton,
      @NonNull TextView quickstartInfoPickupPoint01,
      @NonNull ImageView quickstartInfoPickupPoint01Bp,
      @NonNull TextView quickstartInfoPickupPoint02,
      @NonNull ImageView quickstartInfoPickupPoint02Bp,
      @NonNull TextView quickstartInfoPickupScreenTitle) {
    this.rootView = rootView;
    this.fragmentCurrentBookingVehicleInteriorRootView = fragmentCurrentBookingVehicleInteriorRootView;
    this.parentView = parentView;
    this.quickstartInfoPickupIcon = quickstartInfoPickupIcon;
    this.quickstartInfoPickupInfoButton = quickstartInfoPickupInfoButton;
    this.quickstartInfoPickupNextButton = quickstartInfoPickupNextButton;
    this.quickstartInfoPickupPoint01 = quickstartInfoPickupPoint01;
    this.quickstartInfoPickupPoint01Bp = quickstartInfoPickupPoint01Bp;
    this.quickstartInfoPickupPoint02 = quickstartInfoPickupPoint02;
    this.quickstartInfoPickupPoint02Bp = quickstartInfoPickupPoint02Bp;
    this.quickstartInfoPickupScreenTitle = quickstartInfoPickupScreenTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickstartInfoPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickstartInfoPickupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quickstart_info_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickstartInfoPickupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    RelativeLayout fragmentCurrentBookingVehicleInteriorRootView = (RelativeLayout) rootView;
    int id;
    missingId: {
      // Lookups run in this order. If quickstart_info_pickup_point_02 is absent, the six lookups
      // before it succeed, id ends on that ID, and the exception names it without checking the
      // last two.
      id = R.id.parent_view;
      ScrollView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.quickstart_info_pickup_icon;
      ImageView quickstartInfoPickupIcon = ViewBindings.findChildViewById(rootView, id);
      if (quickstartInfoPickupIcon == null) {
        break missingId;
      }

      id = R.id.quickstart_info_pickup_info_button;
      Button quickstartInfoPickupInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (quickstartInfoPickupInfoButton == null) {
        break missingId;
      }

      id = R.id.quickstart_info_pickup_next_button;
      MaterialButton quickstartInfoPickupNextButton = ViewBindings.findChildViewById(rootView, id);
      if (quickstartInfoPickupNextButton == null) {
        break missingId;
      }

      id = R.id.quickstart_info_pickup_point_01;
      TextView quickstartInfoPickupPoint01 = ViewBindings.findChildViewById(rootView, id);
      if (quickstartInfoPickupPoint01 == null) {
        break missingId;
      }

      id = R.id.quickstart_info_pickup_point_01_bp;
      ImageView quickstartInfoPickupPoint01Bp = ViewBindings.findChildViewById(rootView, id);
      if (quickstartInfoPickupPoint01Bp == null) {
        break missingId;
      }

      id = R.id.quickstart_info_pickup_point_02;
      TextView quickstartInfoPickupPoint02 = ViewBindings.findChildViewById(rootView, id);
      if (quickstartInfoPickupPoint02 == null) {
        break missingId;
      }

      id = R.id.quickstart_info_pickup_point_02_bp;
      ImageView quickstartInfoPickupPoint02Bp = ViewBindings.findChildViewById(rootView, id);
      if (quickstartInfoPickupPoint02Bp == null) {
        break missingId;
      }

      id = R.id.quickstart_info_pickup_screen_title;
      TextView quickstartInfoPickupScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickstartInfoPickupScreenTitle == null) {
        break missingId;
      }

      // This cast repeats the one at the top of bind and cannot fail here, because that one has
      // already succeeded on the same object.
      return new FragmentQuickstartInfoPickupBinding((RelativeLayout) rootView,
          fragmentCurrentBookingVehicleInteriorRootView, parentView, quickstartInfoPickupIcon,
          quickstartInfoPickupInfoButton, quickstartInfoPickupNextButton,
          quickstartInfoPickupPoint01, quickstartInfoPickupPoint01Bp, quickstartInfoPickupPoint02,
          quickstartInfoPickupPoint02Bp, quickstartInfoPickupScreenTitle);
    }
    // Only reached after a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
