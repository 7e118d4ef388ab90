/*
 * Wraps a view tree inflated from map_pin_multiple_vehicles_selected, whose root is a
 * LinearLayout, and exposes its single TextView as amuText. Both inflate overloads hand the
 * inflated root to bind, which looks up amuText, throws a NullPointerException naming the id when
 * it is absent, and otherwise builds the binding through the private constructor.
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

public final class MapPinMultipleVehiclesSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amuText;

  private MapPinMultipleVehiclesSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amuText) {
    this.rootView = rootView;
    this.amuText = amuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPinMultipleVehiclesSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPinMultipleVehiclesSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root; when attachToParent is true the
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.map_pin_multiple_vehicles_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPinMultipleVehiclesSelectedBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // amuText
    TextView amuText;
    id = R.id.amuText;
    // The search covers only the tree under rootView, so the amuText id shared with other layouts
    // resolves to this tree's view.
    amuText = ViewBindings.findChildViewById(rootView, id);
    if (amuText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a LinearLayout root; any other type throws ClassCastException.
    return new MapPinMultipleVehiclesSelectedBinding((LinearLayout) rootView, amuText);
  }
}
