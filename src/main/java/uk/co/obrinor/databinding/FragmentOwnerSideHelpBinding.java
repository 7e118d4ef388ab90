/*
 * Wraps the owner side-help layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root. inflate loads R.layout.fragment_owner_side_help and hands the root to
 * bind.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentOwnerSideHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentOwnerSideHelpBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnerSideHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerSideHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_owner_side_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerSideHelpBinding bind(@NonNull View rootView) {
    // With no child IDs to check, this is the only validation. A null root throws a
    // NullPointerException whose message is just rootView, and a root that is not a
    // ConstraintLayout fails in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentOwnerSideHelpBinding((ConstraintLayout) rootView);
  }
}
