/*
 * Turns either an eligibility response or a thrown error into one sealed result that callers can
 * branch on exhaustively. A model with isVehicleEligible true becomes the VehicleEligible
 * singleton; otherwise its message title and subtitle are wrapped with string resources. Errors
 * split into CantFindCar, for HTTP 406 or 204 responses and NoSuchElementException, and
 * UnknownError for anything else, whose subtitle is built from the error itself.
 */
package uk.co.obrinor.models.helpers

import java.util.NoSuchElementException

import retrofit2.HttpException

import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.base.TextToDisplay

sealed interface VehicleEligibilityResult {
    object VehicleEligible: VehicleEligibilityResult

    data class VehicleNotEligible(
        val titleTextToDisplay: TextToDisplay?,
        val subtitleTextToDisplay: TextToDisplay?
    ): VehicleEligibilityResult

    /**
     * Groups the error-derived outcomes so the Throwable overload can return only one of these
     * rather than any result.
     */
    sealed interface VehicleEligibilityUnknown: VehicleEligibilityResult

    enum class EligibilityEnum { ALREADY_LISTED, CANT_FIND_CAR, TOO_EXPENSIVE, TOO_MANY_SEATS, TOO_OLD, UNKNOWN }

    data class CantFindCar(
        val titleTextToDisplay: TextToDisplay?,
        val subtitleTextToDisplay: TextToDisplay?
    ): VehicleEligibilityUnknown

    data class UnknownError(
        val titleTextToDisplay: TextToDisplay?,
        val subtitleTextToDisplay: TextToDisplay?
    ): VehicleEligibilityUnknown

    companion object {
        fun getVehicleEligibilityResult(vehicleEligibilityModel: VehicleEligibilityModel): VehicleEligibilityResult {
            return if (vehicleEligibilityModel.isVehicleEligible) {
                VehicleEligible
            } else {
                // Each TextToDisplay pairs the server text, which is null when eligibilityMessage
                // is absent, with a string resource.
                VehicleNotEligible(
                    TextToDisplay(
                        vehicleEligibilityModel.eligibilityMessage?.title,
                        R.string.you_need_full_license_to_drive
                    ),
                    TextToDisplay(
                        vehicleEligibilityModel.eligibilityMessage?.subtitle,
                        R.string.something_went_wrong_error_msg_generic
                    )
                )
            }
        }

        fun getVehicleEligibilityResult(error: Throwable): VehicleEligibilityUnknown {
            return if (error.isCantFindCarError()) {
                CantFindCar(
                    TextToDisplay(null, R.string.cant_find_car),
                    TextToDisplay(null, R.string.cant_find_car_error_msg_generic)
                )
            } else {
                val textToDisplayFromError = TextToDisplay.getTextToDisplayFromError(
                    error,
                    R.string.something_went_wrong_error_msg_generic
                )

                UnknownError(
                    TextToDisplay(null, R.string.something_went_wrong),
                    textToDisplayFromError
                )
            }
        }

        private fun Throwable.isCantFindCarError(): Boolean {
            // For example, an HttpException with code 204 or 406 counts as a can't-find-car error,
            // while a 500 falls through to UnknownError.
            return (this is HttpException && (this.code() == 406 || this.code() == 204)) || this is NoSuchElementException
        }
    }
}
