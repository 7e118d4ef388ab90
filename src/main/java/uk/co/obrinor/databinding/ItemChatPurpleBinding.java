/*
 * Holds the two child views of the item_chat_purple layout, a message TextView and a user picture
 * ImageView under a ConstraintLayout root. The inflate overloads produce the root and hand it to
 * bind. bind looks up both children by id and only then constructs the binding. getRoot returns
 * that root for the caller to display.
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

public final class ItemChatPurpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemChatPurpleMessageTv;

  @NonNull
  public final ImageView itemChatPurpleUserPic;

  private ItemChatPurpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemChatPurpleMessageTv, @NonNull ImageView itemChatPurpleUserPic) {
    this.rootView = rootView;
    this.itemChatPurpleMessageTv = itemChatPurpleMessageTv;
    this.itemChatPurpleUserPic = itemChatPurpleUserPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPurpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPurpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToParent true the root is added to
    // parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_chat_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPurpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id first means a break leaves the missing view's id available to the code after
      // the block.
      id = R.id.item_chat_purple_message_tv;
      TextView itemChatPurpleMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (itemChatPurpleMessageTv == null) {
        break missingId;
      }

      id = R.id.item_chat_purple_user_pic;
      ImageView itemChatPurpleUserPic = ViewBindings.findChildViewById(rootView, id);
      if (itemChatPurpleUserPic == null) {
        break missingId;
      }

      return new ItemChatPurpleBinding((ConstraintLayout) rootView, itemChatPurpleMessageTv,
          itemChatPurpleUserPic);
    }
    // Reached only through a break. If item_chat_purple_message_tv is missing, the user pic lookup
    // never runs and the message names the message view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
