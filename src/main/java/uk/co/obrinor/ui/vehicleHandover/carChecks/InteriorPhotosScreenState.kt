/*
 * Works out which photo boxes the interior-photos screen shows, and which intro message it uses,
 * from the handover type and the booking's skip flags. Pickup types read the pickup flags and
 * dropoff types read the dropoff flags. A null model or a null skipProcess counts as nothing
 * skipped, so both boxes are shown.
 */
package uk.co.obrinor.ui.vehicleHandover.carChecks

import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.ui.vehicleHandover.VehicleHandoverType

data class InteriorPhotosScreenState(val screenMessage01ResId: Int?, val showFuelMileagePhotoBox: Boolean, val showInteriorConditionPhotoBoxes: Boolean) {

  companion object {
    /**
     * For example, DROPOFF_KEYLESS with fuelPhotosDropoff = true and vehiclePhotosDropoff = false
     * gives (null, false, true).
     */
    fun getScreenState(model: HiyaBookingModel?, handoverType: VehicleHandoverType) : InteriorPhotosScreenState {
      val pickup: Boolean = (handoverType == VehicleHandoverType.PICKUP_KEYLESS || handoverType == VehicleHandoverType.PICKUP_KEY_HANDOVER)
      val dropoff: Boolean = (handoverType == VehicleHandoverType.DROPOFF_KEYLESS || handoverType == VehicleHandoverType.DROPOFF_KEY_HANDOVER)

      // Whether the mileage & fuel photo step is skipped
      val shouldHideFuelMileageStep: Boolean = (
              (pickup && (model?.skipProcess?.fuelPhotosPickup == true))
                      || (dropoff && (model?.skipProcess?.fuelPhotosDropoff == true))
              )

      // Whether the interior condition photo step is skipped
      val shouldHideInteriorConditionStep: Boolean = (
              (pickup && (model?.skipProcess?.vehiclePhotosPickup == true))
                      || (dropoff && (model?.skipProcess?.vehiclePhotosDropoff == true))
              )

      // The message belongs to the fuel and mileage step, so it is null whenever that step is
      // hidden; otherwise the when picks one string for each of the four handover types.
      val screenMessage01ResId = if (shouldHideFuelMileageStep) null else {
        when (handoverType) {
          VehicleHandoverType.PICKUP_KEYLESS -> R.string.interior_photos_frag_msg01_pickup_unlock
          VehicleHandoverType.PICKUP_KEY_HANDOVER -> R.string.interior_photos_frag_msg01_pickup_handover
          VehicleHandoverType.DROPOFF_KEYLESS -> R.string.interior_photos_frag_msg01_dropoff_unlock
          VehicleHandoverType.DROPOFF_KEY_HANDOVER -> R.string.interior_photos_frag_msg01_dropoff_handover
        }
      }

      // The skip flags are negated here because the state records what to show, not what to hide.
      return InteriorPhotosScreenState(screenMessage01ResId, !shouldHideFuelMileageStep, !shouldHideInteriorConditionStep)
    }
  }
}
