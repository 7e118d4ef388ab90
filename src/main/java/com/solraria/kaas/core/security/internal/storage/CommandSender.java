/*
 * Moves two values from a SourceStore to a TargetStore in one pass. migrate reads the PRIMARY
 * entry and acts only when it is non-empty. It then copies PRIMARY, also copies SECONDARY if that
 * is non-empty, clears the source, and logs a decoded message before and after. The private
 * decodeString helper rebuilds each log message from a shared static character table by slicing,
 * bit expansion, rotation, reversal and a per-character shift. sneakyThrow lets it rethrow any
 * failure unchecked.
 */
package com.solraria.kaas.core.security.internal.storage;

import Ud.a_2;

import com.solraria.kaas.logging.Plop;
import com.decoder.state.ShiftCursor;

public final class CommandSender {

    private final SourceStore sourceStore;
    private final TargetStore targetStore;

    private static int nextState;
    private static int currentState = 1;
    private static char[] cipherTable = {};
    private static int flowState;
    private static int flowSeed = 1;

    @a_2
    CommandSender(final SourceStore sourceStore, final TargetStore targetStore) {
        this.sourceStore = sourceStore;
        this.targetStore = targetStore;
    }

    public void migrate() {
        flowState = (flowSeed + 27) % 128;
        final String deviceName = sourceStore.read(SourceStore.Key.PRIMARY);
        // An empty PRIMARY value ends the migration without writing or clearing anything, so the
        // source keeps its SECONDARY value in that case.
        if (!deviceName.isEmpty()) {
            Object[] firstMessage = new Object[1];
            decodeString(new int[]{}, ""
                    , true, firstMessage);
            Plop.d(((String) firstMessage[0]).intern());
            targetStore.write(TargetStore.Key.PRIMARY, deviceName);
            final String appName = sourceStore.read(SourceStore.Key.SECONDARY);
            if (!appName.isEmpty()) {
                flowSeed = (flowState + 63) % 128;
                targetStore.write(TargetStore.Key.SECONDARY, appName);
            }
            // The source is cleared only after the target writes, whether or not SECONDARY was
            // copied, so an empty SECONDARY is dropped rather than migrated.
            sourceStore.clear();
            Object[] secondMessage = new Object[1];
            decodeString(new int[]{}, ""
                    , true, secondMessage);
            Plop.d(((String) secondMessage[0]).intern());
        }
        int i = flowSeed + 49;
        flowState = i % 128;
        if (i % 2 != 0) {
            int trap = 26 / 0;
        }
    }

    // Decodes an obfuscated string described by layout and stores it in result[0].
    private static void decodeString(final int[] layout, String str, final boolean reverse,
                                     final Object[] result) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            ShiftCursor cursor = new ShiftCursor();
            // The first four layout entries give the slice start, slice length, per-character
            // delta and rotation count; layout[5] is the left-shift amount used in the delta step.
            int start = layout[0];
            int length = layout[1];
            int delta = layout[2];
            int rotation = layout[3];
            char[] table = cipherTable;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                int i6 = 0;
                while (i6 < tableLength) {
                    // Each table char is XORed with the long constant and cast back to char, so
                    // only the constant's low 16 bits take effect.
                    decodedTable[i6] = (char) (table[i6] ^ 0xa0eab2ffac1fbcfbL);
                    i6++;
                }
                table = decodedTable;
            }
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if (bytes != null) {
                int i7 = currentState + 23;
                nextState = i7 % 128;
                char c;
                char[] cArr;
                if (i7 % 2 == 0) {
                    cArr = new char[length];
                    cursor.index = 0;
                    c = 0;
                } else {
                    cArr = new char[length];
                    cursor.index = 1;
                    c = 1;
                }
                // Each output char is twice the table char, plus one when the matching byte is 1,
                // minus the previous output char. For example, c=0, chars[0]=3 and bytes[0]=1 give
                // 7, which becomes c for the next step. When the odd branch starts at index 1,
                // cArr[0] stays as the zero char.
                while (cursor.index < length) {
                    if (bytes[cursor.index] == 1) {
                        cArr[cursor.index] = (char) (((chars[cursor.index] * 2) + 1) - c);
                    } else {
                        cArr[cursor.index] = (char) ((chars[cursor.index] * 2) - c);
                    }
                    cursor.index = cursor.index + 1;
                    c = cArr[cursor.index - 1];
                }
                chars = cArr;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotates left by rotation places: with length 5 and rotation 2, split is 3, so
                // abcde becomes cdeab.
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
                currentState = (nextState + 27) % 128;
            }
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[(length - cursor.index) - 1];
                    cursor.index++;
                }
                chars = reversed;
            }
            if (delta > 0) {
                // A shift step starts the pass over from the first character.
                restart:
                while (true) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        int i10 = nextState + 49;
                        currentState = i10 % 128;
                        if (i10 % 2 == 0) {
                            chars[cursor.index] = (char) (chars[cursor.index] << layout[5]);
                            continue restart;
                        }
                        chars[cursor.index] = (char) (chars[cursor.index] - layout[2]);
                        cursor.index++;
                    }
                    break;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
