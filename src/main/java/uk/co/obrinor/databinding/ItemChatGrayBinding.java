/*
 * Holds the views of the item_chat_gray layout: a ConstraintLayout root with a message TextView,
 * an image and a user picture ImageView. inflate builds the layout and delegates to bind. bind
 * resolves the three children by id and builds an instance only when all of them are present.
 * getRoot returns the root for display.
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

public final class ItemChatGrayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemChatGreyImage;

  @NonNull
  public final TextView itemChatGreyMessageTv;

  @NonNull
  public final ImageView itemChatGreyUserPic;

  private ItemChatGrayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemChatGreyImage, @NonNull TextView itemChatGreyMessageTv,
      @NonNull ImageView itemChatGreyUserPic) {
    this.rootView = rootView;
    this.itemChatGreyImage = itemChatGreyImage;
    this.itemChatGreyMessageTv = itemChatGreyMessageTv;
    this.itemChatGreyUserPic = itemChatGreyUserPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when a parent is given. With
    // attachToParent true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_chat_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGrayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order image, message, user pic. id is updated before each one, so a
      // null result leaves id naming the missing view.
      id = R.id.item_chat_grey_image;
      ImageView itemChatGreyImage = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGreyImage == null) {
        break missingId;
      }

      id = R.id.item_chat_grey_message_tv;
      TextView itemChatGreyMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGreyMessageTv == null) {
        break missingId;
      }

      id = R.id.item_chat_grey_user_pic;
      ImageView itemChatGreyUserPic = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGreyUserPic == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemChatGrayBinding((ConstraintLayout) rootView, itemChatGreyImage,
          itemChatGreyMessageTv, itemChatGreyUserPic);
    }
    // For example, with item_chat_grey_user_pic absent, the first two lookups succeed, the third
    // breaks, and the message names item_chat_grey_user_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
