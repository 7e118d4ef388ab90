/*
 * Links the views of the vehicle details layout to typed fields through the same inflate-then-bind
 * steps as the other bindings. bind checks six children in field order and builds the binding only
 * when every one is found. Otherwise it throws with the resource name of the first missing id. The
 * mileage value and the Group that contains it are bound separately, so code can reach the value
 * and the group independently.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

/** Holds the views of fragment_driver_booking_vehicle_details, the booked car's details screen. */
public final class FragmentDriverBookingVehicleDetailsBinding implements ViewBinding {
  /**
   * Set from bind's cast, so the layout's root must be a ConstraintLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookingVehicleDetailsFeatures;

  @NonNull
  public final TextView bookingVehicleDetailsFuelValue;

  /**
   * A ConstraintLayout Group: setting its visibility also applies to the views it references.
   */
  @NonNull
  public final Group bookingVehicleDetailsMileageGroup;

  @NonNull
  public final TextView bookingVehicleDetailsMileageValue;

  @NonNull
  public final TextView bookingVehicleDetailsRegoValue;

  @NonNull
  public final TextView bookingVehicleDetailsTransmissionValue;

  /**
   * Private; instances exist only once bind has found all six views.
   */
  private FragmentDriverBookingVehicleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookingVehicleDetailsFeatures, @NonNull TextView bookingVehicleDetailsFuelValue,
      @NonNull Group bookingVehicleDetailsMileageGroup, @NonNull TextView bookingVehicleDetailsMileageValue,
      @NonNull TextView bookingVehicleDetailsRegoValue,
      @NonNull TextView bookingVehicleDetailsTransmissionValue) {
    this.rootView = rootView;
    this.bookingVehicleDetailsFeatures = bookingVehicleDetailsFeatures;
    this.bookingVehicleDetailsFuelValue = bookingVehicleDetailsFuelValue;
    this.bookingVehicleDetailsMileageGroup = bookingVehicleDetailsMileageGroup;
    this.bookingVehicleDetailsMileageValue = bookingVehicleDetailsMileageValue;
    this.bookingVehicleDetailsRegoValue = bookingVehicleDetailsRegoValue;
    this.bookingVehicleDetailsTransmissionValue = bookingVehicleDetailsTransmissionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverBookingVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverBookingVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_driver_booking_vehicle_details, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverBookingVehicleDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the block can name it.
    int id;
    // A break from this block skips the constructor and reaches the throw.
    missingId: {
      id = R.id.bookingVehicleDetailsFeatures;
      TextView features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }
      id = R.id.bookingVehicleDetailsFuelValue;
      TextView fuel = ViewBindings.findChildViewById(rootView, id);
      if (fuel == null) {
        break missingId;
      }
      id = R.id.bookingVehicleDetailsMileageGroup;
      // Found through the same id lookup as the text views, because the Group is itself a child
      // view of the layout.
      Group mileageGroup = ViewBindings.findChildViewById(rootView, id);
      if (mileageGroup == null) {
        break missingId;
      }
      id = R.id.bookingVehicleDetailsMileageValue;
      TextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }
      id = R.id.bookingVehicleDetailsRegoValue;
      TextView rego = ViewBindings.findChildViewById(rootView, id);
      if (rego == null) {
        break missingId;
      }
      id = R.id.bookingVehicleDetailsTransmissionValue;
      TextView transmission = ViewBindings.findChildViewById(rootView, id);
      if (transmission == null) {
        break missingId;
      }
      // Runs only when none of the six lookups returned null. The arguments follow the
      // constructor's parameter order.
      return new FragmentDriverBookingVehicleDetailsBinding((ConstraintLayout) rootView, features, fuel,
          mileageGroup, mileage, rego, transmission);
    }
    // Converts the failing id to its resource name. An id unknown to the resources throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
