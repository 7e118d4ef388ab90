/*
 * Holds direct references to the four text views of the availability-dates layout. inflate makes
 * the tree from R.layout.layout_include_availability_dates and then calls bind. bind checks each
 * id in turn and either builds the object or throws, naming the first id it could not find.
 * Because construction happens only after every lookup succeeds, no half-filled binding can exist.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutIncludeAvailabilityDatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availabilityDatesFrom;

  @NonNull
  public final TextView availabilityDatesFromDate;

  @NonNull
  public final TextView availabilityDatesTo;

  @NonNull
  public final TextView availabilityDatesToDate;

  /**
   * Only bind calls this, after confirming that each of the four views exists, so no field is ever
   * null.
   */
  private LayoutIncludeAvailabilityDatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availabilityDatesFrom, @NonNull TextView availabilityDatesFromDate,
      @NonNull TextView availabilityDatesTo, @NonNull TextView availabilityDatesToDate) {
    this.rootView = rootView;
    this.availabilityDatesFrom = availabilityDatesFrom;
    this.availabilityDatesFromDate = availabilityDatesFromDate;
    this.availabilityDatesTo = availabilityDatesTo;
    this.availabilityDatesToDate = availabilityDatesToDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeAvailabilityDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeAvailabilityDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself, which is
    // what bind expects. Attaching, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_include_availability_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeAvailabilityDatesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are probed in the order of the field names, and the first absent one is the one
      // reported.
      id = R.id.availability_dates_from;
      TextView availabilityDatesFrom = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDatesFrom == null) {
        break missingId;
      }

      id = R.id.availability_dates_fromDate;
      TextView availabilityDatesFromDate = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDatesFromDate == null) {
        break missingId;
      }

      id = R.id.availability_dates_to;
      TextView availabilityDatesTo = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDatesTo == null) {
        break missingId;
      }

      id = R.id.availability_dates_toDate;
      TextView availabilityDatesToDate = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDatesToDate == null) {
        break missingId;
      }

      // All four views were found. The root is cast to ConstraintLayout, which throws if the
      // layout root is of another class.
      return new LayoutIncludeAvailabilityDatesBinding((ConstraintLayout) rootView,
          availabilityDatesFrom, availabilityDatesFromDate, availabilityDatesTo,
          availabilityDatesToDate);
    }
    // Converts the numeric id to its resource name, so the exception text reads, for example,
    // ...:id/availability_dates_toDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
