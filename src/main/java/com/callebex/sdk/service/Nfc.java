package com.callebex.sdk.service;

/**
 * The SDK's the NFC card-emulation key and what readers leave on it. Callers use them on {@link CalleBexService}; this type declares none yet,
 * as no caller reaches them through it.
 */
public interface Nfc {
}
