/*
 * Binds the nine views of the licence-selfie layout to final fields of one object: two CardViews,
 * three ImageViews, three TextViews and a ConstraintLayout Barrier. inflate builds the tree and
 * forwards its root to bind. bind looks up each id in field order and calls the private
 * constructor only when every one is found. The first missing id ends the lookups and becomes a
 * NullPointerException message, so a binding never holds a null view. getRoot returns the
 * ConstraintLayout that bind cast the root to.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

public final class FragmentLicenceSelfieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView licenceSelfieAddPhotoCard;

  @NonNull
  public final TextView licenceSelfieAddPhotoCardText;

  @NonNull
  public final ImageView licenceSelfieAddPhotoIcon;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing, yet it is bound and required like
   * the visible views, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier licenceSelfieBottomButtonBarrier;

  @NonNull
  public final TextView licenceSelfieMessage;

  @NonNull
  public final ImageView licenceSelfiePhoto;

  @NonNull
  public final CardView licenceSelfiePhotoCard;

  @NonNull
  public final ImageView licenceSelfieReplacePhotoIcon;

  @NonNull
  public final TextView licenceSelfieTitle;

  /**
   * Several parameters share a type (three ImageViews, three TextViews, two CardViews), so
   * swapping two of them still compiles but stores views in the wrong fields; the argument order
   * in bind must match this list.
   */
  private FragmentLicenceSelfieBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView licenceSelfieAddPhotoCard,
      @NonNull TextView licenceSelfieAddPhotoCardText,
      @NonNull ImageView licenceSelfieAddPhotoIcon,
      @NonNull Barrier licenceSelfieBottomButtonBarrier, @NonNull TextView licenceSelfieMessage,
      @NonNull ImageView licenceSelfiePhoto, @NonNull CardView licenceSelfiePhotoCard,
      @NonNull ImageView licenceSelfieReplacePhotoIcon, @NonNull TextView licenceSelfieTitle) {
    this.rootView = rootView;
    this.licenceSelfieAddPhotoCard = licenceSelfieAddPhotoCard;
    this.licenceSelfieAddPhotoCardText = licenceSelfieAddPhotoCardText;
    this.licenceSelfieAddPhotoIcon = licenceSelfieAddPhotoIcon;
    this.licenceSelfieBottomButtonBarrier = licenceSelfieBottomButtonBarrier;
    this.licenceSelfieMessage = licenceSelfieMessage;
    this.licenceSelfiePhoto = licenceSelfiePhoto;
    this.licenceSelfiePhotoCard = licenceSelfiePhotoCard;
    this.licenceSelfieReplacePhotoIcon = licenceSelfieReplacePhotoIcon;
    this.licenceSelfieTitle = licenceSelfieTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicenceSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenceSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; attach is forced to false so the returned view
    // is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_licence_selfie, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, for example one already in the hierarchy, as long as its
   * root is a ConstraintLayout holding all nine ids.
   */
  @NonNull
  public static FragmentLicenceSelfieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.licence_selfie_add_photo_card;
      CardView licenceSelfieAddPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (licenceSelfieAddPhotoCard == null) {
        break missingId;
      }

      id = R.id.licence_selfie_add_photo_card_text;
      TextView licenceSelfieAddPhotoCardText = ViewBindings.findChildViewById(rootView, id);
      if (licenceSelfieAddPhotoCardText == null) {
        break missingId;
      }

      id = R.id.licence_selfie_add_photo_icon;
      ImageView licenceSelfieAddPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (licenceSelfieAddPhotoIcon == null) {
        break missingId;
      }

      // If the layout omits the barrier, bind stops here and reports
      // licence_selfie_bottom_button_barrier, even when every view checked after it is present.
      id = R.id.licence_selfie_bottom_button_barrier;
      Barrier licenceSelfieBottomButtonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (licenceSelfieBottomButtonBarrier == null) {
        break missingId;
      }

      id = R.id.licence_selfie_message;
      TextView licenceSelfieMessage = ViewBindings.findChildViewById(rootView, id);
      if (licenceSelfieMessage == null) {
        break missingId;
      }

      id = R.id.licence_selfie_photo;
      ImageView licenceSelfiePhoto = ViewBindings.findChildViewById(rootView, id);
      if (licenceSelfiePhoto == null) {
        break missingId;
      }

      id = R.id.licence_selfie_photo_card;
      CardView licenceSelfiePhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (licenceSelfiePhotoCard == null) {
        break missingId;
      }

      id = R.id.licence_selfie_replace_photo_icon;
      ImageView licenceSelfieReplacePhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (licenceSelfieReplacePhotoIcon == null) {
        break missingId;
      }

      id = R.id.licence_selfie_title;
      TextView licenceSelfieTitle = ViewBindings.findChildViewById(rootView, id);
      if (licenceSelfieTitle == null) {
        break missingId;
      }

      return new FragmentLicenceSelfieBinding((ConstraintLayout) rootView,
          licenceSelfieAddPhotoCard, licenceSelfieAddPhotoCardText, licenceSelfieAddPhotoIcon,
          licenceSelfieBottomButtonBarrier, licenceSelfieMessage, licenceSelfiePhoto,
          licenceSelfiePhotoCard, licenceSelfieReplacePhotoIcon, licenceSelfieTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message shows which id failed
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
