/*
 * Wraps a view tree inflated from my_user_image, whose root is a LinearLayout, and exposes its
 * single ImageView as myUserMessageImage. The inflate overloads create the tree and pass its root
 * to bind, which looks up the image, throws a NullPointerException naming the id when it is
 * missing, and otherwise builds the binding through the private constructor.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

public final class MyUserImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myUserMessageImage;

  private MyUserImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView myUserMessageImage) {
    this.rootView = rootView;
    this.myUserMessageImage = myUserMessageImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself; when attachToParent is true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.my_user_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUserImageBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // myUserMessageImage
    ImageView myUserMessageImage;
    id = R.id.my_user_message_image;
    myUserMessageImage = ViewBindings.findChildViewById(rootView, id);
    // A missing image would leave a null in a NonNull field, so the id's resource name is reported
    // instead.
    if (myUserMessageImage == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a LinearLayout; any other root type makes the cast throw
    // ClassCastException.
    return new MyUserImageBinding((LinearLayout) rootView, myUserMessageImage);
  }
}
