package uk.co.obrinor.ui.listCar

/**
 * Host activities implement this; fragments reach it through a safe cast, so calls do nothing when
 * the host does not implement it.
 */
interface ListCarActivityContract {

    fun showLoading(message: String? = null)
    fun hideLoading()
    fun updateProgressBar(progress: Float?)
    fun changePrimaryButtonEnabledStatus(enabled: Boolean)
    fun showErrorPopup(errorMessage: String, errorSubtitle: String? = null)

    fun showCarPriceBottomSheet()
    fun showCustomerServicePopup()

    fun exitListCarProcess(showWarning: Boolean = true)

    fun showExitListCarProcessPopup()

}
