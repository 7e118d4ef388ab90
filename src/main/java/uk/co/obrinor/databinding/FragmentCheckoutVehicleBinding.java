/*
 * Connects the views of the fragment_checkout_vehicle layout to typed fields, so callers can reach
 * them without doing their own lookups. Callers start with one of the inflate methods, which
 * inflate the layout and hand its root to bind, or they call bind directly on a root they already
 * hold. bind looks up every id in a fixed order and throws on the first one it cannot find, and
 * only after that runs the private constructor. So a binding either has all of its views or is
 * never created. The root must be a ConstraintLayout, because bind casts it to that class at the
 * end.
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
import com.google.android.material.textfield.TextInputEditText;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaInfoBar;
import uk.co.obrinor.ui.includes.HiyaNextBar;
import uk.co.obrinor.ui.includes.HiyaNextBarWithDot;

/**
 * Holds one final reference per bound view plus the layout root, with no setters, so the set of
 * views is fixed from construction onward and a fresh layout needs a fresh binding from bind.
 */
public final class FragmentCheckoutVehicleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout because bind casts the root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field here is assigned once by the constructor from a view that bind has already
   * found, so none of them is null for the life of the binding.
   */
  @NonNull
  public final ImageView additionalDriverButtonArrow;

  @NonNull
  public final TextView additionalDriverButtonBetaIcon;

  /**
   * Typed as plain View, so only the View API is available without a cast, and a wrong cast by a
   * caller fails only at that point.
   */
  @NonNull
  public final View additionalDriverButtonSeparator;

  @NonNull
  public final TextView additionalDriverButtonSubtitle;

  @NonNull
  public final TextView additionalDriverButtonText;

  /**
   * Another plain View, so no button-specific API is reachable through this field without a cast,
   * whatever class the layout actually uses.
   */
  @NonNull
  public final View checkoutVehicleAdditionalDriverButton;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view the layout lists in
   * it, letting those views be shown or hidden through this one field.
   */
  @NonNull
  public final Group checkoutVehicleAdditionalDriverGroup;

  @NonNull
  public final View checkoutVehicleAdditionalDriverTopBar;

  @NonNull
  public final ImageView checkoutVehicleArrow;

  @NonNull
  public final TextView checkoutVehicleCancellationMessage;

  @NonNull
  public final ImageView checkoutVehicleCarImage;

  /**
   * The field type must match the class the layout uses for this id, because bind's lookup assigns
   * the found view to a local of the same type.
   */
  @NonNull
  public final HiyaNextBar checkoutVehicleCarbonOffset;

  @NonNull
  public final ImageView checkoutVehicleCardBrand;

  @NonNull
  public final MaterialButton checkoutVehicleCheckoutButton;

  @NonNull
  public final HiyaInfoBar checkoutVehicleDropoff;

  @NonNull
  public final TextView checkoutVehicleExtrasTitle;

  @NonNull
  public final TextView checkoutVehicleFeatureWarning;

  @NonNull
  public final CardView checkoutVehicleImageHolder;

  @NonNull
  public final HiyaNextBarWithDot checkoutVehicleInsuranceCover;

  /**
   * Text the user types is read from this field; the binding itself stores no text and attaches no
   * listeners.
   */
  @NonNull
  public final TextInputEditText checkoutVehicleMessageOwnerTextInput;

  @NonNull
  public final TextView checkoutVehicleMileageBar;

  @NonNull
  public final View checkoutVehicleMileageBottom;

  @NonNull
  public final TextView checkoutVehicleMileageValue;

  @NonNull
  public final TextView checkoutVehicleName;

  /**
   * Plain View like the separator and top-bar fields, so callers get only the View API here unless
   * they cast.
   */
  @NonNull
  public final View checkoutVehiclePaymentCardButton;

  /**
   * A second Group, whose visibility change likewise reaches all the views it references at once.
   */
  @NonNull
  public final Group checkoutVehiclePaymentCardGroup;

  @NonNull
  public final View checkoutVehiclePaymentCardSeperator;

  @NonNull
  public final TextView checkoutVehiclePaymentCardSubtitle;

  @NonNull
  public final TextView checkoutVehiclePaymentCardTitle;

  @NonNull
  public final TextView checkoutVehiclePaymentTitle;

  @NonNull
  public final HiyaInfoBar checkoutVehiclePickup;

  @NonNull
  public final View checkoutVehiclePickupTopBar;

  @NonNull
  public final ProgressBar checkoutVehiclePrimaryButtonLoading;

  @NonNull
  public final HiyaNextBar checkoutVehiclePromoCode;

  @NonNull
  public final View checkoutVehiclePromoCodeTopBar;

  @NonNull
  public final TextView checkoutVehicleRotherhitheTunnelWarning;

  @NonNull
  public final TextView checkoutVehicleTextInputRequiredMessage;

  @NonNull
  public final TextView checkoutVehicleTitle;

  @NonNull
  public final HiyaNextBar checkoutVehicleTotalCost;

  /**
   * Private, so bind is the only way to create a binding. It copies each argument to the field of
   * the same name without any checks and relies on bind to pass only non-null views. Many
   * parameters share a type (TextView, View, ImageView), so if the argument order in bind and this
   * signature drift apart, views of the same type are swapped silently instead of failing at
   * compile time.
   */
  private FragmentCheckoutVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView additionalDriverButtonArrow,
      @NonNull TextView additionalDriverButtonBetaIcon,
      @NonNull View additionalDriverButtonSeparator,
      @NonNull TextView additionalDriverButtonSubtitle, @NonNull TextView additionalDriverButtonText,
      @NonNull View checkoutVehicleAdditionalDriverButton,
      @NonNull Group checkoutVehicleAdditionalDriverGroup,
      @NonNull View checkoutVehicleAdditionalDriverTopBar, @NonNull ImageView checkoutVehicleArrow,
      @NonNull TextView checkoutVehicleCancellationMessage, @NonNull ImageView checkoutVehicleCarImage,
      @NonNull HiyaNextBar checkoutVehicleCarbonOffset, @NonNull ImageView checkoutVehicleCardBrand,
      @NonNull MaterialButton checkoutVehicleCheckoutButton,
      @NonNull HiyaInfoBar checkoutVehicleDropoff, @NonNull TextView checkoutVehicleExtrasTitle,
      @NonNull TextView checkoutVehicleFeatureWarning,
      @NonNull CardView checkoutVehicleImageHolder,
      @NonNull HiyaNextBarWithDot checkoutVehicleInsuranceCover,
      @NonNull TextInputEditText checkoutVehicleMessageOwnerTextInput,
      @NonNull TextView checkoutVehicleMileageBar, @NonNull View checkoutVehicleMileageBottom,
      @NonNull TextView checkoutVehicleMileageValue, @NonNull TextView checkoutVehicleName,
      @NonNull View checkoutVehiclePaymentCardButton,
      @NonNull Group checkoutVehiclePaymentCardGroup,
      @NonNull View checkoutVehiclePaymentCardSeperator,
      @NonNull TextView checkoutVehiclePaymentCardSubtitle,
      @NonNull TextView checkoutVehiclePaymentCardTitle,
      @NonNull TextView checkoutVehiclePaymentTitle, @NonNull HiyaInfoBar checkoutVehiclePickup,
      @NonNull View checkoutVehiclePickupTopBar,
      @NonNull ProgressBar checkoutVehiclePrimaryButtonLoading,
      @NonNull HiyaNextBar checkoutVehiclePromoCode, @NonNull View checkoutVehiclePromoCodeTopBar,
      @NonNull TextView checkoutVehicleRotherhitheTunnelWarning,
      @NonNull TextView checkoutVehicleTextInputRequiredMessage,
      @NonNull TextView checkoutVehicleTitle, @NonNull HiyaNextBar checkoutVehicleTotalCost) {
    // Each assignment takes the argument in the same position as bind's call, which is the only
    // thing tying each field to the right view.
    this.rootView = rootView;
    this.additionalDriverButtonArrow = additionalDriverButtonArrow;
    this.additionalDriverButtonBetaIcon = additionalDriverButtonBetaIcon;
    this.additionalDriverButtonSeparator = additionalDriverButtonSeparator;
    this.additionalDriverButtonSubtitle = additionalDriverButtonSubtitle;
    this.additionalDriverButtonText = additionalDriverButtonText;
    this.checkoutVehicleAdditionalDriverButton = checkoutVehicleAdditionalDriverButton;
    this.checkoutVehicleAdditionalDriverGroup = checkoutVehicleAdditionalDriverGroup;
    this.checkoutVehicleAdditionalDriverTopBar = checkoutVehicleAdditionalDriverTopBar;
    this.checkoutVehicleArrow = checkoutVehicleArrow;
    this.checkoutVehicleCancellationMessage = checkoutVehicleCancellationMessage;
    this.checkoutVehicleCarImage = checkoutVehicleCarImage;
    this.checkoutVehicleCarbonOffset = checkoutVehicleCarbonOffset;
    this.checkoutVehicleCardBrand = checkoutVehicleCardBrand;
    this.checkoutVehicleCheckoutButton = checkoutVehicleCheckoutButton;
    this.checkoutVehicleDropoff = checkoutVehicleDropoff;
    this.checkoutVehicleExtrasTitle = checkoutVehicleExtrasTitle;
    this.checkoutVehicleFeatureWarning = checkoutVehicleFeatureWarning;
    this.checkoutVehicleImageHolder = checkoutVehicleImageHolder;
    this.checkoutVehicleInsuranceCover = checkoutVehicleInsuranceCover;
    this.checkoutVehicleMessageOwnerTextInput = checkoutVehicleMessageOwnerTextInput;
    this.checkoutVehicleMileageBar = checkoutVehicleMileageBar;
    this.checkoutVehicleMileageBottom = checkoutVehicleMileageBottom;
    this.checkoutVehicleMileageValue = checkoutVehicleMileageValue;
    this.checkoutVehicleName = checkoutVehicleName;
    this.checkoutVehiclePaymentCardButton = checkoutVehiclePaymentCardButton;
    this.checkoutVehiclePaymentCardGroup = checkoutVehiclePaymentCardGroup;
    this.checkoutVehiclePaymentCardSeperator = checkoutVehiclePaymentCardSeperator;
    this.checkoutVehiclePaymentCardSubtitle = checkoutVehiclePaymentCardSubtitle;
    this.checkoutVehiclePaymentCardTitle = checkoutVehiclePaymentCardTitle;
    this.checkoutVehiclePaymentTitle = checkoutVehiclePaymentTitle;
    this.checkoutVehiclePickup = checkoutVehiclePickup;
    this.checkoutVehiclePickupTopBar = checkoutVehiclePickupTopBar;
    this.checkoutVehiclePrimaryButtonLoading = checkoutVehiclePrimaryButtonLoading;
    this.checkoutVehiclePromoCode = checkoutVehiclePromoCode;
    this.checkoutVehiclePromoCodeTopBar = checkoutVehiclePromoCodeTopBar;
    this.checkoutVehicleRotherhitheTunnelWarning = checkoutVehicleRotherhitheTunnelWarning;
    this.checkoutVehicleTextInputRequiredMessage = checkoutVehicleTextInputRequiredMessage;
    this.checkoutVehicleTitle = checkoutVehicleTitle;
    this.checkoutVehicleTotalCost = checkoutVehicleTotalCost;
  }

  /**
   * Returns the same root instance each time; it is the top of the inflated tree, so every public
   * field is a view somewhere beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With a null parent the inflater has
   * nothing to build layout params from, so the root's layout_ attributes are not applied until
   * some container adds the root.
   */
  @NonNull
  public static FragmentCheckoutVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static FragmentCheckoutVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so it can generate layout
    // params for the root, and any attaching is done by the explicit addView.
    View root = inflater.inflate(R.layout.fragment_checkout_vehicle, parent, false);
    if (attachToParent) {
      // Runs before bind, so the root is already inside parent when the lookups happen; if bind
      // then throws, the root stays attached to parent.
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any expected id, and inflate passes that failure on
    // to its caller.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a ConstraintLayout containing every
   * expected id. A root of another class makes the cast at the end throw ClassCastException, but
   * only after all the lookups have succeeded.
   */
  @NonNull
  public static FragmentCheckoutVehicleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id just
    // tried; when all lookups succeed, the block returns before reaching the code after it.
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // both checkoutVehicleArrow and checkoutVehicleTitle are absent, the checks stop at
      // checkoutVehicleArrow first and the message names it.
      id = R.id.additionalDriverButtonArrow;
      // findChildViewById searches the views under rootView and returns the match typed to this
      // local. A view that has this id but a different class surfaces here as a
      // ClassCastException, not as a missing view.
      ImageView additionalDriverButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverButtonArrow == null) {
        break missingId;
      }

      id = R.id.additionalDriverButtonBetaIcon;
      TextView additionalDriverButtonBetaIcon = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverButtonBetaIcon == null) {
        break missingId;
      }

      id = R.id.additionalDriverButtonSeparator;
      View additionalDriverButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverButtonSeparator == null) {
        break missingId;
      }

      id = R.id.additionalDriverButtonSubtitle;
      TextView additionalDriverButtonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverButtonSubtitle == null) {
        break missingId;
      }

      id = R.id.additionalDriverButtonText;
      TextView additionalDriverButtonText = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverButtonText == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleAdditionalDriverButton;
      // Like the other plain-View locals, this accepts a view of any class with the id, so only
      // its presence is checked.
      View checkoutVehicleAdditionalDriverButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleAdditionalDriverButton == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleAdditionalDriverGroup;
      // A Group is a ConstraintLayout helper view, so it is found by id just like a visible widget
      // and counts as required.
      Group checkoutVehicleAdditionalDriverGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleAdditionalDriverGroup == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleAdditionalDriverTopBar;
      View checkoutVehicleAdditionalDriverTopBar = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleAdditionalDriverTopBar == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleArrow;
      ImageView checkoutVehicleArrow = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleArrow == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleCancellationMessage;
      TextView checkoutVehicleCancellationMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleCancellationMessage == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleCarImage;
      ImageView checkoutVehicleCarImage = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleCarImage == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleCarbonOffset;
      // The local's type sets the class the found view must have, so changing the class the layout
      // uses for this id means changing this type and the matching field too.
      HiyaNextBar checkoutVehicleCarbonOffset = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleCarbonOffset == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleCardBrand;
      ImageView checkoutVehicleCardBrand = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleCardBrand == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleCheckoutButton;
      MaterialButton checkoutVehicleCheckoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleCheckoutButton == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleDropoff;
      HiyaInfoBar checkoutVehicleDropoff = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleDropoff == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleExtrasTitle;
      TextView checkoutVehicleExtrasTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleExtrasTitle == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleFeatureWarning;
      TextView checkoutVehicleFeatureWarning = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleFeatureWarning == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleImageHolder;
      CardView checkoutVehicleImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleImageHolder == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleInsuranceCover;
      HiyaNextBarWithDot checkoutVehicleInsuranceCover = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleInsuranceCover == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleMessageOwnerTextInput;
      TextInputEditText checkoutVehicleMessageOwnerTextInput = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleMessageOwnerTextInput == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleMileageBar;
      TextView checkoutVehicleMileageBar = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleMileageBar == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleMileageBottom;
      View checkoutVehicleMileageBottom = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleMileageBottom == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleMileageValue;
      TextView checkoutVehicleMileageValue = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleMileageValue == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleName;
      TextView checkoutVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleName == null) {
        break missingId;
      }

      id = R.id.checkoutVehiclePaymentCardButton;
      View checkoutVehiclePaymentCardButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehiclePaymentCardButton == null) {
        break missingId;
      }

      id = R.id.checkoutVehiclePaymentCardGroup;
      Group checkoutVehiclePaymentCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehiclePaymentCardGroup == null) {
        break missingId;
      }

      id = R.id.checkoutVehiclePaymentCardSeperator;
      View checkoutVehiclePaymentCardSeperator = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehiclePaymentCardSeperator == null) {
        break missingId;
      }

      id = R.id.checkoutVehiclePaymentCardSubtitle;
      TextView checkoutVehiclePaymentCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehiclePaymentCardSubtitle == null) {
        break missingId;
      }

      id = R.id.checkoutVehiclePaymentCardTitle;
      TextView checkoutVehiclePaymentCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehiclePaymentCardTitle == null) {
        break missingId;
      }

      id = R.id.checkoutVehiclePaymentTitle;
      TextView checkoutVehiclePaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehiclePaymentTitle == null) {
        break missingId;
      }

      id = R.id.checkoutVehiclePickup;
      HiyaInfoBar checkoutVehiclePickup = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehiclePickup == null) {
        break missingId;
      }

      id = R.id.checkoutVehiclePickupTopBar;
      View checkoutVehiclePickupTopBar = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehiclePickupTopBar == null) {
        break missingId;
      }

      id = R.id.checkoutVehiclePrimaryButtonLoading;
      ProgressBar checkoutVehiclePrimaryButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehiclePrimaryButtonLoading == null) {
        break missingId;
      }

      id = R.id.checkoutVehiclePromoCode;
      HiyaNextBar checkoutVehiclePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehiclePromoCode == null) {
        break missingId;
      }

      id = R.id.checkoutVehiclePromoCodeTopBar;
      View checkoutVehiclePromoCodeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehiclePromoCodeTopBar == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleRotherhitheTunnelWarning;
      TextView checkoutVehicleRotherhitheTunnelWarning = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleRotherhitheTunnelWarning == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleTextInputRequiredMessage;
      TextView checkoutVehicleTextInputRequiredMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleTextInputRequiredMessage == null) {
        break missingId;
      }

      id = R.id.checkoutVehicleTitle;
      TextView checkoutVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleTitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirty-nine views were found.
      id = R.id.checkoutVehicleTotalCost;
      HiyaNextBar checkoutVehicleTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVehicleTotalCost == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong class is detected after the lookups
      // rather than before them.
      return new FragmentCheckoutVehicleBinding((ConstraintLayout) rootView,
          additionalDriverButtonArrow, additionalDriverButtonBetaIcon,
          additionalDriverButtonSeparator, additionalDriverButtonSubtitle, additionalDriverButtonText,
          checkoutVehicleAdditionalDriverButton, checkoutVehicleAdditionalDriverGroup,
          checkoutVehicleAdditionalDriverTopBar, checkoutVehicleArrow,
          checkoutVehicleCancellationMessage, checkoutVehicleCarImage, checkoutVehicleCarbonOffset,
          checkoutVehicleCardBrand, checkoutVehicleCheckoutButton, checkoutVehicleDropoff,
          checkoutVehicleExtrasTitle, checkoutVehicleFeatureWarning, checkoutVehicleImageHolder,
          checkoutVehicleInsuranceCover, checkoutVehicleMessageOwnerTextInput,
          checkoutVehicleMileageBar, checkoutVehicleMileageBottom, checkoutVehicleMileageValue,
          checkoutVehicleName, checkoutVehiclePaymentCardButton, checkoutVehiclePaymentCardGroup,
          checkoutVehiclePaymentCardSeperator, checkoutVehiclePaymentCardSubtitle,
          checkoutVehiclePaymentCardTitle, checkoutVehiclePaymentTitle, checkoutVehiclePickup,
          checkoutVehiclePickupTopBar, checkoutVehiclePrimaryButtonLoading,
          checkoutVehiclePromoCode, checkoutVehiclePromoCodeTopBar,
          checkoutVehicleRotherhitheTunnelWarning, checkoutVehicleTextInputRequiredMessage,
          checkoutVehicleTitle, checkoutVehicleTotalCost);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws an unchecked NullPointerException, so callers of bind and inflate are not
    // forced to catch anything. The message carries the resource name, for example the full name
    // of checkoutVehicleArrow when that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
