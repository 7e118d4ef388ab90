/*
 * Supplies ScanAutomator objects through Dagger's Factory interface. The factory itself is one
 * shared object, while each get call builds a fresh ScanAutomator with no arguments.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan.automation;

import dagger.internal.Factory;
public final class AutomationScanFragmentFactoryWrapper_Factory implements Factory<ScanAutomator> {

    public static AutomationScanFragmentFactoryWrapper_Factory create() {
        return AutomationScanFragmentFactoryWrapper_Factory.InstanceHolder.INSTANCE;
    }

    public static ScanAutomator newInstance() {
        return new ScanAutomator();
    }

    @Override
    public ScanAutomator get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        /**
         * Created the first time create touches InstanceHolder. JVM class initialisation therefore
         * makes it a lazy singleton that is built only once, with no explicit locking.
         */
        private static final AutomationScanFragmentFactoryWrapper_Factory INSTANCE = new AutomationScanFragmentFactoryWrapper_Factory();
    }
}
