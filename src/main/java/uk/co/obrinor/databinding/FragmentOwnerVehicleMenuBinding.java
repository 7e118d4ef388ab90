/*
 * Holds typed references to the views of the fragment_owner_vehicle_menu layout, so callers reach
 * them as fields instead of looking up ids again and again. A binding is built in one of two ways:
 * inflate creates the view tree from the layout and hands its root to bind, or bind is called
 * directly on a tree that already exists. bind looks up every required child by id, in a fixed
 * order. It then either passes all of them to the private constructor or throws as soon as one is
 * missing. The object keeps no other state, and getRoot returns the same root the lookups ran
 * against.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

public final class FragmentOwnerVehicleMenuBinding implements ViewBinding {
  /**
   * Root of the bound tree; every public field below refers to a descendant of this view, because
   * bind searched only beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the private constructor, and bind reaches the constructor
   * only after every lookup returned non-null, so a built binding never holds a null view.
   */
  @NonNull
  public final ImageView ownersVehicleMenuAvailabilityArrow;

  @NonNull
  public final View ownersVehicleMenuAvailabilityBackground;

  @NonNull
  public final TextView ownersVehicleMenuAvailabilitySubtitle;

  @NonNull
  public final TextView ownersVehicleMenuAvailabilityTitle;

  @NonNull
  public final ImageButton ownersVehicleMenuBackArrow;

  @NonNull
  public final ImageView ownersVehicleMenuCarImage;

  @NonNull
  public final ImageView ownersVehicleMenuInstantBookArrow;

  @NonNull
  public final View ownersVehicleMenuInstantBookBackground;

  /**
   * A ConstraintLayout Group rather than a visible widget; changing its visibility changes the
   * visibility of the views it references in the layout.
   */
  @NonNull
  public final Group ownersVehicleMenuInstantBookGroup;

  @NonNull
  public final TextView ownersVehicleMenuInstantBookSubtitle;

  @NonNull
  public final TextView ownersVehicleMenuInstantBookTitle;

  @NonNull
  public final TextView ownersVehicleMenuLicenceNumber;

  @NonNull
  public final ImageView ownersVehicleMenuListingArrow;

  @NonNull
  public final View ownersVehicleMenuListingBackground;

  @NonNull
  public final ImageView ownersVehicleMenuListingRedDot;

  @NonNull
  public final TextView ownersVehicleMenuListingSubtitle;

  @NonNull
  public final TextView ownersVehicleMenuListingTitle;

  @NonNull
  public final View ownersVehicleMenuPurpleRectangle;

  @NonNull
  public final ImageView ownersVehicleMenuQuickstartArrow;

  @NonNull
  public final View ownersVehicleMenuQuickstartBackground;

  @NonNull
  public final TextView ownersVehicleMenuQuickstartSubtitle;

  @NonNull
  public final TextView ownersVehicleMenuQuickstartTitle;

  /**
   * Private so that bind is the only way to build an instance. The arguments are positional and
   * many share a type, for example nine TextView parameters, so swapping two of them in the call
   * inside bind still compiles but wires the wrong view to each field.
   */
  private FragmentOwnerVehicleMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ownersVehicleMenuAvailabilityArrow,
      @NonNull View ownersVehicleMenuAvailabilityBackground,
      @NonNull TextView ownersVehicleMenuAvailabilitySubtitle,
      @NonNull TextView ownersVehicleMenuAvailabilityTitle,
      @NonNull ImageButton ownersVehicleMenuBackArrow,
      @NonNull ImageView ownersVehicleMenuCarImage,
      @NonNull ImageView ownersVehicleMenuInstantBookArrow,
      @NonNull View ownersVehicleMenuInstantBookBackground,
      @NonNull Group ownersVehicleMenuInstantBookGroup,
      @NonNull TextView ownersVehicleMenuInstantBookSubtitle,
      @NonNull TextView ownersVehicleMenuInstantBookTitle,
      @NonNull TextView ownersVehicleMenuLicenceNumber,
      @NonNull ImageView ownersVehicleMenuListingArrow,
      @NonNull View ownersVehicleMenuListingBackground,
      @NonNull ImageView ownersVehicleMenuListingRedDot,
      @NonNull TextView ownersVehicleMenuListingSubtitle,
      @NonNull TextView ownersVehicleMenuListingTitle,
      @NonNull View ownersVehicleMenuPurpleRectangle,
      @NonNull ImageView ownersVehicleMenuQuickstartArrow,
      @NonNull View ownersVehicleMenuQuickstartBackground,
      @NonNull TextView ownersVehicleMenuQuickstartSubtitle,
      @NonNull TextView ownersVehicleMenuQuickstartTitle) {
    this.rootView = rootView;
    this.ownersVehicleMenuAvailabilityArrow = ownersVehicleMenuAvailabilityArrow;
    this.ownersVehicleMenuAvailabilityBackground = ownersVehicleMenuAvailabilityBackground;
    this.ownersVehicleMenuAvailabilitySubtitle = ownersVehicleMenuAvailabilitySubtitle;
    this.ownersVehicleMenuAvailabilityTitle = ownersVehicleMenuAvailabilityTitle;
    this.ownersVehicleMenuBackArrow = ownersVehicleMenuBackArrow;
    this.ownersVehicleMenuCarImage = ownersVehicleMenuCarImage;
    this.ownersVehicleMenuInstantBookArrow = ownersVehicleMenuInstantBookArrow;
    this.ownersVehicleMenuInstantBookBackground = ownersVehicleMenuInstantBookBackground;
    this.ownersVehicleMenuInstantBookGroup = ownersVehicleMenuInstantBookGroup;
    this.ownersVehicleMenuInstantBookSubtitle = ownersVehicleMenuInstantBookSubtitle;
    this.ownersVehicleMenuInstantBookTitle = ownersVehicleMenuInstantBookTitle;
    this.ownersVehicleMenuLicenceNumber = ownersVehicleMenuLicenceNumber;
    this.ownersVehicleMenuListingArrow = ownersVehicleMenuListingArrow;
    this.ownersVehicleMenuListingBackground = ownersVehicleMenuListingBackground;
    this.ownersVehicleMenuListingRedDot = ownersVehicleMenuListingRedDot;
    this.ownersVehicleMenuListingSubtitle = ownersVehicleMenuListingSubtitle;
    this.ownersVehicleMenuListingTitle = ownersVehicleMenuListingTitle;
    this.ownersVehicleMenuPurpleRectangle = ownersVehicleMenuPurpleRectangle;
    this.ownersVehicleMenuQuickstartArrow = ownersVehicleMenuQuickstartArrow;
    this.ownersVehicleMenuQuickstartBackground = ownersVehicleMenuQuickstartBackground;
    this.ownersVehicleMenuQuickstartSubtitle = ownersVehicleMenuQuickstartSubtitle;
    this.ownersVehicleMenuQuickstartTitle = ownersVehicleMenuQuickstartTitle;
  }

  /**
   * Returns the view bind was given, cast to ConstraintLayout, so it is the top of the inflated
   * tree rather than the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere; the caller decides where it goes.
   */
  @NonNull
  public static FragmentOwnerVehicleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerVehicleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attachment: the parent is
    // passed only so the inflater can build LayoutParams from the layout's layout_ attributes, and
    // attachment is done below.
    View root = inflater.inflate(R.layout.fragment_owner_vehicle_menu, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout missing a required id
    // fails here with the exception from bind.
    return bind(root);
  }

  /**
   * Checks twenty-two ids in the order written and returns a binding only if all are found;
   * findChildViewById searches the descendants of rootView, so views outside this tree are never
   * matched.
   */
  @NonNull
  public static FragmentOwnerVehicleMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any break leaves the block before the return statement, so falling out of the block always
    // means a lookup failed and id names the view that was not found.
    missingId: {
      // The order of these lookups decides which view is reported when several are missing,
      // because only the first failure is named. For example, if the car image and licence number
      // views are both absent, the five lookups before the car image succeed, the sixth breaks,
      // and the message names owners_vehicle_menu_car_image.
      id = R.id.owners_vehicle_menu_availability_arrow;
      ImageView ownersVehicleMenuAvailabilityArrow = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuAvailabilityArrow == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_availability_background;
      View ownersVehicleMenuAvailabilityBackground = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuAvailabilityBackground == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_availability_subtitle;
      TextView ownersVehicleMenuAvailabilitySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuAvailabilitySubtitle == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_availability_title;
      TextView ownersVehicleMenuAvailabilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuAvailabilityTitle == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_back_arrow;
      ImageButton ownersVehicleMenuBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuBackArrow == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_car_image;
      ImageView ownersVehicleMenuCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuCarImage == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_instant_book_arrow;
      ImageView ownersVehicleMenuInstantBookArrow = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuInstantBookArrow == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_instant_book_background;
      View ownersVehicleMenuInstantBookBackground = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuInstantBookBackground == null) {
        break missingId;
      }

      // The Group is looked up like any other view and is required too; a layout without it fails
      // even if every visible widget is present.
      id = R.id.owners_vehicle_menu_instant_book_group;
      Group ownersVehicleMenuInstantBookGroup = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuInstantBookGroup == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_instant_book_subtitle;
      TextView ownersVehicleMenuInstantBookSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuInstantBookSubtitle == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_instant_book_title;
      TextView ownersVehicleMenuInstantBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuInstantBookTitle == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_licence_number;
      TextView ownersVehicleMenuLicenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuLicenceNumber == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_listing_arrow;
      ImageView ownersVehicleMenuListingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuListingArrow == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_listing_background;
      View ownersVehicleMenuListingBackground = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuListingBackground == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_listing_red_dot;
      ImageView ownersVehicleMenuListingRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuListingRedDot == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_listing_subtitle;
      TextView ownersVehicleMenuListingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuListingSubtitle == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_listing_title;
      TextView ownersVehicleMenuListingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuListingTitle == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_purple_rectangle;
      View ownersVehicleMenuPurpleRectangle = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuPurpleRectangle == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_quickstart_arrow;
      ImageView ownersVehicleMenuQuickstartArrow = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuQuickstartArrow == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_quickstart_background;
      View ownersVehicleMenuQuickstartBackground = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuQuickstartBackground == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_quickstart_subtitle;
      TextView ownersVehicleMenuQuickstartSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuQuickstartSubtitle == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_menu_quickstart_title;
      TextView ownersVehicleMenuQuickstartTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleMenuQuickstartTitle == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new FragmentOwnerVehicleMenuBinding((ConstraintLayout) rootView,
          ownersVehicleMenuAvailabilityArrow, ownersVehicleMenuAvailabilityBackground,
          ownersVehicleMenuAvailabilitySubtitle, ownersVehicleMenuAvailabilityTitle,
          ownersVehicleMenuBackArrow, ownersVehicleMenuCarImage, ownersVehicleMenuInstantBookArrow,
          ownersVehicleMenuInstantBookBackground, ownersVehicleMenuInstantBookGroup,
          ownersVehicleMenuInstantBookSubtitle, ownersVehicleMenuInstantBookTitle,
          ownersVehicleMenuLicenceNumber, ownersVehicleMenuListingArrow,
          ownersVehicleMenuListingBackground, ownersVehicleMenuListingRedDot,
          ownersVehicleMenuListingSubtitle, ownersVehicleMenuListingTitle,
          ownersVehicleMenuPurpleRectangle, ownersVehicleMenuQuickstartArrow,
          ownersVehicleMenuQuickstartBackground, ownersVehicleMenuQuickstartSubtitle,
          ownersVehicleMenuQuickstartTitle);
    }
    // getResourceName gives the full name in package:type/entry form, such as a name ending in
    // id/owners_vehicle_menu_car_image, which is clearer in a crash log than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates through inflate to the caller without a
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
