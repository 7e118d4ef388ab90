/*
 * Supplies VerifyYourDetailsStatus objects through a shared, lazily created factory, and each get
 * call constructs a new status object with no arguments. VerifyYourDetailsViewModel_Factory
 * requests this same type through its Provider.
 */
package com.renbelia.mobile.android.documentcapture.id.view.verify;

import dagger.internal.Factory;
public final class DocumentScanResultViewDataToBacCredentialMapper_Factory implements Factory<VerifyYourDetailsStatus> {

    public static DocumentScanResultViewDataToBacCredentialMapper_Factory create() {
        return DocumentScanResultViewDataToBacCredentialMapper_Factory.InstanceHolder.INSTANCE;
    }

    public static VerifyYourDetailsStatus newInstance() {
        return new VerifyYourDetailsStatus();
    }

    @Override
    public VerifyYourDetailsStatus get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final DocumentScanResultViewDataToBacCredentialMapper_Factory INSTANCE = new DocumentScanResultViewDataToBacCredentialMapper_Factory();
    }
}
