/*
 * Gives typed access to the date_picker_fragment layout: a ConstraintLayout root containing one
 * HiyaDatePicker. inflate creates the layout and calls bind. bind fails with a
 * NullPointerException naming date_picker if that child is absent.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.dateTimePicker.HiyaDatePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DatePickerFragmentBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts its argument to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiyaDatePicker datePicker;

  /**
   * Only bind creates instances, after the picker has been found.
   */
  private DatePickerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiyaDatePicker datePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.date_picker_fragment, parent, false);
    // With a null parent this addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerFragmentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Only one lookup is made, so whenever the block is left early, id is date_picker.
    missingId: {
      id = R.id.date_picker;
      HiyaDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      return new DatePickerFragmentBinding((ConstraintLayout) rootView, datePicker);
    }
    // The resource name of date_picker is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
