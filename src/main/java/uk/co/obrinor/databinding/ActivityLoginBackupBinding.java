/*
 * Holds typed references to the views of the activity_login_backup layout so callers can use them
 * without repeated id lookups. Either inflate overload inflates that layout and passes the new
 * root to bind. bind looks up ten required views under that root in a fixed order and calls the
 * private constructor only when every lookup returns a view; otherwise it throws, naming the first
 * id it could not find. All fields are final and assigned once, so one binding stays tied to one
 * inflated view tree and must be recreated if the tree is inflated again.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

public final class ActivityLoginBackupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same object, so the root a
   * caller attaches or sets as content is the one the fields were found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned only in the private constructor, and bind reaches that
   * constructor only after checking every lookup for null, which is what backs these NonNull
   * annotations.
   */
  @NonNull
  public final TextView activityLoginBottomInfo;

  @NonNull
  public final MaterialButton activityLoginBtnImg;

  @NonNull
  public final EditText activityLoginEmailEt;

  @NonNull
  public final EditText activityLoginPwdEt;

  @NonNull
  public final AppCompatTextView activityLoginRegisterHere;

  @NonNull
  public final Button activityLoginResetPwdTv;

  @NonNull
  public final HiyaLoadingBar loginActivityLoading;

  @NonNull
  public final TextInputLayout loginScreenEmailTil;

  @NonNull
  public final ImageView loginScreenLogo;

  @NonNull
  public final TextInputLayout loginScreenPasswordTil;

  /**
   * Plain assignment with no checks of its own; its only caller, bind, must already have verified
   * that each view is non-null and that the root is a ConstraintLayout.
   */
  private ActivityLoginBackupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityLoginBottomInfo, @NonNull MaterialButton activityLoginBtnImg,
      @NonNull EditText activityLoginEmailEt, @NonNull EditText activityLoginPwdEt,
      @NonNull AppCompatTextView activityLoginRegisterHere, @NonNull Button activityLoginResetPwdTv,
      @NonNull HiyaLoadingBar loginActivityLoading, @NonNull TextInputLayout loginScreenEmailTil,
      @NonNull ImageView loginScreenLogo, @NonNull TextInputLayout loginScreenPasswordTil) {
    this.rootView = rootView;
    this.activityLoginBottomInfo = activityLoginBottomInfo;
    this.activityLoginBtnImg = activityLoginBtnImg;
    this.activityLoginEmailEt = activityLoginEmailEt;
    this.activityLoginPwdEt = activityLoginPwdEt;
    this.activityLoginRegisterHere = activityLoginRegisterHere;
    this.activityLoginResetPwdTv = activityLoginResetPwdTv;
    this.loginActivityLoading = loginActivityLoading;
    this.loginScreenEmailTil = loginScreenEmailTil;
    this.loginScreenLogo = loginScreenLogo;
    this.loginScreenPasswordTil = loginScreenPasswordTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root layout_ attributes have no container to be resolved
   * against and the view is left unattached; use the three-argument overload when a parent is
   * known.
   */
  @NonNull
  public static ActivityLoginBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; parent still supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_login_backup, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is added before bind runs, so a bind failure leaves it already inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBackupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run in alphabetical id order, which decides what is reported when several views are
    // absent: with both activity_login_email_et and login_screen_logo missing, the block exits at
    // the email field and the logo is never checked.
    missingId: {
      id = R.id.activity_login_bottom_info;
      TextView activityLoginBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBottomInfo == null) {
        break missingId;
      }

      id = R.id.activity_login_btn_img;
      MaterialButton activityLoginBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnImg == null) {
        break missingId;
      }

      id = R.id.activity_login_email_et;
      EditText activityLoginEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEmailEt == null) {
        break missingId;
      }

      id = R.id.activity_login_pwd_et;
      EditText activityLoginPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginPwdEt == null) {
        break missingId;
      }

      id = R.id.activity_login_register_here;
      AppCompatTextView activityLoginRegisterHere = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginRegisterHere == null) {
        break missingId;
      }

      id = R.id.activity_login_reset_pwd_tv;
      Button activityLoginResetPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginResetPwdTv == null) {
        break missingId;
      }

      id = R.id.login_activity_loading;
      HiyaLoadingBar loginActivityLoading = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityLoading == null) {
        break missingId;
      }

      id = R.id.login_screen_email_til;
      TextInputLayout loginScreenEmailTil = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenEmailTil == null) {
        break missingId;
      }

      id = R.id.login_screen_logo;
      ImageView loginScreenLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenLogo == null) {
        break missingId;
      }

      id = R.id.login_screen_password_til;
      TextInputLayout loginScreenPasswordTil = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenPasswordTil == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException even after all ten children were found.
      return new ActivityLoginBackupBinding((ConstraintLayout) rootView, activityLoginBottomInfo,
          activityLoginBtnImg, activityLoginEmailEt, activityLoginPwdEt, activityLoginRegisterHere,
          activityLoginResetPwdTv, loginActivityLoading, loginScreenEmailTil, loginScreenLogo,
          loginScreenPasswordTil);
    }
    // Reached only through a break, so id holds the first id in lookup order that was not found.
    // The message carries the full resource name, for example
    // "uk.co.obrinor:id/login_screen_logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
