/*
 * Gives an AutomationScanFragment its asset-to-file converter. injectMembers casts the object and
 * calls inject, which takes one converter from the provider and passes it to the static
 * injectAssetConverter, which only assigns the fragment's field.
 */
package com.renbelia.mobile.android.documentcapture.id.injection.automation;

import javax.inject.Provider;
import dagger.MembersInjector;
import com.renbelia.mobile.android.documentcapture.id.view.scan.automation.AutomationScanFragment;
import com.renbelia.mobile.android.yotidocs.common.file.AssetToFileConverter;

/**
 * Injects the dependencies of {@link AutomationScanFragment}.
 */
public final class AutomationScanFragmentMembersInjector implements MembersInjector {

    private Provider assetConverterProvider;

    public AutomationScanFragmentMembersInjector(Provider assetConverterProvider) {
        this.assetConverterProvider = assetConverterProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Passing anything other than an AutomationScanFragment throws ClassCastException before
        // the field is touched.
        inject((AutomationScanFragment) instance);
    }

    public void inject(AutomationScanFragment instance) {
        injectAssetConverter(instance, (AssetToFileConverter) assetConverterProvider.get());
    }

    public static void injectAssetConverter(
            AutomationScanFragment instance, AssetToFileConverter assetConverter) {
        instance.assetConverter = assetConverter;
    }
}
