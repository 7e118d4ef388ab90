/*
 * Callbacks a verification step uses to drive the host activity's loading state, buttons, progress
 * bar, exit and support popup.
 */
package uk.co.obrinor.ui.driverVerification

interface DriverVerificationActivityContract {
    fun hideLoading()
    fun changePrimaryButtonEnabledStatus(isEnabled: Boolean)
    fun changePrimaryButtonText(buttonText: String)
    fun updateProgressBar(progress: Float?)
    fun changeSecondaryButtonToVisible()
    fun exitVerificationProcess()
    fun showCustomerServicePopup()
}
