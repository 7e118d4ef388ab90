/*
 * Binds the activity_other_user_profile layout, a ConstraintLayout root, to a HiyaLoadingBar and a
 * RelativeLayout beneath it. inflate creates the tree and calls bind. bind looks the two children
 * up by ID, loading bar first, and throws a NullPointerException naming whichever ID is absent.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOtherUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiyaLoadingBar activityOtherUserProfileLoading;

  /**
   * A child found by ID under the root. It is not the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout activityOtherUserProfileRootView;

  private ActivityOtherUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiyaLoadingBar activityOtherUserProfileLoading,
      @NonNull RelativeLayout activityOtherUserProfileRootView) {
    this.rootView = rootView;
    this.activityOtherUserProfileLoading = activityOtherUserProfileLoading;
    this.activityOtherUserProfileRootView = activityOtherUserProfileRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attachment is done by addView. A non-null parent is
    // therefore needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_other_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherUserProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // If both views are missing, the exception reports activityOtherUserProfileLoading, because it
    // is checked first.
    missingId: {
      id = R.id.activityOtherUserProfileLoading;
      HiyaLoadingBar activityOtherUserProfileLoading = ViewBindings.findChildViewById(rootView, id);
      if (activityOtherUserProfileLoading == null) {
        break missingId;
      }

      id = R.id.activityOtherUserProfileRootView;
      RelativeLayout activityOtherUserProfileRootView = ViewBindings.findChildViewById(rootView, id);
      if (activityOtherUserProfileRootView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here; any other root type throws ClassCastException.
      return new ActivityOtherUserProfileBinding((ConstraintLayout) rootView,
          activityOtherUserProfileLoading, activityOtherUserProfileRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
