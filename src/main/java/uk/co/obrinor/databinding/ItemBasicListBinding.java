/*
 * Binds the item_basic_list layout, whose root is itself a single TextView, so the root and
 * itemBasicText are the same view object. The inflate overloads inflate the layout and call bind,
 * which only checks for null and casts.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;

public final class ItemBasicListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemBasicText;

  private ItemBasicListBinding(@NonNull TextView rootView, @NonNull TextView itemBasicText) {
    this.rootView = rootView;
    this.itemBasicText = itemBasicText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_basic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicListBinding bind(@NonNull View rootView) {
    // The null check is explicit because no id lookup runs here. A null root throws
    // NullPointerException with the message rootView, and a root that is not a TextView fails the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView itemBasicText = (TextView) rootView;

    return new ItemBasicListBinding((TextView) rootView, itemBasicText);
  }
}
