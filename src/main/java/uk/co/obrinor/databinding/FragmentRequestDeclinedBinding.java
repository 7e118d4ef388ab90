/*
 * Binds one subheader text view and two material buttons under a LinearLayout root. Both inflate
 * overloads end in bind, so every route to an instance checks that all three views exist before
 * the private constructor stores them in final fields.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

/**
 * Holds the views of R.layout.fragment_request_declined: the confirmation that a booking request was declined, with the buttons to message the driver or go on.
 */
public final class FragmentRequestDeclinedBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so a different root class fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requestDeclinedSubheaderTV;

  @NonNull
  public final MaterialButton contactDriverButton;

  @NonNull
  public final MaterialButton requestDeclinedNextButton;

  private FragmentRequestDeclinedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requestDeclinedSubheaderTV,
      @NonNull MaterialButton contactDriverButton,
      @NonNull MaterialButton requestDeclinedNextButton) {
    this.rootView = rootView;
    this.requestDeclinedSubheaderTV = requestDeclinedSubheaderTV;
    this.contactDriverButton = contactDriverButton;
    this.requestDeclinedNextButton = requestDeclinedNextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout parameters, for the caller to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root pointing at the layout's root,
    // which bind needs. Passing true to the inflater would return the parent instead. A true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_request_declined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestDeclinedBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set. For example, a missing contactDriverButton
    // leaves id at R.id.contactDriverButton and skips the third lookup.
    missingId: {
      id = R.id.requestDeclinedSubheaderTV;
      TextView requestDeclinedSubheaderTV = ViewBindings.findChildViewById(rootView, id);
      if (requestDeclinedSubheaderTV == null) {
        break missingId;
      }

      id = R.id.contactDriverButton;
      MaterialButton contactDriverButton = ViewBindings.findChildViewById(rootView, id);
      if (contactDriverButton == null) {
        break missingId;
      }

      id = R.id.requestDeclinedNextButton;
      MaterialButton requestDeclinedNextButton = ViewBindings.findChildViewById(rootView, id);
      if (requestDeclinedNextButton == null) {
        break missingId;
      }

      return new FragmentRequestDeclinedBinding((LinearLayout) rootView, requestDeclinedSubheaderTV, contactDriverButton, requestDeclinedNextButton);
    }
    // The failing id becomes its resource name for the exception message, so the error names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
