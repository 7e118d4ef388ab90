/*
 * Keeps two RSA key pairs in the Android Keystore, one bound to recent user authentication and one
 * not, and decrypts packed two-part secrets with their private keys. setUserAuthRequired records
 * which pair is in use and obtains the pairs through getOrCreateKeyPair, which combines hasKey,
 * createKey and loadKeyPair. validate and unwrap both initialise the object returned by the
 * inherited getCipher() under its lock, calling its methods by reflection with names that
 * decodeString rebuilds from encodedBytes. Exceptions from those calls are unwrapped to their
 * cause, and those not handled are finally rethrown through sneakyThrow.
 */
package com.solraria.kaas.core.security.a.a;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.security.keystore.UserNotAuthenticatedException;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.solraria.kaas.core.security.Utils;
import com.solraria.kaas.core.security.exception.CorruptedKeystoreException;
import com.solraria.kaas.core.security.exception.NoSecureLockScreenException;
import com.solraria.kaas.logging.Plop;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.inject.Singleton;

@RequiresApi
@Singleton
public final class KeystoreVault extends AsymmetricVault {

    public static final int DEFAULT_VALIDITY_SECONDS = 65;

    /**
     * Table from which the class and method names used through reflection are decoded
     */
    private static byte[] encodedBytes = {3, 85, -79, -50, 15, 5, 21, 1, 31, -11, 33, -64, 63, 25, 17, 1, 14, 5, -55, 31, 48, 17, 2, 7, 23, 3, 19, 5, -7, 25, 21, -31, 45, 15, -3, 21};

    /**
     * Authentication window in seconds handed to createKey; createKey applies it only when the
     * alias is OS_AUTHENTICATION, so the no-authentication key ignores it.
     */
    private final int validitySeconds;
    /**
     * False until setUserAuthRequired runs; validate reads it to decide which of the two loaded
     * pairs it tries to initialise.
     */
    private boolean userAuthRequired;

    /**
     * Creates a new instance
     *
     * @param validitySeconds time in seconds for which a key requiring user authentication stays usable after the user has been authenticated
     */
    public KeystoreVault(int validitySeconds) {
        this.validitySeconds = validitySeconds;
    }

    /**
     * Utility which checks a KeyPair is already in the Keystore
     *
     * @param keyAlias the KeyPair alias
     * @return true if a KeyPair with a similar alias is already present in the Keystore
     */
    private static boolean hasKey(final KeyAlias keyAlias) {
        try {
            // A new KeyStore object is created and loaded on each call; the AndroidKeyStore
            // provider is opened with load(null) because it reads no stream or password.
            final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore.containsAlias(keyAlias.getAlias());
        } catch (final KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException ex) {
            Plop.e(ex, "Cannot check if KeyPair `%s` is already present in the Keystore", keyAlias.getAlias());
            // Any failure is treated as the key being absent, so getOrCreateKeyPair goes on to
            // call createKey for that alias.
            return false;
        }
    }

    @Override
    public final void setUserAuthRequired(boolean userAuthRequired) {
        this.userAuthRequired = userAuthRequired;
        if (userAuthRequired) {
            getOrCreateKeyPair(KeyAlias.OS_AUTHENTICATION);
        }
        // Runs for both flag values, so after a call with true both aliases have been created or
        // loaded.
        getOrCreateKeyPair(KeyAlias.NO_AUTHENTICATION);
    }

    /**
     * Loads the KeyPair from the system Keystore
     *
     * @param keyAlias the KeyPair alias
     * @return the KeyPair, or null if its certificate is missing or the key is unrecoverable
     */
    @Override
    final KeyPair loadKeyPair(KeyAlias keyAlias) {
        try {
            final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // AndroidKeyStore entries have no password, hence the null; for an absent alias getKey
            // yields null and getCertificate yields null too, so the method returns null instead
            // of a pair holding a null private key.
            final PrivateKey privateKey = (PrivateKey) keyStore.getKey(keyAlias.getAlias(), null);
            final Certificate certificate = keyStore.getCertificate(keyAlias.getAlias());
            if (certificate == null) {
                Plop.e("Cannot extract certificate from Keystore");
                return null;
            }
            final PublicKey publicKey = certificate.getPublicKey();
            return new KeyPair(publicKey, privateKey);
        } catch (final UnrecoverableEntryException ex) {
            // Returning null here rather than throwing lets getOrCreateKeyPair regenerate the pair
            // once.
            Plop.w("Keypair %s is unrecoverable", keyAlias);
            return null;
        } catch (final IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException ex) {
            Plop.e(ex, "Cannot get the Vault KeyPair `%s`", keyAlias.getAlias());
            // Failures of the store itself are not turned into null; they are wrapped in the
            // project's SecurityException and propagate to the caller.
            throw new com.solraria.kaas.core.security.exception.SecurityException(ex);
        }
    }

    @Override
    public final VaultOperations.VaultStatus validate() {
        try {
            // Starts VALID; only the two CORRUPTED assignments below change it, so any path that
            // tests nothing returns VALID.
            VaultOperations.VaultStatus status = VaultOperations.VaultStatus.VALID;

            KeyPair noAuthKeyPair = null;
            KeyPair authKeyPair = null;
            try {
                boolean invalid = false;
                // Both pairs are loaded whatever the flag; a SecurityException from loadKeyPair is
                // not caught here and leaves through the outer catch.
                authKeyPair = loadKeyPair(KeyAlias.OS_AUTHENTICATION);
                noAuthKeyPair = loadKeyPair(KeyAlias.NO_AUTHENTICATION);

                // CORRUPTED only when neither pair loads; if just one loads, the check passes and
                // the flag decides below whether that pair is tested.
                if (authKeyPair == null && noAuthKeyPair == null) {
                    invalid = true;
                }

                if (invalid) {
                    status = VaultOperations.VaultStatus.CORRUPTED;
                } else {
                    // Initialisation changes the shared object's state, so it happens under that
                    // object's lock, the same lock unwrap holds while it initialises and decrypts.
                    synchronized (getCipher()) {
                        if (!userAuthRequired && noAuthKeyPair != null) {
                            try {
                                // The class name is rebuilt by decodeString from fixed entries of
                                // encodedBytes and loaded by name; every call site reads the same
                                // positions, so any change to the table changes all decoded names.
                                byte[] table = KeystoreVault.encodedBytes;
                                byte classLength = table[4];
                                byte classBase = table[23];
                                byte classOffset = table[24];
                                Object[] className = new Object[1];
                                decodeString((byte) (classBase - 1), classLength, classOffset, className);
                                Class cipherClass = Class.forName((String) className[0]);
                                Class[] parameterTypes = {Integer.TYPE, Key.class};
                                byte[] methodTable = KeystoreVault.encodedBytes;
                                byte methodBase = methodTable[5];
                                byte methodLength = (byte) (methodBase - 5);
                                Object[] methodName = new Object[1];
                                decodeString(methodBase, methodLength, (byte) (methodLength | 0x1a), methodName);
                                Method initMethod = cipherClass.getMethod((String) methodName[0], parameterTypes);
                                Object[] initArgs = new Object[2];
                                // 2 is Cipher.DECRYPT_MODE
                                initArgs[0] = 2;
                                initArgs[1] = noAuthKeyPair.getPrivate();
                                // Any InvalidKeyException the Keystore raises during this
                                // initialisation decides the status in the catches below.
                                initMethod.invoke(getCipher(), initArgs);
                            } catch (Throwable thrown) {
                                // Method.invoke wraps the target's exception in
                                // InvocationTargetException, so the cause is rethrown to let the
                                // InvalidKeyException and UserNotAuthenticatedException catches
                                // below match; lookup failures with no cause are rethrown as they
                                // are.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }

                        // With the flag true only the authenticated pair is tried; its
                        // initialisation can fail with UserNotAuthenticatedException once the
                        // validity window has passed.
                        if (userAuthRequired && authKeyPair != null) {
                            try {
                                byte[] table = KeystoreVault.encodedBytes;
                                byte classLength = table[4];
                                byte classBase = table[23];
                                byte classOffset = table[24];
                                Object[] className = new Object[1];
                                decodeString((byte) (classBase - 1), classLength, classOffset, className);
                                Class cipherClass = Class.forName((String) className[0]);
                                Class[] parameterTypes = {Integer.TYPE, Key.class};
                                byte[] methodTable = KeystoreVault.encodedBytes;
                                byte methodBase = methodTable[5];
                                byte methodLength = (byte) (methodBase - 5);
                                Object[] methodName = new Object[1];
                                decodeString(methodBase, methodLength, (byte) (methodLength | 0x1a), methodName);
                                Method initMethod = cipherClass.getMethod((String) methodName[0], parameterTypes);
                                Object[] initArgs = new Object[2];
                                // 2 is Cipher.DECRYPT_MODE
                                initArgs[0] = 2;
                                initArgs[1] = authKeyPair.getPrivate();
                                initMethod.invoke(getCipher(), initArgs);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                    }
                }
            } catch (final UserNotAuthenticatedException ex) {
                // An expired authentication window leaves the key intact, so the status is kept.
                Plop.w("User has not been authenticated recently enough, vault state %s", status);
            } catch (final InvalidKeyException ex) {
                // Any other key the Keystore refuses ends up as CORRUPTED here.
                status = VaultOperations.VaultStatus.CORRUPTED;
                // Reached only for InvalidKeyException other than UserNotAuthenticatedException;
                // that subclass is taken by the catch above, which Java requires to come first.
                Plop.e(ex, "Error encrypted keys are not longer valid, vault state %s", status);
            }
            return status;
        } catch (Throwable undeclared) {
            // Everything else, including checked reflection exceptions such as a missing class or
            // method, leaves unchanged through sneakyThrow even though validate declares no
            // checked exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Utility to create a new asymmetric key in the system Keystore
     *
     * @param keyAlias the KeyPair alias
     * @param keyValidity time in seconds for which a key requiring user authentication stays usable after the user has been authenticated
     */
    private static void createKey(@NonNull final KeyAlias keyAlias, final int keyValidity) {
        try {
            final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // The generator runs inside the AndroidKeyStore provider, so the private key stays in
            // the Keystore under the alias and is only reached later through loadKeyPair.
            final KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            final KeyGenParameterSpec.Builder keySpecBuilder = new KeyGenParameterSpec.Builder(keyAlias.getAlias(),
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY);
            // Only PKCS#1 v1.5 encryption padding is authorised, so any cipher initialised with
            // this private key must use that padding for the Keystore to accept it.
            keySpecBuilder.setKeySize(2048).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1);
            // Only the OS_AUTHENTICATION key is bound to user authentication; with a validity of
            // 65, for example, it stays usable for 65 seconds after each authentication.
            if (KeyAlias.isSame(KeyAlias.OS_AUTHENTICATION, keyAlias)) {
                keySpecBuilder.setUserAuthenticationRequired(true);
                keySpecBuilder.setUserAuthenticationValidityDurationSeconds(keyValidity);
            }
            // This setter exists from API 24; from there on, enrolling a new biometric no longer
            // invalidates the key, while older versions keep the platform default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                keySpecBuilder.setInvalidatedByBiometricEnrollment(false);
            }
            keyPairGenerator.initialize(keySpecBuilder.build());
            final KeyPair keyPair = keyPairGenerator.generateKeyPair();
            final KeyInfo keyInfo = (KeyInfo) KeyFactory.getInstance(keyPair.getPrivate().getAlgorithm(), "AndroidKeyStore").getKeySpec(keyPair.getPrivate(), KeyInfo.class);
            if (keyInfo.isInsideSecureHardware()) {
                Plop.i("Vault key `%s` created and located in a Secure Hardware", keyAlias.getAlias());
            } else {
                Plop.w("Vault key `%s` created but is not located in a Secure Hardware", keyAlias.getAlias());
            }
        } catch (final InvalidAlgorithmParameterException ex) {
            // Every InvalidAlgorithmParameterException is reported as a missing secure lock
            // screen, the way Android rejects an authentication-bound key when none is set.
            Plop.w("Phone is not protected but requires offline security");
            throw new NoSecureLockScreenException(ex.getMessage());
        } catch (final IOException | CertificateException | NoSuchAlgorithmException | NoSuchProviderException | KeyStoreException | InvalidKeySpecException ex) {
            Plop.e(ex, "Error when trying to generate Vault KeyPair `%s`", keyAlias.getAlias());
            throw new com.solraria.kaas.core.security.exception.SecurityException(ex);
        }
    }

    /**
     * Unwraps the secrets by extracting it from the wrapped object using the Vault KeyPair
     *
     * @param secrets the wrapped secrets
     * @param isUserAuthenticated flag which specifies whether the user has been authenticated or not
     * @return the unwrapped secrets
     * @throws CorruptedKeystoreException if the vault key is in an invalid state
     */
    @Override
    final EncodedCommand unwrap(final byte[] secrets, final boolean isUserAuthenticated) throws CorruptedKeystoreException {
        try {
            EncodedCommand command;
            // The caller's flag alone picks the alias: true selects the authentication-bound pair,
            // false the other; userAuthRequired is not consulted here.
            final KeyAlias keyAlias = isUserAuthenticated ? KeyAlias.OS_AUTHENTICATION : KeyAlias.NO_AUTHENTICATION;
            try {
                final KeyPair keyPair = loadKeyPair(keyAlias);
                if (keyPair == null) {
                    // A null pair is not regenerated here; regeneration happens only through
                    // getOrCreateKeyPair.
                    throw new com.solraria.kaas.core.security.exception.SecurityException("Could not use Vault Key");
                }
                // The lock is held from initialisation through both decryptions, so no other
                // thread using getCipher() can re-initialise the object between these steps.
                synchronized (getCipher()) {

                    try {
                        byte[] table = KeystoreVault.encodedBytes;
                        byte classLength = table[4];
                        byte classBase = table[23];
                        byte classOffset = table[24];
                        Object[] className = new Object[1];
                        decodeString((byte) (classBase - 1), classLength, classOffset, className);
                        Class<?> cipherClass = Class.forName((String) className[0]);
                        Class[] parameterTypes = {Integer.TYPE, Key.class};
                        byte[] methodTable = KeystoreVault.encodedBytes;
                        byte methodBase = methodTable[5];
                        byte methodLength = (byte) (methodBase - 5);
                        Object[] methodName = new Object[1];

                        decodeString(methodBase, methodLength, (byte) (methodLength | 0x1a), methodName);

                        Method initMethod = cipherClass.getMethod((String) methodName[0], parameterTypes);
                        Object[] initArgs = new Object[2];
                        // 2 is Cipher.DECRYPT_MODE
                        initArgs[0] = 2;
                        initArgs[1] = keyPair.getPrivate();
                        initMethod.invoke(getCipher(), initArgs);
                    } catch (Throwable thrown) {
                        // Unwrapping the invocation cause lets the catch clauses at the end of
                        // this method match the real security exception type.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // now unwrap the secrets: the first part's length is stored in bytes 0 and 1, the part starts at offset 4
                    final int messageLength = Utils.byteArrayToInt(new byte[]{secrets[0], secrets[1]});
                    final byte[] messageBytes = new byte[messageLength];
                    // For example, a 516-byte buffer whose header gives 256 for both parts yields
                    // bytes 4 to 259 here and bytes 260 to 515 from extractPart; a length running
                    // past the end makes arraycopy throw an IndexOutOfBoundsException.
                    System.arraycopy(secrets, 4, messageBytes, 0, messageLength);
                    final byte[] keyBytes = EncodedCommand.extractPart(secrets);

                    byte[] decryptedMessage;
                    byte[] decryptedKey;

                    try {
                        byte[] table = KeystoreVault.encodedBytes;
                        byte classLength = table[4];
                        byte classBase = table[23];
                        byte classOffset = table[24];
                        Object[] className = new Object[1];
                        decodeString((byte) (classBase - 1), classLength, classOffset, className);
                        Class<?> cipherClass = Class.forName((String) className[0]);
                        Class[] parameterTypes = {byte[].class};
                        byte[] methodTable = KeystoreVault.encodedBytes;
                        byte methodBase = (byte) (methodTable[7] - 1);
                        byte methodLength = methodTable[0];
                        Object[] methodName = new Object[1];
                        decodeString(methodBase, methodLength, (byte) (methodLength - 3), methodName);
                        // A reflective one-argument call on the initialised object turns the first
                        // encrypted part into decryptedMessage.
                        decryptedMessage = (byte[]) cipherClass.getMethod((String) methodName[0], parameterTypes).invoke(getCipher(), messageBytes);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    try {
                        byte[] table = KeystoreVault.encodedBytes;
                        byte classLength = table[4];
                        byte classBase = table[23];
                        byte classOffset = table[24];
                        Object[] className = new Object[1];
                        decodeString((byte) (classBase - 1), classLength, classOffset, className);
                        Class<?> cipherClass = Class.forName((String) className[0]);
                        Class[] parameterTypes = {byte[].class};
                        byte[] methodTable = KeystoreVault.encodedBytes;
                        byte methodBase = (byte) (methodTable[7] - 1);
                        byte methodLength = methodTable[0];
                        Object[] methodName = new Object[1];
                        decodeString(methodBase, methodLength, (byte) (methodLength - 3), methodName);
                        decryptedKey = (byte[]) cipherClass.getMethod((String) methodName[0], parameterTypes).invoke(getCipher(), keyBytes);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // Built with the two-part constructor, so the result's getBytes returns null
                    // and callers must read getFirstPart and getSecondPart.
                    command = new EncodedCommand(decryptedMessage, decryptedKey);

                }

            } catch (final UserNotAuthenticatedException ex) {
                // Caught before GeneralSecurityException because it is an InvalidKeyException, and
                // rewrapped in the project's own exception of the same name.
                throw new com.solraria.kaas.core.security.exception.UserNotAuthenticatedException(ex.getMessage(), ex);
            } catch (final IllegalBlockSizeException | BadPaddingException ex) {

                // A key whose window has expired can surface as the cause of the padding or
                // block-size error; only that cause is reported as not authenticated, anything
                // else as a corrupted keystore.
                if (ex.getCause() instanceof UserNotAuthenticatedException) {
                    throw new com.solraria.kaas.core.security.exception.UserNotAuthenticatedException("User has not been authenticated recently enough", ex);
                } else {
                    throw new CorruptedKeystoreException("Impossible to extract Vault key", ex);
                }
            } catch (final GeneralSecurityException ex) {
                Plop.e(ex, "Error when trying to unwrap KeyPair `%s`", keyAlias.getAlias());
                // All other security failures are logged and reported as a corrupted keystore.
                throw new CorruptedKeystoreException("Error when trying to unwrap KeyPair", ex);

            }

            return command;
        } catch (Throwable undeclared) {
            // Runtime and project exceptions thrown above, plus checked reflection exceptions, all
            // leave here unchanged, though unwrap declares only CorruptedKeystoreException.
            throw sneakyThrow(undeclared);
        }

    }

    /**
     * Returns the asymmetric key pair. Generates it if none exists in the system Keystore or in case of it is corrupted.
     *
     * @param keyAlias the specified key pair alias
     * @return the KeyPair
     */
    @NonNull
    @Override
    final KeyPair getOrCreateKeyPair(KeyAlias keyAlias) {
        KeyPair keyPair;
        if (!hasKey(keyAlias)) {
            createKey(keyAlias, validitySeconds);
        }
        keyPair = loadKeyPair(keyAlias);

        if (keyPair == null) {
            // Key could not be loaded, try to regenerate
            Plop.w("Force re-generation of KeyPair `%s`", keyAlias.getAlias());
            // Generating again under the same alias is the only recovery attempt; a second failure
            // to load ends in CorruptedKeystoreException, so the method never returns null.
            createKey(keyAlias, validitySeconds);
            keyPair = loadKeyPair(keyAlias);
        }

        if (keyPair == null) {
            throw new CorruptedKeystoreException("Impossible to recover KeyPair");
        }

        return keyPair;
    }

    /**
     * Decodes a name from the table into out[0]
     */
    private static void decodeString(byte base, byte length, int offset, Object[] out) {
        // The first table entry read is index 30 - offset, since index is incremented before each
        // use after the first byte.
        int index = 29 - offset;
        byte[] table = KeystoreVault.encodedBytes;
        // Byte 0 is base + 100; each later byte adds table[index] - 10 to the running int, and the
        // cast to byte keeps its low eight bits.
        int value = base + 100;
        // The result always has length + 4 characters: positions 0 through length + 3 are filled,
        // so entries 30 - offset through 32 - offset + length must lie within the 36-entry table.
        byte[] decoded = new byte[length + 4];
        int last = length + 3;
        int position;
        if (table == null) {
            value = last + index - 10;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // String(byte[], int) with a high byte of 0 maps each byte straight to the
                // character with that code, independent of the platform charset; negative bytes
                // give codes 128 to 255.
                out[0] = new String(decoded, 0);
                return;
            }
            index++;
            // With base 0 and next entries 12 and 9, the first three bytes are 100, 102 and 101.
            value = value + table[index] - 10;
            position = next;
        }
    }

    /**
     * Rethrows the given throwable without declaring it
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the throwable passes out
        // unchanged and the compiler demands no throws clause; the RuntimeException return type
        // lets callers write throw sneakyThrow(x) as the last statement.
        throw (T) thrown;
    }
}
