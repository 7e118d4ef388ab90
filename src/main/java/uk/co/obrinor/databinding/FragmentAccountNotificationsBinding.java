/*
 * Binds the notification-settings layout, whose root is a LinearLayout holding a title text and a
 * Switch. inflate builds the view tree and bind finds both children by id before the private
 * constructor stores them. Callers toggle or read the switch through its field; a layout lacking
 * either view makes bind throw with the missing id's name.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountMyReviewsScreenTitle;

  @NonNull
  public final Switch discountsSwitch;

  private FragmentAccountNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountMyReviewsScreenTitle, @NonNull Switch discountsSwitch) {
    this.rootView = rootView;
    this.accountMyReviewsScreenTitle = accountMyReviewsScreenTitle;
    this.discountsSwitch = discountsSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView below does it only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a null result breaks out with id naming that view; the
    // title is checked before the switch.
    missingId: {
      id = R.id.account_my_reviews_screen_title;
      TextView accountMyReviewsScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountMyReviewsScreenTitle == null) {
        break missingId;
      }

      id = R.id.discounts_switch;
      Switch discountsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (discountsSwitch == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, unlike the ConstraintLayout roots of the
      // other bindings.
      return new FragmentAccountNotificationsBinding((LinearLayout) rootView,
          accountMyReviewsScreenTitle, discountsSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
