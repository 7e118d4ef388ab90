/*
 * Holds typed references to the ConstraintLayout root of the my_user_last_image layout and to its
 * two ImageViews, the message image and the profile picture. Both inflate overloads end in bind,
 * and callers may also call bind on a view they inflated elsewhere. bind is the only route to the
 * private constructor, so every instance carries non-null views found in one view tree.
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

public final class MyUserLastImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView myUserMessageImage;

  @NonNull
  public final ImageView myUserProfilePic;

  private MyUserLastImageBinding(@NonNull ConstraintLayout rootView,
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
  public static MyUserLastImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUserLastImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from that container,
    // while false stops it from attaching; attaching happens at most once, through addView below.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.my_user_last_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUserLastImageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so leaving the block early leaves it holding the ID
    // that was not found. For example, if the message image is found but the profile picture is
    // not, the exception names my_user_profile_pic.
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MyUserLastImageBinding((ConstraintLayout) rootView, myUserMessageImage,
          myUserProfilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
