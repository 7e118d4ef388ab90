/*
 * Binds the fragment_forgot_password layout, whose root is a ConstraintLayout. inflate builds the
 * tree and passes its root to bind. bind looks up seven required descendants by id and keeps them
 * in public final fields. Callers reach the email input, the send button, its loading indicator,
 * and the title, message, label and error text views directly through those fields. Any missing
 * view makes bind throw before an instance exists.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forgotPasswordEmailLabel;

  /**
   * The view under this id must be an AppCompatEditText or a subclass of it, or bind fails at the
   * assignment.
   */
  @NonNull
  public final AppCompatEditText forgotPasswordEmailTextInput;

  @NonNull
  public final TextView forgotPasswordErrorMessage;

  @NonNull
  public final TextView forgotPasswordMessage;

  @NonNull
  public final MaterialButton forgotPasswordSendEmailButton;

  /**
   * A separate view from the send button; showing one and hiding the other is left to callers.
   */
  @NonNull
  public final ProgressBar forgotPasswordSendEmailButtonLoading;

  @NonNull
  public final TextView forgotPasswordTitle;

  /**
   * Private; only bind constructs, after every lookup has returned non-null.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forgotPasswordEmailLabel,
      @NonNull AppCompatEditText forgotPasswordEmailTextInput,
      @NonNull TextView forgotPasswordErrorMessage, @NonNull TextView forgotPasswordMessage,
      @NonNull MaterialButton forgotPasswordSendEmailButton,
      @NonNull ProgressBar forgotPasswordSendEmailButtonLoading,
      @NonNull TextView forgotPasswordTitle) {
    this.rootView = rootView;
    this.forgotPasswordEmailLabel = forgotPasswordEmailLabel;
    this.forgotPasswordEmailTextInput = forgotPasswordEmailTextInput;
    this.forgotPasswordErrorMessage = forgotPasswordErrorMessage;
    this.forgotPasswordMessage = forgotPasswordMessage;
    this.forgotPasswordSendEmailButton = forgotPasswordSendEmailButton;
    this.forgotPasswordSendEmailButtonLoading = forgotPasswordSendEmailButtonLoading;
    this.forgotPasswordTitle = forgotPasswordTitle;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and gets no parent-derived layout params.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true, the root is added here so that bind
   * still receives the layout's own root rather than the parent.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the throw can name the view that was missing.
    int id;
    // A failed lookup breaks to the throw; the binding is returned only when all seven lookups
    // succeed.
    missingId: {
      id = R.id.forgot_password_email_label;
      TextView forgotPasswordEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmailLabel == null) {
        break missingId;
      }

      id = R.id.forgot_password_email_text_input;
      AppCompatEditText forgotPasswordEmailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmailTextInput == null) {
        break missingId;
      }

      id = R.id.forgot_password_error_message;
      TextView forgotPasswordErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordErrorMessage == null) {
        break missingId;
      }

      id = R.id.forgot_password_message;
      TextView forgotPasswordMessage = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordMessage == null) {
        break missingId;
      }

      id = R.id.forgot_password_send_email_button;
      MaterialButton forgotPasswordSendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordSendEmailButton == null) {
        break missingId;
      }

      // Example: if only the loading indicator is missing, the five earlier lookups succeed, this
      // one breaks with id set to forgot_password_send_email_button_loading, and
      // forgot_password_title is never searched.
      id = R.id.forgot_password_send_email_button_loading;
      ProgressBar forgotPasswordSendEmailButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordSendEmailButtonLoading == null) {
        break missingId;
      }

      id = R.id.forgot_password_title;
      TextView forgotPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after all
      // children were found.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView,
          forgotPasswordEmailLabel, forgotPasswordEmailTextInput, forgotPasswordErrorMessage,
          forgotPasswordMessage, forgotPasswordSendEmailButton,
          forgotPasswordSendEmailButtonLoading, forgotPasswordTitle);
    }
    // Names the missing view, e.g. "uk.co.obrinor:id/forgot_password_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means a binding with null fields can never be returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
