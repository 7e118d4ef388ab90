/*
 * Binds the 24 child views of the fragment_extend_booking layout, whose root is a
 * ConstraintLayout, into public final fields. Their names refer to vehicle, drop-off, mileage,
 * payment card and total cost sections, plus a title, a warning message and a bottom button with a
 * progress bar. inflate builds the tree detached, optionally adds it to a parent, then delegates
 * to bind. bind resolves each child by id in a fixed order and calls the private constructor only
 * when all are non-null; otherwise it throws a NullPointerException naming the first absent id.
 * Three of the fields are ConstraintLayout Groups, which let callers change the visibility of a
 * set of views at once.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaInfoBar;
import uk.co.obrinor.ui.includes.HiyaNextBar;

public final class FragmentExtendBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton extendBookingBottomButton;

  @NonNull
  public final ImageView extendBookingCardArrow;

  @NonNull
  public final ImageView extendBookingCardBrand;

  /**
   * HiyaInfoBar is an app class from uk.co.obrinor.ui.includes; bind casts the found view to it,
   * so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final HiyaInfoBar extendBookingDropoff;

  /**
   * Declared as plain View, so a view of any class with this id is accepted and only View methods
   * are available without a further cast.
   */
  @NonNull
  public final View extendBookingDropoffTopBar;

  @NonNull
  public final TextView extendBookingMileageBar;

  @NonNull
  public final View extendBookingMileageBottom;

  /**
   * A Group is a ConstraintLayout helper whose visibility applies to all the views it references,
   * so hiding it hides that set without touching each field.
   */
  @NonNull
  public final Group extendBookingMileageGroup;

  @NonNull
  public final TextView extendBookingMileageValue;

  /**
   * Typed as plain View rather than a button class, so only View's own click support is available
   * through this field.
   */
  @NonNull
  public final View extendBookingPaymentCardButton;

  /**
   * Group for the payment card views; like the mileage and payment title groups, it changes
   * visibility for its referenced views together.
   */
  @NonNull
  public final Group extendBookingPaymentCardGroup;

  @NonNull
  public final View extendBookingPaymentCardSeperator;

  @NonNull
  public final TextView extendBookingPaymentCardSubtitle;

  @NonNull
  public final TextView extendBookingPaymentCardTitle;

  @NonNull
  public final TextView extendBookingPaymentTitle;

  @NonNull
  public final Group extendBookingPaymentTitleGroup;

  @NonNull
  public final View extendBookingPaymentTopBar;

  /**
   * Nothing in this class links this ProgressBar to extendBookingBottomButton; showing one while
   * hiding the other is left to callers.
   */
  @NonNull
  public final ProgressBar extendBookingPrimaryButtonLoading;

  @NonNull
  public final TextView extendBookingTitle;

  /**
   * HiyaNextBar comes from uk.co.obrinor.ui.includes, and its lookup casts to that class the same
   * way as extendBookingDropoff.
   */
  @NonNull
  public final HiyaNextBar extendBookingTotalCost;

  @NonNull
  public final ImageView extendBookingVehicleCarImage;

  /**
   * CardView from androidx.cardview, kept separately from extendBookingVehicleCarImage so callers
   * can reach both the holder and the image.
   */
  @NonNull
  public final CardView extendBookingVehicleImageHolder;

  @NonNull
  public final TextView extendBookingVehicleName;

  @NonNull
  public final TextView extendBookingWarningMessage;

  /**
   * Private, so instances come only from bind; the 24 views arrive in field order and are stored
   * as the same references, with no copying.
   */
  private FragmentExtendBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton extendBookingBottomButton, @NonNull ImageView extendBookingCardArrow,
      @NonNull ImageView extendBookingCardBrand, @NonNull HiyaInfoBar extendBookingDropoff,
      @NonNull View extendBookingDropoffTopBar, @NonNull TextView extendBookingMileageBar,
      @NonNull View extendBookingMileageBottom, @NonNull Group extendBookingMileageGroup,
      @NonNull TextView extendBookingMileageValue,
      @NonNull View extendBookingPaymentCardButton,
      @NonNull Group extendBookingPaymentCardGroup,
      @NonNull View extendBookingPaymentCardSeperator,
      @NonNull TextView extendBookingPaymentCardSubtitle,
      @NonNull TextView extendBookingPaymentCardTitle, @NonNull TextView extendBookingPaymentTitle,
      @NonNull Group extendBookingPaymentTitleGroup, @NonNull View extendBookingPaymentTopBar,
      @NonNull ProgressBar extendBookingPrimaryButtonLoading,
      @NonNull TextView extendBookingTitle, @NonNull HiyaNextBar extendBookingTotalCost,
      @NonNull ImageView extendBookingVehicleCarImage,
      @NonNull CardView extendBookingVehicleImageHolder, @NonNull TextView extendBookingVehicleName,
      @NonNull TextView extendBookingWarningMessage) {
    this.rootView = rootView;
    this.extendBookingBottomButton = extendBookingBottomButton;
    this.extendBookingCardArrow = extendBookingCardArrow;
    this.extendBookingCardBrand = extendBookingCardBrand;
    this.extendBookingDropoff = extendBookingDropoff;
    this.extendBookingDropoffTopBar = extendBookingDropoffTopBar;
    this.extendBookingMileageBar = extendBookingMileageBar;
    this.extendBookingMileageBottom = extendBookingMileageBottom;
    this.extendBookingMileageGroup = extendBookingMileageGroup;
    this.extendBookingMileageValue = extendBookingMileageValue;
    this.extendBookingPaymentCardButton = extendBookingPaymentCardButton;
    this.extendBookingPaymentCardGroup = extendBookingPaymentCardGroup;
    this.extendBookingPaymentCardSeperator = extendBookingPaymentCardSeperator;
    this.extendBookingPaymentCardSubtitle = extendBookingPaymentCardSubtitle;
    this.extendBookingPaymentCardTitle = extendBookingPaymentCardTitle;
    this.extendBookingPaymentTitle = extendBookingPaymentTitle;
    this.extendBookingPaymentTitleGroup = extendBookingPaymentTitleGroup;
    this.extendBookingPaymentTopBar = extendBookingPaymentTopBar;
    this.extendBookingPrimaryButtonLoading = extendBookingPrimaryButtonLoading;
    this.extendBookingTitle = extendBookingTitle;
    this.extendBookingTotalCost = extendBookingTotalCost;
    this.extendBookingVehicleCarImage = extendBookingVehicleCarImage;
    this.extendBookingVehicleImageHolder = extendBookingVehicleImageHolder;
    this.extendBookingVehicleName = extendBookingVehicleName;
    this.extendBookingWarningMessage = extendBookingWarningMessage;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root's layout
   * type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtendBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container supplies layout params, so the root's layout_ attributes
    // take effect only after it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtendBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns parent instead of the
    // layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_extend_booking, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation means parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtendBookingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null lookup breaks out with id holding the failed id and skips the constructor; the
    // return inside the block means the throw after it runs only on failure.
    missingId: {
      id = R.id.extend_booking_bottom_button;
      // findChildViewById is generic, so the assignment casts to MaterialButton; a view with this
      // id but another class throws ClassCastException rather than counting as missing.
      MaterialButton extendBookingBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingBottomButton == null) {
        break missingId;
      }

      id = R.id.extend_booking_card_arrow;
      ImageView extendBookingCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingCardArrow == null) {
        break missingId;
      }

      id = R.id.extend_booking_card_brand;
      ImageView extendBookingCardBrand = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingCardBrand == null) {
        break missingId;
      }

      id = R.id.extend_booking_dropoff;
      // The cast to HiyaInfoBar happens here, on assignment, so a plain view under this id fails
      // with ClassCastException.
      HiyaInfoBar extendBookingDropoff = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingDropoff == null) {
        break missingId;
      }

      id = R.id.extend_booking_dropoff_top_bar;
      View extendBookingDropoffTopBar = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingDropoffTopBar == null) {
        break missingId;
      }

      id = R.id.extend_booking_mileage_bar;
      TextView extendBookingMileageBar = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingMileageBar == null) {
        break missingId;
      }

      id = R.id.extend_booking_mileage_bottom;
      View extendBookingMileageBottom = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingMileageBottom == null) {
        break missingId;
      }

      id = R.id.extend_booking_mileage_group;
      // A Group has its own id in the hierarchy, so it is found by the same child lookup as
      // ordinary views.
      Group extendBookingMileageGroup = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingMileageGroup == null) {
        break missingId;
      }

      id = R.id.extend_booking_mileage_value;
      TextView extendBookingMileageValue = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingMileageValue == null) {
        break missingId;
      }

      id = R.id.extend_booking_payment_card_button;
      View extendBookingPaymentCardButton = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingPaymentCardButton == null) {
        break missingId;
      }

      id = R.id.extend_booking_payment_card_group;
      Group extendBookingPaymentCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingPaymentCardGroup == null) {
        break missingId;
      }

      id = R.id.extend_booking_payment_card_seperator;
      View extendBookingPaymentCardSeperator = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingPaymentCardSeperator == null) {
        break missingId;
      }

      id = R.id.extend_booking_payment_card_subtitle;
      TextView extendBookingPaymentCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingPaymentCardSubtitle == null) {
        break missingId;
      }

      id = R.id.extend_booking_payment_card_title;
      TextView extendBookingPaymentCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingPaymentCardTitle == null) {
        break missingId;
      }

      id = R.id.extend_booking_payment_title;
      TextView extendBookingPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingPaymentTitle == null) {
        break missingId;
      }

      id = R.id.extend_booking_payment_title_group;
      Group extendBookingPaymentTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingPaymentTitleGroup == null) {
        break missingId;
      }

      id = R.id.extend_booking_payment_top_bar;
      View extendBookingPaymentTopBar = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingPaymentTopBar == null) {
        break missingId;
      }

      id = R.id.extend_booking_primary_button_loading;
      // A ProgressBar lookup like any other; the binding fails if the layout leaves it out, even
      // when it is never shown.
      ProgressBar extendBookingPrimaryButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingPrimaryButtonLoading == null) {
        break missingId;
      }

      id = R.id.extend_booking_title;
      TextView extendBookingTitle = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingTitle == null) {
        break missingId;
      }

      id = R.id.extend_booking_total_cost;
      // Casts to HiyaNextBar on assignment, the same way as the HiyaInfoBar lookup above.
      HiyaNextBar extendBookingTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingTotalCost == null) {
        break missingId;
      }

      id = R.id.extend_booking_vehicle_car_image;
      ImageView extendBookingVehicleCarImage = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingVehicleCarImage == null) {
        break missingId;
      }

      id = R.id.extend_booking_vehicle_image_holder;
      CardView extendBookingVehicleImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingVehicleImageHolder == null) {
        break missingId;
      }

      id = R.id.extend_booking_vehicle_name;
      TextView extendBookingVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingVehicleName == null) {
        break missingId;
      }

      id = R.id.extend_booking_warning_message;
      // The last lookup; only when this succeeds is every one of the 24 locals non-null and the
      // constructor reachable.
      TextView extendBookingWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (extendBookingWarningMessage == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a wrong root class gives
      // ClassCastException rather than a missing-view message.
      return new FragmentExtendBookingBinding((ConstraintLayout) rootView,
          extendBookingBottomButton, extendBookingCardArrow, extendBookingCardBrand,
          extendBookingDropoff, extendBookingDropoffTopBar, extendBookingMileageBar,
          extendBookingMileageBottom, extendBookingMileageGroup, extendBookingMileageValue,
          extendBookingPaymentCardButton, extendBookingPaymentCardGroup,
          extendBookingPaymentCardSeperator, extendBookingPaymentCardSubtitle,
          extendBookingPaymentCardTitle, extendBookingPaymentTitle, extendBookingPaymentTitleGroup,
          extendBookingPaymentTopBar, extendBookingPrimaryButtonLoading, extendBookingTitle,
          extendBookingTotalCost, extendBookingVehicleCarImage, extendBookingVehicleImageHolder,
          extendBookingVehicleName, extendBookingWarningMessage);
    }
    // Lookups follow alphabetical id order, so if both extend_booking_title and
    // extend_booking_warning_message are absent, id holds the title's id and the message ends with
    // a name of the form package:id/extend_booking_title.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so inflate and bind declare no throws clause and a layout
    // that lacks a view fails as soon as binding is attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
