/*
 * Binds the time_picker_fragment layout, whose ScrollView root wraps a single HiyaTimePicker.
 * inflate builds the views and passes the root to bind. bind finds the picker by id and either
 * returns a binding holding both views or throws with the resource name of the missing id.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.dateTimePicker.HiyaTimePicker;

public final class TimePickerFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final HiyaTimePicker timePicker;

  private TimePickerFragmentBinding(@NonNull ScrollView rootView,
      @NonNull HiyaTimePicker timePicker) {
    this.rootView = rootView;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.time_picker;
      // The search covers the root's descendants, so the picker may sit at any depth inside the
      // ScrollView.
      HiyaTimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other type throws ClassCastException at this cast.
      return new TimePickerFragmentBinding((ScrollView) rootView, timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TimePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and is added to parent only afterwards, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.time_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
