/*
 * Maps the insurance listing layout's two text views to final fields. The three-argument inflate
 * builds the view, optionally attaches it and calls bind; the one-argument form fixes parent to
 * null and attachToParent to false. bind alone checks the IDs and either returns a binding or
 * throws, so no instance exists without both views.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListCarInsuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listCarInsuranceMessage;

  @NonNull
  public final TextView listCarInsuranceScreenTitle;

  private FragmentListCarInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listCarInsuranceMessage, @NonNull TextView listCarInsuranceScreenTitle) {
    this.rootView = rootView;
    this.listCarInsuranceMessage = listCarInsuranceMessage;
    this.listCarInsuranceScreenTitle = listCarInsuranceScreenTitle;
  }

  /**
   * Declared to return ConstraintLayout rather than View, so callers get constraint-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCarInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCarInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching goes through addView, so the returned root is
    // the inflated layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_list_car_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCarInsuranceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.list_car_insurance_message;
      TextView listCarInsuranceMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarInsuranceMessage == null) {
        break missingId;
      }

      id = R.id.list_car_insurance_screen_title;
      TextView listCarInsuranceScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarInsuranceScreenTitle == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      return new FragmentListCarInsuranceBinding((ConstraintLayout) rootView,
          listCarInsuranceMessage, listCarInsuranceScreenTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
