/*
 * Wraps the fragment_car_instructions_for_pickup layout in an object that holds a typed, non-null
 * reference to each of its fourteen required views, so callers read fields instead of repeating id
 * lookups. Control runs from inflate, which inflates the layout and may attach it to a parent,
 * into bind, which finds every view by id in a fixed order and passes them all to the private
 * constructor. bind either returns a complete binding or throws, naming the first id it could not
 * find, so no instance ever holds a missing view. bind can also be called directly on a root that
 * was inflated elsewhere.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.DropdownBar;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way to get an instance, and every instance has
 * passed all fourteen lookups.
 */
public final class FragmentCarInstructionsForPickupBinding implements ViewBinding {
  /**
   * The same view object bind received, kept under its ConstraintLayout type; getRoot hands it out
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Five fields share the DropdownBar type and six share TextView, so within each of those types
   * the assignments are distinguished only by argument position in the constructor and in bind.
   */
  @NonNull
  public final DropdownBar carInstructionsPickupCarQuirksDropdownBar;

  @NonNull
  public final TextView carInstructionsPickupCarQuirksMessage;

  @NonNull
  public final MaterialButton carInstructionsPickupFinishButton;

  @NonNull
  public final ProgressBar carInstructionsPickupFinishButtonLoading;

  @NonNull
  public final DropdownBar carInstructionsPickupKeyLocationDropdownBar;

  @NonNull
  public final TextView carInstructionsPickupKeyLocationMessage;

  @NonNull
  public final HiyaLoadingBar carInstructionsPickupLoading;

  @NonNull
  public final DropdownBar carInstructionsPickupParkingDropdownBar;

  @NonNull
  public final TextView carInstructionsPickupParkingMessage;

  @NonNull
  public final DropdownBar carInstructionsPickupRefuelDropdownBar;

  @NonNull
  public final TextView carInstructionsPickupRefuelMessage;

  @NonNull
  public final TextView carInstructionsPickupScreenTitle;

  @NonNull
  public final DropdownBar carInstructionsPickupStartStopDropdownBar;

  @NonNull
  public final TextView carInstructionsPickupStartStopMessage;

  /**
   * Arguments are matched by position alone, and several share a type, so swapping two of them
   * still compiles but binds the wrong views. Adding a view therefore means adding its field, its
   * parameter here, its lookup in bind and its argument in the same slot of the new call.
   */
  private FragmentCarInstructionsForPickupBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropdownBar carInstructionsPickupCarQuirksDropdownBar,
      @NonNull TextView carInstructionsPickupCarQuirksMessage,
      @NonNull MaterialButton carInstructionsPickupFinishButton,
      @NonNull ProgressBar carInstructionsPickupFinishButtonLoading,
      @NonNull DropdownBar carInstructionsPickupKeyLocationDropdownBar,
      @NonNull TextView carInstructionsPickupKeyLocationMessage,
      @NonNull HiyaLoadingBar carInstructionsPickupLoading,
      @NonNull DropdownBar carInstructionsPickupParkingDropdownBar,
      @NonNull TextView carInstructionsPickupParkingMessage,
      @NonNull DropdownBar carInstructionsPickupRefuelDropdownBar,
      @NonNull TextView carInstructionsPickupRefuelMessage,
      @NonNull TextView carInstructionsPickupScreenTitle,
      @NonNull DropdownBar carInstructionsPickupStartStopDropdownBar,
      @NonNull TextView carInstructionsPickupStartStopMessage) {
    this.rootView = rootView;
    this.carInstructionsPickupCarQuirksDropdownBar = carInstructionsPickupCarQuirksDropdownBar;
    this.carInstructionsPickupCarQuirksMessage = carInstructionsPickupCarQuirksMessage;
    this.carInstructionsPickupFinishButton = carInstructionsPickupFinishButton;
    this.carInstructionsPickupFinishButtonLoading = carInstructionsPickupFinishButtonLoading;
    this.carInstructionsPickupKeyLocationDropdownBar = carInstructionsPickupKeyLocationDropdownBar;
    this.carInstructionsPickupKeyLocationMessage = carInstructionsPickupKeyLocationMessage;
    this.carInstructionsPickupLoading = carInstructionsPickupLoading;
    this.carInstructionsPickupParkingDropdownBar = carInstructionsPickupParkingDropdownBar;
    this.carInstructionsPickupParkingMessage = carInstructionsPickupParkingMessage;
    this.carInstructionsPickupRefuelDropdownBar = carInstructionsPickupRefuelDropdownBar;
    this.carInstructionsPickupRefuelMessage = carInstructionsPickupRefuelMessage;
    this.carInstructionsPickupScreenTitle = carInstructionsPickupScreenTitle;
    this.carInstructionsPickupStartStopDropdownBar = carInstructionsPickupStartStopDropdownBar;
    this.carInstructionsPickupStartStopMessage = carInstructionsPickupStartStopMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the root is returned detached and gets
   * no layout params from a container.
   */
  @NonNull
  public static FragmentCarInstructionsForPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInstructionsForPickupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container. Attaching is
    // always refused here and done separately below, so the layout is inflated the same way
    // whatever the flag.
    View root = inflater.inflate(R.layout.fragment_car_instructions_for_pickup, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so both inflate overloads share bind's
    // rules for missing views.
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching. Where two views are missing, only the one
   * that comes earlier in this order is reported.
   */
  @NonNull
  public static FragmentCarInstructionsForPickupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the view that was not found.
    missingId: {
      id = R.id.car_instructions_pickup_car_quirks_dropdown_bar;
      // The lookup's return type is inferred from the variable, so a view that has this id but is
      // of another class throws ClassCastException at this assignment instead of being treated as
      // missing.
      DropdownBar carInstructionsPickupCarQuirksDropdownBar = ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsPickupCarQuirksDropdownBar == null) {
        break missingId;
      }

      id = R.id.car_instructions_pickup_car_quirks_message;
      TextView carInstructionsPickupCarQuirksMessage = ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsPickupCarQuirksMessage == null) {
        break missingId;
      }

      id = R.id.car_instructions_pickup_finish_button;
      MaterialButton carInstructionsPickupFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsPickupFinishButton == null) {
        break missingId;
      }

      id = R.id.car_instructions_pickup_finish_button_loading;
      ProgressBar carInstructionsPickupFinishButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsPickupFinishButtonLoading == null) {
        break missingId;
      }

      id = R.id.car_instructions_pickup_key_location_dropdown_bar;
      DropdownBar carInstructionsPickupKeyLocationDropdownBar = ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsPickupKeyLocationDropdownBar == null) {
        break missingId;
      }

      id = R.id.car_instructions_pickup_key_location_message;
      TextView carInstructionsPickupKeyLocationMessage = ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsPickupKeyLocationMessage == null) {
        break missingId;
      }

      id = R.id.car_instructions_pickup_loading;
      HiyaLoadingBar carInstructionsPickupLoading = ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsPickupLoading == null) {
        break missingId;
      }

      id = R.id.car_instructions_pickup_parking_dropdown_bar;
      DropdownBar carInstructionsPickupParkingDropdownBar = ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsPickupParkingDropdownBar == null) {
        break missingId;
      }

      id = R.id.car_instructions_pickup_parking_message;
      TextView carInstructionsPickupParkingMessage = ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsPickupParkingMessage == null) {
        break missingId;
      }

      id = R.id.car_instructions_pickup_refuel_dropdown_bar;
      DropdownBar carInstructionsPickupRefuelDropdownBar = ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsPickupRefuelDropdownBar == null) {
        break missingId;
      }

      id = R.id.car_instructions_pickup_refuel_message;
      TextView carInstructionsPickupRefuelMessage = ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsPickupRefuelMessage == null) {
        break missingId;
      }

      id = R.id.car_instructions_pickup_screen_title;
      TextView carInstructionsPickupScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsPickupScreenTitle == null) {
        break missingId;
      }

      id = R.id.car_instructions_pickup_start_stop_dropdown_bar;
      DropdownBar carInstructionsPickupStartStopDropdownBar = ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsPickupStartStopDropdownBar == null) {
        break missingId;
      }

      id = R.id.car_instructions_pickup_start_stop_message;
      TextView carInstructionsPickupStartStopMessage = ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsPickupStartStopMessage == null) {
        break missingId;
      }

      // This cast is reached only after all fourteen views were found; a root that is not a
      // ConstraintLayout then throws ClassCastException rather than the missing-view error.
      return new FragmentCarInstructionsForPickupBinding((ConstraintLayout) rootView,
          carInstructionsPickupCarQuirksDropdownBar, carInstructionsPickupCarQuirksMessage,
          carInstructionsPickupFinishButton, carInstructionsPickupFinishButtonLoading,
          carInstructionsPickupKeyLocationDropdownBar, carInstructionsPickupKeyLocationMessage,
          carInstructionsPickupLoading, carInstructionsPickupParkingDropdownBar,
          carInstructionsPickupParkingMessage, carInstructionsPickupRefuelDropdownBar,
          carInstructionsPickupRefuelMessage, carInstructionsPickupScreenTitle,
          carInstructionsPickupStartStopDropdownBar, carInstructionsPickupStartStopMessage);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "uk.co.obrinor:id/car_instructions_pickup_loading" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so at least one required view was absent and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
