/*
 * Binds the marketing and tAndC layout: inflate loads R.layout.fragment_marketing_tandc, and bind
 * requires two title and message pairs plus the opt-in MaterialCheckBox before building a binding
 * around the ConstraintLayout root.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMarketingTandcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView marketingMessage;

  /**
   * The only input view in this binding; like the TextViews, it must exist under its ID or bind
   * throws.
   */
  @NonNull
  public final MaterialCheckBox marketingOptinCheckbox;

  @NonNull
  public final TextView marketingTitle;

  @NonNull
  public final TextView tAndCMessage;

  @NonNull
  public final TextView tAndCTitle;

  /**
   * Parameter order matches the call in bind. Four of the five views are TextView, so a swapped
   * pair would compile unnoticed.
   */
  private FragmentMarketingTandcBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView marketingMessage, @NonNull MaterialCheckBox marketingOptinCheckbox,
      @NonNull TextView marketingTitle, @NonNull TextView tAndCMessage,
      @NonNull TextView tAndCTitle) {
    this.rootView = rootView;
    this.marketingMessage = marketingMessage;
    this.marketingOptinCheckbox = marketingOptinCheckbox;
    this.marketingTitle = marketingTitle;
    this.tAndCMessage = tAndCMessage;
    this.tAndCTitle = tAndCTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingTandcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingTandcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach false, so root stays the
    // inflated layout. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_marketing_tandc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingTandcBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the first view not found, and the code
    // after the block names it; the success path returns from inside the block.
    missingId: {
      id = R.id.marketing_message;
      TextView marketingMessage = ViewBindings.findChildViewById(rootView, id);
      if (marketingMessage == null) {
        break missingId;
      }

      id = R.id.marketing_optin_checkbox;
      MaterialCheckBox marketingOptinCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (marketingOptinCheckbox == null) {
        break missingId;
      }

      id = R.id.marketing_title;
      TextView marketingTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketingTitle == null) {
        break missingId;
      }

      id = R.id.t_and_c_message;
      TextView tAndCMessage = ViewBindings.findChildViewById(rootView, id);
      if (tAndCMessage == null) {
        break missingId;
      }

      id = R.id.t_and_c_title;
      TextView tAndCTitle = ViewBindings.findChildViewById(rootView, id);
      if (tAndCTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed; another root
      // type gives ClassCastException instead.
      return new FragmentMarketingTandcBinding((ConstraintLayout) rootView, marketingMessage,
          marketingOptinCheckbox, marketingTitle, tAndCMessage, tAndCTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
