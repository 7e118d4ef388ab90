/*
 * Declares what a driver-side host activity must offer its fragments: in-app review, loading
 * state, error and success popups, toasts, save-button state, toolbar title and navigation to the
 * search, bookings and account screens. Fragments reach it by casting their activity, as the help
 * fragment does on each resume.
 */
package uk.co.obrinor.ui.driverSide

import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay

interface DriverSideActivityContract {

    fun prepareInAppReviewObject()
    fun launchInAppReview(time: Int)
    fun onOpenHelpScreen()

    fun enableSaveButton()
    fun disableSaveButton()
    fun showErrorBottomSheetPopup(errorMessage: String,
                                  title: String? = null)
    fun handleLoading(loading: Loading)
    fun showLoading(message: String? = null)
    fun hideLoading()
    fun showCustomerServicePopup()
    fun showPleaseMarketForUsPopup()
    fun displayToast(text: TextToDisplay)
    fun gotoSearchScreen()
    fun gotoBookingsScreen()
    fun gotoAccountScreen()
    fun displayAlertDialogForError(errorMessage: String, title: String?)
    fun displayActionSuccessfulBottomSheetPopup(title: String?, message: String)
    fun showErrorBottomSheetPopup(popup: PopupToDisplay)
    fun setToolBarTitle(title: String)
}
