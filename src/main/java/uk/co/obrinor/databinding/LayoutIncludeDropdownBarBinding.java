/*
 * Binds the three child views of R.layout.layout_include_dropdown_bar to final fields. inflate
 * creates the tree without letting the inflater attach it, adds it to the parent only when asked,
 * then calls bind. bind looks up the arrow, separator and text ids in that order and either builds
 * the binding or throws, naming the first id it could not find.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutIncludeDropdownBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dropdownBarArrow;

  @NonNull
  public final View dropdownBarSeperator;

  @NonNull
  public final TextView dropdownBarText;

  private LayoutIncludeDropdownBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dropdownBarArrow, @NonNull View dropdownBarSeperator,
      @NonNull TextView dropdownBarText) {
    this.rootView = rootView;
    this.dropdownBarArrow = dropdownBarArrow;
    this.dropdownBarSeperator = dropdownBarSeperator;
    this.dropdownBarText = dropdownBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeDropdownBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeDropdownBarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, which
    // bind requires; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_include_dropdown_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeDropdownBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dropdown_bar_arrow;
      ImageView dropdownBarArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropdownBarArrow == null) {
        break missingId;
      }

      id = R.id.dropdown_bar_seperator;
      View dropdownBarSeperator = ViewBindings.findChildViewById(rootView, id);
      if (dropdownBarSeperator == null) {
        break missingId;
      }

      id = R.id.dropdown_bar_text;
      TextView dropdownBarText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownBarText == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all three lookups, so a root of another class fails
      // here with ClassCastException.
      return new LayoutIncludeDropdownBarBinding((ConstraintLayout) rootView, dropdownBarArrow,
          dropdownBarSeperator, dropdownBarText);
    }
    // id still holds the value set just before the failed lookup, for example the
    // dropdown_bar_text id when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
