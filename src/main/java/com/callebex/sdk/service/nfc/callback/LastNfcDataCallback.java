package com.callebex.sdk.service.nfc.callback;

import java.util.List;

/**
 * Receives what the last NFC exchange with the vehicle left: the synthesis it wrote and its events.
 */
public interface LastNfcDataCallback {

    void onLastNfcData(String synthesis, List<String> events);
}
