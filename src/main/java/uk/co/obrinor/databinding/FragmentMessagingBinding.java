/*
 * Binds the messaging layout, whose root is a RelativeLayout: bind requires a no-messages
 * TextView, a RecyclerView, a HiyaLoadingBar and a title, and inflate feeds the inflated root
 * straight into bind.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMessagingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentMessagingNoMessagesTv;

  @NonNull
  public final RecyclerView fragmentMessagingRv;

  /**
   * Looked up like the platform widgets. The unchecked result of findChildViewById is cast to
   * HiyaLoadingBar on assignment, so a view with this ID of another class throws
   * ClassCastException.
   */
  @NonNull
  public final HiyaLoadingBar messagingListLoading;

  @NonNull
  public final TextView messagingTitle;

  /**
   * Stores the root and the four views as given; bind calls it only once every lookup has
   * succeeded.
   */
  private FragmentMessagingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentMessagingNoMessagesTv,
      @NonNull RecyclerView fragmentMessagingRv, @NonNull HiyaLoadingBar messagingListLoading,
      @NonNull TextView messagingTitle) {
    this.rootView = rootView;
    this.fragmentMessagingNoMessagesTv = fragmentMessagingNoMessagesTv;
    this.fragmentMessagingRv = fragmentMessagingRv;
    this.messagingListLoading = messagingListLoading;
    this.messagingTitle = messagingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the new root. attachToParent is
    // honoured by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagingBinding bind(@NonNull View rootView) {
    int id;
    // On a null result, break leaves id at that view's ID. For example, a layout without
    // fragment_messaging_rv passes the first lookup, breaks at the second, and the message names
    // fragment_messaging_rv.
    missingId: {
      id = R.id.fragment_messaging_no_messages_tv;
      TextView fragmentMessagingNoMessagesTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMessagingNoMessagesTv == null) {
        break missingId;
      }

      id = R.id.fragment_messaging_rv;
      RecyclerView fragmentMessagingRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMessagingRv == null) {
        break missingId;
      }

      id = R.id.messaging_list_loading;
      HiyaLoadingBar messagingListLoading = ViewBindings.findChildViewById(rootView, id);
      if (messagingListLoading == null) {
        break missingId;
      }

      id = R.id.messaging_title;
      TextView messagingTitle = ViewBindings.findChildViewById(rootView, id);
      if (messagingTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; this cast is checked only after all four lookups pass.
      return new FragmentMessagingBinding((RelativeLayout) rootView, fragmentMessagingNoMessagesTv,
          fragmentMessagingRv, messagingListLoading, messagingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
