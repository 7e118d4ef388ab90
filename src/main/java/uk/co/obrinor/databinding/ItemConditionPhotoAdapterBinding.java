/*
 * Binds the item_condition_photo_adapter layout, exposing its single ImageView and its
 * ConstraintLayout root. The inflate overloads inflate the layout and pass the root to bind, which
 * requires the image view to be present.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemConditionPhotoAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemConditionPhotoImageView;

  private ItemConditionPhotoAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemConditionPhotoImageView) {
    this.rootView = rootView;
    this.itemConditionPhotoImageView = itemConditionPhotoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConditionPhotoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConditionPhotoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. With attachToParent true the root is added
    // to it afterwards, so it must be non-null.
    View root = inflater.inflate(R.layout.item_condition_photo_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConditionPhotoAdapterBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the failure path after the labelled block can name it.
    int id;
    missingId: {
      id = R.id.item_condition_photo_imageView;
      ImageView itemConditionPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemConditionPhotoImageView == null) {
        break missingId;
      }

      return new ItemConditionPhotoAdapterBinding((ConstraintLayout) rootView,
          itemConditionPhotoImageView);
    }
    // Reached only when item_condition_photo_imageView is not found. The exception carries that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
