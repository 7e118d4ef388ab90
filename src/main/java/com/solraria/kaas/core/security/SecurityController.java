package com.solraria.kaas.core.security;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.security.provider.vault.VaultState;
import com.solraria.kaas.core.security.core.TokenPublicKey;

import io.reactivex.Single;
import io.reactivex.Flowable;

/**
 * Most operations deliver their result through Single and ongoing updates through Flowable.
 * updateTlsCommunication, resetDesfireAuthentication, reset, closeSession and the test hook return
 * nothing.
 */
public interface SecurityController {

    /* *****************************************************************************************
     *                                     Security Controller Specific Usages
     * *****************************************************************************************
     */

    /**
     * Define the security controller initialization result.
     */
    enum InitResult {
        /**
         * Only SUCCESSFUL counts as success. Every other constant names why initialization did not
         * succeed.
         */
        SUCCESSFUL,
        REQUIRES_FINGERPRINT_PERMISSION,
        NO_SECURE_LOCK_SCREEN,
        NO_ENROLLED_FINGERPRINTS,
        ERROR_NOT_HARDWARE_BACKED;

        /**
         * Enum constants are singletons, so this equals check behaves like this == SUCCESSFUL.
         */
        public final boolean isSuccessful() {
            return this.equals(SUCCESSFUL);
        }
    }

    /**
     * Define the security controller openSession result.
     */
    enum SessionResult {
        /**
         * Result of openSession. isSuccessful is true for SUCCESSFUL alone; INVALID_KEY,
         * TLS_ALERT, BAD_VK and ERROR_UNKNOWN all report false.
         */
        SUCCESSFUL,
        INVALID_KEY,
        TLS_ALERT,
        BAD_VK,
        ERROR_UNKNOWN;

        public final boolean isSuccessful() { return this.equals(SUCCESSFUL); }
    }

    /**
     * Define the security controller operation result.
     */
    enum OperationResult {
        /**
         * Result of tlsWriteData. TLS_SESSION_CLOSED stays separate from ERROR_UNKNOWN, so callers
         * can tell a closed session apart from other failures.
         */
        SUCCESSFUL,
        TLS_SESSION_CLOSED,
        ERROR_UNKNOWN;

        public final boolean isSuccessful() {
            return this.equals(SUCCESSFUL);
        }
    }

    /**
     * Two fixed aliases. Each gets a length and an integrity-check flag here, and nothing
     * reassigns them afterwards.
     */
    enum LocalKeyAlias {
        /**
         * Only PREFERENCE_KEY_ALIAS has isIntegrityCheck true. DATABASE_KEY_ALIAS carries the
         * larger length, 256 against 128.
         */
        DATABASE_KEY_ALIAS(256, false),
        PREFERENCE_KEY_ALIAS(128, true);

        private int length;
        private boolean isIntegrityCheck;
        /**
         * Enum constructors are implicitly private, so only the two constants above can exist.
         */
        LocalKeyAlias(int length, boolean isIntegrityCheck){
            this.length = length;
            this.isIntegrityCheck = isIntegrityCheck;
        }

        public final boolean isIntegrityCheck() {
            return isIntegrityCheck;
        }

        /**
         * Returns the constructor value unchanged. No unit is attached here.
         */
        public final int length() {
            return length;
        }
    }

    /*
     * ***********************************************************************************************
     * '                                      METHODS
     * ***********************************************************************************************
     */

    /**
     * Will initialize Security Controller provider.
     *
     * @return InitResult.
     * @see InitResult Result of the initialization
     */
    Single<InitResult> initProvider(boolean verificationRequired);

    /**
     * Check the vault state
     *
     * @return vault state result
     */
    Single<VaultState.Status> checkVaultState();

    /**
     * Get the TLS state
     *
     * @return TlsState
     */
    Single<TlsState> getTlsState();

    /**
     * Used to request a new VK session.
     *
     * @param tlsCommunication              TLS communication with secure element
     * @param virtualKey                    VirtualKeyPrivate
     * @param activateMutualAuthentication  Whether mutual authentication is activated
     *
     * @see SessionResult Result of VK session initialization
     */
    Single<SessionResult> openSession(@NonNull TlsCommunication tlsCommunication,
                                      @NonNull VirtualKeyPrivate virtualKey,
                                      boolean activateMutualAuthentication,
                                      boolean isOpeningMultiSession);

    /**
     * Update the SecurityController with the new TlsCommunication and VirtualKey objects
     * @param tlsCommunication
     * @param virtualKey
     */
    void updateTlsCommunication(@NonNull TlsCommunication tlsCommunication,
                                @NonNull VirtualKeyPrivate virtualKey);

    /**
     * Used to send a message using a TLS session.
     *
     * @param payload unencrypted payload to be sent
     * @return OperationResult
     * @see OperationResult Result of the TLS write
     */
    Single<OperationResult> tlsWriteData(byte[] payload);

    /**
     * Used to start a Desfire authentication
     *
     * @param desfireCommunication DesfireCommunication communication between the phone and the secure element
     * @param virtualKeyPrivate    VirtualKeyPrivate
     * @param desfireAesKey        Desfire AES Key
     * @return Desfire AuthenticationState
     */
    Single<DesfireAuthenticationState> startDesfireAuthentication(@NonNull DesfireCommunication desfireCommunication,
                                                                  @NonNull VirtualKeyPrivate virtualKeyPrivate,
                                                                  @NonNull byte[] desfireAesKey);

    /**
     * Reset Desfire authentication status.
     */
    void resetDesfireAuthentication();

    /**
     * Sign the payload with a key protected by fingerprint or not based on the parameter
     *
     * @param useFingerPrintAsAuth  Whether fingerprint is used as authentication
     * @param data                  payload to be signed
     * @return byte[]
     */
    Single<byte[]> signData(boolean useFingerPrintAsAuth, byte[] data);

    /**
     * Get public key
     *
     * @param useFingerprintAsAuth  Whether fingerprint is used as authentication
     * @return public key
     */
    Single<String> getPublicKey(boolean useFingerprintAsAuth);

    /**
     * Verifies the data against the signature with the public key
     *
     * @param publicKey Public key tested with his signature
     * @param data      Data to verify
     * @param signature Signature tested with his public key
     */
    Single<Boolean> verifyData(byte[] publicKey, byte[] data, byte[] signature);

    /**
     * Decrypts the data set as parameter using the token public key
     *
     * @param message            Message to be decrypted
     * @param nonce              Message nonce to be decrypted
     * @param tokenPublicKeyInfo Token public key to be used for decryption
     */
    Single<byte[]> decryptData(@NonNull byte[] message, @NonNull byte[] nonce,
                               @NonNull TokenPublicKey tokenPublicKeyInfo);

    /**
     * Reset the security controller
     */
    void reset();

    /**
     * This method will provide way to desfire authentication status updates. At any time one can
     * subscribe to get updated status
     *
     * @return DesfireAuthenticationState updates
     * @see DesfireAuthenticationState DesfireAuthenticationState
     */
    Flowable<DesfireAuthenticationState> desfireAuthenticationStateChanged();

    /**
     * Unencrypted data received through TLS communication.
     * @see UnencryptedData UnencryptedData
     */
    Flowable<UnencryptedData> tlsDataReceived();

    /**
     * Unencrypted data received through Desfire communication.
     * @param virtualKeyPrivate
     * @return UnencryptedData
     */
    Flowable<UnencryptedData> desfireDataReceived(@NonNull VirtualKeyPrivate virtualKeyPrivate);

    /**
     * This method will provide way to TLS session status updates. At any time one can
     * subscribe to get updated status
     *
     * @return TlsState updates
     * @see TlsState TlsState
     */
    Flowable<TlsState> tlsStateChanged();

    /**
     * Mainly used for JUnit tests
     */
    void setKeyStoreDurationDelayForTest(int delaySec);

    /**
     * Close the TLS session
     */
    void closeSession();

}
