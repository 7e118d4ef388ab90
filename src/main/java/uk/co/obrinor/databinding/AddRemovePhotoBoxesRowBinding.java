/*
 * Gives typed access to a row layout, add_remove_photo_boxes_row, that holds two AddRemovePhotoBox
 * views under a ConstraintLayout root. inflate creates the row and calls bind. bind requires both
 * boxes, checking box 01 first and reporting that id if it is missing before looking at box 02.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.AddRemovePhotoBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddRemovePhotoBoxesRowBinding implements ViewBinding {
  /**
   * Root of the row. The cast in bind expects a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddRemovePhotoBox addRemovePhotoBoxRowBox01;

  @NonNull
  public final AddRemovePhotoBox addRemovePhotoBoxRowBox02;

  /**
   * Called only from bind once both boxes are found, so neither field is null.
   */
  private AddRemovePhotoBoxesRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddRemovePhotoBox addRemovePhotoBoxRowBox01,
      @NonNull AddRemovePhotoBox addRemovePhotoBoxRowBox02) {
    this.rootView = rootView;
    this.addRemovePhotoBoxRowBox01 = addRemovePhotoBoxRowBox01;
    this.addRemovePhotoBoxRowBox02 = addRemovePhotoBoxRowBox02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRemovePhotoBoxesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRemovePhotoBoxesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the row root. A non-null parent only supplies layout
    // params, and attaching follows if asked.
    View root = inflater.inflate(R.layout.add_remove_photo_boxes_row, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRemovePhotoBoxesRowBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // If both boxes are missing, the block breaks after box 01, so the error names
    // add_remove_photo_box_row_box_01.
    missingId: {
      id = R.id.add_remove_photo_box_row_box_01;
      AddRemovePhotoBox addRemovePhotoBoxRowBox01 = ViewBindings.findChildViewById(rootView, id);
      if (addRemovePhotoBoxRowBox01 == null) {
        break missingId;
      }

      id = R.id.add_remove_photo_box_row_box_02;
      AddRemovePhotoBox addRemovePhotoBoxRowBox02 = ViewBindings.findChildViewById(rootView, id);
      if (addRemovePhotoBoxRowBox02 == null) {
        break missingId;
      }

      return new AddRemovePhotoBoxesRowBinding((ConstraintLayout) rootView,
          addRemovePhotoBoxRowBox01, addRemovePhotoBoxRowBox02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
