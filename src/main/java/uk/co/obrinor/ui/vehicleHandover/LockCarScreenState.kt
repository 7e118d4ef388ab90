/*
 * Defines the immutable view state for the lock-car step of a vehicle handover, plus companion
 * factories that build one complete state per stage: awaiting connection, ready to lock, locking,
 * locked, and several failure or SMS-lock outcomes. Each state pairs up to three buttons'
 * visibility and labels with an enum telling the click handler what the tap should do. The
 * factories pass every constructor argument by position, so reordering the fields changes every
 * factory's meaning without a compile error where types match.
 */
package uk.co.obrinor.ui.vehicleHandover

import androidx.annotation.StringRes
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.QuickstartErrorToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.includes.ButtonState

/**
 * In every factory, a button given HiddenButtonState has a null click action, and a disabled
 * visible button may also have a null action. Nullable message, error, pre-lock-check and parking
 * fields are simply left null by stages that don't use them.
 */
data class LockCarScreenState(
    @StringRes val titleResId: Int,
    val keyIconState: KeyIconState,
    val message01: TextToDisplay?,
    val message02: TextToDisplay?,
    val quickstartError: QuickstartErrorToDisplay?,
    val requiredPreLockChecks: PreLockChecks?,
    val parkingInstructions: String?,
    val primaryButtonState: ButtonState,
    val secondaryButtonState: ButtonState,
    val tertiaryButtonState: ButtonState,
    val primaryButtonAction: PrimaryButtonClickAction?,
    val secondaryButtonAction: SecondaryButtonClickAction?,
    val tertiaryButtonClickAction: TertiaryButtonClickAction?
) {
    /**
     * Only getCarIsConnectedButNotLocked fills this in, using the snapshot the caller passes.
     * Every other stage sets requiredPreLockChecks to null.
     */
    data class PreLockChecks(
        val areBelongingsRemovedFromCar: CheckBoxState,
        val isCarLegallyParked: CheckBoxState
    )

    /**
     * Enabled and checked are independent, so a box can be checked yet disabled.
     */
    data class CheckBoxState(val isEnabled: Boolean, val isChecked: Boolean)

    /**
     * NAVIGATE_TO_NEXT_SCREEN_AFTER_LOCKING_ERROR is set only by getCarLockingErrorScreen. Plain
     * NAVIGATE_TO_NEXT_SCREEN is set as the secondary action only by getDropOffErrorScreen, so a
     * handler can tell which failure the user is leaving from.
     */
    enum class SecondaryButtonClickAction {
        NAVIGATE_TO_NEXT_SCREEN,
        NAVIGATE_TO_NEXT_SCREEN_AFTER_LOCKING_ERROR,
        CONTACT_MEMBER_SUPPORT
    }

    /**
     * Among the factories here, RETRY_LOCK_CAR and LOCK_VIA_SMS can reach the primary button only
     * through the primaryButtonClickAction parameter of getCarLockingErrorScreen.
     */
    enum class PrimaryButtonClickAction {
        NAVIGATE_TO_NEXT_SCREEN,
        LOCK_CAR,
        RETRY_LOCK_CAR,
        RETRY_DROP_OFF,
        LOCK_VIA_SMS
    }

    /**
     * Set only on getCarIsLockedScreen (LOCK_VIA_SMS) and on the two error screens with three
     * visible buttons (CONTACT_MEMBER_SUPPORT).
     */
    enum class TertiaryButtonClickAction {
        LOCK_VIA_SMS,
        CONTACT_MEMBER_SUPPORT
    }

    /**
     * Factory mapping: waiting uses AWAITING_CONNECTION, connected uses READY_TO_LOCK, attempting
     * uses LOCKING, locked uses LOCK_SUCCESS. The SMS-error, locking-error, drop-off-error and
     * SMS-sent screens all use LOCK_FAIL.
     */
    enum class KeyIconState {
        AWAITING_CONNECTION,
        READY_TO_LOCK,
        LOCKING,
        LOCK_FAIL,
        LOCK_SUCCESS
    }

    /**
     * Each factory returns a fresh, fully populated state. Stage-specific inputs come only through
     * parameters; everything else is fixed per stage.
     */
    companion object {
        /**
         * The lock button is shown but disabled with a null action, so contact support is the only
         * actionable button until a connected state replaces this one.
         */
        fun getCarIsAwaitingConnection() =
            LockCarScreenState(
                R.string.ah_awaiting_connection_title,
                KeyIconState.AWAITING_CONNECTION,
                TextToDisplay(null, R.string.ah_lock_car_screen_message),
                null,
                null,
                null,
                null,
                ButtonState.VisibleButtonState(
                    isEnabled = false,
                    buttonText = TextToDisplay(null, R.string.lock_btn)
                ),
                ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(null, R.string.contact_support_btn)
                ),
                ButtonState.HiddenButtonState,
                null,
                SecondaryButtonClickAction.CONTACT_MEMBER_SUPPORT,
                null
            )

        /**
         * Enabling the lock button is left entirely to the caller's isPrimaryButtonEnabled. This
         * function never reads currentPreLockChecksState, so checking both boxes does not by
         * itself enable locking. The state is rebuilt each time a box or the connection changes.
         */
        fun getCarIsConnectedButNotLocked(
            isPrimaryButtonEnabled: Boolean,
            parkingInstructions: String?,
            currentPreLockChecksState: PreLockChecks
        ) = LockCarScreenState(
            R.string.ah_lock_car_title,
            KeyIconState.READY_TO_LOCK,
            TextToDisplay(null, R.string.ah_lock_car_screen_message),
            null,
            null,
            currentPreLockChecksState,
            parkingInstructions,
            ButtonState.VisibleButtonState(
                isEnabled = isPrimaryButtonEnabled,
                buttonText = TextToDisplay(null, R.string.lock_btn)
            ),
            ButtonState.VisibleButtonState(
                isEnabled = true,
                buttonText = TextToDisplay(null, R.string.contact_support_btn)
            ),
            ButtonState.HiddenButtonState,
            PrimaryButtonClickAction.LOCK_CAR,
            SecondaryButtonClickAction.CONTACT_MEMBER_SUPPORT,
            null
        )

        /**
         * Matches the awaiting state except for the lock title and LOCKING icon. The lock button
         * stays visible, disabled and without an action while the attempt runs.
         */
        fun getAttemptingToLockScreen() = LockCarScreenState(
            R.string.ah_lock_car_title,
            KeyIconState.LOCKING,
            TextToDisplay(null, R.string.ah_lock_car_screen_message),
            null,
            null,
            null,
            null,
            ButtonState.VisibleButtonState(
                isEnabled = false,
                buttonText = TextToDisplay(null, R.string.lock_btn)
            ),
            ButtonState.VisibleButtonState(
                isEnabled = true,
                buttonText = TextToDisplay(null, R.string.contact_support_btn)
            ),
            ButtonState.HiddenButtonState,
            null,
            SecondaryButtonClickAction.CONTACT_MEMBER_SUPPORT,
            null
        )

        /**
         * On success the lock button becomes continue, and a third button offers resending the
         * lock by SMS via the LOCK_VIA_SMS tertiary action.
         */
        fun getCarIsLockedScreen() =
            LockCarScreenState(
                R.string.car_is_locked_title,
                KeyIconState.LOCK_SUCCESS,
                TextToDisplay(null, R.string.car_is_locked_header),
                null,
                null,
                null,
                null,
                ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(null, R.string.continue_btn)
                ),
                ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(null, R.string.contact_us_btn)
                ),
                ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(null, R.string.resend_sms_lock_btn)
                ),
                PrimaryButtonClickAction.NAVIGATE_TO_NEXT_SCREEN,
                SecondaryButtonClickAction.CONTACT_MEMBER_SUPPORT,
                TertiaryButtonClickAction.LOCK_VIA_SMS
            )

        /**
         * message02 is passed through unchanged; a null leaves the second message empty while the
         * fixed SMS-unavailable header still shows. Continue and contact are the only actions.
         */
        fun getRequestSmsLockErrorScreen(message02: TextToDisplay?) =
            LockCarScreenState(
                R.string.lock_car_error_title,
                KeyIconState.LOCK_FAIL,
                TextToDisplay(null, R.string.sms_lock_unavailable_error_header),
                message02,
                null,
                null,
                null,
                ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(null, R.string.continue_btn)
                ),
                ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(null, R.string.contact_us_btn)
                ),
                ButtonState.HiddenButtonState,
                PrimaryButtonClickAction.NAVIGATE_TO_NEXT_SCREEN,
                SecondaryButtonClickAction.CONTACT_MEMBER_SUPPORT,
                null
            )

        /**
         * quickstartError defaults to null but precedes a required parameter, so a caller that
         * omits it must name primaryButtonClickAction. The primary label is always resend_lock_btn
         * whatever action is passed. For example, passing LOCK_VIA_SMS keeps that label while the
         * handler receives LOCK_VIA_SMS.
         */
        fun getCarLockingErrorScreen(
            quickstartError: QuickstartErrorToDisplay? = null,
            primaryButtonClickAction: PrimaryButtonClickAction
        ) = LockCarScreenState(
            R.string.ah_lock_car_title,
            KeyIconState.LOCK_FAIL,
            TextToDisplay(null, R.string.car_locking_unsuccessful),
            TextToDisplay(null, R.string.car_locking_not_successful_message),
            quickstartError,
            null,
            null,
            ButtonState.VisibleButtonState(
                isEnabled = true,
                buttonText = TextToDisplay(null, R.string.resend_lock_btn)
            ),
            ButtonState.VisibleButtonState(
                isEnabled = true,
                buttonText = TextToDisplay(null, R.string.continue_btn)
            ),
            ButtonState.VisibleButtonState(
                isEnabled = true,
                buttonText = TextToDisplay(null, R.string.contact_us_btn)
            ),
            primaryButtonClickAction,
            SecondaryButtonClickAction.NAVIGATE_TO_NEXT_SCREEN_AFTER_LOCKING_ERROR,
            TertiaryButtonClickAction.CONTACT_MEMBER_SUPPORT
        )

        /**
         * Reuses the resend-lock label for the primary button but wires it to RETRY_DROP_OFF, so a
         * tap retries the drop-off rather than the lock. message02 passes through as given, null
         * included.
         */
        fun getDropOffErrorScreen(message02: TextToDisplay?) =
            LockCarScreenState(
                R.string.ah_handover_failed_title,
                KeyIconState.LOCK_FAIL,
                TextToDisplay(null, R.string.ah_handover_failed_header),
                message02,
                null,
                null,
                null,
                ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(null, R.string.resend_lock_btn)
                ),
                ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(null, R.string.continue_btn)
                ),
                ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(null, R.string.contact_us_btn)
                ),
                PrimaryButtonClickAction.RETRY_DROP_OFF,
                SecondaryButtonClickAction.NAVIGATE_TO_NEXT_SCREEN,
                TertiaryButtonClickAction.CONTACT_MEMBER_SUPPORT
            )

        /**
         * Shares lock_car_error_title and the LOCK_FAIL icon with the SMS error screen, but its
         * two fixed messages confirm the SMS was sent. It offers only continue and contact, with
         * no third button.
         */
        fun getLockViaSmsSentScreen() =
            LockCarScreenState(
                R.string.lock_car_error_title,
                KeyIconState.LOCK_FAIL,
                TextToDisplay(null, R.string.lock_via_sms_sent_confrimation),
                TextToDisplay(null, R.string.lock_via_sms_sent_confrimation_message),
                null,
                null,
                null,
                ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(null, R.string.continue_btn)
                ),
                ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(null, R.string.contact_us_btn)
                ),
                ButtonState.HiddenButtonState,
                PrimaryButtonClickAction.NAVIGATE_TO_NEXT_SCREEN,
                SecondaryButtonClickAction.CONTACT_MEMBER_SUPPORT,
                null
            )
    }
}
