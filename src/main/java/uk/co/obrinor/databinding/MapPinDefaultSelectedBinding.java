/*
 * Wraps a view tree inflated from map_pin_default_selected, whose root is a LinearLayout, and
 * exposes its one TextView as amuText. Both inflate overloads hand the inflated root to bind,
 * which finds amuText, fails immediately with a NullPointerException naming the id if it is
 * absent, and otherwise builds the binding through the private constructor.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

public final class MapPinDefaultSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amuText;

  private MapPinDefaultSelectedBinding(@NonNull LinearLayout rootView, @NonNull TextView amuText) {
    this.rootView = rootView;
    this.amuText = amuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPinDefaultSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPinDefaultSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false inflate returns the new root rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.map_pin_default_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPinDefaultSelectedBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // amuText
    TextView amuText;
    id = R.id.amuText;
    // The amuText id is searched only beneath this rootView, so the same id in other inflated
    // trees does not interfere.
    amuText = ViewBindings.findChildViewById(rootView, id);
    if (amuText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The LinearLayout cast throws ClassCastException if the root is any other type.
    return new MapPinDefaultSelectedBinding((LinearLayout) rootView, amuText);
  }
}
