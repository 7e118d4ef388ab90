package com.microblink.entities.recognizers.blinkid.generic;

import androidx.annotation.NonNull;

public interface BarcodeScanningStartedCallbackOptions {
    /**
     * Holds this interface's fully qualified name as a string, so it must be updated if the
     * interface is renamed or moved.
     */
    @NonNull
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.generic.BarcodeScanningStartedCallbackOptions";

    /**
     * Sets callback to be invoked when Barcode scanning has started
     *
     * @param callback callback to be invoked.
     */
    void setBarcodeScanningStartedCallback(BarcodeScanningStartedCallback callback);
}
