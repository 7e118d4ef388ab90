/*
 * Wraps the other_user_image layout, whose LinearLayout root holds a single required ImageView for
 * the message image. The one-argument inflate forwards a null parent and no attachment. The
 * three-argument inflate inflates the layout, optionally adds it to the parent and calls bind,
 * which alone builds instances.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtherUserImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView otherUserMessageImage;

  private OtherUserImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView otherUserMessageImage) {
    this.rootView = rootView;
    this.otherUserMessageImage = otherUserMessageImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view separately keeps attachment to a single place;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.other_user_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherUserImageBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup happens, so leaving this block always means other_user_message_image was
    // absent under rootView.
    missingId: {
      id = R.id.other_user_message_image;
      ImageView otherUserMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (otherUserMessageImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; other root types throw
      // ClassCastException.
      return new OtherUserImageBinding((LinearLayout) rootView, otherUserMessageImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
