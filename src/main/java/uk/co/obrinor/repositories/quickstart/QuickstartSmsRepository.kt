/*
 * Declares lock, unlock and unlock-and-start requests for a vehicle, each completing without a
 * value.
 */
package uk.co.obrinor.repositories.quickstart

import io.reactivex.Completable

interface QuickstartSmsRepository {
    fun unlockCar(vehicleId: Long): Completable
    fun lockCar(vehicleId: Long): Completable
    fun unlockAndStart(vehicleId: Long): Completable
}
