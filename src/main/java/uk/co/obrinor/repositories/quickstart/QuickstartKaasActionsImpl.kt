/*
 * Connects the app to a vehicle through the shared VehicleKeyService SDK. It opens an SDK session
 * with a token exchanged through the quickstart repository, fetches the booking's virtual key info
 * from the backend, then downloads and selects the matching SDK virtual key. After that it
 * connects over BLE and sends lock or unlock commands. Mutable fields carry state between these
 * flows: cached local info, current key info, booking ref, face verification status and per-error
 * counters. Each public action clears the counters; the error handlers then allow one or two
 * recovery flows per error type after unwrapping composite, BLE and HTTP errors.
 */
package uk.co.obrinor.repositories.quickstart

import app.ops.VehicleKeyService
import app.status.SessionToken
import status.AppConnectionState
import app.status.VehicleCommand
import app.status.CommandResult
import app.status.OperationResult
import app.status.SelectVirtualKeyRequest
import app.status.SessionRequest
import app.status.VirtualKey
import org.threeten.bp.LocalDateTime
import javax.inject.Inject
import com.solraria.kaas.core.repository.exception.ApiException
import com.solraria.kaas.core.repository.exception.ApiUnauthorizedException
import com.solraria.kaas.core.repository.exception.NetworkConnectionException
import com.solraria.kaas.core.repository.exception.VirtualKeyNotFoundException
import com.solraria.kaas.core.security.exception.CorruptedKeystoreException
import com.solraria.kaas.library.exception.NoSelectedVirtualKeyException
import com.solraria.kaas.library.exception.NotInitializedException
import com.solraria.kaas.library.exception.SessionClosedException
import com.solraria.kaas.library.exception.VirtualKeyException
import com.solraria.kaas.library.exception.ble.KaaSBleAuthenticationException
import com.solraria.kaas.library.exception.ble.KaaSBleConnectionTimeoutException
import com.solraria.kaas.library.exception.ble.KaaSBleDisconnectedException
import com.solraria.kaas.library.exception.ble.KaaSBleException
import com.solraria.kaas.library.exception.ble.KaaSBleNotConnectedException
import com.solraria.kaas.library.exception.ble.KaaSBleScanDeviceNotFoundException
import com.solraria.kaas.library.exception.ble.KaaSBleTimeSyncException
import java.security.KeyStoreException
import java.util.concurrent.TimeoutException
import javax.inject.Singleton
import retrofit2.HttpException
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.exceptions.CompositeException
import io.reactivex.schedulers.Schedulers
import app.status.AuthenticationResult
import com.polidea.rxandroidble2.exceptions.BleScanException
import uk.co.obrinor.R
import uk.co.obrinor.localStorage.KaasLocalInfo
import uk.co.obrinor.models.exceptions.FaceVerificationRequiredException
import uk.co.obrinor.models.exceptions.HiyaUnauthorizedException
import uk.co.obrinor.models.exceptions.ObrinorException
import uk.co.obrinor.models.exceptions.KaasCommandResultException
import uk.co.obrinor.models.exceptions.KaasOpenSessionException
import uk.co.obrinor.models.exceptions.VirtualKeyInfoException
import uk.co.obrinor.models.helpers.BookingState
import uk.co.obrinor.models.helpers.FaceVerificationState
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.QuickstartConnectionState
import uk.co.obrinor.models.helpers.QuickstartErrorToDisplay
import uk.co.obrinor.models.helpers.VirtualKeyInfo
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.models.responseModels.KaasSessionResponseTokenModel
import uk.co.obrinor.repositories.HiyaBookingsRepository
import uk.co.obrinor.repositories.KaasRepository

/**
 * Because the instance is scoped as a singleton, every field below keeps its value across calls
 * and screens until a public action or setter changes it, so flows started from different callers
 * read and overwrite the same cached key info and counters.
 */
@Singleton
class QuickstartKaasActionsImpl @Inject constructor(
    private val bookingsRepository: HiyaBookingsRepository,
    private val kaasRepository: KaasRepository,
    private val quickstartRepository: QuickstartRepository,
) : QuickstartKaasActions {

    /**
     * Written by every flow right after the backend returns key info, and read by selectVirtualKey
     * for its keyId; when non-null, getVirtualKeyFromDifferentStates skips the backend and only
     * reselects.
     */
    private var currentVirtualKeyInfo: VirtualKeyInfo? = null
    /**
     * In-memory copy of the local info; getKaasLocalInfo returns it without touching the
     * repository, and handleOpenSessionResult reads it directly, so it must be set before that
     * step runs.
     */
    private var kaasLocalInfo: KaasLocalInfo? = null
    /**
     * Starts one day in the past so the very first update check already passes the 40-second gate
     * in checkIfVirtualKeyRequiresUpdate.
     */
    private var timeOfLastUpdateCheck: LocalDateTime = LocalDateTime.now().minusDays(1)


    /**
     * Last step of every connect flow; the OperationResult items it emits become the items of the
     * caller's Flowable.
     */
    private fun connectToKaasDevice(): Flowable<OperationResult> {
        return VehicleKeyService.shared.connect()
            .executeAsync()
    }

    // - GENERAL HELPER METHODS -----------------------------------------------------------------------------------------------------------
    private fun getKaasLocalInfo()
            : Maybe<KaasLocalInfo?> {
        // Returns the cached value when present, otherwise whatever the repository emits; the
        // result is not written back here, so each caller stores it in kaasLocalInfo itself.
        return kaasLocalInfo?.let {
            Maybe.just(it)
        } ?: kaasRepository.getKaasLocalInfo()
    }


    // - BOOKING CHECK METHOD -------------------------------------------------------------------------------------------------------------

    override fun checkIfVirtualKeyRequiresUpdate(booking: HiyaBookingModel): Single<Boolean> {
        // Compares the key currently selected in the SDK with the key id on the booking; any error
        // from reading the selected key reaches the caller unchanged.
        return getCurrentVirtualKey().map { virtualKey ->
            val fortySecondsAgo = LocalDateTime.now().minusSeconds(40)

            // Example: booking CONFIRMED, last positive check at 12:00:00, call at 12:00:30 gives
            // false whatever the ids; at 12:00:41 with ids "A" and "B" gives true. A booking with
            // no virtualKey compares the selected id against null.
            val requiresUpdate =
                if (booking.state == BookingState.CONFIRMED.code && timeOfLastUpdateCheck.isBefore(fortySecondsAgo)) {
                    virtualKey.id != booking.virtualKey?.keyId
                } else {
                    false
                }
            // Only a positive result restarts the 40-second window, so repeated negative checks
            // never delay the next one, while a mismatch is reported at most once every 40
            // seconds.
            if (requiresUpdate) {
                timeOfLastUpdateCheck = LocalDateTime.now()
            }
            requiresUpdate
        }
    }

    // - VIRTUAL KEY METHODS --------------------------------------------------------------------------------------------------------------

    var bookingRef: String? = null
    /**
     * Moves NOT_REQUIRED to REQUIRED in connectToQuickstart and to PASSED in
     * onFaceVerificationPassed; while REQUIRED, every backend key info fetch fails with
     * FaceVerificationRequiredException. Only updateVirtualKey puts it back to NOT_REQUIRED.
     */
    private var faceVerificationStatus = FaceVerificationState.NOT_REQUIRED

    /**
     * Same SDK call as getKaasVirtualKey but without moving observation to the io scheduler.
     */
    private fun getCurrentVirtualKey(): Single<VirtualKey> {
        return VehicleKeyService.shared.getSelectedVirtualKey()
            .executeAsync()
    }

    // first checks Kaas to see if there is already a vk info selected, then checks local kaas info, gets vk info from backend, then download vk
    private fun getVirtualKeyFromDifferentStates(): Flowable<VirtualKey> {
        // With cached key info this only reselects its keyId, with no backend fetch and no key
        // download. Otherwise the chain fetches local info, stores it, fetches key info, and
        // stores that before downloading keys, because selectVirtualKey reads
        // currentVirtualKeyInfo.
        return currentVirtualKeyInfo?.let { selectVirtualKey().toFlowable() }
            ?: getKaasLocalInfo()
                .subscribeOn(Schedulers.io())
                .flatMapSingle {
                    // Caching here lets later calls and handleOpenSessionResult skip the
                    // repository read.
                    kaasLocalInfo = it
                    getKaasVirtualKeyInfoFromBackend(it)
                }.flatMapPublisher {
                    // Must be set before selectVirtualKey runs in the next step, which reads it
                    // rather than taking a parameter.
                    currentVirtualKeyInfo = it
                    // The emitted list itself is not used; each emission only triggers one
                    // selectVirtualKey call below.
                    getKaasVirtualKeysFromSdk()
                }.flatMapSingle {
                    selectVirtualKey()
                }
    }

    // Fetches the virtual key info from the backend again and selects the matching SDK virtual key
    override fun updateVirtualKey(): Flowable<VirtualKey> {
        // Clearing a pending REQUIRED state lets this fetch reach the backend even if an earlier
        // connect asked for face verification.
        faceVerificationStatus = FaceVerificationState.NOT_REQUIRED
        // A fresh action starts with no used retries, so the error handler again allows its full
        // number of recovery attempts.
        clearExceptionCountsForNewAction()
        // Always goes to the backend, even when currentVirtualKeyInfo is already cached, so a
        // changed key on the booking replaces the stored info.
        return getKaasLocalInfo()
            .subscribeOn(Schedulers.io())
            .flatMapSingle { localKaas ->
                kaasLocalInfo = localKaas
                getKaasVirtualKeyInfoFromBackend(localKaas)
            }.flatMapPublisher {
                currentVirtualKeyInfo = it
                getKaasVirtualKeysFromSdk()
            }.flatMapSingle {
                selectVirtualKey()
            }
    }

// - EXCEPTION HANDLING METHODS -------------------------------------------------------------------------------------------------------------

    private var sessionClosedExceptionCount = 0
    /**
     * Each counter holds how many errors of its type handleErrorForConnection has handled since
     * the last clear; that method increments them and generalShouldRetryActionOnError only reads
     * them. Most types allow one recovery, the virtual key group allows two.
     */
    private var noSelectedVirtualKeyExceptionCount = 0
    private var authExceptionCount = 0
    private var virtualKeyExceptionCount = 0
    private var notConnectedExceptionCount = 0

    /**
     * Called at the start of every public action, so retry budgets never carry over from one user
     * action to the next.
     */
    private fun clearExceptionCountsForNewAction() {
        authExceptionCount = 0
        virtualKeyExceptionCount = 0
        noSelectedVirtualKeyExceptionCount = 0
        sessionClosedExceptionCount = 0
        notConnectedExceptionCount = 0
    }

    /**
     * Unwraps only the listed cause types. Example: a KaaSBleException caused by
     * SessionClosedException yields the SessionClosedException; one caused by an unlisted
     * exception, or with no cause, is returned as itself.
     */
    private fun extractRootExceptionFromKaasBleException(e : KaaSBleException) : Throwable {
        return e.cause?.takeIf {
            (it is VirtualKeyException
                    || it is VirtualKeyNotFoundException
                    || it is SessionClosedException
                    || it is NoSelectedVirtualKeyException
                    || it is VirtualKeyInfoException
                    || it is com.solraria.kaas.core.security.exception.SecurityException
                    || it is BleScanException)
        } ?: e
    }


    /**
     * Picks by priority rather than position. Example: [TimeoutException, SessionClosedException]
     * yields the SessionClosedException; [TimeoutException, IOException] yields the
     * TimeoutException; an empty list yields null.
     */
    private fun extractMainExceptionFromComposite(compositeException : CompositeException) : Throwable? {
        val virtualKeyException = compositeException.exceptions.firstOrNull { it is VirtualKeyException }
        val sessionClosedException = compositeException.exceptions.firstOrNull { it is SessionClosedException }
        val noSelectedVirtualKeyException = compositeException.exceptions.firstOrNull { it is NoSelectedVirtualKeyException }
        val anyOtherException = compositeException.exceptions.firstOrNull()
        val mainException = virtualKeyException ?: sessionClosedException ?: noSelectedVirtualKeyException ?: anyOtherException
        return mainException
    }

    /**
     * Read-only check that mirrors handleErrorForConnection's limits; because it runs before that
     * method increments, "< 1" means the first occurrence of that type is still retryable.
     */
    private fun generalShouldRetryActionOnError(throwable: Throwable): Boolean {

        // The scan-not-found and disconnected cases are matched first and kept as they are, so
        // they are never replaced by a cause; a composite with no members becomes null and ends in
        // the false branch below.
        val throwableToExamine = when (throwable) {
            is CompositeException -> extractMainExceptionFromComposite(throwable)
            is KaaSBleScanDeviceNotFoundException -> throwable
            is KaaSBleDisconnectedException -> throwable
            is KaaSBleException -> extractRootExceptionFromKaasBleException(throwable)
            is HttpException -> extractHttpException(throwable)
            else -> throwable
        }


        // Example: after one SessionClosedException has been handled, its count is 1 and this
        // returns false; a VirtualKeyException stays retryable while its count is 0 or 1.
        return when (throwableToExamine) {
            is SessionClosedException -> sessionClosedExceptionCount < 1
            is NoSelectedVirtualKeyException -> noSelectedVirtualKeyExceptionCount < 1
            is HiyaUnauthorizedException -> authExceptionCount < 1
            is ApiUnauthorizedException -> authExceptionCount < 1
            is KaaSBleNotConnectedException -> notConnectedExceptionCount < 1
            is KaaSBleAuthenticationException -> virtualKeyExceptionCount < 2
            is VirtualKeyNotFoundException -> virtualKeyExceptionCount < 2
            is VirtualKeyException -> virtualKeyExceptionCount < 2
            is VirtualKeyInfoException -> virtualKeyExceptionCount < 2
            is IllegalArgumentException -> virtualKeyExceptionCount < 2
            else -> false
        }
    }

    /**
     * Must be set before any backend key info fetch; while it is null,
     * getKaasVirtualKeyInfoFromBackend fails with VirtualKeyInfoException.
     */
    override fun setHiyaBookingRef(bookingRef: String){
        this.bookingRef = bookingRef
    }

    /**
     * Unwraps the error, increments the counter for its type, and returns a recovery flow on the
     * allowed occurrences or Flowable.error with the unwrapped error once the budget is spent.
     */
    override fun handleErrorForConnection(throwable: Throwable?): Flowable<OperationResult> {

        // A null error becomes a plain ObrinorException, which reaches the final branch and is
        // returned as an error.
        var errorToExamine = throwable ?: ObrinorException()

        // Same unwrapping as generalShouldRetryActionOnError, except that an empty composite
        // becomes ObrinorException here, so it ends in the final error branch.
        errorToExamine = when(errorToExamine) {
            is CompositeException -> extractMainExceptionFromComposite(errorToExamine) ?: ObrinorException()
            is KaaSBleScanDeviceNotFoundException -> errorToExamine
            is KaaSBleDisconnectedException -> errorToExamine
            is KaaSBleException -> extractRootExceptionFromKaasBleException(errorToExamine)
            is HttpException -> extractHttpException(errorToExamine)
            else -> errorToExamine
        }

        return when (errorToExamine) {
            is SessionClosedException -> {
                // The increment comes before the check, so the first occurrence sees 1 and
                // retries; a second occurrence before the next clear returns the error.
                sessionClosedExceptionCount++
                if (sessionClosedExceptionCount == 1) {
                    // Retry with session State flow: If session closed, reopen and do connect
                    connectWithKaasFromDifferentStates()
                } else {
                    Flowable.error(errorToExamine)
                }
            }
            is NoSelectedVirtualKeyException -> {
                // Only the first occurrence downloads and selects a key before connecting; later
                // ones surface the error.
                noSelectedVirtualKeyExceptionCount++
                if (noSelectedVirtualKeyExceptionCount == 1) {
                    getVirtualKeyFromDifferentStates().flatMap {
                        connectToKaasDevice()
                    }
                    // Retry with vk state flow: If no VK, download a VK then do connect (getting VK info from local kaas info, or vk info from
                    // backend, and downloading a vk from kaas)
                } else {
                    Flowable.error(errorToExamine)
                }
            }
            is HiyaUnauthorizedException,
            is ApiUnauthorizedException -> {
                // HTTP 403 and 404 arrive here as HiyaUnauthorizedException through
                // extractHttpException, so they share this single retry.
                authExceptionCount++
                if (authExceptionCount == 1) {
                    // Retry with session state flow: If auth fails, close session then do connect
                    closeSession().flatMapPublisher {
                        connectWithKaasFromDifferentStates()
                    }
                } else {
                    Flowable.error(errorToExamine)
                }
            }
            is KaaSBleNotConnectedException -> {
                // One reconnect through the session-aware flow, which reopens the session only if
                // it is closed.
                notConnectedExceptionCount++
                if (notConnectedExceptionCount == 1) {
                    // Retry with session state flow: If not connected, then reopen session if needed and do connect
                    connectWithKaasFromDifferentStates()
                } else {
                    Flowable.error(errorToExamine)
                }
            }
            is KaaSBleAuthenticationException,
            is VirtualKeyNotFoundException,
            is VirtualKeyException,
            is VirtualKeyInfoException,
            is KaasCommandResultException,
            is IllegalArgumentException -> {
                // Example: the first and second virtual-key-type errors each run a fresh key info
                // fetch and reconnect; the third returns the error. All six types share this one
                // counter.
                virtualKeyExceptionCount++
                if (virtualKeyExceptionCount == 1 || virtualKeyExceptionCount == 2) {
                    // Retry with vk state flow
                    connectToKaasDeviceFromVirtualKeyException(errorToExamine)
                } else {
                    Flowable.error(errorToExamine)
                }
            }
            else -> { // for all other exceptions
                // Errors with no recovery path, including any ObrinorException built from a null
                // input, are passed straight back to the subscriber.
                Flowable.error(errorToExamine)
            }
        }
    }

    override fun connectToQuickstart(requiresFaceVerification: Boolean): Flowable<OperationResult> {
        // Example: with requiresFaceVerification true and status NOT_REQUIRED, status becomes
        // REQUIRED and the backend fetch fails until onFaceVerificationPassed. With false, the
        // status is left as it is, so an earlier REQUIRED still blocks the fetch.
        if (requiresFaceVerification && faceVerificationStatus != FaceVerificationState.PASSED) faceVerificationStatus = FaceVerificationState.REQUIRED
        clearExceptionCountsForNewAction()
        return connectWithKaasFromDifferentStates()
    }
    /**
     * Leaves faceVerificationStatus untouched, but a REQUIRED state left by an earlier call still
     * blocks its backend fetch.
     */
    override fun connectToQuickstartForPickupOnly(): Flowable<OperationResult> {
        clearExceptionCountsForNewAction()
        return connectWithKaasFromDifferentStatesForPickupOnly()
    }
    /**
     * Emits true without any SDK call when no session is open, so callers can chain a reconnect
     * either way.
     */
    override fun closeSession(): Single<Boolean> {
        return if (VehicleKeyService.shared.isSessionOpened()) {
            VehicleKeyService.shared.closeSession().executeAsync()
        } else {
            Single.just(true)
        }
    }

    /**
     * A null token becomes KaasOpenSessionException instead of reaching SessionToken.create.
     */
    private fun openSession(sessionToken: String?): Single<AuthenticationResult> {
        return if (sessionToken == null) {
            Single.error(KaasOpenSessionException())
        } else {
            VehicleKeyService.shared.openSession(SessionToken.create(sessionToken)).executeAsync()
        }
    }

    /**
     * With an open session this reuses whatever key the SDK has selected and connects, with no
     * backend call. Otherwise it creates a request token, exchanges it through the repository,
     * stores the local info, opens the session, fetches and downloads keys, selects one and
     * connects.
     */
    private fun connectWithKaasFromDifferentStates(): Flowable<OperationResult> {
        return if (VehicleKeyService.shared.isSessionOpened()) {
            getKaasVirtualKey()
                .flatMapPublisher {
                    connectToKaasDevice()
                }
        } else {
            // The SDK request token is sent to the repository, which returns the device id and the
            // session response token used to open the session.
            getSessionToken().observeOn(Schedulers.io())
                .flatMap { quickstartRepository.getKeyCore2SessionResponseToken(it.token) }
                .flatMap {
                    // Must run before handleOpenSessionResult, because that step reads
                    // kaasLocalInfo from the field, not from the stream.
                    storeLocalKaasInfo(it)
                }
                .flatMap {
                    openSession(it)
                }.observeOn(Schedulers.io())
                .flatMap {
                    // Fails for an unsuccessful result unless it is ALREADY_OPEN; otherwise it
                    // fetches key info for the booking.
                    handleOpenSessionResult(it)
                }.flatMapPublisher {
                    currentVirtualKeyInfo = it
                    // Stored before selection because selectVirtualKey reads the field; the
                    // downloaded list only triggers the next step.
                    getKaasVirtualKeysFromSdk()
                }
                .flatMapSingle {
                    // Runs once per list the SDK emits, so each emission selects the key again.
                    selectVirtualKey()
                }.flatMap {
                    connectToKaasDevice()
                }
        }
    }

    // Unlike connectWithKaasFromDifferentStates, an already open session still fetches the virtual key info from the backend
    private fun connectWithKaasFromDifferentStatesForPickupOnly(): Flowable<OperationResult>  {
        return if (VehicleKeyService.shared.isSessionOpened()) {
            getKaasLocalInfo()
                .subscribeOn(Schedulers.io())
                .flatMapSingle { localKaas ->
                    kaasLocalInfo = localKaas
                    getKaasVirtualKeyInfoFromBackend(localKaas)
                }.flatMapPublisher {
                    currentVirtualKeyInfo = it
                    // then get kaas vks
                    getKaasVirtualKeysFromSdk()
                }.flatMapSingle {
                    // then select kaas vk
                    selectVirtualKey()
                }.flatMap {
                    // then connect
                    connectToKaasDevice()
                }
        }
        else {
            // This branch repeats the closed-session path of connectWithKaasFromDifferentStates
            // step for step, so any change to one must be repeated in the other.
            getSessionToken().observeOn(Schedulers.io())
                .flatMap { quickstartRepository.getKeyCore2SessionResponseToken(it.token) }
                .flatMap {
                    storeLocalKaasInfo(it)
                }
                .flatMap {
                    openSession(it)
                }.observeOn(Schedulers.io())
                .flatMap {
                    // Reads the kaasLocalInfo just set by storeLocalKaasInfo above.
                    handleOpenSessionResult(it)
                }.flatMapPublisher {
                    currentVirtualKeyInfo = it
                    getKaasVirtualKeysFromSdk()
                }
                .flatMapSingle {
                    selectVirtualKey()
                }.flatMap {
                    connectToKaasDevice()
                }
        }
    }
    /**
     * Counters are cleared here too, so an error after disconnecting starts with a full retry
     * budget.
     */
    override fun disconnectFromQuickstart(): Single<Boolean> {
        clearExceptionCountsForNewAction()
        return disconnectFromKaasDevice()
    }

// - SDK HELPER METHODS ---------------------------------------------------------------------------------------------------------------------

    private fun getSessionToken(): Single<SessionRequest> {
        // Produces the SDK request whose token the repository exchanges for a session response
        // token.
        return VehicleKeyService.shared.createSessionRequestToken()
            .executeAsync()
    }

    private fun handleOpenSessionResult(result: AuthenticationResult): Single<VirtualKeyInfo> {
        // Example: a successful result or ALREADY_OPEN continues to the backend fetch; any other
        // unsuccessful result becomes KaasOpenSessionException.
        return if (!result.isSuccessful && result != AuthenticationResult.ALREADY_OPEN) {
            Single.error(KaasOpenSessionException())
        } else {
            // Relies on kaasLocalInfo being set earlier in the same chain; if it is null, the
            // fetch fails with VirtualKeyInfoException.
            getKaasVirtualKeyInfoFromBackend(kaasLocalInfo)
        }
    }

    /**
     * Callers never look at the list; each emission only triggers the following selectVirtualKey.
     */
    private fun getKaasVirtualKeysFromSdk()
            : Flowable<List<VirtualKey>> {
        return VehicleKeyService.shared.getVirtualKeys()
            .executeAsync()
    }

    /**
     * Missing key info or a null keyId throws VirtualKeyInfoException; when called inside an
     * operator lambda, RxJava turns that throw into an error signal on the stream.
     */
    private fun selectVirtualKey(): Single<VirtualKey> {
        return currentVirtualKeyInfo?.keyId?.let {
            VehicleKeyService.shared.selectVirtualKey(SelectVirtualKeyRequest.create(it))
                .executeAsync()
        } ?: throw VirtualKeyInfoException()
    }

    private fun connectToKaasDeviceFromVirtualKeyException(throwable: Throwable): Flowable<OperationResult> {
        // Used for virtual key errors: it always goes back to the backend for key info, even when
        // some is cached, then downloads, selects and connects.
        return getKaasLocalInfo()
            .subscribeOn(Schedulers.io())
            .doOnComplete {
                // If no local info exists, the retry fails with the error being handled instead of
                // continuing without a phone id.
                throw throwable
            }
            .flatMapSingle { localKaas ->
                kaasLocalInfo = localKaas
                getKaasVirtualKeyInfoFromBackend(localKaas)
            }
            .flatMapPublisher {
                // Replaces the cached key info so later reselects use the freshly fetched keyId.
                currentVirtualKeyInfo = it
                getKaasVirtualKeysFromSdk()
            }.flatMapSingle {
                selectVirtualKey()
            }.flatMap {
                connectToKaasDevice()
            }
    }

    private fun storeLocalKaasInfo(sessionResponseTokenModel: KaasSessionResponseTokenModel): Single<String> {
        // Only the device id is kept; it becomes the phone id that
        // getKaasVirtualKeyInfoFromBackend requires.
        val localInfo = KaasLocalInfo(kaasPhoneId = sessionResponseTokenModel.deviceId)
        // Cached before persistence finishes, so handleOpenSessionResult can read it even though
        // the stored copy is written asynchronously.
        kaasLocalInfo = localInfo
        // Emits the session response token once the repository write completes; a failed write
        // fails the whole connect chain.
        return kaasRepository.storeKaasLocalInfo(localInfo).toSingle {
            sessionResponseTokenModel.sessionResponseToken
        }
    }

    private fun getKaasVirtualKeyInfoFromBackend(localKaas: KaasLocalInfo?): Single<VirtualKeyInfo> {
        // The face verification check comes first, so a REQUIRED state fails the fetch even when
        // phone id and booking ref are present.
        return if (faceVerificationStatus == FaceVerificationState.REQUIRED) {
            Single.error(FaceVerificationRequiredException())
        } else {
            val kaasPhoneId = localKaas?.kaasPhoneId
            val bookingRef = this.bookingRef
            // Both values must be non-null; the booking ref comes from setHiyaBookingRef and the
            // phone id from local info.
            if (kaasPhoneId != null && bookingRef != null) {
                bookingsRepository.getKaasVirtualKeyInfoForBooking(bookingRef, kaasPhoneId)
            } else {
                Single.error(VirtualKeyInfoException())
            }
        }
    }

    /**
     * Observation moves to the io scheduler so the following connect step runs off the emitting
     * thread.
     */
    private fun getKaasVirtualKey(): Single<VirtualKey> {
        return VehicleKeyService.shared.getSelectedVirtualKey()
            .executeAsync<Single<VirtualKey>>()
            .observeOn(Schedulers.io())
    }

    //  - DISCONNECT METHODS --------------------------------------------------------------------

    private fun disconnectFromKaasDevice()
            : Single<Boolean> {
        return VehicleKeyService.shared.disconnect()
            .executeAsync()
    }


    // - COMMAND METHODS ------------------------------------------------------------------------------------------------------------------

    override fun lockCar(): Single<CommandResult> {
        // Clears both the error counters and the command result counter, so retries for this
        // command start from zero.
        clearExceptionCountsForNewAction()
        clearCommandResultCount()
        return lockCarWithKaas()
    }

    override fun unlockCar(): Single<CommandResult> {
        clearExceptionCountsForNewAction()
        clearCommandResultCount()
        return unlockCarWithKaas()
    }

    override fun onFaceVerificationPassed(){
        // PASSED remains until updateVirtualKey resets the status, so later connect calls with
        // requiresFaceVerification true no longer set REQUIRED.
        faceVerificationStatus = FaceVerificationState.PASSED
    }

    private fun lockCarWithKaas(): Single<CommandResult> {
        return VehicleKeyService.shared.sendCommand(VehicleCommand.LOCK)
            .executeAsync()
    }

    private fun unlockCarWithKaas(): Single<CommandResult> {
        // Unlocking uses the command that also disables the immobilizer, rather than a plain
        // unlock.
        return VehicleKeyService.shared.sendCommand(VehicleCommand.UNLOCK_AND_DISABLE_IMMOBILIZER)
            .executeAsync()
    }

    // - COMMAND RESULT EXCEPTION HANDLING -----------------------------------------------------------------------------------------------------------------------------------

    private var commandResultCount = 0

    private fun clearCommandResultCount() {
        commandResultCount = 0
    }

    override fun shouldRetryConnectionOnCommandResult(result: CommandResult): Boolean {
        // Example with VK_REVOKED_ERROR repeated: count 0 gives true, 1 gives true, 2 gives false.
        // Every call increments, so a SUCCESSFUL result in between also uses up one of the two
        // retries.
        val shouldRetry = (result == CommandResult.VK_REVOKED_ERROR ||
                result == CommandResult.VK_NOT_VALID_ERROR ||
                result == CommandResult.END_TIME_ERROR) && commandResultCount < 2

        commandResultCount++
        return shouldRetry
    }

    override fun shouldRetryConnectionOnError(throwable: Throwable?): Boolean {
        // A null error gives false; counters are only read here, never changed.
        return throwable?.let { generalShouldRetryActionOnError(it) } ?: false
    }

    override fun observeConnectionStatus(): Flowable<QuickstartConnectionState> {
        // Maps the four SDK connection states one to one; the when has no else, so it compiles
        // only while it covers every AppConnectionState value.
        return VehicleKeyService.shared.connectionStateChanged()
            .executeAsync<Flowable<AppConnectionState>>()
            .map { it ->
                when (it) {
                    AppConnectionState.CONNECTED -> {
                        QuickstartConnectionState.CONNECTED
                    }

                    AppConnectionState.DISCONNECTED -> {
                        QuickstartConnectionState.DISCONNECTED
                    }

                    AppConnectionState.CONNECTING -> {
                        QuickstartConnectionState.CONNECTING
                    }

                    AppConnectionState.DISCONNECTING -> {
                        QuickstartConnectionState.DISCONNECTING
                    }
                }
            }
    }

    override fun isDeviceConnected(): Single<Boolean> {
        // Reports the SDK's current connection state as a single value rather than a stream of
        // changes.
        return VehicleKeyService.shared.isConnected()
            .executeAsync()
    }


    private fun extractHttpException(httpException: HttpException): Exception {
        // Example: a 403 or 404 becomes HiyaUnauthorizedException carrying the HTTP message, which
        // the error handler answers by closing and reopening the session once; a 500 stays an
        // HttpException and is returned as an error.
        return if (httpException.code() == 404 || httpException.code() == 403) {
            HiyaUnauthorizedException(errorMessage = httpException.message())
        } else {
            httpException
        }
    }


    // - ERROR DISPLAY METHODS

    override fun getKaasErrorMessage(error: Throwable): QuickstartErrorToDisplay {

        // Unlike the retry paths, HttpException is not converted here, so a 403 reaches the
        // HttpException branch and shows its status code.
        val throwableToExamine = when(error) {
            is CompositeException -> extractMainExceptionFromComposite(error)
            is KaaSBleScanDeviceNotFoundException -> error
            is KaaSBleDisconnectedException -> error
            is KaaSBleException -> extractRootExceptionFromKaasBleException(error)
            else -> error
        }

        // Appended to most messages to show the error class; an empty composite leaves
        // throwableToExamine null, so this reads "ACCM: null" and the else branch is used.
        val errorTypeToDisplay = TextToDisplay("\nACCM: ${throwableToExamine?.javaClass?.simpleName}")

        // The first matching branch wins, so specific BLE and API branches must stay above the
        // general KaaSBleException and ApiException branches to keep their own messages.
        return when (throwableToExamine) {
            is VirtualKeyException -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.vk_error_text),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }
            is SessionClosedException -> {
                // The only branch in this when without a title, unlike the others, which show the
                // phone connection issue title.
                QuickstartErrorToDisplay(
                    primaryMessage = TextToDisplay(messageResourceId = R.string.secure_element_api_unauthorized_error),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }
            is CorruptedKeystoreException,
            is KeyStoreException,
            is NotInitializedException -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.keystore_error),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }
            is NoSelectedVirtualKeyException -> {
                QuickstartErrorToDisplay(
                    primaryMessage = TextToDisplay(messageResourceId = R.string.no_selected_vk_error),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }
            is NetworkConnectionException -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.network_connection_error),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }
            is KaasOpenSessionException -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.secure_element_api_unauthorized_error),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }
            is VirtualKeyInfoException -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.secure_element_api_unauthorized_error),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }
            is KaaSBleDisconnectedException -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.ble_disconnected_error),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }
            is KaaSBleScanDeviceNotFoundException -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.device_not_found_error),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }
            is KaaSBleAuthenticationException -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.ble_connection_failure),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }
            is KaaSBleTimeSyncException -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.time_sync_error),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }
            is KaaSBleConnectionTimeoutException -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.go_near_car),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.signal_error_text),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }
            is TimeoutException -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.timeout_error_message),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }
            is com.solraria.kaas.core.security.exception.SecurityException -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.secure_element_connection_error),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }
            is ApiUnauthorizedException -> {
                // Adds the API error code to the class name, for example "ACCM:
                // ApiUnauthorizedException - Error code: 401."
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.secure_element_api_unauthorized_error),
                    secondaryMessage = TextToDisplay(
                        "${errorTypeToDisplay.message} - Error code: ${throwableToExamine.code}."
                    ),
                    showRetryButton = true
                )
            }
            is ApiException -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.secure_element_api_error),
                    secondaryMessage = TextToDisplay(
                        "${errorTypeToDisplay.message} - Error code: ${throwableToExamine.code}."
                    ),
                    showRetryButton = true
                )
            }
            is HttpException -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.secure_element_api_error),
                    secondaryMessage = TextToDisplay(
                        "${errorTypeToDisplay.message} - Error code: ${throwableToExamine.code()}."
                    ),
                    showRetryButton = true
                )
            }
            is KaaSBleException -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.ble_exception_error),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }
            is BleScanException -> {
                // Scan errors are mapped by their reason code instead of the generic BLE message.
                getBleScanExceptionErrorMessage(throwableToExamine)
            }
            is KaasCommandResultException -> {
                // getCommandResultErrorMessage returns null for SUCCESSFUL, in which case the
                // generic unknown-error message is shown instead.
                getCommandResultErrorMessage(throwableToExamine.commandResult) ?: QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.ble_unknown_exception),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }
            else -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.ble_unknown_exception),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }
        }
    }

    private fun getBleScanExceptionErrorMessage(throwable: BleScanException): QuickstartErrorToDisplay {
        val errorTypeToDisplay = TextToDisplay("\nBleScanException: ${throwable.message}")
        // The secondary text here shows the scan exception's own message instead of its class
        // name.
        return when (throwable.reason) {
            BleScanException.BLUETOOTH_DISABLED -> {
                // The only scan reason shown without secondary text.
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.ble_scan_race),
                    secondaryMessage = null,
                    showRetryButton = true
                )
            }

            BleScanException.BLUETOOTH_NOT_AVAILABLE -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.technical_issue),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }

            BleScanException.LOCATION_PERMISSION_MISSING -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.BLE_unsupported),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }

            BleScanException.LOCATION_SERVICES_DISABLED -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.BLE_scan_failure),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }

            BleScanException.SCAN_FAILED_ALREADY_STARTED -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.ble_scan_error),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }

            BleScanException.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.ble_connection_failure),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }

            BleScanException.SCAN_FAILED_INTERNAL_ERROR -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.ble_connection_failure),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }

            BleScanException.SCAN_FAILED_FEATURE_UNSUPPORTED -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.ble_connection_failure),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }

            BleScanException.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.ble_connection_failure),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }

            BleScanException.UNKNOWN_ERROR_CODE -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.ble_connection_failure),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }

            BleScanException.UNDOCUMENTED_SCAN_THROTTLE -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.ble_scan_error),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }

            BleScanException.BLUETOOTH_CANNOT_START -> {
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.ble_connection_failure),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }

            else -> {
                // Any reason not listed above gets the generic unknown BLE error message.
                QuickstartErrorToDisplay(
                    title = TextToDisplay(messageResourceId = R.string.phone_connection_issue),
                    primaryMessage = TextToDisplay(messageResourceId = R.string.ble_unknown_exception),
                    secondaryMessage = errorTypeToDisplay,
                    showRetryButton = true
                )
            }
        }
    }

    override fun getConnectionResultErrorMessage(connectionResult: OperationResult): QuickstartErrorToDisplay? {
        // Returns null for SUCCESSFUL, so callers can treat null as "no error to show".
        return if (connectionResult != OperationResult.SUCCESSFUL) {
            val errorTypeToDisplay =
                TextToDisplay("ACCM: ConnectionResult is ${connectionResult.name}")
            QuickstartErrorToDisplay(
                primaryMessage = TextToDisplay(messageResourceId = R.string.connection_error_body),
                secondaryMessage = errorTypeToDisplay,
                showRetryButton = true
            )
        } else null
    }

    override fun getCommandResultErrorMessage(commandResult: CommandResult): QuickstartErrorToDisplay? {
        return if (commandResult != CommandResult.SUCCESSFUL) {
            val errorTypeToDisplay = TextToDisplay("\nACCM: $commandResult")
            // The primary text is the command result's own message, not a string resource;
            // SUCCESSFUL gives null.
            QuickstartErrorToDisplay(
                primaryMessage = TextToDisplay(commandResult.message),
                secondaryMessage = errorTypeToDisplay,
                showRetryButton = true
            )
        } else null
    }

    override fun doesExceptionRequireUserVerification(throwable: Throwable?): Boolean {
        // True only for a face verification request or a BLE authentication failure; a null error
        // gives false.
        return throwable is FaceVerificationRequiredException
                || throwable is KaaSBleAuthenticationException
    }
}
