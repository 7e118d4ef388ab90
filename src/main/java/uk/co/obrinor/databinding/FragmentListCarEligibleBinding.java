/*
 * Holds typed references to the checkbox, message and title of the eligibility layout, built once
 * by bind from a freshly inflated or existing root view. The no-parent inflate delegates to the
 * three-argument form, which delegates to bind, so every entry path shares one lookup sequence and
 * one failure report.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fixed once built: every field is final and is set only by the private constructor.
 */
public final class FragmentListCarEligibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox listCarEligibleCheckbox;

  @NonNull
  public final TextView listCarEligibleMessage;

  @NonNull
  public final TextView listCarEligibleTitle;

  private FragmentListCarEligibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox listCarEligibleCheckbox, @NonNull TextView listCarEligibleMessage,
      @NonNull TextView listCarEligibleTitle) {
    this.rootView = rootView;
    this.listCarEligibleCheckbox = listCarEligibleCheckbox;
    this.listCarEligibleMessage = listCarEligibleMessage;
    this.listCarEligibleTitle = listCarEligibleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's own layout attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static FragmentListCarEligibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCarEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_car_eligible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCarEligibleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The checkbox is looked up first, so if several children are absent the error names the
    // checkbox ahead of the message or title.
    missingId: {
      id = R.id.list_car_eligible_checkbox;
      MaterialCheckBox listCarEligibleCheckbox =
          (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (listCarEligibleCheckbox == null) {
        break missingId;
      }

      id = R.id.list_car_eligible_message;
      TextView listCarEligibleMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarEligibleMessage == null) {
        break missingId;
      }

      id = R.id.list_car_eligible_title;
      TextView listCarEligibleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarEligibleTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
      // element is another type. Likewise, each child cast fails if a view with the right ID has
      // the wrong class.
      return new FragmentListCarEligibleBinding((ConstraintLayout) rootView,
          listCarEligibleCheckbox, listCarEligibleMessage, listCarEligibleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
