/*
 * Maps the fragment_condition_checks layout onto a holder of ten required views under a
 * ConstraintLayout root: text views, a RadioGroup, two MaterialRadioButtons, a progress bar, a
 * next button, two AddPhotoBox views and a LinearLayout container. inflate creates the tree and
 * delegates to bind, which resolves the ids one after another in alphabetical id order and throws
 * on the first absent one. The fields are final and filled only by the private constructor, so a
 * returned binding had every view present when bind ran.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.AddPhotoBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentConditionChecksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conditionCheckMessage;

  @NonNull
  public final RadioGroup conditionCheckMessageRadioGroup;

  @NonNull
  public final MaterialRadioButton conditionCheckNo;

  @NonNull
  public final TextView conditionCheckScreenTitle;

  @NonNull
  public final MaterialRadioButton conditionCheckYes;

  @NonNull
  public final ProgressBar conditionChecksButtonLoading;

  @NonNull
  public final MaterialButton conditionChecksNextBtn;

  @NonNull
  public final AddPhotoBox conditionChecksPhoto0;

  /**
   * Bound to the id condition_checks_photo_0_1; the field name is that id with the underscores
   * removed, which is how it differs from conditionChecksPhoto0.
   */
  @NonNull
  public final AddPhotoBox conditionChecksPhoto01;

  @NonNull
  public final LinearLayout conditionChecksPhotoboxContainer;

  /**
   * Parameters arrive in the same order bind resolves them. Swapping two arguments of the same
   * type, such as the yes and no buttons or the two photo boxes, would compile yet bind the wrong
   * views.
   */
  private FragmentConditionChecksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conditionCheckMessage,
      @NonNull RadioGroup conditionCheckMessageRadioGroup,
      @NonNull MaterialRadioButton conditionCheckNo, @NonNull TextView conditionCheckScreenTitle,
      @NonNull MaterialRadioButton conditionCheckYes,
      @NonNull ProgressBar conditionChecksButtonLoading,
      @NonNull MaterialButton conditionChecksNextBtn,
      @NonNull AddPhotoBox conditionChecksPhoto0, @NonNull AddPhotoBox conditionChecksPhoto01,
      @NonNull LinearLayout conditionChecksPhotoboxContainer) {
    this.rootView = rootView;
    this.conditionCheckMessage = conditionCheckMessage;
    this.conditionCheckMessageRadioGroup = conditionCheckMessageRadioGroup;
    this.conditionCheckNo = conditionCheckNo;
    this.conditionCheckScreenTitle = conditionCheckScreenTitle;
    this.conditionCheckYes = conditionCheckYes;
    this.conditionChecksButtonLoading = conditionChecksButtonLoading;
    this.conditionChecksNextBtn = conditionChecksNextBtn;
    this.conditionChecksPhoto0 = conditionChecksPhoto0;
    this.conditionChecksPhoto01 = conditionChecksPhoto01;
    this.conditionChecksPhotoboxContainer = conditionChecksPhotoboxContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConditionChecksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConditionChecksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent;
    // addView then attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_condition_checks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConditionChecksBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break out of missingId leaves it set to the first id
    // that had no matching descendant.
    int id;
    missingId: {
      id = R.id.condition_check_message;
      TextView conditionCheckMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (conditionCheckMessage == null) {
        break missingId;
      }

      id = R.id.condition_check_message_radio_group;
      RadioGroup conditionCheckMessageRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (conditionCheckMessageRadioGroup == null) {
        break missingId;
      }

      id = R.id.condition_check_no;
      MaterialRadioButton conditionCheckNo = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (conditionCheckNo == null) {
        break missingId;
      }

      id = R.id.condition_check_screen_title;
      TextView conditionCheckScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (conditionCheckScreenTitle == null) {
        break missingId;
      }

      id = R.id.condition_check_yes;
      MaterialRadioButton conditionCheckYes = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (conditionCheckYes == null) {
        break missingId;
      }

      id = R.id.condition_checks_button_loading;
      ProgressBar conditionChecksButtonLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (conditionChecksButtonLoading == null) {
        break missingId;
      }

      id = R.id.condition_checks_next_btn;
      MaterialButton conditionChecksNextBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (conditionChecksNextBtn == null) {
        break missingId;
      }

      id = R.id.condition_checks_photo_0;
      // The cast requires the layout to declare AddPhotoBox at this id; a view of another class
      // there throws ClassCastException instead of reaching the null check.
      AddPhotoBox conditionChecksPhoto0 = (AddPhotoBox) ViewBindings.findChildViewById(rootView, id);
      if (conditionChecksPhoto0 == null) {
        break missingId;
      }

      id = R.id.condition_checks_photo_0_1;
      AddPhotoBox conditionChecksPhoto01 = (AddPhotoBox) ViewBindings.findChildViewById(rootView, id);
      if (conditionChecksPhoto01 == null) {
        break missingId;
      }

      id = R.id.condition_checks_photobox_container;
      LinearLayout conditionChecksPhotoboxContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (conditionChecksPhotoboxContainer == null) {
        break missingId;
      }

      // Only reached after all ten lookups returned non-null; rootView itself must be a
      // ConstraintLayout for this cast to succeed.
      return new FragmentConditionChecksBinding((ConstraintLayout) rootView, conditionCheckMessage,
          conditionCheckMessageRadioGroup, conditionCheckNo, conditionCheckScreenTitle,
          conditionCheckYes, conditionChecksButtonLoading, conditionChecksNextBtn,
          conditionChecksPhoto0, conditionChecksPhoto01, conditionChecksPhotoboxContainer);
    }
    // Example: if the layout lacks condition_check_no, the third check breaks with id still set to
    // it, and the exception text ends with the full resource name in package:id/condition_check_no
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
