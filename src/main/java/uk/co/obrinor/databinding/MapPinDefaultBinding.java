/*
 * Wraps a view tree inflated from map_pin_default, whose root is a LinearLayout, and exposes its
 * single TextView as amuText. The inflate overloads build the tree and hand its root to bind,
 * which fetches amuText and passes it to the private constructor; bind checks and throws inline
 * rather than through a labelled block.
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

public final class MapPinDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amuText;

  private MapPinDefaultBinding(@NonNull LinearLayout rootView, @NonNull TextView amuText) {
    this.rootView = rootView;
    this.amuText = amuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPinDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPinDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters for that parent
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.map_pin_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPinDefaultBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // amuText
    TextView amuText;
    id = R.id.amuText;
    amuText = ViewBindings.findChildViewById(rootView, id);
    // A missing view would leave a null in a NonNull field, so its resource name is reported
    // instead.
    if (amuText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a LinearLayout, otherwise the cast throws ClassCastException.
    return new MapPinDefaultBinding((LinearLayout) rootView, amuText);
  }
}
