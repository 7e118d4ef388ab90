/*
 * Holds the views of the item_driver_booking layout under a ConstraintLayout root: a bottom line,
 * a CardView and an ImageView for the car picture, text views for car name, date, status and vrm,
 * and a status icon. The inflate overloads inflate the layout and pass the root to bind, or bind
 * can wrap a root inflated elsewhere. bind looks up the eight children by id in a fixed order,
 * stops at the first one absent and throws, so a constructed instance has all eight fields set.
 * getRoot returns the root.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDriverBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View itemDriverBookingBottomLine;

  @NonNull
  public final ImageView itemDriverBookingCarImageHolder;

  @NonNull
  public final TextView itemDriverBookingCarName;

  @NonNull
  public final TextView itemDriverBookingDate;

  @NonNull
  public final TextView itemDriverBookingStatus;

  @NonNull
  public final ImageView itemDriverBookingStatusIcon;

  @NonNull
  public final TextView itemDriverBookingVrm;

  /**
   * Bound to R.id.item_driver_bookingd_car_image_cardview, spelled the same way in the field name.
   */
  @NonNull
  public final CardView itemDriverBookingdCarImageCardview;

  private ItemDriverBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemDriverBookingBottomLine,
      @NonNull ImageView itemDriverBookingCarImageHolder,
      @NonNull TextView itemDriverBookingCarName, @NonNull TextView itemDriverBookingDate,
      @NonNull TextView itemDriverBookingStatus, @NonNull ImageView itemDriverBookingStatusIcon,
      @NonNull TextView itemDriverBookingVrm,
      @NonNull CardView itemDriverBookingdCarImageCardview) {
    this.rootView = rootView;
    this.itemDriverBookingBottomLine = itemDriverBookingBottomLine;
    this.itemDriverBookingCarImageHolder = itemDriverBookingCarImageHolder;
    this.itemDriverBookingCarName = itemDriverBookingCarName;
    this.itemDriverBookingDate = itemDriverBookingDate;
    this.itemDriverBookingStatus = itemDriverBookingStatus;
    this.itemDriverBookingStatusIcon = itemDriverBookingStatusIcon;
    this.itemDriverBookingVrm = itemDriverBookingVrm;
    this.itemDriverBookingdCarImageCardview = itemDriverBookingdCarImageCardview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. With attachToParent true the root is added to parent
    // below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_driver_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverBookingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every lookup. On a null result the break leaves it naming the
      // missing view, which is what the message after the block reports.
      id = R.id.item_driver_booking_bottom_line;
      View itemDriverBookingBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverBookingBottomLine == null) {
        break missingId;
      }

      id = R.id.item_driver_booking_car_image_holder;
      ImageView itemDriverBookingCarImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverBookingCarImageHolder == null) {
        break missingId;
      }

      id = R.id.item_driver_booking_car_name;
      TextView itemDriverBookingCarName = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverBookingCarName == null) {
        break missingId;
      }

      id = R.id.item_driver_booking_date;
      TextView itemDriverBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverBookingDate == null) {
        break missingId;
      }

      id = R.id.item_driver_booking_status;
      TextView itemDriverBookingStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverBookingStatus == null) {
        break missingId;
      }

      id = R.id.item_driver_booking_status_icon;
      ImageView itemDriverBookingStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverBookingStatusIcon == null) {
        break missingId;
      }

      id = R.id.item_driver_booking_vrm;
      TextView itemDriverBookingVrm = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverBookingVrm == null) {
        break missingId;
      }

      // This is the eighth and last lookup. Past this point every child is non-null and the
      // binding is built.
      id = R.id.item_driver_bookingd_car_image_cardview;
      CardView itemDriverBookingdCarImageCardview = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverBookingdCarImageCardview == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than NullPointerException.
      return new ItemDriverBookingBinding((ConstraintLayout) rootView,
          itemDriverBookingBottomLine, itemDriverBookingCarImageHolder, itemDriverBookingCarName,
          itemDriverBookingDate, itemDriverBookingStatus, itemDriverBookingStatusIcon,
          itemDriverBookingVrm, itemDriverBookingdCarImageCardview);
    }
    // For example, if item_driver_booking_status is missing, the first four lookups succeed and
    // the fifth breaks with id set to item_driver_booking_status. The exception then names that
    // id, and the last three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
