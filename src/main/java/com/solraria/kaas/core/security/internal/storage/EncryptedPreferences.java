/*
 * Supplies PreferencesStorage with an EncryptedSharedPreferences instance built in
 * createPreferences. A MasterKey using AES256_GCM is created under an alias produced by
 * decodeString. The preferences file, whose name also comes from decodeString, is then opened with
 * AES256_SIV for keys and AES256_GCM for values. decodeString reads and updates static counters
 * shared across the class.
 */
package com.solraria.kaas.core.security.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.decoder.state.XorCursor;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.inject.Singleton;

@Singleton
@RequiresApi
public final class EncryptedPreferences extends PreferencesStorage {

    private static int nextState;
    private static int currentState = 1;

    private static int keyIndex = 1;
    private static int stateCounter;
    private static long keyMask = -7606189062453219935L;

    public EncryptedPreferences(@NonNull final Context context) throws GeneralSecurityException, IOException {
        super(createPreferences(context));
    }

    private static SharedPreferences createPreferences(@NonNull final Context context) throws GeneralSecurityException, IOException {
        // The tap timeout shifted right by 16 bits is 0 for any timeout under 65536, and the
        // MeasureSpec below, built with size 0 and mode 0, is also 0.
        int aliasSeed = ViewConfiguration.getTapTimeout() >> 16;
        Object[] aliasResult = new Object[1];
        decodeString("",
                aliasSeed, aliasResult);
        String keyAlias = ((String) aliasResult[0]).intern();
        final MasterKey masterKey = new MasterKey.Builder(context, keyAlias)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build();
        int nameSeed = View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] nameResult = new Object[1];
        decodeString("",
                nameSeed, nameResult);
        String preferencesKeyAlias = ((String) nameResult[0]).intern();
        SharedPreferences encryptedPreferences = EncryptedSharedPreferences.create(
                context,
                preferencesKeyAlias,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        stateCounter = (keyIndex + 19) % 128;
        return encryptedPreferences;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(String str, final int seed, final Object[] result) {
        int i = currentState + 29;
        nextState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        char[] charArray = null;
        if (str != null) {
            charArray = str.toCharArray();
        }
        XorCursor cursor = new XorCursor();
        // XorCursor.decode receives the same derived key that the loop below multiplies by
        // position, so both steps depend on one key value.
        char[] stringCache = XorCursor.decode(keyMask ^ 0x334212224af67103L, charArray, seed);
        cursor.index = 4;
        while (true) {
            int i2 = cursor.index;
            if (i2 >= stringCache.length) {
                break;
            }
            int i3 = nextState + 123;
            currentState = i3 % 128;
            // The first four decoded chars act as a repeating mask: the char at index i is XORed
            // with stringCache[i % 4] and with (i - 4) times the key, truncated to char. Index 6,
            // for example, uses stringCache[2] and position 2. Those four chars are then left out
            // of the result.
            int mask = stringCache[cursor.index % 4];
            int index = cursor.index - 4;
            cursor.offset = index;
            stringCache[i2] = (char) (stringCache[i2] ^ mask ^ (index * (keyMask ^ 0x334212224af67103L)));
            cursor.index++;
        }
        result[0] = new String(stringCache, 4, stringCache.length - 4);
    }
}
