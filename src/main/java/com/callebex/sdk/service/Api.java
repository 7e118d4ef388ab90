package com.callebex.sdk.service;

/**
 * The SDK's calls to the OTA keys API (keys, tokens, vehicles). Callers use them on {@link CalleBexService}; this type declares none yet,
 * as no caller reaches them through it.
 */
public interface Api {
}
