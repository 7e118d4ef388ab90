/*
 * Assembles the BLE object graph by hand, in the Dagger style. Builder demands an AppModule and
 * yields ComponentImpl, which holds the app-wide providers and hands out one memoised BleScanner.
 * Its scanClientProvider offers ScanModuleBuilder, which takes a DeviceConfig and creates a
 * SubComponentImpl whose connection() returns one memoised BleDevice. That subcomponent in turn
 * offers ScanBuilder, which takes a SessionModule and creates a ScanSubComponentImpl that builds
 * SprotProtocol and ActionExecutor objects. DoubleCheck wrappers return one instance per owning
 * component, while plain providers build afresh on every get().
 */
package app.ble;

import actions.ActionExecutor;
import actions.ActionGenerator;
import actions.ScanSocket;
import actions.SessionManager;

import app.ble2.ConnectionCacheFactory;
import app.ble2.ConnectionComponent;
import app.ble2.DeviceConnectionFactory;
import app.ble2.NameProvider;
import app.ble2.DeviceConfig;
import app.ble2.StateProvider;
import app.ble2.TimeoutProvider;

import app.sprot.SprotClientProvider;

import commands.CommandBus;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import keystore.KeyStoreFactory;

import mapping.ResponseMapper;

import protocol.ActionGeneratorFactory;
import protocol.ActionGeneratorModule;
import protocol.ApiGenerateDto;
import protocol.BridgeModule;
import protocol.ConnectionModule;
import protocol.ConnectionModuleModel;
import protocol.DeviceModule;
import session.SessionComponent;
import protocol.SovProtCallAdapterFactory;
import session.SessionModule;

import javax.inject.Provider;

import queue.ScanQueue;

import transfer.TransferService;
import transfer.TransferServiceFactory;

import sprot.SprotProtocol;

import store.StoreModule;

public abstract class DaggerBleComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BleComponent.AppModule appModule;

    private Builder() {
    }

    public Builder module(BleComponent.AppModule appModule) {
      // A null module throws NullPointerException here instead of surfacing later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public BleComponent build() {
      // Throws IllegalStateException when module() was never called.
      Preconditions.checkBuilderRequirement(appModule, BleComponent.AppModule.class);
      return new ComponentImpl(appModule);
    }
  }

  private static final class SubComponentImpl implements ConnectionComponent {
    private final ComponentImpl parent;

    private Provider clientProvider;

    private Provider bleProvider;

    private Provider bindingProvider;

    private Provider connectionProvider;

    private Provider scanProvider;

    private final SubComponentImpl self = this;

    private SubComponentImpl(ComponentImpl parent, DeviceConfig scanModule) {
      this.parent = parent;
      initialize(scanModule);
    }

    private void initialize(final DeviceConfig scanModule) {
      // Memoised per SubComponentImpl, so every use within this connection graph shares one
      // instance.
      this.clientProvider = DoubleCheck.provider(StateProvider.getInstance());
      // Hands out a new ScanBuilder on every get(), so each session graph gets its own
      // SessionModule and providers while sharing this subcomponent and the root.
      this.bleProvider = new Provider() {
        @Override
        public SessionComponent.Builder get() {
          return new ScanBuilder(parent, self);
        }
      };
      this.bindingProvider = TimeoutProvider.create(scanModule);
      this.connectionProvider = NameProvider.create(scanModule);
      // Must be assigned last, because create receives the provider fields' current values, and
      // building it earlier would pass nulls. DoubleCheck makes connection() return the same
      // BleDevice for the life of this subcomponent.
      this.scanProvider = DoubleCheck.provider(DeviceConnectionFactory.create(parent.scanModuleProvider, parent.scannerFactory, clientProvider, bleProvider, bindingProvider, connectionProvider));
    }

    @Override
    public BleDevice connection() {
      return (BleDevice) scanProvider.get();
    }
  }

  private static final class ScanSubComponentImpl implements SessionComponent {
    private final SessionModule module;

    private final ComponentImpl parent;

    private final SubComponentImpl subParent;

    private Provider moduleProvider;

    private Provider serviceProvider;

    private Provider adapterProvider;

    private Provider clientProvider;

    private Provider deviceProvider;

    private Provider bindingProvider;

    private Provider factoryProvider;

    private Provider connectionProvider;

    private Provider scanProvider;

    private final ScanSubComponentImpl self = this;

    private ScanSubComponentImpl(ComponentImpl parent, SubComponentImpl subParent,
        SessionModule module) {
      this.parent = parent;
      this.subParent = subParent;
      this.module = module;
      initialize(module);
    }

    private ScanQueue createScanFactory() {
      // Builds a new ScanQueue on each call, so every scanner() or connector() call gets its own
      // queue and ScanSocket.
      return new ScanQueue(ConnectionModule.provide(module));
    }

    private ScanSocket createScanner() {
      return ConnectionModuleModel.provide(module, createScanFactory());
    }

    private void initialize(final SessionModule module) {
      // Order matters: each provider is created from fields assigned before it, and their values
      // are passed at creation, so reordering would hand nulls downstream.
      this.moduleProvider = ConnectionModule.create(module);
      this.serviceProvider = ApiGenerateDto.create(module);
      this.adapterProvider = DoubleCheck.provider(SprotClientProvider.of(moduleProvider, (ApiGenerateDto) serviceProvider));
      this.clientProvider = DeviceModule.create(module, adapterProvider);
      // Memoised within this session graph, but built from the root's cached thread pool and
      // single-thread scheduler, which every session shares.
      this.deviceProvider = DoubleCheck.provider(KeyStoreFactory.create(parent.executorProvider, parent.schedulerProvider));
      this.bindingProvider = BridgeModule.create(module, deviceProvider);
      this.factoryProvider = ResponseMapper.create(clientProvider);
      this.connectionProvider = SovProtCallAdapterFactory.create(module, factoryProvider);
      this.scanProvider = DoubleCheck.provider(TransferServiceFactory.of(clientProvider, bindingProvider, (SovProtCallAdapterFactory) connectionProvider));
    }

    private CommandBus createAdapter() {
      // A new CommandBus on each call, feeding the SessionManager that connector() builds.
      return new CommandBus(ConnectionModule.provide(module));
    }

    /**
     * Every state machine built here shares the one memoised TransferService.
     */
    private ActionGenerator createStateMachine() {
      return ActionGeneratorModule.provide(module, (TransferService) scanProvider.get());
    }

    private SessionManager createBinding() {
      return ActionGeneratorFactory.provide(module, createAdapter());
    }

    @Override
    public SprotProtocol scanner() {
      // Each call builds a new SprotProtocol with a fresh ScanSocket and ActionGenerator; only the
      // TransferService inside is shared.
      return new SprotProtocol(ConnectionModule.provide(module), createScanner(), createStateMachine());
    }

    @Override
    public ActionExecutor connector() {
      // Like scanner(), but also adds a fresh SessionManager over a new CommandBus; calling both
      // yields separate queues and sockets.
      return new ActionExecutor(ConnectionModule.provide(module), createScanner(), createStateMachine(), createBinding());
    }
  }

  private static final class ScanBuilder implements SessionComponent.Builder {
    private final ComponentImpl parent;

    private final SubComponentImpl subParent;

    private SessionModule module;

    private ScanBuilder(ComponentImpl parent, SubComponentImpl subParent) {
      this.parent = parent;
      this.subParent = subParent;
    }

    @Override
    public ScanBuilder module(SessionModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public SessionComponent build() {
      // Throws IllegalStateException if module() was not called. The result shares the root and
      // the SubComponentImpl captured when this builder was made.
      Preconditions.checkBuilderRequirement(module, SessionModule.class);
      return new ScanSubComponentImpl(parent, subParent, module);
    }
  }

  private static final class ScanModuleBuilder implements ConnectionComponent.Builder {
    private final ComponentImpl self;

    private DeviceConfig module;

    private ScanModuleBuilder(ComponentImpl self) {
      this.self = self;
    }

    @Override
    public ScanModuleBuilder withConfig(DeviceConfig module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ConnectionComponent build() {
      // Each build() makes a separate SubComponentImpl, so memoised values such as its BleDevice
      // belong to that DeviceConfig graph, not to the app.
      Preconditions.checkBuilderRequirement(module, DeviceConfig.class);
      return new SubComponentImpl(self, module);
    }
  }

  private static final class ComponentImpl implements BleComponent {
    private final ComponentImpl self = this;

    private Provider scanClientProvider;

    private Provider bleAdapterProvider;

    private Provider scanModuleProvider;

    private Provider scannerProvider;

    private Provider scannerFactory;

    private Provider executorProvider;

    private Provider singleThreadExecutorProvider;

    private Provider schedulerProvider;

    private ComponentImpl(BleComponent.AppModule bleModule) {
      initialize(bleModule);
    }

    private void initialize(final BleComponent.AppModule bleModule) {
      // Returns a new ScanModuleBuilder on each get(); ConnectionCacheFactory receives this
      // provider itself, not a single builder.
      this.scanClientProvider = new Provider() {
        @Override
        public ConnectionComponent.Builder get() {
          return new ScanModuleBuilder(self);
        }
      };
      // Memoised, so the BleScanner is given one ConnectionCache for the life of this component.
      this.bleAdapterProvider = DoubleCheck.provider(ConnectionCacheFactory.create(StoreModule.create(), scanClientProvider));
      // Not memoised: each get() calls AppModule.rxBleClient again.
      this.scanModuleProvider = RxBleClientProvider.create(bleModule);
      // Created only after the two providers it reads, since their current values are passed in.
      // On its own it builds a new BleScanner per get(); the DoubleCheck below makes scanner() and
      // the subcomponents share one.
      this.scannerProvider = ScannerProvider.create(bleAdapterProvider, scanModuleProvider);
      this.scannerFactory = DoubleCheck.provider(scannerProvider);
      this.executorProvider = DoubleCheck.provider(CachedThreadPoolProvider.create());
      // singleThreadExecutorProvider memoises the single-thread executor. The scheduler below
      // wraps that executor.
      this.singleThreadExecutorProvider = DoubleCheck.provider(SingleThreadExecutorProvider.create());
      this.schedulerProvider = DoubleCheck.provider(SchedulerProvider.create(singleThreadExecutorProvider));
    }

    @Override
    public StateStore scanner() {
      return (StateStore) scannerFactory.get();
    }
  }
}
