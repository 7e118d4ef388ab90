/*
 * Runs a key connection through the SDK instance held at hb.e_2.shared, together with three
 * repositories. For a new session, an SDK session token is exchanged through quickstartRepository,
 * the returned device id is cached and stored through kaasRepository, and the session is opened.
 * Key details for the current booking then come from bookingsRepository, and the SDK key with the
 * same id is selected before connecting. Lock, unlock, disconnect and key refresh are thin calls
 * on the same instance. Failures are unwrapped to a main cause and mapped to
 * QuickstartErrorToDisplay values, and handleErrorForConnection retries them using per-kind
 * counters that each public action resets first; setHiyaBookingRef must run before any flow that
 * fetches key details from the backend.
 */
package uk.co.obrinor.repositories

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

import mb.c_2
import mb.d_2
import mb.e_2
import mb.m_2
import mb.w_2

import io.reactivex.Single
import mr.e0_2
import io.reactivex.Flowable
import io.reactivex.Maybe

import javax.inject.Inject

import retrofit2.HttpException

import uk.co.obrinor.R
import uk.co.obrinor.localStorage.KaasLocalInfo
import uk.co.obrinor.models.exceptions.FaceVerificationRequiredException
import uk.co.obrinor.models.exceptions.HiyaUnauthorizedException
import uk.co.obrinor.models.exceptions.ObrinorException
import uk.co.obrinor.models.exceptions.KaasCommandResultException
import uk.co.obrinor.models.exceptions.KaasOpenSessionException
import uk.co.obrinor.models.exceptions.VirtualKeyInfoException
import uk.co.obrinor.models.helpers.FaceVerificationState
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.QuickstartErrorToDisplay
import uk.co.obrinor.models.helpers.VirtualKeyInfo
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.models.responseModels.KaasSessionResponseTokenModel

import org.threeten.bp.LocalDateTime

/**
 * As a singleton, one instance holds the cached device info, key details, face-verification state
 * and retry counters for every caller, so state left by one call is seen by the next.
 */
@Singleton
class QuickstartKaasActionsImpl @Inject constructor(
    private val bookingsRepository: HiyaBookingsRepository,
    private val kaasRepository: KaasRepository,
    private val quickstartRepository: QuickstartRepository
) : QuickstartKaasActions {
    /**
     * Filled either by the lambdas that follow getKaasLocalInfo or by storeLocalKaasInfo during
     * session setup; once it is non-null, getKaasLocalInfo stops asking kaasRepository. No code
     * here sets it back to null.
     */
    private var kaasLocalInfo: KaasLocalInfo? = null
    /**
     * selectVirtualKey reads its keyId, and getVirtualKeyFromDifferentStates skips the backend
     * fetch and the SDK list while it is set. Each refetching flow overwrites it, but nothing here
     * clears it.
     */
    private var currentVirtualKeyInfo: VirtualKeyInfo? = null
    /**
     * While this is null, every backend key fetch ends in VirtualKeyInfoException.
     */
    var bookingRef: String? = null
    /**
     * connectToQuickstart may set REQUIRED, onFaceVerificationPassed sets PASSED and
     * updateVirtualKey resets it to NOT_REQUIRED. While it is REQUIRED, backend key fetches fail
     * with FaceVerificationRequiredException, which doesExceptionRequireUserVerification reports
     * to callers.
     */
    private var faceVerificationStatus: FaceVerificationState = FaceVerificationState.NOT_REQUIRED
    /**
     * Compared against a threshold in checkIfVirtualKeyRequiresUpdate, and replaced only when that
     * method reports that an update is needed.
     */
    internal var timeOfLastUpdateCheck: LocalDateTime = LocalDateTime.h0().e0(1L)

    /**
     * Each of these five counters records how often handleErrorForConnection has met one kind of
     * error during the current action. clearExceptionCountsForNewAction zeroes them all, and
     * generalShouldRetryActionOnError only reads them.
     */
    private var sessionClosedExceptionCount = 0
    private var noSelectedVirtualKeyExceptionCount = 0
    private var authExceptionCount = 0
    private var notConnectedException = 0
    private var virtualKeyExceptionCount = 0
    /**
     * Counts calls to shouldRetryConnectionOnCommandResult. Only lockCar and unlockCar reset it,
     * so it survives connect and disconnect calls.
     */
    private var commandResultCount = 0

    override fun setHiyaBookingRef(bookingRef: String) {
        this.bookingRef = bookingRef
    }

    /**
     * While the state is PASSED, connectToQuickstart no longer switches it to REQUIRED; that lasts
     * until updateVirtualKey sets NOT_REQUIRED again.
     */
    override fun onFaceVerificationPassed() {
        faceVerificationStatus = FaceVerificationState.PASSED
    }

    private fun disconnectFromKaasDevice(): Single<Boolean> {
        return hb.e_2.shared.disconnect().b()
    }

    /**
     * Zeroes the retry counters, as every public action does, so allowances used up earlier do not
     * carry past this call.
     */
    override fun disconnectFromQuickstart(): Single<Boolean> {
        clearExceptionCountsForNewAction()
        return disconnectFromKaasDevice()
    }

    /**
     * Resetting the face state first means the backend fetch below cannot fail with
     * FaceVerificationRequiredException, even right after connectToQuickstart set REQUIRED. Unlike
     * getVirtualKeyFromDifferentStates, this path always refetches the key details, although it
     * reuses cached device info.
     */
    override fun updateVirtualKey(): Flowable<w_2> {
        faceVerificationStatus = FaceVerificationState.NOT_REQUIRED
        clearExceptionCountsForNewAction()
        // Each lambda stores its result in a field before the next step runs. selectVirtualKey
        // reads only currentVirtualKeyInfo, so that assignment has to stay ahead of it.
        return getKaasLocalInfo().m(ls.a_2.c()).g { localInfo ->
            kaasLocalInfo = localInfo
            getKaasVirtualKeyInfoFromBackend(localInfo)
        }.A { info ->
            currentVirtualKeyInfo = info
            // The SDK key list is requested, but the next lambda ignores it; the key to select
            // comes only from the cached keyId.
            getKaasVirtualKeysFromSdk()
        }.o { selectVirtualKey() }
    }

    private fun getKaasVirtualKeysFromSdk(): Flowable<List<w_2>> {
        return hb.e_2.shared.getVirtualKeys().b()
    }

    /**
     * Throws VirtualKeyInfoException directly rather than returning it inside a Single, so the
     * exception leaves whichever lambda or method called it. When a keyId is present, the SDK is
     * asked to select exactly that key.
     */
    private fun selectVirtualKey(): Single<w_2> {
        if (currentVirtualKeyInfo?.keyId != null) {
            val request: mb.l_2 = mb.l_2.a(currentVirtualKeyInfo!!.keyId!!)
            return hb.e_2.shared.selectVirtualKey(request).b()
        } else {
            throw VirtualKeyInfoException()
        }
    }

    /**
     * The face check runs before the input checks, so with REQUIRED the result is
     * FaceVerificationRequiredException even when the phone id and booking reference are both
     * missing. Otherwise, a missing phone id or reference gives VirtualKeyInfoException without
     * any repository call.
     */
    private fun getKaasVirtualKeyInfoFromBackend(info: KaasLocalInfo?): Single<VirtualKeyInfo> {
        if (faceVerificationStatus == FaceVerificationState.REQUIRED) {
            return Single.u(FaceVerificationRequiredException())
        }
        val kaasPhoneId: String? = info?.kaasPhoneId
        // The local copy gives the null check a value that cannot change before the repository
        // call reads it.
        val bookingRef = bookingRef
        if (kaasPhoneId == null || bookingRef == null)
            return Single.u(VirtualKeyInfoException())
        else {
            return bookingsRepository.getKaasVirtualKeyInfoForBooking(bookingRef!!, kaasPhoneId!!)
        }
    }

    /**
     * The repository result is not cached here; callers store it in kaasLocalInfo inside their
     * next lambda.
     */
    private fun getKaasLocalInfo(): Maybe<KaasLocalInfo> {
        val kaasLocalInfo = this.kaasLocalInfo
        if (kaasLocalInfo != null) {
            return Maybe.i(kaasLocalInfo)
        }
        return kaasRepository.getKaasLocalInfo()
    }

    /**
     * Unwraps before matching. qr.a_2 errors go through extractMainExceptionFromComposite.
     * Scan-not-found and disconnected BLE errors are kept as they are so their own branches match.
     * Other KaaSBleException errors are replaced by their cause when
     * extractRootExceptionFromKaasBleException lists that cause's type. HttpException is not
     * passed through extractHttpException here, so a 403 or 404 gets the HttpException text.
     */
    override fun getKaasErrorMessage(error0: Throwable): QuickstartErrorToDisplay {
        var error: Throwable? = error0
        if (error0 is qr.a_2) {
            error = extractMainExceptionFromComposite(error0)
        } else if (error0 !is KaaSBleScanDeviceNotFoundException && error0 !is KaaSBleDisconnectedException) {
            if (error0 is KaaSBleException) {
                error = extractRootExceptionFromKaasBleException(error0)
            }
        }

        // Holds a newline, then ACCM: and the simple class name of the unwrapped error, for
        // example ACCM: SessionClosedException; a null error shows as null.
        val errorMessageForTesters =
            TextToDisplay(message = "\nACCM: ${error?.javaClass?.simpleName}")

        // when takes the first branch that matches, so if any of these types extend one another,
        // the one listed first wins; for example, ApiUnauthorizedException is tried before
        // ApiException.
        return when (error) {
            is VirtualKeyException -> {
                // Also reached when VirtualKeyException was the cause inside a KaaSBleException or
                // the preferred element of a qr.a_2 error.
                QuickstartErrorToDisplay(
                    connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                    shouldRetry = true,
                    errorTextToDisplay = TextToDisplay(
                        null,
                        R.string.qs_kaas_virtual_key_exception_message,
                    ),
                    errorTextToDisplayForTesters = errorMessageForTesters
                )
            }

            is SessionClosedException -> QuickstartErrorToDisplay(
                errorTextToDisplay = TextToDisplay(
                    null,
                    R.string.qs_kaas_virtual_key_creation_error_restart_app
                ),
                errorTextToDisplayForTesters = errorMessageForTesters,
                shouldRetry = true
            )

            is CorruptedKeystoreException,
            is KeyStoreException,
            is NotInitializedException -> {
                QuickstartErrorToDisplay(
                    connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                    shouldRetry = true,
                    errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_not_initialized_error),
                    errorTextToDisplayForTesters = errorMessageForTesters
                )
            }

            is NoSelectedVirtualKeyException -> QuickstartErrorToDisplay(
                errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_no_selected_virtual_key_error),
                errorTextToDisplayForTesters = errorMessageForTesters,
                shouldRetry = true
            )

            is NetworkConnectionException -> {
                QuickstartErrorToDisplay(
                    connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                    shouldRetry = true,
                    errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_network_connection_error),
                    errorTextToDisplayForTesters = errorMessageForTesters
                )
            }

            is KaasOpenSessionException -> {
                QuickstartErrorToDisplay(
                    connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                    shouldRetry = true,
                    errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_virtual_key_creation_error_restart_app),
                    errorTextToDisplayForTesters = errorMessageForTesters
                )
            }

            is VirtualKeyInfoException -> {
                QuickstartErrorToDisplay(
                    connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                    shouldRetry = true,
                    errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_virtual_key_creation_error_restart_app),
                    errorTextToDisplayForTesters = errorMessageForTesters
                )
            }

            is KaaSBleDisconnectedException -> {
                QuickstartErrorToDisplay(
                    connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                    shouldRetry = true,
                    errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_bluetooth_disconnected_error),
                    errorTextToDisplayForTesters = errorMessageForTesters
                )
            }

            is KaaSBleScanDeviceNotFoundException -> {
                QuickstartErrorToDisplay(
                    connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                    shouldRetry = true,
                    errorTextToDisplay = TextToDisplay(null, R.string.qs_device_not_found_issue),
                    errorTextToDisplayForTesters = errorMessageForTesters
                )
            }

            is KaaSBleAuthenticationException -> {
                QuickstartErrorToDisplay(
                    connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                    shouldRetry = true,
                    errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_bluetooth_error),
                    errorTextToDisplayForTesters = errorMessageForTesters
                )
            }

            is KaaSBleTimeSyncException -> {
                QuickstartErrorToDisplay(
                    connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                    shouldRetry = true,
                    errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_timesync_error),
                    errorTextToDisplayForTesters = errorMessageForTesters
                )
            }

            is KaaSBleConnectionTimeoutException -> {
                QuickstartErrorToDisplay(
                    connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                    shouldRetry = true,
                    errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_connection_timeout_error),
                    errorTextToDisplayForTesters = errorMessageForTesters
                )
            }


            is TimeoutException -> {
                QuickstartErrorToDisplay(
                    connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                    shouldRetry = true,
                    errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_connection_timeout_error),
                    errorTextToDisplayForTesters = errorMessageForTesters
                )
            }

            is com.solraria.kaas.core.security.exception.SecurityException -> {
                QuickstartErrorToDisplay(
                    connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                    shouldRetry = true,
                    errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_security_exception_error),
                    errorTextToDisplayForTesters = errorMessageForTesters
                )
            }

            is ApiUnauthorizedException -> {
                // The tester text adds the API error code; code 401, for example, gives the class
                // line followed by - Error code: 401.
                QuickstartErrorToDisplay(
                    connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                    shouldRetry = true,
                    errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_virtual_key_creation_error_restart_app),
                    errorTextToDisplayForTesters = TextToDisplay(
                        message = "${errorMessageForTesters.message} - Error code: ${error.code}."
                    )
                )
            }

            is ApiException -> {
                QuickstartErrorToDisplay(
                    connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                    shouldRetry = true,
                    errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_virtual_key_creation_error_contact_obrinor),
                    errorTextToDisplayForTesters = TextToDisplay(
                        message = "${errorMessageForTesters.message} - Error code: ${error.code}."
                    )
                )
            }

            is HttpException -> {
                // code() is the HTTP status from the retrofit exception, appended to the tester
                // text in the same way as for the API errors.
                QuickstartErrorToDisplay(
                    connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                    shouldRetry = true,
                    errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_virtual_key_creation_error_contact_obrinor),
                    errorTextToDisplayForTesters = TextToDisplay(
                        message = "${errorMessageForTesters.message} - Error code: ${error.code()}."
                    )
                )
            }

            is KaaSBleException -> {
                // Catches KaaSBleException errors whose cause is not one of the unwrapped types,
                // plus any KaaSBle type without its own branch above.
                QuickstartErrorToDisplay(
                    connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                    shouldRetry = true,
                    errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_bluetooth_error_plus_check_bluetooth_on),
                    errorTextToDisplayForTesters = errorMessageForTesters
                )
            }

            is tk.n_2 -> getBleScanExceptionErrorMessage(error)

            is KaasCommandResultException -> getCommandResultErrorMessage(error.commandResult) ?: QuickstartErrorToDisplay(
                connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                shouldRetry = true,
                errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_default_error_message),
                errorTextToDisplayForTesters = errorMessageForTesters
            )

            else -> {
                // Also used for a null error from an empty qr.a_2. The same default text is used
                // above when getCommandResultErrorMessage returns null for a SUCCESSFUL result.
                QuickstartErrorToDisplay(
                    connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                    shouldRetry = true,
                    errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_default_error_message),
                    errorTextToDisplayForTesters = errorMessageForTesters
                )
            }
        }
    }

    // Maps the scanner's numeric error reason to a message
    private fun getBleScanExceptionErrorMessage(scanException: tk.n_2): QuickstartErrorToDisplay {
        // Unlike the main mapper, the tester text carries the scan exception's own message rather
        // than its class name.
        val errorMessageForTesters =
            TextToDisplay(message = "\nBleScanException: ${scanException.message}")
        // Codes 1 to 4 each get their own text. Codes 0, 6 to 9 and Int.MAX_VALUE share the
        // Bluetooth error text, while 5 and Int.MAX_VALUE - 1 share the multiple-scans text.
        return when (scanException.b()) {
            0 -> QuickstartErrorToDisplay(
                connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                shouldRetry = true,
                errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_bluetooth_error),
                errorTextToDisplayForTesters = errorMessageForTesters
            )

            1 -> QuickstartErrorToDisplay(
                connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                shouldRetry = true,
                errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_bluetooth_off_error),
                errorTextToDisplayForTesters = errorMessageForTesters
            )

            2 -> QuickstartErrorToDisplay(
                connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                shouldRetry = true,
                errorTextToDisplay = TextToDisplay(null, R.string.qs_bluetooth_not_available_error),
                errorTextToDisplayForTesters = errorMessageForTesters
            )

            3 -> QuickstartErrorToDisplay(
                connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                shouldRetry = true,
                errorTextToDisplay = TextToDisplay(null, R.string.qs_location_permission_missing_error),
                errorTextToDisplayForTesters = errorMessageForTesters
            )

            4 -> QuickstartErrorToDisplay(
                connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                shouldRetry = true,
                errorTextToDisplay = TextToDisplay(null, R.string.qs_location_services_disabled_error),
                errorTextToDisplayForTesters = errorMessageForTesters
            )

            5,
            Int.MAX_VALUE - 1 -> QuickstartErrorToDisplay(
                connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                shouldRetry = true,
                errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_multiple_scans_error),
                errorTextToDisplayForTesters = errorMessageForTesters
            )

            6,
            7,
            8,
            9,
            Int.MAX_VALUE -> QuickstartErrorToDisplay(
                connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                shouldRetry = true,
                errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_bluetooth_error),
                errorTextToDisplayForTesters = errorMessageForTesters
            )
            else -> {
                // Any other value, for example 10 or -1, falls to the default message.
                QuickstartErrorToDisplay(
                    connectionError = TextToDisplay(null, R.string.qs_connection_error_msg),
                    shouldRetry = true,
                    errorTextToDisplay = TextToDisplay(null, R.string.qs_kaas_default_error_message),
                    errorTextToDisplayForTesters = errorMessageForTesters
                )
            }
        }
    }

    /**
     * A 403 or 404 becomes HiyaUnauthorizedException carrying the HTTP message, which the retry
     * code treats like an API authorization failure: one retry after closing the session. Any
     * other status, for example 500, is returned unchanged and is not retried.
     */
    private fun extractHttpException(error: HttpException): Exception {
        return when (error.code()) {
            404, 403 -> HiyaUnauthorizedException(error.message())
            else -> error
        }
    }


    /**
     * Calls the SDK close only while isSessionOpened() reports true; otherwise it returns
     * Single.F(true) without touching the session.
     */
    override fun closeSession(): Single<Boolean> {
        val shared = hb.e_2.shared
        return if (shared.isSessionOpened()) {
            shared.closeSession().b()
        } else {
            Single.F(true)
        }
    }

    /**
     * A null error never retries; anything else is judged by generalShouldRetryActionOnError
     * without changing a counter.
     */
    override fun shouldRetryConnectionOnError(error: Throwable?): Boolean {
        if (error == null)
            return false
        return generalShouldRetryActionOnError(error)
    }

    /**
     * Only VK_NOT_VALID_ERROR, VK_REVOKED_ERROR and END_TIME_ERROR can retry, and only while fewer
     * than two calls have been made since the last lock or unlock. For example, repeated
     * VK_REVOKED_ERROR after lockCar gives true at count 0, true at 1, then false at 2.
     */
    override fun shouldRetryConnectionOnCommandResult(commandResult: d_2): Boolean {
        val result = when (commandResult) {
            d_2.VK_NOT_VALID_ERROR,
            d_2.VK_REVOKED_ERROR,
            d_2.END_TIME_ERROR -> commandResultCount < 2

            else -> false
        }
        // The increment comes after the check and happens for every result, so an unrelated result
        // still uses up one of the two retries.
        commandResultCount++
        return result
    }

    /**
     * Any result other than SUCCESSFUL gives a retryable message. Its user text is
     * commandResult.a(), and its tester text is a newline, ACCM: and the result's string form.
     * SUCCESSFUL gives null.
     */
    override fun getCommandResultErrorMessage(
        commandResult: d_2
    ): QuickstartErrorToDisplay? {
        return if (commandResult != d_2.SUCCESSFUL) {
            QuickstartErrorToDisplay(
                errorTextToDisplay = TextToDisplay(
                    message = commandResult.a()
                ),
                errorTextToDisplayForTesters = TextToDisplay(
                    message = "\nACCM: $commandResult"
                ),
                shouldRetry = true
            )
        } else {
            null
        }
    }

    private fun lockCarWithKaas(): Single<d_2> {
        return hb.e_2.shared.sendCommand(c_2.LOCK).b()
    }

    private fun unlockCarWithKaas(): Single<d_2> {
        return hb.e_2.shared.sendCommand(c_2.UNLOCK_AND_DISABLE_IMMOBILIZER).b()
    }

    private fun getSessionToken(): Single<m_2> {
        return hb.e_2.shared.createSessionRequestToken().b()
    }

    /**
     * Caches the new device id before the store finishes, so later getKaasLocalInfo calls see it
     * even if storing fails. The lambda yields model.sessionResponseToken, which the connect
     * chains pass to openSession.
     */
    private fun storeLocalKaasInfo(model: KaasSessionResponseTokenModel): Single<String> {
        kaasLocalInfo = KaasLocalInfo(model.deviceId)
        return kaasRepository.storeKaasLocalInfo(kaasLocalInfo!!).C {
            model.sessionResponseToken
        }
    }

    /**
     * A null token never reaches the SDK; it ends in KaasOpenSessionException, which
     * getKaasErrorMessage shows with the restart text.
     */
    private fun openSession(s: String?): Single<mb.i_2> {
        if (s == null) {
            return Single.u(KaasOpenSessionException())
        }
        return hb.e_2.shared.openSession(mb.n_2.b(s)).b()
    }


    private fun connectToKaasDevice(): Flowable<e_2> {
        return hb.e_2.shared.connect().b()
    }

    /**
     * Makes the same selected-key request as getCurrentVirtualKey, plus the K(ls.a_2.c()) call.
     * Used when a session is already open, so connecting skips the backend.
     */
    private fun getKaasVirtualKey(): Single<w_2> {
        val shared = hb.e_2.shared
        return shared.getSelectedVirtualKey().b().K(ls.a_2.c())
    }

    private fun getCurrentVirtualKey(): Single<w_2> {
        return hb.e_2.shared.getSelectedVirtualKey()
            .b()
    }

    /**
     * Reports true only when all of these hold: booking.state is 50,
     * timeOfLastUpdateCheck.L(threshold) is true, and the selected key's a() differs from the
     * booking's keyId. A booking with no virtualKey compares against null, so it counts as
     * different unless a() is also null. Only a true result stores a new LocalDateTime.h0() value,
     * which later calls compare against.
     */
    override fun checkIfVirtualKeyRequiresUpdate(booking: HiyaBookingModel) =
        getCurrentVirtualKey().G { key ->
            val threshold = LocalDateTime.h0().f0(40L)
            val shouldCheck = booking.state == 50 && timeOfLastUpdateCheck.L(threshold)
            val requiresUpdate = shouldCheck && key.a() != booking.virtualKey?.keyId
            if (requiresUpdate)
                timeOfLastUpdateCheck = LocalDateTime.h0()
            requiresUpdate
        }

    /**
     * Recovery path for key errors. The lambda given to d rethrows the original error e. The rest
     * refetches backend key details, reusing cached device info, then reselects the key by id and
     * connects. The face state is not reset here, so REQUIRED makes this retry fail with
     * FaceVerificationRequiredException.
     */
    private fun connectToKaasDeviceFromVirtualKeyException(e: Throwable): Flowable<e_2> {
        return getKaasLocalInfo().m(ls.a_2.c())
            .d {
                throw e
            }.g { localInfo ->
                kaasLocalInfo = localInfo
                getKaasVirtualKeyInfoFromBackend(localInfo)
            }.A { info ->
                currentVirtualKeyInfo = info
                getKaasVirtualKeysFromSdk()
            }.o { selectVirtualKey() }
            .K { connectToKaasDevice() }
    }

    /**
     * With key details already cached, only the SDK selection is repeated; otherwise the full
     * sequence of device info, backend, key list and select runs. If the cached details have no
     * keyId, this method itself throws VirtualKeyInfoException.
     */
    private fun getVirtualKeyFromDifferentStates(): Flowable<w_2> {
        return if (currentVirtualKeyInfo != null) {
            selectVirtualKey().Z()
        } else {
            getKaasLocalInfo().m(ls.a_2.c())
                .g { localInfo ->
                    kaasLocalInfo = localInfo
                    getKaasVirtualKeyInfoFromBackend(localInfo)
                }.A { info ->
                    currentVirtualKeyInfo = info
                    getKaasVirtualKeysFromSdk()
                }.o { selectVirtualKey() }
        }

    }

    /**
     * Continues only when result.a() is true or the session was already open; any other result
     * becomes KaasOpenSessionException. It reads the kaasLocalInfo field rather than a parameter,
     * so it relies on storeLocalKaasInfo having set that field earlier in the same chain.
     */
    private fun handleOpenSessionResult(result: mb.i_2): Single<VirtualKeyInfo> {
        return when {
            result.a() || result == mb.i_2.ALREADY_OPEN -> {
                getKaasVirtualKeyInfoFromBackend(kaasLocalInfo)
            }
            else -> {
                Single.u(KaasOpenSessionException())
            }
        }
    }


    /**
     * With a session already open, the SDK's selected key is fetched and the device is connected
     * with no backend call, so neither bookingRef nor the face state is checked. Without a
     * session, the steps are: SDK token, exchange through quickstartRepository, store the device
     * id, open the session, fetch backend key details, get the SDK key list, select by id,
     * connect.
     */
    private fun connectWithKaasFromDifferentStates(): Flowable<e_2> {
        return if (hb.e_2.shared.isSessionOpened()) {
            getKaasVirtualKey()
                .A { connectToKaasDevice() }
        } else {
            getSessionToken()
                .K(ls.a_2.c())
                .x { sessionRequest ->
                    quickstartRepository.getKeyCore2SessionResponseToken(
                        sessionRequest.a()
                    )
                }.x { response ->
                    storeLocalKaasInfo(response)
                }
                .x { sessionResponseToken ->
                    openSession(sessionResponseToken)
                }
                .K(ls.a_2.c())
                .x { openSessionResult ->
                    handleOpenSessionResult(openSessionResult)
                }.A { info ->
                    currentVirtualKeyInfo = info
                    getKaasVirtualKeysFromSdk()
                }.o { selectVirtualKey() }
                .K { connectToKaasDevice() }
        }

    }

    /**
     * Differs from connectWithKaasFromDifferentStates only when a session is already open. Here
     * the backend key details are refetched and the key is reselected before connecting, so
     * bookingRef and the face state are checked on that path too.
     */
    private fun connectWithKaasFromDifferentStatesForPickupOnly(): Flowable<e_2> {
        return if (hb.e_2.shared.isSessionOpened()) {
            getKaasLocalInfo().m(ls.a_2.c())
                .g { localInfo ->
                    kaasLocalInfo = localInfo
                    getKaasVirtualKeyInfoFromBackend(localInfo)
                }.A { info ->
                    currentVirtualKeyInfo = info
                    getKaasVirtualKeysFromSdk()
                }.o { selectVirtualKey() }
                .K { connectToKaasDevice() }
        } else {
            getSessionToken()
                .K(ls.a_2.c())
                .x { sessionRequest ->
                    quickstartRepository.getKeyCore2SessionResponseToken(
                        sessionRequest.a()
                    )
                }.x { response ->
                    storeLocalKaasInfo(response)
                }
                .x { sessionResponseToken ->
                    openSession(sessionResponseToken)
                }
                .K(ls.a_2.c())
                .x { openSessionResult ->
                    handleOpenSessionResult(openSessionResult)
                }.A { info ->
                    currentVirtualKeyInfo = info
                    getKaasVirtualKeysFromSdk()
                }.o { selectVirtualKey() }
                .K { connectToKaasDevice() }
        }
    }

    /**
     * Unwraps exactly as handleErrorForConnection does, including turning HTTP 403 and 404 into
     * HiyaUnauthorizedException, so the prediction sees the same error kind the handler will see.
     */
    private fun generalShouldRetryActionOnError(originalError: Throwable): Boolean {
        val error: Throwable? = when (originalError) {
            is qr.a_2 -> {
                extractMainExceptionFromComposite(originalError)
            }

            is KaaSBleScanDeviceNotFoundException,
            is KaaSBleDisconnectedException -> {
                originalError
            }

            is KaaSBleException -> {
                extractRootExceptionFromKaasBleException(originalError)
            }

            is HttpException -> {
                extractHttpException(originalError)
            }

            else -> {
                originalError
            }
        }
        // Predicts a retry without changing any counter; handleErrorForConnection does the
        // incrementing. Its limits match the ones applied there.
        return when (error) {
            is SessionClosedException -> {
                sessionClosedExceptionCount < 1
            }

            is NoSelectedVirtualKeyException -> {
                noSelectedVirtualKeyExceptionCount < 1
            }

            is HiyaUnauthorizedException,
            is ApiUnauthorizedException -> {
                authExceptionCount < 1
            }

            is KaaSBleNotConnectedException -> {
                notConnectedException < 1
            }

            is KaaSBleAuthenticationException,
            is VirtualKeyNotFoundException,
            is VirtualKeyException,
            is VirtualKeyInfoException,
            is IllegalArgumentException -> {
                // Allows up to two retries for this group: with virtualKeyExceptionCount at 1 the
                // answer is still true, and at 2 it is false.
                virtualKeyExceptionCount < 2
            }

            else -> {
                false
            }
        }
    }

    // Retries the connection a limited number of times depending on the kind of error
    override fun handleErrorForConnection(originalError: Throwable?): Flowable<e_2> {
        val error: Throwable? = when (originalError) {
            is qr.a_2 -> {
                extractMainExceptionFromComposite(originalError)
            }

            is KaaSBleScanDeviceNotFoundException,
            is KaaSBleDisconnectedException -> {
                originalError
            }

            is KaaSBleException -> {
                extractRootExceptionFromKaasBleException(originalError)
            }

            is HttpException -> {
                extractHttpException(originalError)
            }

            else -> {
                originalError
            }
        }
        // Counters are incremented before the check. For the one-retry kinds, the first occurrence
        // in an action sets the count to 1 and retries; a second SessionClosedException, for
        // example, sets it to 2 and fails with the unwrapped error.
        return when (error) {
            is SessionClosedException -> {
                if (++sessionClosedExceptionCount == 1) {
                    connectWithKaasFromDifferentStates()
                } else {
                    Flowable.G(error)
                }
            }

            is NoSelectedVirtualKeyException -> {
                if (++noSelectedVirtualKeyExceptionCount == 1) {
                    getVirtualKeyFromDifferentStates()
                        .K { connectToKaasDevice() }
                } else {
                    Flowable.G(error)
                }
            }

            is HiyaUnauthorizedException,
            is ApiUnauthorizedException -> {
                // Closing the session first means that, once isSessionOpened() no longer reports
                // true, connectWithKaasFromDifferentStates requests a new session token instead of
                // reusing the old session.
                if (++authExceptionCount == 1) {
                    closeSession()
                        .A { connectWithKaasFromDifferentStates() }
                } else {
                    Flowable.G(error!!)
                }
            }

            is KaaSBleNotConnectedException -> {
                if (++notConnectedException == 1) {
                    connectWithKaasFromDifferentStates()
                } else {
                    Flowable.G(error)
                }
            }

            is KaaSBleAuthenticationException,
            is VirtualKeyNotFoundException,
            is VirtualKeyException,
            is VirtualKeyInfoException,
            is KaasCommandResultException,
            is IllegalArgumentException -> {
                // This group, including KaasCommandResultException, shares one counter. At 1 or 2
                // it retries through connectToKaasDeviceFromVirtualKeyException, and from 3 it
                // fails. For example, a VirtualKeyException followed by a VirtualKeyInfoException
                // in one action uses both retries.
                virtualKeyExceptionCount++
                if (virtualKeyExceptionCount == 1 || virtualKeyExceptionCount == 2) {
                    connectToKaasDeviceFromVirtualKeyException(error!!)
                } else {
                    Flowable.G(error!!)
                }
            }

            else -> {
                // A null error, from an empty composite, is replaced with ObrinorException so the
                // stream still fails.
                Flowable.G(error ?: ObrinorException())
            }
        }
    }

    override fun isDeviceConnected(): Single<Boolean> {
        return hb.e_2.shared.isConnected().b()
    }

    /**
     * Checks the error as passed, with no unwrapping, so only these two top-level types count.
     */
    override fun doesExceptionRequireUserVerification(error: Throwable?): Boolean {
        return error is FaceVerificationRequiredException
                || error is KaaSBleAuthenticationException
    }

    /**
     * Resets both the connection counters and commandResultCount, so each lock or unlock gets a
     * fresh allowance of two command-result retries.
     */
    override fun lockCar(): Single<d_2> {
        clearExceptionCountsForNewAction()
        clearCommandResultCount()
        return lockCarWithKaas()
    }

    private fun clearCommandResultCount() {
        commandResultCount = 0
    }

    override fun unlockCar(): Single<d_2> {
        clearExceptionCountsForNewAction()
        clearCommandResultCount()
        return unlockCarWithKaas()
    }

    /**
     * Any result other than SUCCESSFUL gives the cant-connect text and is always marked retryable.
     * The tester text uses connectionResult.name and, unlike the other tester texts, has no
     * leading newline.
     */
    override fun getConnectionResultErrorMessage(connectionResult: e_2): QuickstartErrorToDisplay? {
        return if (connectionResult != e_2.SUCCESSFUL) {
            val shouldRetry =
                true
            QuickstartErrorToDisplay(
                errorTextToDisplay = TextToDisplay(
                    null,
                    R.string.qs_error_cant_connect
                ),
                errorTextToDisplayForTesters = TextToDisplay(
                    message = "ACCM: ConnectionResult is ${connectionResult.name}"
                ),
                shouldRetry = shouldRetry
            )
        } else {
            null
        }
    }

    /**
     * This method sets REQUIRED but never clears it, so a later call with the flag false keeps an
     * earlier REQUIRED that was never passed. The flag has an effect only when no session is open,
     * because the open-session path skips the backend fetch that checks it.
     */
    override fun connectToQuickstart(shouldCheckForFaceVerification: Boolean): Flowable<e_2> {
        if (shouldCheckForFaceVerification && faceVerificationStatus != FaceVerificationState.PASSED) {
            faceVerificationStatus = FaceVerificationState.REQUIRED
        }
        clearExceptionCountsForNewAction()
        return connectWithKaasFromDifferentStates()
    }

    /**
     * Leaves the face state alone, but its path always fetches backend key details, so a REQUIRED
     * state left by connectToQuickstart still makes it fail with
     * FaceVerificationRequiredException.
     */
    override fun connectToQuickstartForPickupOnly(): Flowable<e_2> {
        clearExceptionCountsForNewAction()
        return connectWithKaasFromDifferentStatesForPickupOnly()
    }

    /**
     * Unwraps one level only, and only when the cause is one of the listed types. Any other cause
     * keeps the wrapper; a KaaSBleException caused by an IOException, for example, stays a
     * KaaSBleException and gets the general BLE handling.
     */
    private fun extractRootExceptionFromKaasBleException(error: KaaSBleException): Throwable {
        return if (error.cause is VirtualKeyException
            || error.cause is VirtualKeyNotFoundException
            || error.cause is SessionClosedException
            || error.cause is NoSelectedVirtualKeyException
            || error.cause is VirtualKeyInfoException
            || error.cause is com.solraria.kaas.core.security.exception.SecurityException
            || error.cause is tk.n_2
        ) {
            // cause cannot be null here, because an is check on null is always false.
            error.cause!!
        } else {
            error
        }
    }


    /**
     * commandResultCount is left alone; lockCar and unlockCar reset it separately.
     */
    private fun clearExceptionCountsForNewAction() {
        sessionClosedExceptionCount = 0
        noSelectedVirtualKeyExceptionCount = 0
        authExceptionCount = 0
        notConnectedException = 0
        virtualKeyExceptionCount = 0
    }

    /**
     * Picks by priority: the first VirtualKeyException, else the first SessionClosedException,
     * else the first NoSelectedVirtualKeyException, else the first element of any type, and null
     * when error.b() is empty. For example, elements TimeoutException and SessionClosedException
     * yield the SessionClosedException.
     */
    private fun extractMainExceptionFromComposite(error: qr.a_2) =
        error.b().firstOrNull { it is VirtualKeyException } ?: error.b()
            .firstOrNull { it is SessionClosedException } ?: error.b()
            .firstOrNull { it is NoSelectedVirtualKeyException } ?: error.b()
            .firstOrNull()

}
