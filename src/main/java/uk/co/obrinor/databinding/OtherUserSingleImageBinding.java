/*
 * Binds the other_user_single_image layout, a ConstraintLayout root with one ImageView for the
 * message image and one for the profile picture. The inflate overloads inflate the layout
 * detached, attach it on request, and hand it to bind. bind can also bind an existing view, and it
 * throws instead of returning a binding with a missing view.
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

public final class OtherUserSingleImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView otherUserMessageImage;

  @NonNull
  public final ImageView otherUserProfilePic;

  private OtherUserSingleImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView otherUserMessageImage, @NonNull ImageView otherUserProfilePic) {
    this.rootView = rootView;
    this.otherUserMessageImage = otherUserMessageImage;
    this.otherUserProfilePic = otherUserProfilePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherUserSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a root that belongs to no container and has no layout
    // parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherUserSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment is done once, by addView, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.other_user_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherUserSingleImageBinding bind(@NonNull View rootView) {
    int id;
    // The block stops at the first missing view, and id then holds that view's ID. If
    // other_user_message_image is absent, the second lookup never runs and the message names the
    // message-image ID even when the profile picture is also missing.
    missingId: {
      id = R.id.other_user_message_image;
      ImageView otherUserMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (otherUserMessageImage == null) {
        break missingId;
      }

      id = R.id.other_user_profile_pic;
      ImageView otherUserProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (otherUserProfilePic == null) {
        break missingId;
      }

      // Reached only after both ImageViews were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new OtherUserSingleImageBinding((ConstraintLayout) rootView, otherUserMessageImage,
          otherUserProfilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
