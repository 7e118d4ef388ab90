package com.solraria.kaas.core.security.provider;

import io.reactivex.processors.PublishProcessor;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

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
import com.solraria.kaas.core.security.channel.TlsSecureChannel;
import com.solraria.kaas.core.security.core.DesfireStateInfo;
import com.solraria.kaas.core.security.core.OpenSessionResult;
import com.solraria.kaas.core.security.core.SecurityCore;
import com.solraria.kaas.core.security.core.SecurityPreferences;
import com.solraria.kaas.core.security.core.TlsSessionInfo;
import com.solraria.kaas.core.security.core.TokenPublicKey;
import com.solraria.kaas.core.security.core.VerifyResult;
import com.solraria.kaas.core.security.core.VirtualKeyInfo;
import com.solraria.kaas.core.security.core.WriteResult;
import com.solraria.kaas.core.security.keystore.KeyMaterial;
import com.solraria.kaas.core.security.keystore.di.KeyStoreComponent;
import com.solraria.kaas.core.security.provider.desfire.DesfireAuthenticator;
import com.solraria.kaas.core.security.provider.storage.SecureStorage;
import com.solraria.kaas.core.security.provider.storage.SecureStorageInitializer;
import com.solraria.kaas.core.security.provider.tls.TlsSessionManager;
import com.solraria.kaas.core.security.provider.vault.VaultState;
import com.solraria.kaas.logging.Plop;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposable;

@RequiresApi
public final class KeyStoreSecurityProvider extends AbstractSecurityProvider {
    @javax.inject.Inject
    KeyMaterialManager keyMaterialManager;
    @javax.inject.Inject
    DesfireAuthenticator desfireAuthenticator;
    @javax.inject.Inject
    SecureStorage secureStorage;
    @javax.inject.Inject
    SecureStorageInitializer secureStorageInitializer;
    @javax.inject.Inject
    SecurityCore securityCore;
    @javax.inject.Inject
    TlsSessionManager tlsSessionManager;
    private Integer keyMaterialReleaseDelay;
    private boolean slotIdPrefixed;
    private PublishProcessor<UnencryptedData> tlsDataProcessor = PublishProcessor.create();
    private PublishProcessor<UnencryptedData> desfireDataProcessor = PublishProcessor.create();
    private TimeUnit keyMaterialReleaseDelayUnit;
    private Scheduler scheduler = Schedulers.computation();
    private Flowable<KeyMaterial> keyMaterialFlowable;
    private KeyMaterial cachedKeyMaterial;
    private Disposable keyMaterialDisposable;
    private Disposable tlsDataDisposable;

    public KeyStoreSecurityProvider(@NonNull Context context, int blockingTimeout, TimeUnit timeUnit, int retries, int delay, @NonNull TimeUnit delayUnit, int keyMaterialReleaseDelay, @NonNull TimeUnit keyMaterialReleaseDelayUnit) {
        super(context);
        this.slotIdPrefixed = true;
        this.keyMaterialReleaseDelay = 0;
        this.keyMaterialReleaseDelayUnit = TimeUnit.SECONDS;

        KeyStoreComponent.getInstance().inject(this);
        secureStorageInitializer.initialize();
        tlsSessionManager.setBlockingTimeout(blockingTimeout, timeUnit);
        tlsSessionManager.setRetryPolicy(retries, delay, delayUnit);
        this.keyMaterialReleaseDelay = keyMaterialReleaseDelay;
        this.keyMaterialReleaseDelayUnit = keyMaterialReleaseDelayUnit;
    }

    @Override
    public final void closeSession() {
        if (tlsDataDisposable != null) {
            tlsDataDisposable.dispose();
            tlsDataDisposable = null;
        }
        tlsSessionManager.closeSession();
    }

    @Override
    public final void updateTlsCommunication(@NonNull TlsCommunication tlsCommunication, @NonNull VirtualKeyPrivate virtualKeyPrivate) {
        tlsSessionManager.updateCommunication(new TlsSecureChannel(tlsCommunication, slotIdPrefixed, Utils.isNull(virtualKeyPrivate.getSlotId()) ? (byte) 0 : virtualKeyPrivate.getSlotId().byteValue()));
    }

    @Override
    public final void resetDesfireAuthentication() {
        desfireAuthenticator.resetAuthentication();
    }

    @Override
    public final Single<SecurityController.OperationResult> tlsWriteData(byte[] data) {
        return tlsSessionManager.getSessionInfo().flatMap((sessionInfo) -> {
            return this.writeTlsData(data, sessionInfo);
        });
    }

    @Override
    public final Flowable<UnencryptedData> tlsDataReceived() {
        return this.tlsDataProcessor;
    }

    @Override
    public final Flowable<UnencryptedData> desfireDataReceived(@NonNull VirtualKeyPrivate virtualKeyPrivate) {
        return this.desfireDataProcessor;
    }

    @Override
    public final Flowable<DesfireAuthenticationState> desfireAuthenticationStateChanged() {
        return securityCore.desfireStateChanged().map((stateInfo) -> {
            return toDesfireAuthenticationState(stateInfo);
        });
    }

    @Override
    public final void reset() {
        this.keyMaterialManager.reset();
        this.secureStorage.clear();
        SecurityPreferences.saveInitialized(context, Boolean.FALSE);
        SecurityPreferences.saveTlsAuthorization(context, "UNAUTHORIZED");
        SecurityPreferences.saveDesfireAuthorization(context, "UNAUTHORIZED");
        SecurityPreferences.saveVaultAuthorization(context, "UNAUTHORIZED");
    }

    @Override
    public final void setKeyStoreDurationDelayForTest(int seconds) {
        this.keyMaterialManager.setKeyStoreDurationDelay(seconds);
    }

    @Override
    public final Single<SecurityController.InitResult> initProvider(boolean offline) {
        return this.keyMaterialManager.initialize(offline).flatMap((initialized) -> {
            return this.loadLocalKeyMaterial(initialized);
        }).map((keyMaterial) -> {
            return toInitResult(keyMaterial);
        });
    }

    @Override
    public final Single<byte[]> decryptData(@NonNull byte[] iv, @NonNull byte[] data, @NonNull TokenPublicKey tokenPublicKey) {
        return this.keyMaterialManager.getKeyMaterial(false).map(KeyMaterial::getPrivateKey).flatMap((privateKey) -> {
            return decrypt(iv, data, tokenPublicKey, privateKey);
        });
    }

    @Override
    public final Single<byte[]> signData(boolean isOnline, byte[] data) {
        return Single.just(isOnline).flatMap((b) -> {
            return this.loadKeyMaterial(b);
        }).map(KeyMaterial::getPrivateKey).flatMap((privateKey) -> {
            return this.sign(data, privateKey);
        });
    }

    @Override
    public final Single<String> getPublicKey(boolean online) {
        return this.keyMaterialManager.getKeyMaterial(!online).map(KeyMaterial::getPublicKey).map((publicKey) -> {
            return stripPemHeaders(publicKey);
        });
    }

    @Override
    public final Single<VaultState.Status> checkVaultState() {
        return keyMaterialManager.checkVaultState();
    }

    @Override
    public final Single<TlsState> getTlsState() {
        return this.securityCore.getTlsState().map((sessionInfo) -> {
            return toTlsState(sessionInfo);
        });
    }

    @Override
    public final Single<DesfireAuthenticationState> startDesfireAuthentication(@NonNull DesfireCommunication desfireCommunication, @NonNull VirtualKeyPrivate virtualKeyPrivate, @NonNull byte[] credentials) {
        byte[] serialNumber = Utils.intToByteArray((int) virtualKeyPrivate.getSerialNumber(), 4);
        Single writeDataResponse = desfireCommunication.writeData(DesfireWriteDataRequest.build(serialNumber[0], serialNumber[1], serialNumber[2], serialNumber[3]));
        KeyMaterial keyMaterial = this.cachedKeyMaterial;
        if (keyMaterial != null) {
            return Single.just(keyMaterial).flatMap((cached) -> {
                return this.authenticateWithCachedKeyMaterial(desfireCommunication, virtualKeyPrivate, credentials, writeDataResponse, cached);
            });
        }
        // Key material is fetched once, shared between callers and released again after the configured delay
        if (this.keyMaterialFlowable == null) {
            if (this.keyMaterialDisposable != null) {
                this.keyMaterialDisposable.dispose();
            }
            this.keyMaterialDisposable = (this.keyMaterialFlowable = Flowable.<KeyMaterial>create((emitter) -> {
                this.fetchKeyMaterial(virtualKeyPrivate, emitter);
            }, io.reactivex.BackpressureStrategy.LATEST).share().subscribeOn(this.scheduler)).map((fetched) -> {
                return this.cacheKeyMaterial(fetched);
            }).delay(this.keyMaterialReleaseDelay.intValue(), this.keyMaterialReleaseDelayUnit).doOnNext((fetched) -> {
                this.releaseKeyMaterial(fetched);
            }).subscribe((released) -> {
                logKeyMaterialDeleted(released);
            }, (throwable) -> {
                logKeyMaterialDeletionError(throwable);
            });
        }
        return this.keyMaterialFlowable.firstOrError().flatMap((fetched) -> {
            return this.authenticateWithNewKeyMaterial(desfireCommunication, virtualKeyPrivate, credentials, writeDataResponse, fetched);
        });
    }

    private SingleSource<KeyMaterial> loadKeyMaterial(Boolean online) throws Exception {
        return this.keyMaterialManager.getKeyMaterial(!online);
    }

    private SingleSource<KeyMaterial> loadLocalKeyMaterial(Boolean initialized) throws Exception {
        return this.keyMaterialManager.getKeyMaterial(false);
    }

    private static void logKeyMaterialRetrievalError(Throwable throwable) throws Exception {
        Plop.e(throwable, "Error retrieving keyMaterial");
    }

    private Single<DesfireAuthenticationState> authenticate(@NonNull DesfireCommunication desfireCommunication, @NonNull VirtualKeyPrivate vkp, @NonNull byte[] credentials, Single<DesfireWriteDataResponse> writeDataResponse, KeyMaterial keyMaterial) {
        return Single.zip(writeDataResponse, this.desfireAuthenticator.authenticate(Base64.decode(vkp.getSharedDevicePublicKey().getBytes(), Base64.DEFAULT), keyMaterial.getPrivateKey(), credentials, desfireCommunication), (response, authenticationState) -> {
            return selectAuthenticationState(response, authenticationState);
        });
    }

    private static DesfireAuthenticationState selectAuthenticationState(DesfireWriteDataResponse response, DesfireAuthenticationState authenticationState) throws Exception {
        return authenticationState;
    }

    // Removes the PEM armour so only the Base64 key body remains
    private static String stripPemHeaders(byte[] publicKey) throws Exception {
        return (new String(publicKey, StandardCharsets.UTF_8)).replace("-----BEGIN PUBLIC KEY-----\n", "").replace("\n-----END PUBLIC KEY-----\n\u0000", "").replace("\n", "");
    }

    private KeyMaterial cacheKeyMaterial(KeyMaterial keyMaterial) throws Exception {
        this.cachedKeyMaterial = keyMaterial;
        return keyMaterial;
    }

    private static SecurityController.InitResult toInitResult(KeyMaterial keyMaterial) throws Exception {
        return keyMaterial != null ? SecurityController.InitResult.SUCCESSFUL : SecurityController.InitResult.ERROR_NOT_HARDWARE_BACKED;
    }

    private SingleSource decrypt(byte[] iv, byte[] data, TokenPublicKey tokenPublicKey, byte[] privateKey) throws Exception {
        return securityCore.decrypt(privateKey, iv, data, tokenPublicKey);
    }

    private static DesfireAuthenticationState toDesfireAuthenticationState(DesfireStateInfo stateInfo) throws Exception {
        return DesfireAuthenticationState.build(DesfireAuthenticationState.AuthenticationStatus.valueOf(stateInfo.getStatus().getStatusName()), DesfireAuthenticationState.AuthenticationError.valueOf(stateInfo.getError().getValue()));
    }

    private static void logKeyMaterialDeletionError(Throwable throwable) throws Exception {
        Plop.e("Error deleting keyMaterial");
    }

    @Override
    public final Single<SecurityController.SessionResult> openSession(@NonNull TlsCommunication tlsCommunication, @NonNull VirtualKeyPrivate virtualKeyPrivate, boolean slotIdPrefixed, boolean keyStoreNotCached) {
        this.slotIdPrefixed = slotIdPrefixed;
        byte[] pubKey = virtualKeyPrivate.getSharedDevicePublicKey() != null ? Base64.decode(virtualKeyPrivate.getSharedDevicePublicKey(), Base64.DEFAULT) : null;

        return this.keyMaterialManager.getKeyMaterial(!virtualKeyPrivate.isFlagClientDevicePublicKeyOnline()).flatMap((keyMaterial) -> {
            return openTlsSession(pubKey, virtualKeyPrivate, tlsCommunication, slotIdPrefixed, keyStoreNotCached, keyMaterial);
        }).doOnSuccess((result) -> {
            subscribeTlsData(result);
        }).map((result) -> {
            return toSessionResult(result);
        });
    }

    private SingleSource sign(byte[] data, byte[] privateKey) throws Exception {
        return this.securityCore.sign(privateKey, data);
    }

    // Forwards received TLS data once a session has been opened successfully
    private void subscribeTlsData(OpenSessionResult result) throws Exception {
        if (result.isSuccessful() && this.tlsDataDisposable == null) {
            Flowable<UnencryptedData> tlsData = this.tlsSessionManager.dataReceived().map(UnencryptedData::new);
            this.tlsDataDisposable = tlsData.subscribe(data -> this.tlsDataProcessor.onNext(data), error -> this.tlsDataProcessor.onError(error));
        }

    }

    private static SecurityController.OperationResult toOperationResult(WriteResult writeResult) throws Exception {
        return writeResult.isWritten() ? SecurityController.OperationResult.SUCCESSFUL : SecurityController.OperationResult.ERROR_UNKNOWN;
    }

    private SingleSource<SecurityController.OperationResult> writeTlsData(byte[] data, TlsSessionInfo sessionInfo) throws Exception {
        if (sessionInfo.getSessionState() == TlsSessionInfo.SessionState.OPEN) {
            return this.tlsSessionManager.writeData(data).map((writeResult) -> {
                return toOperationResult(writeResult);
            });
        } else {
            return Single.just(SecurityController.OperationResult.TLS_SESSION_CLOSED);
        }
    }

    private static TlsState toTlsState(TlsSessionInfo sessionInfo) throws Exception {
        return TlsState.build(TlsState.SessionState.valueOf(sessionInfo.getSessionState().getStateName()), TlsState.AlertLevel.valueOf(sessionInfo.getAlertLevel().getValue()), TlsState.AlertDescription.valueOf(sessionInfo.getAlertDescription().getValue()));
    }

    private SingleSource<OpenSessionResult> openTlsSession(byte[] publicKey, VirtualKeyPrivate virtualKeyPrivate, TlsCommunication tlsCommunication, boolean slotIdPrefixed, boolean keyStoreNotCached, KeyMaterial keyMaterial) throws Exception {
        return this.tlsSessionManager.openSession(keyMaterial.getPrivateKey(), publicKey, VirtualKeyInfo.from(virtualKeyPrivate), new TlsSecureChannel(tlsCommunication, slotIdPrefixed, Utils.isNull(virtualKeyPrivate.getSlotId()) ? (byte) 0 : virtualKeyPrivate.getSlotId().byteValue()), keyStoreNotCached);
    }

    private void releaseKeyMaterial(KeyMaterial keyMaterial) throws Exception {
        this.cachedKeyMaterial = null;
        this.keyMaterialFlowable = null;
    }

    private SingleSource<DesfireAuthenticationState> authenticateWithCachedKeyMaterial(DesfireCommunication desfireCommunication, VirtualKeyPrivate virtualKeyPrivate, byte[] credentials, Single writeDataResponse, KeyMaterial keyMaterial) throws Exception {
        return this.authenticate(desfireCommunication, virtualKeyPrivate, credentials, writeDataResponse, keyMaterial).doFinally(() -> {
            this.clearKeyMaterial();
        });
    }

    private SingleSource<DesfireAuthenticationState> authenticateWithNewKeyMaterial(DesfireCommunication desfireCommunication, VirtualKeyPrivate virtualKeyPrivate, byte[] credentials, Single writeDataResponse, KeyMaterial keyMaterial) throws Exception {
        return this.authenticate(desfireCommunication, virtualKeyPrivate, credentials, writeDataResponse, keyMaterial).doOnSuccess((authenticationState) -> {
            this.onAuthenticationCompleted((DesfireAuthenticationState) authenticationState);
        });
    }

    private static void logKeyMaterialRetrieved(KeyMaterial keyMaterial) throws Exception {
        Plop.i("KeyMaterial retrieved");
    }

    private static Boolean toVerifyResult(VerifyResult verifyResult) throws Exception {
        int code = verifyResult.getCode();
        boolean returnValue = false;
        switch(code) {
            case -2:
                returnValue = false;
                break;
            case -1:
                returnValue = false;
                break;
            case 0:
                returnValue = true;
                break;
            default:
                returnValue = false;
        }

        return returnValue;
    }

    private static SecurityController.SessionResult toSessionResult(OpenSessionResult result) throws Exception {
        int code = result.getResultCode();
        byte resultIndex;
        switch(code) {
            case OpenSessionResult.BAD_VK:
                resultIndex = 1;
                break;
            case OpenSessionResult.TLS_ALERT:
                resultIndex = 2;
                break;
            case OpenSessionResult.INVALID_KEY:
                resultIndex = 3;
                break;
            case OpenSessionResult.UNKNOWN_ERROR:
            default:
                resultIndex = 0;
                break;
            case OpenSessionResult.SUCCESS:
                resultIndex = 4;
        }

        switch(resultIndex) {
            case 1:
                return SecurityController.SessionResult.BAD_VK;
            case 2:
                return SecurityController.SessionResult.TLS_ALERT;
            case 3:
                return SecurityController.SessionResult.INVALID_KEY;
            case 4:
                return SecurityController.SessionResult.SUCCESSFUL;
            default:
                return SecurityController.SessionResult.ERROR_UNKNOWN;
        }
    }

    private void onAuthenticationCompleted(DesfireAuthenticationState authenticationState) throws Exception {
        this.cachedKeyMaterial = null;
        this.keyMaterialFlowable = null;
    }

    private void fetchKeyMaterial(VirtualKeyPrivate virtualKeyPrivate, FlowableEmitter<KeyMaterial> emitter) throws Exception {
        this.keyMaterialManager.getKeyMaterial(!virtualKeyPrivate.isFlagClientDevicePublicKeyOnline()).doOnSuccess((keyMaterial) -> {
            emitKeyMaterial(emitter, keyMaterial);
        }).subscribe((keyMaterial) -> {
            logKeyMaterialRetrieved(keyMaterial);
        }, (throwable) -> {
            logKeyMaterialRetrievalError(throwable);
            if (!emitter.isCancelled()) {
                emitter.onError(throwable);
            }
        });
    }

    private static void emitKeyMaterial(FlowableEmitter<KeyMaterial> emitter, KeyMaterial keyMaterial) throws Exception {
        if (!emitter.isCancelled()) {
            emitter.onNext(keyMaterial);
        }
    }

    private void clearKeyMaterial() throws Exception {
        this.cachedKeyMaterial = null;
        this.keyMaterialFlowable = null;
    }

    private static void logKeyMaterialDeleted(KeyMaterial keyMaterial) throws Exception {
        Plop.d("keyMaterial deleted");
    }

    @Override
    public final Single<Boolean> verifyData(byte[] publicKey, byte[] data, byte[] signature) {
        return this.securityCore.verify(data, signature, publicKey).map((verifyResult) -> {
            return toVerifyResult(verifyResult);
        });
    }

    @Override
    public final Flowable<TlsState> tlsStateChanged() {
        return this.securityCore.tlsStateChanged().map((sessionInfo) -> {
            return toTlsState(sessionInfo);
        });
    }
}
