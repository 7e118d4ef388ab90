/*
 * Holds typed references to a LinearLayout root and six views beneath it: an AppCompatButton, a
 * MaterialButton, an ImageView and three TextViews. inflate produces the root from the layout and
 * hands it to bind. bind checks each id in turn and either returns a complete binding or throws,
 * naming the first missing id.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLiveVerificationFailedBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class, and getRoot returns it with
   * the same type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton liveVerificationFailContactMemberSupportButton;

  @NonNull
  public final ImageView liveVerificationFailIcon;

  @NonNull
  public final TextView liveVerificationFailMsg01;

  @NonNull
  public final TextView liveVerificationFailMsg02;

  @NonNull
  public final MaterialButton liveVerificationFailRetakePhotoButton;

  @NonNull
  public final TextView liveVerificationFailScreenTitle;

  /**
   * Private: instances are built only by bind, once every view has been found.
   */
  private FragmentLiveVerificationFailedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton liveVerificationFailContactMemberSupportButton,
      @NonNull ImageView liveVerificationFailIcon, @NonNull TextView liveVerificationFailMsg01,
      @NonNull TextView liveVerificationFailMsg02,
      @NonNull MaterialButton liveVerificationFailRetakePhotoButton,
      @NonNull TextView liveVerificationFailScreenTitle) {
    this.rootView = rootView;
    this.liveVerificationFailContactMemberSupportButton = liveVerificationFailContactMemberSupportButton;
    this.liveVerificationFailIcon = liveVerificationFailIcon;
    this.liveVerificationFailMsg01 = liveVerificationFailMsg01;
    this.liveVerificationFailMsg02 = liveVerificationFailMsg02;
    this.liveVerificationFailRetakePhotoButton = liveVerificationFailRetakePhotoButton;
    this.liveVerificationFailScreenTitle = liveVerificationFailScreenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller must place getRoot into a view
   * tree itself.
   */
  @NonNull
  public static FragmentLiveVerificationFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveVerificationFailedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the new view rather than the parent, so
    // bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_live_verification_failed, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveVerificationFailedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // id is assigned right before each lookup, so whichever break fires, id holds the id that was
    // just not found.
    missingId: {
      id = R.id.liveVerificationFailContactMemberSupportButton;
      // A view with this id that is not an AppCompatButton makes the cast throw
      // ClassCastException, whose message carries no id.
      AppCompatButton liveVerificationFailContactMemberSupportButton =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (liveVerificationFailContactMemberSupportButton == null) {
        break missingId;
      }

      id = R.id.liveVerificationFailIcon;
      ImageView liveVerificationFailIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveVerificationFailIcon == null) {
        break missingId;
      }

      id = R.id.liveVerificationFailMsg01;
      TextView liveVerificationFailMsg01 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveVerificationFailMsg01 == null) {
        break missingId;
      }

      id = R.id.liveVerificationFailMsg02;
      TextView liveVerificationFailMsg02 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveVerificationFailMsg02 == null) {
        break missingId;
      }

      id = R.id.liveVerificationFailRetakePhotoButton;
      MaterialButton liveVerificationFailRetakePhotoButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (liveVerificationFailRetakePhotoButton == null) {
        break missingId;
      }

      id = R.id.liveVerificationFailScreenTitle;
      TextView liveVerificationFailScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveVerificationFailScreenTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentLiveVerificationFailedBinding((LinearLayout) rootView,
          liveVerificationFailContactMemberSupportButton, liveVerificationFailIcon,
          liveVerificationFailMsg01, liveVerificationFailMsg02,
          liveVerificationFailRetakePhotoButton, liveVerificationFailScreenTitle);
    }
    // For example, if the second message view is absent, the first three lookups succeed, the
    // fourth breaks, and the message names that fourth id via getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
