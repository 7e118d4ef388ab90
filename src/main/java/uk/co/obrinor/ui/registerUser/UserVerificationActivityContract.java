/*
 * Lets a caller drive the verification host's primary and secondary buttons, progress bar, loading
 * indicator, customer service popup and exit.
 */
package uk.co.obrinor.ui.registerUser;

public interface UserVerificationActivityContract {
    void changeSecondaryButtonToVisible();
    void changePrimaryButtonEnabledStatus(boolean isEnabled);
    void changePrimaryButtonText(String text);
    void updateProgressBar(Float progress);
    void exitVerificationProcess();
    void hideLoading();
    void showCustomerServicePopup();
}
