/*
 * Wraps the fragment_condition_photo layout, whose ConstraintLayout root holds one ImageView, in a
 * holder that bind builds after inflate creates the tree.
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

public final class FragmentConditionPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView conditionPhotoImage;

  private FragmentConditionPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView conditionPhotoImage) {
    this.rootView = rootView;
    this.conditionPhotoImage = conditionPhotoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConditionPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConditionPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_condition_photo, parent, false);
    // Attachment is handled here rather than by the inflater, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConditionPhotoBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labelled block still carries the id to the shared error path,
    // which turns a missing condition_photo_image into a NullPointerException naming its full
    // resource name.
    missingId: {
      id = R.id.condition_photo_image;
      ImageView conditionPhotoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (conditionPhotoImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentConditionPhotoBinding((ConstraintLayout) rootView, conditionPhotoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
