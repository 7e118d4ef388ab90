/*
 * Wraps a view tree inflated from map_pin_special_selected, whose root is a ConstraintLayout, and
 * exposes its one TextView as amuText. Both inflate overloads pass the inflated root to bind,
 * which looks up amuText, throws a NullPointerException naming the id when it is absent, and
 * otherwise builds the binding through the private constructor.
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

import uk.co.obrinor.R;

public final class MapPinSpecialSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amuText;

  private MapPinSpecialSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amuText) {
    this.rootView = rootView;
    this.amuText = amuText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPinSpecialSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPinSpecialSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root rather than the parent; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.map_pin_special_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPinSpecialSelectedBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // amuText
    TextView amuText;
    id = R.id.amuText;
    // The lookup is limited to this rootView's tree, so an amuText id in another inflated pin is
    // not returned.
    amuText = ViewBindings.findChildViewById(rootView, id);
    if (amuText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout; any other type makes the cast throw ClassCastException.
    return new MapPinSpecialSelectedBinding((ConstraintLayout) rootView, amuText);
  }
}
