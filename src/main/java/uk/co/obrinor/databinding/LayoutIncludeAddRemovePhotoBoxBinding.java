/*
 * Binds the add-or-remove photo box layout to typed fields. Both inflate overloads create the tree
 * from R.layout.layout_include_add_remove_photo_box and end in bind, and bind alone can wrap a
 * tree inflated elsewhere. bind walks seven required child ids one after another and stops at the
 * first one it cannot find, reporting it by resource name. If every id is found, it builds the
 * instance through the private constructor. Fields are final and set once, so a binding stays tied
 * to one root view.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class LayoutIncludeAddRemovePhotoBoxBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class, and getRoot returns it
   * with the same type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView addRemovePhotoBoxCard;

  @NonNull
  public final ImageView addRemovePhotoBoxIconLarge;

  @NonNull
  public final ImageView addRemovePhotoBoxImage;

  @NonNull
  public final ImageButton addRemovePhotoBoxRemoveButton;

  @NonNull
  public final Space addRemovePhotoBoxSpace;

  @NonNull
  public final TextView addRemovePhotoBoxText;

  @NonNull
  public final TextView addRemovePhotoBoxTitle;

  private LayoutIncludeAddRemovePhotoBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addRemovePhotoBoxCard, @NonNull ImageView addRemovePhotoBoxIconLarge,
      @NonNull ImageView addRemovePhotoBoxImage,
      @NonNull ImageButton addRemovePhotoBoxRemoveButton, @NonNull Space addRemovePhotoBoxSpace,
      @NonNull TextView addRemovePhotoBoxText, @NonNull TextView addRemovePhotoBoxTitle) {
    this.rootView = rootView;
    this.addRemovePhotoBoxCard = addRemovePhotoBoxCard;
    this.addRemovePhotoBoxIconLarge = addRemovePhotoBoxIconLarge;
    this.addRemovePhotoBoxImage = addRemovePhotoBoxImage;
    this.addRemovePhotoBoxRemoveButton = addRemovePhotoBoxRemoveButton;
    this.addRemovePhotoBoxSpace = addRemovePhotoBoxSpace;
    this.addRemovePhotoBoxText = addRemovePhotoBoxText;
    this.addRemovePhotoBoxTitle = addRemovePhotoBoxTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeAddRemovePhotoBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root is built without a container's layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeAddRemovePhotoBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false. With true, inflate would return the parent, and bind
    // would then search the wrong view, so attaching is done below instead.
    View root = inflater.inflate(R.layout.layout_include_add_remove_photo_box, parent, false);
    // Requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeAddRemovePhotoBoxBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_remove_photo_box_card;
      CardView addRemovePhotoBoxCard = ViewBindings.findChildViewById(rootView, id);
      if (addRemovePhotoBoxCard == null) {
        break missingId;
      }

      id = R.id.add_remove_photo_box_icon_large;
      ImageView addRemovePhotoBoxIconLarge = ViewBindings.findChildViewById(rootView, id);
      if (addRemovePhotoBoxIconLarge == null) {
        break missingId;
      }

      id = R.id.add_remove_photo_box_image;
      ImageView addRemovePhotoBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (addRemovePhotoBoxImage == null) {
        break missingId;
      }

      id = R.id.add_remove_photo_box_remove_button;
      // findChildViewById returns a generic type, so if the view with this id is not an
      // ImageButton, the assignment throws ClassCastException rather than falling into the
      // missing-id branch.
      ImageButton addRemovePhotoBoxRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (addRemovePhotoBoxRemoveButton == null) {
        break missingId;
      }

      id = R.id.add_remove_photo_box_space;
      Space addRemovePhotoBoxSpace = ViewBindings.findChildViewById(rootView, id);
      if (addRemovePhotoBoxSpace == null) {
        break missingId;
      }

      id = R.id.add_remove_photo_box_text;
      TextView addRemovePhotoBoxText = ViewBindings.findChildViewById(rootView, id);
      if (addRemovePhotoBoxText == null) {
        break missingId;
      }

      id = R.id.add_remove_photo_box_title;
      TextView addRemovePhotoBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (addRemovePhotoBoxTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast fails with ClassCastException if the
      // root is some other layout class.
      return new LayoutIncludeAddRemovePhotoBoxBinding((ConstraintLayout) rootView,
          addRemovePhotoBoxCard, addRemovePhotoBoxIconLarge, addRemovePhotoBoxImage,
          addRemovePhotoBoxRemoveButton, addRemovePhotoBoxSpace, addRemovePhotoBoxText,
          addRemovePhotoBoxTitle);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. For
    // example, the name ends in id/add_remove_photo_box_text when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
