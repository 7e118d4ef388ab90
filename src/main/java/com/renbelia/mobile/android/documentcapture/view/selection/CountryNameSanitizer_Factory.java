package com.renbelia.mobile.android.documentcapture.view.selection;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.yotidocs.common.text.DiacriticalMarksSanitizer;
import com.renbelia.mobile.android.yotidocs.common.text.PunctuationMarksSanitizer;

/**
 * Every get() returns a new CountryNameSanitizer. Only the two sanitizers it receives may be
 * reused, depending on their sources.
 */
public final class CountryNameSanitizer_Factory implements e_2 {
    private final c_2 diacriticalMarksSanitizerSource;
    private final c_2 punctuationMarksSanitizerSource;

    public CountryNameSanitizer_Factory(c_2 diacriticalMarksSanitizerFactory, c_2 punctuationMarksSanitizerFactory) {
        this.diacriticalMarksSanitizerSource = diacriticalMarksSanitizerFactory;
        this.punctuationMarksSanitizerSource = punctuationMarksSanitizerFactory;
    }

    public static CountryNameSanitizer_Factory create(c_2 diacriticalMarksSanitizerFactory, c_2 punctuationMarksSanitizerFactory) {
        return new CountryNameSanitizer_Factory(diacriticalMarksSanitizerFactory, punctuationMarksSanitizerFactory);
    }

    public static CountryNameSanitizer newInstance(DiacriticalMarksSanitizer diacriticalMarksSanitizer, PunctuationMarksSanitizer punctuationMarksSanitizer) {
        return new CountryNameSanitizer(diacriticalMarksSanitizer, punctuationMarksSanitizer);
    }

    @Override
    public CountryNameSanitizer get() {
        // Argument order matches the constructor: diacritical first, then punctuation. A swapped
        // source compiles but throws ClassCastException here.
        return newInstance((DiacriticalMarksSanitizer) this.diacriticalMarksSanitizerSource.get(), (PunctuationMarksSanitizer) this.punctuationMarksSanitizerSource.get());
    }
}
