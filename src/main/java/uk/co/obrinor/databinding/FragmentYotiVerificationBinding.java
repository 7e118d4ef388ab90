/*
 * Wraps the root of R.layout.fragment_yoti_verification and exposes no child views, so the binding
 * holds only its ConstraintLayout root. The inflate methods build the tree and pass the root to
 * bind, which checks it and wraps it.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uk.co.obrinor.R;

public final class FragmentYotiVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentYotiVerificationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYotiVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYotiVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_yoti_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYotiVerificationBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so this explicit null check is the only guard. A
    // null root throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new FragmentYotiVerificationBinding((ConstraintLayout) rootView);
  }
}
