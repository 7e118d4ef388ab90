/*
 * Holds the enabled flag, action kind and text resource for a listing's primary action button.
 */
package uk.co.obrinor.ui.bookingRequest

data class ListingPrimaryActionButtonState(
    val isEnabled: Boolean,
    val buttonAction: ButtonAction,
    val buttonTextResId: Int,
) {
    enum class ButtonAction {
        SIGN_UP,
        OPEN_VERIFICATION_FLOW,
        COMPLETE_PROFILE,
        CHECK_IF_USER_CAN_PROCEED
    }
}
