/*
 * Immutable snapshot of one owner vehicle's menu screen: plate, image, instant-book permission and
 * listing status may be null, while the quickstart button mode is required.
 */
package uk.co.obrinor.ui.ownerHub.carMenu

import uk.co.obrinor.models.helpers.ListingStatus
import uk.co.obrinor.models.helpers.OwnerVehicleModel

data class OwnerCarMenuScreenState(
    val licencePlateNumber: String?,
    val carImageUrl: String?,
    val instantBookPermissionStatus: OwnerVehicleModel.InstantBookPermissionStatus?,
    val quickstartButtonState: QuickstartButtonState,
    val listingStatus: ListingStatus?,
) {
    /**
     * Three exclusive modes; each state holds exactly one, since its field is non-null.
     */
    enum class QuickstartButtonState {
        QUICKSTART_INSTALLATION_INFORMATION,
        QUICKSTART_INSTALLATION_REQUESTED,
        OWNER_KEY_ACTIONS
    }
}
