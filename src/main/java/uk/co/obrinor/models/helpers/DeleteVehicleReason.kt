/*
 * Models why a vehicle is being deleted: three fixed reasons, or free text through OtherReason.
 */
package uk.co.obrinor.models.helpers

sealed interface DeleteVehicleReason {

    object NoLongerWantToHireCar : DeleteVehicleReason
    object TooMuchWearAndTear : DeleteVehicleReason
    object SoldCar : DeleteVehicleReason
    data class OtherReason(val otherReasonString: String) : DeleteVehicleReason

}
