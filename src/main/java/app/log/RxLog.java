/*
 * Builds Consumers for stream side effects, each logging an item or an error through Plop with the
 * tag written first.
 */
package app.log;

import app.ble.BleUtils;

import com.solraria.kaas.logging.Plop;

import io.reactivex.functions.Consumer;

/**
 * Stream taps that write what passes to Plop, under a tag.
 */
public final class RxLog {

    private RxLog() {
    }

    public static Consumer logBytes(String tag) {
        // Each item must be a byte array; any other type throws ClassCastException inside the
        // stream.
        return bytes -> Plop.v("%s %s", tag, BleUtils.toHexString((byte[]) bytes));
    }

    public static Consumer logValue(String tag) {
        return value -> Plop.v("%s %s", tag, String.valueOf(value));
    }

    public static Consumer logError(String tag) {
        return error -> Plop.e((Throwable) error, "%s", tag);
    }
}
