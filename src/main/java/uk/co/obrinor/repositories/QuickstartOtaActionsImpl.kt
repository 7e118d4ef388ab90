/*
 * Drives a keyless car-access SDK through four stages: it gets the SDK's service ready, opens a
 * phone session, loads a booking's virtual key into the SDK and connects to the vehicle. Once
 * connected, it locks and unlocks the doors, and it turns failures into retry steps and on-screen
 * messages. Both connect methods branch on otaSdkState, which only the service listener in
 * setUpService changes, and they chain token generation, backend token exchange, session opening,
 * key fetch/enable/switch and connection in that order. The instance holds shared state: the SDK
 * and service handles, the current booking ref, face-verification status and four retry counters.
 * shouldRetryConnectionOnException reads those counters, handleRetryConnectionForException
 * performs the retry and raises them, and the connect entry points reset them.
 */
package uk.co.obrinor.repositories

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.callebex.sdk.CalleBexApplication
import com.callebex.sdk.service.CalleBexService
import com.callebex.sdk.service.api.enumerator.ApiCode
import com.callebex.sdk.service.ble.enumerator.BleError
import com.callebex.sdk.service.`object`.request.OtaKeyRequest
import com.callebex.sdk.service.`object`.request.OtaSessionRequest
import com.callebex.sdk.service.`object`.response.OtaKey

import javax.inject.Singleton

import io.reactivex.Single
import io.reactivex.Completable

import retrofit2.HttpException

import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.models.exceptions.FaceVerificationRequiredException
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessageId
import uk.co.obrinor.models.exceptions.ObrinorException
import uk.co.obrinor.models.exceptions.OtaApiError
import uk.co.obrinor.models.exceptions.OtaBleError
import uk.co.obrinor.models.exceptions.OtaNoKeyException
import uk.co.obrinor.models.exceptions.OtaServiceNotReadyException
import uk.co.obrinor.models.helpers.FaceVerificationState
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.QuickstartErrorToDisplay
import uk.co.obrinor.models.helpers.VirtualKeyInfo
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.getErrorMessage

import org.threeten.bp.LocalDateTime

/**
 * Singleton scope means every injected caller shares one instance, and with it the handles,
 * booking ref, verification status and retry counters below.
 */
@Singleton
class QuickstartOtaActionsImpl @os.a_2 constructor(
    private val quickstartRepository: QuickstartRepository,
    private val bookingRepository: HiyaBookingsRepository
) : QuickstartOtaActions {
    /**
     * SDK handle, reloaded from AppController by setUpService and set to null by
     * makeConnectionForInvalidAuth; its core opens sessions and hands out access device tokens.
     */
    private var otaSdk: CalleBexApplication? = null

    /**
     * Service handed over by the SDK's listener in setUpService; key, connection and door calls
     * all fail with OtaServiceNotReadyException while it is null.
     */
    private var calleBexService: CalleBexService? = null

    /**
     * Chooses the branch in both connect methods; besides its starting value it is written only by
     * the setUpService listener.
     */
    private var otaSdkState = OtaSdkState.SERVICE_NOT_READY

    /**
     * Checked by fetchNewKeyAndMakeItCurrentSdkKey when verification is required; within this
     * class only onFaceVerificationPassed moves it to PASSED.
     */
    private var faceVerificationStatus: FaceVerificationState = FaceVerificationState.NOT_REQUIRED

    /**
     * Each budget is compared with its limit in a shouldRetry method and raised in the matching
     * handle method, so a budget only runs down when a retry is actually performed.
     */
    private var noKeyCount = 0
    /**
     * Shared by OtaApiError auth failures and HTTP 403/404 failures, so its three allowed attempts
     * cover both kinds together.
     */
    private var invalidAuthCount = 0
    private var invalidKeyCount = 0
    /**
     * Counts plain reconnect attempts after BleError.NOT_CONNECTED; two are allowed.
     */
    private var notConnectedCount = 0

    /**
     * Booking whose key is fetched; set by setHiyaBookingRef and replaced by
     * updateVirtualKeyForNewBooking, and every key refresh fails with qs_booking_ref_error while
     * it is null.
     */
    private var bookingRef: String? = null

    /**
     * Compared in checkIfVirtualKeyRequiresUpdate and reset there only when an update is reported.
     */
    private var timeOfLastUpdateCheck: LocalDateTime = LocalDateTime.h0().e0(1L)

    /**
     * Returns true at once when a vehicle link already exists; otherwise the path depends on
     * otaSdkState and ends with makeConnectionSingle. Face verification only matters in the
     * branches that fetch a new key.
     */
    override fun connectToQuickstart(
        isVerificationRequiredForNewKey: Boolean,
        shouldSetUp: Boolean
    ): Single<Boolean> {
        // noKeyCount is cleared here with the other counts, so each connect call gets its own two
        // no-key retries.
        clearExceptionCounts()
        if (isCarConnected()) return Single.F(true)
        return if (otaSdkState == OtaSdkState.AUTHENTICATED) {
            // With a key already in the SDK, no key is fetched and the verification flag is not
            // consulted.
            if (calleBexService?.usedKey != null) { //Scenario 1
                makeConnectionSingle()
            } else { //Scenario 2
                fetchNewKeyAndMakeItCurrentSdkKey(isVerificationRequiredForNewKey)
                    .x {
                        makeConnectionSingle()
                    }
            }
        } else if (otaSdkState == OtaSdkState.SERVICE_READY_NOT_AUTHENTICATED) { //Scenario 3
            // No session yet: the SDK's access device token is exchanged at the backend for the
            // phone id used to open the session. The key step that follows does not use the
            // Boolean from authentication.
            generateNewAccessDeviceToken()
                .x {
                    fetchOtaDeviceTokenFromHiyaBackend(it)
                }
                .x {
                    authenticateWithCalleBexMiddleware(it)
                }
                .x { fetchNewKeyAndMakeItCurrentSdkKey(isVerificationRequiredForNewKey) }
                .x { makeConnectionSingle() }
        } else if (otaSdkState == OtaSdkState.SERVICE_NOT_READY) { //Scenario 4
            // setUpService yields the service's isAuthenticated flag. True skips authentication,
            // while false runs the same token and session steps as Scenario 3. With shouldSetUp
            // false, setUpService fails with OtaServiceNotReadyException.
            setUpService(shouldSetUp)
                .x {
                    if (it) {
                        Single.F(true) //Scenario 4.1
                    } else { //Scenario 4.2
                        generateNewAccessDeviceToken()
                            .x { token ->
                                fetchOtaDeviceTokenFromHiyaBackend(token)
                            }
                            .x { ds ->
                                authenticateWithCalleBexMiddleware(ds)
                            }
                    }
                }
                .x {
                    // Reuse the key already loaded by the SDK, if any
                    if (calleBexService?.usedKey != null) {
                        Single.F(true)
                    } else {
                        fetchNewKeyAndMakeItCurrentSdkKey(isVerificationRequiredForNewKey)
                    }
                }
                .x { makeConnectionSingle() }
        } else {
            throw ObrinorException()
        }
    }

    /**
     * Same branches as connectToQuickstart, except that a key already loaded in the SDK is never
     * reused: every branch that goes on to connect first fetches, enables and switches to a fresh
     * key.
     */
    override fun connectToQuickstartForPickupOnly(
        isVerificationRequiredForNewKey: Boolean,
        shouldSetUp: Boolean
    ): Single<Boolean> {
        clearExceptionCounts()
        if (isCarConnected()) return Single.F(true)
        return if (otaSdkState == OtaSdkState.AUTHENTICATED) {
            fetchNewKeyAndMakeItCurrentSdkKey(isVerificationRequiredForNewKey)
                .x { makeConnectionSingle() }
        } else if (otaSdkState == OtaSdkState.SERVICE_READY_NOT_AUTHENTICATED) { //Scenario 3
            generateNewAccessDeviceToken()
                .x {
                    fetchOtaDeviceTokenFromHiyaBackend(it)
                }
                .x {
                    authenticateWithCalleBexMiddleware(it)
                }
                .K(ls.a_2.c())
                .x { fetchNewKeyAndMakeItCurrentSdkKey(isVerificationRequiredForNewKey) }
                .x { makeConnectionSingle() }
        } else if (otaSdkState == OtaSdkState.SERVICE_NOT_READY) { //Scenario 4
            setUpService(shouldSetUp)
                .x {
                    if (it) {
                        Single.F(true) //Scenario 4.1
                    } else { //Scenario 4.2
                        generateNewAccessDeviceToken()
                            .x { token ->
                                fetchOtaDeviceTokenFromHiyaBackend(token)
                            }
                            .x { ds ->
                                authenticateWithCalleBexMiddleware(ds)
                            }
                    }
                }
                .K(ls.a_2.c())
                .x { fetchNewKeyAndMakeItCurrentSdkKey(isVerificationRequiredForNewKey) }
                .x { makeConnectionSingle() }
        } else {
            throw ObrinorException()
        }
    }

    /**
     * Makes the SDK use the key attached to the booking by looking it up by id, enabling it and
     * switching to it. The booking's ref becomes the current bookingRef first, so later refreshes
     * and the fallback fetch follow this booking.
     */
    override fun updateVirtualKeyForNewBooking(
        booking: HiyaBookingModel
    ): Single<Boolean> {
        bookingRef = booking.ref
        val virtualKey = booking.virtualKey
        // A key object whose keyId is null counts as no key, so the fallback fetch runs without
        // requiring verification.
        val virtualKeyWithKeyId = if (virtualKey != null &&
            booking.virtualKey?.keyId != null
        ) {
            // Keeping Current Key
            virtualKey
        } else {
            // The booking has no virtual key to switch to, so a new key is requested.
            return fetchNewKeyAndMakeItCurrentSdkKey(false)
        }

        // keyId is still parsed as a number inside getOtaKeyFromSdk; for example "abc" parses to
        // null and fails with OtaNoKeyException.
        return getOtaKeyFromSdk(virtualKeyWithKeyId)
            .x { otaKey ->
                enableOtaKey(otaKey)
            }.x { enabledOtaKey ->
                switchToOtaKey(enabledOtaKey)
            }
    }

    /**
     * Reports true only when three conditions hold: the booking state is 50, the time comparison
     * against timeOfLastUpdateCheck passes, and the booking's key id differs from the SDK's
     * current key id.
     */
    override fun checkIfVirtualKeyRequiresUpdate(booking: HiyaBookingModel): Boolean {
        // With no service or no loaded key this is 0, so a booking keyId of "123" differs from it.
        // A missing booking keyId gives null, which also differs from 0. A loaded key with otaId
        // 123 and keyId "123" match.
        val usedKeyId = calleBexService?.usedKey?.otaId ?: 0L

        val timeConstraint = LocalDateTime.h0().f0(40L)
        val requiresUpdate = booking.state == 50 &&
            timeOfLastUpdateCheck.L(timeConstraint) &&
            booking.virtualKey?.keyId?.toLongOrNull() != usedKeyId

        // Only a positive result moves the stamp, so the next time comparison is measured from the
        // last reported update rather than from the last call.
        if (requiresUpdate) timeOfLastUpdateCheck = LocalDateTime.h0()

        return requiresUpdate
    }

    /**
     * Completes at once when no vehicle link is open. With a link, disconnectCallback settles the
     * result, and without a service the result is an OtaServiceNotReadyException.
     */
    override fun disconnectFromQuickstart(): Completable {
        return Completable.j {
            val service = calleBexService
            when {
                service == null -> it.onError(OtaServiceNotReadyException())
                service.isConnectedToVehicle -> service.disconnect(disconnectCallback(it))
                else -> it.onComplete()
            }
        }
    }

    /**
     * Picks display text by exception type; the three specific types are checked before the
     * generic fallback.
     */
    override fun getConnectionExceptionMessage(e: Throwable?): QuickstartErrorToDisplay {
        return when (e) {
            is OtaApiError -> getOtaErrorMessage(e)
            is OtaBleError -> getOtaBleErrorMessage(e)
            is HiyaExceptionWithMessageId -> getHiyaExceptionErrorMessage(e)
            else -> {
                // Any other error shows its message cut to at most 38 characters; a null exception
                // or a null message falls back to the qs_error_msg resource.
                val otaApiCode = e?.getErrorMessage()?.take(38)
                val tag = if (otaApiCode == null) {
                    TextToDisplay(null, R.string.qs_error_msg)
                } else {
                    TextToDisplay(otaApiCode)
                }
                // The detail line holds the exception's string form, so a null argument shows as
                // "(CSM: null)".
                QuickstartErrorToDisplay(
                    TextToDisplay(null, R.string.qs_connection_error_msg),
                    tag,
                    TextToDisplay("(CSM: $e)"),
                    true
                )
            }
        }
    }

    /**
     * Each branch compares one counter with its limit. For example, noKeyCount of 0 or 1 allows a
     * retry and 2 stops it. IllegalStateException is grouped with a missing key, and types not
     * listed are never retried.
     */
    override fun shouldRetryConnectionOnException(e: Throwable?): Boolean {
        return if (e is IllegalStateException || e is OtaNoKeyException) {
            noKeyCount < 2
        } else if (e is OtaBleError) {
            shouldRetryConnectionOnBleError(e)
        } else if (e is OtaApiError) {
            shouldRetryConnectionOnOtaError(e)
        } else if (e is HttpException) {
            shouldRetryConnectionOnHttpException(e)
        } else {
            false
        }
    }

    /**
     * Runs the retry that shouldRetryConnectionOnException approves for the same exception type
     * and raises the matching counter. Unlisted types return false instead of failing.
     */
    override fun handleRetryConnectionForException(
        e: Throwable?,
        shouldSetUp: Boolean
    ): Single<Boolean> {
        return when (e) {
            is IllegalStateException,
            is OtaNoKeyException -> {
                handleRetryForNoKeyException()
            }
            is OtaBleError -> {
                handleRetryConnectionForBleError(e)
            }
            is OtaApiError -> {
                handleRetryConnectionForOtaError(e, shouldSetUp)
            }
            is HttpException -> {
                handleRetryConnectionForHttpException(e, shouldSetUp)
            }
            else -> {
                Single.F(false)
            }
        }
    }

    /**
     * IllegalStateException is included here too, the same type the retry methods treat as a
     * missing key.
     */
    override fun doesExceptionRequireUserVerification(e: Throwable?): Boolean {
        return e is FaceVerificationRequiredException ||
            (e is OtaBleError && e.bleError == BleError.KEY_INVALIDATED) ||
            e is IllegalStateException
    }

    /**
     * Fails with OtaServiceNotReadyException when no service is held; otherwise lockDoorsCallback
     * settles the result.
     */
    override fun lockCar(): Single<Boolean> {
        return Single.j {
            val service = calleBexService
            if (service != null) {
                service.lockDoors(false, lockDoorsCallback(it))
            } else {
                it.onError(OtaServiceNotReadyException())
            }
        }
    }

    /**
     * Mirrors lockCar with unlockDoors and unlockDoorsCallback.
     */
    override fun unlockCar(): Single<Boolean> {
        return Single.j {
            val service = calleBexService
            if (service != null) {
                service.unlockDoors(false, unlockDoorsCallback(it))
            } else {
                it.onError(OtaServiceNotReadyException())
            }
        }
    }

    override fun isCarConnected(): Boolean {
        // Both flags must be true; a null service reads as false for each.
        return calleBexService?.isAuthenticated ?: false && calleBexService?.isConnectedToVehicle ?: false
    }

    override fun onFaceVerificationPassed() {
        // Lets later key fetches that require verification go ahead.
        faceVerificationStatus = FaceVerificationState.PASSED
    }

    override fun setHiyaBookingRef(bookingRef: String) {
        // Key refreshes and backend key fetches read this ref.
        this.bookingRef = bookingRef
    }

    // Util
    private fun authenticateWithCalleBexMiddleware(phoneId: String): Single<Boolean> {
        // phoneId is the token returned by fetchOtaDeviceTokenFromHiyaBackend. The session is
        // opened on the SDK core, and openSessionCallback receives this instance along with the
        // emitter. A missing SDK or core fails with OtaServiceNotReadyException.
        return Single.j<Boolean> {
            val core = otaSdk?.getCore()
            MyFunctions.printLog(QUICKSTART_OTA_ACTIONS_TAG, "Opening session with PhoneId", false)
            if (core == null) {
                it.onError(OtaServiceNotReadyException())
            } else {
                core.openSession(
                    OtaSessionRequest.AccessDeviceBuilder(phoneId).create(),
                    openSessionCallback(it, phoneId, this)
                )
            }
        }.K(ls.a_2.c())
    }

    private fun fetchNewKeyAndMakeItCurrentSdkKey(verificationRequired: Boolean): Single<Boolean> {
        // Gate first: when verification is required and has not passed, the call fails with
        // FaceVerificationRequiredException before any network call is made.
        if (verificationRequired && faceVerificationStatus != FaceVerificationState.PASSED) {
            return Single.u(FaceVerificationRequiredException())
        }

        // The booking's key info comes from the backend and is then looked up in the SDK by id,
        // enabled, and made the current key.
        return fetchVirtualKeyFromHiyaBackend()
            .x {
                getOtaKeyFromSdk(it)
            }
            .x {
                enableOtaKey(it)
            }.x {
                switchToOtaKey(it)
            }
    }

    private fun handleRetryForNoKeyException(): Single<Boolean> {
        // The counter rises before the bookingRef check, so a missing ref still uses up one of the
        // two attempts.
        noKeyCount++

        val updatedBookingRef = bookingRef ?: return Single.u(
            HiyaExceptionWithMessageId(
                R.string.qs_booking_ref_error
            )
        )

        // Follows supersededBy one step. When the refreshed booking was replaced, the replacing
        // booking's key is used; otherwise the refreshed booking's own key is used. Either way its
        // ref becomes bookingRef.
        return refreshBookingDetails(updatedBookingRef).x { booking ->
            booking.supersededBy?.let {
                refreshBookingDetails(it).x { superseding ->
                    updateVirtualKeyForNewBooking(superseding).x { makeConnectionSingle() }
                }
            } ?: updateVirtualKeyForNewBooking(booking).x { makeConnectionSingle() }
        }
    }

    private fun handleRetryConnectionForOtaError(
        e: OtaApiError,
        shouldSetUp: Boolean
    ): Single<Boolean> {
        return when {
            // A null httpStatus counts as 0, so only an explicit 403 or the invalid-app-id code
            // rebuilds authentication. The access-denied code refreshes the key instead, and
            // anything else gives false.
            e.apiCode == ApiCode.ERROR_INVALID_AUTH_APP_ID || e.httpStatus ?: 0 == 403 -> {
                makeConnectionForInvalidAuth(shouldSetUp)
            }
            e.apiCode == ApiCode.ERROR_KEY_ACCESS_DENIED_ID -> {
                makeConnectionForInvalidKey()
            }
            else -> {
                Single.F(false)
            }
        }
    }

    private fun handleRetryConnectionForHttpException(
        e: HttpException,
        shouldSetUp: Boolean
    ): Single<Boolean> {
        return when {
            // 404 and 403 both lead to a full re-authentication, charged to the same
            // invalidAuthCount as the API-error path.
            e.code() == 404 || e.code() == 403 -> {
                makeConnectionForInvalidAuth(shouldSetUp)
            }
            else -> {
                Single.F(false)
            }
        }
    }

    private fun handleRetryConnectionForBleError(
        e: OtaBleError
    ): Single<Boolean> {
        // Key-related BLE errors refresh the booking's key before reconnecting, while
        // NOT_CONNECTED only reconnects with the current key.
        return when (e.bleError) {
            BleError.GRACE_PERIOD,
            BleError.KEY_TOO_LATE,
            BleError.KEY_INVALIDATED,
            BleError.OPERATION_ABORTED -> {
                makeConnectionForInvalidKey()
            }
            BleError.NOT_CONNECTED -> {
                notConnectedCount += 1
                makeConnectionSingle()
            }
            else -> Single.F(false)
        }
    }

    private fun shouldRetryConnectionOnOtaError(e: OtaApiError): Boolean {
        val msg = "OtaApiError. ApiCode:${e.apiCode}. HttpStatus:${e.httpStatus}"
        MyFunctions.printLog(QUICKSTART_OTA_ACTIONS_TAG, msg, true)

        // Same conditions as handleRetryConnectionForOtaError, so an approved code reaches a
        // matching retry. For example, after three invalid-auth retries invalidAuthCount is 3 and
        // this returns false.
        return when {
            e.apiCode == ApiCode.ERROR_INVALID_AUTH_APP_ID || e.httpStatus ?: 0 == 403 -> {
                invalidAuthCount < 3
            }
            e.apiCode == ApiCode.ERROR_KEY_ACCESS_DENIED_ID -> {
                invalidKeyCount < 3
            }
            else -> false
        }
    }

    private fun shouldRetryConnectionOnHttpException(e: HttpException): Boolean {
        MyFunctions.printLog(
            QUICKSTART_OTA_ACTIONS_TAG,
            "HttpException: ${e.code()}. ${e.getErrorMessage()}",
            true
        )
        // Same 404/403 test as the HTTP retry handler, allowing up to three attempts.
        return if (e.code() == 404 || e.code() == 403) {
            invalidAuthCount < 3
        } else {
            false
        }
    }

    private fun shouldRetryConnectionOnBleError(e: OtaBleError): Boolean {
        MyFunctions.printLog(QUICKSTART_OTA_ACTIONS_TAG, "OtaBleError. BleError:${e.bleError}.", true)
        // Limits follow the branches in handleRetryConnectionForBleError: three for key errors and
        // two for NOT_CONNECTED.
        return when (e.bleError) {
            BleError.GRACE_PERIOD,
            BleError.KEY_TOO_LATE,
            BleError.KEY_INVALIDATED,
            BleError.OPERATION_ABORTED -> {
                invalidKeyCount < 3
            }
            BleError.NOT_CONNECTED -> {
                notConnectedCount < 2
            }
            else -> false
        }
    }

    private fun makeConnectionForInvalidAuth(shouldSetUp: Boolean): Single<Boolean> {
        // Rebuilds everything from the service up: setup, a new access device token, backend
        // exchange, session, then a key fetch that requires passed face verification.
        invalidAuthCount++

        // Drop the current session and service so they are set up again from scratch
        otaSdk?.getCore()?.closeSession()
        otaSdk = null
        calleBexService = null

        // The isAuthenticated flag from setUpService is not consulted, so authentication always
        // runs here. With shouldSetUp false, setUpService fails with OtaServiceNotReadyException
        // and both handles stay null.
        return setUpService(shouldSetUp)
            .x { generateNewAccessDeviceToken() }
            .x { accessDeviceToken -> fetchOtaDeviceTokenFromHiyaBackend(accessDeviceToken) }
            .x { phoneId -> authenticateWithCalleBexMiddleware(phoneId) }
            .x { fetchNewKeyAndMakeItCurrentSdkKey(true) }
            .x { makeConnectionSingle() }
    }

    private fun makeConnectionForInvalidKey(): Single<Boolean> {
        // Same booking refresh as handleRetryForNoKeyException, but charged to invalidKeyCount;
        // here too the count rises before the bookingRef check.
        invalidKeyCount += 1

        val updatedBookingRef = bookingRef ?: return Single.u(
            HiyaExceptionWithMessageId(
                R.string.qs_booking_ref_error
            )
        )

        return refreshBookingDetails(updatedBookingRef).x { booking ->
            booking.supersededBy?.let {
                refreshBookingDetails(it).x { superseding ->
                    updateVirtualKeyForNewBooking(superseding).x { makeConnectionSingle() }
                }
            } ?: updateVirtualKeyForNewBooking(booking).x { makeConnectionSingle() }
        }
    }

    private fun fetchVirtualKeyFromHiyaBackend(): Single<VirtualKeyInfo> {
        // Checks bookingRef, the SDK core and its access device token in that order. Each missing
        // value fails with its own error before the repository is called.
        val bookingId = bookingRef ?: return Single.u(
            HiyaExceptionWithMessageId(
                R.string.qs_booking_ref_error
            )
        )
        val core = otaSdk?.getCore()
            ?: return Single.u(OtaServiceNotReadyException())
        val accessDeviceToken = core.accessDeviceToken
            ?: return Single.u(HiyaExceptionWithMessageId(R.string.qs_access_device_token_error))

        MyFunctions.printLog(
            QUICKSTART_OTA_ACTIONS_TAG,
            "Fetching keys for booking ref: $bookingId",
            false
        )

        return bookingRepository.getCalleBexVirtualKeyForBooking(
            bookingId,
            accessDeviceToken
        ).T(ls.a_2.c())
    }

    private fun enableOtaKey(key: OtaKey): Single<OtaKey> {
        // Enables the key by its otaId; enableKeyCallback settles the result, and a missing
        // service fails with OtaServiceNotReadyException.
        return Single.j {
            val enableKeyRequest = OtaKeyRequest.EnableKeyBuilder(key.otaId).create()
            val service = calleBexService
            if (service != null) {
                service.enableKey(enableKeyRequest, enableKeyCallback(it))
            } else {
                it.onError(OtaServiceNotReadyException())
            }
        }
    }

    private fun getOtaKeyFromSdk(info: VirtualKeyInfo): Single<OtaKey> {
        return Single.j {
            // keyId must parse as a Long. A null or non-numeric id fails with OtaNoKeyException,
            // which the retry methods answer with a booking refresh.
            val id = info.keyId?.toLongOrNull()
            MyFunctions.printLog(QUICKSTART_OTA_ACTIONS_TAG, "Key ID is $id", false)
            if (id == null) {
                it.onError(OtaNoKeyException())
            } else {
                val request = OtaKeyRequest.GetKeyBuilder().setOtaId(id).create()
                val service = calleBexService
                if (service != null) {
                    service.getKey(request, getKeyCallback(it))
                } else {
                    it.onError(OtaServiceNotReadyException())
                }
            }
        }
    }

    private fun switchToOtaKey(key: OtaKey): Single<Boolean> {
        return Single.j {
            val service = calleBexService
            if (service != null) {
                // A null key in the SDK's switch callback fails with OtaNoKeyException; otherwise
                // the result is true once the new key's ids are logged.
                service.switchToKey(key) { updatedKey ->
                    if (updatedKey == null) {
                        it.onError(OtaNoKeyException())
                    } else {
                        MyFunctions.printLog(
                            QUICKSTART_OTA_ACTIONS_TAG,
                            "Switched to key with extId: ${updatedKey.extId} & otaId: ${updatedKey.otaId}",
                            false
                        )
                        it.onSuccess(true)
                    }
                }
            } else {
                it.onError(OtaServiceNotReadyException())
            }
        }
    }

    private fun fetchOtaDeviceTokenFromHiyaBackend(phoneToken: String): Single<String> {
        // Sends the SDK's access device token to the backend and keeps only the otaPhoneToken
        // field, which becomes the phone id for the session.
        return quickstartRepository.getOtaPhoneTokenSingle(phoneToken)
            .T(ls.a_2.c())
            .G { response -> response.otaPhoneToken }
    }

    private fun refreshBookingDetails(bookingId: String): Single<HiyaBookingModel> {
        MyFunctions.printLog(QUICKSTART_OTA_ACTIONS_TAG, "Refresh booking details", true)
        // Loads the booking fresh by ref so that superseding bookings and new key ids are picked
        // up.
        return bookingRepository.getHiyaBookingDetails(bookingId)
            .T(ls.a_2.c())
    }

    /**
     * Called at the start of both connect methods only; the retry handlers do not call it, so the
     * budgets span the whole retry sequence of one connect attempt.
     */
    private fun clearExceptionCounts() {
        noKeyCount = 0
        invalidAuthCount = 0
        invalidKeyCount = 0
        notConnectedCount = 0
    }

    private fun generateNewAccessDeviceToken(): Single<String> {
        return Single.j<String> {
            // Fails with OtaServiceNotReadyException when the SDK, its core or the returned token
            // is null.
            otaSdk?.getCore()?.getAccessDeviceToken(true)?.let { otaToken ->
                MyFunctions.printLog(QUICKSTART_OTA_ACTIONS_TAG, "A new AccessDeviceToken is generated", false)
                it.onSuccess(otaToken)
            } ?: run {
                it.onError(OtaServiceNotReadyException())
            }
        }.K(ls.a_2.c())
    }

    private fun makeConnectionSingle(): Single<Boolean> {
        return Single.j<Boolean> {
            // Despite the local name, this holds the service; connectCallback settles the result.
            val core = calleBexService
            if (core != null) {
                core.connect(false, connectCallback(it))
            } else {
                it.onError(OtaServiceNotReadyException())
            }
        }
    }

    private fun setUpService(shouldSetUp: Boolean): Single<Boolean> {
        return Single.j<Boolean> {
            // Reloads the SDK from AppController every time, overwriting otaSdk even when the call
            // then fails.
            otaSdk = AppController.getInstance().getOtaSdk()
            val isSDKStarted = ProcessLifecycleOwner.get().lifecycle.currentState
                .isAtLeast(Lifecycle.State.STARTED)

            val currentSdk = otaSdk
            // Three conditions must hold: an SDK exists, the caller asked for setup, and the
            // process lifecycle is at least STARTED. Otherwise the call fails with
            // OtaServiceNotReadyException.
            if (currentSdk != null && shouldSetUp && isSDKStarted) {
                // The listener stores the service and sets otaSdkState from isAuthenticated, then
                // emits that same flag, which the connect methods use to skip authentication.
                currentSdk.setOnListenService { service ->
                    calleBexService = service
                    if (service.isAuthenticated) {
                        otaSdkState = OtaSdkState.AUTHENTICATED
                    } else {
                        otaSdkState = OtaSdkState.SERVICE_READY_NOT_AUTHENTICATED
                    }
                    MyFunctions.printLog(
                        QUICKSTART_OTA_ACTIONS_TAG,
                        "Service is ready and isAuthenticated = ${service.isAuthenticated}",
                        false
                    )

                    it.onSuccess(service.isAuthenticated)
                }
            } else {
                it.onError(OtaServiceNotReadyException())
            }
        }
            .T(or.a_2.a())
            .K(ls.a_2.c())
    }

    private fun getHiyaExceptionErrorMessage(e: HiyaExceptionWithMessageId): QuickstartErrorToDisplay {
        // Uses the exception's own message resource under the general error title, with no detail
        // line.
        val meg = TextToDisplay(null, e.messageResourceId)
        val title = TextToDisplay(null, R.string.qs_general_error_title)

        return QuickstartErrorToDisplay(title, meg, null, true)
    }

    private fun getOtaBleErrorMessage(e: OtaBleError): QuickstartErrorToDisplay {
        // Each case builds a title, a message, an optional detail tag showing the raw BLE error,
        // and a final flag. Unlisted errors get the generic connection text.
        val tag = "(CSM: ${e.bleError})"

        return when (e.bleError) {
            BleError.DEVICE_NOT_FOUND -> {
                val msg = TextToDisplay(null, R.string.qs_device_not_found_issue)
                val title = TextToDisplay(null, R.string.qs_connection_error_msg)

                QuickstartErrorToDisplay(title, msg, TextToDisplay(tag), true)
            }
            BleError.BLUETOOTH_OFF -> {
                val msg = TextToDisplay(null, R.string.qs_connection_error_msg)
                val title = TextToDisplay(null, R.string.error_bluetooth)

                // By position, the connection-error text is the first argument and the Bluetooth
                // text the second, whatever the local names say.
                QuickstartErrorToDisplay(msg, title, null, true)
            }
            BleError.OPERATION_IN_PROGRESS -> {
                val msg = TextToDisplay(null, R.string.qs_operation_in_progress_title)
                val title = TextToDisplay(null, R.string.qs_operation_in_progress)

                // The only case that omits the last argument, leaving it to the constructor
                // default.
                QuickstartErrorToDisplay(
                    msg,
                    title,
                    TextToDisplay(tag)
                )
            }
            BleError.CONNECTION_ERROR -> {
                val title = TextToDisplay(null, R.string.qs_connection_error_msg)
                val msg = TextToDisplay(null, R.string.qs_csm_connection_error)

                QuickstartErrorToDisplay(
                    title,
                    msg,
                    TextToDisplay(tag),
                    true
                )
            }
            BleError.KEY_INVALIDATED -> {
                val title = TextToDisplay(null, R.string.qs_key_security_issue_title)
                val msg = TextToDisplay(null, R.string.qs_key_security_issue)

                QuickstartErrorToDisplay(
                    title,
                    msg,
                    TextToDisplay(tag),
                    true
                )
            }
            BleError.TIME_OUT_CONNECTION -> {
                val title = TextToDisplay(null, R.string.qs_connection_error_msg)
                val msg = TextToDisplay(null, R.string.qs_timeout_connection_checks)

                QuickstartErrorToDisplay(title, msg, TextToDisplay(tag), true)
            }
            BleError.TIME_OUT_ACTION -> {
                val title = TextToDisplay(null, R.string.qs_cannot_complete_action)
                val msg = TextToDisplay(null, R.string.qs_action_timeout)

                QuickstartErrorToDisplay(
                    title,
                    msg,
                    TextToDisplay(tag),
                    true
                )
            }
            BleError.KEY_TOO_LATE -> {
                val title = TextToDisplay(null, R.string.qs_keyless_booking_ended_title)
                val msg = TextToDisplay(null, R.string.qs_keyless_booking_ended_message)

                // The booking-ended cases show no detail tag.
                QuickstartErrorToDisplay(
                    title,
                    msg,
                    null,
                    true
                )
            }
            BleError.GRACE_PERIOD -> {
                val title = TextToDisplay(null, R.string.qs_keyless_booking_ended_title)
                val msg = TextToDisplay(null, R.string.qs_keyless_grace_period)

                QuickstartErrorToDisplay(
                    title,
                    msg,
                    null,
                    true
                )
            }
            BleError.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> {
                val msg = TextToDisplay(null, R.string.qs_keyless_application_registration_failed_msg)

                // No title here: the first argument is null.
                QuickstartErrorToDisplay(
                    null,
                    msg,
                    null,
                    true
                )
            }
            else -> {
                val meg = TextToDisplay(null, R.string.qs_error_msg)
                val title = TextToDisplay(null, R.string.qs_connection_error_msg)

                QuickstartErrorToDisplay(title, meg, TextToDisplay(tag), true)
            }
        }
    }

    private fun getOtaErrorMessage(e: OtaApiError): QuickstartErrorToDisplay {
        // If the api code prints as ERROR_X and its returnCode is 7, the text is "ota_ERROR_X_7",
        // cut to 38 characters; a null api code gives "ota_null_null".
        val otaApiCode = "ota_${e.apiCode}_${e.apiCode?.returnCode}"
            .take(38)
        val tag = "(CSM: ${e.apiCode})"
        val title = TextToDisplay(null, R.string.qs_connection_error_msg)

        return QuickstartErrorToDisplay(
            title,
            TextToDisplay(otaApiCode),
            TextToDisplay(tag),
            true
        )
    }

    companion object {
        /**
         * Log tag used for every message this class prints.
         */
        private const val QUICKSTART_OTA_ACTIONS_TAG = "QUICKSTART OTA ACTIONS"
    }

    /**
     * The starting value is SERVICE_NOT_READY, and only the setUpService listener moves to either
     * of the other two states.
     */
    private enum class OtaSdkState {
        AUTHENTICATED,
        SERVICE_READY_NOT_AUTHENTICATED,
        SERVICE_NOT_READY
    }
}
