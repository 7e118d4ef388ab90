/*
 * Pairs each vehicle command with a one-byte code, which is read through the getCode accessor that
 * Lombok generates.
 */
package app.status;

import lombok.Getter;

@Getter
public enum VehicleCommand {
    UNLOCK((byte) 0x00),
    LOCK((byte) 0x01),
    DISABLE_IMMOBILIZER((byte) 0x02),
    ENABLE_IMMOBILIZER((byte) 0x03),
    UNLOCK_AND_DISABLE_IMMOBILIZER((byte) 0x04),
    RELEASE_TRUNK((byte) 0x05),
    FLASH_LIGHT((byte) 0x06),
    SOUND_HORN((byte) 0x07),
    SET_PRIVATE_MODE_FOR_VK((byte) 0x08),
    START_REMOTE_ENGINE((byte) 0x09),
    STOP_REMOTE_ENGINE((byte) 0x0A),
    START_PANIC((byte) 0x0B),
    STOP_PANIC((byte) 0x0C),
    SAFE_LOCK_PERSON((byte) 0x0D),
    UNLOCK_ALL((byte) 0x0E),
    CLOSE_WINDOW((byte) 0x0F),
    OPEN_WINDOW((byte) 0x10),
    FOLD_MIRRORS((byte) 0x11),
    OPEN_HATCH((byte) 0x12),
    CLOSE_HATCH((byte) 0x13),
    BACKWARD_FROM_PARKING((byte) 0x14),
    FORWARD_IN_PARKING((byte) 0x15),
    OPEN_CHARGE_PORT((byte) 0x16),
    PREHEAT((byte) 0x17),
    CUSTOM_1((byte) 0x18),
    CUSTOM_2((byte) 0x19);

    /**
     * Codes run from 0x00 to 0x19 in declaration order, so each code equals its constant's
     * ordinal; for example, LOCK is 0x01 with ordinal 1.
     */
    byte code;

    VehicleCommand(byte code) {
        this.code = code;
    }
}
