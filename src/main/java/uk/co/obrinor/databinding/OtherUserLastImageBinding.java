/*
 * Binds the other_user_last_image layout, a ConstraintLayout root with two ImageViews for the
 * message image and the profile picture. Both inflate overloads inflate the layout detached, add
 * it to the parent only when asked, and pass the root to bind. bind looks up each view by ID and
 * throws if either one is missing, so the public fields are never null.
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

public final class OtherUserLastImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView otherUserMessageImage;

  @NonNull
  public final ImageView otherUserProfilePic;

  private OtherUserLastImageBinding(@NonNull ConstraintLayout rootView,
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
  public static OtherUserLastImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that has no parent and no layout parameters from a container; the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherUserLastImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout parameters. The explicit addView below is the only
    // attachment, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.other_user_last_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherUserLastImageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, with other_user_message_image present and
    // other_user_profile_pic absent, the second check breaks with id still set to the
    // profile-picture ID, and that name goes into the exception.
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

      // Runs only after both views were found. It throws ClassCastException if the root view is
      // not a ConstraintLayout.
      return new OtherUserLastImageBinding((ConstraintLayout) rootView, otherUserMessageImage,
          otherUserProfilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
