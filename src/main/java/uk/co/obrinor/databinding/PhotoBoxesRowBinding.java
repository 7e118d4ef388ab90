/*
 * Holds typed references to the root ConstraintLayout of the photo_boxes_row layout and to its two
 * AddPhotoBox children. An instance comes either from inflate, which inflates the layout and then
 * hands the view to bind, or from bind on a view that is already inflated. bind looks up each
 * child by id and throws if one is absent, so any instance it builds has both box fields set.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.AddPhotoBox;

public final class PhotoBoxesRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddPhotoBox photoBoxRowBox01;

  @NonNull
  public final AddPhotoBox photoBoxRowBox02;

  private PhotoBoxesRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddPhotoBox photoBoxRowBox01, @NonNull AddPhotoBox photoBoxRowBox02) {
    this.rootView = rootView;
    this.photoBoxRowBox01 = photoBoxRowBox01;
    this.photoBoxRowBox02 = photoBoxRowBox02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoBoxesRowBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.photo_box_row_box_01;
      AddPhotoBox photoBoxRowBox01 = ViewBindings.findChildViewById(rootView, id);
      if (photoBoxRowBox01 == null) {
        break missingId;
      }

      id = R.id.photo_box_row_box_02;
      AddPhotoBox photoBoxRowBox02 = ViewBindings.findChildViewById(rootView, id);
      if (photoBoxRowBox02 == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new PhotoBoxesRowBinding((ConstraintLayout) rootView, photoBoxRowBox01,
          photoBoxRowBox02);
    }
    // This line is reached only after a failed lookup, and id still holds that lookup's value
    // because each id is assigned before its search. If the first box is found but the second is
    // not, the message names the second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhotoBoxesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoBoxesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from it without
    // adding the view. When attachToParent is true, parent must be non-null because the view is
    // added here by hand.
    View root = inflater.inflate(R.layout.photo_boxes_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
