/*
 * Binds the two buttons of the fragment_availability_menu layout to final fields; inflate inflates
 * the layout and calls bind, which finds each button beneath the root and throws a
 * NullPointerException naming the first one that is missing.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

public final class FragmentAvailabilityMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton availabilityMenuCalendarButton;

  @NonNull
  public final MaterialButton availabilityMenuSettingsButton;

  private FragmentAvailabilityMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton availabilityMenuCalendarButton,
      @NonNull MaterialButton availabilityMenuSettingsButton) {
    this.rootView = rootView;
    this.availabilityMenuCalendarButton = availabilityMenuCalendarButton;
    this.availabilityMenuSettingsButton = availabilityMenuSettingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailabilityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailabilityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root, not parent, is returned; the addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_availability_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailabilityMenuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The calendar button is checked first, so if both buttons are absent the message names
    // availabilityMenuCalendarButton.
    missingId: {
      id = R.id.availabilityMenuCalendarButton;
      MaterialButton availabilityMenuCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (availabilityMenuCalendarButton == null) {
        break missingId;
      }

      id = R.id.availabilityMenuSettingsButton;
      MaterialButton availabilityMenuSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (availabilityMenuSettingsButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentAvailabilityMenuBinding((ConstraintLayout) rootView,
          availabilityMenuCalendarButton, availabilityMenuSettingsButton);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
