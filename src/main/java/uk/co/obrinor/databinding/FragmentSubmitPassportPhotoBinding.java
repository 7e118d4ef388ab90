/*
 * Gives typed access to the child views of the fragment_submit_passport_photo layout, so callers
 * need no lookups of their own. An instance comes from one of the inflate overloads, which inflate
 * the layout and pass its root to bind, or from bind called on a view the caller already inflated.
 * bind resolves all nine required children by id before the private constructor runs, so every
 * field of a returned instance is set. The first id that cannot be found stops the binding with a
 * NullPointerException that names that id.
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

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSubmitPassportPhotoBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the supplied view to ConstraintLayout, so the layout's
   * top element must be a ConstraintLayout or a subclass of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView submitPassportAddPhotoCard;

  @NonNull
  public final TextView submitPassportAddPhotoCardText;

  @NonNull
  public final ImageView submitPassportAddPhotoIcon;

  @NonNull
  public final ImageView submitPassportPhoto;

  @NonNull
  public final CardView submitPassportPhotoCard;

  @NonNull
  public final TextView submitPassportPhotoScreenMessage;

  @NonNull
  public final TextView submitPassportPhotoScreenTitle;

  @NonNull
  public final MaterialButton submitPassportPhotoSubmitButton;

  @NonNull
  public final ImageView submitPassportReplacePhotoIcon;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument is non-null.
   */
  private FragmentSubmitPassportPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView submitPassportAddPhotoCard, @NonNull TextView submitPassportAddPhotoCardText,
      @NonNull ImageView submitPassportAddPhotoIcon, @NonNull ImageView submitPassportPhoto,
      @NonNull CardView submitPassportPhotoCard, @NonNull TextView submitPassportPhotoScreenMessage,
      @NonNull TextView submitPassportPhotoScreenTitle,
      @NonNull MaterialButton submitPassportPhotoSubmitButton,
      @NonNull ImageView submitPassportReplacePhotoIcon) {
    this.rootView = rootView;
    this.submitPassportAddPhotoCard = submitPassportAddPhotoCard;
    this.submitPassportAddPhotoCardText = submitPassportAddPhotoCardText;
    this.submitPassportAddPhotoIcon = submitPassportAddPhotoIcon;
    this.submitPassportPhoto = submitPassportPhoto;
    this.submitPassportPhotoCard = submitPassportPhotoCard;
    this.submitPassportPhotoScreenMessage = submitPassportPhotoScreenMessage;
    this.submitPassportPhotoScreenTitle = submitPassportPhotoScreenTitle;
    this.submitPassportPhotoSubmitButton = submitPassportPhotoSubmitButton;
    this.submitPassportReplacePhotoIcon = submitPassportReplacePhotoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent. The root's layout_ attributes are then not resolved
   * against any container, and the view comes back unattached.
   */
  @NonNull
  public static FragmentSubmitPassportPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on parent below.
   */
  @NonNull
  public static FragmentSubmitPassportPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added afterwards. The parent
    // still supplies layout params, and bind gets the layout's own root rather than the parent
    // that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_submit_passport_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitPassportPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed,
    // which skips the return and reaches the throw. For example, if submit_passport_photo is
    // absent, the three lookups before it succeed, id is left at R.id.submit_passport_photo, and
    // the message ends with package:id/submit_passport_photo.
    missingId: {
      id = R.id.submit_passport_add_photo_card;
      // findChildViewById searches below rootView. Its result is cast to the declared type on
      // assignment, so a view with this id but a different class throws ClassCastException here
      // instead of being reported as missing.
      CardView submitPassportAddPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (submitPassportAddPhotoCard == null) {
        break missingId;
      }

      id = R.id.submit_passport_add_photo_card_text;
      TextView submitPassportAddPhotoCardText = ViewBindings.findChildViewById(rootView, id);
      if (submitPassportAddPhotoCardText == null) {
        break missingId;
      }

      id = R.id.submit_passport_add_photo_icon;
      ImageView submitPassportAddPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (submitPassportAddPhotoIcon == null) {
        break missingId;
      }

      id = R.id.submit_passport_photo;
      ImageView submitPassportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (submitPassportPhoto == null) {
        break missingId;
      }

      id = R.id.submit_passport_photo_card;
      CardView submitPassportPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (submitPassportPhotoCard == null) {
        break missingId;
      }

      id = R.id.submit_passport_photo_screen_message;
      TextView submitPassportPhotoScreenMessage = ViewBindings.findChildViewById(rootView, id);
      if (submitPassportPhotoScreenMessage == null) {
        break missingId;
      }

      id = R.id.submit_passport_photo_screen_title;
      TextView submitPassportPhotoScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitPassportPhotoScreenTitle == null) {
        break missingId;
      }

      id = R.id.submit_passport_photo_submit_button;
      MaterialButton submitPassportPhotoSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitPassportPhotoSubmitButton == null) {
        break missingId;
      }

      id = R.id.submit_passport_replace_photo_icon;
      ImageView submitPassportReplacePhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (submitPassportReplacePhotoIcon == null) {
        break missingId;
      }

      // rootView is cast only after every child has been found, so a root of the wrong class shows
      // up as a ClassCastException, not as a missing id.
      return new FragmentSubmitPassportPhotoBinding((ConstraintLayout) rootView,
          submitPassportAddPhotoCard, submitPassportAddPhotoCardText, submitPassportAddPhotoIcon,
          submitPassportPhoto, submitPassportPhotoCard, submitPassportPhotoScreenMessage,
          submitPassportPhotoScreenTitle, submitPassportPhotoSubmitButton,
          submitPassportReplacePhotoIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
