/*
 * Exposes the eight required views of the fragment_verification_fee layout, four TextViews and
 * four ImageViews, as final fields. Either inflate overload inflates that layout and passes the
 * root to bind. bind looks each id up in a fixed order and constructs the binding only when all
 * eight are found. The first absent id ends the lookups and is reported by resource name in the
 * thrown exception. Nothing else is stored, so the binding's lifetime is that of the view tree it
 * was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

public final class FragmentVerificationFeeBinding implements ViewBinding {
  /**
   * Private root, handed out unchanged by getRoot; every public field below was found under this
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView verificationFeeInfo;

  @NonNull
  public final TextView verificationFeeInfoCharge;

  @NonNull
  public final TextView verificationFeeInfoCredit;

  @NonNull
  public final ImageView verificationFeeNumberOne;

  @NonNull
  public final ImageView verificationFeeNumberThree;

  @NonNull
  public final ImageView verificationFeeNumberTwo;

  @NonNull
  public final ImageView verificationImageCarWithTick;

  @NonNull
  public final TextView verificationScreenTitle;

  /**
   * The number ImageViews arrive as One, Three, Two because bind supplies them in alphabetical id
   * order; the positional call in bind must keep matching this order, or the three same-typed
   * views would be swapped silently.
   */
  private FragmentVerificationFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView verificationFeeInfo, @NonNull TextView verificationFeeInfoCharge,
      @NonNull TextView verificationFeeInfoCredit, @NonNull ImageView verificationFeeNumberOne,
      @NonNull ImageView verificationFeeNumberThree, @NonNull ImageView verificationFeeNumberTwo,
      @NonNull ImageView verificationImageCarWithTick, @NonNull TextView verificationScreenTitle) {
    this.rootView = rootView;
    this.verificationFeeInfo = verificationFeeInfo;
    this.verificationFeeInfoCharge = verificationFeeInfoCharge;
    this.verificationFeeInfoCredit = verificationFeeInfoCredit;
    this.verificationFeeNumberOne = verificationFeeNumberOne;
    this.verificationFeeNumberThree = verificationFeeNumberThree;
    this.verificationFeeNumberTwo = verificationFeeNumberTwo;
    this.verificationImageCarWithTick = verificationImageCarWithTick;
    this.verificationScreenTitle = verificationScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view equal to the layout root that bind needs;
    // attaching happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_verification_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationFeeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Ids are tried alphabetically, so with verification_fee_number_two and
    // verification_screen_title both absent, number_two is reported and the title lookup never
    // runs.
    missingId: {
      id = R.id.verification_fee_info;
      TextView verificationFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (verificationFeeInfo == null) {
        break missingId;
      }

      id = R.id.verification_fee_info_charge;
      TextView verificationFeeInfoCharge = ViewBindings.findChildViewById(rootView, id);
      if (verificationFeeInfoCharge == null) {
        break missingId;
      }

      id = R.id.verification_fee_info_credit;
      TextView verificationFeeInfoCredit = ViewBindings.findChildViewById(rootView, id);
      if (verificationFeeInfoCredit == null) {
        break missingId;
      }

      id = R.id.verification_fee_number_one;
      ImageView verificationFeeNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (verificationFeeNumberOne == null) {
        break missingId;
      }

      id = R.id.verification_fee_number_three;
      ImageView verificationFeeNumberThree = ViewBindings.findChildViewById(rootView, id);
      if (verificationFeeNumberThree == null) {
        break missingId;
      }

      id = R.id.verification_fee_number_two;
      ImageView verificationFeeNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (verificationFeeNumberTwo == null) {
        break missingId;
      }

      id = R.id.verification_image_car_with_tick;
      ImageView verificationImageCarWithTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationImageCarWithTick == null) {
        break missingId;
      }

      id = R.id.verification_screen_title;
      TextView verificationScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationScreenTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root type throws ClassCastException
      // here even though all eight children were found.
      return new FragmentVerificationFeeBinding((ConstraintLayout) rootView, verificationFeeInfo,
          verificationFeeInfoCharge, verificationFeeInfoCredit, verificationFeeNumberOne,
          verificationFeeNumberThree, verificationFeeNumberTwo, verificationImageCarWithTick,
          verificationScreenTitle);
    }
    // id is the first missing one in lookup order. The thrown message reads "Missing required view
    // with ID: " followed by a name such as "uk.co.obrinor:id/verification_screen_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
