/*
 * Wraps the views of the fragment_owner_vehicle_instructions layout in one object whose public
 * fields point straight at them, so callers can skip repeated id lookups. The inflate overloads
 * turn the layout into a view tree and hand its root to bind. bind looks up every required child
 * by id, casts each one to its declared type and passes them all to the private constructor. If
 * any id is absent, bind fails with the resource name of the first missing id rather than
 * returning an object that is only partly filled.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so every field below has been found and type-checked before the
 * object exists; the class holds nothing besides these final view references.
 */
public final class FragmentOwnerVehicleInstructionsBinding implements ViewBinding {
  /**
   * The view that was handed to bind, kept private and exposed through getRoot as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a child found under the root by its own R.id; none can be null, because
   * bind throws before it calls the constructor if any lookup returns nothing.
   */
  @NonNull
  public final MaterialButton ownerVehicleInstructionsSaveButton;

  @NonNull
  public final ProgressBar ownerVehicleInstructionsSaveButtonLoading;

  @NonNull
  public final TextView ownerVehicleKeyInstructionsCharacterCount;

  @NonNull
  public final TextInputEditText ownerVehicleKeyInstructionsTextInput;

  @NonNull
  public final TextInputEditText ownerVehicleParkingInstructionTextInput;

  @NonNull
  public final TextView ownerVehicleParkingInstructionsCharacterCount;

  @NonNull
  public final TextView ownerVehicleQuirksCharacterCount;

  @NonNull
  public final TextInputEditText ownerVehicleQuirksTextInput;

  @NonNull
  public final TextView ownerVehicleRefuelingInstructionCharacterCount;

  @NonNull
  public final TextInputEditText ownerVehicleRefuelingInstructionTextInput;

  @NonNull
  public final TextView ownerVehicleRefuelingInstructionTitle;

  @NonNull
  public final TextView ownerVehicleStartInstructionsCharacterCount;

  @NonNull
  public final TextInputEditText ownerVehicleStartInstructionsTextInput;

  /**
   * Although this is a ConstraintLayout like the root, it is a separate child found by its own id
   * and is not the root view.
   */
  @NonNull
  public final ConstraintLayout vehicleInstructionsSaveButtonContainer;

  @NonNull
  public final ScrollView vehicleInstructionsScrollview;

  @NonNull
  public final TextInputLayout vehicleKeysInstructionsTil;

  @NonNull
  public final TextView vehicleKeysInstructionsTitle;

  @NonNull
  public final TextInputLayout vehicleParkingInstructionsTil;

  @NonNull
  public final TextView vehicleParkingInstructionsTitle;

  @NonNull
  public final TextInputLayout vehicleQuirksTil;

  @NonNull
  public final TextView vehicleQuirksTitle;

  @NonNull
  public final TextInputLayout vehicleRefuelingInstructionTil;

  @NonNull
  public final TextInputLayout vehicleStartInstructionsTil;

  @NonNull
  public final TextView vehicleStartInstructionsTitle;

  /**
   * Private, so bind is the only way to build an instance; it just stores the references and does
   * no lookup or checking of its own.
   */
  private FragmentOwnerVehicleInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ownerVehicleInstructionsSaveButton,
      @NonNull ProgressBar ownerVehicleInstructionsSaveButtonLoading,
      @NonNull TextView ownerVehicleKeyInstructionsCharacterCount,
      @NonNull TextInputEditText ownerVehicleKeyInstructionsTextInput,
      @NonNull TextInputEditText ownerVehicleParkingInstructionTextInput,
      @NonNull TextView ownerVehicleParkingInstructionsCharacterCount,
      @NonNull TextView ownerVehicleQuirksCharacterCount,
      @NonNull TextInputEditText ownerVehicleQuirksTextInput,
      @NonNull TextView ownerVehicleRefuelingInstructionCharacterCount,
      @NonNull TextInputEditText ownerVehicleRefuelingInstructionTextInput,
      @NonNull TextView ownerVehicleRefuelingInstructionTitle,
      @NonNull TextView ownerVehicleStartInstructionsCharacterCount,
      @NonNull TextInputEditText ownerVehicleStartInstructionsTextInput,
      @NonNull ConstraintLayout vehicleInstructionsSaveButtonContainer,
      @NonNull ScrollView vehicleInstructionsScrollview,
      @NonNull TextInputLayout vehicleKeysInstructionsTil,
      @NonNull TextView vehicleKeysInstructionsTitle,
      @NonNull TextInputLayout vehicleParkingInstructionsTil,
      @NonNull TextView vehicleParkingInstructionsTitle,
      @NonNull TextInputLayout vehicleQuirksTil, @NonNull TextView vehicleQuirksTitle,
      @NonNull TextInputLayout vehicleRefuelingInstructionTil,
      @NonNull TextInputLayout vehicleStartInstructionsTil,
      @NonNull TextView vehicleStartInstructionsTitle) {
    this.rootView = rootView;
    this.ownerVehicleInstructionsSaveButton = ownerVehicleInstructionsSaveButton;
    this.ownerVehicleInstructionsSaveButtonLoading = ownerVehicleInstructionsSaveButtonLoading;
    this.ownerVehicleKeyInstructionsCharacterCount = ownerVehicleKeyInstructionsCharacterCount;
    this.ownerVehicleKeyInstructionsTextInput = ownerVehicleKeyInstructionsTextInput;
    this.ownerVehicleParkingInstructionTextInput = ownerVehicleParkingInstructionTextInput;
    this.ownerVehicleParkingInstructionsCharacterCount = ownerVehicleParkingInstructionsCharacterCount;
    this.ownerVehicleQuirksCharacterCount = ownerVehicleQuirksCharacterCount;
    this.ownerVehicleQuirksTextInput = ownerVehicleQuirksTextInput;
    this.ownerVehicleRefuelingInstructionCharacterCount = ownerVehicleRefuelingInstructionCharacterCount;
    this.ownerVehicleRefuelingInstructionTextInput = ownerVehicleRefuelingInstructionTextInput;
    this.ownerVehicleRefuelingInstructionTitle = ownerVehicleRefuelingInstructionTitle;
    this.ownerVehicleStartInstructionsCharacterCount = ownerVehicleStartInstructionsCharacterCount;
    this.ownerVehicleStartInstructionsTextInput = ownerVehicleStartInstructionsTextInput;
    this.vehicleInstructionsSaveButtonContainer = vehicleInstructionsSaveButtonContainer;
    this.vehicleInstructionsScrollview = vehicleInstructionsScrollview;
    this.vehicleKeysInstructionsTil = vehicleKeysInstructionsTil;
    this.vehicleKeysInstructionsTitle = vehicleKeysInstructionsTitle;
    this.vehicleParkingInstructionsTil = vehicleParkingInstructionsTil;
    this.vehicleParkingInstructionsTitle = vehicleParkingInstructionsTitle;
    this.vehicleQuirksTil = vehicleQuirksTil;
    this.vehicleQuirksTitle = vehicleQuirksTitle;
    this.vehicleRefuelingInstructionTil = vehicleRefuelingInstructionTil;
    this.vehicleStartInstructionsTil = vehicleStartInstructionsTil;
    this.vehicleStartInstructionsTitle = vehicleStartInstructionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object that was passed to bind, which cast it to ConstraintLayout before
    // construction.
    return rootView;
  }

  @NonNull
  public static FragmentOwnerVehicleInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build LayoutParams, so the
    // layout_ attributes on the layout's root element are not applied to it.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent: passing null with true fails at parent.addView with a
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentOwnerVehicleInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create LayoutParams suited to the parent without
    // attaching the view, so attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_owner_vehicle_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails the same way as a
    // direct call to bind.
    return bind(root);
  }

  /**
   * Runs the 24 lookups in a fixed order; a view that exists but has a different class fails its
   * cast with ClassCastException, which is not the missing-view error thrown at the end.
   */
  @NonNull
  public static FragmentOwnerVehicleInstructionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block has two exits: the return at its end on success, or a break on the first
    // null lookup, which skips to the code after the block while id still holds the id that
    // failed.
    missingId: {
      id = R.id.owner_vehicle_instructions_save_button;
      // findChildViewById returns null when the id is not found under rootView, and that null is
      // the only condition the checks below test.
      MaterialButton ownerVehicleInstructionsSaveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (ownerVehicleInstructionsSaveButton == null) {
        // Lookups stop at the first missing view, so if several ids are absent only the earliest
        // one in this order is reported.
        break missingId;
      }

      id = R.id.owner_vehicle_instructions_save_button_loading;
      ProgressBar ownerVehicleInstructionsSaveButtonLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (ownerVehicleInstructionsSaveButtonLoading == null) {
        break missingId;
      }

      id = R.id.owner_vehicle_key_instructions_character_count;
      TextView ownerVehicleKeyInstructionsCharacterCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ownerVehicleKeyInstructionsCharacterCount == null) {
        break missingId;
      }

      id = R.id.owner_vehicle_key_instructions_text_input;
      TextInputEditText ownerVehicleKeyInstructionsTextInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (ownerVehicleKeyInstructionsTextInput == null) {
        break missingId;
      }

      id = R.id.owner_vehicle_parking_instruction_text_input;
      TextInputEditText ownerVehicleParkingInstructionTextInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (ownerVehicleParkingInstructionTextInput == null) {
        break missingId;
      }

      id = R.id.owner_vehicle_parking_instructions_character_count;
      TextView ownerVehicleParkingInstructionsCharacterCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ownerVehicleParkingInstructionsCharacterCount == null) {
        break missingId;
      }

      id = R.id.owner_vehicle_quirks_character_count;
      TextView ownerVehicleQuirksCharacterCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ownerVehicleQuirksCharacterCount == null) {
        break missingId;
      }

      id = R.id.owner_vehicle_quirks_text_input;
      TextInputEditText ownerVehicleQuirksTextInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (ownerVehicleQuirksTextInput == null) {
        break missingId;
      }

      id = R.id.owner_vehicle_refueling_instruction_character_count;
      TextView ownerVehicleRefuelingInstructionCharacterCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ownerVehicleRefuelingInstructionCharacterCount == null) {
        break missingId;
      }

      id = R.id.owner_vehicle_refueling_instruction_text_input;
      TextInputEditText ownerVehicleRefuelingInstructionTextInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (ownerVehicleRefuelingInstructionTextInput == null) {
        break missingId;
      }

      id = R.id.owner_vehicle_refueling_instruction_title;
      TextView ownerVehicleRefuelingInstructionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ownerVehicleRefuelingInstructionTitle == null) {
        break missingId;
      }

      id = R.id.owner_vehicle_start_instructions_character_count;
      TextView ownerVehicleStartInstructionsCharacterCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ownerVehicleStartInstructionsCharacterCount == null) {
        break missingId;
      }

      id = R.id.owner_vehicle_start_instructions_text_input;
      TextInputEditText ownerVehicleStartInstructionsTextInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (ownerVehicleStartInstructionsTextInput == null) {
        break missingId;
      }

      id = R.id.vehicle_instructions_save_button_container;
      ConstraintLayout vehicleInstructionsSaveButtonContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicleInstructionsSaveButtonContainer == null) {
        break missingId;
      }

      id = R.id.vehicle_instructions_scrollview;
      ScrollView vehicleInstructionsScrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleInstructionsScrollview == null) {
        break missingId;
      }

      id = R.id.vehicle_keys_instructions_til;
      TextInputLayout vehicleKeysInstructionsTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicleKeysInstructionsTil == null) {
        break missingId;
      }

      id = R.id.vehicle_keys_instructions_title;
      TextView vehicleKeysInstructionsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleKeysInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_parking_instructions_til;
      TextInputLayout vehicleParkingInstructionsTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicleParkingInstructionsTil == null) {
        break missingId;
      }

      id = R.id.vehicle_parking_instructions_title;
      TextView vehicleParkingInstructionsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleParkingInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_quirks_til;
      TextInputLayout vehicleQuirksTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicleQuirksTil == null) {
        break missingId;
      }

      id = R.id.vehicle_quirks_title;
      TextView vehicleQuirksTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleQuirksTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_refueling_instruction_til;
      TextInputLayout vehicleRefuelingInstructionTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicleRefuelingInstructionTil == null) {
        break missingId;
      }

      id = R.id.vehicle_start_instructions_til;
      TextInputLayout vehicleStartInstructionsTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicleStartInstructionsTil == null) {
        break missingId;
      }

      id = R.id.vehicle_start_instructions_title;
      TextView vehicleStartInstructionsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleStartInstructionsTitle == null) {
        break missingId;
      }

      // rootView is cast only at this point, so a root that is not a ConstraintLayout fails here
      // with ClassCastException, but only after all 24 children were found.
      return new FragmentOwnerVehicleInstructionsBinding((ConstraintLayout) rootView,
          ownerVehicleInstructionsSaveButton, ownerVehicleInstructionsSaveButtonLoading,
          ownerVehicleKeyInstructionsCharacterCount, ownerVehicleKeyInstructionsTextInput,
          ownerVehicleParkingInstructionTextInput, ownerVehicleParkingInstructionsCharacterCount,
          ownerVehicleQuirksCharacterCount, ownerVehicleQuirksTextInput,
          ownerVehicleRefuelingInstructionCharacterCount, ownerVehicleRefuelingInstructionTextInput,
          ownerVehicleRefuelingInstructionTitle, ownerVehicleStartInstructionsCharacterCount,
          ownerVehicleStartInstructionsTextInput, vehicleInstructionsSaveButtonContainer,
          vehicleInstructionsScrollview, vehicleKeysInstructionsTil, vehicleKeysInstructionsTitle,
          vehicleParkingInstructionsTil, vehicleParkingInstructionsTitle, vehicleQuirksTil,
          vehicleQuirksTitle, vehicleRefuelingInstructionTil, vehicleStartInstructionsTil,
          vehicleStartInstructionsTitle);
    }
    // If every lookup up to vehicle_quirks_title succeeds and that one returns null, id still
    // holds R.id.vehicle_quirks_title, and getResourceName turns it into a
    // "package:id/vehicle_quirks_title" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting a missing view as NullPointerException keeps the failure in bind, before any field
    // could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
