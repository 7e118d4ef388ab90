/*
 * Bundles the four required children of a ConstraintLayout-rooted progress row behind typed final
 * fields: arrow, completion-state icon, separator and text. Data flows one way: inflate creates
 * the view tree, bind checks it, and the private constructor stores what bind found. As a result,
 * no instance exists without every reference resolved.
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

public final class LayoutIncludeHiyaNextProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hiyaNextProgressBarArrow;

  @NonNull
  public final ImageView hiyaNextProgressBarCompletionStateIcon;

  @NonNull
  public final View hiyaNextProgressBarSeperator;

  @NonNull
  public final TextView hiyaNextProgressBarText;

  /**
   * Private so that bind is the only way to create an instance, which keeps the non-null contract
   * on every field.
   */
  private LayoutIncludeHiyaNextProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hiyaNextProgressBarArrow,
      @NonNull ImageView hiyaNextProgressBarCompletionStateIcon,
      @NonNull View hiyaNextProgressBarSeperator, @NonNull TextView hiyaNextProgressBarText) {
    this.rootView = rootView;
    this.hiyaNextProgressBarArrow = hiyaNextProgressBarArrow;
    this.hiyaNextProgressBarCompletionStateIcon = hiyaNextProgressBarCompletionStateIcon;
    this.hiyaNextProgressBarSeperator = hiyaNextProgressBarSeperator;
    this.hiyaNextProgressBarText = hiyaNextProgressBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeHiyaNextProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates the same layout resource; the boolean decides only whether the new root is
   * added as the last child of parent.
   */
  @NonNull
  public static LayoutIncludeHiyaNextProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_include_hiya_next_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeHiyaNextProgressBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block used as a single exit: any null lookup breaks out to the shared error path
    // below and skips the constructor.
    missingId: {
      id = R.id.hiyaNextProgressBarArrow;
      ImageView hiyaNextProgressBarArrow = ViewBindings.findChildViewById(rootView, id);
      if (hiyaNextProgressBarArrow == null) {
        break missingId;
      }

      id = R.id.hiyaNextProgressBarCompletionStateIcon;
      ImageView hiyaNextProgressBarCompletionStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (hiyaNextProgressBarCompletionStateIcon == null) {
        break missingId;
      }

      // Declared as View, so this lookup fails only when no child carries the id, never because of
      // the view's class.
      id = R.id.hiyaNextProgressBarSeperator;
      View hiyaNextProgressBarSeperator = ViewBindings.findChildViewById(rootView, id);
      if (hiyaNextProgressBarSeperator == null) {
        break missingId;
      }

      id = R.id.hiyaNextProgressBarText;
      TextView hiyaNextProgressBarText = ViewBindings.findChildViewById(rootView, id);
      if (hiyaNextProgressBarText == null) {
        break missingId;
      }

      return new LayoutIncludeHiyaNextProgressBarBinding((ConstraintLayout) rootView,
          hiyaNextProgressBarArrow, hiyaNextProgressBarCompletionStateIcon,
          hiyaNextProgressBarSeperator, hiyaNextProgressBarText);
    }
    // For example, if only the text view is missing, the three earlier lookups succeed, id ends as
    // R.id.hiyaNextProgressBarText, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
