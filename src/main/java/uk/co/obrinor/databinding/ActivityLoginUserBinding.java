/*
 * Holds typed references to thirteen views of the activity_login_user layout, plus its
 * ConstraintLayout root, so callers can reach them through fields instead of repeated lookups.
 * Either inflate overload builds the layout and hands the root to bind. bind resolves each child
 * by ID in a fixed order and passes them to the private constructor, and it can also be called on
 * a tree built elsewhere. All fields are final and set once, so an instance reflects the tree as
 * it was at binding time. An absent ID stops binding with a NullPointerException that names it.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginUserBinding implements ViewBinding {
  /**
   * The top-level view of the layout. It is private and reached only through getRoot, unlike the
   * public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton loginUserBackButton;

  @NonNull
  public final TextView loginUserEmailLabel;

  @NonNull
  public final TextInputEditText loginUserEmailTextInput;

  @NonNull
  public final TextInputLayout loginUserEmailTil;

  @NonNull
  public final TextView loginUserMessage;

  @NonNull
  public final TextView loginUserPasswordLabel;

  @NonNull
  public final TextInputEditText loginUserPasswordTextInput;

  @NonNull
  public final TextInputLayout loginUserPasswordTil;

  @NonNull
  public final Button loginUserResetPasswordButton;

  @NonNull
  public final MaterialButton loginUserSaveButton;

  @NonNull
  public final ProgressBar loginUserSaveButtonLoading;

  @NonNull
  public final TextView loginUserTitle;

  @NonNull
  public final View loginUserTitleEndSpacer;

  /**
   * Performs no checks of its own. Non-null arguments are ensured by bind, its only caller.
   */
  private ActivityLoginUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton loginUserBackButton, @NonNull TextView loginUserEmailLabel,
      @NonNull TextInputEditText loginUserEmailTextInput,
      @NonNull TextInputLayout loginUserEmailTil, @NonNull TextView loginUserMessage,
      @NonNull TextView loginUserPasswordLabel,
      @NonNull TextInputEditText loginUserPasswordTextInput,
      @NonNull TextInputLayout loginUserPasswordTil,
      @NonNull Button loginUserResetPasswordButton, @NonNull MaterialButton loginUserSaveButton,
      @NonNull ProgressBar loginUserSaveButtonLoading, @NonNull TextView loginUserTitle,
      @NonNull View loginUserTitleEndSpacer) {
    this.rootView = rootView;
    this.loginUserBackButton = loginUserBackButton;
    this.loginUserEmailLabel = loginUserEmailLabel;
    this.loginUserEmailTextInput = loginUserEmailTextInput;
    this.loginUserEmailTil = loginUserEmailTil;
    this.loginUserMessage = loginUserMessage;
    this.loginUserPasswordLabel = loginUserPasswordLabel;
    this.loginUserPasswordTextInput = loginUserPasswordTextInput;
    this.loginUserPasswordTil = loginUserPasswordTil;
    this.loginUserResetPasswordButton = loginUserResetPasswordButton;
    this.loginUserSaveButton = loginUserSaveButton;
    this.loginUserSaveButtonLoading = loginUserSaveButtonLoading;
    this.loginUserTitle = loginUserTitle;
    this.loginUserTitleEndSpacer = loginUserTitleEndSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached
    // anywhere. The caller must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params. Because false is
    // passed, the inflater never attaches, and attachment happens only through addView below.
    View root = inflater.inflate(R.layout.activity_login_user, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing, the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginUserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Every failed lookup leaves through the same break. Since id always holds the ID being looked
    // up, the code after the block knows which one failed. For example, if loginUserMessage is
    // absent, the first four lookups succeed, id is left at R.id.loginUserMessage, and the
    // exception names it.
    missingId: {
      id = R.id.loginUserBackButton;
      ImageButton loginUserBackButton = ViewBindings.findChildViewById(rootView, id);
      if (loginUserBackButton == null) {
        break missingId;
      }

      id = R.id.loginUserEmailLabel;
      TextView loginUserEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginUserEmailLabel == null) {
        break missingId;
      }

      id = R.id.loginUserEmailTextInput;
      TextInputEditText loginUserEmailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (loginUserEmailTextInput == null) {
        break missingId;
      }

      id = R.id.loginUserEmailTil;
      TextInputLayout loginUserEmailTil = ViewBindings.findChildViewById(rootView, id);
      if (loginUserEmailTil == null) {
        break missingId;
      }

      id = R.id.loginUserMessage;
      TextView loginUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginUserMessage == null) {
        break missingId;
      }

      id = R.id.loginUserPasswordLabel;
      TextView loginUserPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginUserPasswordLabel == null) {
        break missingId;
      }

      id = R.id.loginUserPasswordTextInput;
      TextInputEditText loginUserPasswordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (loginUserPasswordTextInput == null) {
        break missingId;
      }

      id = R.id.loginUserPasswordTil;
      TextInputLayout loginUserPasswordTil = ViewBindings.findChildViewById(rootView, id);
      if (loginUserPasswordTil == null) {
        break missingId;
      }

      id = R.id.loginUserResetPasswordButton;
      Button loginUserResetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (loginUserResetPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginUserSaveButton;
      MaterialButton loginUserSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (loginUserSaveButton == null) {
        break missingId;
      }

      id = R.id.loginUserSaveButtonLoading;
      ProgressBar loginUserSaveButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (loginUserSaveButtonLoading == null) {
        break missingId;
      }

      id = R.id.loginUserTitle;
      TextView loginUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginUserTitle == null) {
        break missingId;
      }

      id = R.id.loginUserTitleEndSpacer;
      View loginUserTitleEndSpacer = ViewBindings.findChildViewById(rootView, id);
      if (loginUserTitleEndSpacer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast throws
      // ClassCastException if bind was given a root that is not a ConstraintLayout.
      return new ActivityLoginUserBinding((ConstraintLayout) rootView, loginUserBackButton,
          loginUserEmailLabel, loginUserEmailTextInput, loginUserEmailTil, loginUserMessage,
          loginUserPasswordLabel, loginUserPasswordTextInput, loginUserPasswordTil,
          loginUserResetPasswordButton, loginUserSaveButton, loginUserSaveButtonLoading,
          loginUserTitle, loginUserTitleEndSpacer);
    }
    // Converts the int ID into its readable resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
