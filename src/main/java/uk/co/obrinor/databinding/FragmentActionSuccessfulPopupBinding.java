/*
 * Gives typed references to the four views of the action successful popup layout: a finish button,
 * an image and two text views. inflate builds the tree from
 * R.layout.fragment_action_successful_popup and passes its root to bind. bind looks each view up
 * under that root and builds the binding only when all four are found.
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

public final class FragmentActionSuccessfulPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionSuccessfulFinishButton;

  @NonNull
  public final AppCompatImageView actionSuccessfulImage;

  @NonNull
  public final TextView actionSuccessfulMessage;

  @NonNull
  public final TextView actionSuccessfulTitle;

  private FragmentActionSuccessfulPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionSuccessfulFinishButton,
      @NonNull AppCompatImageView actionSuccessfulImage, @NonNull TextView actionSuccessfulMessage,
      @NonNull TextView actionSuccessfulTitle) {
    this.rootView = rootView;
    this.actionSuccessfulFinishButton = actionSuccessfulFinishButton;
    this.actionSuccessfulImage = actionSuccessfulImage;
    this.actionSuccessfulMessage = actionSuccessfulMessage;
    this.actionSuccessfulTitle = actionSuccessfulTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionSuccessfulPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the returned root is detached and is not shown until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionSuccessfulPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed regardless of attachToParent, so root is the popup's own
    // ConstraintLayout. parent supplies layout parameters, and it is also used for addView when
    // attaching is asked for.
    View root = inflater.inflate(R.layout.fragment_action_successful_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionSuccessfulPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order finish button, image, message, title. A popup missing both its
    // image and its title reports the image, because the search stops at the first gap.
    missingId: {
      id = R.id.action_successful_finish_button;
      MaterialButton actionSuccessfulFinishButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionSuccessfulFinishButton == null) {
        break missingId;
      }

      id = R.id.action_successful_image;
      AppCompatImageView actionSuccessfulImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionSuccessfulImage == null) {
        break missingId;
      }

      id = R.id.action_successful_message;
      TextView actionSuccessfulMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionSuccessfulMessage == null) {
        break missingId;
      }

      id = R.id.action_successful_title;
      TextView actionSuccessfulTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionSuccessfulTitle == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root; the finished binding holds the
      // root and all four children.
      return new FragmentActionSuccessfulPopupBinding((ConstraintLayout) rootView,
          actionSuccessfulFinishButton, actionSuccessfulImage, actionSuccessfulMessage,
          actionSuccessfulTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
