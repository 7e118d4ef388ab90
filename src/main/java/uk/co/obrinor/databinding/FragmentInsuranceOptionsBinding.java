/*
 * Binds the views of the fragment_insurance_options layout into one typed object: two
 * MaterialRadioButton options, each with a title and a description TextView, and a divider view,
 * all under a ConstraintLayout root. Both inflate overloads inflate the layout and hand its root
 * to bind. bind finds seven children by ID in a fixed order, then calls the private constructor,
 * so no field of a returned instance is null. A missing child makes bind throw a
 * NullPointerException that names that ID.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInsuranceOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton insuranceOptionsBasicButton;

  @NonNull
  public final TextView insuranceOptionsBasicDescription;

  @NonNull
  public final TextView insuranceOptionsBasicTitle;

  /**
   * Declared as plain View, so any widget type with this ID satisfies the lookup.
   */
  @NonNull
  public final View insuranceOptionsDivider;

  @NonNull
  public final MaterialRadioButton insuranceOptionsPremiumButton;

  @NonNull
  public final TextView insuranceOptionsPremiumDescription;

  @NonNull
  public final TextView insuranceOptionsPremiumTitle;

  /**
   * Reached only from bind, after all seven lookups have succeeded.
   */
  private FragmentInsuranceOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton insuranceOptionsBasicButton,
      @NonNull TextView insuranceOptionsBasicDescription,
      @NonNull TextView insuranceOptionsBasicTitle, @NonNull View insuranceOptionsDivider,
      @NonNull MaterialRadioButton insuranceOptionsPremiumButton,
      @NonNull TextView insuranceOptionsPremiumDescription,
      @NonNull TextView insuranceOptionsPremiumTitle) {
    this.rootView = rootView;
    this.insuranceOptionsBasicButton = insuranceOptionsBasicButton;
    this.insuranceOptionsBasicDescription = insuranceOptionsBasicDescription;
    this.insuranceOptionsBasicTitle = insuranceOptionsBasicTitle;
    this.insuranceOptionsDivider = insuranceOptionsDivider;
    this.insuranceOptionsPremiumButton = insuranceOptionsPremiumButton;
    this.insuranceOptionsPremiumDescription = insuranceOptionsPremiumDescription;
    this.insuranceOptionsPremiumTitle = insuranceOptionsPremiumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached; the caller adds
    // it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build the root's layout params, while attaching is deferred to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_insurance_options, parent, false);
    if (attachToParent) {
      // Runs only with attachToParent true; in that case parent must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw, with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.insuranceOptionsBasicButton;
      // The assignment casts to MaterialRadioButton, so a view of another type under this ID
      // throws ClassCastException instead of the missing-ID error.
      MaterialRadioButton insuranceOptionsBasicButton = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOptionsBasicButton == null) {
        break missingId;
      }

      id = R.id.insuranceOptionsBasicDescription;
      TextView insuranceOptionsBasicDescription = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOptionsBasicDescription == null) {
        break missingId;
      }

      id = R.id.insuranceOptionsBasicTitle;
      TextView insuranceOptionsBasicTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOptionsBasicTitle == null) {
        break missingId;
      }

      id = R.id.insuranceOptionsDivider;
      // The divider is checked after the basic option's three views, so when it is missing those
      // three were already found.
      View insuranceOptionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOptionsDivider == null) {
        break missingId;
      }

      id = R.id.insuranceOptionsPremiumButton;
      MaterialRadioButton insuranceOptionsPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOptionsPremiumButton == null) {
        break missingId;
      }

      id = R.id.insuranceOptionsPremiumDescription;
      TextView insuranceOptionsPremiumDescription = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOptionsPremiumDescription == null) {
        break missingId;
      }

      id = R.id.insuranceOptionsPremiumTitle;
      // The final lookup; the return below runs only when all seven views were found.
      TextView insuranceOptionsPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOptionsPremiumTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, the type that getRoot returns.
      return new FragmentInsuranceOptionsBinding((ConstraintLayout) rootView,
          insuranceOptionsBasicButton, insuranceOptionsBasicDescription, insuranceOptionsBasicTitle,
          insuranceOptionsDivider, insuranceOptionsPremiumButton, insuranceOptionsPremiumDescription,
          insuranceOptionsPremiumTitle);
    }
    // If the premium title and the premium description are both absent, id was last set to the
    // description's ID, so only that name, in package:id/entry form, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
