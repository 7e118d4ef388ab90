/*
 * Finds the views of one inflated layout by id and keeps them in final fields beside the layout's
 * root ConstraintLayout, so callers reach them without repeated lookups. Both inflate overloads
 * build the view tree and hand it to bind, and bind is the only path to the private constructor.
 * bind checks 25 child ids in a fixed order. On the first id it cannot find, it throws a
 * NullPointerException naming that id instead of returning. A built instance therefore never holds
 * a null view, and its references stay fixed for the life of the object.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;

/**
 * Holds view references only: it adds no listeners and keeps no other state, so any text or counts
 * shown live in the views themselves.
 */
public final class FragmentVehicleDescriptionBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; bind casts the view it is given to
   * this type when it builds the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vehicleDescriptionMaxPriceTitle;

  @NonNull
  public final ScrollView vehicleDescriptionScrollview;

  /**
   * The summary, keys, parking, quirks, refueling and start groups each bind a TextInputLayout
   * (the Til field), a TextInputEditText and a character-count TextView; all of them except
   * summary also bind a title TextView.
   */
  @NonNull
  public final TextView vehicleDescriptionSummaryCharacterCount;

  @NonNull
  public final TextInputEditText vehicleDescriptionSummaryTextInput;

  @NonNull
  public final TextInputLayout vehicleDescriptionSummaryTil;

  @NonNull
  public final TextView vehicleKeysDescriptionCharacterCount;

  @NonNull
  public final TextInputEditText vehicleKeysDescriptionTextInput;

  @NonNull
  public final TextInputLayout vehicleKeysDescriptionTil;

  @NonNull
  public final TextView vehicleKeysDescriptionTitle;

  @NonNull
  public final TextView vehicleParkingDescriptionCharacterCount;

  @NonNull
  public final TextInputEditText vehicleParkingDescriptionTextInput;

  @NonNull
  public final TextInputLayout vehicleParkingDescriptionTil;

  @NonNull
  public final TextView vehicleParkingDescriptionTitle;

  @NonNull
  public final TextView vehicleQuirksDescriptionCharacterCount;

  @NonNull
  public final TextInputEditText vehicleQuirksDescriptionTextInput;

  @NonNull
  public final TextInputLayout vehicleQuirksDescriptionTil;

  @NonNull
  public final TextView vehicleQuirksDescriptionTitle;

  @NonNull
  public final TextView vehicleRefuelingDescriptionCharacterCount;

  @NonNull
  public final TextInputEditText vehicleRefuelingDescriptionTextInput;

  @NonNull
  public final TextInputLayout vehicleRefuelingDescriptionTil;

  @NonNull
  public final TextView vehicleRefuelingDescriptionTitle;

  @NonNull
  public final TextView vehicleStartDescriptionCharacterCount;

  @NonNull
  public final TextInputEditText vehicleStartDescriptionTextInput;

  @NonNull
  public final TextInputLayout vehicleStartDescriptionTil;

  @NonNull
  public final TextView vehicleStartDescriptionTitle;

  /**
   * Private so that instances come only from bind, which passes each view after checking it is
   * non-null; the constructor only stores the arguments and does no lookup or validation of its
   * own.
   */
  private FragmentVehicleDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vehicleDescriptionMaxPriceTitle,
      @NonNull ScrollView vehicleDescriptionScrollview,
      @NonNull TextView vehicleDescriptionSummaryCharacterCount,
      @NonNull TextInputEditText vehicleDescriptionSummaryTextInput,
      @NonNull TextInputLayout vehicleDescriptionSummaryTil,
      @NonNull TextView vehicleKeysDescriptionCharacterCount,
      @NonNull TextInputEditText vehicleKeysDescriptionTextInput,
      @NonNull TextInputLayout vehicleKeysDescriptionTil,
      @NonNull TextView vehicleKeysDescriptionTitle,
      @NonNull TextView vehicleParkingDescriptionCharacterCount,
      @NonNull TextInputEditText vehicleParkingDescriptionTextInput,
      @NonNull TextInputLayout vehicleParkingDescriptionTil,
      @NonNull TextView vehicleParkingDescriptionTitle,
      @NonNull TextView vehicleQuirksDescriptionCharacterCount,
      @NonNull TextInputEditText vehicleQuirksDescriptionTextInput,
      @NonNull TextInputLayout vehicleQuirksDescriptionTil,
      @NonNull TextView vehicleQuirksDescriptionTitle,
      @NonNull TextView vehicleRefuelingDescriptionCharacterCount,
      @NonNull TextInputEditText vehicleRefuelingDescriptionTextInput,
      @NonNull TextInputLayout vehicleRefuelingDescriptionTil,
      @NonNull TextView vehicleRefuelingDescriptionTitle,
      @NonNull TextView vehicleStartDescriptionCharacterCount,
      @NonNull TextInputEditText vehicleStartDescriptionTextInput,
      @NonNull TextInputLayout vehicleStartDescriptionTil,
      @NonNull TextView vehicleStartDescriptionTitle) {
    // Plain reference assignments, so each field points at the live view in the inflated tree and
    // changes made through it show on screen.
    this.rootView = rootView;
    this.vehicleDescriptionMaxPriceTitle = vehicleDescriptionMaxPriceTitle;
    this.vehicleDescriptionScrollview = vehicleDescriptionScrollview;
    this.vehicleDescriptionSummaryCharacterCount = vehicleDescriptionSummaryCharacterCount;
    this.vehicleDescriptionSummaryTextInput = vehicleDescriptionSummaryTextInput;
    this.vehicleDescriptionSummaryTil = vehicleDescriptionSummaryTil;
    this.vehicleKeysDescriptionCharacterCount = vehicleKeysDescriptionCharacterCount;
    this.vehicleKeysDescriptionTextInput = vehicleKeysDescriptionTextInput;
    this.vehicleKeysDescriptionTil = vehicleKeysDescriptionTil;
    this.vehicleKeysDescriptionTitle = vehicleKeysDescriptionTitle;
    this.vehicleParkingDescriptionCharacterCount = vehicleParkingDescriptionCharacterCount;
    this.vehicleParkingDescriptionTextInput = vehicleParkingDescriptionTextInput;
    this.vehicleParkingDescriptionTil = vehicleParkingDescriptionTil;
    this.vehicleParkingDescriptionTitle = vehicleParkingDescriptionTitle;
    this.vehicleQuirksDescriptionCharacterCount = vehicleQuirksDescriptionCharacterCount;
    this.vehicleQuirksDescriptionTextInput = vehicleQuirksDescriptionTextInput;
    this.vehicleQuirksDescriptionTil = vehicleQuirksDescriptionTil;
    this.vehicleQuirksDescriptionTitle = vehicleQuirksDescriptionTitle;
    this.vehicleRefuelingDescriptionCharacterCount = vehicleRefuelingDescriptionCharacterCount;
    this.vehicleRefuelingDescriptionTextInput = vehicleRefuelingDescriptionTextInput;
    this.vehicleRefuelingDescriptionTil = vehicleRefuelingDescriptionTil;
    this.vehicleRefuelingDescriptionTitle = vehicleRefuelingDescriptionTitle;
    this.vehicleStartDescriptionCharacterCount = vehicleStartDescriptionCharacterCount;
    this.vehicleStartDescriptionTextInput = vehicleStartDescriptionTextInput;
    this.vehicleStartDescriptionTil = vehicleStartDescriptionTil;
    this.vehicleStartDescriptionTitle = vehicleStartDescriptionTitle;
  }

  /**
   * Returns the same root object on every call; it is the view to attach or display, since every
   * bound field was found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_* attributes have no container to turn them into
   * LayoutParams, so they are dropped; use the three-argument form when the destination container
   * is known.
   */
  @NonNull
  public static FragmentVehicleDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only supplies LayoutParams during inflation and
   * the call returns the layout root rather than the parent; attaching is then done here with
   * addView. When attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentVehicleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree in both cases, so a layout lacking any required id fails here
    // with the exception thrown at the end of bind.
    return bind(root);
  }

  /**
   * Builds the binding only if all 25 ids are found under rootView. Each lookup result is cast to
   * its local's declared type, so a view with a matching id but the wrong class throws
   * ClassCastException rather than reaching the missing-id path. rootView itself is cast to
   * ConstraintLayout only after every lookup succeeds.
   */
  @NonNull
  public static FragmentVehicleDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each null check breaks out of this labeled block, skipping the remaining lookups and the
    // constructor, and control falls through to the throw below.
    missingId: {
      id = R.id.vehicle_description_max_price_title;
      // findChildViewById looks among the views below rootView; a null result means no such view
      // carries this id.
      TextView vehicleDescriptionMaxPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDescriptionMaxPriceTitle == null) {
        break missingId;
      }

      // Order decides what is reported: if both the scroll view and the keys title are absent, id
      // is left at vehicle_description_scrollview and the keys title is never searched, so only
      // the first gap is named.
      id = R.id.vehicle_description_scrollview;
      ScrollView vehicleDescriptionScrollview = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDescriptionScrollview == null) {
        break missingId;
      }

      id = R.id.vehicle_description_summary_character_count;
      TextView vehicleDescriptionSummaryCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDescriptionSummaryCharacterCount == null) {
        break missingId;
      }

      id = R.id.vehicle_description_summary_text_input;
      TextInputEditText vehicleDescriptionSummaryTextInput = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDescriptionSummaryTextInput == null) {
        break missingId;
      }

      id = R.id.vehicle_description_summary_til;
      TextInputLayout vehicleDescriptionSummaryTil = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDescriptionSummaryTil == null) {
        break missingId;
      }

      id = R.id.vehicle_keys_description_character_count;
      TextView vehicleKeysDescriptionCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (vehicleKeysDescriptionCharacterCount == null) {
        break missingId;
      }

      id = R.id.vehicle_keys_description_text_input;
      TextInputEditText vehicleKeysDescriptionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (vehicleKeysDescriptionTextInput == null) {
        break missingId;
      }

      id = R.id.vehicle_keys_description_til;
      TextInputLayout vehicleKeysDescriptionTil = ViewBindings.findChildViewById(rootView, id);
      if (vehicleKeysDescriptionTil == null) {
        break missingId;
      }

      id = R.id.vehicle_keys_description_title;
      TextView vehicleKeysDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleKeysDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_parking_description_character_count;
      TextView vehicleParkingDescriptionCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (vehicleParkingDescriptionCharacterCount == null) {
        break missingId;
      }

      id = R.id.vehicle_parking_description_text_input;
      TextInputEditText vehicleParkingDescriptionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (vehicleParkingDescriptionTextInput == null) {
        break missingId;
      }

      id = R.id.vehicle_parking_description_til;
      TextInputLayout vehicleParkingDescriptionTil = ViewBindings.findChildViewById(rootView, id);
      if (vehicleParkingDescriptionTil == null) {
        break missingId;
      }

      id = R.id.vehicle_parking_description_title;
      TextView vehicleParkingDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleParkingDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_quirks_description_character_count;
      TextView vehicleQuirksDescriptionCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (vehicleQuirksDescriptionCharacterCount == null) {
        break missingId;
      }

      id = R.id.vehicle_quirks_description_text_input;
      TextInputEditText vehicleQuirksDescriptionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (vehicleQuirksDescriptionTextInput == null) {
        break missingId;
      }

      id = R.id.vehicle_quirks_description_til;
      TextInputLayout vehicleQuirksDescriptionTil = ViewBindings.findChildViewById(rootView, id);
      if (vehicleQuirksDescriptionTil == null) {
        break missingId;
      }

      id = R.id.vehicle_quirks_description_title;
      TextView vehicleQuirksDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleQuirksDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_refueling_description_character_count;
      TextView vehicleRefuelingDescriptionCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRefuelingDescriptionCharacterCount == null) {
        break missingId;
      }

      id = R.id.vehicle_refueling_description_text_input;
      TextInputEditText vehicleRefuelingDescriptionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRefuelingDescriptionTextInput == null) {
        break missingId;
      }

      id = R.id.vehicle_refueling_description_til;
      TextInputLayout vehicleRefuelingDescriptionTil = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRefuelingDescriptionTil == null) {
        break missingId;
      }

      id = R.id.vehicle_refueling_description_title;
      TextView vehicleRefuelingDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRefuelingDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_start_description_character_count;
      TextView vehicleStartDescriptionCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStartDescriptionCharacterCount == null) {
        break missingId;
      }

      id = R.id.vehicle_start_description_text_input;
      TextInputEditText vehicleStartDescriptionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStartDescriptionTextInput == null) {
        break missingId;
      }

      id = R.id.vehicle_start_description_til;
      TextInputLayout vehicleStartDescriptionTil = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStartDescriptionTil == null) {
        break missingId;
      }

      id = R.id.vehicle_start_description_title;
      TextView vehicleStartDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStartDescriptionTitle == null) {
        break missingId;
      }

      // Reached only when all 25 locals are non-null. The arguments must follow the constructor's
      // parameter order; many share a type (TextView, TextInputEditText, TextInputLayout), so a
      // swap would still compile but bind the wrong views.
      return new FragmentVehicleDescriptionBinding((ConstraintLayout) rootView,
          vehicleDescriptionMaxPriceTitle, vehicleDescriptionScrollview,
          vehicleDescriptionSummaryCharacterCount, vehicleDescriptionSummaryTextInput,
          vehicleDescriptionSummaryTil, vehicleKeysDescriptionCharacterCount,
          vehicleKeysDescriptionTextInput, vehicleKeysDescriptionTil, vehicleKeysDescriptionTitle,
          vehicleParkingDescriptionCharacterCount, vehicleParkingDescriptionTextInput,
          vehicleParkingDescriptionTil, vehicleParkingDescriptionTitle,
          vehicleQuirksDescriptionCharacterCount, vehicleQuirksDescriptionTextInput,
          vehicleQuirksDescriptionTil, vehicleQuirksDescriptionTitle,
          vehicleRefuelingDescriptionCharacterCount, vehicleRefuelingDescriptionTextInput,
          vehicleRefuelingDescriptionTil, vehicleRefuelingDescriptionTitle,
          vehicleStartDescriptionCharacterCount, vehicleStartDescriptionTextInput,
          vehicleStartDescriptionTil, vehicleStartDescriptionTitle);
    }
    // id always holds the last id tried, which is the one that failed. It is turned into its full
    // resource name for the message, e.g. "uk.co.obrinor:id/vehicle_description_scrollview" when
    // the scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here, so bind either returns a complete binding or throws; it never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
