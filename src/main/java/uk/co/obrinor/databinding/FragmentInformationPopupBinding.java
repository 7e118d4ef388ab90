/*
 * Binds the fragment_information_popup layout: inflate or bind yields a ConstraintLayout root plus
 * a finish button, an image and a message text, each found by id and guaranteed non-null, or a
 * NullPointerException naming the first one missing.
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

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInformationPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton informationPopupFinishButton;

  @NonNull
  public final AppCompatImageView informationPopupImage;

  @NonNull
  public final TextView informationPopupMessageText;

  /**
   * Private; instances come only from bind, which has already null-checked all three views.
   */
  private FragmentInformationPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton informationPopupFinishButton,
      @NonNull AppCompatImageView informationPopupImage,
      @NonNull TextView informationPopupMessageText) {
    this.rootView = rootView;
    this.informationPopupFinishButton = informationPopupFinishButton;
    this.informationPopupImage = informationPopupImage;
    this.informationPopupMessageText = informationPopupMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is not attached to any parent; the caller adds getRoot() itself.
   */
  @NonNull
  public static FragmentInformationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added after inflation, so bind gets the layout's root
   * rather than the parent.
   */
  @NonNull
  public static FragmentInformationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_information_popup, parent, false);
    // A true attachToParent needs a non-null parent, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationPopupBinding bind(@NonNull View rootView) {
    int id;
    // Example: with the image missing, the finish-button lookup succeeds, the image lookup breaks
    // with id at information_popup_image, and the message text is never searched.
    missingId: {
      id = R.id.information_popup_finish_button;
      MaterialButton informationPopupFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (informationPopupFinishButton == null) {
        break missingId;
      }

      id = R.id.information_popup_image;
      AppCompatImageView informationPopupImage = ViewBindings.findChildViewById(rootView, id);
      if (informationPopupImage == null) {
        break missingId;
      }

      id = R.id.information_popup_message_text;
      TextView informationPopupMessageText = ViewBindings.findChildViewById(rootView, id);
      if (informationPopupMessageText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentInformationPopupBinding((ConstraintLayout) rootView,
          informationPopupFinishButton, informationPopupImage, informationPopupMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id left in id when the block was exited.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
