/*
 * Finds the views of one inflated card layout by id and keeps them in final fields beside its root
 * ConstraintLayout. Both inflate overloads inflate the layout and pass the tree to bind. bind
 * checks 11 child ids in a fixed order and calls the private constructor only when all of them are
 * found. The first absent id stops the search and produces a NullPointerException naming it, so a
 * built instance never holds a null view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

public final class ItemOwnersCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ownersVehicleCarArrow;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View ownersVehicleCarBottomLine;

  @NonNull
  public final TextView ownersVehicleCarName;

  @NonNull
  public final TextView ownersVehicleCarNumberPlate;

  @NonNull
  public final LinearLayout ownersVehicleCarOnboardingPercentage;

  /**
   * Also a plain View, as is the incomplete segment below, so no class check applies to either
   * beyond View.
   */
  @NonNull
  public final View ownersVehicleCarOnboardingPercentageComplete;

  @NonNull
  public final View ownersVehicleCarOnboardingPercentageIncomplete;

  @NonNull
  public final ImageView ownersVehicleCarPublishedIcon;

  @NonNull
  public final TextView ownersVehicleCarStatus;

  @NonNull
  public final CardView ownersVehicleCardCarImageCardview;

  @NonNull
  public final ImageView ownersVehicleCardCarImageHolder;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private ItemOwnersCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ownersVehicleCarArrow, @NonNull View ownersVehicleCarBottomLine,
      @NonNull TextView ownersVehicleCarName, @NonNull TextView ownersVehicleCarNumberPlate,
      @NonNull LinearLayout ownersVehicleCarOnboardingPercentage,
      @NonNull View ownersVehicleCarOnboardingPercentageComplete,
      @NonNull View ownersVehicleCarOnboardingPercentageIncomplete,
      @NonNull ImageView ownersVehicleCarPublishedIcon, @NonNull TextView ownersVehicleCarStatus,
      @NonNull CardView ownersVehicleCardCarImageCardview,
      @NonNull ImageView ownersVehicleCardCarImageHolder) {
    this.rootView = rootView;
    this.ownersVehicleCarArrow = ownersVehicleCarArrow;
    this.ownersVehicleCarBottomLine = ownersVehicleCarBottomLine;
    this.ownersVehicleCarName = ownersVehicleCarName;
    this.ownersVehicleCarNumberPlate = ownersVehicleCarNumberPlate;
    this.ownersVehicleCarOnboardingPercentage = ownersVehicleCarOnboardingPercentage;
    this.ownersVehicleCarOnboardingPercentageComplete = ownersVehicleCarOnboardingPercentageComplete;
    this.ownersVehicleCarOnboardingPercentageIncomplete = ownersVehicleCarOnboardingPercentageIncomplete;
    this.ownersVehicleCarPublishedIcon = ownersVehicleCarPublishedIcon;
    this.ownersVehicleCarStatus = ownersVehicleCarStatus;
    this.ownersVehicleCardCarImageCardview = ownersVehicleCardCarImageCardview;
    this.ownersVehicleCardCarImageHolder = ownersVehicleCardCarImageHolder;
  }

  /**
   * Returns the same root object on each call; all 11 bound views were found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes are not turned into LayoutParams; the
   * three-argument form with the target container keeps them.
   */
  @NonNull
  public static ItemOwnersCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the inflater returns the layout root, then adds that root to
   * parent only when asked; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemOwnersCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_owners_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to its local's declared type, so a wrong widget class with a
   * matching id throws ClassCastException instead of reaching the missing-id path. The root is
   * cast to ConstraintLayout only once all 11 lookups succeed.
   */
  @NonNull
  public static ItemOwnersCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order. For example, if the arrow and the status text are both absent,
      // id stays at owners_vehicle_car_arrow and the status is never searched.
      id = R.id.owners_vehicle_car_arrow;
      ImageView ownersVehicleCarArrow = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleCarArrow == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_car_bottom_line;
      View ownersVehicleCarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleCarBottomLine == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_car_name;
      TextView ownersVehicleCarName = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleCarName == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_car_number_plate;
      TextView ownersVehicleCarNumberPlate = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleCarNumberPlate == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_car_onboarding_percentage;
      LinearLayout ownersVehicleCarOnboardingPercentage = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleCarOnboardingPercentage == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_car_onboarding_percentage_complete;
      View ownersVehicleCarOnboardingPercentageComplete = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleCarOnboardingPercentageComplete == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_car_onboarding_percentage_incomplete;
      View ownersVehicleCarOnboardingPercentageIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleCarOnboardingPercentageIncomplete == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_car_published_icon;
      ImageView ownersVehicleCarPublishedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleCarPublishedIcon == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_car_status;
      TextView ownersVehicleCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleCarStatus == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_card_car_image_cardview;
      CardView ownersVehicleCardCarImageCardview = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleCardCarImageCardview == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_card_car_image_holder;
      ImageView ownersVehicleCardCarImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleCardCarImageHolder == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; several share a type, so a
      // swap would still compile but bind the wrong views.
      return new ItemOwnersCarBinding((ConstraintLayout) rootView, ownersVehicleCarArrow,
          ownersVehicleCarBottomLine, ownersVehicleCarName, ownersVehicleCarNumberPlate,
          ownersVehicleCarOnboardingPercentage, ownersVehicleCarOnboardingPercentageComplete,
          ownersVehicleCarOnboardingPercentageIncomplete, ownersVehicleCarPublishedIcon,
          ownersVehicleCarStatus, ownersVehicleCardCarImageCardview,
          ownersVehicleCardCarImageHolder);
    }
    // The message uses the full resource name, e.g. "uk.co.obrinor:id/owners_vehicle_car_status",
    // so a missing view can be traced to its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a full binding or throws from here; it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
