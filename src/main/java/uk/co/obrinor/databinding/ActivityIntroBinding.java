/*
 * Binds the activity_intro layout, a ConstraintLayout root holding one view with id
 * fragmentPreLogin, and wraps that view in its own LayoutIncludedPreLoginBinding. bind finds the
 * included view and hands it to the nested binding's bind. If the included view is absent, bind
 * throws naming its id.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutIncludedPreLoginBinding fragmentPreLogin;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutIncludedPreLoginBinding fragmentPreLogin) {
    this.rootView = rootView;
    this.fragmentPreLogin = fragmentPreLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentPreLogin;
      // Typed only as View because it is never stored directly; it is passed on to the nested
      // binding.
      View fragmentPreLogin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPreLogin == null) {
        break missingId;
      }
      // The included view becomes the root of a nested binding, and this class keeps only that
      // binding, not the raw view.
      LayoutIncludedPreLoginBinding binding_fragmentPreLogin = LayoutIncludedPreLoginBinding.bind(fragmentPreLogin);

      return new ActivityIntroBinding((ConstraintLayout) rootView, binding_fragmentPreLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
