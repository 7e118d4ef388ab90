/*
 * Supplies the ScanFragmentFactory. It combines ScanFragmentDependencies with a ScanAutomator,
 * both taken from providers, and calls the module's providesScanFragmentFactory. The result is
 * checked for null before it is returned. create builds a reusable factory around the two
 * providers, and the static providesScanFragmentFactory serves callers that already hold both
 * values.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentCaptureModule;
import com.renbelia.mobile.android.documentcapture.id.injection.scan.ScanFragmentDependencies;
import com.renbelia.mobile.android.documentcapture.id.injection.scan.ScanFragmentFactory;
import com.renbelia.mobile.android.documentcapture.id.view.scan.automation.ScanAutomator;

public final class IdDocumentCaptureModule_ProvidesScanFragmentFactoryFactory implements Factory<ScanFragmentFactory> {
  private final IdDocumentCaptureModule module;

  private final Provider<ScanFragmentDependencies> dependenciesProvider;

  /**
   * The automator is resolved separately from the fragment dependencies, so the two bindings can
   * be supplied independently.
   */
  private final Provider<ScanAutomator> automatorProvider;

  public IdDocumentCaptureModule_ProvidesScanFragmentFactoryFactory(IdDocumentCaptureModule module,
      Provider<ScanFragmentDependencies> dependenciesProvider,
      Provider<ScanAutomator> automatorProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.automatorProvider = automatorProvider;
  }

  public static IdDocumentCaptureModule_ProvidesScanFragmentFactoryFactory create(
      IdDocumentCaptureModule module, Provider<ScanFragmentDependencies> dependenciesProvider,
      Provider<ScanAutomator> automatorProvider) {
    return new IdDocumentCaptureModule_ProvidesScanFragmentFactoryFactory(module, dependenciesProvider, automatorProvider);
  }

  public static ScanFragmentFactory providesScanFragmentFactory(IdDocumentCaptureModule module,
      ScanFragmentDependencies dependencies, ScanAutomator automator) {
    // The module must return a non-null factory; otherwise checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesScanFragmentFactory(dependencies, automator));
  }

  @Override
  public ScanFragmentFactory get() {
    // Java evaluates arguments left to right, so the dependencies are requested before the
    // automator. Both are fetched anew on every call.
    return providesScanFragmentFactory(module, dependenciesProvider.get(), automatorProvider.get());
  }
}
