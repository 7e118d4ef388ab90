/*
 * Collects nine child views of fragment_list_car_rego behind a ConstraintLayout root: a Group, a
 * TextInputEditText, a TextInputLayout, a RadioGroup, two MaterialRadioButtons and three
 * TextViews. Each of these is a separate field, whatever the nesting in the layout. The inflate
 * overloads create the tree and pass its root to bind, which resolves the nine IDs in alphabetical
 * order of field name and calls the private constructor only when every one is found. Otherwise a
 * NullPointerException names the first ID that was missing, and no binding is returned.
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

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListCarRegoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; bind only requires that a view with its ID exists and is a Group.
   */
  @NonNull
  public final Group listCarLocationQuestionGroup;

  @NonNull
  public final TextInputEditText listCarRegoInput;

  @NonNull
  public final TextView listCarRegoLocationQuestion;

  @NonNull
  public final RadioGroup listCarRegoLocationRadioGroup;

  @NonNull
  public final TextView listCarRegoMessage;

  /**
   * The yes and no buttons are kept apart from the RadioGroup field; bind finds each one by its
   * own ID under the root, not through the group.
   */
  @NonNull
  public final MaterialRadioButton listCarRegoNo;

  @NonNull
  public final TextView listCarRegoScreenTitle;

  /**
   * The TextInputLayout and the TextInputEditText are bound as two separate fields, each from its
   * own ID.
   */
  @NonNull
  public final TextInputLayout listCarRegoTil;

  @NonNull
  public final MaterialRadioButton listCarRegoYes;

  /**
   * Private, so bind is the only path to an instance and every argument here is non-null.
   */
  private FragmentListCarRegoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group listCarLocationQuestionGroup, @NonNull TextInputEditText listCarRegoInput,
      @NonNull TextView listCarRegoLocationQuestion,
      @NonNull RadioGroup listCarRegoLocationRadioGroup, @NonNull TextView listCarRegoMessage,
      @NonNull MaterialRadioButton listCarRegoNo, @NonNull TextView listCarRegoScreenTitle,
      @NonNull TextInputLayout listCarRegoTil, @NonNull MaterialRadioButton listCarRegoYes) {
    this.rootView = rootView;
    this.listCarLocationQuestionGroup = listCarLocationQuestionGroup;
    this.listCarRegoInput = listCarRegoInput;
    this.listCarRegoLocationQuestion = listCarRegoLocationQuestion;
    this.listCarRegoLocationRadioGroup = listCarRegoLocationRadioGroup;
    this.listCarRegoMessage = listCarRegoMessage;
    this.listCarRegoNo = listCarRegoNo;
    this.listCarRegoScreenTitle = listCarRegoScreenTitle;
    this.listCarRegoTil = listCarRegoTil;
    this.listCarRegoYes = listCarRegoYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCarRegoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is left detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCarRegoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself; when parent is
    // given it only shapes that root's layout params.
    View root = inflater.inflate(R.layout.fragment_list_car_rego, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, and only if asked; parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCarRegoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first null from ViewBindings.findChildViewById leaves this block with id holding that
    // view's ID, so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.list_car_location_question_group;
      // A view under this ID that is not a Group throws ClassCastException here, so the
      // missing-view message is not produced for it.
      Group listCarLocationQuestionGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (listCarLocationQuestionGroup == null) {
        break missingId;
      }

      id = R.id.list_car_rego_input;
      TextInputEditText listCarRegoInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (listCarRegoInput == null) {
        break missingId;
      }

      id = R.id.list_car_rego_location_question;
      TextView listCarRegoLocationQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarRegoLocationQuestion == null) {
        break missingId;
      }

      id = R.id.list_car_rego_location_radio_group;
      RadioGroup listCarRegoLocationRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (listCarRegoLocationRadioGroup == null) {
        break missingId;
      }

      id = R.id.list_car_rego_message;
      TextView listCarRegoMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarRegoMessage == null) {
        break missingId;
      }

      id = R.id.list_car_rego_no;
      MaterialRadioButton listCarRegoNo = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (listCarRegoNo == null) {
        break missingId;
      }

      id = R.id.list_car_rego_screen_title;
      TextView listCarRegoScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarRegoScreenTitle == null) {
        break missingId;
      }

      id = R.id.list_car_rego_til;
      TextInputLayout listCarRegoTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (listCarRegoTil == null) {
        break missingId;
      }

      id = R.id.list_car_rego_yes;
      MaterialRadioButton listCarRegoYes = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (listCarRegoYes == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentListCarRegoBinding((ConstraintLayout) rootView,
          listCarLocationQuestionGroup, listCarRegoInput, listCarRegoLocationQuestion,
          listCarRegoLocationRadioGroup, listCarRegoMessage, listCarRegoNo, listCarRegoScreenTitle,
          listCarRegoTil, listCarRegoYes);
    }
    // For example, if only the yes button is absent, id holds R.id.list_car_rego_yes and the
    // message ends with uk.co.obrinor:id/list_car_rego_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
