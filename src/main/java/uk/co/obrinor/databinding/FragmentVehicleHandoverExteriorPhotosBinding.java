/*
 * Gives typed access to the views of the exterior-photos handover layout, so callers need no
 * findViewById calls of their own. The inflate overloads build the tree from
 * R.layout.fragment_vehicle_handover_exterior_photos and pass its root to bind. bind finds each of
 * fourteen required children by id, then either builds the binding or throws an error naming the
 * first id it could not find. The root and every child reference are final and set once in the
 * private constructor, so instances come only from bind or the inflate methods that call it.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.AddPhotoBox;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, whose getRoot lets generic screen code attach this layout without
 * knowing its concrete binding type.
 */
public final class FragmentVehicleHandoverExteriorPhotosBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object that was passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found below the root, not at it: findChildViewById searches the subtrees of the root's
   * children, so a matching id on the root itself is never returned.
   */
  @NonNull
  public final ScrollView parentView;

  @NonNull
  public final MaterialButton vehicleHandoverExteriorNextBtn;

  @NonNull
  public final TextView vehicleHandoverVehicleConditionDamageMessage;

  @NonNull
  public final HiyaLoadingBar vehicleHandoverVehicleConditionLoading;

  @NonNull
  public final TextView vehicleHandoverVehicleConditionMessage;

  /**
   * One of six AddPhotoBox fields filled the same way. Each is required, so a layout lacking any
   * one of them cannot be bound by this class.
   */
  @NonNull
  public final AddPhotoBox vehicleHandoverVehicleConditionPhoto0;

  @NonNull
  public final AddPhotoBox vehicleHandoverVehicleConditionPhoto01;

  @NonNull
  public final AddPhotoBox vehicleHandoverVehicleConditionPhoto02;

  @NonNull
  public final AddPhotoBox vehicleHandoverVehicleConditionPhoto03;

  @NonNull
  public final AddPhotoBox vehicleHandoverVehicleConditionPhoto04;

  @NonNull
  public final AddPhotoBox vehicleHandoverVehicleConditionPhoto05;

  /**
   * Typed as LinearLayout. If the view carrying this id is of another class, bind throws
   * ClassCastException at the assignment instead of taking the missing-view path.
   */
  @NonNull
  public final LinearLayout vehicleHandoverVehicleConditionPhotoboxContainer;

  @NonNull
  public final TextView vehicleHandoverVehicleConditionTitle;

  @NonNull
  public final ImageView vehicleHandoverVehicleDummyImage;

  private FragmentVehicleHandoverExteriorPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView parentView, @NonNull MaterialButton vehicleHandoverExteriorNextBtn,
      @NonNull TextView vehicleHandoverVehicleConditionDamageMessage,
      @NonNull HiyaLoadingBar vehicleHandoverVehicleConditionLoading,
      @NonNull TextView vehicleHandoverVehicleConditionMessage,
      @NonNull AddPhotoBox vehicleHandoverVehicleConditionPhoto0,
      @NonNull AddPhotoBox vehicleHandoverVehicleConditionPhoto01,
      @NonNull AddPhotoBox vehicleHandoverVehicleConditionPhoto02,
      @NonNull AddPhotoBox vehicleHandoverVehicleConditionPhoto03,
      @NonNull AddPhotoBox vehicleHandoverVehicleConditionPhoto04,
      @NonNull AddPhotoBox vehicleHandoverVehicleConditionPhoto05,
      @NonNull LinearLayout vehicleHandoverVehicleConditionPhotoboxContainer,
      @NonNull TextView vehicleHandoverVehicleConditionTitle,
      @NonNull ImageView vehicleHandoverVehicleDummyImage) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.vehicleHandoverExteriorNextBtn = vehicleHandoverExteriorNextBtn;
    this.vehicleHandoverVehicleConditionDamageMessage = vehicleHandoverVehicleConditionDamageMessage;
    this.vehicleHandoverVehicleConditionLoading = vehicleHandoverVehicleConditionLoading;
    this.vehicleHandoverVehicleConditionMessage = vehicleHandoverVehicleConditionMessage;
    this.vehicleHandoverVehicleConditionPhoto0 = vehicleHandoverVehicleConditionPhoto0;
    this.vehicleHandoverVehicleConditionPhoto01 = vehicleHandoverVehicleConditionPhoto01;
    this.vehicleHandoverVehicleConditionPhoto02 = vehicleHandoverVehicleConditionPhoto02;
    this.vehicleHandoverVehicleConditionPhoto03 = vehicleHandoverVehicleConditionPhoto03;
    this.vehicleHandoverVehicleConditionPhoto04 = vehicleHandoverVehicleConditionPhoto04;
    this.vehicleHandoverVehicleConditionPhoto05 = vehicleHandoverVehicleConditionPhoto05;
    this.vehicleHandoverVehicleConditionPhotoboxContainer = vehicleHandoverVehicleConditionPhotoboxContainer;
    this.vehicleHandoverVehicleConditionTitle = vehicleHandoverVehicleConditionTitle;
    this.vehicleHandoverVehicleDummyImage = vehicleHandoverVehicleDummyImage;
  }

  /**
   * Returns the outermost RelativeLayout, the same view inflate attaches to parent when asked.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentVehicleHandoverExteriorPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while telling the inflater not to attach lets it build layout params suited to
   * that parent; attaching is then done by hand below. attachToParent true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentVehicleHandoverExteriorPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_handover_exterior_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a RelativeLayout holding all fourteen ids. Checks run
   * in the order written, so if photo_03 and the title are both absent, the error names photo_03,
   * which is checked ninth, ahead of the title at thirteenth.
   */
  @NonNull
  public static FragmentVehicleHandoverExteriorPhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return; leaving the block
    // that way is the only route to the throw below.
    missingId: {
      id = R.id.parent_view;
      // findChildViewById returns null when rootView is not a ViewGroup, so a bare View root fails
      // here with parent_view named.
      ScrollView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_exterior_next_btn;
      MaterialButton vehicleHandoverExteriorNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverExteriorNextBtn == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_condition_damage_message;
      TextView vehicleHandoverVehicleConditionDamageMessage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleConditionDamageMessage == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_condition_loading;
      HiyaLoadingBar vehicleHandoverVehicleConditionLoading = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleConditionLoading == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_condition_message;
      TextView vehicleHandoverVehicleConditionMessage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleConditionMessage == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_condition_photo_0;
      AddPhotoBox vehicleHandoverVehicleConditionPhoto0 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleConditionPhoto0 == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_condition_photo_01;
      AddPhotoBox vehicleHandoverVehicleConditionPhoto01 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleConditionPhoto01 == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_condition_photo_02;
      AddPhotoBox vehicleHandoverVehicleConditionPhoto02 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleConditionPhoto02 == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_condition_photo_03;
      AddPhotoBox vehicleHandoverVehicleConditionPhoto03 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleConditionPhoto03 == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_condition_photo_04;
      AddPhotoBox vehicleHandoverVehicleConditionPhoto04 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleConditionPhoto04 == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_condition_photo_05;
      AddPhotoBox vehicleHandoverVehicleConditionPhoto05 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleConditionPhoto05 == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_condition_photobox_container;
      LinearLayout vehicleHandoverVehicleConditionPhotoboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleConditionPhotoboxContainer == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_condition_title;
      TextView vehicleHandoverVehicleConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleConditionTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_dummy_image;
      ImageView vehicleHandoverVehicleDummyImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleDummyImage == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed; a ViewGroup root that is not a
      // RelativeLayout throws ClassCastException here.
      return new FragmentVehicleHandoverExteriorPhotosBinding((RelativeLayout) rootView, parentView,
          vehicleHandoverExteriorNextBtn, vehicleHandoverVehicleConditionDamageMessage,
          vehicleHandoverVehicleConditionLoading, vehicleHandoverVehicleConditionMessage,
          vehicleHandoverVehicleConditionPhoto0, vehicleHandoverVehicleConditionPhoto01,
          vehicleHandoverVehicleConditionPhoto02, vehicleHandoverVehicleConditionPhoto03,
          vehicleHandoverVehicleConditionPhoto04, vehicleHandoverVehicleConditionPhoto05,
          vehicleHandoverVehicleConditionPhotoboxContainer, vehicleHandoverVehicleConditionTitle,
          vehicleHandoverVehicleDummyImage);
    }
    // getResourceName gives the full package:type/entry form, e.g. "uk.co.obrinor:id/parent_view"
    // when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // At this point id holds the value from the last assignment, which is the lookup that returned
    // null, so the message names exactly that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
