/*
 * Holds typed references to the views of the fragment_booking_driver layout, so calling code can
 * reach each view without doing its own lookups. Either inflate method builds the view tree from
 * that layout and hands its root to bind. bind finds every required child by id in one fixed
 * order, then returns a binding holding all of them or throws on the first id that is absent. The
 * binding keeps no state beyond final references set once in the private constructor, so it stays
 * tied to the single tree it was built from. Calling code places or shows that tree through
 * getRoot, since every field points into it.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.DropdownBar;
import uk.co.obrinor.ui.includes.HiyaNextBar;
import uk.co.obrinor.ui.includes.OwnerReviewInclude;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, whose one contract is getRoot; every other member here is specific to
 * this layout. The constructor is private, so instances come only from bind. Code holding a
 * binding can therefore rely on each public field being a real view found in the tree under
 * getRoot.
 */
public final class FragmentBookingDriverBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, so callers cannot
   * replace it. The cast in bind fixes its type: a root that is not a ConstraintLayout makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two fields carry the access-instructions name: this one is a MaterialButton and the next is a
   * HiyaNextBar. They are bound from the ids without and with the trailing 2, so a change to one
   * view leaves the other untouched.
   */
  @NonNull
  public final MaterialButton bookingDriverAccessInstructions;

  @NonNull
  public final HiyaNextBar bookingDriverAccessInstructions2;

  /**
   * A plain View field accepts any View subclass in the layout, because the lookup result only has
   * to be assignable to View. Through it, only View methods are reachable without a cast.
   */
  @NonNull
  public final View bookingDriverActionSeparator;

  /**
   * The binding sets no text on any TextView, so each one shows whatever the layout declares until
   * calling code changes it.
   */
  @NonNull
  public final TextView bookingDriverAddress;

  @NonNull
  public final View bookingDriverAddressBgnd;

  @NonNull
  public final View bookingDriverAddressBottomSpacer;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility or elevation applies to
   * the views it references, which are listed in the layout rather than here, so hiding this group
   * can hide several views held by other fields.
   */
  @NonNull
  public final Group bookingDriverAddressGroup;

  @NonNull
  public final TextView bookingDriverAddressHeading;

  /**
   * An ImageButton shows a drawable rather than text, so it has no setText. A click listener is
   * attached to it as to any View.
   */
  @NonNull
  public final ImageButton bookingDriverBackArrow;

  /**
   * bind assigns the lookup result to a local of type HiyaNextBar. If the layout puts a different
   * class under this id, bind fails there with ClassCastException rather than the
   * NullPointerException used for a missing id.
   */
  @NonNull
  public final HiyaNextBar bookingDriverBookingCost;

  @NonNull
  public final HiyaNextBar bookingDriverBookingDetails;

  @NonNull
  public final TextView bookingDriverBookingStatus;

  @NonNull
  public final TextView bookingDriverBottomOfScreenAction;

  @NonNull
  public final ImageView bookingDriverCarImage;

  /**
   * A Barrier is a ConstraintLayout helper whose position follows an edge of the views it
   * references. It draws nothing and has no content, so it is only useful for reading or changing
   * that placement.
   */
  @NonNull
  public final Barrier bookingDriverCarImageBarrier;

  @NonNull
  public final HiyaNextBar bookingDriverCarInstructions;

  /**
   * Typed as the platform Button, not MaterialButton as several other action views are, so
   * MaterialButton-only methods are not reachable here without a cast.
   */
  @NonNull
  public final Button bookingDriverChangeDateTimeButton;

  @NonNull
  public final HiyaNextBar bookingDriverConditionPhotos;

  @NonNull
  public final HiyaNextBar bookingDriverContactOwner;

  @NonNull
  public final View bookingDriverDateTimeBackground;

  @NonNull
  public final TextView bookingDriverDateTimeTitle;

  /**
   * Also a plain Button, with the same limit as the date-time button: only Button and TextView
   * methods apply without a cast.
   */
  @NonNull
  public final Button bookingDriverDirectionsButton;

  @NonNull
  public final ImageView bookingDriverDot1;

  @NonNull
  public final TextView bookingDriverDropoffDate;

  @NonNull
  public final TextView bookingDriverDropoffDateTitle;

  @NonNull
  public final ImageView bookingDriverGeneralLocationCircle;

  @NonNull
  public final Barrier bookingDriverInfoSectionBarrier;

  @NonNull
  public final View bookingDriverLine;

  @NonNull
  public final TextView bookingDriverLocationHeading;

  @NonNull
  public final View bookingDriverLocationSeparator;

  @NonNull
  public final TextView bookingDriverLocationWarning;

  /**
   * ShapeableImageView extends ImageView, so every ImageView call works on it. It also clips its
   * content to the shape set for it.
   */
  @NonNull
  public final ShapeableImageView bookingDriverMap;

  @NonNull
  public final TextView bookingDriverModel;

  @NonNull
  public final View bookingDriverMoreActionButtonsTop;

  @NonNull
  public final TextView bookingDriverMoreActionsHeading;

  @NonNull
  public final View bookingDriverMoreActionsHeadingSpacer;

  @NonNull
  public final TextView bookingDriverOfferMessage;

  @NonNull
  public final TextView bookingDriverPickupDate;

  @NonNull
  public final TextView bookingDriverPickupDateTitle;

  /**
   * The MaterialButton fields support Material styling calls, such as icon and stroke setters,
   * directly, unlike the plain Button fields.
   */
  @NonNull
  public final MaterialButton bookingDriverPrimaryActionButton;

  @NonNull
  public final ImageView bookingDriverQsWarningBox;

  @NonNull
  public final TextView bookingDriverQsWarningMessage;

  @NonNull
  public final TextView bookingDriverQsWarningTitle;

  @NonNull
  public final View bookingDriverRefreshInfoBottomSpacer;

  @NonNull
  public final ImageView bookingDriverRefreshInfoBox;

  @NonNull
  public final MaterialButton bookingDriverRefreshInfoButton;

  @NonNull
  public final Group bookingDriverRefreshInfoGroup;

  @NonNull
  public final TextView bookingDriverRefreshInfoMessage;

  @NonNull
  public final TextView bookingDriverRefreshInfoTitle;

  /**
   * Another MaterialButton. The binding attaches no listeners to it or to any field, so clicks do
   * nothing until calling code sets them.
   */
  @NonNull
  public final MaterialButton bookingDriverRetryConnection;

  @NonNull
  public final View bookingDriverRetryConnectionButtonBottomSpacer;

  /**
   * OwnerReviewInclude is found by id like any other child, and no nested binding is made for it
   * here. Code that needs views inside it goes through this object.
   */
  @NonNull
  public final OwnerReviewInclude bookingDriverReviewOfOwnerInclude;

  /**
   * A ScrollView may hold only one direct child, a platform rule. bind still finds views nested
   * inside it, because findChildViewById searches below each direct child of the root, not just
   * the direct children.
   */
  @NonNull
  public final ScrollView bookingDriverScrollview;

  @NonNull
  public final MaterialButton bookingDriverSecondaryActionButton;

  @NonNull
  public final MaterialButton bookingDriverSuperPrimaryActionButton;

  @NonNull
  public final HiyaNextBar bookingDriverVehicleDetails;

  /**
   * A Group pushes its own visibility to its referenced views on layout. A referenced view shown
   * directly can therefore be hidden again while this group is GONE.
   */
  @NonNull
  public final Group bookingDriverWarningGroup;

  /**
   * Despite its name, this field is a Barrier, not a text view. It holds no text and only marks a
   * position taken from the views it references.
   */
  @NonNull
  public final Barrier bookingDriverWarningMessageBottom;

  /**
   * Typed as DropdownBar, so the view under this id must be that class or a subclass, or bind
   * throws ClassCastException when assigning it.
   */
  @NonNull
  public final DropdownBar bookingDriverYourParkingSpace;

  @NonNull
  public final TextView bookingDriverYourParkingSpaceMessage;

  @NonNull
  public final ImageView driverBookingConnectionBackground;

  @NonNull
  public final TextView driverBookingConnectionStatus;

  @NonNull
  public final View driverBookingGreyBackground;

  /**
   * Chip is a Material widget built on a checkable button. A plain click listener works on it as
   * on any View.
   */
  @NonNull
  public final Chip driverBookingHelpButton;

  @NonNull
  public final TextView driverBookingLicenceNumber;

  @NonNull
  public final ImageView driverBookingLockButtonBackground;

  @NonNull
  public final View driverBookingQsButtonsSeparator;

  /**
   * The same Group rule holds here. Visibility set on this group overrides visibility set directly
   * on any view it references, once layout runs.
   */
  @NonNull
  public final Group driverBookingQsButtonsVisibilityGroup;

  /**
   * The binding sets no visibility on this ProgressBar. Whether it shows on first display depends
   * only on the layout until calling code changes it.
   */
  @NonNull
  public final ProgressBar driverBookingQsConnectionLoading;

  @NonNull
  public final ImageView driverBookingQsLockIcon;

  @NonNull
  public final TextView driverBookingQsLockTitle;

  @NonNull
  public final ImageView driverBookingQsUnlockIcon;

  @NonNull
  public final TextView driverBookingQsUnlockTitle;

  /**
   * A plain View spacer. Like the other View fields it exposes only View methods; changing its
   * visibility or size is the usual way it affects the layout.
   */
  @NonNull
  public final View driverBookingSpacerForNoCarImage;

  @NonNull
  public final ImageView driverBookingUnlockButtonBackground;

  /**
   * Private, so bind is the only caller, and every argument it receives has already passed a null
   * check. Arguments follow the field order. Adding a view means changing the field, this
   * parameter list, the assignment and the call in bind together. Two arguments of the same type
   * swapped in that call would compile but bind each field to the other's view.
   */
  private FragmentBookingDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bookingDriverAccessInstructions,
      @NonNull HiyaNextBar bookingDriverAccessInstructions2,
      @NonNull View bookingDriverActionSeparator, @NonNull TextView bookingDriverAddress,
      @NonNull View bookingDriverAddressBgnd, @NonNull View bookingDriverAddressBottomSpacer,
      @NonNull Group bookingDriverAddressGroup, @NonNull TextView bookingDriverAddressHeading,
      @NonNull ImageButton bookingDriverBackArrow, @NonNull HiyaNextBar bookingDriverBookingCost,
      @NonNull HiyaNextBar bookingDriverBookingDetails,
      @NonNull TextView bookingDriverBookingStatus,
      @NonNull TextView bookingDriverBottomOfScreenAction, @NonNull ImageView bookingDriverCarImage,
      @NonNull Barrier bookingDriverCarImageBarrier,
      @NonNull HiyaNextBar bookingDriverCarInstructions,
      @NonNull Button bookingDriverChangeDateTimeButton,
      @NonNull HiyaNextBar bookingDriverConditionPhotos,
      @NonNull HiyaNextBar bookingDriverContactOwner,
      @NonNull View bookingDriverDateTimeBackground, @NonNull TextView bookingDriverDateTimeTitle,
      @NonNull Button bookingDriverDirectionsButton, @NonNull ImageView bookingDriverDot1,
      @NonNull TextView bookingDriverDropoffDate, @NonNull TextView bookingDriverDropoffDateTitle,
      @NonNull ImageView bookingDriverGeneralLocationCircle,
      @NonNull Barrier bookingDriverInfoSectionBarrier, @NonNull View bookingDriverLine,
      @NonNull TextView bookingDriverLocationHeading, @NonNull View bookingDriverLocationSeparator,
      @NonNull TextView bookingDriverLocationWarning, @NonNull ShapeableImageView bookingDriverMap,
      @NonNull TextView bookingDriverModel, @NonNull View bookingDriverMoreActionButtonsTop,
      @NonNull TextView bookingDriverMoreActionsHeading,
      @NonNull View bookingDriverMoreActionsHeadingSpacer,
      @NonNull TextView bookingDriverOfferMessage, @NonNull TextView bookingDriverPickupDate,
      @NonNull TextView bookingDriverPickupDateTitle,
      @NonNull MaterialButton bookingDriverPrimaryActionButton,
      @NonNull ImageView bookingDriverQsWarningBox,
      @NonNull TextView bookingDriverQsWarningMessage,
      @NonNull TextView bookingDriverQsWarningTitle,
      @NonNull View bookingDriverRefreshInfoBottomSpacer,
      @NonNull ImageView bookingDriverRefreshInfoBox,
      @NonNull MaterialButton bookingDriverRefreshInfoButton,
      @NonNull Group bookingDriverRefreshInfoGroup,
      @NonNull TextView bookingDriverRefreshInfoMessage,
      @NonNull TextView bookingDriverRefreshInfoTitle,
      @NonNull MaterialButton bookingDriverRetryConnection,
      @NonNull View bookingDriverRetryConnectionButtonBottomSpacer,
      @NonNull OwnerReviewInclude bookingDriverReviewOfOwnerInclude,
      @NonNull ScrollView bookingDriverScrollview,
      @NonNull MaterialButton bookingDriverSecondaryActionButton,
      @NonNull MaterialButton bookingDriverSuperPrimaryActionButton,
      @NonNull HiyaNextBar bookingDriverVehicleDetails, @NonNull Group bookingDriverWarningGroup,
      @NonNull Barrier bookingDriverWarningMessageBottom,
      @NonNull DropdownBar bookingDriverYourParkingSpace,
      @NonNull TextView bookingDriverYourParkingSpaceMessage,
      @NonNull ImageView driverBookingConnectionBackground,
      @NonNull TextView driverBookingConnectionStatus, @NonNull View driverBookingGreyBackground,
      @NonNull Chip driverBookingHelpButton, @NonNull TextView driverBookingLicenceNumber,
      @NonNull ImageView driverBookingLockButtonBackground,
      @NonNull View driverBookingQsButtonsSeparator,
      @NonNull Group driverBookingQsButtonsVisibilityGroup,
      @NonNull ProgressBar driverBookingQsConnectionLoading,
      @NonNull ImageView driverBookingQsLockIcon, @NonNull TextView driverBookingQsLockTitle,
      @NonNull ImageView driverBookingQsUnlockIcon,
      @NonNull TextView driverBookingQsUnlockTitle,
      @NonNull View driverBookingSpacerForNoCarImage,
      @NonNull ImageView driverBookingUnlockButtonBackground) {
    // Plain assignments only. The NonNull annotations are not checked at runtime, so non-null
    // holds here only because bind leaves before this point when any view is missing.
    this.rootView = rootView;
    this.bookingDriverAccessInstructions = bookingDriverAccessInstructions;
    this.bookingDriverAccessInstructions2 = bookingDriverAccessInstructions2;
    this.bookingDriverActionSeparator = bookingDriverActionSeparator;
    this.bookingDriverAddress = bookingDriverAddress;
    this.bookingDriverAddressBgnd = bookingDriverAddressBgnd;
    this.bookingDriverAddressBottomSpacer = bookingDriverAddressBottomSpacer;
    this.bookingDriverAddressGroup = bookingDriverAddressGroup;
    this.bookingDriverAddressHeading = bookingDriverAddressHeading;
    this.bookingDriverBackArrow = bookingDriverBackArrow;
    this.bookingDriverBookingCost = bookingDriverBookingCost;
    this.bookingDriverBookingDetails = bookingDriverBookingDetails;
    this.bookingDriverBookingStatus = bookingDriverBookingStatus;
    this.bookingDriverBottomOfScreenAction = bookingDriverBottomOfScreenAction;
    this.bookingDriverCarImage = bookingDriverCarImage;
    this.bookingDriverCarImageBarrier = bookingDriverCarImageBarrier;
    this.bookingDriverCarInstructions = bookingDriverCarInstructions;
    this.bookingDriverChangeDateTimeButton = bookingDriverChangeDateTimeButton;
    this.bookingDriverConditionPhotos = bookingDriverConditionPhotos;
    this.bookingDriverContactOwner = bookingDriverContactOwner;
    this.bookingDriverDateTimeBackground = bookingDriverDateTimeBackground;
    this.bookingDriverDateTimeTitle = bookingDriverDateTimeTitle;
    this.bookingDriverDirectionsButton = bookingDriverDirectionsButton;
    this.bookingDriverDot1 = bookingDriverDot1;
    this.bookingDriverDropoffDate = bookingDriverDropoffDate;
    this.bookingDriverDropoffDateTitle = bookingDriverDropoffDateTitle;
    this.bookingDriverGeneralLocationCircle = bookingDriverGeneralLocationCircle;
    this.bookingDriverInfoSectionBarrier = bookingDriverInfoSectionBarrier;
    this.bookingDriverLine = bookingDriverLine;
    this.bookingDriverLocationHeading = bookingDriverLocationHeading;
    this.bookingDriverLocationSeparator = bookingDriverLocationSeparator;
    this.bookingDriverLocationWarning = bookingDriverLocationWarning;
    this.bookingDriverMap = bookingDriverMap;
    this.bookingDriverModel = bookingDriverModel;
    this.bookingDriverMoreActionButtonsTop = bookingDriverMoreActionButtonsTop;
    this.bookingDriverMoreActionsHeading = bookingDriverMoreActionsHeading;
    this.bookingDriverMoreActionsHeadingSpacer = bookingDriverMoreActionsHeadingSpacer;
    this.bookingDriverOfferMessage = bookingDriverOfferMessage;
    this.bookingDriverPickupDate = bookingDriverPickupDate;
    this.bookingDriverPickupDateTitle = bookingDriverPickupDateTitle;
    this.bookingDriverPrimaryActionButton = bookingDriverPrimaryActionButton;
    this.bookingDriverQsWarningBox = bookingDriverQsWarningBox;
    this.bookingDriverQsWarningMessage = bookingDriverQsWarningMessage;
    this.bookingDriverQsWarningTitle = bookingDriverQsWarningTitle;
    this.bookingDriverRefreshInfoBottomSpacer = bookingDriverRefreshInfoBottomSpacer;
    this.bookingDriverRefreshInfoBox = bookingDriverRefreshInfoBox;
    this.bookingDriverRefreshInfoButton = bookingDriverRefreshInfoButton;
    this.bookingDriverRefreshInfoGroup = bookingDriverRefreshInfoGroup;
    this.bookingDriverRefreshInfoMessage = bookingDriverRefreshInfoMessage;
    this.bookingDriverRefreshInfoTitle = bookingDriverRefreshInfoTitle;
    this.bookingDriverRetryConnection = bookingDriverRetryConnection;
    this.bookingDriverRetryConnectionButtonBottomSpacer = bookingDriverRetryConnectionButtonBottomSpacer;
    this.bookingDriverReviewOfOwnerInclude = bookingDriverReviewOfOwnerInclude;
    this.bookingDriverScrollview = bookingDriverScrollview;
    this.bookingDriverSecondaryActionButton = bookingDriverSecondaryActionButton;
    this.bookingDriverSuperPrimaryActionButton = bookingDriverSuperPrimaryActionButton;
    this.bookingDriverVehicleDetails = bookingDriverVehicleDetails;
    this.bookingDriverWarningGroup = bookingDriverWarningGroup;
    this.bookingDriverWarningMessageBottom = bookingDriverWarningMessageBottom;
    this.bookingDriverYourParkingSpace = bookingDriverYourParkingSpace;
    this.bookingDriverYourParkingSpaceMessage = bookingDriverYourParkingSpaceMessage;
    this.driverBookingConnectionBackground = driverBookingConnectionBackground;
    this.driverBookingConnectionStatus = driverBookingConnectionStatus;
    this.driverBookingGreyBackground = driverBookingGreyBackground;
    this.driverBookingHelpButton = driverBookingHelpButton;
    this.driverBookingLicenceNumber = driverBookingLicenceNumber;
    this.driverBookingLockButtonBackground = driverBookingLockButtonBackground;
    this.driverBookingQsButtonsSeparator = driverBookingQsButtonsSeparator;
    this.driverBookingQsButtonsVisibilityGroup = driverBookingQsButtonsVisibilityGroup;
    this.driverBookingQsConnectionLoading = driverBookingQsConnectionLoading;
    this.driverBookingQsLockIcon = driverBookingQsLockIcon;
    this.driverBookingQsLockTitle = driverBookingQsLockTitle;
    this.driverBookingQsUnlockIcon = driverBookingQsUnlockIcon;
    this.driverBookingQsUnlockTitle = driverBookingQsUnlockTitle;
    this.driverBookingSpacerForNoCarImage = driverBookingSpacerForNoCarImage;
    this.driverBookingUnlockButtonBackground = driverBookingUnlockButtonBackground;
  }

  /**
   * Returns the same ConstraintLayout that bind received, on every call. Each field is a view
   * found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Root layout parameters that depend on a parent type are therefore not
   * applied until the caller adds the returned root to a container.
   */
  @NonNull
  public static FragmentBookingDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false is required here, since the attach step in the three-argument overload calls
    // addView on the parent, which is null.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls addView on it. With a parent and attachToParent false, the parent only supplies layout
   * parameters, and the caller adds the root later.
   */
  @NonNull
  public static FragmentBookingDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind needs. A non-null parent still supplies layout parameters
    // for that root.
    View root = inflater.inflate(R.layout.fragment_booking_driver, parent, false);
    // Attaching after inflation gives the same attached tree as inflating with attachment, while
    // keeping a handle on the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach step. If a view is missing, the exception is thrown while the
    // root is already in the parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its ids and view classes match this
   * layout. A missing id gives NullPointerException naming that id. A view of the wrong class
   * gives ClassCastException at its assignment. A root that is not a ConstraintLayout gives
   * ClassCastException at the final cast, after every lookup has passed.
   */
  @NonNull
  public static FragmentBookingDriverBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the lookup.
    int id;
    // Each failed check breaks out of this labeled block straight to the error path below it, with
    // id still holding the last id tried. Reaching the end of the block without a break returns
    // the binding instead.
    missingId: {
      // id is set before each lookup so the error path can name it. Setting it after the null
      // check would make a failure report the previous id.
      id = R.id.booking_driver_access_instructions;
      // findChildViewById returns null when no view below rootView has this id. Its result is cast
      // to the declared local type on assignment.
      MaterialButton bookingDriverAccessInstructions = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverAccessInstructions == null) {
        break missingId;
      }

      id = R.id.booking_driver_access_instructions2;
      HiyaNextBar bookingDriverAccessInstructions2 = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverAccessInstructions2 == null) {
        break missingId;
      }

      id = R.id.booking_driver_action_separator;
      View bookingDriverActionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverActionSeparator == null) {
        break missingId;
      }

      id = R.id.booking_driver_address;
      TextView bookingDriverAddress = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverAddress == null) {
        break missingId;
      }

      id = R.id.booking_driver_address_bgnd;
      View bookingDriverAddressBgnd = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverAddressBgnd == null) {
        break missingId;
      }

      id = R.id.booking_driver_address_bottom_spacer;
      View bookingDriverAddressBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverAddressBottomSpacer == null) {
        break missingId;
      }

      id = R.id.booking_driver_address_group;
      Group bookingDriverAddressGroup = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverAddressGroup == null) {
        break missingId;
      }

      id = R.id.booking_driver_address_heading;
      TextView bookingDriverAddressHeading = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverAddressHeading == null) {
        break missingId;
      }

      id = R.id.booking_driver_back_arrow;
      ImageButton bookingDriverBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverBackArrow == null) {
        break missingId;
      }

      id = R.id.booking_driver_booking_cost;
      HiyaNextBar bookingDriverBookingCost = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverBookingCost == null) {
        break missingId;
      }

      id = R.id.booking_driver_booking_details;
      HiyaNextBar bookingDriverBookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverBookingDetails == null) {
        break missingId;
      }

      id = R.id.booking_driver_booking_status;
      TextView bookingDriverBookingStatus = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverBookingStatus == null) {
        break missingId;
      }

      id = R.id.booking_driver_bottom_of_screen_action;
      TextView bookingDriverBottomOfScreenAction = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverBottomOfScreenAction == null) {
        break missingId;
      }

      id = R.id.booking_driver_car_image;
      ImageView bookingDriverCarImage = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverCarImage == null) {
        break missingId;
      }

      // Helpers such as this Barrier and the Group entries are views in the tree like any other.
      // They are looked up and required in the same way, and their absence fails bind just the
      // same.
      id = R.id.booking_driver_car_image_barrier;
      Barrier bookingDriverCarImageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverCarImageBarrier == null) {
        break missingId;
      }

      id = R.id.booking_driver_car_instructions;
      HiyaNextBar bookingDriverCarInstructions = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverCarInstructions == null) {
        break missingId;
      }

      id = R.id.booking_driver_change_date_time_button;
      Button bookingDriverChangeDateTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverChangeDateTimeButton == null) {
        break missingId;
      }

      id = R.id.booking_driver_condition_photos;
      HiyaNextBar bookingDriverConditionPhotos = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverConditionPhotos == null) {
        break missingId;
      }

      id = R.id.booking_driver_contact_owner;
      HiyaNextBar bookingDriverContactOwner = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverContactOwner == null) {
        break missingId;
      }

      id = R.id.booking_driver_date_time_background;
      View bookingDriverDateTimeBackground = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverDateTimeBackground == null) {
        break missingId;
      }

      id = R.id.booking_driver_date_time_title;
      TextView bookingDriverDateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.booking_driver_directions_button;
      Button bookingDriverDirectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverDirectionsButton == null) {
        break missingId;
      }

      id = R.id.booking_driver_dot_1;
      ImageView bookingDriverDot1 = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverDot1 == null) {
        break missingId;
      }

      id = R.id.booking_driver_dropoff_date;
      TextView bookingDriverDropoffDate = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverDropoffDate == null) {
        break missingId;
      }

      id = R.id.booking_driver_dropoff_date_title;
      TextView bookingDriverDropoffDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverDropoffDateTitle == null) {
        break missingId;
      }

      id = R.id.booking_driver_general_location_circle;
      ImageView bookingDriverGeneralLocationCircle = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverGeneralLocationCircle == null) {
        break missingId;
      }

      id = R.id.booking_driver_info_section_barrier;
      Barrier bookingDriverInfoSectionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverInfoSectionBarrier == null) {
        break missingId;
      }

      id = R.id.booking_driver_line;
      View bookingDriverLine = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverLine == null) {
        break missingId;
      }

      id = R.id.booking_driver_location_heading;
      TextView bookingDriverLocationHeading = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverLocationHeading == null) {
        break missingId;
      }

      id = R.id.booking_driver_location_separator;
      View bookingDriverLocationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverLocationSeparator == null) {
        break missingId;
      }

      id = R.id.booking_driver_location_warning;
      TextView bookingDriverLocationWarning = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverLocationWarning == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when two ids are absent the earlier one is reported. If
      // booking_driver_map and driver_booking_help_button were both missing, the exception would
      // name booking_driver_map, and the help button would never be looked up.
      id = R.id.booking_driver_map;
      ShapeableImageView bookingDriverMap = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverMap == null) {
        break missingId;
      }

      id = R.id.booking_driver_model;
      TextView bookingDriverModel = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverModel == null) {
        break missingId;
      }

      id = R.id.booking_driver_more_action_buttons_top;
      View bookingDriverMoreActionButtonsTop = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverMoreActionButtonsTop == null) {
        break missingId;
      }

      id = R.id.booking_driver_more_actions_heading;
      TextView bookingDriverMoreActionsHeading = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverMoreActionsHeading == null) {
        break missingId;
      }

      id = R.id.booking_driver_more_actions_heading_spacer;
      View bookingDriverMoreActionsHeadingSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverMoreActionsHeadingSpacer == null) {
        break missingId;
      }

      id = R.id.booking_driver_offer_message;
      TextView bookingDriverOfferMessage = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverOfferMessage == null) {
        break missingId;
      }

      id = R.id.booking_driver_pickup_date;
      TextView bookingDriverPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverPickupDate == null) {
        break missingId;
      }

      id = R.id.booking_driver_pickup_date_title;
      TextView bookingDriverPickupDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverPickupDateTitle == null) {
        break missingId;
      }

      id = R.id.booking_driver_primary_action_button;
      MaterialButton bookingDriverPrimaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverPrimaryActionButton == null) {
        break missingId;
      }

      id = R.id.booking_driver_qs_warning_box;
      ImageView bookingDriverQsWarningBox = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverQsWarningBox == null) {
        break missingId;
      }

      id = R.id.booking_driver_qs_warning_message;
      TextView bookingDriverQsWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverQsWarningMessage == null) {
        break missingId;
      }

      id = R.id.booking_driver_qs_warning_title;
      TextView bookingDriverQsWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverQsWarningTitle == null) {
        break missingId;
      }

      id = R.id.booking_driver_refresh_info_bottom_spacer;
      View bookingDriverRefreshInfoBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverRefreshInfoBottomSpacer == null) {
        break missingId;
      }

      id = R.id.booking_driver_refresh_info_box;
      ImageView bookingDriverRefreshInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverRefreshInfoBox == null) {
        break missingId;
      }

      id = R.id.booking_driver_refresh_info_button;
      MaterialButton bookingDriverRefreshInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverRefreshInfoButton == null) {
        break missingId;
      }

      id = R.id.booking_driver_refresh_info_group;
      Group bookingDriverRefreshInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverRefreshInfoGroup == null) {
        break missingId;
      }

      id = R.id.booking_driver_refresh_info_message;
      TextView bookingDriverRefreshInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverRefreshInfoMessage == null) {
        break missingId;
      }

      id = R.id.booking_driver_refresh_info_title;
      TextView bookingDriverRefreshInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverRefreshInfoTitle == null) {
        break missingId;
      }

      id = R.id.booking_driver_retry_connection;
      MaterialButton bookingDriverRetryConnection = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverRetryConnection == null) {
        break missingId;
      }

      id = R.id.booking_driver_retry_connection_button_bottom_spacer;
      View bookingDriverRetryConnectionButtonBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverRetryConnectionButtonBottomSpacer == null) {
        break missingId;
      }

      // OwnerReviewInclude is the only lookup typed with that class. A layout change that wraps
      // this id in another view class would fail here with ClassCastException.
      id = R.id.booking_driver_review_of_owner_include;
      OwnerReviewInclude bookingDriverReviewOfOwnerInclude = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverReviewOfOwnerInclude == null) {
        break missingId;
      }

      id = R.id.booking_driver_scrollview;
      ScrollView bookingDriverScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverScrollview == null) {
        break missingId;
      }

      id = R.id.booking_driver_secondary_action_button;
      MaterialButton bookingDriverSecondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverSecondaryActionButton == null) {
        break missingId;
      }

      id = R.id.booking_driver_super_primary_action_button;
      MaterialButton bookingDriverSuperPrimaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverSuperPrimaryActionButton == null) {
        break missingId;
      }

      id = R.id.booking_driver_vehicle_details;
      HiyaNextBar bookingDriverVehicleDetails = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverVehicleDetails == null) {
        break missingId;
      }

      id = R.id.booking_driver_warning_group;
      Group bookingDriverWarningGroup = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverWarningGroup == null) {
        break missingId;
      }

      id = R.id.booking_driver_warning_message_bottom;
      Barrier bookingDriverWarningMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverWarningMessageBottom == null) {
        break missingId;
      }

      id = R.id.booking_driver_your_parking_space;
      DropdownBar bookingDriverYourParkingSpace = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverYourParkingSpace == null) {
        break missingId;
      }

      id = R.id.booking_driver_your_parking_space_message;
      TextView bookingDriverYourParkingSpaceMessage = ViewBindings.findChildViewById(rootView, id);
      if (bookingDriverYourParkingSpaceMessage == null) {
        break missingId;
      }

      id = R.id.driver_booking_connection_background;
      ImageView driverBookingConnectionBackground = ViewBindings.findChildViewById(rootView, id);
      if (driverBookingConnectionBackground == null) {
        break missingId;
      }

      id = R.id.driver_booking_connection_status;
      TextView driverBookingConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (driverBookingConnectionStatus == null) {
        break missingId;
      }

      id = R.id.driver_booking_grey_background;
      View driverBookingGreyBackground = ViewBindings.findChildViewById(rootView, id);
      if (driverBookingGreyBackground == null) {
        break missingId;
      }

      // A Chip found here must be a Chip or subclass. Because the lookup searches below the root,
      // it may sit at any depth, including inside the ScrollView.
      id = R.id.driver_booking_help_button;
      Chip driverBookingHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (driverBookingHelpButton == null) {
        break missingId;
      }

      id = R.id.driver_booking_licence_number;
      TextView driverBookingLicenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (driverBookingLicenceNumber == null) {
        break missingId;
      }

      id = R.id.driver_booking_lock_button_background;
      ImageView driverBookingLockButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (driverBookingLockButtonBackground == null) {
        break missingId;
      }

      id = R.id.driver_booking_qs_buttons_separator;
      View driverBookingQsButtonsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (driverBookingQsButtonsSeparator == null) {
        break missingId;
      }

      id = R.id.driver_booking_qs_buttons_visibility_group;
      Group driverBookingQsButtonsVisibilityGroup = ViewBindings.findChildViewById(rootView, id);
      if (driverBookingQsButtonsVisibilityGroup == null) {
        break missingId;
      }

      id = R.id.driver_booking_qs_connection_loading;
      ProgressBar driverBookingQsConnectionLoading = ViewBindings.findChildViewById(rootView, id);
      if (driverBookingQsConnectionLoading == null) {
        break missingId;
      }

      id = R.id.driver_booking_qs_lock_icon;
      ImageView driverBookingQsLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverBookingQsLockIcon == null) {
        break missingId;
      }

      id = R.id.driver_booking_qs_lock_title;
      TextView driverBookingQsLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverBookingQsLockTitle == null) {
        break missingId;
      }

      id = R.id.driver_booking_qs_unlock_icon;
      ImageView driverBookingQsUnlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverBookingQsUnlockIcon == null) {
        break missingId;
      }

      id = R.id.driver_booking_qs_unlock_title;
      TextView driverBookingQsUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverBookingQsUnlockTitle == null) {
        break missingId;
      }

      id = R.id.driver_booking_spacer_for_no_car_image;
      View driverBookingSpacerForNoCarImage = ViewBindings.findChildViewById(rootView, id);
      if (driverBookingSpacerForNoCarImage == null) {
        break missingId;
      }

      // Last check. Passing it means every required id was found, and every local passed to the
      // constructor below is non-null.
      id = R.id.driver_booking_unlock_button_background;
      ImageView driverBookingUnlockButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (driverBookingUnlockButtonBackground == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout is detected only
      // after every child lookup has succeeded. Each argument reaches the constructor parameter of
      // the same name purely by position.
      return new FragmentBookingDriverBinding((ConstraintLayout) rootView,
          bookingDriverAccessInstructions, bookingDriverAccessInstructions2,
          bookingDriverActionSeparator, bookingDriverAddress, bookingDriverAddressBgnd,
          bookingDriverAddressBottomSpacer, bookingDriverAddressGroup, bookingDriverAddressHeading,
          bookingDriverBackArrow, bookingDriverBookingCost, bookingDriverBookingDetails,
          bookingDriverBookingStatus, bookingDriverBottomOfScreenAction, bookingDriverCarImage,
          bookingDriverCarImageBarrier, bookingDriverCarInstructions,
          bookingDriverChangeDateTimeButton, bookingDriverConditionPhotos, bookingDriverContactOwner,
          bookingDriverDateTimeBackground, bookingDriverDateTimeTitle, bookingDriverDirectionsButton,
          bookingDriverDot1, bookingDriverDropoffDate, bookingDriverDropoffDateTitle,
          bookingDriverGeneralLocationCircle, bookingDriverInfoSectionBarrier, bookingDriverLine,
          bookingDriverLocationHeading, bookingDriverLocationSeparator, bookingDriverLocationWarning,
          bookingDriverMap, bookingDriverModel, bookingDriverMoreActionButtonsTop,
          bookingDriverMoreActionsHeading, bookingDriverMoreActionsHeadingSpacer,
          bookingDriverOfferMessage, bookingDriverPickupDate, bookingDriverPickupDateTitle,
          bookingDriverPrimaryActionButton, bookingDriverQsWarningBox, bookingDriverQsWarningMessage,
          bookingDriverQsWarningTitle, bookingDriverRefreshInfoBottomSpacer, bookingDriverRefreshInfoBox,
          bookingDriverRefreshInfoButton, bookingDriverRefreshInfoGroup, bookingDriverRefreshInfoMessage,
          bookingDriverRefreshInfoTitle, bookingDriverRetryConnection,
          bookingDriverRetryConnectionButtonBottomSpacer, bookingDriverReviewOfOwnerInclude,
          bookingDriverScrollview, bookingDriverSecondaryActionButton,
          bookingDriverSuperPrimaryActionButton, bookingDriverVehicleDetails,
          bookingDriverWarningGroup, bookingDriverWarningMessageBottom, bookingDriverYourParkingSpace,
          bookingDriverYourParkingSpaceMessage, driverBookingConnectionBackground,
          driverBookingConnectionStatus, driverBookingGreyBackground, driverBookingHelpButton,
          driverBookingLicenceNumber, driverBookingLockButtonBackground, driverBookingQsButtonsSeparator,
          driverBookingQsButtonsVisibilityGroup, driverBookingQsConnectionLoading,
          driverBookingQsLockIcon, driverBookingQsLockTitle, driverBookingQsUnlockIcon,
          driverBookingQsUnlockTitle, driverBookingSpacerForNoCarImage,
          driverBookingUnlockButtonBackground);
    }
    // Reached only through a break, so id is the one that failed. getResourceName gives the full
    // name, in the form package:type/entry. For example, a missing map view would be reported as
    // something like uk.co.obrinor:id/booking_driver_map.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers catching other exception types
    // will not catch it. concat appends the full resource name to the fixed prefix, and nothing
    // follows the name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
