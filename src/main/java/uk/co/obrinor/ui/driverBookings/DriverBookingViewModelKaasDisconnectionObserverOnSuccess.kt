/*
 * Ends a quickstart disconnection the same way whether the completable finishes or fails. It posts
 * a Disconnected status event and then runs the view model's booking-amended actions for the
 * observer's booking, passing isForDialog through.
 */
package uk.co.obrinor.ui.driverBookings

import io.reactivex.observers.DisposableCompletableObserver
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.driverBookings.bookingScreen.QuickstartStatus

class DriverBookingViewModelKaasDisconnectionObserverOnSuccess internal constructor(
    private val model: DriverBookingViewModel,
    private val observer: DriverBookingViewModel.KaasDisconnectionExtensionObserver,
    private val isForDialog: Boolean
): DisposableCompletableObserver() {
    override fun onComplete() {
        model.get_quickstartStatusChangeLiveData().value = Event(QuickstartStatus.Disconnected)
        model.bookingAmendedActions(observer.booking, isForDialog)
    }

    override fun onError(e: Throwable) {
        // An error is not shown to the user; it leads to the same status and follow-up as a
        // successful completion.
        model.get_quickstartStatusChangeLiveData().value = Event(QuickstartStatus.Disconnected)
        model.bookingAmendedActions(observer.booking, isForDialog)
    }
}
