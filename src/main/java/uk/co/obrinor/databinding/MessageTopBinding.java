/*
 * Wraps a view tree inflated from message_top, whose root is a ConstraintLayout, and exposes its
 * single TextView as messageTopCreatedTime. Both inflate overloads pass the inflated root to bind,
 * which looks up that id inside a labelled block and either calls the private constructor or
 * throws a NullPointerException naming the missing id.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

public final class MessageTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTopCreatedTime;

  private MessageTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageTopCreatedTime) {
    this.rootView = rootView;
    this.messageTopCreatedTime = messageTopCreatedTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Safe with a null parent only because attachToParent is false, so addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below so bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.message_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTopBinding bind(@NonNull View rootView) {
    // The id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A miss breaks to the throw after the block, while success returns from inside it; the label
    // and the String local share a name, which Java allows since labels have their own namespace.
    missingId: {
      id = R.id.message_top_created_time;
      TextView messageTopCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTopCreatedTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new MessageTopBinding((ConstraintLayout) rootView, messageTopCreatedTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
