/*
 * Links a ViewHolderOthers to the grey chat row's views. The constructor fills the holder's
 * messageTv and userImg from the source view by resource id, and unbind sets both fields back to
 * null.
 */
package uk.co.obrinor.ui.messaging;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.obrinor.R;

public class MessagesOfThreadAdapter$ViewHolderOthers_ViewBinding implements Unbinder {
  private MessagesOfThreadAdapter.ViewHolderOthers target;

  public MessagesOfThreadAdapter$ViewHolderOthers_ViewBinding(
      MessagesOfThreadAdapter.ViewHolderOthers target, View source) {
    this.target = target;

    target.messageTv = Utils.c(source, R.id.item_chat_grey_message_tv, "field 'messageTv'", TextView.class);
    target.userImg = Utils.c(source, R.id.item_chat_grey_user_pic, "field 'userImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessagesOfThreadAdapter.ViewHolderOthers target = this.target;
    // target is cleared before the fields, so a second unbind call finds it null and throws. Each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTv = null;
    target.userImg = null;
  }
}
