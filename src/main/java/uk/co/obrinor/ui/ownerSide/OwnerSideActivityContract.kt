/*
 * Lists the UI operations an owner-side host activity offers its fragments: error popups, loading
 * display, toasts, in-app review, help, bookings navigation and save-button state.
 * OwnerSideHelpFragment casts its activity to this type to call onOpenHelpScreen.
 */
package uk.co.obrinor.ui.ownerSide

import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay

interface OwnerSideActivityContract {
    fun displayErrorPopupText(popupToDisplay: PopupToDisplay)
    fun showErrorPopup(errorMessage: String, title: String? = null)
    fun showLoading(message: String? = null)
    fun hideLoading()
    fun handleLoading(loading: Loading)
    fun displayToast(textToDisplay: TextToDisplay)
    fun launchInAppReview(popOnDone: Int)
    fun prepareInAppReviewObject()
    fun onOpenHelpScreen()
    fun gotoBookingsScreen()
    fun showCustomerServicePopup()
    fun disableSaveButton()
    fun enableSaveButton()
}
