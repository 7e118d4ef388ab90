/*
 * Holds the views of the my_user_single_image layout: a ConstraintLayout root, the message
 * ImageView and the profile-picture ImageView. The inflate overloads inflate that layout, attach
 * it only on request, and delegate to bind. bind is the only code that reaches the private
 * constructor, so an instance exists only when both ImageViews were found.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyUserSingleImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView myUserMessageImage;

  @NonNull
  public final ImageView myUserProfilePic;

  private MyUserSingleImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView myUserMessageImage, @NonNull ImageView myUserProfilePic) {
    this.rootView = rootView;
    this.myUserMessageImage = myUserMessageImage;
    this.myUserProfilePic = myUserProfilePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyUserSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the returned root is detached and has no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUserSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment is left to the addView below so it
    // happens once, and it needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.my_user_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUserSingleImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. Because id is updated before each lookup, a missing
    // profile picture after a found message image yields an exception naming my_user_profile_pic,
    // not my_user_message_image.
    missingId: {
      id = R.id.my_user_message_image;
      ImageView myUserMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (myUserMessageImage == null) {
        break missingId;
      }

      id = R.id.my_user_profile_pic;
      ImageView myUserProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (myUserProfilePic == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The cast assumes a ConstraintLayout root
      // and otherwise throws ClassCastException.
      return new MyUserSingleImageBinding((ConstraintLayout) rootView, myUserMessageImage,
          myUserProfilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
