/*
 * Static factories for the navigation actions reachable from the current-address screen. The
 * shared error, occupation and licence-country popup actions forward to
 * NavUserVerificationDirections. The two onward moves, to the pending-verification screen and to
 * the registered-address screen, are local actions that carry no arguments.
 */
package uk.co.obrinor.ui.driverVerification.address;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.R;

public class CurrentAddressFragmentDirections {
  private CurrentAddressFragmentDirections() {
  }

  /**
   * Passes both strings unchanged to the shared action, which declares them non-null.
   */
  @NonNull
  public static NavUserVerificationDirections.GoToDriverVerificationErrorMessagePopup goToDriverVerificationErrorMessagePopup(
      @NonNull String messageString, @NonNull String titleString) {
    return NavUserVerificationDirections.goToDriverVerificationErrorMessagePopup(messageString, titleString);
  }

  @NonNull
  public static NavDirections actionCloseDriverVerificationErrorMessagePopup() {
    return NavUserVerificationDirections.actionCloseDriverVerificationErrorMessagePopup();
  }

  /**
   * ActionOnlyNavDirections wraps only the action id and supplies an empty argument bundle, since
   * this move needs no arguments.
   */
  @NonNull
  public static NavDirections actionCurrentAddressFragmentToDriverVerificationPendingFragment() {
    return new ActionOnlyNavDirections(R.id.actionCurrentAddressFragmentToDriverVerificationPendingFragment);
  }

  /**
   * Built the same way, so the registered-address screen gets no arguments from this action.
   */
  @NonNull
  public static NavDirections actionCurrentAddressFragmentToRegisteredAddressFragment() {
    return new ActionOnlyNavDirections(R.id.actionCurrentAddressFragmentToRegisteredAddressFragment);
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtSignupPopup() {
    return NavUserVerificationDirections.goToChooseOccupationAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtSignupPopup() {
    return NavUserVerificationDirections.actionCloseChooseOccupationAtSignupPopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtSignupPopup() {
    return NavUserVerificationDirections.goToChooseLicenceCountryAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtSignupPopup() {
    return NavUserVerificationDirections.actionCloseChooseLicenceCountryAtSignupPopup();
  }
}
