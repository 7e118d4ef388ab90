package uk.co.obrinor.ui.vehicleHandover

import uk.co.obrinor.models.helpers.LiveVerificationFailureReason
import vd.c_2

/**
 * Callbacks from handover screens to the hosting activity; Bluetooth listener register and
 * unregister are paired calls.
 */
interface VehicleHandoverActivityContract {
    fun onFinishDropoffCompleteScreen(success: Boolean)
    fun onVerificationFail(reason: LiveVerificationFailureReason?)
    fun addDisposable(disposable: c_2)
    fun unregisterBluetoothListener()
    fun registerBluetoothListener()
    fun onFinishPickupCompleteScreen()
    fun showCustomerServicePopup()
    fun onFinishQuickstartFaqScreen()
    fun onFinishLocationRequiredScreen()
}
