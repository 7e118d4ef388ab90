/*
 * Wires the MRTD capture object graph. Builder collects the capture and common modules, adds a
 * default core module, and build() returns an MrtdCaptureComponent backed by MrtdComponentImpl. At
 * construction, initialize chains providers from the application context through the NFC adapter,
 * repository, credential, authenticator, reader producer and platform controller up to a
 * map-backed ViewModel factory. The inject methods hand that factory to the activity and four
 * fragments, and the activity also gets an NfcDispatcher that private helpers assemble on each
 * call. The context, credential, platform controller and ViewModel factory are cached per
 * component; every other provider builds anew on each get().
 */
package com.renbelia.mobile.android.mrtd.di;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import android.content.Context;
import android.nfc.NfcAdapter;

import androidx.lifecycle.ViewModelProvider;

import com.renbelia.mobile.android.commonui.di.viewmodel.ViewModelFactory_Factory;
import com.renbelia.mobile.android.mrtd.capture.MrtdCaptureComponent;
import com.renbelia.mobile.android.mrtd.capture.MrtdCaptureModule;
import com.renbelia.mobile.android.mrtd.nfc.NfcController;
import com.renbelia.mobile.android.mrtd.nfc.NfcDispatcher;
import com.renbelia.mobile.android.mrtd.domain.NfcTagProcessor;
import com.renbelia.mobile.android.mrtd.data.MrtdControllerFactory_Factory;
import com.renbelia.mobile.android.mrtd.data.MrtdReaderFactory_Factory;
import com.renbelia.mobile.android.mrtd.data.MrtdReaderProducer;
import com.renbelia.mobile.android.mrtd.data.MrtdReaderProducer_Factory;
import com.renbelia.mobile.android.mrtd.data.NfcEventMapper_Factory;
import com.renbelia.mobile.android.mrtd.data.NfcPlatformController;
import com.renbelia.mobile.android.mrtd.data.NfcPlatformController_Factory;
import com.renbelia.mobile.android.mrtd.data.NfcStateRepository;
import com.renbelia.mobile.android.mrtd.data.NfcStateRepository_Factory;
import com.renbelia.mobile.android.mrtd.data.ReaderQueueFactory_Factory;
import com.renbelia.mobile.android.mrtd.domain.MrtdErrorHandler_Factory;
import com.renbelia.mobile.android.mrtd.domain.MrtdGetReadEventsUseCase_Factory;
import com.renbelia.mobile.android.mrtd.domain.NfcEnabledInteractor_Factory;
import com.renbelia.mobile.android.mrtd.domain.NfcForegroundDispatcher;
import com.renbelia.mobile.android.mrtd.domain.NfcStartListeningUseCase_Factory;
import com.renbelia.mobile.android.mrtd.domain.NfcStopListeningUseCase_Factory;
import com.renbelia.mobile.android.mrtd.di2.MrtdCaptureActivity_MembersInjector;
import com.renbelia.mobile.android.mrtd.di2.MrtdErrorFragment_MembersInjector;
import com.renbelia.mobile.android.mrtd.di2.MrtdGuidelinesFragment_MembersInjector;
import com.renbelia.mobile.android.mrtd.di2.MrtdReadFragment_MembersInjector;
import com.renbelia.mobile.android.mrtd.di2.MrtdScanFragment_MembersInjector;
import com.renbelia.mobile.android.mrtd.view.MrtdCaptureActivity;
import com.renbelia.mobile.android.mrtd.view.MrtdErrorFragment;
import com.renbelia.mobile.android.mrtd.view.MrtdGuidelinesFragment;
import com.renbelia.mobile.android.mrtd.view.MrtdReadFragment;
import com.renbelia.mobile.android.mrtd.view.MrtdScanFragment;
import com.renbelia.mobile.android.mrtd.view.MrtdScanViewModel;
import com.renbelia.mobile.android.mrtd.view.MrtdScanViewModel_Factory;
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule;
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule_ApplicationContextFactory;
import com.renbelia.mobile.android.mrtd.domain.INfcStateRepository;
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.model.BacCredential;
import com.renbelia.mobile.mpp.mrtddump.auth.MrtdAuthentication;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
public final class MrtdComponent {
    private MrtdComponent() {
    }

    public static Builder builder() {
        return new MrtdComponent.Builder();
    }

    public static final class Builder {
        /**
         * No setter exists for this field. The first build() fills it with a new MrtdCoreModule,
         * and a second build() on the same builder reuses that module.
         */
        private MrtdCoreModule coreModule;

        private MrtdCaptureModule captureModule;

        private CommonModule commonModule;

        private Builder() {
        }

        /**
         * A null argument is rejected at once with a NullPointerException from checkNotNull; a
         * second call replaces the earlier module.
         */
        public Builder captureModule(MrtdCaptureModule captureModule) {
            this.captureModule = Preconditions.checkNotNull(captureModule);
            return this;
        }

        public Builder commonModule(CommonModule commonModule) {
            this.commonModule = Preconditions.checkNotNull(commonModule);
            return this;
        }

        public MrtdCaptureComponent build() {
            if (coreModule == null) {
                this.coreModule = new MrtdCoreModule();
            }
            // If either required module was never set, checkBuilderRequirement throws
            // IllegalStateException naming the missing class.
            Preconditions.checkBuilderRequirement(captureModule, MrtdCaptureModule.class);
            Preconditions.checkBuilderRequirement(commonModule, CommonModule.class);
            // Each build() creates a new MrtdComponentImpl with its own cached providers, even
            // when two components come from one builder and share its modules.
            return new MrtdComponentImpl(coreModule, captureModule, commonModule);
        }
    }

    private static final class MrtdComponentImpl implements MrtdCaptureComponent {
        private final MrtdComponentImpl mrtdComponentImpl = this;

        private final MrtdCoreModule coreModule;

        private final MrtdCaptureModule captureModule;

        private Provider<NfcAdapter> provideNfcAdapterProvider;

        private Provider<Context> applicationContextProvider;

        private Provider<NfcStateRepository> nfcStateRepositoryProvider;

        private Provider<INfcStateRepository> provideNfcRepositoryProvider;

        private Provider nfcEnabledInteractorProvider;

        private Provider<BacCredential> provideAuthDataProvider;

        private Provider<MrtdAuthentication> provideAuthenticatorProvider;

        private Provider<LocalBroadcastManager> provideBroadcastManagerProvider;

        private Provider<MrtdReaderProducer> mrtdReaderProducerProvider;

        private Provider<NfcPlatformController> nfcPlatformControllerProvider;

        private Provider<NfcController> provideNfcControllerProvider;

        private Provider nfcStartListeningUseCaseProvider;

        private Provider mrtdGetReadEventsUseCaseProvider;

        private Provider nfcStopListeningUseCaseProvider;

        private Provider mrtdScanViewModelProvider;

        private Provider mapOfClassOfAndProviderOfViewModelProvider;

        /**
         * This field has a raw Provider type, so get() returns Object and each inject method casts
         * the result to ViewModelProvider.Factory.
         */
        private Provider viewModelFactoryProvider;

        /**
         * The core and capture modules are stored because the dispatcher helpers read them at
         * injection time. The common module is used only inside initialize and is not kept.
         */
        private MrtdComponentImpl(MrtdCoreModule coreModuleParam,
                MrtdCaptureModule captureModuleParam, CommonModule commonModuleParam) {
            this.coreModule = coreModuleParam;
            this.captureModule = captureModuleParam;

            // Every provider field is set here, before any inject call can read one.
            initialize(coreModuleParam, captureModuleParam, commonModuleParam);

        }

        /**
         * Built on demand: nfcDomain() creates a new NfcForegroundDispatcher and the core module's
         * method wraps it. A null result throws NullPointerException.
         */
        private NfcDispatcher nfcDispatcher() {
            return MrtdCoreModule_ProvideNfcDispatcher$mrtd_productionReleaseFactory.provideNfcDispatcher$mrtd_productionRelease(coreModule, nfcDomain());
        }

        private NfcTagProcessor nfcTagSource() {
            return new NfcTagProcessor(broadcastManager());
        }

        /**
         * Calls the core module directly instead of provideNfcAdapterProvider, with no null check,
         * so a null adapter from the module is passed on unchanged.
         */
        private NfcAdapter nfcAdapter() {
            return coreModule.provideNfcAdapter(applicationContextProvider.get());
        }

        /**
         * Uses the capture module's static helper, so a null manager throws NullPointerException.
         * It bypasses provideBroadcastManagerProvider, which only the reader producer chain uses.
         */
        private LocalBroadcastManager broadcastManager() {
            return MrtdCaptureModule_ProvideBroadcastManagerFactory.provideBroadcastManager(captureModule, applicationContextProvider.get());
        }

        /**
         * The module returns INfcTagProcessor, and the cast succeeds only when that object is an
         * NfcTagProcessor; any other type throws ClassCastException during activity injection.
         */
        private NfcTagProcessor nfcTagProcessor() {
            return (NfcTagProcessor) MrtdCoreModule_ProvidesNfcTagProcessor$mrtd_productionReleaseFactory.providesNfcTagProcessor$mrtd_productionRelease(coreModule, nfcTagSource());
        }

        /**
         * Java evaluates the arguments left to right: the adapter lookup runs first, then
         * nfcTagProcessor(), which builds a new tag source and fetches a broadcast manager before
         * calling the module.
         */
        private NfcForegroundDispatcher nfcDomain() {
            return new NfcForegroundDispatcher(nfcAdapter(), nfcTagProcessor());
        }

        /**
         * Fields are assigned in dependency order. Each create() receives providers that were set
         * on earlier lines, so moving a line above the one that sets its input would hand it a
         * null provider. Only providers are built here; no object is constructed until a get()
         * call.
         */
        private void initialize(final MrtdCoreModule coreModuleParam,
                final MrtdCaptureModule captureModuleParam, final CommonModule commonModuleParam) {
            // DoubleCheck caches the first result under a lock, so every consumer in this
            // component gets the same application context.
            this.applicationContextProvider = DoubleCheck.provider(CommonModule_ApplicationContextFactory.create(commonModuleParam));
            this.provideNfcAdapterProvider = MrtdCoreModule_ProvideNfcAdapterFactory.create(coreModuleParam, applicationContextProvider);
            this.nfcStateRepositoryProvider = NfcStateRepository_Factory.create(provideNfcAdapterProvider);
            this.provideNfcRepositoryProvider = MrtdCoreModule_ProvideNfcRepositoryFactory.create(coreModuleParam, nfcStateRepositoryProvider);
            this.nfcEnabledInteractorProvider = NfcEnabledInteractor_Factory.create(provideNfcRepositoryProvider);
            // Cached, so provideAuthData runs at most once per component, and every unscoped
            // authenticator built from the next provider receives that same credential.
            this.provideAuthDataProvider = DoubleCheck.provider(MrtdCaptureModule_ProvideAuthDataFactory.create(captureModuleParam));
            this.provideAuthenticatorProvider = MrtdCaptureModule_ProvideAuthenticatorFactory.create(captureModuleParam, provideAuthDataProvider);
            this.provideBroadcastManagerProvider = MrtdCaptureModule_ProvideBroadcastManagerFactory.create(captureModuleParam, applicationContextProvider);
            // Each producer gets a new ReaderQueue, MrtdController and MrtdReader, because those
            // three factories construct on every get().
            this.mrtdReaderProducerProvider = MrtdReaderProducer_Factory.create(provideBroadcastManagerProvider, ReaderQueueFactory_Factory.create(), MrtdControllerFactory_Factory.create(), MrtdReaderFactory_Factory.create());
            // Cached: the controller, and with it one authentication, one producer and one mapper,
            // is built once per component and feeds every NfcController the capture module builds.
            this.nfcPlatformControllerProvider = DoubleCheck.provider(NfcPlatformController_Factory.create(provideAuthenticatorProvider, mrtdReaderProducerProvider, NfcEventMapper_Factory.create()));
            this.provideNfcControllerProvider = MrtdCaptureModule_ProvideNfcControllerFactory.create(captureModuleParam, nfcPlatformControllerProvider);
            // This use case provider and the next two call the capture module through
            // provideNfcControllerProvider on every get().
            this.nfcStartListeningUseCaseProvider = NfcStartListeningUseCase_Factory.create(provideNfcControllerProvider);
            this.mrtdGetReadEventsUseCaseProvider = MrtdGetReadEventsUseCase_Factory.create(provideNfcControllerProvider, MrtdErrorHandler_Factory.create());
            this.nfcStopListeningUseCaseProvider = NfcStopListeningUseCase_Factory.create(provideNfcControllerProvider);
            // Unscoped: each get() builds a new MrtdScanViewModel with a new interactor and new
            // use cases.
            this.mrtdScanViewModelProvider = MrtdScanViewModel_Factory.create(nfcEnabledInteractorProvider, nfcStartListeningUseCaseProvider, mrtdGetReadEventsUseCaseProvider, nfcStopListeningUseCaseProvider);
            // The map is sized for one entry, and MrtdScanViewModel.class is the only key this
            // component registers.
            this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(1).put(MrtdScanViewModel.class, mrtdScanViewModelProvider).build();
            // SingleCheck keeps the first factory it builds, using plain lazy initialization
            // instead of DoubleCheck's lock. After that, the activity and all fragments receive
            // that one object.
            this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        }

        /**
         * This is the only injection target that receives an NfcDispatcher in addition to the
         * shared ViewModel factory.
         */
        private MrtdCaptureActivity injectMrtdCaptureActivity(MrtdCaptureActivity instance) {
            // The activity receives an NfcDispatcher built fresh for this injection.
            MrtdCaptureActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
            MrtdCaptureActivity_MembersInjector.injectNfcDispatcher(instance, nfcDispatcher());
            return instance;
        }

        /**
         * Fragments receive only the ViewModel factory, the same cached object the activity gets.
         */
        private MrtdErrorFragment injectMrtdErrorFragment(MrtdErrorFragment instance) {
            MrtdErrorFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
            return instance;
        }

        private MrtdGuidelinesFragment injectMrtdGuidelinesFragment(MrtdGuidelinesFragment instance) {
            MrtdGuidelinesFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
            return instance;
        }

        private MrtdReadFragment injectMrtdReadFragment(MrtdReadFragment instance) {
            MrtdReadFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
            return instance;
        }

        private MrtdScanFragment injectMrtdScanFragment(MrtdScanFragment instance) {
            MrtdScanFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Each inject overload delegates to its private helper and ignores the returned instance,
         * because injection sets fields on the argument itself.
         */
        @Override
        public void inject(MrtdCaptureActivity mrtdCaptureActivity) {
            injectMrtdCaptureActivity(mrtdCaptureActivity);
        }

        @Override
        public void inject(MrtdErrorFragment mrtdErrorFragment) {
            injectMrtdErrorFragment(mrtdErrorFragment);
        }

        @Override
        public void inject(MrtdGuidelinesFragment mrtdGuidelinesFragment) {
            injectMrtdGuidelinesFragment(mrtdGuidelinesFragment);
        }

        @Override
        public void inject(MrtdReadFragment mrtdReadFragment) {
            injectMrtdReadFragment(mrtdReadFragment);
        }

        @Override
        public void inject(MrtdScanFragment mrtdScanFragment) {
            injectMrtdScanFragment(mrtdScanFragment);
        }
    }
}
