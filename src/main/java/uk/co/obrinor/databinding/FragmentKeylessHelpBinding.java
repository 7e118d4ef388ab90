/*
 * Gives typed access to two MaterialButtons, intercomButton and phoneCall, in the
 * fragment_keyless_help layout, whose root is a ConstraintLayout. Either inflate overload inflates
 * the layout and passes its root to bind. bind looks up both buttons by ID and builds the object
 * only when both are present; otherwise it throws a NullPointerException naming the missing one.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentKeylessHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton intercomButton;

  @NonNull
  public final MaterialButton phoneCall;

  private FragmentKeylessHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton intercomButton, @NonNull MaterialButton phoneCall) {
    this.rootView = rootView;
    this.intercomButton = intercomButton;
    this.phoneCall = phoneCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeylessHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeylessHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attaching it happens only through the
    // addView below, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_keyless_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeylessHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.intercomButton;
      // Assigning to MaterialButton casts the found view, so another widget type under this ID
      // throws ClassCastException.
      MaterialButton intercomButton = ViewBindings.findChildViewById(rootView, id);
      if (intercomButton == null) {
        break missingId;
      }

      id = R.id.phoneCall;
      MaterialButton phoneCall = ViewBindings.findChildViewById(rootView, id);
      if (phoneCall == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentKeylessHelpBinding((ConstraintLayout) rootView, intercomButton, phoneCall);
    }
    // If both buttons are missing, only intercomButton's ID is reported, because bind breaks out
    // at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
