/*
 * Wraps the driver-not-eligible layout so callers reach its root and three text views through
 * typed final fields instead of repeated ID lookups. Either inflate overload builds the view tree
 * and then calls bind. bind looks up each required child by ID in a fixed order. It either returns
 * a fully populated instance or throws, naming the first ID that was not found. An instance holds
 * nothing beyond the view references set once in the private constructor.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

public final class FragmentDriverNotEligibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView driverNotEligibleMessage01;

  @NonNull
  public final TextView driverNotEligibleMessage02;

  @NonNull
  public final TextView driverNotEligibleScreenTitle;

  private FragmentDriverNotEligibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView driverNotEligibleMessage01, @NonNull TextView driverNotEligibleMessage02,
      @NonNull TextView driverNotEligibleScreenTitle) {
    this.rootView = rootView;
    this.driverNotEligibleMessage01 = driverNotEligibleMessage01;
    this.driverNotEligibleMessage02 = driverNotEligibleMessage02;
    this.driverNotEligibleScreenTitle = driverNotEligibleScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverNotEligibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverNotEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is forced to false, so the inflater can build layout
    // params from the parent without attaching the view. Attaching happens only through the
    // explicit addView below. With attachToParent true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_driver_not_eligible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverNotEligibleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below.
    // At that point id still holds the ID whose lookup failed.
    missingId: {
      id = R.id.driver_not_eligible_message_01;
      TextView driverNotEligibleMessage01 = ViewBindings.findChildViewById(rootView, id);
      if (driverNotEligibleMessage01 == null) {
        break missingId;
      }

      id = R.id.driver_not_eligible_message_02;
      TextView driverNotEligibleMessage02 = ViewBindings.findChildViewById(rootView, id);
      if (driverNotEligibleMessage02 == null) {
        break missingId;
      }

      id = R.id.driver_not_eligible_screen_title;
      TextView driverNotEligibleScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverNotEligibleScreenTitle == null) {
        break missingId;
      }

      return new FragmentDriverNotEligibleBinding((ConstraintLayout) rootView,
          driverNotEligibleMessage01, driverNotEligibleMessage02, driverNotEligibleScreenTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
