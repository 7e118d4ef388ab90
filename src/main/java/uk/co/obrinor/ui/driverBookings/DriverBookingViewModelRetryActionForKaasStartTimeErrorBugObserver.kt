/*
 * Retries a quickstart lock or unlock after a preceding completable ends, whether it completes or
 * errors. LOCK calls lockCar, and every other action calls unlockCar.
 */
package uk.co.obrinor.ui.driverBookings

import io.reactivex.observers.DisposableCompletableObserver
import uk.co.obrinor.models.helpers.QuickstartAction

class DriverBookingViewModelRetryActionForKaasStartTimeErrorBugObserver internal constructor(private val action: QuickstartAction, private val model: DriverBookingViewModel) : DisposableCompletableObserver() {
    override fun onComplete() {
        if (action == QuickstartAction.LOCK)
            model.lockCar()
        else
            model.unlockCar()
    }

    override fun onError(throwable: Throwable) {
        if (action == QuickstartAction.LOCK)
            model.lockCar()
        else
            model.unlockCar()
    }
}
