/*
 * Binds the separator, subtitle and main text views of R.layout.layout_include_hiya_info_bar to
 * final fields of one object. inflate never lets the inflater attach, attaches by hand if asked,
 * and passes the root to bind. bind checks the three ids in order and throws on the first absent
 * one. Once built, the binding only holds references, and getRoot returns the bound root.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutIncludeHiyaInfoBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The separator is typed plain View, so any class under its id is accepted; the two text fields
   * are cast to TextView during bind.
   */
  @NonNull
  public final View hiyaInfoBarSeperator;

  @NonNull
  public final TextView hiyaInfoBarSubtitleText;

  @NonNull
  public final TextView hiyaInfoBarText;

  private LayoutIncludeHiyaInfoBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View hiyaInfoBarSeperator, @NonNull TextView hiyaInfoBarSubtitleText,
      @NonNull TextView hiyaInfoBarText) {
    this.rootView = rootView;
    this.hiyaInfoBarSeperator = hiyaInfoBarSeperator;
    this.hiyaInfoBarSubtitleText = hiyaInfoBarSubtitleText;
    this.hiyaInfoBarText = hiyaInfoBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeHiyaInfoBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeHiyaInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_include_hiya_info_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeHiyaInfoBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the three lookups sets which id is named when several are missing: with both
    // the subtitle and the text absent, the error names hiya_infoBar_subtitle_text.
    missingId: {
      id = R.id.hiya_infoBar_seperator;
      View hiyaInfoBarSeperator = ViewBindings.findChildViewById(rootView, id);
      if (hiyaInfoBarSeperator == null) {
        break missingId;
      }

      id = R.id.hiya_infoBar_subtitle_text;
      TextView hiyaInfoBarSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (hiyaInfoBarSubtitleText == null) {
        break missingId;
      }

      id = R.id.hiya_infoBar_text;
      TextView hiyaInfoBarText = ViewBindings.findChildViewById(rootView, id);
      if (hiyaInfoBarText == null) {
        break missingId;
      }

      return new LayoutIncludeHiyaInfoBarBinding((ConstraintLayout) rootView,
          hiyaInfoBarSeperator, hiyaInfoBarSubtitleText, hiyaInfoBarText);
    }
    // getResourceName expands the id into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
