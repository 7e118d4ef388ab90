/*
 * Declares the callbacks a vehicle-handover host provides: finishing each end screen, reporting
 * failed live verification, collecting Rx disposables, registering or unregistering the Bluetooth
 * listener and showing the customer service popup.
 */
package uk.co.obrinor.ui.vehicleHandover

import uk.co.obrinor.models.helpers.LiveVerificationFailureReason
import io.reactivex.disposables.Disposable

interface VehicleHandoverActivityContract {
    fun onFinishDropoffCompleteScreen(showReviewDialog: Boolean)
    fun onVerificationFail(reason: LiveVerificationFailureReason?)
    fun addDisposable(disposable: Disposable)
    fun unregisterBluetoothListener()
    fun registerBluetoothListener()
    fun onFinishPickupCompleteScreen()
    fun showCustomerServicePopup()
    fun onFinishQuickstartFaqScreen()
    fun onFinishLocationRequiredScreen()
}
