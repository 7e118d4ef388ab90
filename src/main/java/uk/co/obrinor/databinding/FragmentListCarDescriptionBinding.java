/*
 * Holds final references to the five views of the list-car description layout, three TextViews, a
 * TextInputEditText and a plain View, under a ConstraintLayout root. inflate produces the tree and
 * passes its root to bind. bind resolves the ids in field order and constructs the binding only
 * when every view is present; otherwise it throws with the name of the first missing id.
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

import com.google.android.material.textfield.TextInputEditText;

import uk.co.obrinor.R;

public final class FragmentListCarDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listCarDescriptionCharacterCount;

  @NonNull
  public final TextView listCarDescriptionMessage;

  @NonNull
  public final TextView listCarDescriptionScreenTitle;

  @NonNull
  public final TextInputEditText listCarDescriptionTextInput;

  /**
   * Declared as a plain View, so any view type under this id passes bind and callers get only View
   * methods.
   */
  @NonNull
  public final View listCarDescriptionTopSpacer;

  /**
   * Takes views in the same order bind looks them up; the three TextView parameters can be swapped
   * without a compile error, so their order must match the field assignments.
   */
  private FragmentListCarDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listCarDescriptionCharacterCount,
      @NonNull TextView listCarDescriptionMessage,
      @NonNull TextView listCarDescriptionScreenTitle,
      @NonNull TextInputEditText listCarDescriptionTextInput,
      @NonNull View listCarDescriptionTopSpacer) {
    this.rootView = rootView;
    this.listCarDescriptionCharacterCount = listCarDescriptionCharacterCount;
    this.listCarDescriptionMessage = listCarDescriptionMessage;
    this.listCarDescriptionScreenTitle = listCarDescriptionScreenTitle;
    this.listCarDescriptionTextInput = listCarDescriptionTextInput;
    this.listCarDescriptionTopSpacer = listCarDescriptionTopSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCarDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCarDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root; when attachToParent is true the
    // root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_list_car_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere too, provided its root is a ConstraintLayout and all five
   * ids are present beneath it.
   */
  @NonNull
  public static FragmentListCarDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.list_car_description_character_count;
      TextView listCarDescriptionCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (listCarDescriptionCharacterCount == null) {
        break missingId;
      }

      id = R.id.list_car_description_message;
      TextView listCarDescriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (listCarDescriptionMessage == null) {
        break missingId;
      }

      id = R.id.list_car_description_screen_title;
      TextView listCarDescriptionScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (listCarDescriptionScreenTitle == null) {
        break missingId;
      }

      // A view with this id of a type other than TextInputEditText makes this assignment throw
      // ClassCastException instead of reaching the null check.
      id = R.id.list_car_description_text_input;
      TextInputEditText listCarDescriptionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (listCarDescriptionTextInput == null) {
        break missingId;
      }

      // Checked last, so a missing spacer is reported only when the four views before it were all
      // found.
      id = R.id.list_car_description_top_spacer;
      View listCarDescriptionTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (listCarDescriptionTopSpacer == null) {
        break missingId;
      }

      return new FragmentListCarDescriptionBinding((ConstraintLayout) rootView,
          listCarDescriptionCharacterCount, listCarDescriptionMessage,
          listCarDescriptionScreenTitle, listCarDescriptionTextInput, listCarDescriptionTopSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
