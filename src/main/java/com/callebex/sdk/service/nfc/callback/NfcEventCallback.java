package com.callebex.sdk.service.nfc.callback;

import java.util.List;

/**
 * Told when a reader finished an NFC exchange, with the events it wrote.
 */
public interface NfcEventCallback {

    void onNfcEvent(List<String> events);
}
