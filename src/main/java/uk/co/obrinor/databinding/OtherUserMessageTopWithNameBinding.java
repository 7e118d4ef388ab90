/*
 * Binds the other_user_message_top_with_name layout: a ConstraintLayout root with two TextViews,
 * one for a created time and one referred to here as otherUserMessageTopWithNameMyUserName.
 * inflate(inflater) delegates with a null parent and no attachment. The three-argument inflate
 * inflates the layout, attaches it only when requested and hands the root to bind. bind also works
 * on any already-inflated view and is the only caller of the private constructor.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtherUserMessageTopWithNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView otherUserMessageTopWithNameCreatedTime;

  @NonNull
  public final TextView otherUserMessageTopWithNameMyUserName;

  private OtherUserMessageTopWithNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView otherUserMessageTopWithNameCreatedTime,
      @NonNull TextView otherUserMessageTopWithNameMyUserName) {
    this.rootView = rootView;
    this.otherUserMessageTopWithNameCreatedTime = otherUserMessageTopWithNameCreatedTime;
    this.otherUserMessageTopWithNameMyUserName = otherUserMessageTopWithNameMyUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherUserMessageTopWithNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes do not become layout parameters until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherUserMessageTopWithNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so addView below is the single attachment point.
    // Asking to attach with a null parent fails there.
    View root = inflater.inflate(R.layout.other_user_message_top_with_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherUserMessageTopWithNameBinding bind(@NonNull View rootView) {
    int id;
    // The two TextViews are checked in order, created time first, and the first miss ends the
    // block. If both are absent, the message names only the created-time ID.
    missingId: {
      id = R.id.other_user_message_top_with_name_created_time;
      TextView otherUserMessageTopWithNameCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (otherUserMessageTopWithNameCreatedTime == null) {
        break missingId;
      }

      id = R.id.other_user_message_top_with_name_my_user_name;
      TextView otherUserMessageTopWithNameMyUserName = ViewBindings.findChildViewById(rootView, id);
      if (otherUserMessageTopWithNameMyUserName == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new OtherUserMessageTopWithNameBinding((ConstraintLayout) rootView,
          otherUserMessageTopWithNameCreatedTime, otherUserMessageTopWithNameMyUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
