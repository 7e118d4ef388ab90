/*
 * Sends quickstart lock, unlock and allow-start actions for a vehicle to the backend, each request
 * carrying the stored API token and an action name in its body.
 */
package uk.co.obrinor.repositories.quickstart

import javax.inject.Inject

import javax.inject.Singleton

import io.reactivex.Completable

import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.models.requestModels.QuickstartActionRequestModel
import uk.co.obrinor.retrofit.API

@Singleton
class QuickstartSmsRepositoryImpl @Inject constructor(
    private val obrinorApiService: API,
    private val storedLocalValues: StoredLocalValues,
) : QuickstartSmsRepository {

    override fun unlockCar(vehicleId: Long): Completable {
        // Each method reads the token when it is called, so a Completable built before a token
        // change still sends the old token.
        val token = storedLocalValues.obrinorApiToken
        return obrinorApiService.requestQuickstartAction(token, vehicleId, QuickstartActionRequestModel("unlock"))
    }

    override fun lockCar(vehicleId: Long): Completable {
        val token = storedLocalValues.obrinorApiToken
        return obrinorApiService.requestQuickstartAction(token, vehicleId, QuickstartActionRequestModel("lock"))
    }

    override fun unlockAndStart(vehicleId: Long): Completable {
        val token = storedLocalValues.obrinorApiToken
        return obrinorApiService.requestQuickstartAction(token, vehicleId, QuickstartActionRequestModel("allow_start"))
    }
}
