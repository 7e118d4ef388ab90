/*
 * Binds the activity_pre_login layout to a nested ConstraintLayout named preLoginButtons, two
 * MaterialButtons and a Button. inflate builds the tree and passes it to bind. bind looks up the
 * four children by ID in declared order and throws a NullPointerException naming the first one
 * that is absent.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPreLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root, this ConstraintLayout is obtained by ID lookup under the root. It is
   * therefore a nested layout and must be present for binding to succeed.
   */
  @NonNull
  public final ConstraintLayout preLoginButtons;

  @NonNull
  public final MaterialButton preLoginEmailLogin;

  @NonNull
  public final MaterialButton preLoginRegister;

  /**
   * Typed as Button rather than MaterialButton, so only Button methods are available through this
   * field without a cast.
   */
  @NonNull
  public final Button preLoginSearchAsGuest;

  private ActivityPreLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout preLoginButtons, @NonNull MaterialButton preLoginEmailLogin,
      @NonNull MaterialButton preLoginRegister, @NonNull Button preLoginSearchAsGuest) {
    this.rootView = rootView;
    this.preLoginButtons = preLoginButtons;
    this.preLoginEmailLogin = preLoginEmailLogin;
    this.preLoginRegister = preLoginRegister;
    this.preLoginSearchAsGuest = preLoginSearchAsGuest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, so a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pre_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // The nested layout is checked before the buttons. A tree missing preLoginButtons reports that
    // ID even if the buttons are also absent.
    missingId: {
      id = R.id.preLoginButtons;
      ConstraintLayout preLoginButtons = ViewBindings.findChildViewById(rootView, id);
      if (preLoginButtons == null) {
        break missingId;
      }

      id = R.id.preLoginEmailLogin;
      MaterialButton preLoginEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (preLoginEmailLogin == null) {
        break missingId;
      }

      id = R.id.preLoginRegister;
      MaterialButton preLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (preLoginRegister == null) {
        break missingId;
      }

      id = R.id.preLoginSearchAsGuest;
      Button preLoginSearchAsGuest = ViewBindings.findChildViewById(rootView, id);
      if (preLoginSearchAsGuest == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityPreLoginBinding((ConstraintLayout) rootView, preLoginButtons,
          preLoginEmailLogin, preLoginRegister, preLoginSearchAsGuest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
