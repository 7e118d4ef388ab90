/*
 * Wraps the other_user_message_with_images_attached_text layout, a LinearLayout root with one
 * required TextView for the message text. The one-argument inflate passes a null parent and no
 * attachment to the three-argument form. That form inflates the layout, optionally adds it to
 * parent and calls bind. bind is the only place an instance is created, so otherUserMessageText is
 * never null.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtherUserMessageWithImagesAttachedTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otherUserMessageText;

  private OtherUserMessageWithImagesAttachedTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otherUserMessageText) {
    this.rootView = rootView;
    this.otherUserMessageText = otherUserMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherUserMessageWithImagesAttachedTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The resulting root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherUserMessageWithImagesAttachedTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only. The addView step does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.other_user_message_with_images_attached_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherUserMessageWithImagesAttachedTextBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so the block exits early only when other_user_message_text is
    // missing under rootView.
    missingId: {
      id = R.id.other_user_message_text;
      TextView otherUserMessageText = ViewBindings.findChildViewById(rootView, id);
      if (otherUserMessageText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown before any missing-view check matters.
      return new OtherUserMessageWithImagesAttachedTextBinding((LinearLayout) rootView,
          otherUserMessageText);
    }
    // id holds the lookup that returned null, for example
    // "uk.co.obrinor:id/other_user_message_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
