/*
 * Binds the eleven child views of the fragment_driving_record_questions_at_account layout, rooted
 * at a ConstraintLayout, to typed final fields. Either inflate overload inflates that layout and
 * passes its root to bind, and bind can also be called on a view inflated elsewhere. bind looks
 * the ids up one at a time in alphabetical order and keeps the current id in a local so the
 * failure path can name it. It constructs the binding only when every lookup succeeds. The
 * resulting object only holds references and does no work after construction.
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

public final class FragmentDrivingRecordQuestionsAtAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout Group. Changing its visibility applies to each view it references
   * in the layout, so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group drivingRecordQuestionsDurationGroup;

  @NonNull
  public final TextView drivingRecordQuestionsMessage;

  @NonNull
  public final MaterialRadioButton drivingRecordQuestionsNo;

  @NonNull
  public final RadioGroup drivingRecordQuestionsRadioGroup;

  @NonNull
  public final TextView drivingRecordQuestionsScreenTitle;

  @NonNull
  public final TextView drivingRecordQuestionsYearsInUkQuestion;

  @NonNull
  public final TextView drivingRecordQuestionsYearsInUkYears;

  /**
   * Bound separately from the TextInputLayout field. In Material text fields, the text lives on
   * the TextInputEditText, while hint and error display belong to the TextInputLayout.
   */
  @NonNull
  public final TextInputEditText drivingRecordQuestionsYearsInUkYearsInput;

  @NonNull
  public final TextInputLayout drivingRecordQuestionsYearsInUkYearsTil;

  @NonNull
  public final MaterialRadioButton drivingRecordQuestionsYes;

  @NonNull
  public final TextView drivingRecordWarningMessage;

  /**
   * Takes the root plus eleven views in the same alphabetical order as the lookups in bind.
   * Swapping two arguments of the same type, such as the two MaterialRadioButton parameters, would
   * still compile but would bind the wrong view.
   */
  private FragmentDrivingRecordQuestionsAtAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group drivingRecordQuestionsDurationGroup,
      @NonNull TextView drivingRecordQuestionsMessage,
      @NonNull MaterialRadioButton drivingRecordQuestionsNo,
      @NonNull RadioGroup drivingRecordQuestionsRadioGroup,
      @NonNull TextView drivingRecordQuestionsScreenTitle,
      @NonNull TextView drivingRecordQuestionsYearsInUkQuestion,
      @NonNull TextView drivingRecordQuestionsYearsInUkYears,
      @NonNull TextInputEditText drivingRecordQuestionsYearsInUkYearsInput,
      @NonNull TextInputLayout drivingRecordQuestionsYearsInUkYearsTil,
      @NonNull MaterialRadioButton drivingRecordQuestionsYes,
      @NonNull TextView drivingRecordWarningMessage) {
    this.rootView = rootView;
    this.drivingRecordQuestionsDurationGroup = drivingRecordQuestionsDurationGroup;
    this.drivingRecordQuestionsMessage = drivingRecordQuestionsMessage;
    this.drivingRecordQuestionsNo = drivingRecordQuestionsNo;
    this.drivingRecordQuestionsRadioGroup = drivingRecordQuestionsRadioGroup;
    this.drivingRecordQuestionsScreenTitle = drivingRecordQuestionsScreenTitle;
    this.drivingRecordQuestionsYearsInUkQuestion = drivingRecordQuestionsYearsInUkQuestion;
    this.drivingRecordQuestionsYearsInUkYears = drivingRecordQuestionsYearsInUkYears;
    this.drivingRecordQuestionsYearsInUkYearsInput = drivingRecordQuestionsYearsInUkYearsInput;
    this.drivingRecordQuestionsYearsInUkYearsTil = drivingRecordQuestionsYearsInUkYearsTil;
    this.drivingRecordQuestionsYes = drivingRecordQuestionsYes;
    this.drivingRecordWarningMessage = drivingRecordWarningMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very object passed to bind, typed as ConstraintLayout because bind cast it.
    return rootView;
  }

  @NonNull
  public static FragmentDrivingRecordQuestionsAtAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, which leaves the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrivingRecordQuestionsAtAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater returns the layout root rather than the
    // parent. When attachment is asked for, addView does it just after. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_driving_record_questions_at_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids. rootView itself must be a ConstraintLayout, or
   * the cast at the end fails.
   */
  @NonNull
  public static FragmentDrivingRecordQuestionsAtAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.driving_record_questions_duration_group;
      // A match that is not a Group raises ClassCastException from the generic lookup at this
      // assignment, bypassing the missing-id message.
      Group drivingRecordQuestionsDurationGroup = ViewBindings.findChildViewById(rootView, id);
      if (drivingRecordQuestionsDurationGroup == null) {
        break missingId;
      }

      id = R.id.driving_record_questions_message;
      TextView drivingRecordQuestionsMessage = ViewBindings.findChildViewById(rootView, id);
      if (drivingRecordQuestionsMessage == null) {
        break missingId;
      }

      id = R.id.driving_record_questions_no;
      MaterialRadioButton drivingRecordQuestionsNo = ViewBindings.findChildViewById(rootView, id);
      if (drivingRecordQuestionsNo == null) {
        break missingId;
      }

      id = R.id.driving_record_questions_radio_group;
      RadioGroup drivingRecordQuestionsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (drivingRecordQuestionsRadioGroup == null) {
        break missingId;
      }

      id = R.id.driving_record_questions_screen_title;
      TextView drivingRecordQuestionsScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (drivingRecordQuestionsScreenTitle == null) {
        break missingId;
      }

      id = R.id.driving_record_questions_years_in_uk_question;
      TextView drivingRecordQuestionsYearsInUkQuestion = ViewBindings.findChildViewById(rootView, id);
      if (drivingRecordQuestionsYearsInUkQuestion == null) {
        break missingId;
      }

      id = R.id.driving_record_questions_years_in_uk_years;
      TextView drivingRecordQuestionsYearsInUkYears = ViewBindings.findChildViewById(rootView, id);
      if (drivingRecordQuestionsYearsInUkYears == null) {
        break missingId;
      }

      id = R.id.driving_record_questions_years_in_uk_years_input;
      TextInputEditText drivingRecordQuestionsYearsInUkYearsInput = ViewBindings.findChildViewById(rootView, id);
      if (drivingRecordQuestionsYearsInUkYearsInput == null) {
        break missingId;
      }

      id = R.id.driving_record_questions_years_in_uk_years_til;
      TextInputLayout drivingRecordQuestionsYearsInUkYearsTil = ViewBindings.findChildViewById(rootView, id);
      if (drivingRecordQuestionsYearsInUkYearsTil == null) {
        break missingId;
      }

      id = R.id.driving_record_questions_yes;
      MaterialRadioButton drivingRecordQuestionsYes = ViewBindings.findChildViewById(rootView, id);
      if (drivingRecordQuestionsYes == null) {
        break missingId;
      }

      // This lookup comes last because ids are taken alphabetically, and
      // driving_record_warning_message sorts after every driving_record_questions_ id. A layout
      // missing both this view and the duration group reports the duration group.
      id = R.id.driving_record_warning_message;
      TextView drivingRecordWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (drivingRecordWarningMessage == null) {
        break missingId;
      }

      return new FragmentDrivingRecordQuestionsAtAccountBinding((ConstraintLayout) rootView,
          drivingRecordQuestionsDurationGroup, drivingRecordQuestionsMessage,
          drivingRecordQuestionsNo, drivingRecordQuestionsRadioGroup,
          drivingRecordQuestionsScreenTitle, drivingRecordQuestionsYearsInUkQuestion,
          drivingRecordQuestionsYearsInUkYears, drivingRecordQuestionsYearsInUkYearsInput,
          drivingRecordQuestionsYearsInUkYearsTil, drivingRecordQuestionsYes,
          drivingRecordWarningMessage);
    }
    // Reached only through a break, when id holds the failing lookup. The local missingId shares
    // its name with the block label, which Java allows because labels have their own namespace.
    // Example: if the layout lacks driving_record_questions_years_in_uk_years_til, the eight
    // lookups before it pass and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
