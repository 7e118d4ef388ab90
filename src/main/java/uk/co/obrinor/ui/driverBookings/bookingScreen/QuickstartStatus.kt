package uk.co.obrinor.ui.driverBookings.bookingScreen

import androidx.annotation.StringRes
import uk.co.obrinor.models.helpers.base.TextToDisplay

/**
 * Each state is a nested object or data class. The interface is not sealed, so a when over it
 * needs an else branch and gets no exhaustiveness check. BookingNotActive,
 * UnknownIfVehicleHasQuickstart and VehicleDoesNotHaveQuickstart share QuickstartNotRequired, so
 * one is-check covers all three. Data-class states compare by value, so two Connected(true) are
 * equal. In FailedQuickstartAction only the primary message is non-null.
 */
interface QuickstartStatus {

    /**
     *  A state where quickstart is unnecessary *
     */
    interface QuickstartNotRequired : QuickstartStatus

    /**
     * A state where the booking is not active *
     */
    object BookingNotActive: QuickstartNotRequired

    /**
     * A state where it is not known (yet) whether this vehicle features quickstart *
     */
    object UnknownIfVehicleHasQuickstart: QuickstartNotRequired

    /**
     * The vehicle does not support quickstart *
     */
    object VehicleDoesNotHaveQuickstart : QuickstartNotRequired

    /**
     * Waiting for a check for a new Virtual Key *
     */
    object AwaitingCheckForNewVirtualKey : QuickstartStatus

    /**
     * Waiting for the user's verification *
     */
    object AwaitingUserVerification : QuickstartStatus

    /**
     * A connection to the vehicle's Virtual Key is being attempted *
     */
    object AttemptingConnection : QuickstartStatus

    /**
     * The csmHub is ready to connect to the vehicle's Virtual Key, but connection state is unknown.
     */
    object ReadyForConnectionButConnectionStateUnknown : QuickstartStatus


    /**
     * csmHub has connected to the vehicle's Virtual Key  *
     */
    data class Connected(val enableQuickstartButtons: Boolean) : QuickstartStatus

    /**
     * The csmHub is disconnecting from the vehicle *
     */
    object Disconnecting : QuickstartStatus

    /**
     * The csmHub is disconnected from the vehicle *
     */
    object Disconnected : QuickstartStatus

    /**
     * The csmHub has taken an attempted action (QS) successfully *
     */
    data class SuccessfulUnlockLockAction(@StringRes val messageResId: Int) : QuickstartStatus

    /**
     * The csmHub is attempting an unlock or lock action (QS) *
     */
    data class AttemptingUnlockLockAction(@StringRes val messageResId: Int) : QuickstartStatus

    /**
     * The csmHub has failed to take an attempted action *
     */
    data class FailedQuickstartAction(
        val isConnectionFailure: Boolean,
        val titleTextToDisplay: TextToDisplay?,
        val primaryMessageTextToDisplay: TextToDisplay,
        val secondaryMessageTextToDisplay: TextToDisplay?,
        val showRetryButton: Boolean,
        val enableQuickstartButtons: Boolean,
    ) : QuickstartStatus


}
