package uk.co.obrinor.ui.driverVerification.address;

import androidx.annotation.NonNull;

import f3.a_2;
import f3.n_2;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.R;

/**
 * Navigation actions from the current-address screen. Only the two address-specific actions are
 * built here; the shared popup and picker actions delegate to NavUserVerificationDirections.
 */
public class CurrentAddressFragmentDirections {
  private CurrentAddressFragmentDirections() {
  }

  @NonNull
  public static NavUserVerificationDirections.GoToDriverVerificationErrorMessagePopup goToDriverVerificationErrorMessagePopup(
      @NonNull String messageString, @NonNull String titleString) {
    return NavUserVerificationDirections.goToDriverVerificationErrorMessagePopup(messageString, titleString);
  }

  @NonNull
  public static n_2 actionCloseDriverVerificationErrorMessagePopup() {
    return NavUserVerificationDirections.actionCloseDriverVerificationErrorMessagePopup();
  }

  @NonNull
  public static n_2 actionCurrentAddressFragmentToDriverVerificationPendingFragment() {
    // Built from the action id alone, so no arguments are passed to the next screen.
    return new a_2(R.id.actionCurrentAddressFragmentToDriverVerificationPendingFragment);
  }

  @NonNull
  public static n_2 actionCurrentAddressFragmentToRegisteredAddressFragment() {
    return new a_2(R.id.actionCurrentAddressFragmentToRegisteredAddressFragment);
  }

  @NonNull
  public static n_2 goToChooseOccupationAtSignupPopup() {
    return NavUserVerificationDirections.goToChooseOccupationAtSignupPopup();
  }

  @NonNull
  public static n_2 actionCloseChooseOccupationAtSignupPopup() {
    return NavUserVerificationDirections.actionCloseChooseOccupationAtSignupPopup();
  }

  @NonNull
  public static n_2 goToChooseLicenceCountryAtSignupPopup() {
    return NavUserVerificationDirections.goToChooseLicenceCountryAtSignupPopup();
  }

  @NonNull
  public static n_2 actionCloseChooseLicenceCountryAtSignupPopup() {
    return NavUserVerificationDirections.actionCloseChooseLicenceCountryAtSignupPopup();
  }
}
