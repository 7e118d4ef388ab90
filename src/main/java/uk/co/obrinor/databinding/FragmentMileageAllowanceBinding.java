/*
 * Binds the mileage allowance layout: inflate loads R.layout.fragment_mileage_allowance, and bind
 * finds seven child views by ID and wraps them with the ConstraintLayout root. Alongside a title,
 * message and miles-per-day label, the views are an AppCompatEditText for input, a MaterialButton
 * and a ProgressBar tied by name to saving, and an error TextView. All are required, so bind
 * either returns every one or throws.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMileageAllowanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The error text is a plain TextView separate from the input. It is looked up first, so a layout
   * lacking it reports that ID before any other.
   */
  @NonNull
  public final TextView mileageAllowanceErrorMessage;

  @NonNull
  public final TextView mileageAllowanceMessage;

  @NonNull
  public final TextView mileageAllowanceMilesPerDayLabel;

  /**
   * The save button and its ProgressBar are separate views with separate IDs; nothing in this
   * binding links them beyond their names.
   */
  @NonNull
  public final MaterialButton mileageAllowanceSaveButton;

  @NonNull
  public final ProgressBar mileageAllowanceSaveButtonLoading;

  /**
   * Typed as AppCompatEditText, so a view with this ID that is not an AppCompatEditText fails the
   * cast in bind.
   */
  @NonNull
  public final AppCompatEditText mileageAllowanceTextInput;

  @NonNull
  public final TextView mileageAllowanceTitle;

  /**
   * Seven arguments, four of them TextView, are assigned to same-named fields; their order must
   * match the call in bind.
   */
  private FragmentMileageAllowanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mileageAllowanceErrorMessage, @NonNull TextView mileageAllowanceMessage,
      @NonNull TextView mileageAllowanceMilesPerDayLabel,
      @NonNull MaterialButton mileageAllowanceSaveButton,
      @NonNull ProgressBar mileageAllowanceSaveButtonLoading,
      @NonNull AppCompatEditText mileageAllowanceTextInput,
      @NonNull TextView mileageAllowanceTitle) {
    this.rootView = rootView;
    this.mileageAllowanceErrorMessage = mileageAllowanceErrorMessage;
    this.mileageAllowanceMessage = mileageAllowanceMessage;
    this.mileageAllowanceMilesPerDayLabel = mileageAllowanceMilesPerDayLabel;
    this.mileageAllowanceSaveButton = mileageAllowanceSaveButton;
    this.mileageAllowanceSaveButtonLoading = mileageAllowanceSaveButtonLoading;
    this.mileageAllowanceTextInput = mileageAllowanceTextInput;
    this.mileageAllowanceTitle = mileageAllowanceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMileageAllowanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMileageAllowanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root is the layout's own root view. attachToParent then adds
    // it through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mileage_allowance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMileageAllowanceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from the error message to the title. The first null breaks out
    // with id still set, so only that view is reported even if several are absent.
    missingId: {
      id = R.id.mileage_allowance_error_message;
      TextView mileageAllowanceErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (mileageAllowanceErrorMessage == null) {
        break missingId;
      }

      id = R.id.mileage_allowance_message;
      TextView mileageAllowanceMessage = ViewBindings.findChildViewById(rootView, id);
      if (mileageAllowanceMessage == null) {
        break missingId;
      }

      id = R.id.mileage_allowance_miles_per_day_label;
      TextView mileageAllowanceMilesPerDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (mileageAllowanceMilesPerDayLabel == null) {
        break missingId;
      }

      id = R.id.mileage_allowance_save_button;
      MaterialButton mileageAllowanceSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (mileageAllowanceSaveButton == null) {
        break missingId;
      }

      id = R.id.mileage_allowance_save_button_loading;
      ProgressBar mileageAllowanceSaveButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (mileageAllowanceSaveButtonLoading == null) {
        break missingId;
      }

      id = R.id.mileage_allowance_text_input;
      AppCompatEditText mileageAllowanceTextInput = ViewBindings.findChildViewById(rootView, id);
      if (mileageAllowanceTextInput == null) {
        break missingId;
      }

      id = R.id.mileage_allowance_title;
      TextView mileageAllowanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (mileageAllowanceTitle == null) {
        break missingId;
      }

      // Reached only with all seven views found; the root cast to ConstraintLayout can still throw
      // ClassCastException for another root type.
      return new FragmentMileageAllowanceBinding((ConstraintLayout) rootView,
          mileageAllowanceErrorMessage, mileageAllowanceMessage, mileageAllowanceMilesPerDayLabel,
          mileageAllowanceSaveButton, mileageAllowanceSaveButtonLoading, mileageAllowanceTextInput,
          mileageAllowanceTitle);
    }
    // getResourceName yields the full resource name for the failed ID, which is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
