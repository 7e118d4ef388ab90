/*
 * Wires ForgotPwdFragment to its inflated layout. The constructor looks up the email field, the
 * text view and the reset button, and fails if any is missing or has the wrong type. It attaches a
 * debouncing click listener that forwards to the fragment's onClick and reads four strings from
 * resources into the fragment. unbind clears the view fields and the button listener, but the
 * string fields stay set.
 */
package uk.co.obrinor.ui.fragments.loginActivityFragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.obrinor.R;

public class ForgotPwdFragment_ViewBinding implements Unbinder {
  private ForgotPwdFragment target;

  /**
   * The button is kept so that unbind can remove its click listener.
   */
  private View viewForgotBtnImg;

  public ForgotPwdFragment_ViewBinding(final ForgotPwdFragment target, View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.fragment_forgot_email_et, "field 'email'", EditText.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.fragment_forgot_txt1, "field 'txt1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_forgot_btn_img, "method 'onClick'");
    viewForgotBtnImg = view;
    // The debouncing listener forwards a click to onClick once and drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.globalErrorTitleString = res.getString(R.string.error_global);
    target.globalErrorMsgString = res.getString(R.string.error_global_msg);
    target.appNameStr = res.getString(R.string.app_name);
    target.successStr = res.getString(R.string.popup_pwd_reset);
  }

  @Override
  public void unbind() {
    ForgotPwdFragment target = this.target;
    // Clearing target marks the bindings as released, so a second unbind call throws here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.txt1 = null;

    viewForgotBtnImg.setOnClickListener(null);
    viewForgotBtnImg = null;
  }
}
