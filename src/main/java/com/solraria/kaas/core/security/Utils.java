package com.solraria.kaas.core.security;

/**
 * Small helpers of the security layer.
 */
public final class Utils {

    private Utils() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    /**
     * The low {@code length} bytes of the value, big-endian.
     */
    public static byte[] intToByteArray(int value, int length) {
        final byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[length - 1 - i] = (byte) (value >>> (8 * i));
        }
        return bytes;
    }
}
