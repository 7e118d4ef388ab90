/*
 * Connects ChatActivity to its layout: it looks up the four view fields by id, routes the send
 * button's clicks to the activity's onClick and loads the three localized strings from resources.
 * unbind clears the view fields and the click listener again.
 */
package uk.co.obrinor.ui.messaging;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.b_2;
import butterknife.internal.c_2;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Kept so that unbind can remove the click listener from the send button.
   */
  private View view7f0a01a6;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root for every id lookup, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = c_2.c(source, R.id.chat_toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = c_2.c(source, R.id.activity_chat_rv, "field 'rv'", RecyclerView.class);
    target.messageEt = c_2.c(source, R.id.activity_chat_message_et, "field 'messageEt'", EditText.class);
    target.loadingBar = c_2.c(source, R.id.chat_activity_loading, "field 'loadingBar'", HiyaLoadingBar.class);
    view = c_2.b(source, R.id.activity_chat_send_btn, "method 'onClick'");
    view7f0a01a6 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.messagesStr = res.getString(R.string.toolbar_messaging_txt1);
    target.globalErrorTitleStr = res.getString(R.string.error_global);
    target.globalErrorMsgStr = res.getString(R.string.error_global_msg);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws, because the first clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv = null;
    target.messageEt = null;
    target.loadingBar = null;

    view7f0a01a6.setOnClickListener(null);
    view7f0a01a6 = null;
  }
}
