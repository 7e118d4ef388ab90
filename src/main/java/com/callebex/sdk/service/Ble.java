package com.callebex.sdk.service;

/**
 * The SDK's Bluetooth operations with the vehicle of the used key. Callers use them on {@link CalleBexService}; this type declares none yet,
 * as no caller reaches them through it.
 */
public interface Ble {
}
