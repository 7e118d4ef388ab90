/*
 * Turns an inflated item_vehicle_list_card view tree into an object holding typed references to
 * nineteen named children under a ConstraintLayout root. The inflate overloads create the tree and
 * hand it to bind. bind looks up every child by id in a fixed order and constructs the binding
 * only when all nineteen are found. On the first miss it skips construction and throws a
 * NullPointerException naming that id, so a partly bound card is never returned. Fields are final
 * and set once, so callers read them freely after creation.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.OwnerReviewInclude;

public final class ItemVehicleListCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the ViewBinding contract returns the typed
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout vehicleListCardCarClubLabel;

  @NonNull
  public final ImageView vehicleListCardCarImg;

  @NonNull
  public final TextView vehicleListCardCarModel;

  @NonNull
  public final LinearLayout vehicleListCardElectricLabel;

  @NonNull
  public final LinearLayout vehicleListCardFastResponseLabel;

  @NonNull
  public final LinearLayout vehicleListCardFuelIncludedLabel;

  @NonNull
  public final LinearLayout vehicleListCardInstantBookingLabel;

  /**
   * Flow is a ConstraintLayout helper that lays out the views it references, and it is bound like
   * any other child.
   */
  @NonNull
  public final Flow vehicleListCardLabelFlow;

  @NonNull
  public final ImageView vehicleListCardLocationPin;

  @NonNull
  public final TextView vehicleListCardMilesAwayText;

  /**
   * OwnerReviewInclude is a project View type. findChildViewById only returns View subtypes, so it
   * is found and stored like the platform widgets here.
   */
  @NonNull
  public final OwnerReviewInclude vehicleListCardOwnerReview;

  @NonNull
  public final TextView vehicleListCardPrice;

  @NonNull
  public final ImageView vehicleListCardPriceBackground;

  @NonNull
  public final LinearLayout vehicleListCardQuickstartLabel;

  @NonNull
  public final TextView vehicleListCardTotalText;

  @NonNull
  public final TextView vehicleListCardTransmissionType;

  @NonNull
  public final ImageView vehicleListDot1;

  @NonNull
  public final ImageView vehicleListDot2;

  @NonNull
  public final TextView vehicleListFromText;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned
   * non-null.
   */
  private ItemVehicleListCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout vehicleListCardCarClubLabel, @NonNull ImageView vehicleListCardCarImg,
      @NonNull TextView vehicleListCardCarModel,
      @NonNull LinearLayout vehicleListCardElectricLabel,
      @NonNull LinearLayout vehicleListCardFastResponseLabel,
      @NonNull LinearLayout vehicleListCardFuelIncludedLabel,
      @NonNull LinearLayout vehicleListCardInstantBookingLabel,
      @NonNull Flow vehicleListCardLabelFlow, @NonNull ImageView vehicleListCardLocationPin,
      @NonNull TextView vehicleListCardMilesAwayText,
      @NonNull OwnerReviewInclude vehicleListCardOwnerReview, @NonNull TextView vehicleListCardPrice,
      @NonNull ImageView vehicleListCardPriceBackground,
      @NonNull LinearLayout vehicleListCardQuickstartLabel,
      @NonNull TextView vehicleListCardTotalText, @NonNull TextView vehicleListCardTransmissionType,
      @NonNull ImageView vehicleListDot1, @NonNull ImageView vehicleListDot2,
      @NonNull TextView vehicleListFromText) {
    this.rootView = rootView;
    this.vehicleListCardCarClubLabel = vehicleListCardCarClubLabel;
    this.vehicleListCardCarImg = vehicleListCardCarImg;
    this.vehicleListCardCarModel = vehicleListCardCarModel;
    this.vehicleListCardElectricLabel = vehicleListCardElectricLabel;
    this.vehicleListCardFastResponseLabel = vehicleListCardFastResponseLabel;
    this.vehicleListCardFuelIncludedLabel = vehicleListCardFuelIncludedLabel;
    this.vehicleListCardInstantBookingLabel = vehicleListCardInstantBookingLabel;
    this.vehicleListCardLabelFlow = vehicleListCardLabelFlow;
    this.vehicleListCardLocationPin = vehicleListCardLocationPin;
    this.vehicleListCardMilesAwayText = vehicleListCardMilesAwayText;
    this.vehicleListCardOwnerReview = vehicleListCardOwnerReview;
    this.vehicleListCardPrice = vehicleListCardPrice;
    this.vehicleListCardPriceBackground = vehicleListCardPriceBackground;
    this.vehicleListCardQuickstartLabel = vehicleListCardQuickstartLabel;
    this.vehicleListCardTotalText = vehicleListCardTotalText;
    this.vehicleListCardTransmissionType = vehicleListCardTransmissionType;
    this.vehicleListDot1 = vehicleListDot1;
    this.vehicleListDot2 = vehicleListDot2;
    this.vehicleListFromText = vehicleListFromText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and attaching below requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vehicle_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleListCardBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, which the error path turns into a name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below.
    missingId: {
      id = R.id.vehicle_list_card_car_club_label;
      // findChildViewById returns null when no view under rootView carries the id. Its result is
      // cast to the local's declared type, so a view of the wrong type throws ClassCastException
      // instead of being reported as missing.
      LinearLayout vehicleListCardCarClubLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListCardCarClubLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_list_card_car_img;
      ImageView vehicleListCardCarImg = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListCardCarImg == null) {
        break missingId;
      }

      id = R.id.vehicle_list_card_car_model;
      TextView vehicleListCardCarModel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListCardCarModel == null) {
        break missingId;
      }

      id = R.id.vehicle_list_card_electric_label;
      LinearLayout vehicleListCardElectricLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListCardElectricLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_list_card_fast_response_label;
      LinearLayout vehicleListCardFastResponseLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListCardFastResponseLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_list_card_fuel_included_label;
      LinearLayout vehicleListCardFuelIncludedLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListCardFuelIncludedLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_list_card_instant_booking_label;
      LinearLayout vehicleListCardInstantBookingLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListCardInstantBookingLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_list_card_label_flow;
      // The Flow helper is checked in the same way as the labels it arranges; if it is absent, the
      // whole bind fails.
      Flow vehicleListCardLabelFlow = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListCardLabelFlow == null) {
        break missingId;
      }

      id = R.id.vehicle_list_card_location_pin;
      ImageView vehicleListCardLocationPin = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListCardLocationPin == null) {
        break missingId;
      }

      id = R.id.vehicle_list_card_miles_away_text;
      TextView vehicleListCardMilesAwayText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListCardMilesAwayText == null) {
        break missingId;
      }

      id = R.id.vehicle_list_card_owner_review;
      // A missing include root stops the bind exactly as a missing platform view would.
      OwnerReviewInclude vehicleListCardOwnerReview = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListCardOwnerReview == null) {
        break missingId;
      }

      id = R.id.vehicle_list_card_price;
      TextView vehicleListCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListCardPrice == null) {
        break missingId;
      }

      id = R.id.vehicle_list_card_price_background;
      ImageView vehicleListCardPriceBackground = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListCardPriceBackground == null) {
        break missingId;
      }

      id = R.id.vehicle_list_card_quickstart_label;
      LinearLayout vehicleListCardQuickstartLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListCardQuickstartLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_list_card_total_text;
      TextView vehicleListCardTotalText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListCardTotalText == null) {
        break missingId;
      }

      id = R.id.vehicle_list_card_transmission_type;
      TextView vehicleListCardTransmissionType = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListCardTransmissionType == null) {
        break missingId;
      }

      // The two dots are separate ids and are checked one after the other. If only
      // vehicle_list_dot_2 is absent, the error names that id, not dot 1.
      id = R.id.vehicle_list_dot_1;
      ImageView vehicleListDot1 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListDot1 == null) {
        break missingId;
      }

      id = R.id.vehicle_list_dot_2;
      ImageView vehicleListDot2 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListDot2 == null) {
        break missingId;
      }

      id = R.id.vehicle_list_from_text;
      TextView vehicleListFromText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListFromText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. rootView is cast to ConstraintLayout
      // only here, so a wrong root type is noticed after the children have been found.
      return new ItemVehicleListCardBinding((ConstraintLayout) rootView,
          vehicleListCardCarClubLabel, vehicleListCardCarImg, vehicleListCardCarModel,
          vehicleListCardElectricLabel, vehicleListCardFastResponseLabel,
          vehicleListCardFuelIncludedLabel, vehicleListCardInstantBookingLabel,
          vehicleListCardLabelFlow, vehicleListCardLocationPin, vehicleListCardMilesAwayText,
          vehicleListCardOwnerReview, vehicleListCardPrice, vehicleListCardPriceBackground,
          vehicleListCardQuickstartLabel, vehicleListCardTotalText, vehicleListCardTransmissionType,
          vehicleListDot1, vehicleListDot2, vehicleListFromText);
    }
    // Example: if vehicle_list_card_car_img is absent, the break leaves id holding that value.
    // getResourceName gives its full package:id/name string, and the message ends with it. Views
    // later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
