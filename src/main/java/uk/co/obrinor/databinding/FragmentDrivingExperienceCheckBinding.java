/*
 * Wraps the driving-experience-check layout and exposes its ConstraintLayout root, three text
 * views, an AutoCompleteTextView input and the TextInputLayout as final fields. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up all five children by ID in a
 * fixed order and returns an instance only when each is found. A missing child throws a
 * NullPointerException carrying that child's resource name.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;

public final class FragmentDrivingExperienceCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView driverAccountMenuWarning;

  /**
   * An AutoCompleteTextView can show a dropdown of suggestions from an adapter. The
   * TextInputLayout is held separately in drivingExperienceCheckTil.
   */
  @NonNull
  public final AutoCompleteTextView drivingExperienceCheckInput;

  @NonNull
  public final TextView drivingExperienceCheckMessage;

  @NonNull
  public final TextView drivingExperienceCheckScreenTitle;

  @NonNull
  public final TextInputLayout drivingExperienceCheckTil;

  private FragmentDrivingExperienceCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView driverAccountMenuWarning,
      @NonNull AutoCompleteTextView drivingExperienceCheckInput,
      @NonNull TextView drivingExperienceCheckMessage,
      @NonNull TextView drivingExperienceCheckScreenTitle,
      @NonNull TextInputLayout drivingExperienceCheckTil) {
    this.rootView = rootView;
    this.driverAccountMenuWarning = driverAccountMenuWarning;
    this.drivingExperienceCheckInput = drivingExperienceCheckInput;
    this.drivingExperienceCheckMessage = drivingExperienceCheckMessage;
    this.drivingExperienceCheckScreenTitle = drivingExperienceCheckScreenTitle;
    this.drivingExperienceCheckTil = drivingExperienceCheckTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrivingExperienceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrivingExperienceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so layout params come from it without attaching.
    // addView then attaches only when attachToParent is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_driving_experience_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrivingExperienceCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any break skips the return and falls to the throw, with id holding the last ID assigned,
    // which is the one whose lookup returned null.
    missingId: {
      // This lookup runs first and is required like the rest. A layout lacking this warning view
      // fails here before the input is looked up.
      id = R.id.driver_account_menu_warning;
      TextView driverAccountMenuWarning = ViewBindings.findChildViewById(rootView, id);
      if (driverAccountMenuWarning == null) {
        break missingId;
      }

      id = R.id.driving_experience_check_input;
      AutoCompleteTextView drivingExperienceCheckInput = ViewBindings.findChildViewById(rootView, id);
      if (drivingExperienceCheckInput == null) {
        break missingId;
      }

      id = R.id.driving_experience_check_message;
      TextView drivingExperienceCheckMessage = ViewBindings.findChildViewById(rootView, id);
      if (drivingExperienceCheckMessage == null) {
        break missingId;
      }

      id = R.id.driving_experience_check_screen_title;
      TextView drivingExperienceCheckScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (drivingExperienceCheckScreenTitle == null) {
        break missingId;
      }

      id = R.id.driving_experience_check_til;
      TextInputLayout drivingExperienceCheckTil = ViewBindings.findChildViewById(rootView, id);
      if (drivingExperienceCheckTil == null) {
        break missingId;
      }

      // The root is cast, not looked up. A top-level view other than ConstraintLayout fails here
      // with ClassCastException even when all five children exist.
      return new FragmentDrivingExperienceCheckBinding((ConstraintLayout) rootView,
          driverAccountMenuWarning, drivingExperienceCheckInput, drivingExperienceCheckMessage,
          drivingExperienceCheckScreenTitle, drivingExperienceCheckTil);
    }
    // getResourceName converts the failed numeric ID into a package:type/entry name so the message
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
