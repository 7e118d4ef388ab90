/*
 * Holds typed references to the driver check consent layout: a logo image, a title, five message
 * text views and an opt-in checkbox. The two inflate overloads build the view tree from that
 * layout and pass its root to bind. bind resolves each child by id, stops at the first one it
 * cannot find, and otherwise constructs the holder. Code that uses the screen reads the public
 * fields and gets the top of the tree from getRoot.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is non-null once an instance exists, since the only path to the constructor
 * goes through the null checks in bind.
 */
public final class FragmentDriverCheckConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView driverCheckConsentLogo;

  @NonNull
  public final TextView driverCheckConsentMessage01;

  @NonNull
  public final TextView driverCheckConsentMessage02;

  @NonNull
  public final TextView driverCheckConsentMessage03;

  @NonNull
  public final TextView driverCheckConsentMessage04;

  @NonNull
  public final TextView driverCheckConsentMessage05;

  /**
   * Typed as the Material checkbox, so the view with this id in the layout has to be that class or
   * a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCheckBox driverCheckConsentOptinCheckbox;

  @NonNull
  public final TextView driverCheckConsentTitle;

  /**
   * Six of the arguments are TextView, so swapping two message arguments here or at the call in
   * bind still compiles but ties the wrong text view to a field.
   */
  private FragmentDriverCheckConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView driverCheckConsentLogo, @NonNull TextView driverCheckConsentMessage01,
      @NonNull TextView driverCheckConsentMessage02, @NonNull TextView driverCheckConsentMessage03,
      @NonNull TextView driverCheckConsentMessage04, @NonNull TextView driverCheckConsentMessage05,
      @NonNull MaterialCheckBox driverCheckConsentOptinCheckbox,
      @NonNull TextView driverCheckConsentTitle) {
    this.rootView = rootView;
    this.driverCheckConsentLogo = driverCheckConsentLogo;
    this.driverCheckConsentMessage01 = driverCheckConsentMessage01;
    this.driverCheckConsentMessage02 = driverCheckConsentMessage02;
    this.driverCheckConsentMessage03 = driverCheckConsentMessage03;
    this.driverCheckConsentMessage04 = driverCheckConsentMessage04;
    this.driverCheckConsentMessage05 = driverCheckConsentMessage05;
    this.driverCheckConsentOptinCheckbox = driverCheckConsentOptinCheckbox;
    this.driverCheckConsentTitle = driverCheckConsentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentDriverCheckConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverCheckConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens once, here, and only when asked;
    // with attachToParent true and a null parent the addView call throws.
    View root = inflater.inflate(R.layout.fragment_driver_check_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverCheckConsentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Lookups run in alphabetical order of id name rather than screen order, so when several views
    // are absent the one reported is the first in that order; for example, the logo is reported
    // before any message.
    missingId: {
      id = R.id.driver_check_consent_logo;
      ImageView driverCheckConsentLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (driverCheckConsentLogo == null) {
        break missingId;
      }

      id = R.id.driver_check_consent_message_01;
      TextView driverCheckConsentMessage01 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driverCheckConsentMessage01 == null) {
        break missingId;
      }

      id = R.id.driver_check_consent_message_02;
      TextView driverCheckConsentMessage02 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driverCheckConsentMessage02 == null) {
        break missingId;
      }

      id = R.id.driver_check_consent_message_03;
      TextView driverCheckConsentMessage03 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driverCheckConsentMessage03 == null) {
        break missingId;
      }

      id = R.id.driver_check_consent_message_04;
      TextView driverCheckConsentMessage04 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driverCheckConsentMessage04 == null) {
        break missingId;
      }

      id = R.id.driver_check_consent_message_05;
      TextView driverCheckConsentMessage05 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driverCheckConsentMessage05 == null) {
        break missingId;
      }

      id = R.id.driver_check_consent_optin_checkbox;
      MaterialCheckBox driverCheckConsentOptinCheckbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (driverCheckConsentOptinCheckbox == null) {
        break missingId;
      }

      id = R.id.driver_check_consent_title;
      TextView driverCheckConsentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driverCheckConsentTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is a different view type, even when every child was found.
      return new FragmentDriverCheckConsentBinding((ConstraintLayout) rootView,
          driverCheckConsentLogo, driverCheckConsentMessage01, driverCheckConsentMessage02,
          driverCheckConsentMessage03, driverCheckConsentMessage04, driverCheckConsentMessage05,
          driverCheckConsentOptinCheckbox, driverCheckConsentTitle);
    }
    // Turns the numeric id into its resource name in the package:type/entry form, so the message
    // shows the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
