/*
 * Keeps two RSA key pairs in the Android key store, one generated with encryption required for
 * OS_AUTHENTICATION and one without it for NO_AUTHENTICATION, and uses them to check the vault and
 * to unwrap a stored UserLocalKey. setAuthenticated records which pair is current and makes sure
 * the needed pairs exist. checkState and unwrapKey later read a pair back through getKeyPair,
 * which never generates one, so a lost key becomes CORRUPTED or an error instead of a fresh key.
 * Cipher calls go by reflection to the shared cipher from BaseKeyVault, which is locked for each
 * sequence; the names come from decodeString. Checked exceptions leave undeclared through
 * sneakyThrow.
 */
package com.solraria.kaas.core.security.vault.keystore;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.solraria.kaas.core.security.Utils;
import com.solraria.kaas.core.security.exception.CorruptedKeystoreException;
import com.solraria.kaas.core.security.exception.NoSecureLockScreenException;
import com.solraria.kaas.logging.Plop;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.inject.Singleton;
import javax.security.auth.x500.X500Principal;

/**
 * The authenticated flag is per-instance state. Because each cipher sequence below locks the one
 * shared cipher, concurrent calls to checkState and unwrapKey run their cipher steps one at a
 * time.
 */
@Singleton
@RequiresApi
public final class AndroidKeyVault extends BaseKeyVault {
    /**
     * Kept only to build the KeyPairGeneratorSpec when getOrCreateKeyPair has to generate a pair.
     */
    private final Context context;
    /**
     * Written only by setAuthenticated and false until then, so checkState tests the
     * NO_AUTHENTICATION pair by default.
     */
    private boolean authenticated;

    public AndroidKeyVault(Context context) {
        this.context = context;
    }


    @Override
    public final void setAuthenticated(boolean value) {
        authenticated = value;
        // Make sure the required key pairs exist
        if (value) {
            getOrCreateKeyPair(VaultKeyType.OS_AUTHENTICATION);
        }
        getOrCreateKeyPair(VaultKeyType.NO_AUTHENTICATION);
    }

    /**
     * Pairs are fetched through getKeyPair, which creates nothing, and the OS_AUTHENTICATION one
     * only when authenticated. A missing pair matching the flag gives CORRUPTED. Only the pair
     * matching the flag is tried on the cipher. An InvalidKeyException from that try gives CORRUPTED; any other
     * failure is rethrown unchecked.
     */
    @Override
    public final KeyVault.State checkState() {
        try {
            KeyVault.State result;
            KeyPair authenticatedKeyPair;
            KeyPair unauthenticatedKeyPair;
            try {
                // Get the keypair
                authenticatedKeyPair = authenticated ? getKeyPair(VaultKeyType.OS_AUTHENTICATION) : null;
                unauthenticatedKeyPair = getKeyPair(VaultKeyType.NO_AUTHENTICATION);
                // Only the pair chosen by the flag decides this. With authenticated false, the
                // OS_AUTHENTICATION pair is never looked up. With authenticated true, a missing
                // NO_AUTHENTICATION pair alone does not give CORRUPTED.
                if (authenticated ? authenticatedKeyPair == null : unauthenticatedKeyPair == null) {
                    return KeyVault.State.CORRUPTED;
                }
                // Locks the shared cipher so the call below cannot interleave with wrapKey or
                // unwrapKey on another thread. After the first call, getCipher returns the same
                // cached object, so the lock and the cipher used inside are the same instance.
                synchronized (getCipher()) {
                    // Only the branch for the current flag runs, because the flag is read again
                    // and the chosen pair is known to be non-null by now. It calls, on the cipher,
                    // a method found by name with the int 2 and that pair's private key. An
                    // InvalidKeyException there ends up as CORRUPTED.
                    if (!authenticated && unauthenticatedKeyPair != null) {
                        Cipher cipher = getCipher();
                        PrivateKey privateKey = unauthenticatedKeyPair.getPrivate();
                        // Reflective call through names decoded at runtime
                        try {
                            // The int goes at index 0 and the key at index 1 to match the (int,
                            // Key) parameter order of the lookup below.
                            Object[] args = new Object[2];
                            args[1] = privateKey;
                            args[0] = 2;
                            byte[] table = encodedData;
                            byte lengthSeed = (byte) (table[7] - 1);
                            byte indexSeed = table[25];
                            Object[] className = new Object[1];
                            decodeString(lengthSeed, indexSeed, (byte) (indexSeed + 3), className);
                            Class<?> cipherClass = Class.forName((String) className[0]);
                            byte[] methodTable = encodedData;
                            byte methodLengthSeed = methodTable[4];
                            byte methodIndexSeed = (byte) (methodTable[7] - 1);
                            byte methodValueSeed = methodTable[5];
                            Object[] methodName = new Object[1];
                            decodeString(methodLengthSeed, methodIndexSeed, methodValueSeed, methodName);
                            cipherClass.getMethod((String) methodName[0], int.class, Key.class).invoke(cipher, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps whatever the target throws in an
                            // InvocationTargetException. Rethrowing its cause lets the real
                            // exception, such as InvalidKeyException, reach the catch clauses
                            // further out. Any other throwable that has a cause is replaced by
                            // that cause in the same way.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Same call and argument order as the branch above, using the
                    // OS_AUTHENTICATION private key.
                    if (authenticated && authenticatedKeyPair != null) {
                        Cipher cipher = getCipher();
                        PrivateKey privateKey = authenticatedKeyPair.getPrivate();
                        try {
                            Object[] args = new Object[2];
                            args[1] = privateKey;
                            args[0] = 2;
                            byte[] table = encodedData;
                            byte lengthSeed = (byte) (table[7] - 1);
                            byte indexSeed = table[25];
                            Object[] className = new Object[1];
                            decodeString(lengthSeed, indexSeed, (byte) (indexSeed + 3), className);
                            Class<?> cipherClass = Class.forName((String) className[0]);
                            byte[] methodTable = encodedData;
                            byte methodLengthSeed = methodTable[4];
                            byte methodIndexSeed = (byte) (methodTable[7] - 1);
                            byte methodValueSeed = methodTable[5];
                            Object[] methodName = new Object[1];
                            decodeString(methodLengthSeed, methodIndexSeed, methodValueSeed, methodName);
                            cipherClass.getMethod((String) methodName[0], int.class, Key.class).invoke(cipher, args);
                        } catch (Throwable e) {
                            // Same unwrapping of the invoked method's exception as in the
                            // unauthenticated branch.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // A null pair matching the flag has already returned CORRUPTED above.
                    result = KeyVault.State.VALID;
                }
            } catch (InvalidKeyException e) {
                // Only InvalidKeyException is turned into CORRUPTED, and it is logged together
                // with the resulting state.
                result = KeyVault.State.CORRUPTED;
                Plop.e(e, "Error encrypted keys are not longer valid, vault state %s", result);
            }

            return result;
        } catch (Throwable undeclared) {
            // Every other throwable, checked or not, leaves checkState as it was thrown and is not
            // wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns null when the entry is missing, so a lost key is reported rather than generated.
     */
    @Override
    final KeyPair getKeyPair(VaultKeyType id) {
        try {
            final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Loads its own key store instance just to test the alias. When the alias exists,
            // getOrCreateKeyPair loads the store again and only reads the entry back, so this path
            // never generates a key.
            if (!keyStore.containsAlias(id.getAlias())) {
                return null;
            }
        } catch (final KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            Plop.e(e, "Failed to get entry `%s`", id.getAlias());
            // Key store failures are wrapped in the module's unchecked SecurityException instead
            // of returning null, so null always means the alias was absent.
            throw new com.solraria.kaas.core.security.exception.SecurityException(e);
        }
        return getOrCreateKeyPair(id);
    }

    /**
     * Create or retrieve a real KeyPair in the OS KeyStore.
     *
     * @param id The entry in the key store
     * @return A valid instance of {@code KeyPair}
     * @throws com.solraria.kaas.core.security.exception.SecurityException if something wrong happen in the
     *                             OS KeyStore when trying to create or retrieve the key/pair
     * @throws NoSecureLockScreenException when required, if no lock screen is setup
     */
    @Override
    @NonNull
    final KeyPair getOrCreateKeyPair(final VaultKeyType id) {
        KeyPair keyPair ;
        try {
            final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            // Check if the keypair is already generated
            if (!keyStore.containsAlias(id.getAlias())) {
                try {
                    KeyStore.getInstance("AndroidKeyStore").load(null);
                    // The self-signed certificate is valid from now for 100 years; a pair made in
                    // year N expires in year N+100. The serial number is fixed at 1, and the
                    // subject is CN= followed by the alias.
                    final Calendar start = new GregorianCalendar();
                    final Calendar end = new GregorianCalendar();
                    end.add(Calendar.YEAR, 100);
                    final KeyPairGeneratorSpec.Builder specBuilder = new KeyPairGeneratorSpec.Builder(context)
                            .setAlias(id.getAlias())
                            .setSubject(new X500Principal("CN=" + id.getAlias()))
                            .setSerialNumber(BigInteger.ONE)
                            .setStartDate(start.getTime())
                            .setKeySize(2048)
                            .setEndDate(end.getTime());

                    // Add encryption by the user device credentials
                    if (VaultKeyType.areEqual(VaultKeyType.OS_AUTHENTICATION, id)) {
                        // Only the OS_AUTHENTICATION spec gets this requirement; apart from it,
                        // both specs are the same.
                        specBuilder.setEncryptionRequired();
                    }
                    final KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                    keyPairGenerator.initialize(specBuilder.build());
                    // The generated pair is not kept. The code below reads the stored entry back,
                    // so new and existing pairs come out through the same path.
                    keyPairGenerator.generateKeyPair();
                } catch (final IllegalStateException e) {
                    Plop.w("Phone is not protected but requires offline security");
                    throw new NoSecureLockScreenException(e.getMessage());
                } catch (IOException | CertificateException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchProviderException | KeyStoreException e) {
                    Plop.e(e, "Error while generating Vault key `%s`", id.getAlias());
                    throw new com.solraria.kaas.core.security.exception.SecurityException(e);
                }
            }

            // Read the key pair back from the key store
            final KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(id.getAlias(), null);
            // The entry is read with no protection parameter and cast to PrivateKeyEntry. An entry
            // of another type under this alias would fail the cast with a ClassCastException,
            // which is not caught here. The public key is taken from the entry's certificate.
            keyPair = new KeyPair(privateKeyEntry.getCertificate().getPublicKey(), privateKeyEntry.getPrivateKey());

        } catch (final KeyStoreException | CertificateException | NoSuchAlgorithmException
                | IOException | UnrecoverableEntryException e) {
            Plop.e(e, "Failed to get entry `%s`", id.getAlias());
            throw new com.solraria.kaas.core.security.exception.SecurityException(e);
        }

        return keyPair;
    }

    /**
     * Reads the layout that BaseKeyVault.wrapKey writes. The two bytes at offsets 0 and 1 give the
     * length of the first wrapped part, which starts at offset 4. The second part is taken by
     * UserLocalKey.extractMacKeyPart. The pair is chosen by the authenticated argument, not by the
     * field. A missing pair is an error, never a reason to create one.
     */
    @Override
    final UserLocalKey unwrapKey(final byte[] wrappedData, final boolean authenticated) throws CorruptedKeystoreException {
        try {
            try {
                // Retrieve the correct private key for unwrapping the vault key
                final VaultKeyType id = authenticated ? VaultKeyType.OS_AUTHENTICATION : VaultKeyType.NO_AUTHENTICATION;
                final KeyPair keyPair = getKeyPair(id);
                if (keyPair == null) {
                    throw new com.solraria.kaas.core.security.exception.SecurityException("Could not use Vault Key");
                }

                // Unwrap the data and rebuild the value
                final UserLocalKey localKey;
                // Unwrap the vault key before using it
                synchronized (getCipher()) {
                    final Cipher cipher = getCipher();
                    final PrivateKey privateKey = keyPair.getPrivate();
                    try {
                        Object[] args = new Object[2];
                        args[1] = privateKey;
                        args[0] = 2;
                        byte[] table = encodedData;
                        byte lengthSeed = (byte) (table[7] - 1);
                        byte indexSeed = table[25];
                        Object[] className = new Object[1];
                        decodeString(lengthSeed, indexSeed, (byte) (indexSeed + 3), className);
                        Class<?> cipherClass = Class.forName((String) className[0]);
                        byte[] methodTable = encodedData;
                        byte methodLengthSeed = methodTable[4];
                        byte methodIndexSeed = (byte) (methodTable[7] - 1);
                        byte methodValueSeed = methodTable[5];
                        Object[] methodName = new Object[1];
                        decodeString(methodLengthSeed, methodIndexSeed, methodValueSeed, methodName);
                        // Called with 2 and the chosen private key before either wrapped part is
                        // processed, while the lock is held.
                        cipherClass.getMethod((String) methodName[0], int.class, Key.class).invoke(cipher, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // For example, if the first two bytes give 256, bytes 4 to 259 are copied.
                    // Wrapped data shorter than 4 plus that length makes arraycopy throw
                    // IndexOutOfBoundsException, which leaves through sneakyThrow.
                    final int userCryptedBytesLength = Utils.byteArrayToInt(new byte[]{wrappedData[0], wrappedData[1]});
                    final byte[] userCryptedBytes = new byte[userCryptedBytesLength];
                    System.arraycopy(wrappedData, 4, userCryptedBytes, 0, userCryptedBytesLength);
                    final byte[] userCryptedMacBytes = UserLocalKey.extractMacKeyPart(wrappedData);
                    // This is the same cached cipher, used straight after the call above under the
                    // same lock. The method name is built with a fixed length offset of 12 rather
                    // than a seed from the table, and it is looked up with one byte[] parameter.
                    final Cipher encryptionKeyCipher = getCipher();
                    final byte[] unwrappedUserEncryptKey;
                    try {
                        Object[] args = {userCryptedBytes};
                        byte[] table = encodedData;
                        byte lengthSeed = (byte) (table[7] - 1);
                        byte indexSeed = table[25];
                        Object[] className = new Object[1];
                        decodeString(lengthSeed, indexSeed, (byte) (indexSeed + 3), className);
                        Class<?> cipherClass = Class.forName((String) className[0]);
                        byte[] methodTable = encodedData;
                        byte methodIndexSeed = (byte) (methodTable[13] + 1);
                        byte methodValueSeed = (byte) (methodTable[7] - 1);
                        Object[] methodName = new Object[1];
                        decodeString((short) 12, methodIndexSeed, methodValueSeed, methodName);
                        unwrappedUserEncryptKey = (byte[]) cipherClass.getMethod((String) methodName[0], byte[].class).invoke(encryptionKeyCipher, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The same cipher again, for the second part. The two results go into
                    // UserLocalKey in the order wrapKey stored them: the first part, then the
                    // second.
                    final Cipher macKeyCipher = getCipher();
                    final byte[] unwrappedUserMacKey;
                    try {
                        Object[] args = {userCryptedMacBytes};
                        byte[] table = encodedData;
                        byte lengthSeed = (byte) (table[7] - 1);
                        byte indexSeed = table[25];
                        Object[] className = new Object[1];
                        decodeString(lengthSeed, indexSeed, (byte) (indexSeed + 3), className);
                        Class<?> cipherClass = Class.forName((String) className[0]);
                        byte[] methodTable = encodedData;
                        byte methodIndexSeed = (byte) (methodTable[13] + 1);
                        byte methodValueSeed = (byte) (methodTable[7] - 1);
                        Object[] methodName = new Object[1];
                        decodeString((short) 12, methodIndexSeed, methodValueSeed, methodName);
                        unwrappedUserMacKey = (byte[]) cipherClass.getMethod((String) methodName[0], byte[].class).invoke(macKeyCipher, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    localKey = new UserLocalKey(unwrappedUserEncryptKey, unwrappedUserMacKey);
                }

                return localKey;
            } catch (BadPaddingException e) {
                // BadPaddingException becomes the declared, checked CorruptedKeystoreException,
                // and the original exception is not attached. InvalidKeyException and
                // IllegalBlockSizeException become SecurityException.
                throw new CorruptedKeystoreException("Impossible to extract Vault key");
            } catch (InvalidKeyException | IllegalBlockSizeException e) {
                throw new com.solraria.kaas.core.security.exception.SecurityException(e);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Private to this class and read only by the reflective calls and by decodeString.
     * BaseKeyVault has its own separate table with the same name.
     */
    private static byte[] encodedData = {29, -34, -102, -75, 15, 5, 21, 1, 31, -11, 33, -64, 63, 25, 17, 1, 14,
            5, -55, 31, 48, 17, 2, 7, 23, 3, 19, 5, -7, 25, 21, -31, 45, 15, -3, 21};
    public static final int encodedLength = 98;

    // Decodes a string from the encoded table into out[0]
    private static void decodeString(short lengthOffset, int startIndex, int startValue, Object[] out) {
        byte[] table = encodedData;
        int length = 19 - lengthOffset;
        int value = startValue + 100;
        int index = startIndex + 4;
        byte[] decoded = new byte[length];
        decode:
        {
            int delta;
            int position;
            if (table == null) {
                delta = value;
                position = 0;
                value = index;
            } else {
                int current = 0;
                position = current + 1;
                decoded[current] = (byte) value;
                if (position == length) {
                    break decode;
                }
                delta = table[index];
            }
            while (true) {
                index++;
                value = value + delta - 10;
                int current = position;
                position = current + 1;
                decoded[current] = (byte) value;
                if (position == length) {
                    break;
                }
                delta = table[index];
            }
        }
        out[0] = new String(decoded, 0);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at each call site, so checked
        // exceptions escape without a throws clause. The declared return value is never produced;
        // it only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
