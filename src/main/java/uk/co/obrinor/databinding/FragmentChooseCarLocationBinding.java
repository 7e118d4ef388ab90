/*
 * Binds the three views of the fragment_choose_car_location layout to fields under a
 * ConstraintLayout root: a MaterialButton, a RadioGroup and a TextView. inflate creates the view
 * tree and passes it to bind. bind checks the three ids in order and throws on the first one that
 * is missing, before the private constructor ever runs.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

public final class FragmentChooseCarLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton chooseCarLocationAddButton;

  @NonNull
  public final RadioGroup chooseCarLocationRadioGroup;

  @NonNull
  public final TextView chooseCarLocationScreenTitle;

  /**
   * Called only from bind after all three lookups succeed, so every field is non-null.
   */
  private FragmentChooseCarLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton chooseCarLocationAddButton,
      @NonNull RadioGroup chooseCarLocationRadioGroup,
      @NonNull TextView chooseCarLocationScreenTitle) {
    this.rootView = rootView;
    this.chooseCarLocationAddButton = chooseCarLocationAddButton;
    this.chooseCarLocationRadioGroup = chooseCarLocationRadioGroup;
    this.chooseCarLocationScreenTitle = chooseCarLocationScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCarLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; a true value with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_choose_car_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCarLocationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A missing id breaks out of the block with id set to that id. If both the radio group and the
    // title were missing, the message would name chooseCarLocationRadioGroup, because it is
    // checked first.
    missingId: {
      id = R.id.chooseCarLocationAddButton;
      MaterialButton chooseCarLocationAddButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseCarLocationAddButton == null) {
        break missingId;
      }

      id = R.id.chooseCarLocationRadioGroup;
      RadioGroup chooseCarLocationRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (chooseCarLocationRadioGroup == null) {
        break missingId;
      }

      id = R.id.chooseCarLocationScreenTitle;
      TextView chooseCarLocationScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseCarLocationScreenTitle == null) {
        break missingId;
      }

      // The cast here means a root that is not a ConstraintLayout throws ClassCastException even
      // when all three views exist.
      return new FragmentChooseCarLocationBinding((ConstraintLayout) rootView,
          chooseCarLocationAddButton, chooseCarLocationRadioGroup, chooseCarLocationScreenTitle);
    }
    // Converts the failing id to its resource name, so the NullPointerException states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
