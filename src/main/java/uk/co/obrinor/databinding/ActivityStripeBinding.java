/*
 * Gives typed access to the views of the activity_stripe layout, so callers avoid their own id
 * lookups. Both inflate overloads create the layout and pass its root to bind. bind looks up five
 * required children by id, stops at the first one that is absent and throws an error naming it.
 * When all five are found it builds an immutable holder, whose getRoot returns the
 * ConstraintLayout root.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityStripeBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts whatever view it is given to
   * ConstraintLayout, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiyaLoadingBar stripeLoading;

  @NonNull
  public final MaterialButton stripePaymentCloseButton;

  @NonNull
  public final TextView stripePaymentMessage;

  @NonNull
  public final TextView stripePaymentScreenTitle;

  @NonNull
  public final View stripeTopOfScreen;

  /**
   * Private, so instances come only from bind after every view has been found. Each field is set
   * once here and never reassigned.
   */
  private ActivityStripeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiyaLoadingBar stripeLoading, @NonNull MaterialButton stripePaymentCloseButton,
      @NonNull TextView stripePaymentMessage, @NonNull TextView stripePaymentScreenTitle,
      @NonNull View stripeTopOfScreen) {
    this.rootView = rootView;
    this.stripeLoading = stripeLoading;
    this.stripePaymentCloseButton = stripePaymentCloseButton;
    this.stripePaymentMessage = stripePaymentMessage;
    this.stripePaymentScreenTitle = stripePaymentScreenTitle;
    this.stripeTopOfScreen = stripeTopOfScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStripeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToParent false mean the root gets no layout params from a parent and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only lets the inflater build matching layout
    // params, and attaching happens below, so bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_stripe, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStripeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each step sets id before searching, so breaking out leaves id holding the first view not
    // found. The order of the lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.stripe_loading;
      HiyaLoadingBar stripeLoading = ViewBindings.findChildViewById(rootView, id);
      if (stripeLoading == null) {
        break missingId;
      }

      id = R.id.stripe_payment_close_button;
      MaterialButton stripePaymentCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (stripePaymentCloseButton == null) {
        break missingId;
      }

      id = R.id.stripe_payment_message;
      TextView stripePaymentMessage = ViewBindings.findChildViewById(rootView, id);
      if (stripePaymentMessage == null) {
        break missingId;
      }

      id = R.id.stripe_payment_screen_title;
      TextView stripePaymentScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (stripePaymentScreenTitle == null) {
        break missingId;
      }

      id = R.id.stripe_top_of_screen;
      View stripeTopOfScreen = ViewBindings.findChildViewById(rootView, id);
      if (stripeTopOfScreen == null) {
        break missingId;
      }

      return new ActivityStripeBinding((ConstraintLayout) rootView, stripeLoading,
          stripePaymentCloseButton, stripePaymentMessage, stripePaymentScreenTitle,
          stripeTopOfScreen);
    }
    // getResourceName turns the numeric id into its resource name, so the message ends with an
    // entry such as stripe_payment_close_button when only the close button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
