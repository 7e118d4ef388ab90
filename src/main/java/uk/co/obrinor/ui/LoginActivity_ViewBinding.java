/*
 * Wires LoginActivity's email and password fields, the reset link, the login image and the loading
 * bar from a root view, and copies five error strings from resources. The reset link and the login
 * image both send their clicks to target.onClick, which tells them apart by view id. unbind nulls
 * the view fields and detaches both listeners, and it throws if called twice.
 */
package uk.co.obrinor.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0a01d8;

  private View view7f0a01d4;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.activity_login_email_et, "field 'email'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.activity_login_pwd_et, "field 'pwd'", EditText.class);
    // The reset link is both a field and a click source, so the description names both;
    // findRequiredView throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.activity_login_reset_pwd_tv, "field 'reset_tv' and method 'onClick'");
    target.reset_tv = Utils.castView(view, R.id.activity_login_reset_pwd_tv, "field 'reset_tv'", TextView.class);
    view7f0a01d8 = view;
    // The debounced listener passes the clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.login_activity_loading, "field 'loadingBar'", HiyaLoadingBar.class);
    // The login image gets a listener but no field, so the description names only the method; its
    // view is still kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.activity_login_btn_img, "method 'onClick'");
    view7f0a01d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The strings are plain copies read from resources at bind time, and unbind leaves them set.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.loginErrorTitleStr = res.getString(R.string.error_login);
    target.emptyFieldsError = res.getString(R.string.error_empty_fields);
    target.loginErrorCredentialsStr = res.getString(R.string.error_login_msg_credentials);
    target.loginErrorAccessDeniedStr = res.getString(R.string.error_login_msg_access_denied);
    target.globalErrorMsgStr = res.getString(R.string.error_global_msg);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.pwd = null;
    target.reset_tv = null;
    target.loadingBar = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the activity.
    view7f0a01d8.setOnClickListener(null);
    view7f0a01d8 = null;
    view7f0a01d4.setOnClickListener(null);
    view7f0a01d4 = null;
  }
}
