/*
 * Binds the my_user_message_top_with_name layout: a ConstraintLayout root and two TextViews, one
 * for a created time and one for the user name. inflate(inflater) sends a null parent and no
 * attachment to the three-argument inflate. That method inflates the layout and passes the root to
 * bind, and bind can also be called directly on an existing view. The fields are final, so a
 * binding stays tied to the one view tree it was built from.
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

public final class MyUserMessageTopWithNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView myUserMessageTopWithNameCreatedTime;

  @NonNull
  public final TextView myUserMessageTopWithNameMyUserName;

  private MyUserMessageTopWithNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myUserMessageTopWithNameCreatedTime,
      @NonNull TextView myUserMessageTopWithNameMyUserName) {
    this.rootView = rootView;
    this.myUserMessageTopWithNameCreatedTime = myUserMessageTopWithNameCreatedTime;
    this.myUserMessageTopWithNameMyUserName = myUserMessageTopWithNameMyUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyUserMessageTopWithNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters. A caller
    // that later adds the root to a ViewGroup must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUserMessageTopWithNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the optional addView below is the only
    // attachment. Calling with attachToParent true and a null parent fails at that addView.
    View root = inflater.inflate(R.layout.my_user_message_top_with_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUserMessageTopWithNameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. When both TextViews are absent,
    // only the created-time ID appears in the message, because the block exits before id is set to
    // the user-name ID.
    missingId: {
      id = R.id.my_user_message_top_with_name_created_time;
      TextView myUserMessageTopWithNameCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (myUserMessageTopWithNameCreatedTime == null) {
        break missingId;
      }

      id = R.id.my_user_message_top_with_name_my_user_name;
      TextView myUserMessageTopWithNameMyUserName = ViewBindings.findChildViewById(rootView, id);
      if (myUserMessageTopWithNameMyUserName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which fails with ClassCastException if the layout's
      // root is of another type.
      return new MyUserMessageTopWithNameBinding((ConstraintLayout) rootView,
          myUserMessageTopWithNameCreatedTime, myUserMessageTopWithNameMyUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
