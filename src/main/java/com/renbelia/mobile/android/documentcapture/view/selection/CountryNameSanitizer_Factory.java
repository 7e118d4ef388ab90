/*
 * Builds CountryNameSanitizer objects for Dagger from a DiacriticalMarksSanitizer Provider and a
 * PunctuationMarksSanitizer Provider. The constructor and create() only keep the Providers. get()
 * resolves both, diacritical first, and passes them to newInstance() in that same argument order.
 */
package com.renbelia.mobile.android.documentcapture.view.selection;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotidocs.common.text.DiacriticalMarksSanitizer;
import com.renbelia.mobile.android.yotidocs.common.text.PunctuationMarksSanitizer;

public final class CountryNameSanitizer_Factory implements Factory {
    private final Provider diacriticalMarksSanitizerSource;
    private final Provider punctuationMarksSanitizerSource;

    public CountryNameSanitizer_Factory(Provider diacriticalMarksSanitizerFactory, Provider punctuationMarksSanitizerFactory) {
        this.diacriticalMarksSanitizerSource = diacriticalMarksSanitizerFactory;
        this.punctuationMarksSanitizerSource = punctuationMarksSanitizerFactory;
    }

    public static CountryNameSanitizer_Factory create(Provider diacriticalMarksSanitizerFactory, Provider punctuationMarksSanitizerFactory) {
        return new CountryNameSanitizer_Factory(diacriticalMarksSanitizerFactory, punctuationMarksSanitizerFactory);
    }

    public static CountryNameSanitizer newInstance(DiacriticalMarksSanitizer diacriticalMarksSanitizer, PunctuationMarksSanitizer punctuationMarksSanitizer) {
        return new CountryNameSanitizer(diacriticalMarksSanitizer, punctuationMarksSanitizer);
    }

    @Override
    public CountryNameSanitizer get() {
        // Both Providers are queried on every call, so whether the two sanitizers are shared or
        // new each time depends on how those Providers are bound, not on this factory.
        return newInstance((DiacriticalMarksSanitizer) this.diacriticalMarksSanitizerSource.get(), (PunctuationMarksSanitizer) this.punctuationMarksSanitizerSource.get());
    }
}
