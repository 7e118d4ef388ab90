/*
 * Turns an inflated item_vehicle_search_map_card tree, rooted at a CardView, into an object
 * holding typed references to eleven named children. Both inflate overloads hand the new tree to
 * bind. bind resolves each id in order and stops at the first one that is absent, throwing with
 * that resource name. Construction happens only after every lookup succeeds, so every public field
 * of a returned binding is set.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import uk.co.obrinor.R;

public final class ItemVehicleSearchMapCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView vehicleSearchMapCardCarImage;

  /**
   * A second CardView nested under the root CardView; it is found by id and is never the root
   * itself.
   */
  @NonNull
  public final CardView vehicleSearchMapCardCarImageHolder;

  /**
   * A ConstraintLayout Group is a helper view that applies visibility to the views it references.
   * It is bound so callers can toggle them together.
   */
  @NonNull
  public final Group vehicleSearchMapCardDetailsGroup;

  @NonNull
  public final ImageView vehicleSearchMapCardDot1;

  @NonNull
  public final TextView vehicleSearchMapCardInfoLabel01;

  @NonNull
  public final ImageView vehicleSearchMapCardLocationPin;

  @NonNull
  public final TextView vehicleSearchMapCardMilesAwayText;

  @NonNull
  public final TextView vehicleSearchMapCardName;

  /**
   * ScaleRatingBar is a third-party rating view. It needs no special handling and is looked up
   * like the platform widgets.
   */
  @NonNull
  public final ScaleRatingBar vehicleSearchMapCardRatingBar;

  @NonNull
  public final TextView vehicleSearchMapCardTransmissionTypeText;

  @NonNull
  public final TextView vehicleSearchMapMultipleVehicleCardName;

  private ItemVehicleSearchMapCardBinding(@NonNull CardView rootView,
      @NonNull ImageView vehicleSearchMapCardCarImage,
      @NonNull CardView vehicleSearchMapCardCarImageHolder,
      @NonNull Group vehicleSearchMapCardDetailsGroup, @NonNull ImageView vehicleSearchMapCardDot1,
      @NonNull TextView vehicleSearchMapCardInfoLabel01,
      @NonNull ImageView vehicleSearchMapCardLocationPin,
      @NonNull TextView vehicleSearchMapCardMilesAwayText, @NonNull TextView vehicleSearchMapCardName,
      @NonNull ScaleRatingBar vehicleSearchMapCardRatingBar,
      @NonNull TextView vehicleSearchMapCardTransmissionTypeText,
      @NonNull TextView vehicleSearchMapMultipleVehicleCardName) {
    this.rootView = rootView;
    this.vehicleSearchMapCardCarImage = vehicleSearchMapCardCarImage;
    this.vehicleSearchMapCardCarImageHolder = vehicleSearchMapCardCarImageHolder;
    this.vehicleSearchMapCardDetailsGroup = vehicleSearchMapCardDetailsGroup;
    this.vehicleSearchMapCardDot1 = vehicleSearchMapCardDot1;
    this.vehicleSearchMapCardInfoLabel01 = vehicleSearchMapCardInfoLabel01;
    this.vehicleSearchMapCardLocationPin = vehicleSearchMapCardLocationPin;
    this.vehicleSearchMapCardMilesAwayText = vehicleSearchMapCardMilesAwayText;
    this.vehicleSearchMapCardName = vehicleSearchMapCardName;
    this.vehicleSearchMapCardRatingBar = vehicleSearchMapCardRatingBar;
    this.vehicleSearchMapCardTransmissionTypeText = vehicleSearchMapCardTransmissionTypeText;
    this.vehicleSearchMapMultipleVehicleCardName = vehicleSearchMapMultipleVehicleCardName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleSearchMapCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleSearchMapCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the new root. When attachToParent is true, the manual
    // addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_vehicle_search_map_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleSearchMapCardBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so the id of the failed lookup survives the break for the
    // error message.
    int id;
    // Any null lookup breaks out here, so the constructor call is reached only when all eleven
    // views exist.
    missingId: {
      id = R.id.vehicle_search_map_card_car_image;
      // A null result means no view under rootView has this id. A view with the id but a different
      // class throws ClassCastException on assignment instead.
      ImageView vehicleSearchMapCardCarImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchMapCardCarImage == null) {
        break missingId;
      }

      id = R.id.vehicle_search_map_card_car_image_holder;
      CardView vehicleSearchMapCardCarImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchMapCardCarImageHolder == null) {
        break missingId;
      }

      id = R.id.vehicle_search_map_card_details_group;
      // Group is a helper view, so a layout that drops it makes bind throw even if the views it
      // groups are all present.
      Group vehicleSearchMapCardDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchMapCardDetailsGroup == null) {
        break missingId;
      }

      id = R.id.vehicle_search_map_card_dot_1;
      ImageView vehicleSearchMapCardDot1 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchMapCardDot1 == null) {
        break missingId;
      }

      id = R.id.vehicle_search_map_card_info_label_01;
      TextView vehicleSearchMapCardInfoLabel01 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchMapCardInfoLabel01 == null) {
        break missingId;
      }

      id = R.id.vehicle_search_map_card_location_pin;
      ImageView vehicleSearchMapCardLocationPin = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchMapCardLocationPin == null) {
        break missingId;
      }

      id = R.id.vehicle_search_map_card_miles_away_text;
      TextView vehicleSearchMapCardMilesAwayText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchMapCardMilesAwayText == null) {
        break missingId;
      }

      id = R.id.vehicle_search_map_card_name;
      TextView vehicleSearchMapCardName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchMapCardName == null) {
        break missingId;
      }

      id = R.id.vehicle_search_map_card_rating_bar;
      ScaleRatingBar vehicleSearchMapCardRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchMapCardRatingBar == null) {
        break missingId;
      }

      id = R.id.vehicle_search_map_card_transmission_type_text;
      TextView vehicleSearchMapCardTransmissionTypeText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchMapCardTransmissionTypeText == null) {
        break missingId;
      }

      id = R.id.vehicle_search_map_multiple_vehicle_card_name;
      // Last in the check order: if this and an earlier view were both missing, only the earlier
      // one would be named.
      TextView vehicleSearchMapMultipleVehicleCardName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchMapMultipleVehicleCardName == null) {
        break missingId;
      }

      // The root is cast to CardView only after the children are found, so a layout with another
      // root type throws ClassCastException here.
      return new ItemVehicleSearchMapCardBinding((CardView) rootView, vehicleSearchMapCardCarImage,
          vehicleSearchMapCardCarImageHolder, vehicleSearchMapCardDetailsGroup,
          vehicleSearchMapCardDot1, vehicleSearchMapCardInfoLabel01, vehicleSearchMapCardLocationPin,
          vehicleSearchMapCardMilesAwayText, vehicleSearchMapCardName, vehicleSearchMapCardRatingBar,
          vehicleSearchMapCardTransmissionTypeText, vehicleSearchMapMultipleVehicleCardName);
    }
    // Example: if vehicle_search_map_card_rating_bar is missing, the eight views checked before it
    // are found. id then holds the rating bar's id, and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
