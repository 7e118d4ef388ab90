/*
 * Implements the KeyVault operations that the Android key vault shares. wrap passes both parts of
 * a UserLocalKey through the shared cipher, prepared with the public key of the chosen vault pair,
 * and stores the result on that same key. unwrap hands the stored bytes to the subclass's
 * unwrapKey, and reset deletes both pairs from the key store. Subclasses supply the pairs through
 * getKeyPair and getOrCreateKeyPair. One cipher object is created lazily and shared by every
 * caller, and each multi-step use locks it. The cipher's methods are reached by reflection, with
 * names rebuilt by decodeName from this class's own table.
 */
package com.solraria.kaas.core.security.vault.keystore;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.security.Utils;
import com.solraria.kaas.core.security.exception.CorruptedKeystoreException;
import com.solraria.kaas.logging.Plop;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * wrap and unwrap accept only UserLocalKey. Any other LocalKey gives
 * UnsupportedOperationException.
 */
public abstract class BaseKeyVault implements KeyVault {
    /**
     * Deletes both vault key pairs from the Android key store.
     */
    @Override
    public final void reset() {
        final KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
            // If the store cannot be loaded, the reset is logged and given up without throwing, so
            // the caller sees a normal return.
            Plop.e(e, "Could not instantiate %s to reset Vault", "AndroidKeyStore");
            return;
        }
        // Each entry is looked up by its enum constant's name(). A failure on one entry is logged,
        // and the loop still tries the other.
        for (VaultKeyType id : Arrays.asList(VaultKeyType.NO_AUTHENTICATION, VaultKeyType.OS_AUTHENTICATION)) {
            try {
                if (keyStore.containsAlias(id.name())) {
                    keyStore.deleteEntry(id.name());
                }
            } catch (KeyStoreException e) {
                Plop.e("Exception while trying to reset the Keystore when deleting %s", id.toString());
            }
        }
    }


    /**
     * Returns the new key built by unwrapKey, not the instance passed in, and lets
     * CorruptedKeystoreException pass through. wrap, by contrast, updates and returns the same
     * instance.
     */
    @Override
    public final LocalKey unwrap(final LocalKey localKey, boolean authenticated) throws CorruptedKeystoreException {
        final LocalKey resultingKey;

        // Check if we have a compatible key
        if (localKey instanceof UserLocalKey) {
            resultingKey = unwrapKey(localKey.getWrappedData(), authenticated);
        } else {
            throw new UnsupportedOperationException("Unknown implementation of LocalKey");
        }
        return resultingKey;
    }


    /**
     * Replaces the key's wrapped data in place and returns the same object. Failures from wrapKey,
     * including the SecurityException for a missing pair, propagate unchanged, and the old wrapped
     * data is then left as it was.
     */
    @Override
    public final LocalKey wrap(final LocalKey localKey, boolean authenticated) {

        // Check if we have a compatible key
        if (localKey instanceof UserLocalKey) {
            // Wrap the part of the key by the Android KeyStore.
            final byte[] wrappedData = wrapKey((UserLocalKey) localKey, authenticated);
            // Propagate the new data
            localKey.setWrappedData(wrappedData);
        } else {
            throw new UnsupportedOperationException("Unknown implementation of LocalKey");
        }
        return localKey;
    }

    /**
     * Set once by getCipher and kept for the life of the object. Callers synchronize on it, so
     * every multi-step use must lock this same instance.
     */
    private Cipher cachedCipher;

    /**
     * Returns the shared RSA cipher, creating it on first use.
     *
     * @return The cipher
     */
    final Cipher getCipher() {
        try {
            if (cachedCipher != null) {
                return cachedCipher;
            }
            final Cipher cipher;
            try {
                // Reflective call through names decoded at runtime
                try {
                    Object[] args = {"RSA/ECB/PKCS1Padding"};
                    byte[] table = encodedData;
                    byte lengthSeed = table[4];
                    byte indexSeed = table[6];
                    // Only the low five bits of algorithmSeed are used, so the start value is 0 to
                    // 31 before decodeName adds 100.
                    byte valueSeed = (byte) (algorithmSeed & 0x1f);
                    Object[] className = new Object[1];
                    decodeName(lengthSeed, indexSeed, valueSeed, className);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte[] methodTable = encodedData;
                    byte methodLengthSeed = methodTable[33];
                    byte methodIndexSeed = methodTable[18];
                    byte methodValueSeed = (byte) -methodTable[42];
                    Object[] methodName = new Object[1];
                    decodeName(methodLengthSeed, methodIndexSeed, methodValueSeed, methodName);
                    // invoke is given null as the target, so the method found must be static. The
                    // string above is its one argument.
                    cipher = (Cipher) cipherClass.getMethod((String) methodName[0], String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                Plop.e(e);
                throw new com.solraria.kaas.core.security.exception.SecurityException("Could not instantiate cipher");
            }
            cachedCipher = cipher;
            return cipher;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Wraps both parts of the local key with the public key of the matching vault key pair
     * @param localKey The local key
     * @param authenticated Use authenticated entry
     * @return The data
     */
    private byte[] wrapKey(UserLocalKey localKey, boolean authenticated) {
        try {
            Class<?> byteArrayClass = byte[].class;

            // Get the keypair and wrap both parts of the local key
            final KeyPair keyPair;
            // The pair follows the authenticated argument, the same choice unwrapKey makes when it
            // reads the data back.
            VaultKeyType id = authenticated ? VaultKeyType.OS_AUTHENTICATION : VaultKeyType.NO_AUTHENTICATION;
            try {
                keyPair = getKeyPair(id);
                if (keyPair == null) {
                    throw new com.solraria.kaas.core.security.exception.SecurityException("Could not use Vault Key");
                }
                final byte[] userEncEncryptionKeyWrapped;
                final byte[] userEncMacKeyWrapped;

                final Cipher cipher = getCipher();
                // One lock covers the call with the int 1 and the public key and both byte[]
                // calls, so no other thread can use the shared cipher between them.
                synchronized (cipher) {
                final PublicKey publicKey = keyPair.getPublic();
                int seed;
                try {
                    Object[] args = new Object[2];
                    args[1] = publicKey;
                    args[0] = 1;
                    byte[] table = encodedData;
                    byte lengthSeed = table[4];
                    byte indexSeed = table[6];
                    // seed is assigned here and reused by the two later class lookups. The
                    // compiler accepts those reads only because this try either assigns seed or
                    // throws.
                    seed = algorithmSeed;
                    Object[] className = new Object[1];
                    decodeName(lengthSeed, indexSeed, (byte) (seed & 0x1f), className);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte[] methodTable = encodedData;
                    byte methodLengthSeed = (byte) (methodTable[17] - 1);
                    byte methodValueSeed = methodTable[5];
                    Object[] methodName = new Object[1];
                    decodeName(methodLengthSeed, (byte) (methodLengthSeed | 0x22), methodValueSeed, methodName);
                    cipherClass.getMethod((String) methodName[0], int.class, Key.class).invoke(cipher, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // getCipher returns the same cached object here, so each part is processed right
                // after the call above while the lock is still held.
                final Cipher encryptionKeyCipher = getCipher();
                final byte[] encryptionKey = localKey.getEncryptionKey();
                try {
                    Object[] args = {encryptionKey};
                    byte[] table = encodedData;
                    byte lengthSeed = table[4];
                    byte indexSeed = table[6];
                    Object[] className = new Object[1];
                    decodeName(lengthSeed, indexSeed, (byte) (seed & 0x1f), className);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte methodLengthSeed = (byte) -encodedData[42];
                    byte methodIndexSeed = (byte) (methodLengthSeed - 3);
                    Object[] methodName = new Object[1];
                    decodeName(methodLengthSeed, methodIndexSeed, methodIndexSeed, methodName);
                    userEncEncryptionKeyWrapped = (byte[]) cipherClass.getMethod((String) methodName[0], byteArrayClass).invoke(encryptionKeyCipher, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                final Cipher macKeyCipher = getCipher();
                final byte[] macKey = localKey.getMacKey();
                try {
                    Object[] args = {macKey};
                    byte[] table = encodedData;
                    byte lengthSeed = table[4];
                    byte indexSeed = table[6];
                    Object[] className = new Object[1];
                    decodeName(lengthSeed, indexSeed, (byte) (seed & 0x1f), className);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte methodLengthSeed = (byte) -encodedData[42];
                    byte methodIndexSeed = (byte) (methodLengthSeed - 3);
                    Object[] methodName = new Object[1];
                    decodeName(methodLengthSeed, methodIndexSeed, methodIndexSeed, methodName);
                    userEncMacKeyWrapped = (byte[]) cipherClass.getMethod((String) methodName[0], byteArrayClass).invoke(macKeyCipher, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                }

                // Layout: bytes 0 and 1 hold the first part's length, bytes 2 and 3 the second
                // part's, then the first part from offset 4, then the second. For example, with
                // two 256-byte parts the array is 516 bytes long and the second part starts at
                // offset 260.
                final byte[] userEncEncryptionKeyLength = Utils.intToByteArray(userEncEncryptionKeyWrapped.length, 2);
                final byte[] userEncMacKeyLength = Utils.intToByteArray(userEncMacKeyWrapped.length, 2);

                byte[] data = new byte[4 + userEncEncryptionKeyWrapped.length + userEncMacKeyWrapped.length];
                System.arraycopy(userEncEncryptionKeyLength, 0, data, 0, 2);
                System.arraycopy(userEncMacKeyLength, 0, data, 2, 2);
                System.arraycopy(userEncEncryptionKeyWrapped, 0, data, 4, userEncEncryptionKeyWrapped.length);
                System.arraycopy(userEncMacKeyWrapped, 0, data, 4 + userEncEncryptionKeyWrapped.length, userEncMacKeyWrapped.length);
                return data;

            } catch (BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
                // Cipher failures are logged with the alias and wrapped in SecurityException.
                // Other throwables leave through sneakyThrow unchanged.
                Plop.e(e, "Error while trying to wrap the KeyPair for `%s`", id.getAlias());
                throw new com.solraria.kaas.core.security.exception.SecurityException(e);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Create or retrieve a real KeyPair in the OS KeyStore.
     *
     * @param id The entry in the key store
     * @return A valid instance of {@code KeyPair}
     * @throws com.solraria.kaas.core.security.exception.SecurityException if something wrong happen in the
     *                             OS KeyStore when trying to create or retrieve the key/pair
     * @throws com.solraria.kaas.core.security.exception.NoSecureLockScreenException when required, if no lock
     *                             screen is setup
     */
    @NonNull
    abstract KeyPair getOrCreateKeyPair(final VaultKeyType id);


    /**
     * Returns null when the pair is absent. wrapKey treats null as a SecurityException and does
     * not create a pair.
     */
    abstract KeyPair getKeyPair(VaultKeyType id);

    /**
     * Receives the bytes wrapKey produced, in its layout, along with the same authenticated choice
     * that picked the pair.
     */
    abstract UserLocalKey unwrapKey(byte[] data, boolean authenticated) throws CorruptedKeystoreException;

    /**
     * Separate from AndroidKeyVault's table of the same name; each class reads only its own
     * private static copy.
     */
    private static byte[] encodedData = {76, -124, -102, 114, 15, 5, 21, 8, 25, -33, 47, 15, 11, -9, 23, -1, 12,
            1, 31, -11, 33, -64, 63, 25, 17, 1, 14, 5, -55, 31, 48, 17, 2, 7, 23, 5, -7, 25, 21, -31, 45, 15, -3, 21};
    public static final int algorithmSeed = 38;

    // Decodes a string from the encoded table into out[0]
    private static void decodeName(int lengthOffset, int startIndex, byte startValue, Object[] out) {
        byte[] table = encodedData;
        int length = lengthOffset + 4;
        int index = 37 - startIndex;
        int value = startValue + 100;
        byte[] decoded = new byte[length];
        int position;
        if (table == null) {
            position = 0;
            value = index + length - 10;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) value;
            if (++position == length) {
                out[0] = new String(decoded, 0);
                return;
            }
            index++;
            value = value + table[index] - 10;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The same unchecked-cast rethrow as in AndroidKeyVault, kept private to this class for
        // its reflective calls.
        throw (T) thrown;
    }

}
