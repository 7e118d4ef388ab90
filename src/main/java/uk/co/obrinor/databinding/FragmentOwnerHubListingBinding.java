/*
 * Binds the fragment_owner_hub_listing layout to twenty-one typed child views plus its
 * ConstraintLayout root. inflate creates the view tree and passes its root to bind. bind looks up
 * each child by id and stops with an exception at the first one absent; otherwise it hands all of
 * them to the private constructor. The resulting fields are public and final, so callers work with
 * the views through them, and getRoot gives the root to attach.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * One instance wraps one inflated or bound tree; the class keeps no static state, so separate
 * calls never share views.
 */
public final class FragmentOwnerHubListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Six settings each pair a MaterialButton with an ImageView whose name ends in Status: daily
   * price, description, features, location, mileage allowance and photos. The delete and vehicle
   * instructions buttons have no such image.
   */
  @NonNull
  public final MaterialButton ownerHubListingDailyPriceButton;

  @NonNull
  public final ImageView ownerHubListingDailyPriceStatus;

  @NonNull
  public final MaterialButton ownerHubListingDeleteButton;

  @NonNull
  public final MaterialButton ownerHubListingDescriptionButton;

  @NonNull
  public final ImageView ownerHubListingDescriptionStatus;

  @NonNull
  public final MaterialButton ownerHubListingFeaturesButton;

  @NonNull
  public final ImageView ownerHubListingFeaturesStatus;

  @NonNull
  public final MaterialButton ownerHubListingLocationButton;

  @NonNull
  public final ImageView ownerHubListingLocationStatus;

  @NonNull
  public final MaterialButton ownerHubListingMileageAllowanceButton;

  @NonNull
  public final ImageView ownerHubListingMileageAllowanceStatus;

  @NonNull
  public final MaterialButton ownerHubListingPhotosButton;

  @NonNull
  public final ImageView ownerHubListingPhotosStatus;

  /**
   * Both progress views are held as plain View, so only View methods are available without a cast,
   * and their lookups can never fail on type.
   */
  @NonNull
  public final View ownerHubListingProgress;

  @NonNull
  public final View ownerHubListingProgressBackground;

  /**
   * A ConstraintLayout Group is a helper view rather than a container. Changing its visibility
   * applies to the views it references, which are listed in the layout, not here.
   */
  @NonNull
  public final Group ownerHubListingProgressGroup;

  @NonNull
  public final TextView ownerHubListingProgressText;

  /**
   * ownerHubListingPublishedStatus is a TextView. It is distinct from the SwitchCompat with the
   * Switch suffix and the Group with the Group suffix, which share its prefix.
   */
  @NonNull
  public final TextView ownerHubListingPublishedStatus;

  @NonNull
  public final Group ownerHubListingPublishedStatusGroup;

  @NonNull
  public final SwitchCompat ownerHubListingPublishedStatusSwitch;

  @NonNull
  public final MaterialButton ownerHubListingVehicleInstructionsButton;

  /**
   * Private and called only from bind, after every view has passed its null check. Arguments are
   * matched by position, so swapping two views of the same type would still compile.
   */
  private FragmentOwnerHubListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ownerHubListingDailyPriceButton,
      @NonNull ImageView ownerHubListingDailyPriceStatus,
      @NonNull MaterialButton ownerHubListingDeleteButton,
      @NonNull MaterialButton ownerHubListingDescriptionButton,
      @NonNull ImageView ownerHubListingDescriptionStatus,
      @NonNull MaterialButton ownerHubListingFeaturesButton,
      @NonNull ImageView ownerHubListingFeaturesStatus,
      @NonNull MaterialButton ownerHubListingLocationButton,
      @NonNull ImageView ownerHubListingLocationStatus,
      @NonNull MaterialButton ownerHubListingMileageAllowanceButton,
      @NonNull ImageView ownerHubListingMileageAllowanceStatus,
      @NonNull MaterialButton ownerHubListingPhotosButton,
      @NonNull ImageView ownerHubListingPhotosStatus, @NonNull View ownerHubListingProgress,
      @NonNull View ownerHubListingProgressBackground, @NonNull Group ownerHubListingProgressGroup,
      @NonNull TextView ownerHubListingProgressText,
      @NonNull TextView ownerHubListingPublishedStatus,
      @NonNull Group ownerHubListingPublishedStatusGroup,
      @NonNull SwitchCompat ownerHubListingPublishedStatusSwitch,
      @NonNull MaterialButton ownerHubListingVehicleInstructionsButton) {
    this.rootView = rootView;
    this.ownerHubListingDailyPriceButton = ownerHubListingDailyPriceButton;
    this.ownerHubListingDailyPriceStatus = ownerHubListingDailyPriceStatus;
    this.ownerHubListingDeleteButton = ownerHubListingDeleteButton;
    this.ownerHubListingDescriptionButton = ownerHubListingDescriptionButton;
    this.ownerHubListingDescriptionStatus = ownerHubListingDescriptionStatus;
    this.ownerHubListingFeaturesButton = ownerHubListingFeaturesButton;
    this.ownerHubListingFeaturesStatus = ownerHubListingFeaturesStatus;
    this.ownerHubListingLocationButton = ownerHubListingLocationButton;
    this.ownerHubListingLocationStatus = ownerHubListingLocationStatus;
    this.ownerHubListingMileageAllowanceButton = ownerHubListingMileageAllowanceButton;
    this.ownerHubListingMileageAllowanceStatus = ownerHubListingMileageAllowanceStatus;
    this.ownerHubListingPhotosButton = ownerHubListingPhotosButton;
    this.ownerHubListingPhotosStatus = ownerHubListingPhotosStatus;
    this.ownerHubListingProgress = ownerHubListingProgress;
    this.ownerHubListingProgressBackground = ownerHubListingProgressBackground;
    this.ownerHubListingProgressGroup = ownerHubListingProgressGroup;
    this.ownerHubListingProgressText = ownerHubListingProgressText;
    this.ownerHubListingPublishedStatus = ownerHubListingPublishedStatus;
    this.ownerHubListingPublishedStatusGroup = ownerHubListingPublishedStatusGroup;
    this.ownerHubListingPublishedStatusSwitch = ownerHubListingPublishedStatusSwitch;
    this.ownerHubListingVehicleInstructionsButton = ownerHubListingVehicleInstructionsButton;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout; it always returns the root
   * that was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from its XML layout_ attributes
   * and is not attached anywhere.
   */
  @NonNull
  public static FragmentOwnerHubListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerHubListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only shapes layout params. Attaching
    // through LayoutInflater would make it return the parent, and bind would then search the wrong
    // root.
    View root = inflater.inflate(R.layout.fragment_owner_hub_listing, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the views are already in the parent when the binding is
    // returned.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from this layout. Ids are checked in alphabetical
   * order of their names, and that order decides which id is reported when more than one is
   * absent.
   */
  @NonNull
  public static FragmentOwnerHubListingBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block and is reported.
    int id;
    // The label lets each failed check leave with a single break, while id, declared outside the
    // block, stays readable by the throw below.
    missingId: {
      id = R.id.owner_hub_listing_daily_price_button;
      // A lookup returns null if the root is not a ViewGroup, because findChildViewById only
      // searches children; it also never matches the root's own id.
      MaterialButton ownerHubListingDailyPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingDailyPriceButton == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_daily_price_status;
      ImageView ownerHubListingDailyPriceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingDailyPriceStatus == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_delete_button;
      MaterialButton ownerHubListingDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingDeleteButton == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_description_button;
      MaterialButton ownerHubListingDescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingDescriptionButton == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_description_status;
      ImageView ownerHubListingDescriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingDescriptionStatus == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_features_button;
      MaterialButton ownerHubListingFeaturesButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingFeaturesButton == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_features_status;
      ImageView ownerHubListingFeaturesStatus = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingFeaturesStatus == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_location_button;
      MaterialButton ownerHubListingLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingLocationButton == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_location_status;
      ImageView ownerHubListingLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingLocationStatus == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_mileage_allowance_button;
      MaterialButton ownerHubListingMileageAllowanceButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingMileageAllowanceButton == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_mileage_allowance_status;
      ImageView ownerHubListingMileageAllowanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingMileageAllowanceStatus == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_photos_button;
      MaterialButton ownerHubListingPhotosButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingPhotosButton == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_photos_status;
      ImageView ownerHubListingPhotosStatus = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingPhotosStatus == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_progress;
      // Declared as View, so this lookup accepts any view class found under the id.
      View ownerHubListingProgress = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingProgress == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_progress_background;
      View ownerHubListingProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingProgressBackground == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_progress_group;
      // Group extends View, so it is found by id like any other child.
      Group ownerHubListingProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingProgressGroup == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_progress_text;
      TextView ownerHubListingProgressText = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingProgressText == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_published_status;
      TextView ownerHubListingPublishedStatus = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingPublishedStatus == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_published_status_group;
      Group ownerHubListingPublishedStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingPublishedStatusGroup == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_published_status_switch;
      // If the view under this id is not a SwitchCompat, the cast on assignment throws
      // ClassCastException. That exception is not caught here and never reaches the missing-view
      // message.
      SwitchCompat ownerHubListingPublishedStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingPublishedStatusSwitch == null) {
        break missingId;
      }

      id = R.id.owner_hub_listing_vehicle_instructions_button;
      MaterialButton ownerHubListingVehicleInstructionsButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubListingVehicleInstructionsButton == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The cast to ConstraintLayout is checked
      // last, so a root of another class fails here with ClassCastException.
      return new FragmentOwnerHubListingBinding((ConstraintLayout) rootView,
          ownerHubListingDailyPriceButton, ownerHubListingDailyPriceStatus,
          ownerHubListingDeleteButton, ownerHubListingDescriptionButton,
          ownerHubListingDescriptionStatus, ownerHubListingFeaturesButton,
          ownerHubListingFeaturesStatus, ownerHubListingLocationButton,
          ownerHubListingLocationStatus, ownerHubListingMileageAllowanceButton,
          ownerHubListingMileageAllowanceStatus, ownerHubListingPhotosButton,
          ownerHubListingPhotosStatus, ownerHubListingProgress, ownerHubListingProgressBackground,
          ownerHubListingProgressGroup, ownerHubListingProgressText, ownerHubListingPublishedStatus,
          ownerHubListingPublishedStatusGroup, ownerHubListingPublishedStatusSwitch,
          ownerHubListingVehicleInstructionsButton);
    }
    // Runs only after a break. The message ends with the resource name of the failed id, such as
    // package:id/owner_hub_listing_daily_price_button when that button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
