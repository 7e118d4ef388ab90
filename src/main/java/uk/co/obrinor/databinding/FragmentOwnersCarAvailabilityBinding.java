/*
 * Gives typed access to the four required views of the fragment_owners_car_availability layout,
 * including a calendar date picker and a custom loading bar. inflate builds the tree and passes
 * its root to bind. bind finds each view by id in turn and either constructs the binding or
 * throws, naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.squareup.timessquare.CalendarPickerView;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

public final class FragmentOwnersCarAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CalendarPickerView from the times-square library; nothing here configures it, so the date
   * range and selection are left to the code that uses this binding.
   */
  @NonNull
  public final CalendarPickerView ownersCarAvailabilityCalendarView;

  @NonNull
  public final HiyaLoadingBar ownersCarAvailabilityLoading;

  @NonNull
  public final MaterialButton ownersCarAvailabilityNextBtn;

  @NonNull
  public final View ownersCarAvailabilityWhiteBackground;

  private FragmentOwnersCarAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarPickerView ownersCarAvailabilityCalendarView,
      @NonNull HiyaLoadingBar ownersCarAvailabilityLoading,
      @NonNull MaterialButton ownersCarAvailabilityNextBtn,
      @NonNull View ownersCarAvailabilityWhiteBackground) {
    this.rootView = rootView;
    this.ownersCarAvailabilityCalendarView = ownersCarAvailabilityCalendarView;
    this.ownersCarAvailabilityLoading = ownersCarAvailabilityLoading;
    this.ownersCarAvailabilityNextBtn = ownersCarAvailabilityNextBtn;
    this.ownersCarAvailabilityWhiteBackground = ownersCarAvailabilityWhiteBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnersCarAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, the parent only supplies LayoutParams during inflation. The root is
   * added to parent below only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentOwnersCarAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_owners_car_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnersCarAvailabilityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so if both the calendar and the button are missing, the
      // exception names the calendar id.
      id = R.id.owners_car_availability_calendar_view;
      CalendarPickerView ownersCarAvailabilityCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarAvailabilityCalendarView == null) {
        break missingId;
      }

      id = R.id.owners_car_availability_loading;
      HiyaLoadingBar ownersCarAvailabilityLoading = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarAvailabilityLoading == null) {
        break missingId;
      }

      id = R.id.owners_car_availability_next_btn;
      MaterialButton ownersCarAvailabilityNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarAvailabilityNextBtn == null) {
        break missingId;
      }

      id = R.id.owners_car_availability_white_background;
      View ownersCarAvailabilityWhiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarAvailabilityWhiteBackground == null) {
        break missingId;
      }

      // Reached only when all four views were found; rootView must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentOwnersCarAvailabilityBinding((ConstraintLayout) rootView,
          ownersCarAvailabilityCalendarView, ownersCarAvailabilityLoading,
          ownersCarAvailabilityNextBtn, ownersCarAvailabilityWhiteBackground);
    }
    // id still holds the failed lookup's value here, so the message gives its full resource name
    // rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
