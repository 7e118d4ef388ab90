package uk.co.obrinor.repositories.quickstart

import io.reactivex.Completable as b_2

/**
 * Each call sends one server request asking for an action on the car with this vehicle id.
 */
interface QuickstartSmsRepository {
    fun unlockCar(vehicleId: Long): b_2
    fun lockCar(vehicleId: Long): b_2
    fun unlockAndStart(vehicleId: Long): b_2
}
