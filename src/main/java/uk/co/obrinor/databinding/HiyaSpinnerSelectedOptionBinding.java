/*
 * Binds R.layout.hiya_spinner_selected_option, a layout that consists of a single TextView. The
 * inflate methods create that view, and bind wraps it without any child search. The one TextView
 * serves as both getRoot() and text1.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.obrinor.R;

public final class HiyaSpinnerSelectedOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  /**
   * rootView and text1 are always the same instance when built by bind, so the class holds one
   * view under two names.
   */
  private HiyaSpinnerSelectedOptionBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HiyaSpinnerSelectedOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiyaSpinnerSelectedOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hiya_spinner_selected_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiyaSpinnerSelectedOptionBinding bind(@NonNull View rootView) {
    // A null root is rejected here with NullPointerException("rootView"), since no lookup would
    // otherwise detect it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root rather than searching it means that if the layout's root is not a TextView,
    // this fails with ClassCastException.
    TextView text1 = (TextView) rootView;

    return new HiyaSpinnerSelectedOptionBinding((TextView) rootView, text1);
  }
}
