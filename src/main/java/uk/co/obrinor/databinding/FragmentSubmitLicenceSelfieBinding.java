/*
 * Gives typed access to the licence-selfie submission layout: two cards, three images, three text
 * views and a submit button. Both inflate methods load the layout and pass the resulting root to
 * bind. bind can also be used on a root inflated elsewhere. bind looks up all nine ids in a fixed
 * order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Because bind casts the root to
 * ConstraintLayout, the layout's top element must be of that class.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

public final class FragmentSubmitLicenceSelfieBinding implements ViewBinding {
  /**
   * The root is private and is returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final and assigned once in the private constructor. They are never
   * null, because bind constructs the binding only after all nine lookups return a view.
   */
  @NonNull
  public final CardView submitLicenceSelfieAddPhotoCard;

  @NonNull
  public final TextView submitLicenceSelfieAddPhotoCardText;

  @NonNull
  public final ImageView submitLicenceSelfieAddPhotoIcon;

  /**
   * The selfie card and the add-photo card are separate CardView fields, each resolved by its own
   * id, so both must be present in the layout.
   */
  @NonNull
  public final CardView submitLicenceSelfieCard;

  @NonNull
  public final ImageView submitLicenceSelfiePhoto;

  @NonNull
  public final ImageView submitLicenceSelfieReplacePhotoIcon;

  @NonNull
  public final TextView submitLicenceSelfieScreenMessage;

  @NonNull
  public final TextView submitLicenceSelfieScreenTitle;

  @NonNull
  public final MaterialButton submitLicenceSelfieSubmitButton;

  /**
   * Only bind calls this constructor. It copies each reference into its field and performs no
   * checks of its own.
   */
  private FragmentSubmitLicenceSelfieBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView submitLicenceSelfieAddPhotoCard,
      @NonNull TextView submitLicenceSelfieAddPhotoCardText,
      @NonNull ImageView submitLicenceSelfieAddPhotoIcon, @NonNull CardView submitLicenceSelfieCard,
      @NonNull ImageView submitLicenceSelfiePhoto,
      @NonNull ImageView submitLicenceSelfieReplacePhotoIcon,
      @NonNull TextView submitLicenceSelfieScreenMessage,
      @NonNull TextView submitLicenceSelfieScreenTitle,
      @NonNull MaterialButton submitLicenceSelfieSubmitButton) {
    this.rootView = rootView;
    this.submitLicenceSelfieAddPhotoCard = submitLicenceSelfieAddPhotoCard;
    this.submitLicenceSelfieAddPhotoCardText = submitLicenceSelfieAddPhotoCardText;
    this.submitLicenceSelfieAddPhotoIcon = submitLicenceSelfieAddPhotoIcon;
    this.submitLicenceSelfieCard = submitLicenceSelfieCard;
    this.submitLicenceSelfiePhoto = submitLicenceSelfiePhoto;
    this.submitLicenceSelfieReplacePhotoIcon = submitLicenceSelfieReplacePhotoIcon;
    this.submitLicenceSelfieScreenMessage = submitLicenceSelfieScreenMessage;
    this.submitLicenceSelfieScreenTitle = submitLicenceSelfieScreenTitle;
    this.submitLicenceSelfieSubmitButton = submitLicenceSelfieSubmitButton;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the caller decides later where the root goes.
   */
  @NonNull
  public static FragmentSubmitLicenceSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitLicenceSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater returns the layout's own root, which is
    // what bind needs. Parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_submit_licence_selfie, parent, false);
    // Attaching by hand here means parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root passes through the same id checks as any other root.
    return bind(root);
  }

  /**
   * A root without one of the nine ids causes a NullPointerException. A root that is not a
   * ConstraintLayout causes a ClassCastException after all child lookups have succeeded.
   */
  @NonNull
  public static FragmentSubmitLicenceSelfieBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block keeps the failing id in id and skips straight to the
    // throw.
    missingId: {
      // Lookups follow this order, so if both the add-photo card and the submit button are absent,
      // only the card is named.
      id = R.id.submit_licence_selfie_add_photo_card;
      // The assignment type acts as the cast, so a view of another class under this id raises
      // ClassCastException instead of the missing-view error.
      CardView submitLicenceSelfieAddPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (submitLicenceSelfieAddPhotoCard == null) {
        break missingId;
      }

      id = R.id.submit_licence_selfie_add_photo_card_text;
      TextView submitLicenceSelfieAddPhotoCardText = ViewBindings.findChildViewById(rootView, id);
      if (submitLicenceSelfieAddPhotoCardText == null) {
        break missingId;
      }

      id = R.id.submit_licence_selfie_add_photo_icon;
      ImageView submitLicenceSelfieAddPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (submitLicenceSelfieAddPhotoIcon == null) {
        break missingId;
      }

      id = R.id.submit_licence_selfie_card;
      CardView submitLicenceSelfieCard = ViewBindings.findChildViewById(rootView, id);
      if (submitLicenceSelfieCard == null) {
        break missingId;
      }

      id = R.id.submit_licence_selfie_photo;
      ImageView submitLicenceSelfiePhoto = ViewBindings.findChildViewById(rootView, id);
      if (submitLicenceSelfiePhoto == null) {
        break missingId;
      }

      id = R.id.submit_licence_selfie_replace_photo_icon;
      ImageView submitLicenceSelfieReplacePhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (submitLicenceSelfieReplacePhotoIcon == null) {
        break missingId;
      }

      id = R.id.submit_licence_selfie_screen_message;
      TextView submitLicenceSelfieScreenMessage = ViewBindings.findChildViewById(rootView, id);
      if (submitLicenceSelfieScreenMessage == null) {
        break missingId;
      }

      id = R.id.submit_licence_selfie_screen_title;
      TextView submitLicenceSelfieScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitLicenceSelfieScreenTitle == null) {
        break missingId;
      }

      id = R.id.submit_licence_selfie_submit_button;
      MaterialButton submitLicenceSelfieSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitLicenceSelfieSubmitButton == null) {
        break missingId;
      }

      // The constructor runs only after all nine lookups have passed, so no partly filled binding
      // can exist.
      return new FragmentSubmitLicenceSelfieBinding((ConstraintLayout) rootView,
          submitLicenceSelfieAddPhotoCard, submitLicenceSelfieAddPhotoCardText,
          submitLicenceSelfieAddPhotoIcon, submitLicenceSelfieCard, submitLicenceSelfiePhoto,
          submitLicenceSelfieReplacePhotoIcon, submitLicenceSelfieScreenMessage,
          submitLicenceSelfieScreenTitle, submitLicenceSelfieSubmitButton);
    }
    // getResourceName expands id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
