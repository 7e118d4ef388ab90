/*
 * Holds typed references to a ConstraintLayout root and eight views beneath it: four plain Views,
 * a TextView, an AppCompatButton, an ImageView and a CameraX PreviewView. inflate produces the
 * root from the layout and defers to bind. bind resolves each id in a fixed order and either
 * builds the binding or throws for the first id it cannot find. Each field is final, so a built
 * binding keeps the same view references.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLiveVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four background fields are typed only as View, so bind needs no cast for them and the
   * layout may use any view class for these ids.
   */
  @NonNull
  public final View liveVerificationBackgroundBottom;

  @NonNull
  public final View liveVerificationBackgroundLeft;

  @NonNull
  public final View liveVerificationBackgroundRight;

  @NonNull
  public final View liveVerificationBackgroundTop;

  @NonNull
  public final TextView liveVerificationCommandText;

  @NonNull
  public final AppCompatButton liveVerificationContactHelpButton;

  @NonNull
  public final ImageView liveVerificationFrame;

  /**
   * Only the reference is stored; nothing in this class connects the preview to a camera.
   */
  @NonNull
  public final PreviewView liveVerificationViewFinder;

  /**
   * Only bind calls this constructor, and only after every argument has been found non-null.
   */
  private FragmentLiveVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View liveVerificationBackgroundBottom, @NonNull View liveVerificationBackgroundLeft,
      @NonNull View liveVerificationBackgroundRight, @NonNull View liveVerificationBackgroundTop,
      @NonNull TextView liveVerificationCommandText,
      @NonNull AppCompatButton liveVerificationContactHelpButton,
      @NonNull ImageView liveVerificationFrame, @NonNull PreviewView liveVerificationViewFinder) {
    this.rootView = rootView;
    this.liveVerificationBackgroundBottom = liveVerificationBackgroundBottom;
    this.liveVerificationBackgroundLeft = liveVerificationBackgroundLeft;
    this.liveVerificationBackgroundRight = liveVerificationBackgroundRight;
    this.liveVerificationBackgroundTop = liveVerificationBackgroundTop;
    this.liveVerificationCommandText = liveVerificationCommandText;
    this.liveVerificationContactHelpButton = liveVerificationContactHelpButton;
    this.liveVerificationFrame = liveVerificationFrame;
    this.liveVerificationViewFinder = liveVerificationViewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root receives no layout params from a container and is left detached.
   */
  @NonNull
  public static FragmentLiveVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveVerificationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; passing false keeps root as the inflated view instead
    // of the parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_live_verification, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Execution leaves this block either by the return at its end or by a break, and only a break
    // reaches the throw below.
    missingId: {
      id = R.id.liveVerificationBackgroundBottom;
      View liveVerificationBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (liveVerificationBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.liveVerificationBackgroundLeft;
      View liveVerificationBackgroundLeft = ViewBindings.findChildViewById(rootView, id);
      if (liveVerificationBackgroundLeft == null) {
        break missingId;
      }

      id = R.id.liveVerificationBackgroundRight;
      View liveVerificationBackgroundRight = ViewBindings.findChildViewById(rootView, id);
      if (liveVerificationBackgroundRight == null) {
        break missingId;
      }

      id = R.id.liveVerificationBackgroundTop;
      View liveVerificationBackgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (liveVerificationBackgroundTop == null) {
        break missingId;
      }

      id = R.id.liveVerificationCommandText;
      TextView liveVerificationCommandText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveVerificationCommandText == null) {
        break missingId;
      }

      id = R.id.liveVerificationContactHelpButton;
      AppCompatButton liveVerificationContactHelpButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (liveVerificationContactHelpButton == null) {
        break missingId;
      }

      id = R.id.liveVerificationFrame;
      ImageView liveVerificationFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveVerificationFrame == null) {
        break missingId;
      }

      // This is the last lookup: if only it fails, the seven views already found are dropped and
      // the error names this id.
      id = R.id.liveVerificationViewFinder;
      PreviewView liveVerificationViewFinder = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (liveVerificationViewFinder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the bound view is not a ConstraintLayout.
      return new FragmentLiveVerificationBinding((ConstraintLayout) rootView,
          liveVerificationBackgroundBottom, liveVerificationBackgroundLeft,
          liveVerificationBackgroundRight, liveVerificationBackgroundTop,
          liveVerificationCommandText, liveVerificationContactHelpButton, liveVerificationFrame,
          liveVerificationViewFinder);
    }
    // getResourceName gives the full resource name for the failed id, which the message appends to
    // its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
