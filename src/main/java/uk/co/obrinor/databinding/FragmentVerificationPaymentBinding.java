/*
 * Binds a saved card row and a primary button with its loading spinner under a ConstraintLayout
 * root. The card row is made of a nested ConstraintLayout, a brand image, a subtitle and a Group.
 * Both inflate overloads pass the tree to bind. bind resolves six ids in field order and
 * constructs only when all are found, otherwise it throws naming the first missing id. All fields
 * are final, so the caller toggles visibility and text on these references rather than looking
 * views up again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

/**
 * Holds the views of R.layout.fragment_verification_payment: the saved card row and the pay button.
 */
public final class FragmentVerificationPaymentBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout. This is a separate view from
   * checkoutVerificationPaymentCardButton, which has the same class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton checkoutVerificationButton;

  @NonNull
  public final ImageView checkoutVerificationCardBrand;

  /**
   * A nested ConstraintLayout found by its own id. It is never the root, because findChildViewById
   * searches only below the root.
   */
  @NonNull
  public final ConstraintLayout checkoutVerificationPaymentCardButton;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to every view
   * it references, so the card row can be shown or hidden through this one field.
   */
  @NonNull
  public final Group checkoutVerificationPaymentCardGroup;

  @NonNull
  public final TextView checkoutVerificationPaymentCardSubtitle;

  /**
   * The spinner and checkoutVerificationButton are separate views. Showing one does not hide the
   * other.
   */
  @NonNull
  public final ProgressBar checkoutVerificationPrimaryButtonLoading;

  /**
   * The order must match the call in bind. Both ConstraintLayout parameters, the root and the card
   * row, are the same type, so swapping them would still compile.
   */
  private FragmentVerificationPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton checkoutVerificationButton,
      @NonNull ImageView checkoutVerificationCardBrand,
      @NonNull ConstraintLayout checkoutVerificationPaymentCardButton,
      @NonNull Group checkoutVerificationPaymentCardGroup,
      @NonNull TextView checkoutVerificationPaymentCardSubtitle,
      @NonNull ProgressBar checkoutVerificationPrimaryButtonLoading) {
    this.rootView = rootView;
    this.checkoutVerificationButton = checkoutVerificationButton;
    this.checkoutVerificationCardBrand = checkoutVerificationCardBrand;
    this.checkoutVerificationPaymentCardButton = checkoutVerificationPaymentCardButton;
    this.checkoutVerificationPaymentCardGroup = checkoutVerificationPaymentCardGroup;
    this.checkoutVerificationPaymentCardSubtitle = checkoutVerificationPaymentCardSubtitle;
    this.checkoutVerificationPrimaryButtonLoading = checkoutVerificationPrimaryButtonLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so root is the layout's root for bind, then adds it to parent when
    // asked. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_verification_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in field order. The first null breaks out, so a missing card group leaves id at
    // R.id.checkout_verification_payment_card_group and the subtitle and spinner are never looked
    // up.
    missingId: {
      id = R.id.checkout_verification_button;
      MaterialButton checkoutVerificationButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVerificationButton == null) {
        break missingId;
      }

      id = R.id.checkout_verification_card_brand;
      ImageView checkoutVerificationCardBrand = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVerificationCardBrand == null) {
        break missingId;
      }

      id = R.id.checkout_verification_payment_card_button;
      // The declared type acts as an unchecked cast on the generic lookup. A view with this id of
      // another class would raise a ClassCastException rather than reach the missing-view error.
      ConstraintLayout checkoutVerificationPaymentCardButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVerificationPaymentCardButton == null) {
        break missingId;
      }

      id = R.id.checkout_verification_payment_card_group;
      Group checkoutVerificationPaymentCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVerificationPaymentCardGroup == null) {
        break missingId;
      }

      id = R.id.checkout_verification_payment_card_subtitle;
      TextView checkoutVerificationPaymentCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVerificationPaymentCardSubtitle == null) {
        break missingId;
      }

      id = R.id.checkout_verification_primary_button_loading;
      ProgressBar checkoutVerificationPrimaryButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVerificationPrimaryButtonLoading == null) {
        break missingId;
      }

      return new FragmentVerificationPaymentBinding((ConstraintLayout) rootView, checkoutVerificationButton, checkoutVerificationCardBrand, checkoutVerificationPaymentCardButton, checkoutVerificationPaymentCardGroup, checkoutVerificationPaymentCardSubtitle, checkoutVerificationPrimaryButtonLoading);
    }
    // Converts the id left from the failed lookup into its resource name, so the
    // NullPointerException message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
