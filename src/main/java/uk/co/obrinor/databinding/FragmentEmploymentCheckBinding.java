/*
 * Holds typed references to the seventeen child views of the fragment_employment_check layout.
 * There are three question blocks named disability, employment and retirement, each with a
 * message, a RadioGroup and no and yes MaterialRadioButtons. The employment block also has a
 * title, a current-employment text and an occupation Group, input and TextInputLayout. Either
 * inflate overload leads to bind, and bind can also work on an already inflated root. bind walks
 * the ids alphabetically, so disability views are checked first and retirement views last, and it
 * fails on the first absent id with a NullPointerException naming it.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;

public final class FragmentEmploymentCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disabilityCheckMessage;

  /**
   * Only the RadioGroup and its two buttons are bound for each question. Which button belongs to
   * which group is set by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup disabilityCheckMessageRadioGroup;

  @NonNull
  public final MaterialRadioButton disabilityCheckNo;

  @NonNull
  public final MaterialRadioButton disabilityCheckYes;

  @NonNull
  public final TextView employmentCheckCurrentEmployment;

  @NonNull
  public final TextView employmentCheckMessage;

  @NonNull
  public final RadioGroup employmentCheckMessageRadioGroup;

  @NonNull
  public final MaterialRadioButton employmentCheckNo;

  /**
   * This is a Group helper from ConstraintLayout. Its visibility is pushed to every view it
   * references, so the views it lists in the layout can be toggled as one.
   */
  @NonNull
  public final Group employmentCheckOccupationGroup;

  /**
   * The text field and its TextInputLayout are separate fields. Material keeps the text on the
   * input and shows hints and errors on the layout.
   */
  @NonNull
  public final TextInputEditText employmentCheckOccupationInput;

  @NonNull
  public final TextInputLayout employmentCheckOccupationTil;

  @NonNull
  public final TextView employmentCheckScreenTitle;

  @NonNull
  public final MaterialRadioButton employmentCheckYes;

  @NonNull
  public final TextView retirementCheckMessage;

  @NonNull
  public final RadioGroup retirementCheckMessageRadioGroup;

  @NonNull
  public final MaterialRadioButton retirementCheckNo;

  @NonNull
  public final MaterialRadioButton retirementCheckYes;

  /**
   * Receives eighteen arguments, the root first and then the children alphabetically. Six are
   * MaterialRadioButtons and five are TextViews, so a swapped pair of the same type still compiles
   * but binds the wrong view.
   */
  private FragmentEmploymentCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disabilityCheckMessage,
      @NonNull RadioGroup disabilityCheckMessageRadioGroup,
      @NonNull MaterialRadioButton disabilityCheckNo,
      @NonNull MaterialRadioButton disabilityCheckYes,
      @NonNull TextView employmentCheckCurrentEmployment,
      @NonNull TextView employmentCheckMessage,
      @NonNull RadioGroup employmentCheckMessageRadioGroup,
      @NonNull MaterialRadioButton employmentCheckNo,
      @NonNull Group employmentCheckOccupationGroup,
      @NonNull TextInputEditText employmentCheckOccupationInput,
      @NonNull TextInputLayout employmentCheckOccupationTil,
      @NonNull TextView employmentCheckScreenTitle,
      @NonNull MaterialRadioButton employmentCheckYes,
      @NonNull TextView retirementCheckMessage,
      @NonNull RadioGroup retirementCheckMessageRadioGroup,
      @NonNull MaterialRadioButton retirementCheckNo,
      @NonNull MaterialRadioButton retirementCheckYes) {
    this.rootView = rootView;
    this.disabilityCheckMessage = disabilityCheckMessage;
    this.disabilityCheckMessageRadioGroup = disabilityCheckMessageRadioGroup;
    this.disabilityCheckNo = disabilityCheckNo;
    this.disabilityCheckYes = disabilityCheckYes;
    this.employmentCheckCurrentEmployment = employmentCheckCurrentEmployment;
    this.employmentCheckMessage = employmentCheckMessage;
    this.employmentCheckMessageRadioGroup = employmentCheckMessageRadioGroup;
    this.employmentCheckNo = employmentCheckNo;
    this.employmentCheckOccupationGroup = employmentCheckOccupationGroup;
    this.employmentCheckOccupationInput = employmentCheckOccupationInput;
    this.employmentCheckOccupationTil = employmentCheckOccupationTil;
    this.employmentCheckScreenTitle = employmentCheckScreenTitle;
    this.employmentCheckYes = employmentCheckYes;
    this.retirementCheckMessage = retirementCheckMessage;
    this.retirementCheckMessageRadioGroup = retirementCheckMessageRadioGroup;
    this.retirementCheckNo = retirementCheckNo;
    this.retirementCheckYes = retirementCheckYes;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmploymentCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmploymentCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater returns the layout's own root, and the
    // parent only supplies layout params. Attachment happens through addView when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_employment_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs seventeen lookups before constructing anything. On failure no binding object exists, and
   * the caller gets only the exception.
   */
  @NonNull
  public static FragmentEmploymentCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.disability_check_message;
      // The generic lookup infers TextView from this declaration. A view with this id but another
      // class throws ClassCastException here, not the missing-view error.
      TextView disabilityCheckMessage = ViewBindings.findChildViewById(rootView, id);
      if (disabilityCheckMessage == null) {
        break missingId;
      }

      id = R.id.disability_check_message_radio_group;
      RadioGroup disabilityCheckMessageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (disabilityCheckMessageRadioGroup == null) {
        break missingId;
      }

      id = R.id.disability_check_no;
      MaterialRadioButton disabilityCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (disabilityCheckNo == null) {
        break missingId;
      }

      id = R.id.disability_check_yes;
      MaterialRadioButton disabilityCheckYes = ViewBindings.findChildViewById(rootView, id);
      if (disabilityCheckYes == null) {
        break missingId;
      }

      id = R.id.employment_check_current_employment;
      TextView employmentCheckCurrentEmployment = ViewBindings.findChildViewById(rootView, id);
      if (employmentCheckCurrentEmployment == null) {
        break missingId;
      }

      id = R.id.employment_check_message;
      TextView employmentCheckMessage = ViewBindings.findChildViewById(rootView, id);
      if (employmentCheckMessage == null) {
        break missingId;
      }

      id = R.id.employment_check_message_radio_group;
      RadioGroup employmentCheckMessageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (employmentCheckMessageRadioGroup == null) {
        break missingId;
      }

      id = R.id.employment_check_no;
      MaterialRadioButton employmentCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (employmentCheckNo == null) {
        break missingId;
      }

      // A Group is a ConstraintHelper and still a View, so it is found by id like the other
      // children.
      id = R.id.employment_check_occupation_group;
      Group employmentCheckOccupationGroup = ViewBindings.findChildViewById(rootView, id);
      if (employmentCheckOccupationGroup == null) {
        break missingId;
      }

      id = R.id.employment_check_occupation_input;
      TextInputEditText employmentCheckOccupationInput = ViewBindings.findChildViewById(rootView, id);
      if (employmentCheckOccupationInput == null) {
        break missingId;
      }

      id = R.id.employment_check_occupation_til;
      TextInputLayout employmentCheckOccupationTil = ViewBindings.findChildViewById(rootView, id);
      if (employmentCheckOccupationTil == null) {
        break missingId;
      }

      id = R.id.employment_check_screen_title;
      TextView employmentCheckScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (employmentCheckScreenTitle == null) {
        break missingId;
      }

      id = R.id.employment_check_yes;
      MaterialRadioButton employmentCheckYes = ViewBindings.findChildViewById(rootView, id);
      if (employmentCheckYes == null) {
        break missingId;
      }

      // Retirement views are checked after the employment ones because their ids sort later. If
      // both a retirement view and a disability view were absent, the error would name the
      // disability one.
      id = R.id.retirement_check_message;
      TextView retirementCheckMessage = ViewBindings.findChildViewById(rootView, id);
      if (retirementCheckMessage == null) {
        break missingId;
      }

      id = R.id.retirement_check_message_radio_group;
      RadioGroup retirementCheckMessageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (retirementCheckMessageRadioGroup == null) {
        break missingId;
      }

      id = R.id.retirement_check_no;
      MaterialRadioButton retirementCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (retirementCheckNo == null) {
        break missingId;
      }

      id = R.id.retirement_check_yes;
      MaterialRadioButton retirementCheckYes = ViewBindings.findChildViewById(rootView, id);
      if (retirementCheckYes == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seventeen children are found. A wrong
      // root type therefore surfaces as ClassCastException only for a layout that is otherwise
      // complete.
      return new FragmentEmploymentCheckBinding((ConstraintLayout) rootView,
          disabilityCheckMessage, disabilityCheckMessageRadioGroup, disabilityCheckNo,
          disabilityCheckYes, employmentCheckCurrentEmployment, employmentCheckMessage,
          employmentCheckMessageRadioGroup, employmentCheckNo, employmentCheckOccupationGroup,
          employmentCheckOccupationInput, employmentCheckOccupationTil, employmentCheckScreenTitle,
          employmentCheckYes, retirementCheckMessage, retirementCheckMessageRadioGroup,
          retirementCheckNo, retirementCheckYes);
    }
    // Example: a layout lacking only employment_check_occupation_til passes the ten lookups before
    // it, and id holds that id at the break. getResourceName then turns it into a
    // package:id/employment_check_occupation_til name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
