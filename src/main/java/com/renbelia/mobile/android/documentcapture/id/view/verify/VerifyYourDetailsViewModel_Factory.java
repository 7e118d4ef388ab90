/*
 * Builds NfcVerificationViewModel objects for Dagger. Each one wraps a VerifyYourDetailsStatus
 * obtained from the stored Provider at the moment get is called. The static create and newInstance
 * methods let callers supply either the Provider or an already built status.
 */
package com.renbelia.mobile.android.documentcapture.id.view.verify;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class VerifyYourDetailsViewModel_Factory implements Factory<NfcVerificationViewModel> {

    /**
     * Queried on every get, so each view model comes from its own lookup of the status binding.
     */
    private final Provider<VerifyYourDetailsStatus> helperProvider;

    public VerifyYourDetailsViewModel_Factory(Provider<VerifyYourDetailsStatus> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static VerifyYourDetailsViewModel_Factory create(Provider<VerifyYourDetailsStatus> helperProvider) {
        return new VerifyYourDetailsViewModel_Factory(helperProvider);
    }

    public static NfcVerificationViewModel newInstance(VerifyYourDetailsStatus helper) {
        return new NfcVerificationViewModel(helper);
    }

    @Override
    public NfcVerificationViewModel get() {
        return newInstance(helperProvider.get());
    }
}
