/*
 * Gives typed access to the twelve views of the fragment_vehicle_handover_complete layout: an
 * icon, a heading, four message text views, three buttons and three progress bars. Callers obtain
 * an instance from inflate, which inflates the layout and passes its root on, or from bind on a
 * view they already hold. bind resolves each child by id in the constructor's parameter order
 * before constructing the binding, so a returned instance never has a null field. The first id
 * that is absent in that order is named in a NullPointerException.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVehicleHandoverCompleteBinding implements ViewBinding {
  /**
   * getRoot returns this view. It must be a ConstraintLayout, because bind casts the supplied view
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vehicleHandoverCompleteIcon;

  /**
   * The four message fields require AppCompatTextView instances. The cast in bind throws
   * ClassCastException for a plain TextView with one of these ids.
   */
  @NonNull
  public final AppCompatTextView vehicleHandoverCompleteMessage01;

  @NonNull
  public final AppCompatTextView vehicleHandoverCompleteMessage02;

  @NonNull
  public final AppCompatTextView vehicleHandoverCompleteMessage03;

  @NonNull
  public final AppCompatTextView vehicleHandoverCompleteMessage04;

  @NonNull
  public final MaterialButton vehicleHandoverCompletePrimaryButton;

  @NonNull
  public final ProgressBar vehicleHandoverCompletePrimaryButtonLoading;

  /**
   * The heading is typed as TextView, so any TextView subclass with this id is accepted.
   */
  @NonNull
  public final TextView vehicleHandoverCompleteScreenHeading;

  @NonNull
  public final MaterialButton vehicleHandoverCompleteSecondaryButton;

  @NonNull
  public final ProgressBar vehicleHandoverCompleteSecondaryButtonLoading;

  /**
   * The tertiary button is typed as Button rather than MaterialButton. Because MaterialButton
   * extends Button, either class passes the cast in bind.
   */
  @NonNull
  public final Button vehicleHandoverCompleteTertiaryButton;

  @NonNull
  public final ProgressBar vehicleHandoverCompleteTertiaryButtonLoading;

  /**
   * The constructor is private, so the only path to an instance is bind, after all twelve lookups
   * have returned non-null.
   */
  private FragmentVehicleHandoverCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vehicleHandoverCompleteIcon,
      @NonNull AppCompatTextView vehicleHandoverCompleteMessage01,
      @NonNull AppCompatTextView vehicleHandoverCompleteMessage02,
      @NonNull AppCompatTextView vehicleHandoverCompleteMessage03,
      @NonNull AppCompatTextView vehicleHandoverCompleteMessage04,
      @NonNull MaterialButton vehicleHandoverCompletePrimaryButton,
      @NonNull ProgressBar vehicleHandoverCompletePrimaryButtonLoading,
      @NonNull TextView vehicleHandoverCompleteScreenHeading,
      @NonNull MaterialButton vehicleHandoverCompleteSecondaryButton,
      @NonNull ProgressBar vehicleHandoverCompleteSecondaryButtonLoading,
      @NonNull Button vehicleHandoverCompleteTertiaryButton,
      @NonNull ProgressBar vehicleHandoverCompleteTertiaryButtonLoading) {
    this.rootView = rootView;
    this.vehicleHandoverCompleteIcon = vehicleHandoverCompleteIcon;
    this.vehicleHandoverCompleteMessage01 = vehicleHandoverCompleteMessage01;
    this.vehicleHandoverCompleteMessage02 = vehicleHandoverCompleteMessage02;
    this.vehicleHandoverCompleteMessage03 = vehicleHandoverCompleteMessage03;
    this.vehicleHandoverCompleteMessage04 = vehicleHandoverCompleteMessage04;
    this.vehicleHandoverCompletePrimaryButton = vehicleHandoverCompletePrimaryButton;
    this.vehicleHandoverCompletePrimaryButtonLoading = vehicleHandoverCompletePrimaryButtonLoading;
    this.vehicleHandoverCompleteScreenHeading = vehicleHandoverCompleteScreenHeading;
    this.vehicleHandoverCompleteSecondaryButton = vehicleHandoverCompleteSecondaryButton;
    this.vehicleHandoverCompleteSecondaryButtonLoading = vehicleHandoverCompleteSecondaryButtonLoading;
    this.vehicleHandoverCompleteTertiaryButton = vehicleHandoverCompleteTertiaryButton;
    this.vehicleHandoverCompleteTertiaryButtonLoading = vehicleHandoverCompleteTertiaryButtonLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload supplies a null parent, so the root's layout_ attributes get no parent to
   * resolve against and the view stays detached.
   */
  @NonNull
  public static FragmentVehicleHandoverCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentVehicleHandoverCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so that the returned View is the layout root. The
    // optional attach is done separately below.
    View root = inflater.inflate(R.layout.fragment_vehicle_handover_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleHandoverCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks out of this labeled block, skipping the return with id left at that
    // lookup. For example, if vehicle_handover_complete_tertiary_button_loading is absent, the
    // eleven earlier lookups succeed and the message ends with
    // package:id/vehicle_handover_complete_tertiary_button_loading.
    missingId: {
      id = R.id.vehicle_handover_complete_icon;
      ImageView vehicleHandoverCompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverCompleteIcon == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_complete_message_01;
      // findChildViewById searches below rootView, and its result is cast to AppCompatTextView on
      // assignment. A view with this id but another type fails here with ClassCastException, not
      // as missing.
      AppCompatTextView vehicleHandoverCompleteMessage01 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverCompleteMessage01 == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_complete_message_02;
      AppCompatTextView vehicleHandoverCompleteMessage02 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverCompleteMessage02 == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_complete_message_03;
      AppCompatTextView vehicleHandoverCompleteMessage03 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverCompleteMessage03 == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_complete_message_04;
      AppCompatTextView vehicleHandoverCompleteMessage04 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverCompleteMessage04 == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_complete_primary_button;
      MaterialButton vehicleHandoverCompletePrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverCompletePrimaryButton == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_complete_primary_button_loading;
      // Each button and its progress bar are looked up separately, so a layout that declares the
      // button but not its progress bar still fails at this id.
      ProgressBar vehicleHandoverCompletePrimaryButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverCompletePrimaryButtonLoading == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_complete_screen_heading;
      TextView vehicleHandoverCompleteScreenHeading = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverCompleteScreenHeading == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_complete_secondary_button;
      MaterialButton vehicleHandoverCompleteSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverCompleteSecondaryButton == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_complete_secondary_button_loading;
      ProgressBar vehicleHandoverCompleteSecondaryButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverCompleteSecondaryButtonLoading == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_complete_tertiary_button;
      // The Button cast accepts any Button subclass found under this id.
      Button vehicleHandoverCompleteTertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverCompleteTertiaryButton == null) {
        break missingId;
      }

      id = R.id.vehicle_handover_complete_tertiary_button_loading;
      ProgressBar vehicleHandoverCompleteTertiaryButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHandoverCompleteTertiaryButtonLoading == null) {
        break missingId;
      }

      // All twelve children exist at this point. The root is cast last, so a wrong root type gives
      // ClassCastException rather than a missing-view error.
      return new FragmentVehicleHandoverCompleteBinding((ConstraintLayout) rootView,
          vehicleHandoverCompleteIcon, vehicleHandoverCompleteMessage01,
          vehicleHandoverCompleteMessage02, vehicleHandoverCompleteMessage03,
          vehicleHandoverCompleteMessage04, vehicleHandoverCompletePrimaryButton,
          vehicleHandoverCompletePrimaryButtonLoading, vehicleHandoverCompleteScreenHeading,
          vehicleHandoverCompleteSecondaryButton, vehicleHandoverCompleteSecondaryButtonLoading,
          vehicleHandoverCompleteTertiaryButton, vehicleHandoverCompleteTertiaryButtonLoading);
    }
    // getResourceName maps the failing numeric id to its package:type/entry name for the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
