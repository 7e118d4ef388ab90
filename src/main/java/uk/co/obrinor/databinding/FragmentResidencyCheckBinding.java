/*
 * Binds a RadioGroup and its two yes/no radio buttons under a ConstraintLayout root. Both inflate
 * overloads end in bind, which finds the group, then no, then yes, and builds an instance only
 * when all three exist. Otherwise it throws naming the first missing id.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

/**
 * Holds the views of R.layout.fragment_residency_check: the residency question's yes/no radio group.
 */
public final class FragmentResidencyCheckBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's root must be that class or a
   * subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The group and both buttons are held separately. A caller can read the selection from the group
   * or the checked state from either button.
   */
  @NonNull
  public final RadioGroup residencyCheckMessageRadioGroup;

  @NonNull
  public final RadioButton residencyCheckNo;

  @NonNull
  public final RadioButton residencyCheckYes;

  private FragmentResidencyCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup residencyCheckMessageRadioGroup,
      @NonNull RadioButton residencyCheckNo,
      @NonNull RadioButton residencyCheckYes) {
    this.rootView = rootView;
    this.residencyCheckMessageRadioGroup = residencyCheckMessageRadioGroup;
    this.residencyCheckNo = residencyCheckNo;
    this.residencyCheckYes = residencyCheckYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResidencyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResidencyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's root for bind. Attaching happens afterwards
    // with addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_residency_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResidencyCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is group, no, then yes. If both buttons were missing, id would still hold
    // R.id.residency_check_no when the block breaks.
    missingId: {
      id = R.id.residency_check_message_radio_group;
      RadioGroup residencyCheckMessageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (residencyCheckMessageRadioGroup == null) {
        break missingId;
      }

      id = R.id.residency_check_no;
      RadioButton residencyCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (residencyCheckNo == null) {
        break missingId;
      }

      id = R.id.residency_check_yes;
      RadioButton residencyCheckYes = ViewBindings.findChildViewById(rootView, id);
      if (residencyCheckYes == null) {
        break missingId;
      }

      return new FragmentResidencyCheckBinding((ConstraintLayout) rootView, residencyCheckMessageRadioGroup, residencyCheckNo, residencyCheckYes);
    }
    // Converts the id left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
