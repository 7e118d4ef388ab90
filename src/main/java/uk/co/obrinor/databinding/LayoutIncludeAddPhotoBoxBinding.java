/*
 * Gives typed access to the views of the add-photo-box layout. inflate builds the tree from
 * R.layout.layout_include_add_photo_box and passes its root to bind. bind finds six required
 * children by id and hands them, with the root, to the private constructor. The resulting object
 * holds only final references, so it reflects the tree as it was at bind time and never looks
 * views up again. A missing child stops bind with a NullPointerException that names that child's
 * id.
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
import androidx.legacy.widget.Space;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutIncludeAddPhotoBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView addPhotoBoxCard;

  @NonNull
  public final ImageView addPhotoBoxIconLarge;

  @NonNull
  public final ImageView addPhotoBoxIconSmall;

  @NonNull
  public final ImageView addPhotoBoxImage;

  @NonNull
  public final Space addPhotoBoxSpace;

  @NonNull
  public final TextView addPhotoBoxTitle;

  private LayoutIncludeAddPhotoBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addPhotoBoxCard, @NonNull ImageView addPhotoBoxIconLarge,
      @NonNull ImageView addPhotoBoxIconSmall, @NonNull ImageView addPhotoBoxImage,
      @NonNull Space addPhotoBoxSpace, @NonNull TextView addPhotoBoxTitle) {
    this.rootView = rootView;
    this.addPhotoBoxCard = addPhotoBoxCard;
    this.addPhotoBoxIconLarge = addPhotoBoxIconLarge;
    this.addPhotoBoxIconSmall = addPhotoBoxIconSmall;
    this.addPhotoBoxImage = addPhotoBoxImage;
    this.addPhotoBoxSpace = addPhotoBoxSpace;
    this.addPhotoBoxTitle = addPhotoBoxTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeAddPhotoBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeAddPhotoBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the layout's own root, and bind must receive that root. Passing parent still lets the
    // inflater make fitting layout params.
    View root = inflater.inflate(R.layout.layout_include_add_photo_box, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException, so parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeAddPhotoBoxBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field-name order, so when several views are absent the exception names the
      // first one. For example, if add_photo_box_icon_small and add_photo_box_title are both
      // missing, the message names icon_small.
      id = R.id.add_photo_box_card;
      CardView addPhotoBoxCard = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoBoxCard == null) {
        break missingId;
      }

      id = R.id.add_photo_box_icon_large;
      ImageView addPhotoBoxIconLarge = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoBoxIconLarge == null) {
        break missingId;
      }

      id = R.id.add_photo_box_icon_small;
      ImageView addPhotoBoxIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoBoxIconSmall == null) {
        break missingId;
      }

      id = R.id.add_photo_box_image;
      ImageView addPhotoBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoBoxImage == null) {
        break missingId;
      }

      id = R.id.add_photo_box_space;
      Space addPhotoBoxSpace = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoBoxSpace == null) {
        break missingId;
      }

      id = R.id.add_photo_box_title;
      TextView addPhotoBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoBoxTitle == null) {
        break missingId;
      }

      return new LayoutIncludeAddPhotoBoxBinding((ConstraintLayout) rootView, addPhotoBoxCard,
          addPhotoBoxIconLarge, addPhotoBoxIconSmall, addPhotoBoxImage, addPhotoBoxSpace,
          addPhotoBoxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
