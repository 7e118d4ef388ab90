/*
 * Binds the car instructions layout to twelve typed views: five DropdownBar and message TextView
 * pairs, a title TextView and a separator View. inflate loads the layout detached, optionally adds
 * it to the parent, and calls bind. bind resolves each view by ID in order and passes them with
 * the ConstraintLayout root to the private constructor. Because the fields are final and set once,
 * the binding stays tied to the view tree it was built from. A failed lookup ends bind with a
 * NullPointerException naming that ID, so no binding with a null field is returned.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.DropdownBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCarInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropdownBar carInstructionsCarQuirksDropdownBar;

  @NonNull
  public final TextView carInstructionsCarQuirksMessage;

  @NonNull
  public final DropdownBar carInstructionsKeyLocationDropdownBar;

  @NonNull
  public final TextView carInstructionsKeyLocationMessage;

  @NonNull
  public final DropdownBar carInstructionsParkingDropdownBar;

  @NonNull
  public final TextView carInstructionsParkingMessage;

  @NonNull
  public final DropdownBar carInstructionsRefuellingDropdownBar;

  @NonNull
  public final TextView carInstructionsRefuellingMessage;

  @NonNull
  public final DropdownBar carInstructionsStartStopDropdownBar;

  @NonNull
  public final TextView carInstructionsStartStopMessage;

  @NonNull
  public final TextView carInstructionsTitle;

  @NonNull
  public final View carInstructionsTitleSeparator;

  /**
   * Parameters come in the same order bind passes them; since several share the type TextView or
   * DropdownBar, swapping two of them would still compile but store the wrong view in a field.
   */
  private FragmentCarInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropdownBar carInstructionsCarQuirksDropdownBar,
      @NonNull TextView carInstructionsCarQuirksMessage,
      @NonNull DropdownBar carInstructionsKeyLocationDropdownBar,
      @NonNull TextView carInstructionsKeyLocationMessage,
      @NonNull DropdownBar carInstructionsParkingDropdownBar,
      @NonNull TextView carInstructionsParkingMessage,
      @NonNull DropdownBar carInstructionsRefuellingDropdownBar,
      @NonNull TextView carInstructionsRefuellingMessage,
      @NonNull DropdownBar carInstructionsStartStopDropdownBar,
      @NonNull TextView carInstructionsStartStopMessage, @NonNull TextView carInstructionsTitle,
      @NonNull View carInstructionsTitleSeparator) {
    this.rootView = rootView;
    this.carInstructionsCarQuirksDropdownBar = carInstructionsCarQuirksDropdownBar;
    this.carInstructionsCarQuirksMessage = carInstructionsCarQuirksMessage;
    this.carInstructionsKeyLocationDropdownBar = carInstructionsKeyLocationDropdownBar;
    this.carInstructionsKeyLocationMessage = carInstructionsKeyLocationMessage;
    this.carInstructionsParkingDropdownBar = carInstructionsParkingDropdownBar;
    this.carInstructionsParkingMessage = carInstructionsParkingMessage;
    this.carInstructionsRefuellingDropdownBar = carInstructionsRefuellingDropdownBar;
    this.carInstructionsRefuellingMessage = carInstructionsRefuellingMessage;
    this.carInstructionsStartStopDropdownBar = carInstructionsStartStopDropdownBar;
    this.carInstructionsStartStopMessage = carInstructionsStartStopMessage;
    this.carInstructionsTitle = carInstructionsTitle;
    this.carInstructionsTitleSeparator = carInstructionsTitleSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; the parent, when present,
    // lets the inflater build matching layout params.
    View root = inflater.inflate(uk.co.obrinor.R.layout.fragment_car_instructions, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarInstructionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.car_instructions_car_quirks_dropdown_bar;
      // The view under this ID must be a DropdownBar or a subclass, or the cast throws
      // ClassCastException instead of reaching the missing-view error.
      DropdownBar carInstructionsCarQuirksDropdownBar = (DropdownBar) ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsCarQuirksDropdownBar == null) {
        break missingId;
      }

      id = R.id.car_instructions_car_quirks_message;
      // Lookups alternate bar then message for each pair, so a failure names the first absent ID
      // in that order; for example, if only the parking message is absent, the key location pair
      // is found and the parking bar is found first.
      TextView carInstructionsCarQuirksMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsCarQuirksMessage == null) {
        break missingId;
      }

      id = R.id.car_instructions_key_location_dropdown_bar;
      DropdownBar carInstructionsKeyLocationDropdownBar = (DropdownBar) ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsKeyLocationDropdownBar == null) {
        break missingId;
      }

      id = R.id.car_instructions_key_location_message;
      TextView carInstructionsKeyLocationMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsKeyLocationMessage == null) {
        break missingId;
      }

      id = R.id.car_instructions_parking_dropdown_bar;
      DropdownBar carInstructionsParkingDropdownBar = (DropdownBar) ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsParkingDropdownBar == null) {
        break missingId;
      }

      id = R.id.car_instructions_parking_message;
      TextView carInstructionsParkingMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsParkingMessage == null) {
        break missingId;
      }

      id = R.id.car_instructions_refuelling_dropdown_bar;
      DropdownBar carInstructionsRefuellingDropdownBar = (DropdownBar) ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsRefuellingDropdownBar == null) {
        break missingId;
      }

      id = R.id.car_instructions_refuelling_message;
      TextView carInstructionsRefuellingMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsRefuellingMessage == null) {
        break missingId;
      }

      id = R.id.car_instructions_start_stop_dropdown_bar;
      DropdownBar carInstructionsStartStopDropdownBar = (DropdownBar) ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsStartStopDropdownBar == null) {
        break missingId;
      }

      id = R.id.car_instructions_start_stop_message;
      TextView carInstructionsStartStopMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsStartStopMessage == null) {
        break missingId;
      }

      id = R.id.car_instructions_title;
      TextView carInstructionsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.car_instructions_title_separator;
      // The separator is stored as a plain View, so this lookup needs no cast and accepts any view
      // class.
      View carInstructionsTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (carInstructionsTitleSeparator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and the argument order must track the constructor's,
      // since same-typed views would otherwise land in each other's fields.
      return new FragmentCarInstructionsBinding((ConstraintLayout) rootView,
          carInstructionsCarQuirksDropdownBar, carInstructionsCarQuirksMessage,
          carInstructionsKeyLocationDropdownBar, carInstructionsKeyLocationMessage,
          carInstructionsParkingDropdownBar, carInstructionsParkingMessage,
          carInstructionsRefuellingDropdownBar, carInstructionsRefuellingMessage,
          carInstructionsStartStopDropdownBar, carInstructionsStartStopMessage, carInstructionsTitle,
          carInstructionsTitleSeparator);
    }
    // id holds the last ID tried, which is the missing one. getResourceName turns it into a
    // readable name such as uk.co.obrinor:id/car_instructions_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
