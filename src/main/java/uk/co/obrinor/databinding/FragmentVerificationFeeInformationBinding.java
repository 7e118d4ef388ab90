/*
 * Binds two text views, a charge text and a credit text, under a ConstraintLayout root. Both
 * inflate overloads end in bind, which finds the charge view and then the credit view and builds
 * an instance only when both exist. Otherwise it throws naming the first missing id.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

/**
 * Holds the views of R.layout.fragment_verification_fee_information: the fee charge and credit texts.
 */
public final class FragmentVerificationFeeInformationBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's root must be that class or a
   * subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both text fields are non-null, because the private constructor is reached only after both
   * lookups succeed.
   */
  @NonNull
  public final TextView verificationFeeInfoCharge;

  @NonNull
  public final TextView verificationFeeInfoCredit;

  private FragmentVerificationFeeInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView verificationFeeInfoCharge,
      @NonNull TextView verificationFeeInfoCredit) {
    this.rootView = rootView;
    this.verificationFeeInfoCharge = verificationFeeInfoCharge;
    this.verificationFeeInfoCredit = verificationFeeInfoCredit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationFeeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationFeeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so bind receives the layout's root, then adds it to parent when asked. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_verification_fee_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationFeeInformationBinding bind(@NonNull View rootView) {
    int id;
    // If only the credit view were missing, the charge lookup would pass and id would hold
    // R.id.verification_fee_info_credit at the break.
    missingId: {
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

      return new FragmentVerificationFeeInformationBinding((ConstraintLayout) rootView, verificationFeeInfoCharge, verificationFeeInfoCredit);
    }
    // Converts the id left from the failed lookup into its package:id/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
