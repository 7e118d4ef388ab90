/*
 * Binds the with-dot variant of the next bar into one holder whose fields do not change: a
 * ConstraintLayout root with an arrow, a dot image, a separator and two text views. The
 * no-argument inflate delegates to the three-argument one with no parent, which inflates the
 * layout and passes its root to bind. bind resolves all five children by id before constructing
 * anything, so a returned holder always has every field set.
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

public final class LayoutIncludeHiyaNextBarWithDotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hiyaNextBarWithDotArrow;

  @NonNull
  public final ImageView hiyaNextBarWithDotDot;

  @NonNull
  public final View hiyaNextBarWithDotSeperator;

  @NonNull
  public final TextView hiyaNextBarWithDotSubtitleText;

  @NonNull
  public final TextView hiyaNextBarWithDotText;

  private LayoutIncludeHiyaNextBarWithDotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hiyaNextBarWithDotArrow, @NonNull ImageView hiyaNextBarWithDotDot,
      @NonNull View hiyaNextBarWithDotSeperator, @NonNull TextView hiyaNextBarWithDotSubtitleText,
      @NonNull TextView hiyaNextBarWithDotText) {
    this.rootView = rootView;
    this.hiyaNextBarWithDotArrow = hiyaNextBarWithDotArrow;
    this.hiyaNextBarWithDotDot = hiyaNextBarWithDotDot;
    this.hiyaNextBarWithDotSeperator = hiyaNextBarWithDotSeperator;
    this.hiyaNextBarWithDotSubtitleText = hiyaNextBarWithDotSubtitleText;
    this.hiyaNextBarWithDotText = hiyaNextBarWithDotText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without parent-derived layout params, and the caller must
   * add it to a hierarchy itself.
   */
  @NonNull
  public static LayoutIncludeHiyaNextBarWithDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeHiyaNextBarWithDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; attaching is done with addView below.
    View root = inflater.inflate(R.layout.layout_include_hiya_next_bar_with_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeHiyaNextBarWithDotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hiyaNextBarWithDotArrow;
      // findChildViewById searches only the root's children, not the root itself, and the result
      // is cast to the declared type on assignment, so a view of another class under this id
      // throws ClassCastException.
      ImageView hiyaNextBarWithDotArrow = ViewBindings.findChildViewById(rootView, id);
      if (hiyaNextBarWithDotArrow == null) {
        break missingId;
      }

      id = R.id.hiyaNextBarWithDotDot;
      ImageView hiyaNextBarWithDotDot = ViewBindings.findChildViewById(rootView, id);
      if (hiyaNextBarWithDotDot == null) {
        break missingId;
      }

      id = R.id.hiyaNextBarWithDotSeperator;
      View hiyaNextBarWithDotSeperator = ViewBindings.findChildViewById(rootView, id);
      if (hiyaNextBarWithDotSeperator == null) {
        break missingId;
      }

      id = R.id.hiyaNextBarWithDotSubtitleText;
      TextView hiyaNextBarWithDotSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (hiyaNextBarWithDotSubtitleText == null) {
        break missingId;
      }

      id = R.id.hiyaNextBarWithDotText;
      TextView hiyaNextBarWithDotText = ViewBindings.findChildViewById(rootView, id);
      if (hiyaNextBarWithDotText == null) {
        break missingId;
      }

      return new LayoutIncludeHiyaNextBarWithDotBinding((ConstraintLayout) rootView,
          hiyaNextBarWithDotArrow, hiyaNextBarWithDotDot, hiyaNextBarWithDotSeperator,
          hiyaNextBarWithDotSubtitleText, hiyaNextBarWithDotText);
    }
    // Reached only through a break, so id names the child whose lookup returned null; the children
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
