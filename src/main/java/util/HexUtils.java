/*
 * Converts a byte array to upper-case hex, two characters per byte with the high nibble first, and
 * parses hex of either letter case back into bytes.
 */
package util;

/**
 * Bytes to and from upper-case hex text.
 */
public final class HexUtils {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexUtils() {
    }

    public static String toHex(byte[] data) {
        if (data == null) {
            // A null array gives empty text rather than an exception, unlike fromHex with null.
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The mask removes the sign bits that >> copies from a negative byte. For example, -1
            // (0xFF) >> 4 is -1, masked to 15, which gives 'F'.
            out[2 * i] = DIGITS[(data[i] >> 4) & 0x0f];
            out[2 * i + 1] = DIGITS[data[i] & 0x0f];
        }
        return new String(out);
    }

    /** @throws IllegalArgumentException if hex is null, of odd length or not hex */
    public static byte[] fromHex(String hex) {
        // An empty string passes this check and returns an empty array.
        if (hex == null || hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Not hex: " + hex);
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Character.digit returns -1 for any character that is not valid in base 16.
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("Not hex: " + hex);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
