/*
 * STAND-IN: the vehicle's NFC reader, talking to the SDK's card-emulation key (NfcHceService)
 * the way a reader does: it selects the key applet, reads the key's Bluetooth name, authenticates
 * with the T2 value and reads the single-use token. The "card" is any function from command APDU
 * to response APDU (in tests: the service's processCommandApdu).
 */
package com.callebex.stubs;

import apdu.ApduInstruction;

import java.util.Arrays;
import java.util.function.Function;

public final class NfcReader {

    /** The key applet's AID: "aesApp". */
    public static final byte[] AID = {'a', 'e', 's', 'A', 'p', 'p'};

    private final Function<byte[], byte[]> card;

    public NfcReader(Function<byte[], byte[]> card) {
        this.card = card;
    }

    /** A response APDU: its data and its status word. */
    public static final class Answer {
        public final byte[] data;
        public final int statusWord;

        Answer(byte[] response) {
            data = Arrays.copyOf(response, response.length - 2);
            statusWord = ((response[response.length - 2] & 0xff) << 8) | (response[response.length - 1] & 0xff);
        }

        public boolean ok() {
            return statusWord == 0x9000;
        }
    }

    public Answer send(ApduInstruction ins, int p1, byte[] data) {
        byte[] apdu = new byte[5 + data.length];
        apdu[1] = ins.getByte();
        apdu[2] = (byte) p1;
        apdu[4] = (byte) data.length;
        System.arraycopy(data, 0, apdu, 5, data.length);
        return new Answer(card.apply(apdu));
    }

    public Answer select() {
        return send(ApduInstruction.SELECT_APDU, 0x04, AID);
    }

    public Answer readBluetoothName() {
        return send(ApduInstruction.INS_AUTH_JK, 0x00, new byte[0]);
    }

    public Answer authenticate(byte[] t2) {
        return send(ApduInstruction.INS_AUTH_JK, 0x01, t2);
    }

    public Answer readToken() {
        return send(ApduInstruction.INS_READ_TOKEN, 0x00, new byte[0]);
    }
}
