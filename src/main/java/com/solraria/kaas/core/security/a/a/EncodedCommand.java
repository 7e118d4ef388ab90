/*
 * Carries a decoded secret either as one array in the inherited bytes field or as two separate
 * parts; each constructor sets only its own fields, leaving the others null.
 */
package com.solraria.kaas.core.security.a.a;

import com.solraria.kaas.core.security.Utils;

public final class EncodedCommand extends SecretBytes {
    private byte[] firstPart, secondPart;

    public EncodedCommand(byte[] bytes) {
        super.bytes = bytes;
    }

    public EncodedCommand(byte[] firstPart, byte[] secondPart) {
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }


    public final byte[] getSecondPart() {
        return secondPart;
    }

    public final byte[] getFirstPart() {
        return firstPart;
    }

    /**
     * Extracts the trailing part of the command, whose length is stored in bytes 2 and 3
     */
    static byte[] extractPart(byte[] secrets) {

        int length = Utils.byteArrayToInt(new byte[]{secrets[0 + 2], secrets[1 + 2]});
        byte[] commandPart = new byte[length];
        // The part ends the buffer: with a length of 3 in a 10-byte buffer, bytes 7 to 9 are
        // copied.
        System.arraycopy(secrets, secrets.length - length, commandPart, 0, length);
        return commandPart;
    }

}
