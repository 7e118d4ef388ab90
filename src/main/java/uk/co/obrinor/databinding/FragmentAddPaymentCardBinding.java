/*
 * Gives typed references to the views of the fragment_add_payment_card layout, so callers skip
 * repeated id lookups. Both inflate methods inflate that layout and pass its root to bind. bind
 * can also be called directly on a root that was inflated some other way. bind looks up each
 * required child by id in a fixed order and passes the results to the private constructor; the
 * first child it cannot find stops it with a NullPointerException that names that id. The
 * constructor runs only after every lookup succeeds, so a returned instance has every field set
 * and holds nothing but these final references.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mk.webfactory.dz.maskededittext.MaskedEditText;

import uk.co.obrinor.R;

public final class FragmentAddPaymentCardBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * callers can show or hide those views as one block.
   */
  @NonNull
  public final Group addNewPaymentCardGroup;

  @NonNull
  public final TextView addNewPaymentCardNumberLabel;

  /**
   * Typed as MaskedEditText, so bind accepts only a view of that class or a subclass under this
   * id.
   */
  @NonNull
  public final MaskedEditText addNewPaymentCardNumberTextInput;

  @NonNull
  public final TextView addNewPaymentCardholderNameLabel;

  @NonNull
  public final AppCompatEditText addNewPaymentCardholderNameTextInput;

  @NonNull
  public final TextView addNewPaymentCvcLabel;

  @NonNull
  public final AppCompatEditText addNewPaymentCvcTextInput;

  @NonNull
  public final TextView addNewPaymentExpiryDateLabel;

  @NonNull
  public final MaskedEditText addNewPaymentExpiryDateTextInput;

  @NonNull
  public final TextView addNewPaymentPostcodeErrorMessage;

  @NonNull
  public final TextView addNewPaymentPostcodeLabel;

  @NonNull
  public final AppCompatEditText addNewPaymentPostcodeTextInput;

  /**
   * A second Group handle; like addNewPaymentCardGroup, setting its visibility affects all of its
   * referenced views at once.
   */
  @NonNull
  public final Group addPaymentCardExistingPaymentCardGroup;

  @NonNull
  public final TextView addPaymentCardPaymentExistingCardTitle;

  @NonNull
  public final TextView addPaymentCardTitle;

  @NonNull
  public final ImageView addPaymentExistingCardBrand;

  @NonNull
  public final TextView addPaymentExistingCardNumber;

  @NonNull
  public final MaterialButton paymentCardPrimaryButton;

  @NonNull
  public final ProgressBar paymentCardPrimaryButtonLoading;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private FragmentAddPaymentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group addNewPaymentCardGroup, @NonNull TextView addNewPaymentCardNumberLabel,
      @NonNull MaskedEditText addNewPaymentCardNumberTextInput,
      @NonNull TextView addNewPaymentCardholderNameLabel,
      @NonNull AppCompatEditText addNewPaymentCardholderNameTextInput,
      @NonNull TextView addNewPaymentCvcLabel, @NonNull AppCompatEditText addNewPaymentCvcTextInput,
      @NonNull TextView addNewPaymentExpiryDateLabel,
      @NonNull MaskedEditText addNewPaymentExpiryDateTextInput,
      @NonNull TextView addNewPaymentPostcodeErrorMessage,
      @NonNull TextView addNewPaymentPostcodeLabel,
      @NonNull AppCompatEditText addNewPaymentPostcodeTextInput,
      @NonNull Group addPaymentCardExistingPaymentCardGroup,
      @NonNull TextView addPaymentCardPaymentExistingCardTitle,
      @NonNull TextView addPaymentCardTitle, @NonNull ImageView addPaymentExistingCardBrand,
      @NonNull TextView addPaymentExistingCardNumber,
      @NonNull MaterialButton paymentCardPrimaryButton,
      @NonNull ProgressBar paymentCardPrimaryButtonLoading) {
    this.rootView = rootView;
    this.addNewPaymentCardGroup = addNewPaymentCardGroup;
    this.addNewPaymentCardNumberLabel = addNewPaymentCardNumberLabel;
    this.addNewPaymentCardNumberTextInput = addNewPaymentCardNumberTextInput;
    this.addNewPaymentCardholderNameLabel = addNewPaymentCardholderNameLabel;
    this.addNewPaymentCardholderNameTextInput = addNewPaymentCardholderNameTextInput;
    this.addNewPaymentCvcLabel = addNewPaymentCvcLabel;
    this.addNewPaymentCvcTextInput = addNewPaymentCvcTextInput;
    this.addNewPaymentExpiryDateLabel = addNewPaymentExpiryDateLabel;
    this.addNewPaymentExpiryDateTextInput = addNewPaymentExpiryDateTextInput;
    this.addNewPaymentPostcodeErrorMessage = addNewPaymentPostcodeErrorMessage;
    this.addNewPaymentPostcodeLabel = addNewPaymentPostcodeLabel;
    this.addNewPaymentPostcodeTextInput = addNewPaymentPostcodeTextInput;
    this.addPaymentCardExistingPaymentCardGroup = addPaymentCardExistingPaymentCardGroup;
    this.addPaymentCardPaymentExistingCardTitle = addPaymentCardPaymentExistingCardTitle;
    this.addPaymentCardTitle = addPaymentCardTitle;
    this.addPaymentExistingCardBrand = addPaymentExistingCardBrand;
    this.addPaymentExistingCardNumber = addPaymentExistingCardNumber;
    this.paymentCardPrimaryButton = paymentCardPrimaryButton;
    this.paymentCardPrimaryButtonLoading = paymentCardPrimaryButtonLoading;
  }

  /**
   * Returns the root typed as ConstraintLayout, which is narrower than the View the ViewBinding
   * interface declares, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so there is no parent to turn the root's layout_
   * attributes into layout params.
   */
  @NonNull
  public static FragmentAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used to build layout params for the root, and attachToParent
   * decides whether the root is also added to it. If attachToParent is true and parent is null,
   * addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with true LayoutInflater would return the parent instead
    // of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_add_payment_card, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if a required view is missing the exception is raised
      // with the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose layout holds these ids, whether or not it came from inflate. Example:
   * if the first two ids resolve but addNewPaymentCardNumberTextInput does not, id still holds
   * that third id when the block is left, and the message names it.
   */
  @NonNull
  public static FragmentAddPaymentCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is declared outside this labelled block so it keeps the failing id after a break. The
    // block's only normal exit is the return, so reaching the code after it means a lookup failed.
    missingId: {
      id = R.id.addNewPaymentCardGroup;
      // findChildViewById searches only beneath rootView and returns null when nothing matches.
      // Its generic result is cast on assignment, so a view of another class under this id throws
      // ClassCastException instead of taking the missing-view path.
      Group addNewPaymentCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (addNewPaymentCardGroup == null) {
        break missingId;
      }

      id = R.id.addNewPaymentCardNumberLabel;
      TextView addNewPaymentCardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (addNewPaymentCardNumberLabel == null) {
        break missingId;
      }

      id = R.id.addNewPaymentCardNumberTextInput;
      MaskedEditText addNewPaymentCardNumberTextInput = ViewBindings.findChildViewById(rootView, id);
      if (addNewPaymentCardNumberTextInput == null) {
        break missingId;
      }

      id = R.id.addNewPaymentCardholderNameLabel;
      TextView addNewPaymentCardholderNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (addNewPaymentCardholderNameLabel == null) {
        break missingId;
      }

      id = R.id.addNewPaymentCardholderNameTextInput;
      AppCompatEditText addNewPaymentCardholderNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (addNewPaymentCardholderNameTextInput == null) {
        break missingId;
      }

      id = R.id.addNewPaymentCvcLabel;
      TextView addNewPaymentCvcLabel = ViewBindings.findChildViewById(rootView, id);
      if (addNewPaymentCvcLabel == null) {
        break missingId;
      }

      id = R.id.addNewPaymentCvcTextInput;
      AppCompatEditText addNewPaymentCvcTextInput = ViewBindings.findChildViewById(rootView, id);
      if (addNewPaymentCvcTextInput == null) {
        break missingId;
      }

      id = R.id.addNewPaymentExpiryDateLabel;
      TextView addNewPaymentExpiryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (addNewPaymentExpiryDateLabel == null) {
        break missingId;
      }

      id = R.id.addNewPaymentExpiryDateTextInput;
      MaskedEditText addNewPaymentExpiryDateTextInput = ViewBindings.findChildViewById(rootView, id);
      if (addNewPaymentExpiryDateTextInput == null) {
        break missingId;
      }

      id = R.id.addNewPaymentPostcodeErrorMessage;
      TextView addNewPaymentPostcodeErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (addNewPaymentPostcodeErrorMessage == null) {
        break missingId;
      }

      id = R.id.addNewPaymentPostcodeLabel;
      TextView addNewPaymentPostcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (addNewPaymentPostcodeLabel == null) {
        break missingId;
      }

      id = R.id.addNewPaymentPostcodeTextInput;
      AppCompatEditText addNewPaymentPostcodeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (addNewPaymentPostcodeTextInput == null) {
        break missingId;
      }

      id = R.id.addPaymentCardExistingPaymentCardGroup;
      Group addPaymentCardExistingPaymentCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentCardExistingPaymentCardGroup == null) {
        break missingId;
      }

      id = R.id.addPaymentCardPaymentExistingCardTitle;
      TextView addPaymentCardPaymentExistingCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentCardPaymentExistingCardTitle == null) {
        break missingId;
      }

      id = R.id.addPaymentCardTitle;
      TextView addPaymentCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentCardTitle == null) {
        break missingId;
      }

      id = R.id.addPaymentExistingCardBrand;
      ImageView addPaymentExistingCardBrand = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentExistingCardBrand == null) {
        break missingId;
      }

      id = R.id.addPaymentExistingCardNumber;
      TextView addPaymentExistingCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentExistingCardNumber == null) {
        break missingId;
      }

      id = R.id.paymentCardPrimaryButton;
      MaterialButton paymentCardPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardPrimaryButton == null) {
        break missingId;
      }

      // Last lookup; the constructor below runs only once this one has passed as well.
      id = R.id.paymentCardPrimaryButtonLoading;
      ProgressBar paymentCardPrimaryButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardPrimaryButtonLoading == null) {
        break missingId;
      }

      // This cast is the only check on the root's own type: a root that is not a ConstraintLayout
      // throws ClassCastException here, after all child lookups have passed.
      return new FragmentAddPaymentCardBinding((ConstraintLayout) rootView, addNewPaymentCardGroup,
          addNewPaymentCardNumberLabel, addNewPaymentCardNumberTextInput,
          addNewPaymentCardholderNameLabel, addNewPaymentCardholderNameTextInput,
          addNewPaymentCvcLabel, addNewPaymentCvcTextInput, addNewPaymentExpiryDateLabel,
          addNewPaymentExpiryDateTextInput, addNewPaymentPostcodeErrorMessage,
          addNewPaymentPostcodeLabel, addNewPaymentPostcodeTextInput,
          addPaymentCardExistingPaymentCardGroup, addPaymentCardPaymentExistingCardTitle,
          addPaymentCardTitle, addPaymentExistingCardBrand, addPaymentExistingCardNumber,
          paymentCardPrimaryButton, paymentCardPrimaryButtonLoading);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, so callers handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
