/*
 * Wraps the driver verification declaration layout, whose NestedScrollView root holds seven
 * required children. These are a barrier, a progress bar, a primary button, a constraint Group,
 * and a result icon, message and title. bind resolves all seven by ID in a fixed order and returns
 * a binding only when every one exists. Otherwise it throws, naming the first ID in that order
 * that was not found. Both inflate overloads end in bind, so they share that failure.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

public final class FragmentDriverVerificationDeclarationBinding implements ViewBinding {
  /**
   * The root is typed NestedScrollView, so getRoot returns that type and bind casts to it. A
   * layout whose top-level view is anything else fails that cast with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself against the edges of the views it
   * references. It draws nothing, but bind still requires it to be present.
   */
  @NonNull
  public final Barrier bottomSheetCheckoutButtonBarrier;

  @NonNull
  public final ProgressBar bottomSheetCheckoutLoading;

  @NonNull
  public final MaterialButton bottomSheetCheckoutPrimaryButton;

  /**
   * Setting this Group's visibility applies to every view it references, so the views it covers
   * can be shown or hidden in one call.
   */
  @NonNull
  public final Group bottomSheetCheckoutResultGroup;

  @NonNull
  public final ImageView bottomSheetCheckoutResultIcon;

  @NonNull
  public final TextView bottomSheetCheckoutResultMessage;

  @NonNull
  public final TextView bottomSheetCheckoutResultTitle;

  private FragmentDriverVerificationDeclarationBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier bottomSheetCheckoutButtonBarrier,
      @NonNull ProgressBar bottomSheetCheckoutLoading,
      @NonNull MaterialButton bottomSheetCheckoutPrimaryButton,
      @NonNull Group bottomSheetCheckoutResultGroup,
      @NonNull ImageView bottomSheetCheckoutResultIcon,
      @NonNull TextView bottomSheetCheckoutResultMessage,
      @NonNull TextView bottomSheetCheckoutResultTitle) {
    this.rootView = rootView;
    this.bottomSheetCheckoutButtonBarrier = bottomSheetCheckoutButtonBarrier;
    this.bottomSheetCheckoutLoading = bottomSheetCheckoutLoading;
    this.bottomSheetCheckoutPrimaryButton = bottomSheetCheckoutPrimaryButton;
    this.bottomSheetCheckoutResultGroup = bottomSheetCheckoutResultGroup;
    this.bottomSheetCheckoutResultIcon = bottomSheetCheckoutResultIcon;
    this.bottomSheetCheckoutResultMessage = bottomSheetCheckoutResultMessage;
    this.bottomSheetCheckoutResultTitle = bottomSheetCheckoutResultTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverVerificationDeclarationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverVerificationDeclarationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets the parent's layout params
    // without being attached. The explicit addView attaches it only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_driver_verification_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverVerificationDeclarationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break from this block skips the return and reaches the throw, with id still set to the ID
    // of the lookup that failed. Because the barrier is looked up first, a layout missing both it
    // and the result title reports only the barrier.
    missingId: {
      id = R.id.bottomSheetCheckoutButtonBarrier;
      Barrier bottomSheetCheckoutButtonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCheckoutButtonBarrier == null) {
        break missingId;
      }

      id = R.id.bottomSheetCheckout_loading;
      ProgressBar bottomSheetCheckoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCheckoutLoading == null) {
        break missingId;
      }

      id = R.id.bottomSheetCheckout_primaryButton;
      MaterialButton bottomSheetCheckoutPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCheckoutPrimaryButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetCheckout_resultGroup;
      Group bottomSheetCheckoutResultGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCheckoutResultGroup == null) {
        break missingId;
      }

      id = R.id.bottomSheetCheckout_resultIcon;
      ImageView bottomSheetCheckoutResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCheckoutResultIcon == null) {
        break missingId;
      }

      id = R.id.bottomSheetCheckout_resultMessage;
      TextView bottomSheetCheckoutResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCheckoutResultMessage == null) {
        break missingId;
      }

      id = R.id.bottomSheetCheckout_resultTitle;
      TextView bottomSheetCheckoutResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCheckoutResultTitle == null) {
        break missingId;
      }

      // The seven arguments must match the constructor's parameter order. The two TextView
      // arguments share a type, so swapping them would compile but exchange the title and message
      // fields.
      return new FragmentDriverVerificationDeclarationBinding((NestedScrollView) rootView,
          bottomSheetCheckoutButtonBarrier, bottomSheetCheckoutLoading,
          bottomSheetCheckoutPrimaryButton, bottomSheetCheckoutResultGroup,
          bottomSheetCheckoutResultIcon, bottomSheetCheckoutResultMessage,
          bottomSheetCheckoutResultTitle);
    }
    // getResourceName turns the failed ID into a readable package:type/entry name, ending for
    // example in id/bottomSheetCheckout_resultTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
