/*
 * Holds a recognizer's user callbacks and links them to native code through static native setters.
 * Each setter wraps its callback in a native-facing wrapper object the first time it runs and
 * registers that wrapper. Later calls only swap the callback inside the wrapper, so the native
 * side keeps the same registered object. The wrapped callbacks are also written to a Parcel, in a
 * fixed order, before the base recognizer state.
 */
package com.microblink.entities.recognizers.blinkid.generic;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.microblink.blinkid.secured.RecognizerBase;
import com.microblink.entities.recognizers.classifier.ClassifierCallback;

class BlinkIdRecognizerTemplate extends RecognizerBase implements BarcodeScanningStartedCallbackOptions {

    private static native void classifierCallbackNativeSet(long nativeHandle, NativeClassifierCallback callback);

    private static native void barcodeScanningStartedCallbackNativeSet(long nativeHandle, NativeBarcodeScanningStartedCallbackCallback callback);

    private static native void classFilterNativeSet(long nativeHandle, NativeClassFilter callback);

    private static native void dewarpedImageCallbackNativeSet(long nativeHandle, NativeDewarpedImageCallback callback);

    /**
     * Each of these four wrappers stays null until its setter first runs; after that the same
     * instance is kept and only its inner callback field changes.
     */
    private NativeBarcodeScanningStartedCallbackCallback barcodeScanningStartedCallback;

    private NativeClassFilter classFilter;

    private NativeClassifierCallback classifierCallback;

    private NativeDewarpedImageCallback dewarpedImageCallback;

    @Override
    public void setBarcodeScanningStartedCallback(BarcodeScanningStartedCallback callback) {
        // Registration runs only on the first call, with the literal handle 0L; a later call, even
        // with a null callback, just replaces the wrapped callback so the registered wrapper sees
        // the new one.
        if (barcodeScanningStartedCallback == null) {
            barcodeScanningStartedCallback = new NativeBarcodeScanningStartedCallbackCallback(callback);
            barcodeScanningStartedCallbackNativeSet(0L, barcodeScanningStartedCallback);
        } else {
            barcodeScanningStartedCallback.callback = callback;
        }
    }

    public void setClassFilter(ClassFilter callback) {
        if (classFilter == null) {
            classFilter = new NativeClassFilter(callback);
            classFilterNativeSet(0L, classFilter);
        } else {
            classFilter.callback = callback;
        }
    }

    public void setClassifierCallback(ClassifierCallback callback) {
        if (classifierCallback == null) {
            classifierCallback = new NativeClassifierCallback(callback);
            classifierCallbackNativeSet(0L, classifierCallback);
        } else {
            classifierCallback.callback = callback;
        }
    }

    public void setDewarpedImageCallback(DewarpedImageCallback callback) {
        if (dewarpedImageCallback == null) {
            dewarpedImageCallback = new NativeDewarpedImageCallback(callback);
            dewarpedImageCallbackNativeSet(0L, dewarpedImageCallback);
        } else {
            dewarpedImageCallback.callback = callback;
        }
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Four entries are written in this order: dewarped image, classifier, barcode scanning
        // started, class filter. An unset wrapper writes null, so the four slots are present in
        // every case.
        if (dewarpedImageCallback != null) {
            dest.writeParcelable(dewarpedImageCallback.callback, flags);
        } else {
            dest.writeParcelable(null, flags);
        }

        if (classifierCallback != null) {
            dest.writeParcelable(classifierCallback.callback, flags);
        } else {
            dest.writeParcelable(null, flags);
        }

        if (barcodeScanningStartedCallback != null) {
            dest.writeParcelable(barcodeScanningStartedCallback.callback, flags);
        } else {
            dest.writeParcelable(null, flags);
        }

        if (classFilter != null) {
            dest.writeParcelable(classFilter.callback, flags);
        } else {
            dest.writeParcelable(null, flags);
        }

        // Base recognizer state comes after the four callback entries.
        super.writeToParcel(dest, flags);
    }

    static class Result {
        @Override
        public String toString() {
            // Fixed label, the same whatever was recognized.
            return "Blink Id Recognizer";
        }
    }
}
