package uk.co.obrinor.ui.driverBookings

import io.reactivex.observers.DisposableCompletableObserver

/**
 * Quickstart connects after the booking update whether the update succeeds or fails. It never
 * disconnects first and never forces the connection.
 */
class DriverBookingViewModelVehicleHandoverBookingUpdateObserverOnSuccess internal constructor(private val model: DriverBookingViewModel) : DisposableCompletableObserver() {
    override fun onComplete() {
        //connect to kaas after booking update call
        model.connectToQuickstart(disconnectKaas = false, forceConnect = false)
    }

    override fun onError(throwable: Throwable) {
        //connect to kaas even if API call fails
        model.connectToQuickstart(disconnectKaas = false, forceConnect = false)
    }
}
