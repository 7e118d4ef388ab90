/*
 * Wraps the my_user_message_text_with_images_attached layout and exposes its LinearLayout root and
 * its one TextView, my_user_message_text. The one-argument inflate passes no parent to the
 * three-argument inflate. That method inflates the layout and hands the root to bind, which finds
 * the TextView and is the only caller of the private constructor.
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

public final class MyUserMessageTextWithImagesAttachedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myUserMessageText;

  private MyUserMessageTextWithImagesAttachedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myUserMessageText) {
    this.rootView = rootView;
    this.myUserMessageText = myUserMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyUserMessageTextWithImagesAttachedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUserMessageTextWithImagesAttachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here. Adding the view happens solely in the
    // addView step, so the view is never attached twice, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.my_user_message_text_with_images_attached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUserMessageTextWithImagesAttachedBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, an early exit from this block can only mean
    // my_user_message_text was missing. The lines after the block turn that ID into a resource
    // name for the exception text.
    missingId: {
      id = R.id.my_user_message_text;
      TextView myUserMessageText = ViewBindings.findChildViewById(rootView, id);
      if (myUserMessageText == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout; another root type raises
      // ClassCastException.
      return new MyUserMessageTextWithImagesAttachedBinding((LinearLayout) rootView,
          myUserMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
