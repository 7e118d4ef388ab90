/*
 * Declares the callbacks a list-car screen uses to drive the host activity's loading state,
 * progress bar, primary button, popups, price sheet and exit flow.
 */
package uk.co.obrinor.ui.listCar

interface ListCarActivityContract {

    fun showLoading(message: String? = null)
    fun hideLoading()
    fun updateProgressBar(progress: Float?)
    fun changePrimaryButtonEnabledStatus(enabled: Boolean)
    fun showErrorPopup(errorMessage: String, title: String? = null)

    fun showCarPriceBottomSheet()
    fun showCustomerServicePopup()

    fun exitListCarProcess(markFinished: Boolean = true)

    fun showExitListCarProcessPopup()

}
