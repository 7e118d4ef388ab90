/*
 * Holds typed references to the eleven child views of the fragment_owner_car_delete_vehicle
 * layout, along with its ConstraintLayout root. Both inflate methods build the view tree and then
 * pass it to bind. bind can also be called directly on a root that was inflated elsewhere. bind
 * looks up every required view by id and builds the object only when all of them are found, so
 * each public field is non-null for as long as the binding exists. If any view is absent, bind
 * throws a NullPointerException naming the first missing id instead of returning a partial
 * binding.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the private constructor, so a binding always refers to the
 * views of the one tree it was built from; inflating again gives a new binding.
 */
public final class FragmentOwnerCarDeleteVehicleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root it receives to ConstraintLayout, so a layout
   * with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar ownerCarDeleteButtonLoading;

  @NonNull
  public final TextView ownerCarDeleteWarningMessage;

  @NonNull
  public final MaterialButton ownersVehicleDeleteConfirmButton;

  @NonNull
  public final TextView ownersVehicleDeleteMessage;

  @NonNull
  public final RadioGroup ownersVehicleDeleteMessageRadioGroup;

  @NonNull
  public final MaterialRadioButton ownersVehicleDeleteReasonDontWantCarHiredOut;

  @NonNull
  public final MaterialRadioButton ownersVehicleDeleteReasonOther;

  @NonNull
  public final AppCompatEditText ownersVehicleDeleteReasonOtherText;

  @NonNull
  public final MaterialRadioButton ownersVehicleDeleteReasonSoldCar;

  @NonNull
  public final MaterialRadioButton ownersVehicleDeleteReasonWearAndTear;

  @NonNull
  public final TextView ownersVehicleDeleteTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument.
   */
  private FragmentOwnerCarDeleteVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar ownerCarDeleteButtonLoading,
      @NonNull TextView ownerCarDeleteWarningMessage,
      @NonNull MaterialButton ownersVehicleDeleteConfirmButton,
      @NonNull TextView ownersVehicleDeleteMessage,
      @NonNull RadioGroup ownersVehicleDeleteMessageRadioGroup,
      @NonNull MaterialRadioButton ownersVehicleDeleteReasonDontWantCarHiredOut,
      @NonNull MaterialRadioButton ownersVehicleDeleteReasonOther,
      @NonNull AppCompatEditText ownersVehicleDeleteReasonOtherText,
      @NonNull MaterialRadioButton ownersVehicleDeleteReasonSoldCar,
      @NonNull MaterialRadioButton ownersVehicleDeleteReasonWearAndTear,
      @NonNull TextView ownersVehicleDeleteTitle) {
    this.rootView = rootView;
    this.ownerCarDeleteButtonLoading = ownerCarDeleteButtonLoading;
    this.ownerCarDeleteWarningMessage = ownerCarDeleteWarningMessage;
    this.ownersVehicleDeleteConfirmButton = ownersVehicleDeleteConfirmButton;
    this.ownersVehicleDeleteMessage = ownersVehicleDeleteMessage;
    this.ownersVehicleDeleteMessageRadioGroup = ownersVehicleDeleteMessageRadioGroup;
    this.ownersVehicleDeleteReasonDontWantCarHiredOut = ownersVehicleDeleteReasonDontWantCarHiredOut;
    this.ownersVehicleDeleteReasonOther = ownersVehicleDeleteReasonOther;
    this.ownersVehicleDeleteReasonOtherText = ownersVehicleDeleteReasonOtherText;
    this.ownersVehicleDeleteReasonSoldCar = ownersVehicleDeleteReasonSoldCar;
    this.ownersVehicleDeleteReasonWearAndTear = ownersVehicleDeleteReasonWearAndTear;
    this.ownersVehicleDeleteTitle = ownersVehicleDeleteTitle;
  }

  /**
   * Returns the same root object that bind received, not a copy, so the public fields are its
   * descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no parent to build layout params
   * from, and the root's own layout attributes in the XML are not applied.
   */
  @NonNull
  public static FragmentOwnerCarDeleteVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerCarDeleteVehicleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: inflating with true would return the parent
    // rather than the new root, and bind would then search the wrong view. Passing the parent
    // still lets the root take layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_owner_car_delete_vehicle, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerCarDeleteVehicleBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step stores the id before searching and leaves the block on null, so lookups run in
    // this order and only the first missing view is reported. For example, if both the title and
    // the confirm button are absent, the error names owners_vehicle_delete_confirmButton, which is
    // checked earlier.
    missingId: {
      id = R.id.ownerCarDeleteButtonLoading;
      // Assigning the found view to a ProgressBar casts it, so a view with this id but another
      // type throws ClassCastException rather than a missing-view error.
      ProgressBar ownerCarDeleteButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (ownerCarDeleteButtonLoading == null) {
        break missingId;
      }

      id = R.id.ownerCarDeleteWarningMessage;
      TextView ownerCarDeleteWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownerCarDeleteWarningMessage == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_delete_confirmButton;
      MaterialButton ownersVehicleDeleteConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleDeleteConfirmButton == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_delete_message;
      TextView ownersVehicleDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleDeleteMessage == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_delete_messageRadioGroup;
      RadioGroup ownersVehicleDeleteMessageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleDeleteMessageRadioGroup == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_delete_reason_dontWantCarHiredOut;
      MaterialRadioButton ownersVehicleDeleteReasonDontWantCarHiredOut = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleDeleteReasonDontWantCarHiredOut == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_delete_reason_other;
      MaterialRadioButton ownersVehicleDeleteReasonOther = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleDeleteReasonOther == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_delete_reason_other_text;
      AppCompatEditText ownersVehicleDeleteReasonOtherText = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleDeleteReasonOtherText == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_delete_reason_soldCar;
      MaterialRadioButton ownersVehicleDeleteReasonSoldCar = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleDeleteReasonSoldCar == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_delete_reason_wearAndTear;
      MaterialRadioButton ownersVehicleDeleteReasonWearAndTear = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleDeleteReasonWearAndTear == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_delete_title;
      TextView ownersVehicleDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleDeleteTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new FragmentOwnerCarDeleteVehicleBinding((ConstraintLayout) rootView,
          ownerCarDeleteButtonLoading, ownerCarDeleteWarningMessage,
          ownersVehicleDeleteConfirmButton, ownersVehicleDeleteMessage,
          ownersVehicleDeleteMessageRadioGroup, ownersVehicleDeleteReasonDontWantCarHiredOut,
          ownersVehicleDeleteReasonOther, ownersVehicleDeleteReasonOtherText,
          ownersVehicleDeleteReasonSoldCar, ownersVehicleDeleteReasonWearAndTear,
          ownersVehicleDeleteTitle);
    }
    // Converts the numeric id into its full name, such as
    // "uk.co.obrinor:id/owners_vehicle_delete_title", so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return of bind true on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
