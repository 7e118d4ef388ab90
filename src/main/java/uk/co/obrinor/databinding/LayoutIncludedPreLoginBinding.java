/*
 * Wraps a view tree inflated from layout_included_pre_login, whose root is a ConstraintLayout, and
 * exposes its two image views as final fields. Both inflate overloads pass the inflated root to
 * bind, which looks up the two ids in order and then calls the private constructor; a missing id
 * ends in a NullPointerException naming it, so no binding is built with a null field.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

public final class LayoutIncludedPreLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView includePreLoginLogo;

  @NonNull
  public final ImageView includePreLoginThames;

  private LayoutIncludedPreLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView includePreLoginLogo, @NonNull ImageView includePreLoginThames) {
    this.rootView = rootView;
    this.includePreLoginLogo = includePreLoginLogo;
    this.includePreLoginThames = includePreLoginThames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludedPreLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent false, so addView is never reached with the null
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludedPreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not the parent; with
    // attachToParent true the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_included_pre_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludedPreLoginBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A failed lookup breaks to the throw after the block; if includePreLoginLogo is missing,
    // includePreLoginThames is never looked up, so only the logo id is reported.
    missingId: {
      id = R.id.include_pre_login_logo;
      ImageView includePreLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (includePreLoginLogo == null) {
        break missingId;
      }

      id = R.id.include_pre_login_thames;
      ImageView includePreLoginThames = ViewBindings.findChildViewById(rootView, id);
      if (includePreLoginThames == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutIncludedPreLoginBinding((ConstraintLayout) rootView, includePreLoginLogo,
          includePreLoginThames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
