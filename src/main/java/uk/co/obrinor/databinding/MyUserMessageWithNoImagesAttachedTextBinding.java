/*
 * Gives typed access to the my_user_message_with_no_images_attached_text layout: its
 * ConstraintLayout root, a TextView for the message text and an ImageView for the profile picture.
 * Both inflate overloads inflate the layout without attaching it, optionally add it to the parent,
 * and then call bind. bind checks that both views exist before it builds the instance through the
 * private constructor.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyUserMessageWithNoImagesAttachedTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView myUserMessageText;

  @NonNull
  public final ImageView myUserProfilePic;

  private MyUserMessageWithNoImagesAttachedTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myUserMessageText, @NonNull ImageView myUserProfilePic) {
    this.rootView = rootView;
    this.myUserMessageText = myUserMessageText;
    this.myUserProfilePic = myUserProfilePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyUserMessageWithNoImagesAttachedTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUserMessageWithNoImagesAttachedTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; false defers
    // attachment to the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_user_message_with_no_images_attached_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUserMessageWithNoImagesAttachedTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A break therefore reports exactly the first view that
    // findChildViewById could not locate: the message text is checked before the profile picture.
    missingId: {
      id = R.id.my_user_message_text;
      TextView myUserMessageText = ViewBindings.findChildViewById(rootView, id);
      if (myUserMessageText == null) {
        break missingId;
      }

      id = R.id.my_user_profile_pic;
      ImageView myUserProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (myUserProfilePic == null) {
        break missingId;
      }

      // If the inflated or supplied root is not a ConstraintLayout, this cast throws
      // ClassCastException instead of the missing-view exception.
      return new MyUserMessageWithNoImagesAttachedTextBinding((ConstraintLayout) rootView,
          myUserMessageText, myUserProfilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "uk.co.obrinor:id/my_user_profile_pic".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
