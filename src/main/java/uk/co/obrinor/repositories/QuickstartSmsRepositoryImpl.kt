/*
 * Sends lock, unlock and allow-start commands for a booking through the quickstart action
 * endpoint. The three methods differ only in the action string they put in the request model. Each
 * reads the stored API token when called and returns the API's Completable unchanged, so success
 * and errors reach the subscriber exactly as the API emits them.
 */
package uk.co.obrinor.repositories

import io.reactivex.Completable

import javax.inject.Inject
import javax.inject.Singleton

import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.models.requestModels.QuickstartActionRequestModel
import uk.co.obrinor.retrofit.API

@Singleton
class QuickstartSmsRepositoryImpl @Inject constructor(
    private val obrinorApiService: API,
    private val storedLocalValues: StoredLocalValues
) : QuickstartSmsRepository
{
    override fun lockCar(bookingId: Long): Completable {
        val obrinorApiToken = storedLocalValues.obrinorApiToken

        return obrinorApiService.requestQuickstartAction(
            obrinorApiToken,
            bookingId,
            QuickstartActionRequestModel(action = "lock")
        )
    }

    override fun unlockCar(bookingId: Long): Completable {
        val obrinorApiToken = storedLocalValues.obrinorApiToken

        return obrinorApiService.requestQuickstartAction(
            obrinorApiToken,
            bookingId,
            QuickstartActionRequestModel(action = "unlock")
        )
    }

    override fun unlockAndStart(bookingId: Long): Completable {
        val obrinorApiToken = storedLocalValues.obrinorApiToken

        return obrinorApiService.requestQuickstartAction(
            obrinorApiToken,
            bookingId,
            QuickstartActionRequestModel(action = "allow_start")
        )
    }
}
