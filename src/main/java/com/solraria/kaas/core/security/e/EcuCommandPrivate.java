/*
 * Provides key setup, TLS sessions, signing, verification and DESFire authentication for a virtual
 * key by delegating to annotated helper fields and mapping their numeric codes and states to
 * SecurityController result types. TLS payloads reach callers through tlsDataSubject, which
 * subscribeTlsData feeds after a session opens and closeSession stops feeding. Key material for
 * DESFire authentication is cached in keyMaterial, with at most one pending request held in
 * keyMaterialFlowable. A successful authentication or the request timeout clears both fields, so
 * the next call fetches again. Writes return TLS_SESSION_CLOSED unless the session state reads
 * OPEN, so openSession must come first.
 */
package com.solraria.kaas.core.security.e;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import ar.c_2;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.security.DesfireAuthenticationState;
import com.solraria.kaas.core.security.DesfireCommunication;
import com.solraria.kaas.core.security.DesfireWriteDataRequest;
import com.solraria.kaas.core.security.DesfireWriteDataResponse;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.core.security.TlsCommunication;
import com.solraria.kaas.core.security.TlsState;
import com.solraria.kaas.core.security.UnencryptedData;
import com.solraria.kaas.core.security.Utils;
import com.solraria.kaas.core.security.core.getId;
import com.solraria.kaas.core.security.core.getSerialNumber;
import com.solraria.kaas.logging.Plop;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import vr.b_2;

import wr.a_2;

import xq.a0_2;
import xq.e0_2;
import xq.i_2;
import xq.j_2;
import xq.z_2;

@RequiresApi
public final class EcuCommandPrivate extends setEncodedCommand
{
	/**
	 * Passed by reset() as the value for three of the four calls it makes on getEncodedCommand_2.
	 */
	private static final String INCORRECT_SECURITY_STATE_DES_REPLY	 = "UNAUTHORIZED";

	@zr.a_2
	com.solraria.kaas.core.security.e.e.EcuCommandPrivate EcuCommandPrivate;
	@zr.a_2
	com.solraria.kaas.core.security.e.a.getEncodedCommand getSharedDeviceId_3;
	@zr.a_2
	setSharedDeviceId setEncodedCommand_2;
	@zr.a_2
	com.solraria.kaas.core.security.e.d.getSharedDeviceId setId;
	@zr.a_2
	com.solraria.kaas.core.security.core.setEncodedCommand setSharedDeviceId;
	@NonNull
	private b_2<UnencryptedData> tlsDataSubject;
	@NonNull
	private b_2<UnencryptedData> desfireDataSubject;
	/**
	 * Scheduler passed to p0 when the key-material request stream is built in
	 * startDesfireAuthentication.
	 */
	@NonNull
	private z_2 keyMaterialScheduler 								= a_2.e();
	/**
	 * Set by openSession and read again by updateTlsCommunication, so a later transport update
	 * keeps the flag of the most recent session.
	 */
	private boolean isFirstConnection								= true;
	/**
	 * Replaced by the constructor argument. Together with requestTimeoutUnit it sets how long
	 * requested key material stays cached before clearExpiredKeyMaterial runs.
	 */
	private Integer requestTimeout									= 0;
	private TimeUnit requestTimeoutUnit 								= TimeUnit.SECONDS;
	/**
	 * Non-null while TLS data is being forwarded. subscribeTlsData subscribes only when it is
	 * null, and closeSession disposes it and sets it back to null.
	 */
	private c_2 tlsDataDisposable;
	/**
	 * The pending key-material request, shared by every startDesfireAuthentication call made while
	 * it is set. All three clear methods set it back to null.
	 */
	private i_2<com.solraria.kaas.core.security.a.setSharedDeviceId> keyMaterialFlowable;
	private c_2 keyMaterialDisposable;
	/**
	 * Cached key material. When it is non-null, startDesfireAuthentication uses it directly
	 * instead of requesting it.
	 */
	private com.solraria.kaas.core.security.a.setSharedDeviceId keyMaterial;

	public EcuCommandPrivate(@NonNull final Context context,
							 final int tlsChecksPerInterval,
							 @NonNull final TimeUnit tlsCheckInterval,
							 final int tlsPingIntervalInitDelay,
							 final int tlsPingInterval,
							 @NonNull final TimeUnit tlsPingIntervalUnit,
							 final int requestTimeout,
							 @NonNull final TimeUnit requestTimeoutUnit)
	{
		super(context);

		this.tlsDataSubject = b_2.E0();
		this.desfireDataSubject = b_2.E0();

		com.solraria.kaas.core.security.a.e.setEncodedCommand.getSharedDeviceId().getSharedDeviceId(this);

		setId.EcuCommandPrivate();
		getSharedDeviceId_3.getSharedDeviceId(tlsChecksPerInterval, tlsCheckInterval);
		getSharedDeviceId_3.setEncodedCommand(tlsPingIntervalInitDelay, tlsPingInterval, tlsPingIntervalUnit);

		this.requestTimeout = requestTimeout;
		this.requestTimeoutUnit = requestTimeoutUnit;
	}

	@Override
	public final void resetDesfireAuthentication() {
		EcuCommandPrivate.getEncodedCommand();
	}

	@NonNull
	@Override
	public final a0_2<SecurityController.InitResult> initProvider(final boolean forceCreation) {
		return setEncodedCommand_2.getSharedDeviceId(forceCreation)
				.x(this::loadKeyMaterial)
				.G(key -> toInitResult(key));
	}

	@NonNull
	@Override
	public final a0_2<SecurityController.SessionResult> openSession(@NonNull final TlsCommunication tlsCommunication,
												 @NonNull final VirtualKeyPrivate vk,
												 final boolean isFirstConnection) {
		// Stored so that updateTlsCommunication can rebuild the transport with the same flag.
		this.isFirstConnection = isFirstConnection;
		// A missing shared public key stays null instead of being decoded. Base64.DEFAULT accepts
		// input with line breaks.
		final byte[] sharedDevicePublicKeyBytes = (vk.getSharedDevicePublicKey() != null)
				? Base64.decode(vk.getSharedDevicePublicKey(), Base64.DEFAULT)
				: null;
		// The argument is the inverse of the online flag, so a key whose client public key is
		// flagged online passes false.
		return setEncodedCommand_2.EcuCommandPrivate(!vk.isFlagClientDevicePublicKeyOnline())
				.x(key -> createSession(sharedDevicePublicKeyBytes, tlsCommunication, isFirstConnection,
						vk, key))
				.s(this::subscribeTlsData)
				.G(session -> toSessionResult(session));
	}

	@Override
	public final a0_2<SecurityController.OperationResult> tlsWriteData(@NonNull final byte[] data) {
		// writeTlsData checks the fetched state before writing anything.
		return getSharedDeviceId_3.EcuCommandPrivate()
				.x(state -> this.writeTlsData(data, state));
	}

	@Override
	public final a0_2<String> getPublicKey(final boolean force) {
		// Passing !force means force=true sends false. The PEM bytes are reduced to bare base64 by
		// stripPemHeaders.
		return setEncodedCommand_2.EcuCommandPrivate(!force)
				.G(com.solraria.kaas.core.security.a.setSharedDeviceId::setSharedDeviceId)
				.<String>G(pem -> stripPemHeaders(pem));
	}

	@Override
	public final a0_2<byte[]> signData(boolean defaultKey, @NonNull byte[] data) {
		// The flag goes to getKeyMaterial, which inverts it. The key bytes then go to sign
		// together with data.
		return a0_2.F(defaultKey)
				.x(this::getKeyMaterial)
				.G(com.solraria.kaas.core.security.a.setSharedDeviceId::setEncodedCommand)
				.x(keyBytes -> sign(data, keyBytes));
	}

	@NonNull
	@Override
	public final a0_2<Boolean> verifyData(@NonNull final byte[] signature,
										  @NonNull final byte[] data,
										  @NonNull final byte[] publicKeyPem) {
		// toVerificationResult treats only status 0 as a valid signature.
		return setSharedDeviceId.setEncodedCommand(signature, data, publicKeyPem)
				.G(status -> toVerificationResult(status));
	}

	@NonNull
	@Override
	public final a0_2<DesfireAuthenticationState> startDesfireAuthentication(@NonNull final DesfireCommunication desfireCommunication,
																	  @NonNull final VirtualKeyPrivate virtualKey,
																	  @NonNull final byte[] commonSessionKey) {

		// The serial number is narrowed to int and split into four bytes for the write request.
		final var vkSerial = Utils.intToByteArray((int)virtualKey.getSerialNumber(), 4);
		// This write is issued on every call, before either key-material path is chosen. Its
		// response is combined in authenticate, but selectAuthenticationState keeps only the
		// authentication state.
		final var desfireWriteDataResponse = desfireCommunication.writeData(
				DesfireWriteDataRequest.build(
						vkSerial[0],
						vkSerial[1],
						vkSerial[2],
						vkSerial[3])
		);

		// Cached path: authenticateAndClear drops the cache once this authentication is done.
		if (keyMaterial != null)
		{
			return a0_2.F(keyMaterial)
					.x(key -> authenticateAndClear(desfireCommunication, virtualKey, commonSessionKey,
							desfireWriteDataResponse, key));
		}

		// A new request is built only when none is pending, so overlapping calls share one fetch.
		if (keyMaterialFlowable == null)
		{
			// Stops the timer subscription of the previous request before its field is
			// overwritten.
			if (keyMaterialDisposable != null)
			{
				keyMaterialDisposable.dispose();
			}
			// Caches the key material when it arrives and clears it again after requestTimeout
			keyMaterialDisposable = (keyMaterialFlowable = i_2.<com.solraria.kaas.core.security.a.setSharedDeviceId>q(
							emitter -> requestKeyMaterial(virtualKey, emitter), xq.a_2.LATEST)
					.h0()
					.p0(keyMaterialScheduler))
					.U(this::cacheKeyMaterial)
					.s(requestTimeout.intValue(), requestTimeoutUnit)
					.C(this::clearExpiredKeyMaterial)
					.l0(
							key -> logKeyMaterialDeleted(key), error -> logKeyMaterialDeletionError(error)
					);
		}

        // Shared path: authenticateWithSharedKey clears both fields once authentication yields a
        // state.
        return keyMaterialFlowable.J()
                .x(key -> authenticateWithSharedKey(desfireCommunication, virtualKey, commonSessionKey,
						desfireWriteDataResponse, key));
    }

	@Override
	@NonNull
	public final i_2<TlsState> tlsStateChanged() {
		return setSharedDeviceId.setSerialNumber()
				.U(state -> toTlsState(state));
	}

	@NonNull
	@Override
	public final i_2<UnencryptedData> tlsDataReceived() {
		// The same subject instance is returned to every caller. It only receives data while
		// subscribeTlsData's subscription is active.
		return tlsDataSubject;
	}

	@NonNull
	@Override
	public final i_2<DesfireAuthenticationState> desfireAuthenticationStateChanged() {
		return setSharedDeviceId.getSerialNumber()
				.U(status -> toAuthenticationState(status));
	}

	@NonNull
	@Override
	public final i_2<UnencryptedData> desfireDataReceived(@NonNull VirtualKeyPrivate virtualKey) {
		// The virtualKey argument is not used, and the same subject is returned for any key.
		return desfireDataSubject;
	}

	@Override
	public final a0_2<TlsState> getTlsState() {
		return setSharedDeviceId.setSharedDeviceId()
				.<TlsState>G(state -> toTlsState(state));
	}

	@Override
	public final void closeSession() {
		// Disposing and nulling the field lets the next openSession subscribe again.
		if (tlsDataDisposable != null)
		{
			tlsDataDisposable.dispose();
			tlsDataDisposable = null;
		}
		getSharedDeviceId_3.setSharedDeviceId();
	}

	@NonNull
	@Override
	public final a0_2<com.solraria.kaas.core.security.e.c.getSerialNumber.setEncodedCommand> checkVaultState()
	{
		return setEncodedCommand_2.setSharedDeviceId();
	}

	@Override
	public final void updateTlsCommunication(@NonNull final TlsCommunication tlsCommunication,
											 @NonNull final VirtualKeyPrivate vk) {
		// A missing slot id falls back to slot 0, as in createSession().
		getSharedDeviceId_3.getSharedDeviceId(
				new com.solraria.kaas.core.security.d.getEncodedCommand(tlsCommunication, isFirstConnection,
						Utils.isNull(vk.getSlotId()) ? (byte) 0 : vk.getSlotId().byteValue()));
	}

	@Override
	public final void reset() {
		// Each of the four calls on getEncodedCommand_2 passes either FALSE or the UNAUTHORIZED
		// reply.
		setEncodedCommand_2.getSharedDeviceId();
		com.solraria.kaas.core.security.core.getEncodedCommand.getSharedDeviceId(getEncodedCommand_2, Boolean.FALSE);
		com.solraria.kaas.core.security.core.getEncodedCommand.setEncodedCommand(getEncodedCommand_2, INCORRECT_SECURITY_STATE_DES_REPLY);
		com.solraria.kaas.core.security.core.getEncodedCommand.getEncodedCommand(getEncodedCommand_2, INCORRECT_SECURITY_STATE_DES_REPLY);
		com.solraria.kaas.core.security.core.getEncodedCommand.setSharedDeviceId(getEncodedCommand_2, INCORRECT_SECURITY_STATE_DES_REPLY);
	}

	@Override
	public final void setKeyStoreDurationDelayForTest(final int seconds)
	{
		setEncodedCommand_2.EcuCommandPrivate(seconds);
	}

	private e0_2<com.solraria.kaas.core.security.core.EcuCommandPrivate> createSession(final byte[] sharedDevicePublicKey,
												  @NonNull final TlsCommunication tlsCommunication,
												  final boolean isFirstConnection,
												  final VirtualKeyPrivate vk,
												  final com.solraria.kaas.core.security.a.setSharedDeviceId key) throws Exception {
		// A null slot id becomes 0, and other ids are narrowed with byteValue. For example, slot 3
		// gives byte 3, while 300 wraps to 44.
		return getSharedDeviceId_3.getSharedDeviceId(key.setEncodedCommand(), sharedDevicePublicKey,
				new com.solraria.kaas.core.security.d.getEncodedCommand(tlsCommunication, isFirstConnection,
						Utils.isNull(vk.getSlotId()) ? (byte) 0 : vk.getSlotId().byteValue()));
	}

	private e0_2<SecurityController.OperationResult> writeTlsData(final byte[] data,
														  final getSerialNumber response) throws Exception {
		// Any state other than OPEN returns TLS_SESSION_CLOSED without calling the writer.
		if (response.setSharedDeviceId() != getSerialNumber.getSharedDeviceId.OPEN)
		{
			return a0_2.F(SecurityController.OperationResult.TLS_SESSION_CLOSED);
		}
		return getSharedDeviceId_3
				.getSharedDeviceId(data)
				.G(result -> toOperationResult(result));
	}

	// The argument is not used; the key material is always loaded without forcing a new one
	private e0_2<com.solraria.kaas.core.security.a.setSharedDeviceId> loadKeyMaterial(Boolean created) throws Exception
	{
		return setEncodedCommand_2.EcuCommandPrivate(false);
	}

	private e0_2<com.solraria.kaas.core.security.a.setSharedDeviceId> getKeyMaterial(Boolean defaultKey) throws Exception
	{
		// Inverted before delegation, so defaultKey=true requests with false.
		return setEncodedCommand_2.EcuCommandPrivate(!defaultKey.booleanValue());
	}

	private a0_2<DesfireAuthenticationState> authenticateWithSharedKey(
			@NonNull final DesfireCommunication desfireCommunication,
			@NonNull final VirtualKeyPrivate vk,
			@NonNull final byte[] commonSessionKey,
			final a0_2<DesfireWriteDataResponse> writeResponse,
			final com.solraria.kaas.core.security.a.setSharedDeviceId key) throws Exception {
		// Both fields are cleared only when authentication produces a state. If it fails, the
		// pending request stays shared until the timeout clears it.
		return authenticate(desfireCommunication, vk, commonSessionKey, writeResponse, key)
				.s(this::clearKeyMaterialAfterAuthentication);
	}

	private a0_2<DesfireAuthenticationState> authenticateAndClear(
			@NonNull final DesfireCommunication desfireCommunication,
			@NonNull final VirtualKeyPrivate vk,
			@NonNull final byte[] commonSessionKey,
			final a0_2<DesfireWriteDataResponse> writeResponse,
			final com.solraria.kaas.core.security.a.setSharedDeviceId key) throws Exception {
		// Clears the same two fields as authenticateWithSharedKey, but through t instead of s.
		return authenticate(desfireCommunication, vk, commonSessionKey, writeResponse, key)
				.t(this::clearKeyMaterial);
	}

	@NonNull
	private a0_2<DesfireAuthenticationState> authenticate(
			@NonNull final DesfireCommunication desfireCommunication,
			@NonNull final VirtualKeyPrivate vk,
			@NonNull final byte[] commonSessionKey,
			final a0_2<DesfireWriteDataResponse> writeResponse,
			final com.solraria.kaas.core.security.a.setSharedDeviceId key) {

		// Combine the responses into an authentication state
		return a0_2.c0(writeResponse,
				EcuCommandPrivate.getEncodedCommand(
						Base64.decode(vk.getSharedDevicePublicKey().getBytes(), Base64.DEFAULT),
						key.setEncodedCommand(), commonSessionKey, desfireCommunication),
				(response, state) -> selectAuthenticationState(response, state));
	}

	private e0_2<byte[]> sign(@NonNull final byte[] data, @NonNull final byte[] keyBytes) throws Exception
	{
		return setSharedDeviceId.getSharedDeviceId(keyBytes, data);
	}

	private void requestKeyMaterial(VirtualKeyPrivate vk,
								   j_2<com.solraria.kaas.core.security.a.setSharedDeviceId> emitter) throws Exception {
		// Uses the same inverted online flag as openSession. Errors are logged and forwarded to
		// the emitter only while it is not cancelled.
		setEncodedCommand_2.EcuCommandPrivate(!vk.isFlagClientDevicePublicKeyOnline())
				.s(key -> emitKeyMaterial(emitter, key))
				.Q(key -> logKeyMaterialRetrieved(key), error -> {
					logKeyMaterialRetrievalError(error);
					if (!emitter.isCancelled())
					{
						emitter.onError(error);
					}
				});
	}

	private void subscribeTlsData(com.solraria.kaas.core.security.core.EcuCommandPrivate session) throws Exception {
		// Subscribes only when the session reports true and no subscription exists. Each payload
		// is wrapped in UnencryptedData, and errors are passed on to the subject.
		if (session.EcuCommandPrivate() && tlsDataDisposable == null)
		{
			tlsDataDisposable = getSharedDeviceId_3.getSharedDeviceId()
					.U(UnencryptedData::new)
					.l0(tlsDataSubject::onNext, tlsDataSubject::onError);
		}
	}

	private static SecurityController.InitResult toInitResult(com.solraria.kaas.core.security.a.setSharedDeviceId key) throws Exception {
		// Any non-null key counts as success. Null maps to ERROR_NOT_HARDWARE_BACKED.
		if (key != null) {
			return SecurityController.InitResult.SUCCESSFUL;
		}
		return SecurityController.InitResult.ERROR_NOT_HARDWARE_BACKED;
	}

	private static Boolean toVerificationResult(com.solraria.kaas.core.security.a.e.e.getEncodedCommand keyMaterialStatus) throws Exception {
		// Only status 0 is TRUE. Statuses -1 and -2 and every other value give FALSE.
		switch (keyMaterialStatus.getSharedDeviceId()) {
			case 0:
				return Boolean.TRUE;
			case -1:
				return Boolean.FALSE;
			case -2:
				return Boolean.FALSE;
			default:
				return Boolean.FALSE;
		}
	}

	private static void logKeyMaterialRetrievalError(Throwable error) throws Exception {
		Plop.e(error, "Error retrieving keyMaterial");
	}

	private static void logKeyMaterialDeletionError(Throwable error) throws Exception {
		// Only a fixed message is logged here; the error itself is not passed to the logger.
		Plop.e("Error deleting keyMaterial");
	}

	private static String stripPemHeaders(final byte[] pemDataBytes) throws Exception
	{
		final String pem = new String(pemDataBytes, StandardCharsets.UTF_8);

		// For example, "-----BEGIN PUBLIC KEY-----\nAB\nCD\n-----END PUBLIC KEY-----\n\0" first
		// loses the header, then the footer, then its newlines, which leaves "ABCD". The footer
		// pattern matches only when it ends with "\n\0".
		return pem.replace("-----BEGIN PUBLIC KEY-----\n", "")
				.replace("\n-----END PUBLIC KEY-----\n\0", "")
				.replace("\n", "");
	}

	private static void logKeyMaterialRetrieved(com.solraria.kaas.core.security.a.setSharedDeviceId key) throws Exception {
		Plop.i("KeyMaterial retrieved");
	}

	private com.solraria.kaas.core.security.a.setSharedDeviceId cacheKeyMaterial(com.solraria.kaas.core.security.a.setSharedDeviceId key) throws Exception
	{
		// Returns the same key so that downstream steps still receive it after caching.
		this.keyMaterial = key;
		return key;
	}

	/**
	 * Used after authenticating with cached key material, so the next call requests it again.
	 */
	private void clearKeyMaterial() throws Exception
	{
		//noinspection AssignmentToNull
		keyMaterial = null;
		keyMaterialFlowable = null;
	}

	/**
	 * The state argument is ignored. Only the cached key and the pending request are dropped.
	 */
	private void clearKeyMaterialAfterAuthentication(DesfireAuthenticationState state) throws Exception
	{
		//noinspection AssignmentToNull
		keyMaterial = null;
		keyMaterialFlowable = null;
	}

	/**
	 * Runs once the request timeout has elapsed after the key arrived.
	 */
	private void clearExpiredKeyMaterial(com.solraria.kaas.core.security.a.setSharedDeviceId key) throws Exception
	{
		//noinspection AssignmentToNull
		keyMaterial = null;
		keyMaterialFlowable = null;
	}

	private static void emitKeyMaterial(j_2<com.solraria.kaas.core.security.a.setSharedDeviceId> emitter,
										   com.solraria.kaas.core.security.a.setSharedDeviceId key) throws Exception {
		// Nothing is emitted after the downstream has cancelled.
		if (!emitter.isCancelled())
		{
			emitter.onNext(key);
		}
	}

	private static DesfireAuthenticationState toAuthenticationState(com.solraria.kaas.core.security.core.getSharedDeviceId status) throws Exception {

		return DesfireAuthenticationState.build(
				DesfireAuthenticationState.AuthenticationStatus.valueOf(status.getSharedDeviceId().setSharedDeviceId())
				,DesfireAuthenticationState.AuthenticationError.valueOf(status.getEncodedCommand().setSharedDeviceId())
		);
	}

	/**
	 * Builds the TLS state from the session state, alert level and alert description of the same
	 * result object.
	 */
	private static TlsState toTlsState(getSerialNumber drs) throws Exception {
		return TlsState.build(
				TlsState.SessionState.valueOf(drs.setSharedDeviceId().EcuCommandPrivate()),
				TlsState.AlertLevel.valueOf(drs.EcuCommandPrivate().EcuCommandPrivate()),
				TlsState.AlertDescription.valueOf(drs.getSharedDeviceId().EcuCommandPrivate())
		);
	}

	private static void logKeyMaterialDeleted(com.solraria.kaas.core.security.a.setSharedDeviceId key) throws Exception {
		Plop.d("keyMaterial deleted");
	}

	private static DesfireAuthenticationState selectAuthenticationState(
			DesfireWriteDataResponse desfireWriteDataResponse,
			DesfireAuthenticationState authenticationState) throws Exception {
		// The write response only makes the combination wait for the write; its content has no
		// effect on the result.
		return authenticationState;
	}

	private static SecurityController.SessionResult toSessionResult(com.solraria.kaas.core.security.core.EcuCommandPrivate newSession) throws Exception {
		// Status -1, and any code other than 0, -2 and -3, maps to ERROR_UNKNOWN.
		switch (newSession.setSharedDeviceId()) {
			case 0:
				return SecurityController.SessionResult.SUCCESSFUL;
			case -2:
				return SecurityController.SessionResult.INVALID_KEY;
			case -3:
				return SecurityController.SessionResult.TLS_ALERT;
			default:
				return SecurityController.SessionResult.ERROR_UNKNOWN;
		}
	}

	private static SecurityController.OperationResult toOperationResult(getId drs) throws Exception {
		// A true flag maps to SUCCESSFUL; anything else gives ERROR_UNKNOWN.
		if (drs.setSharedDeviceId()) {
			return SecurityController.OperationResult.SUCCESSFUL;
		} else {
			return SecurityController.OperationResult.ERROR_UNKNOWN;
		}
	}
}
