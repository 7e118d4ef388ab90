/*
 * Binds the five required views of the fragment_forgot_pwd layout to final fields so code can
 * reach them without findViewById calls. The inflate overloads inflate that layout and pass its
 * root to bind. bind checks each id in turn and builds the binding through the private constructor
 * once all five are present; otherwise it throws, naming the first id it could not find.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

public final class FragmentForgotPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout forgotPwdAddEmailLayout;

  @NonNull
  public final ImageView forgotPwdObrinorLogo;

  @NonNull
  public final MaterialButton fragmentForgotBtnImg;

  @NonNull
  public final EditText fragmentForgotEmailEt;

  @NonNull
  public final TextView fragmentForgotTxt1;

  /**
   * Fields are filled only here, and only bind calls this, after its null checks, so every field
   * is non-null for the life of the binding.
   */
  private FragmentForgotPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout forgotPwdAddEmailLayout, @NonNull ImageView forgotPwdObrinorLogo,
      @NonNull MaterialButton fragmentForgotBtnImg, @NonNull EditText fragmentForgotEmailEt,
      @NonNull TextView fragmentForgotTxt1) {
    this.rootView = rootView;
    this.forgotPwdAddEmailLayout = forgotPwdAddEmailLayout;
    this.forgotPwdObrinorLogo = forgotPwdObrinorLogo;
    this.fragmentForgotBtnImg = fragmentForgotBtnImg;
    this.fragmentForgotEmailEt = fragmentForgotEmailEt;
    this.fragmentForgotTxt1 = fragmentForgotTxt1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's own root, which bind expects;
    // attaching, when requested, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPwdBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups follow alphabetical id order: if fragment_forgot_btn_img and fragment_forgot_txt1
    // are both missing, the button id is reported and the text view is never checked.
    missingId: {
      id = R.id.forgot_pwd_add_email_layout;
      LinearLayout forgotPwdAddEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdAddEmailLayout == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_obrinor_logo;
      ImageView forgotPwdObrinorLogo = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdObrinorLogo == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_btn_img;
      MaterialButton fragmentForgotBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotBtnImg == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_email_et;
      EditText fragmentForgotEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotEmailEt == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_txt1;
      TextView fragmentForgotTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotTxt1 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here instead of the missing-view error.
      return new FragmentForgotPwdBinding((ConstraintLayout) rootView, forgotPwdAddEmailLayout,
          forgotPwdObrinorLogo, fragmentForgotBtnImg, fragmentForgotEmailEt, fragmentForgotTxt1);
    }
    // id still holds the lookup that failed. For example, R.id.fragment_forgot_email_et is
    // reported as "uk.co.obrinor:id/fragment_forgot_email_et".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
