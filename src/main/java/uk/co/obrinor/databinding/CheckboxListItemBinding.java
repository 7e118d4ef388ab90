/*
 * Wraps the checkbox_list_item layout, whose only element is a MaterialCheckBox that is both the
 * root and the single exposed field. Because there are no children to look up, bind only checks
 * for null and casts the given view.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.checkbox.MaterialCheckBox;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;

public final class CheckboxListItemBinding implements ViewBinding {
  /**
   * Holds the same object as checkboxListItemCheckbox, since the layout root is the checkbox
   * itself.
   */
  @NonNull
  private final MaterialCheckBox rootView;

  @NonNull
  public final MaterialCheckBox checkboxListItemCheckbox;

  private CheckboxListItemBinding(@NonNull MaterialCheckBox rootView,
      @NonNull MaterialCheckBox checkboxListItemCheckbox) {
    this.rootView = rootView;
    this.checkboxListItemCheckbox = checkboxListItemCheckbox;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkbox_list_item, parent, false);
    // If this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxListItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null argument is caught here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed: the root is cast directly, and a view that is not a MaterialCheckBox
    // throws ClassCastException here.
    MaterialCheckBox checkboxListItemCheckbox = (MaterialCheckBox) rootView;

    return new CheckboxListItemBinding((MaterialCheckBox) rootView, checkboxListItemCheckbox);
  }
}
