package apdu;

/**
 * Instruction byte (INS, the command APDU's second byte) of the reader's commands. SELECT is the
 * ISO 7816-4 one; the others are the key applet's own.
 */
public enum ApduInstruction {
    SELECT_APDU(0xA4),
    READ_PROFILE(0x20),
    WRITE_PROFILE(0x22),
    READ_UUID(0x24),
    READ_SYNTHESIS(0x30),
    READ_SYNTHESIS_2(0x31),
    WRITE_SYNTHESIS(0x32),
    AUTH_SK(0x40),
    INS_AUTH_JK(0x42),
    INS_READ_TOKEN(0x44),
    READ_EVENTBYTE(0x50),
    WRITE_EVENTBYTE(0x52),
    READ_BUFFER(0x60),
    WRITE_BUFFER(0x62),
    NOTIFY_APP(0x70),
    UNKNOWN(-1);

    private final int ins;

    ApduInstruction(int ins) {
        this.ins = ins;
    }

    public byte getByte() {
        return (byte) ins;
    }

    public static ApduInstruction fromByte(byte b) {
        for (ApduInstruction instruction : values()) {
            if (instruction.ins == (b & 0xff)) {
                return instruction;
            }
        }
        return UNKNOWN;
    }
}
