/*
 * Wraps an inflated loading-bar layout whose root is a LinearLayout and gives typed access to its
 * progress bar and text view. Both inflate overloads end in bind, which looks up each required
 * child by id once. It then either builds the holder, whose fields never change, or throws naming
 * the first id it could not find.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutIncludeHiyaLoadingBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the same LinearLayout object as rootView, since bind fills both from the one root
   * view.
   */
  @NonNull
  public final LinearLayout hiyaLoadingBarLayout;

  @NonNull
  public final ContentLoadingProgressBar hiyaLoadingBarLoading;

  @NonNull
  public final TextView hiyaLoadingBarText;

  private LayoutIncludeHiyaLoadingBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hiyaLoadingBarLayout,
      @NonNull ContentLoadingProgressBar hiyaLoadingBarLoading,
      @NonNull TextView hiyaLoadingBarText) {
    this.rootView = rootView;
    this.hiyaLoadingBarLayout = hiyaLoadingBarLayout;
    this.hiyaLoadingBarLoading = hiyaLoadingBarLoading;
    this.hiyaLoadingBarText = hiyaLoadingBarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeHiyaLoadingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attaching off, so the root gets layout params that fit that
   * parent, then attaches it by hand; a true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static LayoutIncludeHiyaLoadingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_include_hiya_loading_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeHiyaLoadingBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than searched for, because the child lookups below do not match
      // the root itself; a root of another class throws ClassCastException here.
      LinearLayout hiyaLoadingBarLayout = (LinearLayout) rootView;

      id = R.id.hiyaLoadingBarLoading;
      ContentLoadingProgressBar hiyaLoadingBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (hiyaLoadingBarLoading == null) {
        break missingId;
      }

      id = R.id.hiyaLoadingBarText;
      TextView hiyaLoadingBarText = ViewBindings.findChildViewById(rootView, id);
      if (hiyaLoadingBarText == null) {
        break missingId;
      }

      return new LayoutIncludeHiyaLoadingBarBinding((LinearLayout) rootView, hiyaLoadingBarLayout,
          hiyaLoadingBarLoading, hiyaLoadingBarText);
    }
    // id still holds the lookup that failed, so a missing text view puts its full
    // package:type/entry resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
