/*
 * Gives typed access to the views of the fragment_instant_book_setup_requirements layout: three
 * MaterialCheckBox widgets, two TextViews, an image and a ScrollView inside a ConstraintLayout
 * root. Callers either use one of the two inflate overloads or pass an existing root straight to
 * bind. Both paths end in bind, which resolves seven children by ID and only then builds the
 * object. Because the constructor is private and is reached only after every lookup succeeds, each
 * public field is non-null in any returned instance.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInstantBookSetupRequirementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView instantBookSetupRequirementsCancellationMessage;

  /**
   * The three checkboxes are separate fields with separate IDs; this class does not group them or
   * read their checked state.
   */
  @NonNull
  public final MaterialCheckBox instantBookSetupRequirementsCheckbox01;

  @NonNull
  public final MaterialCheckBox instantBookSetupRequirementsCheckbox02;

  @NonNull
  public final MaterialCheckBox instantBookSetupRequirementsCheckbox03;

  @NonNull
  public final ImageView instantBookSetupRequirementsImg;

  @NonNull
  public final TextView instantBookSetupRequirementsMessage;

  @NonNull
  public final ScrollView instantBookSetupRequirementsScrollview;

  /**
   * Only bind calls this constructor, after each of the seven lookups has returned non-null.
   */
  private FragmentInstantBookSetupRequirementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView instantBookSetupRequirementsCancellationMessage,
      @NonNull MaterialCheckBox instantBookSetupRequirementsCheckbox01,
      @NonNull MaterialCheckBox instantBookSetupRequirementsCheckbox02,
      @NonNull MaterialCheckBox instantBookSetupRequirementsCheckbox03,
      @NonNull ImageView instantBookSetupRequirementsImg,
      @NonNull TextView instantBookSetupRequirementsMessage,
      @NonNull ScrollView instantBookSetupRequirementsScrollview) {
    this.rootView = rootView;
    this.instantBookSetupRequirementsCancellationMessage = instantBookSetupRequirementsCancellationMessage;
    this.instantBookSetupRequirementsCheckbox01 = instantBookSetupRequirementsCheckbox01;
    this.instantBookSetupRequirementsCheckbox02 = instantBookSetupRequirementsCheckbox02;
    this.instantBookSetupRequirementsCheckbox03 = instantBookSetupRequirementsCheckbox03;
    this.instantBookSetupRequirementsImg = instantBookSetupRequirementsImg;
    this.instantBookSetupRequirementsMessage = instantBookSetupRequirementsMessage;
    this.instantBookSetupRequirementsScrollview = instantBookSetupRequirementsScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantBookSetupRequirementsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and attaching it is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantBookSetupRequirementsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false, so the root
    // is attached at most once, by the addView below.
    View root = inflater.inflate(R.layout.fragment_instant_book_setup_requirements, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which needs a non-null parent; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantBookSetupRequirementsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    // The labeled block lets any break jump past the return straight to the throw below, with id
    // still naming the lookup that failed.
    missingId: {
      id = R.id.instantBookSetupRequirementsCancellationMessage;
      TextView instantBookSetupRequirementsCancellationMessage = ViewBindings.findChildViewById(rootView, id);
      if (instantBookSetupRequirementsCancellationMessage == null) {
        break missingId;
      }

      id = R.id.instantBookSetupRequirementsCheckbox01;
      // The assignment casts to MaterialCheckBox, so a different widget type under this ID throws
      // ClassCastException, not the missing-ID error.
      MaterialCheckBox instantBookSetupRequirementsCheckbox01 = ViewBindings.findChildViewById(rootView, id);
      if (instantBookSetupRequirementsCheckbox01 == null) {
        break missingId;
      }

      id = R.id.instantBookSetupRequirementsCheckbox02;
      MaterialCheckBox instantBookSetupRequirementsCheckbox02 = ViewBindings.findChildViewById(rootView, id);
      if (instantBookSetupRequirementsCheckbox02 == null) {
        break missingId;
      }

      id = R.id.instantBookSetupRequirementsCheckbox03;
      // This lookup runs only after checkboxes 01 and 02 were found, so the order of these blocks
      // decides which ID is reported when several views are missing.
      MaterialCheckBox instantBookSetupRequirementsCheckbox03 = ViewBindings.findChildViewById(rootView, id);
      if (instantBookSetupRequirementsCheckbox03 == null) {
        break missingId;
      }

      id = R.id.instantBookSetupRequirementsImg;
      ImageView instantBookSetupRequirementsImg = ViewBindings.findChildViewById(rootView, id);
      if (instantBookSetupRequirementsImg == null) {
        break missingId;
      }

      id = R.id.instantBookSetupRequirementsMessage;
      TextView instantBookSetupRequirementsMessage = ViewBindings.findChildViewById(rootView, id);
      if (instantBookSetupRequirementsMessage == null) {
        break missingId;
      }

      id = R.id.instantBookSetupRequirementsScrollview;
      ScrollView instantBookSetupRequirementsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (instantBookSetupRequirementsScrollview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown even though every child was found.
      return new FragmentInstantBookSetupRequirementsBinding((ConstraintLayout) rootView,
          instantBookSetupRequirementsCancellationMessage, instantBookSetupRequirementsCheckbox01,
          instantBookSetupRequirementsCheckbox02, instantBookSetupRequirementsCheckbox03,
          instantBookSetupRequirementsImg, instantBookSetupRequirementsMessage,
          instantBookSetupRequirementsScrollview);
    }
    // For example, with checkbox02 and the image both missing, the loop breaks at checkbox02, so
    // only its name, in package:id/entry form, is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
