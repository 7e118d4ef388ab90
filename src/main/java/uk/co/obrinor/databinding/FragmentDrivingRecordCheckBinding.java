/*
 * Wraps the fragment_driving_record_check layout so callers reach its views through typed final
 * fields instead of repeated lookups. Either inflate overload inflates that layout and hands its
 * root to bind, and bind can also be called on a view that already exists. bind resolves six child
 * views by id in a fixed order. It then either builds an instance from them or throws
 * NullPointerException naming the first id it could not find. Instances hold no other state, and
 * every field is assigned once in the private constructor.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import uk.co.obrinor.R;

public final class FragmentDrivingRecordCheckBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView drivingRecordCheckMessage;

  @NonNull
  public final RadioGroup drivingRecordCheckMessageRadioGroup;

  @NonNull
  public final MaterialRadioButton drivingRecordCheckNo;

  @NonNull
  public final TextView drivingRecordCheckPointsWarning;

  @NonNull
  public final TextView drivingRecordCheckScreenTitle;

  @NonNull
  public final MaterialRadioButton drivingRecordCheckYes;

  /**
   * Only bind calls this, so an instance exists only after all six lookups have returned non-null
   * views.
   */
  private FragmentDrivingRecordCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView drivingRecordCheckMessage,
      @NonNull RadioGroup drivingRecordCheckMessageRadioGroup,
      @NonNull MaterialRadioButton drivingRecordCheckNo,
      @NonNull TextView drivingRecordCheckPointsWarning,
      @NonNull TextView drivingRecordCheckScreenTitle,
      @NonNull MaterialRadioButton drivingRecordCheckYes) {
    this.rootView = rootView;
    this.drivingRecordCheckMessage = drivingRecordCheckMessage;
    this.drivingRecordCheckMessageRadioGroup = drivingRecordCheckMessageRadioGroup;
    this.drivingRecordCheckNo = drivingRecordCheckNo;
    this.drivingRecordCheckPointsWarning = drivingRecordCheckPointsWarning;
    this.drivingRecordCheckScreenTitle = drivingRecordCheckScreenTitle;
    this.drivingRecordCheckYes = drivingRecordCheckYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not applied and the view is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentDrivingRecordCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrivingRecordCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false here. The parent is still passed so the root's layout
    // params are built for it, and attaching is done separately below. An attachToParent of true
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_driving_record_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrivingRecordCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.driving_record_check_message;
      // findChildViewById is generic, so a view that has this id but is not a TextView raises
      // ClassCastException at this assignment rather than the missing-view error.
      TextView drivingRecordCheckMessage = ViewBindings.findChildViewById(rootView, id);
      if (drivingRecordCheckMessage == null) {
        break missingId;
      }

      id = R.id.driving_record_check_message_radio_group;
      RadioGroup drivingRecordCheckMessageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (drivingRecordCheckMessageRadioGroup == null) {
        break missingId;
      }

      id = R.id.driving_record_check_no;
      MaterialRadioButton drivingRecordCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (drivingRecordCheckNo == null) {
        break missingId;
      }

      id = R.id.driving_record_check_points_warning;
      TextView drivingRecordCheckPointsWarning = ViewBindings.findChildViewById(rootView, id);
      if (drivingRecordCheckPointsWarning == null) {
        break missingId;
      }

      id = R.id.driving_record_check_screen_title;
      TextView drivingRecordCheckScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (drivingRecordCheckScreenTitle == null) {
        break missingId;
      }

      id = R.id.driving_record_check_yes;
      MaterialRadioButton drivingRecordCheckYes = ViewBindings.findChildViewById(rootView, id);
      if (drivingRecordCheckYes == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. It runs only after all six
      // children are found.
      return new FragmentDrivingRecordCheckBinding((ConstraintLayout) rootView,
          drivingRecordCheckMessage, drivingRecordCheckMessageRadioGroup, drivingRecordCheckNo,
          drivingRecordCheckPointsWarning, drivingRecordCheckScreenTitle, drivingRecordCheckYes);
    }
    // getResourceName turns the integer id into a readable name. If only driving_record_check_yes
    // is absent, the first five lookups pass and id still holds that id at the break. The message
    // then ends with a name in package:id/driving_record_check_yes form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
