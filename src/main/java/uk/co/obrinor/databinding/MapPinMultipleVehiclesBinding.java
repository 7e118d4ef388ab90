/*
 * Wraps a view tree inflated from map_pin_multiple_vehicles, whose root is a LinearLayout, and
 * exposes its single TextView as amuText. The inflate overloads create the tree and pass its root
 * to bind, which looks up amuText, throws a NullPointerException naming the id when it is missing,
 * and otherwise calls the private constructor.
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

public final class MapPinMultipleVehiclesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amuText;

  private MapPinMultipleVehiclesBinding(@NonNull LinearLayout rootView, @NonNull TextView amuText) {
    this.rootView = rootView;
    this.amuText = amuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPinMultipleVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is safe here only because attachToParent is false, so addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPinMultipleVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching happens below so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.map_pin_multiple_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPinMultipleVehiclesBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // amuText
    TextView amuText;
    id = R.id.amuText;
    // Lookup is scoped to rootView, so an amuText id in another tree is never returned.
    amuText = ViewBindings.findChildViewById(rootView, id);
    if (amuText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a LinearLayout, or the cast throws ClassCastException.
    return new MapPinMultipleVehiclesBinding((LinearLayout) rootView, amuText);
  }
}
