/*
 * Binds the booking-request-sent layout to typed view references: inflate loads the layout without
 * attaching it, optionally adds it to a parent, then calls bind. bind looks up six views by ID in
 * a fixed order, casts each to its field type, and passes them with the ConstraintLayout root to
 * the private constructor. The first ID that cannot be resolved ends the lookups with a
 * NullPointerException, so a returned binding holds all six views.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBookingRequestSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookingRequestSentIcon;

  @NonNull
  public final AppCompatTextView bookingRequestSentMessage01;

  @NonNull
  public final AppCompatTextView bookingRequestSentMessage02;

  @NonNull
  public final MaterialButton bookingRequestSentPrimaryButton;

  @NonNull
  public final TextView bookingRequestSentScreenHeading;

  @NonNull
  public final Button bookingRequestSentSecondaryButton;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private FragmentBookingRequestSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookingRequestSentIcon,
      @NonNull AppCompatTextView bookingRequestSentMessage01,
      @NonNull AppCompatTextView bookingRequestSentMessage02,
      @NonNull MaterialButton bookingRequestSentPrimaryButton,
      @NonNull TextView bookingRequestSentScreenHeading,
      @NonNull Button bookingRequestSentSecondaryButton) {
    this.rootView = rootView;
    this.bookingRequestSentIcon = bookingRequestSentIcon;
    this.bookingRequestSentMessage01 = bookingRequestSentMessage01;
    this.bookingRequestSentMessage02 = bookingRequestSentMessage02;
    this.bookingRequestSentPrimaryButton = bookingRequestSentPrimaryButton;
    this.bookingRequestSentScreenHeading = bookingRequestSentScreenHeading;
    this.bookingRequestSentSecondaryButton = bookingRequestSentSecondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingRequestSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingRequestSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call yields the layout root; passing the parent still
    // lets the inflater build layout params suited to that parent.
    View root = inflater.inflate(uk.co.obrinor.R.layout.fragment_booking_request_sent, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingRequestSentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.booking_request_sent_icon;
      ImageView bookingRequestSentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookingRequestSentIcon == null) {
        break missingId;
      }

      id = R.id.booking_request_sent_message_01;
      // The view under this ID must be an AppCompatTextView or a subclass; a plain TextView here
      // would throw ClassCastException.
      AppCompatTextView bookingRequestSentMessage01 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingRequestSentMessage01 == null) {
        break missingId;
      }

      id = R.id.booking_request_sent_message_02;
      AppCompatTextView bookingRequestSentMessage02 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingRequestSentMessage02 == null) {
        break missingId;
      }

      id = R.id.booking_request_sent_primary_button;
      // The primary button must be a MaterialButton, while the secondary lookup below accepts any
      // Button, which also covers a MaterialButton since it extends Button.
      MaterialButton bookingRequestSentPrimaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (bookingRequestSentPrimaryButton == null) {
        break missingId;
      }

      id = R.id.booking_request_sent_screen_heading;
      TextView bookingRequestSentScreenHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingRequestSentScreenHeading == null) {
        break missingId;
      }

      id = R.id.booking_request_sent_secondary_button;
      Button bookingRequestSentSecondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (bookingRequestSentSecondaryButton == null) {
        break missingId;
      }

      // The root is cast, so bind requires a ConstraintLayout root view.
      return new FragmentBookingRequestSentBinding((ConstraintLayout) rootView,
          bookingRequestSentIcon, bookingRequestSentMessage01, bookingRequestSentMessage02,
          bookingRequestSentPrimaryButton, bookingRequestSentScreenHeading,
          bookingRequestSentSecondaryButton);
    }
    // id is the ID whose lookup returned null; for example, if the first four views were found, it
    // is R.id.booking_request_sent_screen_heading, and getResourceName turns it into the
    // package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
