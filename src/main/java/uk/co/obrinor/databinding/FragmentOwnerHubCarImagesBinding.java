/*
 * Binds the fragment_owner_hub_car_images layout to typed view references. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up fourteen required children by id
 * and passes them, with the root, to the private constructor. Because bind throws at the first
 * absent view, any instance that exists has every field set. Callers read the final fields
 * directly and use getRoot to place the RelativeLayout root in a hierarchy.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.AddRemovePhotoBox;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each inflate or bind call yields a new binding over one set of views, and the class keeps no
 * static state shared between instances.
 */
public final class FragmentOwnerHubCarImagesBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as RelativeLayout so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HiyaLoadingBar ownerHubCarImagesLoading;

  /**
   * The seven photo boxes follow the ids photo_0 and then photo_0_1 up to photo_0_6, so Photo01 is
   * bound to owner_hub_car_images_photo_0_1 and Photo06 to owner_hub_car_images_photo_0_6.
   */
  @NonNull
  public final AddRemovePhotoBox ownerHubCarImagesPhoto0;

  @NonNull
  public final AddRemovePhotoBox ownerHubCarImagesPhoto01;

  @NonNull
  public final AddRemovePhotoBox ownerHubCarImagesPhoto02;

  @NonNull
  public final AddRemovePhotoBox ownerHubCarImagesPhoto03;

  @NonNull
  public final AddRemovePhotoBox ownerHubCarImagesPhoto04;

  @NonNull
  public final AddRemovePhotoBox ownerHubCarImagesPhoto05;

  @NonNull
  public final AddRemovePhotoBox ownerHubCarImagesPhoto06;

  @NonNull
  public final LinearLayout ownerHubCarImagesPhotoboxContainer;

  @NonNull
  public final TextView ownerHubCarImagesPrimaryMessage;

  @NonNull
  public final TextView ownerHubCarImagesPrimaryTitle;

  @NonNull
  public final TextView ownerHubCarImagesSecondaryMessage;

  @NonNull
  public final TextView ownerHubCarImagesSecondaryTitle;

  /**
   * Its id carries the vehicle_handover prefix rather than owner_hub_car_images, so search the
   * layout for vehicle_handover_vehicle_dummy_image when editing it.
   */
  @NonNull
  public final ImageView vehicleHandoverVehicleDummyImage;

  private FragmentOwnerHubCarImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull HiyaLoadingBar ownerHubCarImagesLoading,
      @NonNull AddRemovePhotoBox ownerHubCarImagesPhoto0,
      @NonNull AddRemovePhotoBox ownerHubCarImagesPhoto01,
      @NonNull AddRemovePhotoBox ownerHubCarImagesPhoto02,
      @NonNull AddRemovePhotoBox ownerHubCarImagesPhoto03,
      @NonNull AddRemovePhotoBox ownerHubCarImagesPhoto04,
      @NonNull AddRemovePhotoBox ownerHubCarImagesPhoto05,
      @NonNull AddRemovePhotoBox ownerHubCarImagesPhoto06,
      @NonNull LinearLayout ownerHubCarImagesPhotoboxContainer,
      @NonNull TextView ownerHubCarImagesPrimaryMessage,
      @NonNull TextView ownerHubCarImagesPrimaryTitle,
      @NonNull TextView ownerHubCarImagesSecondaryMessage,
      @NonNull TextView ownerHubCarImagesSecondaryTitle,
      @NonNull ImageView vehicleHandoverVehicleDummyImage) {
    this.rootView = rootView;
    this.ownerHubCarImagesLoading = ownerHubCarImagesLoading;
    this.ownerHubCarImagesPhoto0 = ownerHubCarImagesPhoto0;
    this.ownerHubCarImagesPhoto01 = ownerHubCarImagesPhoto01;
    this.ownerHubCarImagesPhoto02 = ownerHubCarImagesPhoto02;
    this.ownerHubCarImagesPhoto03 = ownerHubCarImagesPhoto03;
    this.ownerHubCarImagesPhoto04 = ownerHubCarImagesPhoto04;
    this.ownerHubCarImagesPhoto05 = ownerHubCarImagesPhoto05;
    this.ownerHubCarImagesPhoto06 = ownerHubCarImagesPhoto06;
    this.ownerHubCarImagesPhotoboxContainer = ownerHubCarImagesPhotoboxContainer;
    this.ownerHubCarImagesPrimaryMessage = ownerHubCarImagesPrimaryMessage;
    this.ownerHubCarImagesPrimaryTitle = ownerHubCarImagesPrimaryTitle;
    this.ownerHubCarImagesSecondaryMessage = ownerHubCarImagesSecondaryMessage;
    this.ownerHubCarImagesSecondaryTitle = ownerHubCarImagesSecondaryTitle;
    this.vehicleHandoverVehicleDummyImage = vehicleHandoverVehicleDummyImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. With no parent, the root's XML layout_ attributes are not
   * turned into layout params, and the view is left unattached.
   */
  @NonNull
  public static FragmentOwnerHubCarImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerHubCarImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because here the parent only supplies
    // layout params. Attaching through LayoutInflater would return the parent instead of the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_owner_hub_car_images, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly and
    // a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds this layout, not only one made by inflate. Lookups run in
   * alphabetical order of id name, so when several views are absent only the first in that order
   * is named.
   */
  @NonNull
  public static FragmentOwnerHubCarImagesBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block and is reported.
    int id;
    // id lives outside the labelled block so that, after a break jumps out, the throw below can
    // still read the id that was being looked up.
    missingId: {
      id = R.id.owner_hub_car_images_loading;
      // findChildViewById searches only the root's descendants, never the root itself, and finds
      // nothing if the root is not a ViewGroup. The result is cast on assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking.
      HiyaLoadingBar ownerHubCarImagesLoading = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubCarImagesLoading == null) {
        break missingId;
      }

      id = R.id.owner_hub_car_images_photo_0;
      AddRemovePhotoBox ownerHubCarImagesPhoto0 = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubCarImagesPhoto0 == null) {
        break missingId;
      }

      id = R.id.owner_hub_car_images_photo_0_1;
      AddRemovePhotoBox ownerHubCarImagesPhoto01 = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubCarImagesPhoto01 == null) {
        break missingId;
      }

      id = R.id.owner_hub_car_images_photo_0_2;
      AddRemovePhotoBox ownerHubCarImagesPhoto02 = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubCarImagesPhoto02 == null) {
        break missingId;
      }

      id = R.id.owner_hub_car_images_photo_0_3;
      AddRemovePhotoBox ownerHubCarImagesPhoto03 = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubCarImagesPhoto03 == null) {
        break missingId;
      }

      id = R.id.owner_hub_car_images_photo_0_4;
      AddRemovePhotoBox ownerHubCarImagesPhoto04 = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubCarImagesPhoto04 == null) {
        break missingId;
      }

      id = R.id.owner_hub_car_images_photo_0_5;
      AddRemovePhotoBox ownerHubCarImagesPhoto05 = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubCarImagesPhoto05 == null) {
        break missingId;
      }

      id = R.id.owner_hub_car_images_photo_0_6;
      AddRemovePhotoBox ownerHubCarImagesPhoto06 = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubCarImagesPhoto06 == null) {
        break missingId;
      }

      id = R.id.owner_hub_car_images_photobox_container;
      LinearLayout ownerHubCarImagesPhotoboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubCarImagesPhotoboxContainer == null) {
        break missingId;
      }

      id = R.id.owner_hub_car_images_primary_message;
      TextView ownerHubCarImagesPrimaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubCarImagesPrimaryMessage == null) {
        break missingId;
      }

      id = R.id.owner_hub_car_images_primary_title;
      TextView ownerHubCarImagesPrimaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubCarImagesPrimaryTitle == null) {
        break missingId;
      }

      id = R.id.owner_hub_car_images_secondary_message;
      TextView ownerHubCarImagesSecondaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubCarImagesSecondaryMessage == null) {
        break missingId;
      }

      id = R.id.owner_hub_car_images_secondary_title;
      TextView ownerHubCarImagesSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubCarImagesSecondaryTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_vehicle_dummy_image;
      ImageView vehicleHandoverVehicleDummyImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverVehicleDummyImage == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed. The cast comes last, so a root that is not a
      // RelativeLayout passes every lookup and then fails here with ClassCastException.
      return new FragmentOwnerHubCarImagesBinding((RelativeLayout) rootView,
          ownerHubCarImagesLoading, ownerHubCarImagesPhoto0, ownerHubCarImagesPhoto01,
          ownerHubCarImagesPhoto02, ownerHubCarImagesPhoto03, ownerHubCarImagesPhoto04,
          ownerHubCarImagesPhoto05, ownerHubCarImagesPhoto06, ownerHubCarImagesPhotoboxContainer,
          ownerHubCarImagesPrimaryMessage, ownerHubCarImagesPrimaryTitle,
          ownerHubCarImagesSecondaryMessage, ownerHubCarImagesSecondaryTitle,
          vehicleHandoverVehicleDummyImage);
    }
    // Reached only through a break. getResourceName expands the numeric id to package:id/entry
    // form, so a missing loading bar yields a message ending in id/owner_hub_car_images_loading.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
