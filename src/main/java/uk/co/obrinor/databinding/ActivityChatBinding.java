/*
 * Holds typed references to the views of the chat screen layout, whose root is a ConstraintLayout.
 * inflate creates the layout and passes its root to bind, which looks up seven child views by ID
 * in a fixed order and builds the binding only when all are found. The first missing ID in that
 * order is reported through a NullPointerException naming its resource, so a layout edit that
 * drops a view fails at binding time rather than later when the field is used.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiyaLoadingBar chatActivityLoading;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final ImageButton chatSendButton;

  @NonNull
  public final ProgressBar chatSendButtonLoading;

  @NonNull
  public final TextInputEditText chatTextInput;

  @NonNull
  public final View chatTextInputBackground;

  @NonNull
  public final Toolbar chatToolbar;

  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiyaLoadingBar chatActivityLoading, @NonNull RecyclerView chatRecyclerView,
      @NonNull ImageButton chatSendButton, @NonNull ProgressBar chatSendButtonLoading,
      @NonNull TextInputEditText chatTextInput, @NonNull View chatTextInputBackground,
      @NonNull Toolbar chatToolbar) {
    this.rootView = rootView;
    this.chatActivityLoading = chatActivityLoading;
    this.chatRecyclerView = chatRecyclerView;
    this.chatSendButton = chatSendButton;
    this.chatSendButtonLoading = chatSendButtonLoading;
    this.chatTextInput = chatTextInput;
    this.chatTextInputBackground = chatTextInputBackground;
    this.chatToolbar = chatToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while the attach is done
    // below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves the block id holds the ID that
    // failed; for example, if only chat_send_button is absent, the first two lookups succeed and
    // the message names chat_send_button.
    missingId: {
      id = R.id.chat_activity_loading;
      HiyaLoadingBar chatActivityLoading = (HiyaLoadingBar) ViewBindings.findChildViewById(rootView, id);
      if (chatActivityLoading == null) {
        break missingId;
      }

      id = R.id.chat_recycler_view;
      RecyclerView chatRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.chat_send_button;
      ImageButton chatSendButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (chatSendButton == null) {
        break missingId;
      }

      id = R.id.chat_send_button_loading;
      ProgressBar chatSendButtonLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (chatSendButtonLoading == null) {
        break missingId;
      }

      id = R.id.chat_text_input;
      TextInputEditText chatTextInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (chatTextInput == null) {
        break missingId;
      }

      id = R.id.chat_text_input_background;
      // This view is kept as a plain View, so no cast is made.
      View chatTextInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (chatTextInputBackground == null) {
        break missingId;
      }

      id = R.id.chat_toolbar;
      Toolbar chatToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (chatToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityChatBinding((ConstraintLayout) rootView, chatActivityLoading,
          chatRecyclerView, chatSendButton, chatSendButtonLoading, chatTextInput,
          chatTextInputBackground, chatToolbar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
