/*
 * Wraps the views of the fragment_instant_book_status layout in one typed object: a back button, a
 * title with an end spacer, an image, a message in a ScrollView, and a SwitchCompat with its text
 * and background view. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up all nine children by ID in a fixed order and builds the object only when every one
 * is found. The first child that is absent ends bind with a NullPointerException that carries that
 * child's resource name.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInstantBookStatusBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout, so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton instantBookStatusBackButton;

  @NonNull
  public final ImageView instantBookStatusImg;

  @NonNull
  public final TextView instantBookStatusMessage;

  @NonNull
  public final ScrollView instantBookStatusScrollview;

  /**
   * Typed as SwitchCompat, so the view with this ID must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final SwitchCompat instantBookStatusSwitch;

  /**
   * Plain View type, so any widget under this ID passes bind's lookup.
   */
  @NonNull
  public final View instantBookStatusSwitchBackground;

  @NonNull
  public final TextView instantBookStatusSwitchText;

  @NonNull
  public final TextView instantBookStatusTitle;

  @NonNull
  public final View instantBookStatusTitleEndSpacer;

  /**
   * Private, so every instance comes from bind, and bind has null-checked each argument before
   * this call.
   */
  private FragmentInstantBookStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton instantBookStatusBackButton,
      @NonNull ImageView instantBookStatusImg, @NonNull TextView instantBookStatusMessage,
      @NonNull ScrollView instantBookStatusScrollview,
      @NonNull SwitchCompat instantBookStatusSwitch,
      @NonNull View instantBookStatusSwitchBackground,
      @NonNull TextView instantBookStatusSwitchText, @NonNull TextView instantBookStatusTitle,
      @NonNull View instantBookStatusTitleEndSpacer) {
    this.rootView = rootView;
    this.instantBookStatusBackButton = instantBookStatusBackButton;
    this.instantBookStatusImg = instantBookStatusImg;
    this.instantBookStatusMessage = instantBookStatusMessage;
    this.instantBookStatusScrollview = instantBookStatusScrollview;
    this.instantBookStatusSwitch = instantBookStatusSwitch;
    this.instantBookStatusSwitchBackground = instantBookStatusSwitchBackground;
    this.instantBookStatusSwitchText = instantBookStatusSwitchText;
    this.instantBookStatusTitle = instantBookStatusTitle;
    this.instantBookStatusTitleEndSpacer = instantBookStatusTitleEndSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantBookStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container and is left unattached
    // for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantBookStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params suited to that
    // parent without adding it; the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_instant_book_status, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantBookStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the throw with id
    // set to the failed lookup.
    missingId: {
      id = R.id.instantBookStatusBackButton;
      ImageButton instantBookStatusBackButton = ViewBindings.findChildViewById(rootView, id);
      if (instantBookStatusBackButton == null) {
        break missingId;
      }

      id = R.id.instantBookStatusImg;
      ImageView instantBookStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (instantBookStatusImg == null) {
        break missingId;
      }

      id = R.id.instantBookStatusMessage;
      TextView instantBookStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (instantBookStatusMessage == null) {
        break missingId;
      }

      id = R.id.instantBookStatusScrollview;
      ScrollView instantBookStatusScrollview = ViewBindings.findChildViewById(rootView, id);
      if (instantBookStatusScrollview == null) {
        break missingId;
      }

      id = R.id.instantBookStatusSwitch;
      // Assigning to SwitchCompat casts the found view; a view of another type here throws
      // ClassCastException instead of the missing-ID error.
      SwitchCompat instantBookStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (instantBookStatusSwitch == null) {
        break missingId;
      }

      id = R.id.instantBookStatusSwitchBackground;
      View instantBookStatusSwitchBackground = ViewBindings.findChildViewById(rootView, id);
      if (instantBookStatusSwitchBackground == null) {
        break missingId;
      }

      id = R.id.instantBookStatusSwitchText;
      TextView instantBookStatusSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (instantBookStatusSwitchText == null) {
        break missingId;
      }

      id = R.id.instantBookStatusTitle;
      TextView instantBookStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (instantBookStatusTitle == null) {
        break missingId;
      }

      // The last of the nine lookups; reaching the return below means none of them returned null.
      id = R.id.instantBookStatusTitleEndSpacer;
      View instantBookStatusTitleEndSpacer = ViewBindings.findChildViewById(rootView, id);
      if (instantBookStatusTitleEndSpacer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, since getRoot is declared to
      // return that type.
      return new FragmentInstantBookStatusBinding((ConstraintLayout) rootView,
          instantBookStatusBackButton, instantBookStatusImg, instantBookStatusMessage,
          instantBookStatusScrollview, instantBookStatusSwitch, instantBookStatusSwitchBackground,
          instantBookStatusSwitchText, instantBookStatusTitle, instantBookStatusTitleEndSpacer);
    }
    // For example, if the switch and the title are both missing, id was last set to the switch's
    // ID, so only that ID's name, in package:id/entry form, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
