/*
 * Gives typed access to the other_user_message_with_no_images_attached_text layout: a
 * ConstraintLayout root, a TextView for the message text and an ImageView for the profile picture.
 * Both inflate overloads inflate without attaching, call addView only if asked, and then pass the
 * root to bind. bind confirms that both views exist and then builds the instance through the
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

public final class OtherUserMessageWithNoImagesAttachedTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView otherUserMessageText;

  @NonNull
  public final ImageView otherUserProfilePic;

  private OtherUserMessageWithNoImagesAttachedTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView otherUserMessageText, @NonNull ImageView otherUserProfilePic) {
    this.rootView = rootView;
    this.otherUserMessageText = otherUserMessageText;
    this.otherUserProfilePic = otherUserProfilePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherUserMessageWithNoImagesAttachedTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherUserMessageWithNoImagesAttachedTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately means the view joins parent at most once; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.other_user_message_with_no_images_attached_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherUserMessageWithNoImagesAttachedTextBinding bind(@NonNull View rootView) {
    int id;
    // Text is looked up before the profile picture, and id is updated before each lookup. If the
    // text is found but the picture is missing, the thrown message names other_user_profile_pic.
    missingId: {
      id = R.id.other_user_message_text;
      TextView otherUserMessageText = ViewBindings.findChildViewById(rootView, id);
      if (otherUserMessageText == null) {
        break missingId;
      }

      id = R.id.other_user_profile_pic;
      ImageView otherUserProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (otherUserProfilePic == null) {
        break missingId;
      }

      // Runs only when both lookups succeeded; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new OtherUserMessageWithNoImagesAttachedTextBinding((ConstraintLayout) rootView,
          otherUserMessageText, otherUserProfilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
