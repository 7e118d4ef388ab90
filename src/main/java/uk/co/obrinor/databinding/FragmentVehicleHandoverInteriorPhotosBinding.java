/*
 * Gives typed access to the views of the interior-photos handover layout. The inflate overloads
 * build the tree from R.layout.fragment_vehicle_handover_interior_photos and hand the root to
 * bind. bind treats the root itself as one of the bound views, then finds thirteen required
 * children by id. It returns a binding only when all of them are present, and otherwise throws
 * with the name of the first absent id. All references are final and set once in the private
 * constructor.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Implements ViewBinding, so getRoot gives generic screen code the view to attach without its
 * knowing this class.
 */
public final class FragmentVehicleHandoverInteriorPhotosBinding implements ViewBinding {
  /**
   * Same object as fragmentCurrentBookingVehicleInteriorRootView; both are set from the rootView
   * passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind casts the root to this type, because findChildViewById never matches
   * the root it is given.
   */
  @NonNull
  public final RelativeLayout fragmentCurrentBookingVehicleInteriorRootView;

  /**
   * Typed as MaterialButton; a view of another class under this id makes bind throw
   * ClassCastException at the assignment, not the missing-view error.
   */
  @NonNull
  public final MaterialButton fragmentVehicleHandoverVehicleInteriorNextBtn;

  @NonNull
  public final ScrollView parentView;

  @NonNull
  public final ImageView vehicleHandoverVehicleInteriorDummyImage;

  /**
   * Typed as plain Button while the next button is a MaterialButton, so only Button methods are
   * available here without a cast.
   */
  @NonNull
  public final Button vehicleHandoverVehicleInteriorIssuesBtn;

  /**
   * This HiyaLoadingBar and the ProgressBar below come from separate ids and are distinct objects;
   * both must exist in the layout.
   */
  @NonNull
  public final HiyaLoadingBar vehicleHandoverVehicleInteriorLoading;

  @NonNull
  public final TextView vehicleHandoverVehicleInteriorMessage;

  @NonNull
  public final ProgressBar vehicleHandoverVehicleInteriorNextButtonLoading;

  /**
   * First of three AddPhotoBox fields, each required. A layout without any one of them cannot be
   * bound.
   */
  @NonNull
  public final AddPhotoBox vehicleHandoverVehicleInteriorPhoto0;

  @NonNull
  public final AddPhotoBox vehicleHandoverVehicleInteriorPhoto01;

  @NonNull
  public final AddPhotoBox vehicleHandoverVehicleInteriorPhoto02;

  @NonNull
  public final LinearLayout vehicleHandoverVehicleInteriorPhotoboxContainer;

  @NonNull
  public final TextView vehicleHandoverVehicleInteriorScreenMessage;

  @NonNull
  public final TextView vehicleHandoverVehicleInteriorScreenTitle;

  /**
   * Only stores references; bind has already rejected every null before calling it.
   */
  private FragmentVehicleHandoverInteriorPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentCurrentBookingVehicleInteriorRootView,
      @NonNull MaterialButton fragmentVehicleHandoverVehicleInteriorNextBtn,
      @NonNull ScrollView parentView, @NonNull ImageView vehicleHandoverVehicleInteriorDummyImage,
      @NonNull Button vehicleHandoverVehicleInteriorIssuesBtn,
      @NonNull HiyaLoadingBar vehicleHandoverVehicleInteriorLoading,
      @NonNull TextView vehicleHandoverVehicleInteriorMessage,
      @NonNull ProgressBar vehicleHandoverVehicleInteriorNextButtonLoading,
      @NonNull AddPhotoBox vehicleHandoverVehicleInteriorPhoto0,
      @NonNull AddPhotoBox vehicleHandoverVehicleInteriorPhoto01,
      @NonNull AddPhotoBox vehicleHandoverVehicleInteriorPhoto02,
      @NonNull LinearLayout vehicleHandoverVehicleInteriorPhotoboxContainer,
      @NonNull TextView vehicleHandoverVehicleInteriorScreenMessage,
      @NonNull TextView vehicleHandoverVehicleInteriorScreenTitle) {
    this.rootView = rootView;
    this.fragmentCurrentBookingVehicleInteriorRootView = fragmentCurrentBookingVehicleInteriorRootView;
    this.fragmentVehicleHandoverVehicleInteriorNextBtn = fragmentVehicleHandoverVehicleInteriorNextBtn;
    this.parentView = parentView;
    this.vehicleHandoverVehicleInteriorDummyImage = vehicleHandoverVehicleInteriorDummyImage;
    this.vehicleHandoverVehicleInteriorIssuesBtn = vehicleHandoverVehicleInteriorIssuesBtn;
    this.vehicleHandoverVehicleInteriorLoading = vehicleHandoverVehicleInteriorLoading;
    this.vehicleHandoverVehicleInteriorMessage = vehicleHandoverVehicleInteriorMessage;
    this.vehicleHandoverVehicleInteriorNextButtonLoading = vehicleHandoverVehicleInteriorNextButtonLoading;
    this.vehicleHandoverVehicleInteriorPhoto0 = vehicleHandoverVehicleInteriorPhoto0;
    this.vehicleHandoverVehicleInteriorPhoto01 = vehicleHandoverVehicleInteriorPhoto01;
    this.vehicleHandoverVehicleInteriorPhoto02 = vehicleHandoverVehicleInteriorPhoto02;
    this.vehicleHandoverVehicleInteriorPhotoboxContainer = vehicleHandoverVehicleInteriorPhotoboxContainer;
    this.vehicleHandoverVehicleInteriorScreenMessage = vehicleHandoverVehicleInteriorScreenMessage;
    this.vehicleHandoverVehicleInteriorScreenTitle = vehicleHandoverVehicleInteriorScreenTitle;
  }

  /**
   * Returns the outermost RelativeLayout, the one attached to parent when inflate is asked to
   * attach.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root receives no container layout params and is not
   * attached.
   */
  @NonNull
  public static FragmentVehicleHandoverInteriorPhotosBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build matching layout params; attachment
   * happens by hand afterwards. attachToParent true with a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static FragmentVehicleHandoverInteriorPhotosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_handover_interior_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so on a missing view the exception is thrown with the root already
    // inside parent.
    return bind(root);
  }

  /**
   * Accepts an inflated tree whose root is a RelativeLayout holding all thirteen child ids,
   * checked in the order written.
   */
  @NonNull
  public static FragmentVehicleHandoverInteriorPhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // Cast before any id check, so a ViewGroup root of the wrong class throws ClassCastException
      // here before any missing-view error is raised.
      RelativeLayout fragmentCurrentBookingVehicleInteriorRootView = (RelativeLayout) rootView;
      id = R.id.fragment_vehicle_handover_vehicle_interior_next_btn;
      // First lookup. If rootView is not a ViewGroup, findChildViewById returns null, so this id
      // is the one named in the error.
      MaterialButton fragmentVehicleHandoverVehicleInteriorNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVehicleHandoverVehicleInteriorNextBtn == null) {
        break missingId;
      }

      id = R.id.parent_view;
      ScrollView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_interior_dummy_image;
      ImageView vehicleHandoverVehicleInteriorDummyImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleInteriorDummyImage == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_interior_issues_btn;
      Button vehicleHandoverVehicleInteriorIssuesBtn = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleInteriorIssuesBtn == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_interior_loading;
      HiyaLoadingBar vehicleHandoverVehicleInteriorLoading = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleInteriorLoading == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_interior_message;
      TextView vehicleHandoverVehicleInteriorMessage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleInteriorMessage == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_interior_next_button_loading;
      ProgressBar vehicleHandoverVehicleInteriorNextButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleInteriorNextButtonLoading == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_interior_photo_0;
      AddPhotoBox vehicleHandoverVehicleInteriorPhoto0 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleInteriorPhoto0 == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_interior_photo_01;
      AddPhotoBox vehicleHandoverVehicleInteriorPhoto01 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleInteriorPhoto01 == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_interior_photo_02;
      AddPhotoBox vehicleHandoverVehicleInteriorPhoto02 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleInteriorPhoto02 == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_interior_photobox_container;
      LinearLayout vehicleHandoverVehicleInteriorPhotoboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleInteriorPhotoboxContainer == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_interior_screen_message;
      TextView vehicleHandoverVehicleInteriorScreenMessage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleInteriorScreenMessage == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_interior_screen_title;
      TextView vehicleHandoverVehicleInteriorScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleInteriorScreenTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, giving the same object as the
      // earlier cast.
      return new FragmentVehicleHandoverInteriorPhotosBinding((RelativeLayout) rootView,
          fragmentCurrentBookingVehicleInteriorRootView, fragmentVehicleHandoverVehicleInteriorNextBtn,
          parentView, vehicleHandoverVehicleInteriorDummyImage,
          vehicleHandoverVehicleInteriorIssuesBtn, vehicleHandoverVehicleInteriorLoading,
          vehicleHandoverVehicleInteriorMessage, vehicleHandoverVehicleInteriorNextButtonLoading,
          vehicleHandoverVehicleInteriorPhoto0, vehicleHandoverVehicleInteriorPhoto01,
          vehicleHandoverVehicleInteriorPhoto02, vehicleHandoverVehicleInteriorPhotoboxContainer,
          vehicleHandoverVehicleInteriorScreenMessage, vehicleHandoverVehicleInteriorScreenTitle);
    }
    // e.g. "uk.co.obrinor:id/vehicle_handover_vehicle_interior_loading" if that lookup is the
    // first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // id holds whatever value was last assigned, which is the lookup that came back null; e.g. if
    // both next_button_loading and photo_02 are missing, next_button_loading (seventh) is named
    // rather than photo_02 (tenth).
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
