/*
 * Wires IntroPreLoginActivity's views and strings from a root view. Three buttons each get a field
 * and a debounced click listener that calls the register, email-login or guest-search handler. The
 * linear layout, the loading bar and two strings are also filled in. unbind reverses this once by
 * clearing the view fields and detaching the listeners; a second call throws.
 */
package uk.co.obrinor.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

public class IntroPreLoginActivity_ViewBinding implements Unbinder {
  private IntroPreLoginActivity target;

  private View view7f0a01dc;

  private View view7f0a01db;

  private View view7f0a01dd;

  @UiThread
  public IntroPreLoginActivity_ViewBinding(IntroPreLoginActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroPreLoginActivity_ViewBinding(final IntroPreLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root, and the description string names
    // the field and method in that error. The view is kept in a field so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_pre_login_register, "field 'registerButton' and method 'onRegisterClick'");
    target.registerButton = Utils.castView(view, R.id.activity_pre_login_register, "field 'registerButton'", Button.class);
    view7f0a01dc = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onRegisterClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_pre_login_email_login, "field 'emailLoginButton' and method 'onEmailLoginClick'");
    target.emailLoginButton = Utils.castView(view, R.id.activity_pre_login_email_login, "field 'emailLoginButton'", Button.class);
    view7f0a01db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_pre_login_search_as_guest, "field 'searchAsGuestButton' and method 'onSearchAsGuestClick'");
    target.searchAsGuestButton = Utils.castView(view, R.id.activity_pre_login_search_as_guest, "field 'searchAsGuestButton'", Button.class);
    view7f0a01dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchAsGuestClick();
      }
    });
    target.linearLayout = Utils.findRequiredView(source, R.id.pre_login_linear_layout, "field 'linearLayout'");
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.pre_login_activity_loading, "field 'loadingBar'", HiyaLoadingBar.class);
    // The two strings come from the root view's context resources and are read once, when the
    // binding is made.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.appNameStr = res.getString(R.string.app_name);
    target.exitAppStr = res.getString(R.string.exit_app);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroPreLoginActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerButton = null;
    target.emailLoginButton = null;
    target.searchAsGuestButton = null;
    target.linearLayout = null;
    target.loadingBar = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the activity.
    view7f0a01dc.setOnClickListener(null);
    view7f0a01dc = null;
    view7f0a01db.setOnClickListener(null);
    view7f0a01db = null;
    view7f0a01dd.setOnClickListener(null);
    view7f0a01dd = null;
  }
}
