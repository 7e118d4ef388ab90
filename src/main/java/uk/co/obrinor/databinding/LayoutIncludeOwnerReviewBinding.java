/*
 * Binds an owner review row: a ConstraintLayout root holding a ScaleRatingBar, a text view and a
 * verified-user icon. inflate produces the view tree, and bind confirms that all three children
 * exist under the root and stores them in a holder whose fields do not change. getRoot returns
 * that root for the caller to place in a hierarchy.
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

import com.willy.ratingbar.ScaleRatingBar;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutIncludeOwnerReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the rating bar library's ScaleRatingBar, so the layout must declare that class under
   * this id or bind fails with ClassCastException.
   */
  @NonNull
  public final ScaleRatingBar ownerReviewIncludeRatingBar;

  @NonNull
  public final TextView ownerReviewIncludeText;

  @NonNull
  public final ImageView ownerReviewIncludeVerifiedUserIcon;

  private LayoutIncludeOwnerReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleRatingBar ownerReviewIncludeRatingBar,
      @NonNull TextView ownerReviewIncludeText,
      @NonNull ImageView ownerReviewIncludeVerifiedUserIcon) {
    this.rootView = rootView;
    this.ownerReviewIncludeRatingBar = ownerReviewIncludeRatingBar;
    this.ownerReviewIncludeText = ownerReviewIncludeText;
    this.ownerReviewIncludeVerifiedUserIcon = ownerReviewIncludeVerifiedUserIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeOwnerReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeOwnerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater does not attach, a null parent is accepted here as long as
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_include_owner_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeOwnerReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checked in the order rating bar, text, icon; the first one missing stops the search and is
    // the one named.
    missingId: {
      id = R.id.ownerReviewIncludeRatingBar;
      ScaleRatingBar ownerReviewIncludeRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (ownerReviewIncludeRatingBar == null) {
        break missingId;
      }

      id = R.id.ownerReviewIncludeText;
      TextView ownerReviewIncludeText = ViewBindings.findChildViewById(rootView, id);
      if (ownerReviewIncludeText == null) {
        break missingId;
      }

      id = R.id.ownerReviewIncludeVerifiedUserIcon;
      ImageView ownerReviewIncludeVerifiedUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownerReviewIncludeVerifiedUserIcon == null) {
        break missingId;
      }

      // Every local here is non-null, because each null check above exits the block before
      // reaching this line.
      return new LayoutIncludeOwnerReviewBinding((ConstraintLayout) rootView,
          ownerReviewIncludeRatingBar, ownerReviewIncludeText, ownerReviewIncludeVerifiedUserIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
