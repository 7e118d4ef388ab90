/*
 * Links each view of the decline-reason layout to a typed field. The two-argument inflate inflates
 * the layout detached, attaches it by hand if asked, and then calls bind; the one-argument inflate
 * calls it with a null parent and no attach. bind looks up every required child by id in field
 * order and builds the object only when all are present. The first missing id ends the search and
 * turns into a NullPointerException naming that id's resource, so a binding never holds a null
 * view.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;

/**
 * Holds the views of R.layout.fragment_decline_reason: the reasons a booking request is declined (one check box each, with a free text for another reason) and the decline button.
 */
public final class FragmentDeclineReasonBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to LinearLayout. bind throws ClassCastException if the
   * layout's root is some other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView declineRequestSubheader;

  @NonNull
  public final MaterialCheckBox carInGarageCB;

  @NonNull
  public final MaterialCheckBox carSoldCB;

  @NonNull
  public final MaterialCheckBox notComfortableCB;

  @NonNull
  public final MaterialCheckBox notEnoughEarningsCB;

  @NonNull
  public final MaterialCheckBox notEnoughNoticeCB;

  @NonNull
  public final MaterialCheckBox notPresentCB;

  @NonNull
  public final MaterialCheckBox otherPlatformCB;

  @NonNull
  public final MaterialCheckBox ownerNeedsCarCB;

  @NonNull
  public final MaterialCheckBox otherReasonCB;

  /**
   * The free-text field is bound twice, through its layout wrapper and its inner edit text, each
   * under its own id.
   */
  @NonNull
  public final TextInputLayout declineReasonOtherTil;

  @NonNull
  public final TextInputEditText declineReasonOtherEditText;

  @NonNull
  public final MaterialButton declineRequestButton;

  private FragmentDeclineReasonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView declineRequestSubheader,
      @NonNull MaterialCheckBox carInGarageCB,
      @NonNull MaterialCheckBox carSoldCB,
      @NonNull MaterialCheckBox notComfortableCB,
      @NonNull MaterialCheckBox notEnoughEarningsCB,
      @NonNull MaterialCheckBox notEnoughNoticeCB,
      @NonNull MaterialCheckBox notPresentCB,
      @NonNull MaterialCheckBox otherPlatformCB,
      @NonNull MaterialCheckBox ownerNeedsCarCB,
      @NonNull MaterialCheckBox otherReasonCB,
      @NonNull TextInputLayout declineReasonOtherTil,
      @NonNull TextInputEditText declineReasonOtherEditText,
      @NonNull MaterialButton declineRequestButton) {
    this.rootView = rootView;
    this.declineRequestSubheader = declineRequestSubheader;
    this.carInGarageCB = carInGarageCB;
    this.carSoldCB = carSoldCB;
    this.notComfortableCB = notComfortableCB;
    this.notEnoughEarningsCB = notEnoughEarningsCB;
    this.notEnoughNoticeCB = notEnoughNoticeCB;
    this.notPresentCB = notPresentCB;
    this.otherPlatformCB = otherPlatformCB;
    this.ownerNeedsCarCB = ownerNeedsCarCB;
    this.otherReasonCB = otherReasonCB;
    this.declineReasonOtherTil = declineReasonOtherTil;
    this.declineReasonOtherEditText = declineReasonOtherEditText;
    this.declineRequestButton = declineRequestButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeclineReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeclineReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the root itself is returned rather than the
    // parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_decline_reason, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    // Runs after any attaching, so the lookups search the same tree either way.
    return bind(root);
  }

  @NonNull
  public static FragmentDeclineReasonBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it names the view that was not found.
    int id;
    // Labelled block. A break skips the constructor call and falls through to the throw after the
    // block.
    missingId: {
      // For example, if carSoldCB were absent, the first two lookups would succeed, id would be
      // R.id.carSoldCB at the break, and the message would name that resource.
      id = R.id.declineRequestSubheader;
      // findChildViewById searches below rootView. If a view has the id but another class, the
      // assignment fails with ClassCastException rather than a null.
      TextView declineRequestSubheader = ViewBindings.findChildViewById(rootView, id);
      if (declineRequestSubheader == null) {
        break missingId;
      }

      id = R.id.carInGarageCB;
      MaterialCheckBox carInGarageCB = ViewBindings.findChildViewById(rootView, id);
      if (carInGarageCB == null) {
        break missingId;
      }

      id = R.id.carSoldCB;
      MaterialCheckBox carSoldCB = ViewBindings.findChildViewById(rootView, id);
      if (carSoldCB == null) {
        break missingId;
      }

      id = R.id.notComfortableCB;
      MaterialCheckBox notComfortableCB = ViewBindings.findChildViewById(rootView, id);
      if (notComfortableCB == null) {
        break missingId;
      }

      id = R.id.notEnoughEarningsCB;
      MaterialCheckBox notEnoughEarningsCB = ViewBindings.findChildViewById(rootView, id);
      if (notEnoughEarningsCB == null) {
        break missingId;
      }

      id = R.id.notEnoughNoticeCB;
      MaterialCheckBox notEnoughNoticeCB = ViewBindings.findChildViewById(rootView, id);
      if (notEnoughNoticeCB == null) {
        break missingId;
      }

      id = R.id.notPresentCB;
      MaterialCheckBox notPresentCB = ViewBindings.findChildViewById(rootView, id);
      if (notPresentCB == null) {
        break missingId;
      }

      id = R.id.otherPlatformCB;
      MaterialCheckBox otherPlatformCB = ViewBindings.findChildViewById(rootView, id);
      if (otherPlatformCB == null) {
        break missingId;
      }

      id = R.id.ownerNeedsCarCB;
      MaterialCheckBox ownerNeedsCarCB = ViewBindings.findChildViewById(rootView, id);
      if (ownerNeedsCarCB == null) {
        break missingId;
      }

      id = R.id.otherReasonCB;
      MaterialCheckBox otherReasonCB = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonCB == null) {
        break missingId;
      }

      id = R.id.declineReasonOtherTil;
      TextInputLayout declineReasonOtherTil = ViewBindings.findChildViewById(rootView, id);
      if (declineReasonOtherTil == null) {
        break missingId;
      }

      id = R.id.declineReasonOtherEditText;
      TextInputEditText declineReasonOtherEditText = ViewBindings.findChildViewById(rootView, id);
      if (declineReasonOtherEditText == null) {
        break missingId;
      }

      id = R.id.declineRequestButton;
      MaterialButton declineRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (declineRequestButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new FragmentDeclineReasonBinding((LinearLayout) rootView, declineRequestSubheader, carInGarageCB, carSoldCB, notComfortableCB, notEnoughEarningsCB, notEnoughNoticeCB, notPresentCB, otherPlatformCB, ownerNeedsCarCB, otherReasonCB, declineReasonOtherTil, declineReasonOtherEditText, declineRequestButton);
    }
    // Turns the int id into its full resource name for the message. An id unknown to the resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat just appends the name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
