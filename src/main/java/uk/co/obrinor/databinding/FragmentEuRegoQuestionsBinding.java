/*
 * Binds the ten child views of the fragment_eu_rego_questions layout, whose root is a
 * ConstraintLayout. The children are a radio group with yes and no buttons, title and message
 * text, a years-in-UK question with an edit field and a TextInputLayout, and a Group. Callers
 * either inflate the layout through one of the inflate overloads or hand an existing tree to bind.
 * bind resolves all ten children by id and builds the binding only when every one is present;
 * otherwise it throws, naming the first missing id. The instance keeps no other state: its fields
 * are the same view objects found in the tree.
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

public final class FragmentEuRegoQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group euRegoQuestionsDurationGroup;

  @NonNull
  public final TextView euRegoQuestionsMessage;

  @NonNull
  public final MaterialRadioButton euRegoQuestionsNo;

  @NonNull
  public final RadioGroup euRegoQuestionsRadioGroup;

  @NonNull
  public final TextView euRegoQuestionsScreenTitle;

  @NonNull
  public final TextView euRegoQuestionsYearsInUkQuestion;

  @NonNull
  public final TextView euRegoQuestionsYearsInUkYears;

  @NonNull
  public final TextInputEditText euRegoQuestionsYearsInUkYearsInput;

  @NonNull
  public final TextInputLayout euRegoQuestionsYearsInUkYearsTil;

  @NonNull
  public final MaterialRadioButton euRegoQuestionsYes;

  /**
   * Private, so instances come only from bind, which passes each view in field order; the fields
   * hold those exact references.
   */
  private FragmentEuRegoQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group euRegoQuestionsDurationGroup, @NonNull TextView euRegoQuestionsMessage,
      @NonNull MaterialRadioButton euRegoQuestionsNo, @NonNull RadioGroup euRegoQuestionsRadioGroup,
      @NonNull TextView euRegoQuestionsScreenTitle,
      @NonNull TextView euRegoQuestionsYearsInUkQuestion,
      @NonNull TextView euRegoQuestionsYearsInUkYears,
      @NonNull TextInputEditText euRegoQuestionsYearsInUkYearsInput,
      @NonNull TextInputLayout euRegoQuestionsYearsInUkYearsTil,
      @NonNull MaterialRadioButton euRegoQuestionsYes) {
    this.rootView = rootView;
    this.euRegoQuestionsDurationGroup = euRegoQuestionsDurationGroup;
    this.euRegoQuestionsMessage = euRegoQuestionsMessage;
    this.euRegoQuestionsNo = euRegoQuestionsNo;
    this.euRegoQuestionsRadioGroup = euRegoQuestionsRadioGroup;
    this.euRegoQuestionsScreenTitle = euRegoQuestionsScreenTitle;
    this.euRegoQuestionsYearsInUkQuestion = euRegoQuestionsYearsInUkQuestion;
    this.euRegoQuestionsYearsInUkYears = euRegoQuestionsYearsInUkYears;
    this.euRegoQuestionsYearsInUkYearsInput = euRegoQuestionsYearsInUkYearsInput;
    this.euRegoQuestionsYearsInUkYearsTil = euRegoQuestionsYearsInUkYearsTil;
    this.euRegoQuestionsYes = euRegoQuestionsYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEuRegoQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes take effect only once the view is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEuRegoQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root instead of parent; attaching that
    // root manually afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_eu_rego_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree, so a missing id here means the layout and this class
    // list different views.
    return bind(root);
  }

  @NonNull
  public static FragmentEuRegoQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null lookup breaks out with id still holding the failed id, skipping the constructor
    // call and falling through to the throw; on success the return inside the block means the
    // throw is never reached.
    missingId: {
      id = R.id.eu_rego_questions_duration_group;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but of an unrelated class throws ClassCastException instead of being
      // reported as missing.
      Group euRegoQuestionsDurationGroup = ViewBindings.findChildViewById(rootView, id);
      if (euRegoQuestionsDurationGroup == null) {
        break missingId;
      }

      id = R.id.eu_rego_questions_message;
      TextView euRegoQuestionsMessage = ViewBindings.findChildViewById(rootView, id);
      if (euRegoQuestionsMessage == null) {
        break missingId;
      }

      id = R.id.eu_rego_questions_no;
      MaterialRadioButton euRegoQuestionsNo = ViewBindings.findChildViewById(rootView, id);
      if (euRegoQuestionsNo == null) {
        break missingId;
      }

      id = R.id.eu_rego_questions_radio_group;
      RadioGroup euRegoQuestionsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (euRegoQuestionsRadioGroup == null) {
        break missingId;
      }

      id = R.id.eu_rego_questions_screen_title;
      TextView euRegoQuestionsScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (euRegoQuestionsScreenTitle == null) {
        break missingId;
      }

      id = R.id.eu_rego_questions_years_in_uk_question;
      TextView euRegoQuestionsYearsInUkQuestion = ViewBindings.findChildViewById(rootView, id);
      if (euRegoQuestionsYearsInUkQuestion == null) {
        break missingId;
      }

      id = R.id.eu_rego_questions_years_in_uk_years;
      TextView euRegoQuestionsYearsInUkYears = ViewBindings.findChildViewById(rootView, id);
      if (euRegoQuestionsYearsInUkYears == null) {
        break missingId;
      }

      id = R.id.eu_rego_questions_years_in_uk_years_input;
      // The edit field and its TextInputLayout are looked up under separate ids, so both must
      // exist in the layout for binding to succeed.
      TextInputEditText euRegoQuestionsYearsInUkYearsInput = ViewBindings.findChildViewById(rootView, id);
      if (euRegoQuestionsYearsInUkYearsInput == null) {
        break missingId;
      }

      id = R.id.eu_rego_questions_years_in_uk_years_til;
      TextInputLayout euRegoQuestionsYearsInUkYearsTil = ViewBindings.findChildViewById(rootView, id);
      if (euRegoQuestionsYearsInUkYearsTil == null) {
        break missingId;
      }

      id = R.id.eu_rego_questions_yes;
      MaterialRadioButton euRegoQuestionsYes = ViewBindings.findChildViewById(rootView, id);
      if (euRegoQuestionsYes == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found, so a wrong root
      // class shows up as ClassCastException, not as a missing-view error.
      return new FragmentEuRegoQuestionsBinding((ConstraintLayout) rootView,
          euRegoQuestionsDurationGroup, euRegoQuestionsMessage, euRegoQuestionsNo,
          euRegoQuestionsRadioGroup, euRegoQuestionsScreenTitle, euRegoQuestionsYearsInUkQuestion,
          euRegoQuestionsYearsInUkYears, euRegoQuestionsYearsInUkYearsInput,
          euRegoQuestionsYearsInUkYearsTil, euRegoQuestionsYes);
    }
    // The lookups run in alphabetical order of id name, so if both the duration group and the
    // message view are absent, the message names eu_rego_questions_duration_group.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so inflate and bind declare no throws clause
    // and a mismatch fails at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
