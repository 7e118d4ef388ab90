/*
 * Binds the owner response screen. inflate loads R.layout.fragment_owner_response, and bind pulls
 * five required views out of its root: an icon, a message, a heading and two buttons. The root
 * must be a ConstraintLayout. Both entry points end in bind, so a missing view or a root of
 * another type fails the same way.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOwnerResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ownerResponseIcon;

  /**
   * Typed as AppCompatTextView, a subclass of TextView, so the layout must use that class or one
   * derived from it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView ownerResponseMessage;

  @NonNull
  public final MaterialButton ownerResponsePrimaryButton;

  @NonNull
  public final TextView ownerResponseScreenHeading;

  /**
   * The secondary action is a plain Button while the primary is a MaterialButton. bind's
   * assignments cast to these exact types, so changing either widget in the layout to an unrelated
   * class throws ClassCastException.
   */
  @NonNull
  public final Button ownerResponseSecondaryButton;

  private FragmentOwnerResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ownerResponseIcon, @NonNull AppCompatTextView ownerResponseMessage,
      @NonNull MaterialButton ownerResponsePrimaryButton,
      @NonNull TextView ownerResponseScreenHeading,
      @NonNull Button ownerResponseSecondaryButton) {
    this.rootView = rootView;
    this.ownerResponseIcon = ownerResponseIcon;
    this.ownerResponseMessage = ownerResponseMessage;
    this.ownerResponsePrimaryButton = ownerResponsePrimaryButton;
    this.ownerResponseScreenHeading = ownerResponseScreenHeading;
    this.ownerResponseSecondaryButton = ownerResponseSecondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnerResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // expects. The parent, if given, still supplies layout parameters before addView attaches the
    // view.
    View root = inflater.inflate(R.layout.fragment_owner_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerResponseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. The first one that returns null breaks out
    // with id set to that view's ID.
    missingId: {
      id = R.id.owner_response_icon;
      ImageView ownerResponseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownerResponseIcon == null) {
        break missingId;
      }

      id = R.id.owner_response_message;
      AppCompatTextView ownerResponseMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownerResponseMessage == null) {
        break missingId;
      }

      id = R.id.owner_response_primary_button;
      MaterialButton ownerResponsePrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerResponsePrimaryButton == null) {
        break missingId;
      }

      id = R.id.owner_response_screen_heading;
      TextView ownerResponseScreenHeading = ViewBindings.findChildViewById(rootView, id);
      if (ownerResponseScreenHeading == null) {
        break missingId;
      }

      id = R.id.owner_response_secondary_button;
      Button ownerResponseSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerResponseSecondaryButton == null) {
        break missingId;
      }

      return new FragmentOwnerResponseBinding((ConstraintLayout) rootView, ownerResponseIcon,
          ownerResponseMessage, ownerResponsePrimaryButton, ownerResponseScreenHeading,
          ownerResponseSecondaryButton);
    }
    // Turns the numeric ID into its resource name, so the exception says which view, for example
    // owner_response_primary_button or owner_response_secondary_button, was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
