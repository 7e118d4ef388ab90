/*
 * Exposes the eight views of the list-car bank-account layout as final fields: two
 * TextInputEditText fields, one MaskedEditText, three TextInputLayouts and two TextViews. Either
 * inflate overload creates the tree from R.layout.fragment_list_car_bank_account and passes its
 * root to bind, which finds the views by id in field order. The private constructor runs only
 * after all eight lookups succeed, so callers can read any field without null checks. Otherwise
 * bind throws with the name of the first id it missed.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mk.webfactory.dz.maskededittext.MaskedEditText;

import uk.co.obrinor.R;

public final class FragmentListCarBankAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText listCarBankAccountHoldersNameInput;

  @NonNull
  public final TextInputLayout listCarBankAccountHoldersNameTil;

  @NonNull
  public final TextView listCarBankAccountMessage;

  @NonNull
  public final TextInputEditText listCarBankAccountNumberInput;

  @NonNull
  public final TextInputLayout listCarBankAccountNumberTil;

  @NonNull
  public final TextView listCarBankAccountScreenTitle;

  /**
   * Typed as the MaskedEditText from mk.webfactory.dz.maskededittext, unlike the other two inputs;
   * a view of another type under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final MaskedEditText listCarBankAccountSortCodeInput;

  @NonNull
  public final TextInputLayout listCarBankAccountSortCodeTil;

  private FragmentListCarBankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText listCarBankAccountHoldersNameInput,
      @NonNull TextInputLayout listCarBankAccountHoldersNameTil,
      @NonNull TextView listCarBankAccountMessage,
      @NonNull TextInputEditText listCarBankAccountNumberInput,
      @NonNull TextInputLayout listCarBankAccountNumberTil,
      @NonNull TextView listCarBankAccountScreenTitle,
      @NonNull MaskedEditText listCarBankAccountSortCodeInput,
      @NonNull TextInputLayout listCarBankAccountSortCodeTil) {
    this.rootView = rootView;
    this.listCarBankAccountHoldersNameInput = listCarBankAccountHoldersNameInput;
    this.listCarBankAccountHoldersNameTil = listCarBankAccountHoldersNameTil;
    this.listCarBankAccountMessage = listCarBankAccountMessage;
    this.listCarBankAccountNumberInput = listCarBankAccountNumberInput;
    this.listCarBankAccountNumberTil = listCarBankAccountNumberTil;
    this.listCarBankAccountScreenTitle = listCarBankAccountScreenTitle;
    this.listCarBankAccountSortCodeInput = listCarBankAccountSortCodeInput;
    this.listCarBankAccountSortCodeTil = listCarBankAccountSortCodeTil;
  }

  /**
   * The covariant return lets callers use ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCarBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached, and its layout
    // attributes are not applied as params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCarBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout root instead of parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_list_car_bank_account, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCarBankAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Example of the order rule: if list_car_bank_account_number_input and
      // list_car_bank_account_sort_code_til are both missing, the exception names only
      // list_car_bank_account_number_input, the earlier lookup.
      id = R.id.list_car_bank_account_holders_name_input;
      TextInputEditText listCarBankAccountHoldersNameInput = ViewBindings.findChildViewById(rootView, id);
      if (listCarBankAccountHoldersNameInput == null) {
        break missingId;
      }

      id = R.id.list_car_bank_account_holders_name_til;
      TextInputLayout listCarBankAccountHoldersNameTil = ViewBindings.findChildViewById(rootView, id);
      if (listCarBankAccountHoldersNameTil == null) {
        break missingId;
      }

      id = R.id.list_car_bank_account_message;
      TextView listCarBankAccountMessage = ViewBindings.findChildViewById(rootView, id);
      if (listCarBankAccountMessage == null) {
        break missingId;
      }

      id = R.id.list_car_bank_account_number_input;
      TextInputEditText listCarBankAccountNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (listCarBankAccountNumberInput == null) {
        break missingId;
      }

      id = R.id.list_car_bank_account_number_til;
      TextInputLayout listCarBankAccountNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (listCarBankAccountNumberTil == null) {
        break missingId;
      }

      id = R.id.list_car_bank_account_screen_title;
      TextView listCarBankAccountScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (listCarBankAccountScreenTitle == null) {
        break missingId;
      }

      id = R.id.list_car_bank_account_sort_code_input;
      MaskedEditText listCarBankAccountSortCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (listCarBankAccountSortCodeInput == null) {
        break missingId;
      }

      id = R.id.list_car_bank_account_sort_code_til;
      TextInputLayout listCarBankAccountSortCodeTil = ViewBindings.findChildViewById(rootView, id);
      if (listCarBankAccountSortCodeTil == null) {
        break missingId;
      }

      // All eight locals are non-null here; rootView is cast to ConstraintLayout only now, so a
      // wrong root type surfaces after every lookup has succeeded.
      return new FragmentListCarBankAccountBinding((ConstraintLayout) rootView,
          listCarBankAccountHoldersNameInput, listCarBankAccountHoldersNameTil,
          listCarBankAccountMessage, listCarBankAccountNumberInput, listCarBankAccountNumberTil,
          listCarBankAccountScreenTitle, listCarBankAccountSortCodeInput,
          listCarBankAccountSortCodeTil);
    }
    // id still holds the value from the lookup that returned null, because every break leaves the
    // block straight after that assignment and check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
