/*
 * Binds the fragment_registered_address layout to typed fields. These cover a title, a question
 * text with yes and no radio buttons in a RadioGroup, a message, a Group, and five address inputs,
 * each an edit text paired with its TextInputLayout. inflate builds the tree from that layout and
 * hands the root to bind, which looks up all seventeen children by id in a fixed order. The first
 * lookup that comes back null ends the search and causes a NullPointerException naming that id;
 * only when all succeed does the private constructor run. Each field is assigned once and never
 * changes.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegisteredAddressBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references. Which views
   * those are is decided by the layout resource, not by this class.
   */
  @NonNull
  public final Group registeredAddressAddressGroup;

  /**
   * Each address field has two bindings: the Input edit text that holds the typed text, and the
   * Til TextInputLayout around it, which is where setError and setHint apply.
   */
  @NonNull
  public final TextInputEditText registeredAddressAddressLine1Input;

  @NonNull
  public final TextInputLayout registeredAddressAddressLine1Til;

  @NonNull
  public final TextInputEditText registeredAddressAddressLine2Input;

  @NonNull
  public final TextInputLayout registeredAddressAddressLine2Til;

  @NonNull
  public final TextInputEditText registeredAddressCityInput;

  @NonNull
  public final TextInputLayout registeredAddressCityTil;

  @NonNull
  public final TextInputEditText registeredAddressCountyInput;

  @NonNull
  public final TextInputLayout registeredAddressCountyTil;

  @NonNull
  public final TextView registeredAddressMessage;

  @NonNull
  public final TextInputEditText registeredAddressPostcodeInput;

  @NonNull
  public final TextInputLayout registeredAddressPostcodeTil;

  @NonNull
  public final TextView registeredAddressQuestion;

  @NonNull
  public final MaterialRadioButton registeredAddressQuestionNo;

  /**
   * Held apart from the two MaterialRadioButton fields; the group, not the buttons, reports which
   * member is checked through getCheckedRadioButtonId.
   */
  @NonNull
  public final RadioGroup registeredAddressQuestionRadioGroup;

  @NonNull
  public final MaterialRadioButton registeredAddressQuestionYes;

  @NonNull
  public final TextView registeredAddressScreenTitle;

  /**
   * Parameters follow the same order as the fields, which is alphabetical by id. bind must pass
   * them in exactly this order, and because many share a type, a swapped pair would still compile.
   */
  private FragmentRegisteredAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group registeredAddressAddressGroup,
      @NonNull TextInputEditText registeredAddressAddressLine1Input,
      @NonNull TextInputLayout registeredAddressAddressLine1Til,
      @NonNull TextInputEditText registeredAddressAddressLine2Input,
      @NonNull TextInputLayout registeredAddressAddressLine2Til,
      @NonNull TextInputEditText registeredAddressCityInput,
      @NonNull TextInputLayout registeredAddressCityTil,
      @NonNull TextInputEditText registeredAddressCountyInput,
      @NonNull TextInputLayout registeredAddressCountyTil, @NonNull TextView registeredAddressMessage,
      @NonNull TextInputEditText registeredAddressPostcodeInput,
      @NonNull TextInputLayout registeredAddressPostcodeTil,
      @NonNull TextView registeredAddressQuestion,
      @NonNull MaterialRadioButton registeredAddressQuestionNo,
      @NonNull RadioGroup registeredAddressQuestionRadioGroup,
      @NonNull MaterialRadioButton registeredAddressQuestionYes,
      @NonNull TextView registeredAddressScreenTitle) {
    this.rootView = rootView;
    this.registeredAddressAddressGroup = registeredAddressAddressGroup;
    this.registeredAddressAddressLine1Input = registeredAddressAddressLine1Input;
    this.registeredAddressAddressLine1Til = registeredAddressAddressLine1Til;
    this.registeredAddressAddressLine2Input = registeredAddressAddressLine2Input;
    this.registeredAddressAddressLine2Til = registeredAddressAddressLine2Til;
    this.registeredAddressCityInput = registeredAddressCityInput;
    this.registeredAddressCityTil = registeredAddressCityTil;
    this.registeredAddressCountyInput = registeredAddressCountyInput;
    this.registeredAddressCountyTil = registeredAddressCountyTil;
    this.registeredAddressMessage = registeredAddressMessage;
    this.registeredAddressPostcodeInput = registeredAddressPostcodeInput;
    this.registeredAddressPostcodeTil = registeredAddressPostcodeTil;
    this.registeredAddressQuestion = registeredAddressQuestion;
    this.registeredAddressQuestionNo = registeredAddressQuestionNo;
    this.registeredAddressQuestionRadioGroup = registeredAddressQuestionRadioGroup;
    this.registeredAddressQuestionYes = registeredAddressQuestionYes;
    this.registeredAddressScreenTitle = registeredAddressScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisteredAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisteredAddressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching, so the inflater returns
    // this layout's root rather than parent. addView then attaches it, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_registered_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisteredAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Labeled block used as an early exit: a null lookup breaks out with id naming that view and
    // skips the remaining lookups. For example, if only the city TextInputLayout is missing, the
    // six lookups before it succeed, the break happens at the seventh, and the error ends with
    // id/registered_address_city_til.
    missingId: {
      id = R.id.registered_address_address_group;
      Group registeredAddressAddressGroup = ViewBindings.findChildViewById(rootView, id);
      if (registeredAddressAddressGroup == null) {
        break missingId;
      }

      id = R.id.registered_address_address_line_1_input;
      TextInputEditText registeredAddressAddressLine1Input = ViewBindings.findChildViewById(rootView, id);
      if (registeredAddressAddressLine1Input == null) {
        break missingId;
      }

      id = R.id.registered_address_address_line_1_til;
      TextInputLayout registeredAddressAddressLine1Til = ViewBindings.findChildViewById(rootView, id);
      if (registeredAddressAddressLine1Til == null) {
        break missingId;
      }

      id = R.id.registered_address_address_line_2_input;
      TextInputEditText registeredAddressAddressLine2Input = ViewBindings.findChildViewById(rootView, id);
      if (registeredAddressAddressLine2Input == null) {
        break missingId;
      }

      id = R.id.registered_address_address_line_2_til;
      TextInputLayout registeredAddressAddressLine2Til = ViewBindings.findChildViewById(rootView, id);
      if (registeredAddressAddressLine2Til == null) {
        break missingId;
      }

      id = R.id.registered_address_city_input;
      TextInputEditText registeredAddressCityInput = ViewBindings.findChildViewById(rootView, id);
      if (registeredAddressCityInput == null) {
        break missingId;
      }

      id = R.id.registered_address_city_til;
      TextInputLayout registeredAddressCityTil = ViewBindings.findChildViewById(rootView, id);
      if (registeredAddressCityTil == null) {
        break missingId;
      }

      id = R.id.registered_address_county_input;
      TextInputEditText registeredAddressCountyInput = ViewBindings.findChildViewById(rootView, id);
      if (registeredAddressCountyInput == null) {
        break missingId;
      }

      id = R.id.registered_address_county_til;
      TextInputLayout registeredAddressCountyTil = ViewBindings.findChildViewById(rootView, id);
      if (registeredAddressCountyTil == null) {
        break missingId;
      }

      id = R.id.registered_address_message;
      TextView registeredAddressMessage = ViewBindings.findChildViewById(rootView, id);
      if (registeredAddressMessage == null) {
        break missingId;
      }

      id = R.id.registered_address_postcode_input;
      TextInputEditText registeredAddressPostcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (registeredAddressPostcodeInput == null) {
        break missingId;
      }

      id = R.id.registered_address_postcode_til;
      TextInputLayout registeredAddressPostcodeTil = ViewBindings.findChildViewById(rootView, id);
      if (registeredAddressPostcodeTil == null) {
        break missingId;
      }

      id = R.id.registered_address_question;
      TextView registeredAddressQuestion = ViewBindings.findChildViewById(rootView, id);
      if (registeredAddressQuestion == null) {
        break missingId;
      }

      id = R.id.registered_address_question_no;
      MaterialRadioButton registeredAddressQuestionNo = ViewBindings.findChildViewById(rootView, id);
      if (registeredAddressQuestionNo == null) {
        break missingId;
      }

      id = R.id.registered_address_question_radio_group;
      RadioGroup registeredAddressQuestionRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (registeredAddressQuestionRadioGroup == null) {
        break missingId;
      }

      id = R.id.registered_address_question_yes;
      MaterialRadioButton registeredAddressQuestionYes = ViewBindings.findChildViewById(rootView, id);
      if (registeredAddressQuestionYes == null) {
        break missingId;
      }

      id = R.id.registered_address_screen_title;
      TextView registeredAddressScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (registeredAddressScreenTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null. The root cast throws
      // ClassCastException if bind was given a root of another type.
      return new FragmentRegisteredAddressBinding((ConstraintLayout) rootView,
          registeredAddressAddressGroup, registeredAddressAddressLine1Input,
          registeredAddressAddressLine1Til, registeredAddressAddressLine2Input,
          registeredAddressAddressLine2Til, registeredAddressCityInput, registeredAddressCityTil,
          registeredAddressCountyInput, registeredAddressCountyTil, registeredAddressMessage,
          registeredAddressPostcodeInput, registeredAddressPostcodeTil, registeredAddressQuestion,
          registeredAddressQuestionNo, registeredAddressQuestionRadioGroup,
          registeredAddressQuestionYes, registeredAddressScreenTitle);
    }
    // getResourceName turns the numeric id into its package:type/name string. It throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
