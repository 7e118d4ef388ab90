/*
 * Describes the unlock-car screen as one immutable value: a title resource, a key icon state, up
 * to two messages, an optional quickstart error, three button states and the action the primary
 * button carries. The companion factories each build a complete state for one stage of unlocking:
 * awaiting connection, ready, attempting, taking longer, unlocked, unlocking again, pickup error
 * and unlocking error. Callers therefore swap in whole states rather than editing single fields.
 * Only getCarIsUnlocked reads booking data, and only the two error factories take text or an
 * action from the caller; the rest always return the same fixed values. The nested enums name the
 * key icon and the primary-button actions that a state hands to whoever handles the click.
 */
package uk.co.obrinor.ui.vehicleHandover

import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.QuickstartErrorToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.includes.ButtonState

/**
 * A null message01, message02 or quickstartError means that slot has nothing to show.
 * primaryButtonAction is null in the taking-longer state, so code reading it must handle null.
 * Because this is a data class, a variant differing in one field can be made with copy, and two
 * states compare by value with equals.
 */
data class UnlockCarScreenState(
    val titleResId: Int,
    val keyIconState: KeyIconState,
    val message01: TextToDisplay?,
    val message02: TextToDisplay?,
    val quickstartError: QuickstartErrorToDisplay?,
    val primaryButtonState: ButtonState,
    val secondaryButtonState: ButtonState,
    val tertiaryButtonState: ButtonState,
    val primaryButtonAction: PrimaryButtonClickAction?
) {
    /**
     * Every factory here shows the secondary button enabled. Every factory except
     * getCarUnlockingErrorScreen leaves quickstartError null, and that one may also pass null
     * through its default.
     */
    companion object {
        /**
         * Matches getAttemptingToUnlockScreen except for the READY_TO_UNLOCK icon and the primary
         * button being enabled, so the user can start the unlock with UNLOCK_CAR.
         */
        fun getCarIsReadyToUnlockScreen(): UnlockCarScreenState {
            return UnlockCarScreenState(
                titleResId = R.string.registerHelp01VideoHeader,
                keyIconState = KeyIconState.READY_TO_UNLOCK,
                message01 = TextToDisplay(messageResourceId = R.string.unlockCarAttemptUnlockTitle),
                message02 = TextToDisplay(messageResourceId = R.string.unlockCarAttemptUnlockSubTitle),
                quickstartError = null,
                primaryButtonState = ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(messageResourceId = R.string.unlockCarPleaseWaitButton),
                ),
                secondaryButtonState = ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(messageResourceId = R.string.unlockCarNeedHelpButton),
                ),
                tertiaryButtonState = ButtonState.HiddenButtonState,
                primaryButtonAction = PrimaryButtonClickAction.UNLOCK_CAR
            )
        }

        /**
         * Both messages are empty and the primary button is disabled, yet the action is still set
         * to UNLOCK_CAR, so enabling the button through copy would carry that action.
         */
        fun getCarIsAwaitingConnection(): UnlockCarScreenState {
            return UnlockCarScreenState(
                titleResId = R.string.unlockCarPreparingUnlock,
                keyIconState = KeyIconState.AWAITING_CONNECTION,
                message01 = null,
                message02 = null,
                quickstartError = null,
                primaryButtonState = ButtonState.VisibleButtonState(
                    isEnabled = false,
                    buttonText = TextToDisplay(messageResourceId = R.string.unlockCarPleaseWaitButton),
                ),
                secondaryButtonState = ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(messageResourceId = R.string.unlockCarNeedHelpButton),
                ),
                tertiaryButtonState = ButtonState.HiddenButtonState,
                primaryButtonAction = PrimaryButtonClickAction.UNLOCK_CAR
            )
        }

        fun getCarIsUnlocked(model: HiyaBookingModel?): UnlockCarScreenState {
            // True only when model is non-null and skipProcess?.fuelPhotosPickup is exactly true.
            // A null model, a null skipProcess or a false or null flag all give false. For
            // example, a booking with fuelPhotosPickup = true selects proceedToCarship1 below, and
            // anything else selects proceedToCarPrep.
            val isProceedToPickup =
                null != model && (model.skipProcess?.fuelPhotosPickup == true)
            // This is the only factory that shows all three buttons enabled, with the tertiary
            // button offering to unlock again. The primary button moves on with
            // NAVIGATE_TO_NEXT_SCREEN.
            return UnlockCarScreenState(
                titleResId = R.string.unlockCarSuccessfulTitle,
                keyIconState = KeyIconState.UNLOCK_SUCCESS,
                message01 = TextToDisplay(messageResourceId = R.string.unlockCarSuccessfulSubTitle),
                message02 = TextToDisplay(messageResourceId = R.string.unlockCarSuccessfulMessage),
                quickstartError = null,
                primaryButtonState = ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(messageResourceId = if (!isProceedToPickup) R.string.proceedToCarPrep else R.string.proceedToCarship1),
                ),
                secondaryButtonState = ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(messageResourceId = R.string.quickstartNeedAssistanceButton),
                ),
                tertiaryButtonState = ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(messageResourceId = R.string.unlockCarUnlockMyCarAgainButton),
                ),
                primaryButtonAction = PrimaryButtonClickAction.NAVIGATE_TO_NEXT_SCREEN
            )
        }

        /**
         * Shows the same title and messages as the ready state, but with the UNLOCKING icon and a
         * disabled primary button while the attempt runs.
         */
        fun getAttemptingToUnlockScreen(): UnlockCarScreenState {
            return UnlockCarScreenState(
                titleResId = R.string.registerHelp01VideoHeader,
                keyIconState = KeyIconState.UNLOCKING,
                message01 = TextToDisplay(messageResourceId = R.string.unlockCarAttemptUnlockTitle),
                message02 = TextToDisplay(messageResourceId = R.string.unlockCarAttemptUnlockSubTitle),
                quickstartError = null,
                primaryButtonState = ButtonState.VisibleButtonState(
                    isEnabled = false,
                    buttonText = TextToDisplay(messageResourceId = R.string.unlockCarPleaseWaitButton),
                ),
                secondaryButtonState = ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(messageResourceId = R.string.unlockCarNeedHelpButton),
                ),
                tertiaryButtonState = ButtonState.HiddenButtonState,
                primaryButtonAction = PrimaryButtonClickAction.UNLOCK_CAR
            )
        }

        /**
         * Replaces the first message with unlockCarTakingLongerThanExpected and is the only
         * factory that sets primaryButtonAction to null; the primary button stays disabled.
         */
        fun getAttemptingToUnlockLongerThenExpected(): UnlockCarScreenState {
            return UnlockCarScreenState(
                titleResId = R.string.registerHelp01VideoHeader,
                keyIconState = KeyIconState.UNLOCKING,
                message01 = TextToDisplay(messageResourceId = R.string.unlockCarTakingLongerThanExpected),
                message02 = TextToDisplay(messageResourceId = R.string.unlockCarAttemptUnlockSubTitle),
                quickstartError = null,
                primaryButtonState = ButtonState.VisibleButtonState(
                    isEnabled = false,
                    buttonText = TextToDisplay(messageResourceId = R.string.unlockCarPleaseWaitButton),
                ),
                secondaryButtonState = ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(messageResourceId = R.string.unlockCarNeedHelpButton),
                ),
                tertiaryButtonState = ButtonState.HiddenButtonState,
                primaryButtonAction = null
            )
        }

        /**
         * Keeps the success messages while the icon shows UNLOCKING. The primary button always
         * reads proceedToCarPrep here, because, unlike getCarIsUnlocked, this factory does not
         * consult the booking. The unlock-again button stays visible but disabled until the
         * attempt settles.
         */
        fun getAttemptingToUnlockScreenAfterSuccessfulUnlock(): UnlockCarScreenState {
            return UnlockCarScreenState(
                titleResId = R.string.unlockCarSuccessfulAndUnlockingTitle,
                keyIconState = KeyIconState.UNLOCKING,
                message01 = TextToDisplay(messageResourceId = R.string.unlockCarSuccessfulSubTitle),
                message02 = TextToDisplay(messageResourceId = R.string.unlockCarSuccessfulMessage),
                quickstartError = null,
                primaryButtonState = ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(messageResourceId = R.string.proceedToCarPrep),
                ),
                secondaryButtonState = ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(messageResourceId = R.string.quickstartNeedAssistanceButton),
                ),
                tertiaryButtonState = ButtonState.VisibleButtonState(
                    isEnabled = false,
                    buttonText = TextToDisplay(messageResourceId = R.string.unlockCarUnlockMyCarAgainButton),
                ),
                primaryButtonAction = PrimaryButtonClickAction.NAVIGATE_TO_NEXT_SCREEN
            )
        }

        /**
         * The second message comes straight from the caller, so a null display leaves that slot
         * empty. The primary button retries with RETRY_PICK_UP.
         */
        fun getCarPickupErrorScreen(display: TextToDisplay?): UnlockCarScreenState {
            return UnlockCarScreenState(
                titleResId = R.string.unlockCarOpenUnsuccessfulTitle,
                keyIconState = KeyIconState.UNLOCK_FAIL,
                message01 = TextToDisplay(messageResourceId = R.string.unlockCarOpenUnsuccessfulSubTitle),
                message02 = display,
                quickstartError = null,
                primaryButtonState = ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(messageResourceId = R.string.quickstartTryAgainButton),
                ),
                secondaryButtonState = ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(messageResourceId = R.string.quickstartNeedAssistanceButton),
                ),
                tertiaryButtonState = ButtonState.HiddenButtonState,
                primaryButtonAction = PrimaryButtonClickAction.RETRY_PICK_UP
            )
        }

        /**
         * Uses fixed failure messages and puts the caller's error, null by default, into
         * quickstartError. The caller chooses the primary action, for example
         * RETRY_UNLOCK_CAR_AFTER_ERROR, so one layout can serve different retry paths.
         */
        fun getCarUnlockingErrorScreen(
            display: QuickstartErrorToDisplay? = null,
            primaryButtonClickAction: PrimaryButtonClickAction
        ): UnlockCarScreenState {
            return UnlockCarScreenState(
                titleResId = R.string.registerHelp01VideoHeader,
                keyIconState = KeyIconState.UNLOCK_FAIL,
                message01 = TextToDisplay(messageResourceId = R.string.unlockCarUnlockingUnsuccessfulMessage),
                message02 = TextToDisplay(messageResourceId = R.string.unlockCarUnlockUnsuccessfulSubtitle),
                quickstartError = display,
                primaryButtonState = ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(messageResourceId = R.string.quickstartTryAgainButton),
                ),
                secondaryButtonState = ButtonState.VisibleButtonState(
                    isEnabled = true,
                    buttonText = TextToDisplay(messageResourceId = R.string.quickstartNeedAssistanceButton),
                ),
                tertiaryButtonState = ButtonState.HiddenButtonState,
                primaryButtonAction = primaryButtonClickAction
            )
        }
    }

    /**
     * Within this file only NAVIGATE_TO_NEXT_SCREEN, UNLOCK_CAR and RETRY_PICK_UP are set directly
     * by factories. The other values reach a state only through getCarUnlockingErrorScreen's
     * parameter or through copy.
     */
    enum class PrimaryButtonClickAction {
        NAVIGATE_TO_NEXT_SCREEN,

        RETRY_CONNECTION,

        UNLOCK_CAR,

        RETRY_UNLOCK_CAR_AFTER_SUCCESSFUL_UNLOCK,

        RETRY_UNLOCK_CAR_AFTER_ERROR,

        RETRY_PICK_UP
    }

    /**
     * Each factory sets exactly one icon state. UNLOCKING is shared by the attempting,
     * taking-longer and re-unlocking stages, and UNLOCK_FAIL by both error screens.
     */
    enum class KeyIconState {
        AWAITING_CONNECTION,
        READY_TO_UNLOCK,
        UNLOCKING,
        UNLOCK_FAIL,
        UNLOCK_SUCCESS
    }
}
