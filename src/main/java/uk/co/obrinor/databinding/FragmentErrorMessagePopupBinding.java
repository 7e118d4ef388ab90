/*
 * Holds typed references to the five child views of the fragment_error_message_popup layout (a
 * finish button, an image, title and message text, and a spacer) under a ConstraintLayout root.
 * Either inflate overload builds the view tree and passes it to bind. bind looks up each child by
 * id and stops at the first one that is absent. The private constructor runs only after all five
 * are found, so every public field is non-null once an instance exists.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

public final class FragmentErrorMessagePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton errorMessageFinishButton;

  @NonNull
  public final AppCompatImageView errorMessageImage;

  @NonNull
  public final TextView errorMessageText;

  @NonNull
  public final TextView errorMessageTitle;

  @NonNull
  public final View errorPopupSpacer;

  private FragmentErrorMessagePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton errorMessageFinishButton,
      @NonNull AppCompatImageView errorMessageImage, @NonNull TextView errorMessageText,
      @NonNull TextView errorMessageTitle, @NonNull View errorPopupSpacer) {
    this.rootView = rootView;
    this.errorMessageFinishButton = errorMessageFinishButton;
    this.errorMessageImage = errorMessageImage;
    this.errorMessageText = errorMessageText;
    this.errorMessageTitle = errorMessageTitle;
    this.errorPopupSpacer = errorPopupSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorMessagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorMessagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than parent, which is the view bind needs, while parent still supplies layout params;
    // attaching is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_error_message_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorMessagePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this block with id still set, so the code after it runs
    // only on failure; for example, if the image and spacer are both absent, the sequence stops at
    // error_message_image and the spacer is never checked.
    missingId: {
      id = R.id.error_message_finish_button;
      MaterialButton errorMessageFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageFinishButton == null) {
        break missingId;
      }

      id = R.id.error_message_image;
      AppCompatImageView errorMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageImage == null) {
        break missingId;
      }

      id = R.id.error_message_text;
      TextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageText == null) {
        break missingId;
      }

      id = R.id.error_message_title;
      TextView errorMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTitle == null) {
        break missingId;
      }

      id = R.id.error_popup_spacer;
      View errorPopupSpacer = ViewBindings.findChildViewById(rootView, id);
      if (errorPopupSpacer == null) {
        break missingId;
      }

      return new FragmentErrorMessagePopupBinding((ConstraintLayout) rootView,
          errorMessageFinishButton, errorMessageImage, errorMessageText, errorMessageTitle,
          errorPopupSpacer);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
