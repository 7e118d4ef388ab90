/*
 * Holds typed references to the six required children of a ConstraintLayout-rooted next bar: two
 * image views, a barrier, a plain separator view and two text views. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which checks every child in a fixed order and either builds the holder or throws
 * before any holder exists. The holder's references do not change after construction.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutIncludeHiyaNextBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hiyaNextBarArrow;

  @NonNull
  public final Barrier hiyaNextBarBarrier;

  @NonNull
  public final ImageView hiyaNextBarDot;

  /**
   * Typed as plain View, so the layout may use any view class for this id without a cast failure.
   */
  @NonNull
  public final View hiyaNextBarSeperator;

  @NonNull
  public final TextView hiyaNextBarSubtitleText;

  @NonNull
  public final TextView hiyaNextBarText;

  private LayoutIncludeHiyaNextBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hiyaNextBarArrow, @NonNull Barrier hiyaNextBarBarrier,
      @NonNull ImageView hiyaNextBarDot, @NonNull View hiyaNextBarSeperator,
      @NonNull TextView hiyaNextBarSubtitleText, @NonNull TextView hiyaNextBarText) {
    this.rootView = rootView;
    this.hiyaNextBarArrow = hiyaNextBarArrow;
    this.hiyaNextBarBarrier = hiyaNextBarBarrier;
    this.hiyaNextBarDot = hiyaNextBarDot;
    this.hiyaNextBarSeperator = hiyaNextBarSeperator;
    this.hiyaNextBarSubtitleText = hiyaNextBarSubtitleText;
    this.hiyaNextBarText = hiyaNextBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeHiyaNextBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching happens separately through
   * addView, so attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static LayoutIncludeHiyaNextBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_include_hiya_next_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeHiyaNextBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order written and stop at the first null; if both the barrier and the dot
    // are absent, only the barrier's id is reported, because id was last set to it.
    missingId: {
      id = R.id.hiyaNextBarArrow;
      ImageView hiyaNextBarArrow = ViewBindings.findChildViewById(rootView, id);
      if (hiyaNextBarArrow == null) {
        break missingId;
      }

      id = R.id.hiyaNextBarBarrier;
      Barrier hiyaNextBarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (hiyaNextBarBarrier == null) {
        break missingId;
      }

      id = R.id.hiyaNextBarDot;
      ImageView hiyaNextBarDot = ViewBindings.findChildViewById(rootView, id);
      if (hiyaNextBarDot == null) {
        break missingId;
      }

      id = R.id.hiyaNextBarSeperator;
      View hiyaNextBarSeperator = ViewBindings.findChildViewById(rootView, id);
      if (hiyaNextBarSeperator == null) {
        break missingId;
      }

      id = R.id.hiyaNextBarSubtitleText;
      TextView hiyaNextBarSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (hiyaNextBarSubtitleText == null) {
        break missingId;
      }

      id = R.id.hiyaNextBarText;
      TextView hiyaNextBarText = ViewBindings.findChildViewById(rootView, id);
      if (hiyaNextBarText == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout's root is not a
      // ConstraintLayout, even when every child was found.
      return new LayoutIncludeHiyaNextBarBinding((ConstraintLayout) rootView, hiyaNextBarArrow,
          hiyaNextBarBarrier, hiyaNextBarDot, hiyaNextBarSeperator, hiyaNextBarSubtitleText,
          hiyaNextBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
