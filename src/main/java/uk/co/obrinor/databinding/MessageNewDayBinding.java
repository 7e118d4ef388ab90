/*
 * Wraps a view tree inflated from message_new_day, whose root is a ConstraintLayout, and exposes
 * its single TextView as messageNewDay. Both inflate overloads hand the inflated root to bind,
 * which looks up the one id inside a labelled block and either builds the binding through the
 * private constructor or throws a NullPointerException naming the id.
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

public final class MessageNewDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageNewDay;

  private MessageNewDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageNewDay) {
    this.rootView = rootView;
    this.messageNewDay = messageNewDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageNewDayBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is never dereferenced because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageNewDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root, which is what bind expects.
    View root = inflater.inflate(R.layout.message_new_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageNewDayBinding bind(@NonNull View rootView) {
    // The id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block to the throw below; the success path returns from
    // inside it, so the throw runs only on a miss.
    missingId: {
      id = R.id.message_new_day;
      TextView messageNewDay = ViewBindings.findChildViewById(rootView, id);
      if (messageNewDay == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new MessageNewDayBinding((ConstraintLayout) rootView, messageNewDay);
    }
    // id still holds the value set before the failed lookup, and getResourceName turns it into the
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
