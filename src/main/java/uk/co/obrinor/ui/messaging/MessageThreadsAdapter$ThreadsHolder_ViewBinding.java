/*
 * Fills the view holder's fields when ButterKnife binds it. The constructor looks up five views by
 * id and reads two colours and one string from the row's context, and unbind() clears the view
 * references.
 */
package uk.co.obrinor.ui.messaging;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.obrinor.R;

public class MessageThreadsAdapter$ThreadsHolder_ViewBinding implements Unbinder {
  private MessageThreadsAdapter.ThreadsHolder target;

  public MessageThreadsAdapter$ThreadsHolder_ViewBinding(MessageThreadsAdapter.ThreadsHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the error names
    // the quoted field.
    target.layout = Utils.findRequiredViewAsType(source, R.id.mt_item_layout, "field 'layout'", ConstraintLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.mt_item_user_img, "field 'userImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.mt_item_name, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.mt_item_time, "field 'timeTv'", TextView.class);
    target.dotUnread = Utils.findRequiredViewAsType(source, R.id.mt_item_dot_unread, "field 'dotUnread'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.lightPurpleRebrand = ContextCompat.getColor(context, 2131100675);
    target.colorGray = ContextCompat.getColor(context, 2131099916);
    target.noMessageStr = res.getString(2132019183);
  }

  @Override
  public void unbind() {
    MessageThreadsAdapter.ThreadsHolder target = this.target;
    // Calling unbind() twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared; the colour ints and the string stay on the holder.
    target.layout = null;
    target.userImg = null;
    target.nameTv = null;
    target.timeTv = null;
    target.dotUnread = null;
  }
}
