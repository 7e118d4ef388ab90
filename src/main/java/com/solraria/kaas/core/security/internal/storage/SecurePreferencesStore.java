/*
 * Supplies PreferencesStorage with a SecurePreferences store whose password and file name are
 * produced by decodeString. A static initializer runs initKeys, which fills the shared key table,
 * both mode flags and the key offset that decodeString reads. decodeString reads its input from
 * last to first, uses each value to pick an entry from the XOR-decoded table, and subtracts a
 * fixed key shift. Static flags decide which of its three input sources is used.
 */
package com.solraria.kaas.core.security.internal.storage;

import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.decoder.state.LookupCursor;
import com.securepreferences.SecurePreferences;

import javax.inject.Singleton;

@Singleton
@RequiresApi
public final class SecurePreferencesStore extends PreferencesStorage {

    private static int nextState;
    private static int currentState = 1;
    private static char[] encodedKey;
    private static int cycleState = 1;
    private static boolean decodeFromChars;
    private static int keyIndex;
    private static int keyOffset;
    private static boolean decodeFromBytes;

    static {
        // initKeys must run before any decodeString call, since decodeString reads encodedKey,
        // keyOffset and both flags; placing it first in the static block ensures this before the
        // constructor can be reached.
        initKeys();
        ExpandableListView.getPackedPositionType(0L);
        SystemClock.elapsedRealtimeNanos();
        int i = keyIndex + 39;
        cycleState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public SecurePreferencesStore(@NonNull final Context context) {
        super(createStore(context));
    }

    private static SecurePreferences createStore(@NonNull final Context context) {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of the elapsed CPU time, -1, 0 or 1, plus 126 gives a seed of 125, 126 or 127.
        int passwordSeed = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126;
        Object[] passwordResult = new Object[1];
        decodeString(null, null,
                "",
                passwordSeed, passwordResult);
        String password = ((String) passwordResult[0]).intern();
        int fileNameSeed = KeyEvent.keyCodeFromString("") + 127;
        Object[] fileNameResult = new Object[1];
        decodeString(null, null,
                "",
                fileNameSeed, fileNameResult);
        String fileName = ((String) fileNameResult[0]).intern();
        // The decoded password and file name go straight into the SecurePreferences constructor,
        // with the context given to this class as the only other input.
        return new SecurePreferences(context, password, fileName);
    }

    // Decodes an obfuscated string from bytes, chars or indices and stores it in result[0].
    private static void decodeString(String str, int[] indices,
                                     String encoded, int shift,
                                     final Object[] result) {
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            LookupCursor cursor = new LookupCursor();
            char[] table = encodedKey;
            if (table != null) {
                int step = nextState + 31;
                currentState = step % 128;
                int length;
                char[] decodedTable;
                if (step % 2 == 0) {
                    length = table.length;
                    decodedTable = new char[length];
                } else {
                    length = table.length;
                    decodedTable = new char[length];
                }
                for (int i = 0; i < length; i++) {
                    // XORing with the long constant and casting to char keeps only its low 16
                    // bits, so every table entry is flipped by the same 16-bit mask.
                    decodedTable[i] = (char) (table[i] ^ 0x94a0000f4a268e8aL);
                }
                table = decodedTable;
            }
            // The cast keeps the low 32 bits of the constant XORed with keyOffset; every decoded
            // char ends up this much lower than its table entry.
            int keyShift = (int) (0x94a0000f4a268e8aL ^ keyOffset);
            // initKeys sets decodeFromBytes to true, so this branch is taken; the chars and
            // indices branches below are reached only if that flag is cleared.
            if (decodeFromBytes) {
                char[] output = new char[cursor.length = bytes.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    nextState = (currentState + 117) % 128;
                    // Output is built in reverse: with three bytes, output[0] comes from bytes[2]
                    // and output[2] from bytes[0], and each byte is offset by shift to pick a
                    // table entry.
                    output[cursor.index] = (char) (table[bytes[(cursor.length - 1) - cursor.index] + shift] - keyShift);
                    cursor.index++;
                }
                String decoded = new String(output);
                int step = nextState + 81;
                currentState = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                result[0] = decoded;
                return;
            }
            if (decodeFromChars) {
                int step = nextState + 47;
                currentState = step % 128;
                int parity = step % 2;
                char[] output = new char[cursor.length = chars.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // Unlike the byte path, this path and the indices path subtract shift from the
                    // lookup position instead of adding it.
                    output[cursor.index] = (char) (table[chars[(cursor.length - 1) - cursor.index] - shift] - keyShift);
                    cursor.index++;
                }
                result[0] = new String(output);
                return;
            }
            char[] output = new char[cursor.length = indices.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                output[cursor.index] = (char) (table[indices[(cursor.length - 1) - cursor.index] - shift] - keyShift);
                cursor.index++;
            }
            result[0] = new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initKeys() {
        encodedKey = new char[]{};
        decodeFromChars = true;
        decodeFromBytes = true;
        keyOffset = 1244040834;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
