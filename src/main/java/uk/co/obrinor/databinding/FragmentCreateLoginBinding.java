/*
 * Binds the fragment_create_login layout into thirteen required views under a ConstraintLayout
 * root. They are email and password inputs with their TextInputLayouts, a title, a message, three
 * password check rows each made of a TextView and an ImageView, and a Group. inflate builds the
 * tree and calls bind, which resolves the ids in a fixed sequence and throws on the first missing
 * one before the private constructor runs. The returned object keeps the views in final public
 * fields for the caller to use.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCreateLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText createLoginEmailInput;

  @NonNull
  public final TextInputLayout createLoginEmailTil;

  @NonNull
  public final TextView createLoginMessage;

  /**
   * Each numbered TextView pairs with the ImageView of the same number, for example
   * create_login_password_check_02 with create_login_password_check_02_icon.
   */
  @NonNull
  public final TextView createLoginPasswordCheck01;

  @NonNull
  public final ImageView createLoginPasswordCheck01Icon;

  @NonNull
  public final TextView createLoginPasswordCheck02;

  @NonNull
  public final ImageView createLoginPasswordCheck02Icon;

  @NonNull
  public final TextView createLoginPasswordCheck03;

  @NonNull
  public final ImageView createLoginPasswordCheck03Icon;

  /**
   * A ConstraintLayout Group; setting its visibility changes that of the views it references
   * together, so several views can be shown or hidden with one call.
   */
  @NonNull
  public final Group createLoginPasswordChecksGroup;

  @NonNull
  public final TextInputEditText createLoginPasswordInput;

  @NonNull
  public final TextInputLayout createLoginPasswordTil;

  @NonNull
  public final TextView createLoginScreenTitle;

  /**
   * Reachable only through bind, which passes arguments in lookup order. Several share a type,
   * such as the five TextViews, so a reordering would still compile while binding the wrong views.
   */
  private FragmentCreateLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText createLoginEmailInput,
      @NonNull TextInputLayout createLoginEmailTil, @NonNull TextView createLoginMessage,
      @NonNull TextView createLoginPasswordCheck01,
      @NonNull ImageView createLoginPasswordCheck01Icon,
      @NonNull TextView createLoginPasswordCheck02,
      @NonNull ImageView createLoginPasswordCheck02Icon,
      @NonNull TextView createLoginPasswordCheck03,
      @NonNull ImageView createLoginPasswordCheck03Icon,
      @NonNull Group createLoginPasswordChecksGroup,
      @NonNull TextInputEditText createLoginPasswordInput,
      @NonNull TextInputLayout createLoginPasswordTil, @NonNull TextView createLoginScreenTitle) {
    this.rootView = rootView;
    this.createLoginEmailInput = createLoginEmailInput;
    this.createLoginEmailTil = createLoginEmailTil;
    this.createLoginMessage = createLoginMessage;
    this.createLoginPasswordCheck01 = createLoginPasswordCheck01;
    this.createLoginPasswordCheck01Icon = createLoginPasswordCheck01Icon;
    this.createLoginPasswordCheck02 = createLoginPasswordCheck02;
    this.createLoginPasswordCheck02Icon = createLoginPasswordCheck02Icon;
    this.createLoginPasswordCheck03 = createLoginPasswordCheck03;
    this.createLoginPasswordCheck03Icon = createLoginPasswordCheck03Icon;
    this.createLoginPasswordChecksGroup = createLoginPasswordChecksGroup;
    this.createLoginPasswordInput = createLoginPasswordInput;
    this.createLoginPasswordTil = createLoginPasswordTil;
    this.createLoginScreenTitle = createLoginScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach; addView does that when
    // asked, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_create_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateLoginBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so the code after the labelled block can
    // report exactly which view was missing.
    int id;
    missingId: {
      id = R.id.create_login_email_input;
      TextInputEditText createLoginEmailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (createLoginEmailInput == null) {
        break missingId;
      }

      id = R.id.create_login_email_til;
      TextInputLayout createLoginEmailTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (createLoginEmailTil == null) {
        break missingId;
      }

      id = R.id.create_login_message;
      TextView createLoginMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createLoginMessage == null) {
        break missingId;
      }

      // The check text and its icon are looked up separately, so a layout that keeps the text but
      // drops the icon still fails, at the icon's id.
      id = R.id.create_login_password_check_01;
      TextView createLoginPasswordCheck01 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createLoginPasswordCheck01 == null) {
        break missingId;
      }

      id = R.id.create_login_password_check_01_icon;
      ImageView createLoginPasswordCheck01Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (createLoginPasswordCheck01Icon == null) {
        break missingId;
      }

      id = R.id.create_login_password_check_02;
      TextView createLoginPasswordCheck02 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createLoginPasswordCheck02 == null) {
        break missingId;
      }

      id = R.id.create_login_password_check_02_icon;
      ImageView createLoginPasswordCheck02Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (createLoginPasswordCheck02Icon == null) {
        break missingId;
      }

      id = R.id.create_login_password_check_03;
      TextView createLoginPasswordCheck03 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createLoginPasswordCheck03 == null) {
        break missingId;
      }

      id = R.id.create_login_password_check_03_icon;
      ImageView createLoginPasswordCheck03Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (createLoginPasswordCheck03Icon == null) {
        break missingId;
      }

      id = R.id.create_login_password_checks_group;
      // The cast requires a Group at this id; findChildViewById finds it like any other descendant
      // even though it draws nothing.
      Group createLoginPasswordChecksGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (createLoginPasswordChecksGroup == null) {
        break missingId;
      }

      id = R.id.create_login_password_input;
      TextInputEditText createLoginPasswordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (createLoginPasswordInput == null) {
        break missingId;
      }

      id = R.id.create_login_password_til;
      TextInputLayout createLoginPasswordTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (createLoginPasswordTil == null) {
        break missingId;
      }

      id = R.id.create_login_screen_title;
      TextView createLoginScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createLoginScreenTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null; rootView must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new FragmentCreateLoginBinding((ConstraintLayout) rootView, createLoginEmailInput,
          createLoginEmailTil, createLoginMessage, createLoginPasswordCheck01,
          createLoginPasswordCheck01Icon, createLoginPasswordCheck02, createLoginPasswordCheck02Icon,
          createLoginPasswordCheck03, createLoginPasswordCheck03Icon, createLoginPasswordChecksGroup,
          createLoginPasswordInput, createLoginPasswordTil, createLoginScreenTitle);
    }
    // Example: with create_login_password_til absent, the first eleven checks pass and the twelfth
    // breaks with id set to it. getResourceName then yields the
    // package:id/create_login_password_til form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
