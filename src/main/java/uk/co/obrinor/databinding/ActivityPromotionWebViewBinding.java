/*
 * Binds the activity_promotion_web_view layout, a ConstraintLayout root, to a WebView and a
 * Toolbar. inflate creates the tree and hands it to bind. bind finds the WebView and then the
 * Toolbar by ID and throws a NullPointerException naming the first one it cannot find.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPromotionWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView promotionWebview;

  @NonNull
  public final Toolbar promotionWebviewToolbar;

  private ActivityPromotionWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView promotionWebview, @NonNull Toolbar promotionWebviewToolbar) {
    this.rootView = rootView;
    this.promotionWebview = promotionWebview;
    this.promotionWebviewToolbar = promotionWebviewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_promotion_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // The WebView is checked first. If both views are absent, the message names promotionWebview.
    missingId: {
      id = R.id.promotionWebview;
      WebView promotionWebview = ViewBindings.findChildViewById(rootView, id);
      if (promotionWebview == null) {
        break missingId;
      }

      id = R.id.promotionWebviewToolbar;
      Toolbar promotionWebviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (promotionWebviewToolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have succeeded.
      return new ActivityPromotionWebViewBinding((ConstraintLayout) rootView, promotionWebview,
          promotionWebviewToolbar);
    }
    // The numeric ID is turned into its resource name so the message identifies the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
