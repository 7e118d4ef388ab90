/*
 * Binds the views of the fragment_selfie_for_verification layout to typed final fields: two
 * CardViews, three ImageViews and three TextViews, with the root as a ConstraintLayout. The
 * inflate overloads create the layout and pass its root to bind. bind looks up the eight children
 * by ID in alphabetical order and builds the object only when all are present and of the declared
 * types. The class sets no images, text or click listeners; callers work on the fields directly.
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

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelfieForVerificationBinding implements ViewBinding {
  /**
   * Handed back by getRoot; the cast in bind makes the layout's root a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This card and selfieForVerificationPhotoCard are separate views found by their own IDs; the
   * binding does not decide which one is shown.
   */
  @NonNull
  public final CardView selfieForVerificationAddPhotoCard;

  @NonNull
  public final TextView selfieForVerificationAddPhotoCardText;

  @NonNull
  public final ImageView selfieForVerificationAddPhotoIcon;

  @NonNull
  public final TextView selfieForVerificationMessage;

  /**
   * An ImageView with no image set here; callers load any picture into it themselves.
   */
  @NonNull
  public final ImageView selfieForVerificationPhoto;

  @NonNull
  public final CardView selfieForVerificationPhotoCard;

  @NonNull
  public final ImageView selfieForVerificationReplacePhotoIcon;

  @NonNull
  public final TextView selfieForVerificationTitle;

  private FragmentSelfieForVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView selfieForVerificationAddPhotoCard,
      @NonNull TextView selfieForVerificationAddPhotoCardText,
      @NonNull ImageView selfieForVerificationAddPhotoIcon,
      @NonNull TextView selfieForVerificationMessage,
      @NonNull ImageView selfieForVerificationPhoto,
      @NonNull CardView selfieForVerificationPhotoCard,
      @NonNull ImageView selfieForVerificationReplacePhotoIcon,
      @NonNull TextView selfieForVerificationTitle) {
    this.rootView = rootView;
    this.selfieForVerificationAddPhotoCard = selfieForVerificationAddPhotoCard;
    this.selfieForVerificationAddPhotoCardText = selfieForVerificationAddPhotoCardText;
    this.selfieForVerificationAddPhotoIcon = selfieForVerificationAddPhotoIcon;
    this.selfieForVerificationMessage = selfieForVerificationMessage;
    this.selfieForVerificationPhoto = selfieForVerificationPhoto;
    this.selfieForVerificationPhotoCard = selfieForVerificationPhotoCard;
    this.selfieForVerificationReplacePhotoIcon = selfieForVerificationReplacePhotoIcon;
    this.selfieForVerificationTitle = selfieForVerificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfieForVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfieForVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout's root instead of the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_selfie_for_verification, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfieForVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // IDs are checked in alphabetical order, so add_photo_card is checked before
      // add_photo_card_text and photo before photo_card, whatever their place in the layout.
      id = R.id.selfie_for_verification_add_photo_card;
      CardView selfieForVerificationAddPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (selfieForVerificationAddPhotoCard == null) {
        break missingId;
      }

      id = R.id.selfie_for_verification_add_photo_card_text;
      TextView selfieForVerificationAddPhotoCardText = ViewBindings.findChildViewById(rootView, id);
      if (selfieForVerificationAddPhotoCardText == null) {
        break missingId;
      }

      id = R.id.selfie_for_verification_add_photo_icon;
      ImageView selfieForVerificationAddPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfieForVerificationAddPhotoIcon == null) {
        break missingId;
      }

      id = R.id.selfie_for_verification_message;
      TextView selfieForVerificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (selfieForVerificationMessage == null) {
        break missingId;
      }

      id = R.id.selfie_for_verification_photo;
      ImageView selfieForVerificationPhoto = ViewBindings.findChildViewById(rootView, id);
      // A view with this ID that is not an ImageView causes a ClassCastException at this
      // assignment rather than the missing-view exception.
      if (selfieForVerificationPhoto == null) {
        break missingId;
      }

      id = R.id.selfie_for_verification_photo_card;
      CardView selfieForVerificationPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (selfieForVerificationPhotoCard == null) {
        break missingId;
      }

      id = R.id.selfie_for_verification_replace_photo_icon;
      ImageView selfieForVerificationReplacePhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfieForVerificationReplacePhotoIcon == null) {
        break missingId;
      }

      id = R.id.selfie_for_verification_title;
      TextView selfieForVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfieForVerificationTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several share the types ImageView or
      // TextView, so a swap would compile but mislabel the views.
      return new FragmentSelfieForVerificationBinding((ConstraintLayout) rootView,
          selfieForVerificationAddPhotoCard, selfieForVerificationAddPhotoCardText,
          selfieForVerificationAddPhotoIcon, selfieForVerificationMessage,
          selfieForVerificationPhoto, selfieForVerificationPhotoCard,
          selfieForVerificationReplacePhotoIcon, selfieForVerificationTitle);
    }
    // Example: if every view except selfie_for_verification_title is found, id holds
    // R.id.selfie_for_verification_title, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
