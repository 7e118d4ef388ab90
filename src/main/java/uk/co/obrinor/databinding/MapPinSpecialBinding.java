/*
 * Wraps a view tree inflated from map_pin_special, whose root is a ConstraintLayout, and exposes
 * its single TextView as amuText. The inflate overloads create the tree and pass the root to bind,
 * which looks up amuText, fails with a NullPointerException naming the id if it is missing, and
 * otherwise calls the private constructor.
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

public final class MapPinSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amuText;

  private MapPinSpecialBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amuText) {
    this.rootView = rootView;
    this.amuText = amuText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPinSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPinSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; attachToRoot false keeps the return value the
    // inflated root for bind.
    View root = inflater.inflate(R.layout.map_pin_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPinSpecialBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // amuText
    TextView amuText;
    id = R.id.amuText;
    // Only views under this rootView are searched, so amuText in another tree is never picked up.
    amuText = ViewBindings.findChildViewById(rootView, id);
    if (amuText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Unlike the LinearLayout pin bindings, this root must be a ConstraintLayout, or the cast
    // throws ClassCastException.
    return new MapPinSpecialBinding((ConstraintLayout) rootView, amuText);
  }
}
