/*
 * Binds a vehicle-details dropdown whose ConstraintLayout root holds seven pairs of text views,
 * one per detail, each pair's ids differing only by a Title suffix, plus a separator view and a
 * barrier. Both inflate overloads end in bind, which looks up all sixteen children in alphabetical
 * id order. bind then either passes them to the private constructor or throws naming the first id
 * that was not found. The holder keeps every child as its own final reference, with no link
 * between a value and its Title other than the naming.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutIncludeVehicleDetailsDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each value field pairs with a Title field of the same stem; both are plain TextViews here, and
   * nothing else in this class ties them together.
   */
  @NonNull
  public final TextView vehicleDetailsDropdownColor;

  @NonNull
  public final TextView vehicleDetailsDropdownColorTitle;

  @NonNull
  public final TextView vehicleDetailsDropdownFuel;

  @NonNull
  public final TextView vehicleDetailsDropdownFuelTitle;

  @NonNull
  public final TextView vehicleDetailsDropdownInsuranceGroup;

  @NonNull
  public final TextView vehicleDetailsDropdownInsuranceGroupTitle;

  @NonNull
  public final TextView vehicleDetailsDropdownMiles;

  @NonNull
  public final TextView vehicleDetailsDropdownMilesTitle;

  @NonNull
  public final TextView vehicleDetailsDropdownSeats;

  @NonNull
  public final TextView vehicleDetailsDropdownSeatsTitle;

  /**
   * Declared as View, so whatever class the layout uses for this id is accepted.
   */
  @NonNull
  public final View vehicleDetailsDropdownSeperator;

  /**
   * Kept as a Barrier, the ConstraintLayout helper that takes its position from the most extreme
   * of its referenced views; it is looked up and stored like the others but has no other role in
   * this class.
   */
  @NonNull
  public final Barrier vehicleDetailsDropdownTitlesBarrier;

  @NonNull
  public final TextView vehicleDetailsDropdownTransmission;

  @NonNull
  public final TextView vehicleDetailsDropdownTransmissionTitle;

  @NonNull
  public final TextView vehicleDetailsDropdownVehicleType;

  @NonNull
  public final TextView vehicleDetailsDropdownVehicleTypeTitle;

  /**
   * Takes the root plus sixteen children in the same order bind finds them; adding a view to the
   * layout means extending this list, the fields and bind together.
   */
  private LayoutIncludeVehicleDetailsDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vehicleDetailsDropdownColor, @NonNull TextView vehicleDetailsDropdownColorTitle,
      @NonNull TextView vehicleDetailsDropdownFuel, @NonNull TextView vehicleDetailsDropdownFuelTitle,
      @NonNull TextView vehicleDetailsDropdownInsuranceGroup,
      @NonNull TextView vehicleDetailsDropdownInsuranceGroupTitle,
      @NonNull TextView vehicleDetailsDropdownMiles, @NonNull TextView vehicleDetailsDropdownMilesTitle,
      @NonNull TextView vehicleDetailsDropdownSeats, @NonNull TextView vehicleDetailsDropdownSeatsTitle,
      @NonNull View vehicleDetailsDropdownSeperator,
      @NonNull Barrier vehicleDetailsDropdownTitlesBarrier,
      @NonNull TextView vehicleDetailsDropdownTransmission,
      @NonNull TextView vehicleDetailsDropdownTransmissionTitle,
      @NonNull TextView vehicleDetailsDropdownVehicleType,
      @NonNull TextView vehicleDetailsDropdownVehicleTypeTitle) {
    this.rootView = rootView;
    this.vehicleDetailsDropdownColor = vehicleDetailsDropdownColor;
    this.vehicleDetailsDropdownColorTitle = vehicleDetailsDropdownColorTitle;
    this.vehicleDetailsDropdownFuel = vehicleDetailsDropdownFuel;
    this.vehicleDetailsDropdownFuelTitle = vehicleDetailsDropdownFuelTitle;
    this.vehicleDetailsDropdownInsuranceGroup = vehicleDetailsDropdownInsuranceGroup;
    this.vehicleDetailsDropdownInsuranceGroupTitle = vehicleDetailsDropdownInsuranceGroupTitle;
    this.vehicleDetailsDropdownMiles = vehicleDetailsDropdownMiles;
    this.vehicleDetailsDropdownMilesTitle = vehicleDetailsDropdownMilesTitle;
    this.vehicleDetailsDropdownSeats = vehicleDetailsDropdownSeats;
    this.vehicleDetailsDropdownSeatsTitle = vehicleDetailsDropdownSeatsTitle;
    this.vehicleDetailsDropdownSeperator = vehicleDetailsDropdownSeperator;
    this.vehicleDetailsDropdownTitlesBarrier = vehicleDetailsDropdownTitlesBarrier;
    this.vehicleDetailsDropdownTransmission = vehicleDetailsDropdownTransmission;
    this.vehicleDetailsDropdownTransmissionTitle = vehicleDetailsDropdownTransmissionTitle;
    this.vehicleDetailsDropdownVehicleType = vehicleDetailsDropdownVehicleType;
    this.vehicleDetailsDropdownVehicleTypeTitle = vehicleDetailsDropdownVehicleTypeTitle;
  }

  /**
   * Returns the ConstraintLayout that bind passed in, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no parent-derived layout params until the caller
   * adds it somewhere.
   */
  @NonNull
  public static LayoutIncludeVehicleDetailsDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeVehicleDetailsDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent's class, even though
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.layout_include_vehicle_details_dropdown, parent, false);
    // Attaching is a separate step, so the returned root is the layout's own ConstraintLayout, not
    // parent; true here requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeVehicleDetailsDropdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // All sixteen lookups share this one labeled block and the single id variable, which is
    // overwritten before each lookup so it always names the latest one tried.
    missingId: {
      id = R.id.vehicleDetailsDropdownColor;
      TextView vehicleDetailsDropdownColor = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsDropdownColor == null) {
        break missingId;
      }

      id = R.id.vehicleDetailsDropdownColorTitle;
      TextView vehicleDetailsDropdownColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsDropdownColorTitle == null) {
        break missingId;
      }

      id = R.id.vehicleDetailsDropdownFuel;
      TextView vehicleDetailsDropdownFuel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsDropdownFuel == null) {
        break missingId;
      }

      id = R.id.vehicleDetailsDropdownFuelTitle;
      TextView vehicleDetailsDropdownFuelTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsDropdownFuelTitle == null) {
        break missingId;
      }

      id = R.id.vehicleDetailsDropdownInsuranceGroup;
      TextView vehicleDetailsDropdownInsuranceGroup = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsDropdownInsuranceGroup == null) {
        break missingId;
      }

      id = R.id.vehicleDetailsDropdownInsuranceGroupTitle;
      TextView vehicleDetailsDropdownInsuranceGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsDropdownInsuranceGroupTitle == null) {
        break missingId;
      }

      id = R.id.vehicleDetailsDropdownMiles;
      TextView vehicleDetailsDropdownMiles = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsDropdownMiles == null) {
        break missingId;
      }

      id = R.id.vehicleDetailsDropdownMilesTitle;
      TextView vehicleDetailsDropdownMilesTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsDropdownMilesTitle == null) {
        break missingId;
      }

      id = R.id.vehicleDetailsDropdownSeats;
      TextView vehicleDetailsDropdownSeats = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsDropdownSeats == null) {
        break missingId;
      }

      id = R.id.vehicleDetailsDropdownSeatsTitle;
      TextView vehicleDetailsDropdownSeatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsDropdownSeatsTitle == null) {
        break missingId;
      }

      id = R.id.vehicleDetailsDropdownSeperator;
      View vehicleDetailsDropdownSeperator = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsDropdownSeperator == null) {
        break missingId;
      }

      // The barrier is a View subclass, so it is found among the root's children like any other
      // view; a layout missing it fails here just as a missing text view would.
      id = R.id.vehicleDetailsDropdownTitlesBarrier;
      Barrier vehicleDetailsDropdownTitlesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsDropdownTitlesBarrier == null) {
        break missingId;
      }

      id = R.id.vehicleDetailsDropdownTransmission;
      TextView vehicleDetailsDropdownTransmission = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsDropdownTransmission == null) {
        break missingId;
      }

      id = R.id.vehicleDetailsDropdownTransmissionTitle;
      TextView vehicleDetailsDropdownTransmissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsDropdownTransmissionTitle == null) {
        break missingId;
      }

      id = R.id.vehicleDetailsDropdownVehicleType;
      TextView vehicleDetailsDropdownVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsDropdownVehicleType == null) {
        break missingId;
      }

      id = R.id.vehicleDetailsDropdownVehicleTypeTitle;
      TextView vehicleDetailsDropdownVehicleTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsDropdownVehicleTypeTitle == null) {
        break missingId;
      }

      // Reaching this line means all sixteen lookups were non-null; the root cast still throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutIncludeVehicleDetailsDropdownBinding((ConstraintLayout) rootView,
          vehicleDetailsDropdownColor, vehicleDetailsDropdownColorTitle, vehicleDetailsDropdownFuel,
          vehicleDetailsDropdownFuelTitle, vehicleDetailsDropdownInsuranceGroup,
          vehicleDetailsDropdownInsuranceGroupTitle, vehicleDetailsDropdownMiles,
          vehicleDetailsDropdownMilesTitle, vehicleDetailsDropdownSeats, vehicleDetailsDropdownSeatsTitle,
          vehicleDetailsDropdownSeperator, vehicleDetailsDropdownTitlesBarrier,
          vehicleDetailsDropdownTransmission, vehicleDetailsDropdownTransmissionTitle,
          vehicleDetailsDropdownVehicleType, vehicleDetailsDropdownVehicleTypeTitle);
    }
    // Example: if the layout lacks only vehicleDetailsDropdownMiles, the six earlier lookups
    // succeed, the seventh breaks out, and the exception names the miles id while the nine later
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with any missing child can never be returned from bind or from
    // either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
