/*
 * Holds typed references to the twelve named views of the daily price layout plus its root, so
 * callers reach each widget through a field instead of repeated id lookups. Both inflate overloads
 * end in bind, which can also be called on a view inflated elsewhere. bind looks the views up by
 * id in a fixed order and builds the binding only when every one is found. Otherwise it throws,
 * naming the first absent id. The object keeps the references it was given and never changes the
 * views.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import uk.co.obrinor.R;

public final class FragmentDailyPriceBinding implements ViewBinding {
  /**
   * The layout's top-level view, private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each choice is looked up by its own id, independently of dailyPriceRadioGroup, so bind does
   * not check that the buttons sit inside that group.
   */
  @NonNull
  public final MaterialRadioButton dailyPriceCustomAmount;

  @NonNull
  public final AppCompatEditText dailyPriceCustomAmountTextInput;

  @NonNull
  public final TextView dailyPriceMessage;

  @NonNull
  public final RadioGroup dailyPriceRadioGroup;

  @NonNull
  public final MaterialButton dailyPriceSaveButton;

  @NonNull
  public final ProgressBar dailyPriceSaveButtonLoading;

  @NonNull
  public final MaterialRadioButton dailyPriceSuggestedAverage;

  @NonNull
  public final MaterialRadioButton dailyPriceSuggestedMaximum;

  @NonNull
  public final MaterialRadioButton dailyPriceSuggestedMinimum;

  @NonNull
  public final TextView dailyPriceTitle;

  /**
   * A nested container found by id below the root; it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout dailyPriceViewContainer;

  @NonNull
  public final TextView dailyPriceWarningMessage;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it found
   * non-null.
   */
  private FragmentDailyPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton dailyPriceCustomAmount,
      @NonNull AppCompatEditText dailyPriceCustomAmountTextInput,
      @NonNull TextView dailyPriceMessage, @NonNull RadioGroup dailyPriceRadioGroup,
      @NonNull MaterialButton dailyPriceSaveButton,
      @NonNull ProgressBar dailyPriceSaveButtonLoading,
      @NonNull MaterialRadioButton dailyPriceSuggestedAverage,
      @NonNull MaterialRadioButton dailyPriceSuggestedMaximum,
      @NonNull MaterialRadioButton dailyPriceSuggestedMinimum, @NonNull TextView dailyPriceTitle,
      @NonNull ConstraintLayout dailyPriceViewContainer,
      @NonNull TextView dailyPriceWarningMessage) {
    this.rootView = rootView;
    this.dailyPriceCustomAmount = dailyPriceCustomAmount;
    this.dailyPriceCustomAmountTextInput = dailyPriceCustomAmountTextInput;
    this.dailyPriceMessage = dailyPriceMessage;
    this.dailyPriceRadioGroup = dailyPriceRadioGroup;
    this.dailyPriceSaveButton = dailyPriceSaveButton;
    this.dailyPriceSaveButtonLoading = dailyPriceSaveButtonLoading;
    this.dailyPriceSuggestedAverage = dailyPriceSuggestedAverage;
    this.dailyPriceSuggestedMaximum = dailyPriceSuggestedMaximum;
    this.dailyPriceSuggestedMinimum = dailyPriceSuggestedMinimum;
    this.dailyPriceTitle = dailyPriceTitle;
    this.dailyPriceViewContainer = dailyPriceViewContainer;
    this.dailyPriceWarningMessage = dailyPriceWarningMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which after inflate is the freshly inflated root.
    return rootView;
  }

  @NonNull
  public static FragmentDailyPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root and parent supplies
    // only layout params. attachToParent true needs a non-null parent because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_daily_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDailyPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Success returns from inside the block; reaching the code after it means some lookup broke
    // out with id still set to the id it tried.
    missingId: {
      id = R.id.daily_price_custom_amount;
      // The assigned type drives an unchecked cast, so a view with this id but another class fails
      // with ClassCastException rather than the missing-view message.
      MaterialRadioButton dailyPriceCustomAmount = ViewBindings.findChildViewById(rootView, id);
      if (dailyPriceCustomAmount == null) {
        break missingId;
      }

      id = R.id.daily_price_custom_amount_text_input;
      AppCompatEditText dailyPriceCustomAmountTextInput = ViewBindings.findChildViewById(rootView, id);
      if (dailyPriceCustomAmountTextInput == null) {
        break missingId;
      }

      id = R.id.daily_price_message;
      TextView dailyPriceMessage = ViewBindings.findChildViewById(rootView, id);
      if (dailyPriceMessage == null) {
        break missingId;
      }

      id = R.id.daily_price_radio_group;
      RadioGroup dailyPriceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dailyPriceRadioGroup == null) {
        break missingId;
      }

      id = R.id.daily_price_save_button;
      MaterialButton dailyPriceSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (dailyPriceSaveButton == null) {
        break missingId;
      }

      id = R.id.daily_price_save_button_loading;
      ProgressBar dailyPriceSaveButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (dailyPriceSaveButtonLoading == null) {
        break missingId;
      }

      id = R.id.daily_price_suggested_average;
      MaterialRadioButton dailyPriceSuggestedAverage = ViewBindings.findChildViewById(rootView, id);
      if (dailyPriceSuggestedAverage == null) {
        break missingId;
      }

      id = R.id.daily_price_suggested_maximum;
      MaterialRadioButton dailyPriceSuggestedMaximum = ViewBindings.findChildViewById(rootView, id);
      if (dailyPriceSuggestedMaximum == null) {
        break missingId;
      }

      id = R.id.daily_price_suggested_minimum;
      MaterialRadioButton dailyPriceSuggestedMinimum = ViewBindings.findChildViewById(rootView, id);
      if (dailyPriceSuggestedMinimum == null) {
        break missingId;
      }

      id = R.id.daily_price_title;
      TextView dailyPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyPriceTitle == null) {
        break missingId;
      }

      id = R.id.daily_price_view_container;
      ConstraintLayout dailyPriceViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyPriceViewContainer == null) {
        break missingId;
      }

      id = R.id.daily_price_warning_message;
      TextView dailyPriceWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (dailyPriceWarningMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentDailyPriceBinding((ConstraintLayout) rootView, dailyPriceCustomAmount,
          dailyPriceCustomAmountTextInput, dailyPriceMessage, dailyPriceRadioGroup,
          dailyPriceSaveButton, dailyPriceSaveButtonLoading, dailyPriceSuggestedAverage,
          dailyPriceSuggestedMaximum, dailyPriceSuggestedMinimum, dailyPriceTitle,
          dailyPriceViewContainer, dailyPriceWarningMessage);
    }
    // For example, if lookups succeed through daily_price_radio_group but daily_price_save_button
    // is absent, id holds R.id.daily_price_save_button and the message ends with its full resource
    // name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
