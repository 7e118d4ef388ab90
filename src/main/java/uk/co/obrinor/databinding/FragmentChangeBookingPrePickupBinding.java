/*
 * Binds the fragment_change_booking_pre_pickup layout to an object holding typed, non-null
 * references to its twenty-five required views, among them plain Views, ConstraintLayout Groups,
 * image, text and button views, a CardView and HiyaInfoBar and HiyaNextBar instances. inflate
 * builds the layout and may attach it to a parent, then passes the root to bind. bind searches for
 * each id in a fixed order and either gives every view to the private constructor or throws,
 * naming the first id it could not find. Nothing in the object changes after construction; callers
 * reach the views only through its final fields and getRoot.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaInfoBar;
import uk.co.obrinor.ui.includes.HiyaNextBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, through the private constructor, so a binding exists only once all
 * twenty-five views have been found.
 */
public final class FragmentChangeBookingPrePickupBinding implements ViewBinding {
  /**
   * The view passed to bind, cast once to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changeBookingPrePickupBottomButton;

  @NonNull
  public final ImageView changeBookingPrePickupCardArrow;

  @NonNull
  public final ImageView changeBookingPrePickupCardBrand;

  /**
   * Typed as plain View, so its lookup checks only that some view with this id exists, not its
   * class.
   */
  @NonNull
  public final View changeBookingPrePickupDatesTopBar;

  @NonNull
  public final HiyaInfoBar changeBookingPrePickupDropoff;

  @NonNull
  public final TextView changeBookingPrePickupMileageBar;

  @NonNull
  public final View changeBookingPrePickupMileageBottom;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references in the
   * layout, which lets callers show or hide a set of views together.
   */
  @NonNull
  public final Group changeBookingPrePickupMileageGroup;

  @NonNull
  public final TextView changeBookingPrePickupMileageValue;

  @NonNull
  public final View changeBookingPrePickupPaymentCardButton;

  @NonNull
  public final Group changeBookingPrePickupPaymentCardGroup;

  @NonNull
  public final View changeBookingPrePickupPaymentCardSeperator;

  @NonNull
  public final TextView changeBookingPrePickupPaymentCardSubtitle;

  @NonNull
  public final TextView changeBookingPrePickupPaymentCardTitle;

  @NonNull
  public final TextView changeBookingPrePickupPaymentTitle;

  @NonNull
  public final Group changeBookingPrePickupPaymentTitleGroup;

  @NonNull
  public final View changeBookingPrePickupPaymentTopBar;

  @NonNull
  public final HiyaInfoBar changeBookingPrePickupPickupBar;

  @NonNull
  public final ProgressBar changeBookingPrePickupPrimaryButtonLoading;

  @NonNull
  public final TextView changeBookingPrePickupTitle;

  @NonNull
  public final HiyaNextBar changeBookingPrePickupTotalCost;

  @NonNull
  public final ImageView changeBookingPrePickupVehicleCarImage;

  /**
   * Cast to CardView at its lookup; a different view class under this id throws ClassCastException
   * there.
   */
  @NonNull
  public final CardView changeBookingPrePickupVehicleImageHolder;

  @NonNull
  public final TextView changeBookingPrePickupVehicleName;

  @NonNull
  public final TextView changeBookingPrePickupWarningMessage;

  /**
   * Parameters are taken by position, and many share a type (nine TextViews, five plain Views,
   * three ImageViews, three Groups), so two swapped arguments of one type compile and silently
   * bind the wrong views. Any new view needs its field, parameter, lookup and argument kept in the
   * same order.
   */
  private FragmentChangeBookingPrePickupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton changeBookingPrePickupBottomButton,
      @NonNull ImageView changeBookingPrePickupCardArrow,
      @NonNull ImageView changeBookingPrePickupCardBrand,
      @NonNull View changeBookingPrePickupDatesTopBar,
      @NonNull HiyaInfoBar changeBookingPrePickupDropoff,
      @NonNull TextView changeBookingPrePickupMileageBar,
      @NonNull View changeBookingPrePickupMileageBottom,
      @NonNull Group changeBookingPrePickupMileageGroup,
      @NonNull TextView changeBookingPrePickupMileageValue,
      @NonNull View changeBookingPrePickupPaymentCardButton,
      @NonNull Group changeBookingPrePickupPaymentCardGroup,
      @NonNull View changeBookingPrePickupPaymentCardSeperator,
      @NonNull TextView changeBookingPrePickupPaymentCardSubtitle,
      @NonNull TextView changeBookingPrePickupPaymentCardTitle,
      @NonNull TextView changeBookingPrePickupPaymentTitle,
      @NonNull Group changeBookingPrePickupPaymentTitleGroup,
      @NonNull View changeBookingPrePickupPaymentTopBar,
      @NonNull HiyaInfoBar changeBookingPrePickupPickupBar,
      @NonNull ProgressBar changeBookingPrePickupPrimaryButtonLoading,
      @NonNull TextView changeBookingPrePickupTitle,
      @NonNull HiyaNextBar changeBookingPrePickupTotalCost,
      @NonNull ImageView changeBookingPrePickupVehicleCarImage,
      @NonNull CardView changeBookingPrePickupVehicleImageHolder,
      @NonNull TextView changeBookingPrePickupVehicleName,
      @NonNull TextView changeBookingPrePickupWarningMessage) {
    // Each assignment stores a reference; no view is copied or changed here.
    this.rootView = rootView;
    this.changeBookingPrePickupBottomButton = changeBookingPrePickupBottomButton;
    this.changeBookingPrePickupCardArrow = changeBookingPrePickupCardArrow;
    this.changeBookingPrePickupCardBrand = changeBookingPrePickupCardBrand;
    this.changeBookingPrePickupDatesTopBar = changeBookingPrePickupDatesTopBar;
    this.changeBookingPrePickupDropoff = changeBookingPrePickupDropoff;
    this.changeBookingPrePickupMileageBar = changeBookingPrePickupMileageBar;
    this.changeBookingPrePickupMileageBottom = changeBookingPrePickupMileageBottom;
    this.changeBookingPrePickupMileageGroup = changeBookingPrePickupMileageGroup;
    this.changeBookingPrePickupMileageValue = changeBookingPrePickupMileageValue;
    this.changeBookingPrePickupPaymentCardButton = changeBookingPrePickupPaymentCardButton;
    this.changeBookingPrePickupPaymentCardGroup = changeBookingPrePickupPaymentCardGroup;
    this.changeBookingPrePickupPaymentCardSeperator = changeBookingPrePickupPaymentCardSeperator;
    this.changeBookingPrePickupPaymentCardSubtitle = changeBookingPrePickupPaymentCardSubtitle;
    this.changeBookingPrePickupPaymentCardTitle = changeBookingPrePickupPaymentCardTitle;
    this.changeBookingPrePickupPaymentTitle = changeBookingPrePickupPaymentTitle;
    this.changeBookingPrePickupPaymentTitleGroup = changeBookingPrePickupPaymentTitleGroup;
    this.changeBookingPrePickupPaymentTopBar = changeBookingPrePickupPaymentTopBar;
    this.changeBookingPrePickupPickupBar = changeBookingPrePickupPickupBar;
    this.changeBookingPrePickupPrimaryButtonLoading = changeBookingPrePickupPrimaryButtonLoading;
    this.changeBookingPrePickupTitle = changeBookingPrePickupTitle;
    this.changeBookingPrePickupTotalCost = changeBookingPrePickupTotalCost;
    this.changeBookingPrePickupVehicleCarImage = changeBookingPrePickupVehicleCarImage;
    this.changeBookingPrePickupVehicleImageHolder = changeBookingPrePickupVehicleImageHolder;
    this.changeBookingPrePickupVehicleName = changeBookingPrePickupVehicleName;
    this.changeBookingPrePickupWarningMessage = changeBookingPrePickupWarningMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received, whether or not inflate attached it to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentChangeBookingPrePickupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root comes back
    // detached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeBookingPrePickupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent still supplies layout params.
    // Attaching is done separately just below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_change_booking_pre_pickup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view rules are the same for both.
    return bind(root);
  }

  /**
   * The twenty-five lookups run in this order, each storing its id first. If the eighth view, the
   * mileage group, is absent, id holds R.id.change_booking_pre_pickup_mileage_group at the break,
   * and the seventeen views after it are never searched.
   */
  @NonNull
  public static FragmentChangeBookingPrePickupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id lives outside the labelled block so that its value from the failing lookup can be read
    // after the break.
    missingId: {
      id = R.id.change_booking_pre_pickup_bottom_button;
      MaterialButton changeBookingPrePickupBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupBottomButton == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_card_arrow;
      ImageView changeBookingPrePickupCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupCardArrow == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_card_brand;
      ImageView changeBookingPrePickupCardBrand = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupCardBrand == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_dates_top_bar;
      // Because the variable is a plain View, any view class with this id satisfies the lookup.
      View changeBookingPrePickupDatesTopBar = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupDatesTopBar == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_dropoff;
      HiyaInfoBar changeBookingPrePickupDropoff = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupDropoff == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_mileage_bar;
      TextView changeBookingPrePickupMileageBar = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupMileageBar == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_mileage_bottom;
      View changeBookingPrePickupMileageBottom = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupMileageBottom == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_mileage_group;
      // The Group type is inferred from the variable; a view of another class with this id throws
      // ClassCastException here, not the missing-view error.
      Group changeBookingPrePickupMileageGroup = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupMileageGroup == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_mileage_value;
      TextView changeBookingPrePickupMileageValue = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupMileageValue == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_payment_card_button;
      View changeBookingPrePickupPaymentCardButton = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupPaymentCardButton == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_payment_card_group;
      Group changeBookingPrePickupPaymentCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupPaymentCardGroup == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_payment_card_seperator;
      View changeBookingPrePickupPaymentCardSeperator = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupPaymentCardSeperator == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_payment_card_subtitle;
      TextView changeBookingPrePickupPaymentCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupPaymentCardSubtitle == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_payment_card_title;
      TextView changeBookingPrePickupPaymentCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupPaymentCardTitle == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_payment_title;
      TextView changeBookingPrePickupPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupPaymentTitle == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_payment_title_group;
      Group changeBookingPrePickupPaymentTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupPaymentTitleGroup == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_payment_top_bar;
      View changeBookingPrePickupPaymentTopBar = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupPaymentTopBar == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_pickup_bar;
      HiyaInfoBar changeBookingPrePickupPickupBar = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupPickupBar == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_primary_button_loading;
      ProgressBar changeBookingPrePickupPrimaryButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupPrimaryButtonLoading == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_title;
      TextView changeBookingPrePickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupTitle == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_total_cost;
      // A HiyaNextBar is required; without it the break reports this id.
      HiyaNextBar changeBookingPrePickupTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupTotalCost == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_vehicle_car_image;
      ImageView changeBookingPrePickupVehicleCarImage = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupVehicleCarImage == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_vehicle_image_holder;
      CardView changeBookingPrePickupVehicleImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupVehicleImageHolder == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_vehicle_name;
      TextView changeBookingPrePickupVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupVehicleName == null) {
        break missingId;
      }

      id = R.id.change_booking_pre_pickup_warning_message;
      TextView changeBookingPrePickupWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingPrePickupWarningMessage == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The argument order must match the
      // constructor exactly, and the ConstraintLayout cast throws ClassCastException if the root
      // is some other view class.
      return new FragmentChangeBookingPrePickupBinding((ConstraintLayout) rootView,
          changeBookingPrePickupBottomButton, changeBookingPrePickupCardArrow,
          changeBookingPrePickupCardBrand, changeBookingPrePickupDatesTopBar,
          changeBookingPrePickupDropoff, changeBookingPrePickupMileageBar,
          changeBookingPrePickupMileageBottom, changeBookingPrePickupMileageGroup,
          changeBookingPrePickupMileageValue, changeBookingPrePickupPaymentCardButton,
          changeBookingPrePickupPaymentCardGroup, changeBookingPrePickupPaymentCardSeperator,
          changeBookingPrePickupPaymentCardSubtitle, changeBookingPrePickupPaymentCardTitle,
          changeBookingPrePickupPaymentTitle, changeBookingPrePickupPaymentTitleGroup,
          changeBookingPrePickupPaymentTopBar, changeBookingPrePickupPickupBar,
          changeBookingPrePickupPrimaryButtonLoading, changeBookingPrePickupTitle,
          changeBookingPrePickupTotalCost, changeBookingPrePickupVehicleCarImage,
          changeBookingPrePickupVehicleImageHolder, changeBookingPrePickupVehicleName,
          changeBookingPrePickupWarningMessage);
    }
    // The message carries the full resource name, for example
    // "uk.co.obrinor:id/change_booking_pre_pickup_total_cost" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the thrown exception carries the name of the first missing id,
    // and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
