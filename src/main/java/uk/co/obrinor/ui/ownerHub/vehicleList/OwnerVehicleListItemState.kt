/*
 * Immutable per-row state for the owner vehicle list; every field is nullable.
 */
package uk.co.obrinor.ui.ownerHub.vehicleList

import uk.co.obrinor.models.helpers.ListingStatus

data class OwnerVehicleListItemState(
    val vehicleId: Long?,
    val licencePlateNumber: String?,
    val listingStatus: ListingStatus?,
    val vehicleImageUrl: String?
)
