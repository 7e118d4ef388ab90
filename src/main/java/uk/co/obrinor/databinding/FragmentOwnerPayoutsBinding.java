/*
 * Gives typed access to the views of the owner payouts screen. inflate loads
 * R.layout.fragment_owner_payouts and passes its root to bind, which looks up ten required child
 * views by ID and stores them, with the RelativeLayout root, in final fields. Callers either
 * inflate a fresh layout or call bind on a root they already hold. Both paths end in bind, so both
 * fail the same way when a view is missing. The fields are set once in the private constructor and
 * never reassigned, so a binding always reflects the one view tree it was built from.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mk.webfactory.dz.maskededittext.MaskedEditText;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete layout type.
 */
public final class FragmentOwnerPayoutsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to RelativeLayout.
   * bind casts the given root to that type, so a layout whose root is another ViewGroup fails
   * there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout accountOwnerPayoutAccountNameTil;

  @NonNull
  public final TextInputEditText accountOwnerPayoutAccountNumberEditText;

  @NonNull
  public final TextInputLayout accountOwnerPayoutAccountNumberTil;

  @NonNull
  public final TextInputEditText accountOwnerPayoutBankNameEditText;

  @NonNull
  public final TextInputLayout accountOwnerPayoutBankNameTil;

  @NonNull
  public final MaterialButton accountOwnerPayoutSaveButton;

  /**
   * The account number and bank name inputs are TextInputEditText, but this sort-code input is
   * typed as MaskedEditText. Swapping it in the layout for an unrelated edit-text class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaskedEditText accountOwnerPayoutSortCode0EditText;

  @NonNull
  public final TextInputLayout accountOwnerPayoutSortCodeTil;

  @NonNull
  public final TextView accountOwnerPayoutStripeMessage;

  /**
   * The account-name input's ID is account_owner_payouts_accountName, with payouts in the plural
   * unlike its sibling IDs. bind looks it up last.
   */
  @NonNull
  public final TextInputEditText accountOwnerPayoutsAccountName;

  private FragmentOwnerPayoutsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout accountOwnerPayoutAccountNameTil,
      @NonNull TextInputEditText accountOwnerPayoutAccountNumberEditText,
      @NonNull TextInputLayout accountOwnerPayoutAccountNumberTil,
      @NonNull TextInputEditText accountOwnerPayoutBankNameEditText,
      @NonNull TextInputLayout accountOwnerPayoutBankNameTil,
      @NonNull MaterialButton accountOwnerPayoutSaveButton,
      @NonNull MaskedEditText accountOwnerPayoutSortCode0EditText,
      @NonNull TextInputLayout accountOwnerPayoutSortCodeTil,
      @NonNull TextView accountOwnerPayoutStripeMessage,
      @NonNull TextInputEditText accountOwnerPayoutsAccountName) {
    this.rootView = rootView;
    this.accountOwnerPayoutAccountNameTil = accountOwnerPayoutAccountNameTil;
    this.accountOwnerPayoutAccountNumberEditText = accountOwnerPayoutAccountNumberEditText;
    this.accountOwnerPayoutAccountNumberTil = accountOwnerPayoutAccountNumberTil;
    this.accountOwnerPayoutBankNameEditText = accountOwnerPayoutBankNameEditText;
    this.accountOwnerPayoutBankNameTil = accountOwnerPayoutBankNameTil;
    this.accountOwnerPayoutSaveButton = accountOwnerPayoutSaveButton;
    this.accountOwnerPayoutSortCode0EditText = accountOwnerPayoutSortCode0EditText;
    this.accountOwnerPayoutSortCodeTil = accountOwnerPayoutSortCodeTil;
    this.accountOwnerPayoutStripeMessage = accountOwnerPayoutStripeMessage;
    this.accountOwnerPayoutsAccountName = accountOwnerPayoutsAccountName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are not turned into layout
   * parameters. Use the three-argument form when a container is available.
   */
  @NonNull
  public static FragmentOwnerPayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerPayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and adds the view manually below. With true, LayoutInflater would
    // return the parent rather than the layout root, and bind needs the layout root. Passing
    // parent still lets it supply layout parameters.
    View root = inflater.inflate(R.layout.fragment_owner_payouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every ID to be present. Each lookup is checked before the next, and the first null
   * leaves the labelled block with id still holding that lookup's ID.
   */
  @NonNull
  public static FragmentOwnerPayoutsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_owner_payout_accountName_til;
      TextInputLayout accountOwnerPayoutAccountNameTil = ViewBindings.findChildViewById(rootView, id);
      if (accountOwnerPayoutAccountNameTil == null) {
        break missingId;
      }

      id = R.id.account_owner_payout_accountNumber_edit_text;
      TextInputEditText accountOwnerPayoutAccountNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountOwnerPayoutAccountNumberEditText == null) {
        break missingId;
      }

      id = R.id.account_owner_payout_accountNumber_til;
      TextInputLayout accountOwnerPayoutAccountNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (accountOwnerPayoutAccountNumberTil == null) {
        break missingId;
      }

      id = R.id.account_owner_payout_bank_name_edit_text;
      TextInputEditText accountOwnerPayoutBankNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountOwnerPayoutBankNameEditText == null) {
        break missingId;
      }

      id = R.id.account_owner_payout_bank_name_til;
      TextInputLayout accountOwnerPayoutBankNameTil = ViewBindings.findChildViewById(rootView, id);
      if (accountOwnerPayoutBankNameTil == null) {
        break missingId;
      }

      id = R.id.account_owner_payout_save_button;
      MaterialButton accountOwnerPayoutSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (accountOwnerPayoutSaveButton == null) {
        break missingId;
      }

      id = R.id.account_owner_payout_sortCode_0_edit_text;
      MaskedEditText accountOwnerPayoutSortCode0EditText = ViewBindings.findChildViewById(rootView, id);
      if (accountOwnerPayoutSortCode0EditText == null) {
        break missingId;
      }

      id = R.id.account_owner_payout_sortCode_til;
      TextInputLayout accountOwnerPayoutSortCodeTil = ViewBindings.findChildViewById(rootView, id);
      if (accountOwnerPayoutSortCodeTil == null) {
        break missingId;
      }

      id = R.id.account_owner_payout_stripe_message;
      TextView accountOwnerPayoutStripeMessage = ViewBindings.findChildViewById(rootView, id);
      if (accountOwnerPayoutStripeMessage == null) {
        break missingId;
      }

      id = R.id.account_owner_payouts_accountName;
      TextInputEditText accountOwnerPayoutsAccountName = ViewBindings.findChildViewById(rootView, id);
      if (accountOwnerPayoutsAccountName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so no public field is ever null.
      return new FragmentOwnerPayoutsBinding((RelativeLayout) rootView,
          accountOwnerPayoutAccountNameTil, accountOwnerPayoutAccountNumberEditText,
          accountOwnerPayoutAccountNumberTil, accountOwnerPayoutBankNameEditText,
          accountOwnerPayoutBankNameTil, accountOwnerPayoutSaveButton,
          accountOwnerPayoutSortCode0EditText, accountOwnerPayoutSortCodeTil,
          accountOwnerPayoutStripeMessage, accountOwnerPayoutsAccountName);
    }
    // Reached only through break missingId. Example: if the save button is absent, id equals
    // R.id.account_owner_payout_save_button, and getResourceName turns it into its full
    // package:id/name form for the message. IDs after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
