/*
 * Opens an encrypted preference file and hands it to the superclass constructor. The file name is
 * not stored as text: openPreferences passes a table of ints to decode, which runs a 16-round
 * Feistel-style cipher over pairs of ints with an 18-entry subkey table built from keys, then
 * keeps a prefix of the resulting characters. The master key comes from MasterKeys, and any
 * GeneralSecurityException or IOException from creating the file propagates out of the
 * constructor.
 */
package com.solraria.kaas.core.security.internal.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.cipher.runtime.CipherState;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.inject.Singleton;

/**
 * AndroidX encrypted preferences implementation.
 */
@Singleton
@RequiresApi
public final class EncryptedPreferences extends EcuCommandPrivate {

    private static SharedPreferences openPreferences(Context context) throws GeneralSecurityException, IOException {
        int[] encodedName = new int[]{603783205, 2035984216, 1130553994, 1621563012, 351854408, -764862927, 1473457938, -861054977, -1892886944, -620177399, -436126872, 1742469264, -912841182, 2124975556, 2098088413, -576920180, -477156915, -152906150};
        // Color.blue(0) masks the low byte of 0, giving 0, so the length is 33: the 18 ints decode
        // to 36 characters and the last 3 are dropped.
        int nameLength = 33 - Color.blue(0);
        Object[] decoded = new Object[1];
        decode(encodedName, nameLength, decoded);
        String fileName = ((String) decoded[0]).intern();
        // Preference keys are encrypted with AES256-SIV, which is deterministic so lookups by key
        // still work, and values with AES256-GCM; the master key is created in the Android
        // keystore on first use and reused afterwards.
        SharedPreferences preferences = EncryptedSharedPreferences.create(
                fileName,
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );
        return preferences;
    }

    public EncryptedPreferences(@NonNull Context context) throws GeneralSecurityException, IOException {
        super(openPreferences(context));
    }

    /**
     * Deciphers pairs of ints into characters and stores the first {@code binLength} of them as a string in
     * {@code result[0]}.
     */
    private static void decode(int[] content, int binLength, Object[] result) {
        CipherState decipher = new CipherState();
        char[] text = new char[4];
        // Each int yields two 16-bit characters, so the output holds twice as many chars as there
        // are input ints.
        char[] key = new char[content.length * 2];
        int[] keys = EncryptedPreferences.keys;
        if (keys != null) {
            int count = keys.length;
            int[] unmasked = new int[count];
            for (int i = 0; i < count; i++) {
                // Each stored key is XORed with a 64-bit mask, and only the low 32 bits are kept.
                unmasked[i] = (int) (keys[i] ^ 0xa9e5d368d0df6083L);
            }
            keys = unmasked;
        }
        // keys must already be set here, which the static initializer ensures. seed needs at least
        // 18 entries, because the rounds read seed[0] to seed[15] and the final step reads
        // seed[16] and seed[17].
        int n = keys.length;
        int[] seed = new int[n];
        int[] source = EncryptedPreferences.keys;
        if (source != null) {
            int branch = flowState + 7;
            flowSeed = branch % 128;
            int count;
            int[] unmasked;
            if (branch % 2 != 0) {
                count = source.length;
                unmasked = new int[count];
            } else {
                count = source.length;
                unmasked = new int[count];
            }
            for (int i = 0; i < count; i++) {
                unmasked[i] = (int) (source[i] ^ 0xa9e5d368d0df6083L);
            }
            source = unmasked;
        }
        System.arraycopy(source, 0, seed, 0, n);
        decipher.index = 0;
        while (true) {
            int i = decipher.index;
            if (i >= content.length) {
                break;
            }
            flowState = (flowSeed + 85) % 128;
            int word = content[i];
            // A block is two input ints. Splitting each into high and low chars and adding them
            // back rebuilds the same 32-bit halves, since the low char is unsigned. The input
            // length must be even, or content[i + 1] runs past the end.
            char c0 = text[0] = (char) (word >> 16);
            char c1 = text[1] = (char) word;
            char c2 = text[2] = (char) (content[i + 1] >> 16);
            i++;
            char c3 = text[3] = (char) content[i];
            decipher.left = (c0 << 16) + c1;
            decipher.right = (c2 << 16) + c3;
            CipherState.prepareKeys(seed);
            int round = 0;
            while (round < 16) {
                // Each round XORs the left half with that round's subkey, passes it through
                // roundFunction, mixes the output into the right half, and swaps the halves.
                int mixed = CipherState.roundFunction(decipher.left ^= seed[round]) ^ decipher.right;
                int tmp = decipher.left;
                decipher.left = mixed;
                decipher.right = tmp;
                round++;
                flowState = (flowSeed + 69) % 128;
            }
            // This swap undoes the last round's swap before the two final subkeys are applied.
            int swap = decipher.left;
            int left = decipher.left = decipher.right;
            decipher.right = swap;
            int right = swap ^ seed[16];
            decipher.right = right;
            int newLeft = left ^ seed[17];
            decipher.left = newLeft;
            text[0] = (char) (newLeft >>> 16);
            text[1] = (char) newLeft;
            text[2] = (char) (right >>> 16);
            text[3] = (char) right;
            CipherState.prepareKeys(seed);
            int position = decipher.index;
            // The block at input index i fills chars 2i to 2i+3, so the blocks land back to back
            // in input order.
            key[position * 2] = text[0];
            key[position * 2 + 1] = text[1];
            key[position * 2 + 2] = text[2];
            key[position * 2 + 3] = text[3];
            decipher.index = position + 2;
            flowSeed = (flowState + 71) % 128;
        }
        result[0] = new String(key, 0, binLength);
    }

    static {
        initKeys();
    }

    private static void initKeys() {
        keys = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    private static int[] keys;

    // Control-flow counters
    private static int flowState = 1;
    private static int flowSeed = 0;
}
