/*
 * Keeps two RSA key pairs in the Android keystore, one for each setId provenance, and uses their
 * private keys to check the vault state and decrypt stored payloads. Pairs are generated on demand
 * by the one-argument EcuCommandPrivate, while getEncodedCommand only reads existing ones and
 * reports a missing alias as null. getSharedDeviceId(boolean) records the authenticationRequired
 * flag, which setSharedDeviceId later reads, so it has to run first. Cipher work runs inside a
 * lock on the object returned by the no-argument EcuCommandPrivate(), and cipher methods are
 * called by reflection with names rebuilt from the byte table.
 */
package com.solraria.kaas.core.security.e.c;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.solraria.kaas.core.security.Utils;
import com.solraria.kaas.core.security.exception.CorruptedKeystoreException;
import com.solraria.kaas.core.security.exception.NoSecureLockScreenException;
import com.solraria.kaas.core.security.exception.SecurityException;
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
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.inject.Singleton;
import javax.security.auth.x500.X500Principal;

@Singleton
@RequiresApi
public final class EcuCommandPrivate extends setEncodedCommand {

    private static byte[] encoded = {25, 90, -65, 38, 15, 5, 21, 1, 31, -11, 33, -64, 63, 25, 17, 1, 14, 5, -55, 31, 48,
            17, 2, 7, 23, 3, 19, 5, -7, 25, 21, -31, 45, 15, -3, 21};
    public static final int getSharedDeviceId = 177;
    private final Context context;
    /**
     * Set only by getSharedDeviceId(boolean); setSharedDeviceId reads it to pick which key pair
     * decides validity.
     */
    private boolean authenticationRequired;

    public EcuCommandPrivate(Context context) {
        // The context is needed later by KeyPairGeneratorSpec.Builder when a missing pair is
        // generated.
        this.context = context;
    }

    // Rebuilds a string from the encoded table
    private static void decode(byte offset, int seed, short size, Object[] out) {
        // Reading starts at index 30 - offset, the first character is seed + 100, and the output
        // has size + 4 characters. For example, an offset of 5 starts at index 25 and a size of 3
        // gives 7 characters.
        int index = 30 - offset;
        int value = seed + 100;
        int length = size + 4;
        byte[] table = encoded;
        byte[] chars = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            value = index++ + value - 10;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Each later character is the previous one plus table[index] - 10, so each table entry
            // holds a delta rather than a character.
            chars[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The hibyte constructor with 0 turns each byte into the character (b & 0xff).
                out[0] = new String(chars, 0);
                return;
            }
            byte step = table[index];
            index++;
            value = value + step - 10;
            position = next;
        }
    }

    private static Class<?> cipherType() throws ClassNotFoundException {
        byte classOffset = encoded[24];
        Object[] className = new Object[1];
        // The seed is the offset with everything but bits 1 to 3 masked off by 0xe, and the length
        // comes from table entry 4.
        decode(classOffset, (byte) (classOffset & 0xe), encoded[4], className);
        return Class.forName((String) className[0]);
    }

    // Reflectively invokes a (mode, key) method on the cipher, unwrapping the invocation failure
    private static void invokeWithKey(Cipher cipher, Key key) throws Throwable {
        try {
            // The int 2 is the value of Cipher.DECRYPT_MODE.
            Object[] args = {2, key};
            Class<?> type = cipherType();
            byte methodOffset = (byte) (encoded[0] + 1);
            byte methodSeed = encoded[5];
            Object[] methodName = new Object[1];
            decode(methodOffset, methodSeed, (byte) (methodSeed - 5), methodName);
            type.getMethod((String) methodName[0], int.class, Key.class).invoke(cipher, args);
        } catch (Throwable e) {
            // Reflection wraps a thrown exception in InvocationTargetException, so rethrowing its
            // cause lets callers catch InvalidKeyException directly. Failures with no cause, such
            // as a missing class or method, are rethrown as they are.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // Reflectively invokes a (byte[]) method on the cipher, unwrapping the invocation failure
    private static byte[] invokeWithData(Cipher cipher, byte[] data) throws Throwable {
        try {
            Object[] args = {data};
            Class<?> type = cipherType();
            byte methodOffset = (byte) (encoded[7] - 1);
            byte methodSize = encoded[25];
            Object[] methodName = new Object[1];
            // Offset and seed are the same value here, entry 7 minus one, and the length comes
            // from entry 25.
            decode(methodOffset, methodOffset, methodSize, methodName);
            return (byte[]) type.getMethod((String) methodName[0], byte[].class).invoke(cipher, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            // Same unwrapping as invokeWithKey, so callers see BadPaddingException or
            // IllegalBlockSizeException from the cipher itself.
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    @Override
    @NonNull
    final KeyPair EcuCommandPrivate(setId provenance) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(getSerialNumber.EcuCommandPrivate);
            if (!keyStore.containsAlias(provenance.getSharedDeviceId())) {
                try {
                    KeyStore.getInstance("AndroidKeyStore").load(getSerialNumber.EcuCommandPrivate);
                    Calendar start = new GregorianCalendar();
                    Calendar end = new GregorianCalendar();
                    end.add(Calendar.YEAR, 100);
                    KeyPairGeneratorSpec.Builder spec = new KeyPairGeneratorSpec.Builder(context)
                            .setAlias(provenance.getSharedDeviceId())
                            .setSubject(new X500Principal("CN=" + provenance.getSharedDeviceId()))
                            .setSerialNumber(BigInteger.ONE)
                            .setStartDate(start.getTime())
                            .setKeySize(2048)
                            .setEndDate(end.getTime());
                    if (setId.getSharedDeviceId(setId.OS_AUTHENTICATION, provenance)) {
                        spec.setEncryptionRequired();
                    }
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                    generator.initialize(spec.build());
                    generator.generateKeyPair();
                } catch (IllegalStateException e) {
                    Plop.w("Phone is not protected but requires offline security");
                    throw new NoSecureLockScreenException(e.getMessage());
                } catch (IOException | CertificateException | NoSuchAlgorithmException | InvalidAlgorithmParameterException |
                         NoSuchProviderException | KeyStoreException e) {
                    Plop.e(e, "Error while generating Vault key `%s`", provenance.getSharedDeviceId());
                    throw new SecurityException(e);
                }
            }
            // A null protection parameter is passed, and the cast assumes the alias holds a
            // private-key entry.
            KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(provenance.getSharedDeviceId(), null);
            return new KeyPair(entry.getCertificate().getPublicKey(), entry.getPrivateKey());
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | UnrecoverableEntryException e) {
            Plop.e(e, "Failed to get entry `%s`", provenance.getSharedDeviceId());
            throw new SecurityException(e);
        }
    }

    @Override
    public final void getSharedDeviceId(boolean authenticationRequired) {
        this.authenticationRequired = authenticationRequired;

        if (authenticationRequired) {
            EcuCommandPrivate(setId.OS_AUTHENTICATION);
        }

        EcuCommandPrivate(setId.NO_AUTHENTICATION);
    }

    @Override
    public final getSerialNumber.setEncodedCommand setSharedDeviceId() {
        try {
            // The OS-auth pair is looked up only when the flag is set, so with the flag off its
            // absence cannot mark the vault CORRUPTED.
            KeyPair osAuthKeys = authenticationRequired ? getEncodedCommand(setId.OS_AUTHENTICATION) : null;
            KeyPair plainKeys = getEncodedCommand(setId.NO_AUTHENTICATION);
            getSerialNumber.setEncodedCommand state = null;

            // Only the pair matching the flag decides the outcome. With the flag on, a missing
            // plain pair still allows VALID.
            if (authenticationRequired ? osAuthKeys != null : plainKeys != null) {
                synchronized (EcuCommandPrivate()) {
                    try {
                        // validate plain key state
                        if (!authenticationRequired && plainKeys != null) {
                            Cipher cipher = EcuCommandPrivate();
                            // Initializing a cipher with the private key is the check. A key
                            // invalidated by the keystore, for instance after lock-screen changes,
                            // fails with InvalidKeyException, which the unwrapping in
                            // invokeWithKey makes catchable here.
                            invokeWithKey(cipher, plainKeys.getPrivate());
                        }

                        // validate OS auth state
                        if (authenticationRequired && osAuthKeys != null) {
                            Cipher cipher = EcuCommandPrivate();
                            invokeWithKey(cipher, osAuthKeys.getPrivate());
                        }

                        state = getSerialNumber.setEncodedCommand.VALID;
                    } catch (InvalidKeyException e) {
                        state = getSerialNumber.setEncodedCommand.CORRUPTED;
                        Plop.e(e, "Error encrypted keys are not longer valid, vault state %s", state);
                    }
                }
            } else {
                // With the key pair matching the flag missing, the state is CORRUPTED without
                // touching the cipher.
                state = getSerialNumber.setEncodedCommand.CORRUPTED;
            }

            return state;
        } catch (Throwable th) {
            // Any other failure, checked or not, leaves unchanged through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    @Override
    final getEncodedCommand EcuCommandPrivate(final byte[] encrypted, boolean withOsAuthentication) throws CorruptedKeystoreException {
        try {
            setId provenance = withOsAuthentication ? setId.OS_AUTHENTICATION : setId.NO_AUTHENTICATION;
            try {
                // getEncodedCommand never generates a key, so a lost key ends in SecurityException
                // instead of a fresh key that could not decrypt old data.
                KeyPair entry = getEncodedCommand(provenance);
                if (entry == null) {
                    throw new SecurityException("Could not use Vault Key");
                }

                getEncodedCommand result;
                synchronized (EcuCommandPrivate()) {
                    Cipher cipher = EcuCommandPrivate();
                    invokeWithKey(cipher, entry.getPrivate());
                    final int bodyLength = Utils.byteArrayToInt(new byte[]{encrypted[0], encrypted[1]});
                    final byte[] encryptedBody = new byte[bodyLength];
                    // If the array is shorter than 4 + bodyLength, arraycopy throws
                    // IndexOutOfBoundsException, which passes out through sneakyThrow.
                    System.arraycopy(encrypted, 4, encryptedBody, 0, bodyLength);
                    final byte[] trailer = getEncodedCommand.getSharedDeviceId(encrypted);
                    byte[] body = invokeWithData(EcuCommandPrivate(), encryptedBody);
                    byte[] trailerDecrypted = invokeWithData(EcuCommandPrivate(), trailer);

                    result = new getEncodedCommand(body, trailerDecrypted);
                }
                return result;
            } catch (BadPaddingException e) {
                // Bad padding is treated as data encrypted under a different key, so it is
                // reported as a corrupted keystore rather than a general failure.
                throw new CorruptedKeystoreException("Impossible to extract Vault key");
            } catch (InvalidKeyException | IllegalBlockSizeException e) {
                throw new SecurityException(e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    final KeyPair getEncodedCommand(setId provenance) {
        // A missing entry gives null, so a lost key is reported rather than generated.
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(getSerialNumber.EcuCommandPrivate);
            if (!keyStore.containsAlias(provenance.getSharedDeviceId())) {
                return null;
            }
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            Plop.e(e, "Failed to get entry `%s`", provenance.getSharedDeviceId());
            throw new SecurityException(e);
        }
        // The alias is known to exist at this point, so the call skips generation and only reads
        // the entry, loading the keystore a second time.
        return EcuCommandPrivate(provenance);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
