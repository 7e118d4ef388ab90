/*
 * Turns a user model into the state the driver account screen renders. The companion factory runs
 * an ordered chain of checks and returns the state for the first one that holds: ineligibility
 * reasons, then outstanding payment, then ban, then verified, then the open steps toward
 * verification, and finally pending. Image URL, name, credits and the switch-to-owner flag are
 * worked out once and copied unchanged into every branch. Only the warning, status symbol, red dot
 * and verify-menu button differ between branches, so moving a check changes which message a user
 * who meets several conditions sees.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.TextToDisplay

/**
 * Image URL, name and credits are passed through from the user model as they are, so each may be
 * null. The factory leaves warningMessage null only for a verified user, and sets showRedDot true
 * only in the three unverified branches.
 */
data class DriverAccountScreenState(
    val profileImageUrl: String?,
    val fullName: String?,
    val availableCredits: Float?,
    val warningMessage: WarningMessage?,
    val verificationStatusSymbol: VerificationStatusSymbol,
    val showRedDot: Boolean,
    val verifyAccountMenuButtonState: VerifyAccountMenuButtonState,
    val showSwitchToOwnerSideButton: Boolean,
) {
    /**
     * The factory uses all five values; SUSPENDED comes only from an outstanding payment, while
     * banned users get INELIGIBLE like the other blocked cases.
     */
    enum class VerificationStatusSymbol {
        INELIGIBLE, SUSPENDED, PENDING, UNVERIFIED, VERIFIED
    }

    /**
     * A marker with no members, so a consumer must check the concrete type to learn how to resolve
     * the text; the four classes below are the variants this file creates.
     */
    interface WarningMessage

    /**
     * It has the same shape as IneligibleWarningMessage but is a separate type, so a type check
     * tells the two apart; the factory uses it only in the SUSPENDED branch.
     */
    data class OutstandingPaymentWarningMessage(val warningMessageResId: Int) : WarningMessage

    /**
     * Holds only a string resource id with no argument to substitute.
     */
    data class IneligibleWarningMessage(val ineligibleWarningMessageResId: Int) : WarningMessage

    /**
     * Adds one string argument to the resource; the factory fills it with an occupation title or
     * with the required years of driving experience turned into text with toString.
     */
    data class IneligibleWarningMessageWithVariable(
        val ineligibleWarningMessageResId: Int,
        val variable: String
    ): WarningMessage

    /**
     * Wraps a TextToDisplay, which here carries either a literal message (a ban reason) or a
     * resource id.
     */
    data class GeneralWarningMessage(val textToDisplay: TextToDisplay): WarningMessage

    /**
     * GONE in every branch except two: VERIFICATION_FEE when a fee is outstanding and
     * VERIFY_ACCOUNT_MENU when the user can add more information.
     */
    enum class VerifyAccountMenuButtonState {
        GONE, VERIFY_ACCOUNT_MENU, VERIFICATION_FEE
    }

    companion object {
        /**
         * Values shared by every branch are computed first, then a when expression picks the first
         * true condition, so earlier checks shadow later ones for a user who meets several of
         * them.
         */
        fun getDriverAccountScreenState(user: HiyaUserModel): DriverAccountScreenState {
            // The safe call gives a null URL when the user has no profile image.
            val profileImageUrl = user.profileImage?.medium
            val fullName = user.getUsersFullName()
            var availableCredits = user.creditAvailable
            // If featureFlags is missing, the elvis falls back to false and the button shows; only
            // a driver-only flag of true hides it.
            val showSwitchToOwnerSideButton = !(user.featureFlags?.isDriverOnly ?: false)

            // The branch order is the rule set: ineligibility, then suspension, then ban, then
            // verified, then unverified, then pending. Reordering it changes what users with
            // overlapping conditions see.
            return when {
                // Every ineligibility branch shares INELIGIBLE, no red dot and a hidden verify
                // button, and differs only in its message.
                user.hasCcjs() -> DriverAccountScreenState(
                    profileImageUrl = profileImageUrl,
                    fullName = fullName,
                    availableCredits = availableCredits,
                    warningMessage = IneligibleWarningMessage(R.string.ineligible_for_obrinor_share_your_feedback_ccjs_explained),
                    verificationStatusSymbol = VerificationStatusSymbol.INELIGIBLE,
                    showRedDot = false,
                    verifyAccountMenuButtonState = VerifyAccountMenuButtonState.GONE,
                    showSwitchToOwnerSideButton = showSwitchToOwnerSideButton,
                )
                // Checked after CCJs, so a user with both sees only the CCJ message.
                user.hasProvisionalLicence() -> DriverAccountScreenState(
                    profileImageUrl = profileImageUrl,
                    fullName = fullName,
                    availableCredits = availableCredits,
                    warningMessage = IneligibleWarningMessage(R.string.ineligible_for_obrinor_share_your_feedback_provisional_licence_explained),
                    verificationStatusSymbol = VerificationStatusSymbol.INELIGIBLE,
                    showRedDot = false,
                    verifyAccountMenuButtonState = VerifyAccountMenuButtonState.GONE,
                    showSwitchToOwnerSideButton = showSwitchToOwnerSideButton,
                )
                // The conviction message shows only when neither a CCJ nor a provisional licence
                // matched above.
                user.hasConvictions() -> DriverAccountScreenState(
                    profileImageUrl = profileImageUrl,
                    fullName = fullName,
                    availableCredits = availableCredits,
                    warningMessage = IneligibleWarningMessage(R.string.ineligible_for_obrinor_share_your_feedback_driver_memo_explained),
                    verificationStatusSymbol = VerificationStatusSymbol.INELIGIBLE,
                    showRedDot = false,
                    verifyAccountMenuButtonState = VerifyAccountMenuButtonState.GONE,
                    showSwitchToOwnerSideButton = showSwitchToOwnerSideButton,
                )
                // Checked before the occupation check, so an unemployed user gets this message
                // rather than one naming an occupation.
                user.isUserUnemployed() -> DriverAccountScreenState(
                    profileImageUrl = profileImageUrl,
                    fullName = fullName,
                    availableCredits = availableCredits,
                    warningMessage = IneligibleWarningMessage(R.string.ineligible_occupation_available_title),
                    verificationStatusSymbol = VerificationStatusSymbol.INELIGIBLE,
                    showRedDot = false,
                    verifyAccountMenuButtonState = VerifyAccountMenuButtonState.GONE,
                    showSwitchToOwnerSideButton = showSwitchToOwnerSideButton,
                )
                // The title is read after the check, and only the message text depends on whether
                // it is set.
                user.hasIneligibleOccupation() -> {
                    val occupation = user.occupation?.title
                    val ineligibleOccupationMessage = when {
                        // isNullOrBlank carries a Kotlin contract, so in the else branch
                        // occupation is smart-cast to non-null String. A title such as "Courier"
                        // becomes the variable, while null, empty or whitespace gives the not-set
                        // message.
                        occupation.isNullOrBlank() -> IneligibleWarningMessage(
                            ineligibleWarningMessageResId = R.string.ineligible_for_obrinor_share_your_feedback_occupation_is_not_set_title
                        )

                        else -> IneligibleWarningMessageWithVariable(
                            ineligibleWarningMessageResId = R.string.ineligible_occupation_used_title,
                            variable = occupation
                        )
                    }

                    DriverAccountScreenState(
                        profileImageUrl = profileImageUrl,
                        fullName = fullName,
                        availableCredits = availableCredits,
                        warningMessage = ineligibleOccupationMessage,
                        verificationStatusSymbol = VerificationStatusSymbol.INELIGIBLE,
                        showRedDot = false,
                        verifyAccountMenuButtonState = VerifyAccountMenuButtonState.GONE,
                        showSwitchToOwnerSideButton = showSwitchToOwnerSideButton,
                    )
                }
                // Too old is tested before too young, so if both held the too-old message would
                // win.
                user.isUserTooOld() -> DriverAccountScreenState(
                    profileImageUrl = profileImageUrl,
                    fullName = fullName,
                    availableCredits = availableCredits,
                    warningMessage = IneligibleWarningMessage(R.string.ineligible_age_explained_too_old),
                    verificationStatusSymbol = VerificationStatusSymbol.INELIGIBLE,
                    showRedDot = false,
                    verifyAccountMenuButtonState = VerifyAccountMenuButtonState.GONE,
                    showSwitchToOwnerSideButton = showSwitchToOwnerSideButton,
                )
                user.isUserTooYoung() -> DriverAccountScreenState(
                    profileImageUrl = profileImageUrl,
                    fullName = fullName,
                    availableCredits = availableCredits,
                    warningMessage = IneligibleWarningMessage(R.string.ineligible_age_explained_too_young),
                    verificationStatusSymbol = VerificationStatusSymbol.INELIGIBLE,
                    showRedDot = false,
                    verifyAccountMenuButtonState = VerifyAccountMenuButtonState.GONE,
                    showSwitchToOwnerSideButton = showSwitchToOwnerSideButton,
                )
                // Only a result equal to false enters this branch; any other result falls through
                // to the later checks. The variable is the user's required years as text, for
                // example 3 becomes "3".
                user.doesUserHaveEnoughDrivingExperience() == false -> DriverAccountScreenState(
                    profileImageUrl = profileImageUrl,
                    fullName = fullName,
                    availableCredits = availableCredits,
                    warningMessage = IneligibleWarningMessageWithVariable(
                        ineligibleWarningMessageResId = R.string.ineligible_driving_experience_explained,
                        variable = user.getRequiredDrivingExperienceForUserInYears().toString()
                    ),
                    verificationStatusSymbol = VerificationStatusSymbol.INELIGIBLE,
                    showRedDot = false,
                    verifyAccountMenuButtonState = VerifyAccountMenuButtonState.GONE,
                    showSwitchToOwnerSideButton = showSwitchToOwnerSideButton,
                )
                // This is the last ineligibility check, so a failed authenticity check shows only
                // when none of the checks above matched.
                user.hasLicenceAuthenticityCheckFailed() -> DriverAccountScreenState(
                    profileImageUrl = profileImageUrl,
                    fullName = fullName,
                    availableCredits = availableCredits,
                    warningMessage = IneligibleWarningMessage(R.string.ineligible_licence_authenticity_explained),
                    verificationStatusSymbol = VerificationStatusSymbol.INELIGIBLE,
                    showRedDot = false,
                    verifyAccountMenuButtonState = VerifyAccountMenuButtonState.GONE,
                    showSwitchToOwnerSideButton = showSwitchToOwnerSideButton,
                )
                // Comes after every ineligibility check, so an ineligible user with an unpaid
                // balance still shows INELIGIBLE rather than SUSPENDED.
                user.hasAnOutstandingPayment() -> DriverAccountScreenState(
                    profileImageUrl = profileImageUrl,
                    fullName = fullName,
                    availableCredits = availableCredits,
                    warningMessage = OutstandingPaymentWarningMessage(R.string.verification_suspended_explained),
                    verificationStatusSymbol = VerificationStatusSymbol.SUSPENDED,
                    showRedDot = false,
                    verifyAccountMenuButtonState = VerifyAccountMenuButtonState.GONE,
                    showSwitchToOwnerSideButton = showSwitchToOwnerSideButton,
                )
                // Comparing with true treats a null ban flag as not banned. Because this comes
                // after the ineligibility and payment checks, a banned user who also matches one
                // of those sees that message instead.
                user.isBanned == true -> {
                    val warningMessage = when {
                        // A non-blank ban message from the user model is shown as literal text;
                        // null or blank falls back to the resource string.
                        !user.bannedMessage.isNullOrBlank() -> GeneralWarningMessage(
                            textToDisplay = TextToDisplay(message = user.bannedMessage)
                        )

                        else -> GeneralWarningMessage(
                            textToDisplay = TextToDisplay(messageResourceId = R.string.you_are_now_banned_from_obrinor_send_email_to_support)
                        )
                    }

                    // A ban reuses the INELIGIBLE symbol and hides the verify button, like the
                    // ineligibility branches.
                    DriverAccountScreenState(
                        profileImageUrl = profileImageUrl,
                        fullName = fullName,
                        availableCredits = availableCredits,
                        warningMessage = warningMessage,
                        verificationStatusSymbol = VerificationStatusSymbol.INELIGIBLE,
                        showRedDot = false,
                        verifyAccountMenuButtonState = VerifyAccountMenuButtonState.GONE,
                        showSwitchToOwnerSideButton = showSwitchToOwnerSideButton,
                    )
                }
                // Placed before the fee, information and e-mail checks, so a verified user shows
                // VERIFIED even if any of those would also match; this is the only branch with no
                // warning.
                user.isUserVerified() -> DriverAccountScreenState(
                    profileImageUrl = profileImageUrl,
                    fullName = fullName,
                    availableCredits = availableCredits,
                    warningMessage = null,
                    verificationStatusSymbol = VerificationStatusSymbol.VERIFIED,
                    showRedDot = false,
                    verifyAccountMenuButtonState = VerifyAccountMenuButtonState.GONE,
                    showSwitchToOwnerSideButton = showSwitchToOwnerSideButton,
                )
                // Checked before the add-information branch, so an outstanding fee wins when both
                // apply. The two share the same message and red dot and differ only in the button
                // state.
                user.doesUserHaveOutstandingVerificationFee() -> DriverAccountScreenState(
                    profileImageUrl = profileImageUrl,
                    fullName = fullName,
                    availableCredits = availableCredits,
                    warningMessage = GeneralWarningMessage(TextToDisplay(messageResourceId = R.string.unverified_explained)),
                    verificationStatusSymbol = VerificationStatusSymbol.UNVERIFIED,
                    showRedDot = true,
                    verifyAccountMenuButtonState = VerifyAccountMenuButtonState.VERIFICATION_FEE,
                    showSwitchToOwnerSideButton = showSwitchToOwnerSideButton,
                )
                // Reached only when no fee is outstanding; the button opens the verify-account
                // menu instead of the fee.
                user.canTheUserAddAdditionalInformationToGetVerified() -> DriverAccountScreenState(
                    profileImageUrl = profileImageUrl,
                    fullName = fullName,
                    availableCredits = availableCredits,
                    warningMessage = GeneralWarningMessage(TextToDisplay(messageResourceId = R.string.unverified_explained)),
                    verificationStatusSymbol = VerificationStatusSymbol.UNVERIFIED,
                    showRedDot = true,
                    verifyAccountMenuButtonState = VerifyAccountMenuButtonState.VERIFY_ACCOUNT_MENU,
                    showSwitchToOwnerSideButton = showSwitchToOwnerSideButton,
                )
                // An unknown e-mail verification status is not treated as unverified
                user.isEmailVerified == false -> DriverAccountScreenState(
                    profileImageUrl = profileImageUrl,
                    fullName = fullName,
                    availableCredits = availableCredits,
                    warningMessage = GeneralWarningMessage(TextToDisplay(messageResourceId = R.string.email_not_verified_explained)),
                    verificationStatusSymbol = VerificationStatusSymbol.UNVERIFIED,
                    showRedDot = true,
                    verifyAccountMenuButtonState = VerifyAccountMenuButtonState.GONE,
                    showSwitchToOwnerSideButton = showSwitchToOwnerSideButton,
                )
                // Pending shows no red dot. The else branch below returns an identical state, so a
                // user who matches none of the checks is also shown as pending.
                user.areVerificationChecksPending() -> DriverAccountScreenState(
                    profileImageUrl = profileImageUrl,
                    fullName = fullName,
                    availableCredits = availableCredits,
                    warningMessage = GeneralWarningMessage(TextToDisplay(messageResourceId = R.string.pending_verification_explained)),
                    verificationStatusSymbol = VerificationStatusSymbol.PENDING,
                    showRedDot = false,
                    verifyAccountMenuButtonState = VerifyAccountMenuButtonState.GONE,
                    showSwitchToOwnerSideButton = showSwitchToOwnerSideButton,
                )
                else -> DriverAccountScreenState(
                    profileImageUrl = profileImageUrl,
                    fullName = fullName,
                    availableCredits = availableCredits,
                    warningMessage = GeneralWarningMessage(TextToDisplay(messageResourceId = R.string.pending_verification_explained)),
                    verificationStatusSymbol = VerificationStatusSymbol.PENDING,
                    showRedDot = false,
                    verifyAccountMenuButtonState = VerifyAccountMenuButtonState.GONE,
                    showSwitchToOwnerSideButton = showSwitchToOwnerSideButton,
                )
            }
        }
    }
}
