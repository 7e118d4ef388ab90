/*
 * Hashes text with SHA-512 for request signatures and renders the digest as lower-case hex.
 */
package com.callebex.sdk.core.tool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests used to sign the SDK's requests.
 */
public final class HashingTool {

    private HashingTool() {
    }

    /** SHA-512 of the UTF-8 text, as lower-case hex. */
    public static String toSha512(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes positive, so each byte gives two digits
                // and the 64-byte digest gives 128 characters.
                out.append(String.format("%02x", b & 0xff));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
