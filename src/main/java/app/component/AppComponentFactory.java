/*
 * Builds the app's object graph from an AppModule and hands its objects out. Builder collects the
 * module, and build creates a ComponentImpl whose constructor assigns every dependency field in
 * dependency order, each field receiving the fields it needs. On each call, inject constructs
 * commands and operations from instances read through get() on those fields, then stores them into
 * an OpsTarget through FieldSetters. getRestApi and getStore each read one field, while
 * isInitialized reports DebugFlags.isDebugEnabled for the module.
 */
package app.component;

import app.vehicle.VehicleDataController;
import app.vehicle.VehicleDataControllerFactory;

import app.crypto.ApiConfig;
import app.crypto.ApiConfigModule;
import app.crypto.ClientContext;
import app.crypto.CryptoProvider;
import app.crypto.CryptoProviderFactory;

import app.key.KeyCreator;

import app.routine.RoutineAFactory;
import app.routine.RoutineBFactory;
import app.routine.RoutineProvider;

import app.ecu.EcuCommandSource;
import app.ecu.EcuMessageSource;

import app.sync.EcuCommandProvider;
import app.sync.EcuSyncProviderFactory;
import app.sync.RtcSyncHelper;

import app.config.AppConfig;

import Ud.c_2;

import Wc.d_2;
import Wc.i_2;

import app.ble.StateStore;

import app.ops.FieldSetters;
import app.ops.OpsTarget;

import app.runtime.AppSettings;
import app.runtime.Dispatcher;
import app.runtime.ExecutorFactory;
import app.runtime.TimerFactory;

import android.content.Context;

import com.solraria.kaas.core.repository.ClientDeviceRepository;
import com.solraria.kaas.core.repository.EcuCommandRepository;
import com.solraria.kaas.core.repository.EcuMessageRepository;
import com.solraria.kaas.core.repository.RtcSyncRepository;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.core.security.SecurityController;

import com.solraria.kaas.library.command.GetSessionTokenTask;
import com.solraria.kaas.library.command.ClientDeviceInjector;
import com.solraria.kaas.library.command.OpenSessionCommand;
import com.solraria.kaas.library.command.SelectVirtualKeyCommand;
import com.solraria.kaas.library.command.RevokeVirtualKeyCommand;
import com.solraria.kaas.library.command.VehicleCommandFactory;
import com.solraria.kaas.library.command.VirtualKeyCommandFactory;
import com.solraria.kaas.library.command.DisconnectVehicleCommand;
import com.solraria.kaas.library.command.GetVirtualKeysCommand;
import com.solraria.kaas.library.command.ConnectionStateChangedOperation;
import com.solraria.kaas.library.command.UpdateClientDeviceFactory;
import com.solraria.kaas.library.command.VehicleDataFactory;
import com.solraria.kaas.library.command.UpdateClientDeviceOperation;
import com.solraria.kaas.library.command.SendCommandOperation;
import com.solraria.kaas.library.command.UpdateVirtualKeyOperation;
import com.solraria.kaas.library.command.VehicleDataOperationFactory;
import com.solraria.kaas.library.command.SecurityOperationFactory;
import com.solraria.kaas.library.command.BluetoothStateChangedOperation;
import com.solraria.kaas.library.command.CloseSessionOperation;
import com.solraria.kaas.library.command.SessionStateOperationFactory;
import com.solraria.kaas.library.command.ConnectionStateOperation;
import com.solraria.kaas.library.command.CreateVirtualKeyAction;
import com.solraria.kaas.library.command.GetSelectedVirtualKeyAction;
import com.solraria.kaas.library.command.ActionProvider;
import com.solraria.kaas.library.command.ConnectionActionFactory;
import com.solraria.kaas.library.command.CreateSessionRequestTokenAction;

import com.solraria.kaas.library.internal.di.providers.AppConfigProvider;
import com.solraria.kaas.library.internal.di.providers.AppModule;
import com.solraria.kaas.library.internal.di.providers.CertificatePinnerProvider;
import com.solraria.kaas.library.internal.di.providers.ClientDeviceRepositoryProvider;
import com.solraria.kaas.library.internal.di.providers.ContextProvider;
import com.solraria.kaas.library.internal.di.providers.DataSourceProvider;
import com.solraria.kaas.library.internal.di.providers.DebugFlags;
import com.solraria.kaas.library.internal.di.providers.EcuCommandRepositoryProvider;
import com.solraria.kaas.library.internal.di.providers.EcuMessageRepositoryProvider;
import com.solraria.kaas.library.internal.di.providers.MouseVehicleDataControllerProvider;
import com.solraria.kaas.library.internal.di.providers.RabbitVehicleDataControllerProvider;
import com.solraria.kaas.library.internal.di.providers.RepositoryConfigProvider;
import com.solraria.kaas.library.internal.di.providers.RepositoryFactoryProvider;
import com.solraria.kaas.library.internal.di.providers.RestApiProvider;
import com.solraria.kaas.library.internal.di.providers.RtcSyncRepositoryProvider;
import com.solraria.kaas.library.internal.di.providers.SecurityConfigProvider;
import com.solraria.kaas.library.internal.di.providers.SecurityControllerProvider;
import com.solraria.kaas.library.internal.di.providers.SettingsProvider;
import com.solraria.kaas.library.internal.di.providers.StorageProvider;
import com.solraria.kaas.library.internal.di.providers.VehicleLocalSourceProvider;
import com.solraria.kaas.library.internal.di.providers.VirtualKeyRepositoryProvider;

/**
 * Holds the graph implementation and its builder; callers start from builder(), since this
 * abstract class has no instances of its own.
 */
public abstract class AppComponentFactory {
	/**
	 * All dependency fields are assigned only in the constructor; the methods only read them
	 * through get() and cast the result to the type each consumer takes.
	 */
	static final class ComponentImpl implements AppComponent {
		private final ComponentImpl self = this;

		/**
		 * Read only by isInitialized; the constructor hands its parameter straight to the
		 * factories instead.
		 */
		private final AppModule module;

		private c_2 clientDeviceRepository;

		/**
		 * Yields the AppConfig that getSessionTokenTask passes on; built from the module by
		 * AppConfigProvider.
		 */
		private c_2 commandFactory;

		private c_2 contextProvider;

		private c_2 cryptoProvider;

		private c_2 dispatcher;

		private c_2 ecuCommandProvider;

		private c_2 ecuCommandRepository;

		private c_2 ecuMessageRepository;

		/**
		 * Read only inside the constructor, as the input of ecuCommandProvider; no method calls
		 * get() on it.
		 */
		private c_2 ecuSyncProvider;

		/**
		 * Feeds only dispatcher.
		 */
		private c_2 executorProvider;

		/**
		 * Certificate pinner from the module; first link of the chain that ends in the REST API
		 * and the remote repositories.
		 */
		private c_2 keyStoreDependency;

		/**
		 * Yields the ApiConfig given to the open and close session operations and set on the
		 * target; built from contextProvider by ApiConfigModule.
		 */
		private c_2 keyStoreProvider;

		private c_2 networkDependency;

		/**
		 * Built from networkDependency; shared input of restApiProvider and of the virtual key,
		 * ECU message, ECU command, RTC sync and client device repositories.
		 */
		private c_2 retrofitProvider;

		private c_2 restApiProvider;

		/**
		 * Passed together with routineProviderB, always in A then B order, to the four vehicle
		 * factories in inject.
		 */
		private c_2 routineProviderA;

		private c_2 routineProviderB;

		private c_2 rtcSyncRepository;

		private c_2 securityController;

		/**
		 * Feeds only securityController.
		 */
		private c_2 securityProvider;

		private c_2 settingsProvider;

		/**
		 * Yields the StateStore returned by getStore and passed to many of the operations built in
		 * inject.
		 */
		private c_2 storageProvider;

		/**
		 * Feeds only settingsProvider.
		 */
		private c_2 timerProvider;

		/**
		 * Created without the module; cast to VehicleDataController for the key and session
		 * operations in inject.
		 */
		private c_2 vehicleDataController;

		private c_2 virtualKeyRepository;

		/**
		 * Uses new, so each call yields a separate CloseSessionOperation with its own
		 * DisconnectVehicleCommand; inject calls it six times (for the target field and inside
		 * five other operations), so those operations do not share one instance.
		 */
		private CloseSessionOperation closeSessionOperation(){
			return new CloseSessionOperation((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (SecurityController) securityController.get(),
					(VirtualKeyRepository) virtualKeyRepository.get(), (CryptoProvider) cryptoProvider.get(), (ApiConfig) keyStoreProvider.get(),
					(EcuMessageRepository) ecuMessageRepository.get(), (EcuCommandRepository) ecuCommandRepository.get(), disconnectVehicleCommand());	
		}

		/**
		 * Delegates to SecurityOperationFactory.create; inject calls it twice, once for the target
		 * field and once inside the ConnectionActionFactory.
		 */
		private GetSessionTokenTask getSessionTokenTask(){
			return SecurityOperationFactory.create((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (AppConfig) commandFactory.get(), (SecurityController) securityController.get());	
		}

		/**
		 * Takes its DisconnectVehicleCommand from GetSelectedVirtualKeyAction.create, passing a
		 * new KeyCreator built from the crypto provider and virtual key repository; used by
		 * closeSessionOperation, SelectVirtualKeyCommand and the target's own field.
		 */
		private DisconnectVehicleCommand disconnectVehicleCommand(){
			return GetSelectedVirtualKeyAction.create((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (CryptoProvider) cryptoProvider.get(), (StateStore) storageProvider.get(),
					new KeyCreator((CryptoProvider) cryptoProvider.get(), (VirtualKeyRepository) virtualKeyRepository.get()));	
		}

		/**
		 * The result comes from DebugFlags.isDebugEnabled on the stored module, not from any
		 * dependency field.
		 */
		@Override
		public final boolean isInitialized(){
			return DebugFlags.isDebugEnabled(module);	
		}

		/**
		 * Sets every operation on the target in one pass; objects built with new are distinct for
		 * each call, so injecting twice gives the target a second set of those objects.
		 */
		@Override
		public final void inject(final OpsTarget target){
			FieldSetters.setCryptoProvider(target, (CryptoProvider) cryptoProvider.get());
			FieldSetters.setApiConfig(target, (ApiConfig) keyStoreProvider.get());
			FieldSetters.setGetSessionTokenTask(target, getSessionTokenTask());
			// The only consumer of restApiProvider within inject; it also takes the Context
			// directly.
			FieldSetters.setOpenSessionCommand(target,
					new OpenSessionCommand((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (SecurityController) securityController.get(), (CryptoProvider) cryptoProvider.get(),
					(ApiConfig) keyStoreProvider.get(), (RestApi) restApiProvider.get(), (Context) contextProvider.get()));
			FieldSetters.setCloseSessionOperation(target, closeSessionOperation());
			// Receives the widest set of inputs: the repositories wrapped in EcuMessageSource and
			// EcuCommandSource, plus an RtcSyncHelper built from context, RTC sync repository and
			// crypto provider.
			FieldSetters.setVirtualKeyCommand(target,
					VirtualKeyCommandFactory.create((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (CryptoProvider) cryptoProvider.get(), (StateStore) storageProvider.get(),
					(VirtualKeyRepository) virtualKeyRepository.get(), new KeyCreator((CryptoProvider) cryptoProvider.get(), (VirtualKeyRepository) virtualKeyRepository.get()),
					new RtcSyncHelper((Context) contextProvider.get(), (RtcSyncRepository) rtcSyncRepository.get(), (CryptoProvider) cryptoProvider.get()),
					(SecurityController) securityController.get(), new EcuMessageSource((EcuMessageRepository) ecuMessageRepository.get()),
					new EcuCommandSource((EcuCommandRepository) ecuCommandRepository.get()), new ClientContext((Context) contextProvider.get())));
			FieldSetters.setSessionStateOperation(target,
					SessionStateOperationFactory.create((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (CryptoProvider) cryptoProvider.get(), (StateStore) storageProvider.get(),
					new KeyCreator((CryptoProvider) cryptoProvider.get(), (VirtualKeyRepository) virtualKeyRepository.get())));
			FieldSetters.setConnectionStateChangedOperation(target,
					new ConnectionStateChangedOperation((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (CryptoProvider) cryptoProvider.get(),
					new KeyCreator((CryptoProvider) cryptoProvider.get(), (VirtualKeyRepository) virtualKeyRepository.get()), (StateStore) storageProvider.get()));
			FieldSetters.setConnectionStateOperation(target,
					new ConnectionStateOperation((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (CryptoProvider) cryptoProvider.get(),
					new KeyCreator((CryptoProvider) cryptoProvider.get(), (VirtualKeyRepository) virtualKeyRepository.get()), (StateStore) storageProvider.get()));
			// Gets both the vehicle data controller and its own closeSessionOperation, alongside a
			// fresh KeyCreator and the StateStore.
			FieldSetters.setGetVirtualKeysCommand(target,
					new GetVirtualKeysCommand((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (SecurityController) securityController.get(), (CryptoProvider) cryptoProvider.get(),
					(VehicleDataController) vehicleDataController.get(), (VirtualKeyRepository) virtualKeyRepository.get(), (EcuMessageRepository) ecuMessageRepository.get(),
					closeSessionOperation(), new KeyCreator((CryptoProvider) cryptoProvider.get(), (VirtualKeyRepository) virtualKeyRepository.get()),
					(StateStore) storageProvider.get()));
			FieldSetters.setCreateVirtualKeyAction(target,
					new CreateVirtualKeyAction((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (CryptoProvider) cryptoProvider.get(), (VehicleDataController) vehicleDataController.get(),
					new KeyCreator((CryptoProvider) cryptoProvider.get(), (VirtualKeyRepository) virtualKeyRepository.get())));
			FieldSetters.setSelectVirtualKeyCommand(target,
					new SelectVirtualKeyCommand((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (CryptoProvider) cryptoProvider.get(), (VehicleDataController) vehicleDataController.get(),
					(VirtualKeyRepository) virtualKeyRepository.get(), disconnectVehicleCommand()));
			FieldSetters.setSendCommandOperation(target,
					new SendCommandOperation((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (CryptoProvider) cryptoProvider.get(),
					new KeyCreator((CryptoProvider) cryptoProvider.get(), (VirtualKeyRepository) virtualKeyRepository.get()), (SecurityController) securityController.get(),
					(StateStore) storageProvider.get(), (EcuCommandProvider) ecuCommandProvider.get()));
			FieldSetters.setCreateSessionRequestTokenAction(target,
					new CreateSessionRequestTokenAction((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (CryptoProvider) cryptoProvider.get(),
					(VehicleDataController) vehicleDataController.get(), (VirtualKeyRepository) virtualKeyRepository.get(), closeSessionOperation()));
			FieldSetters.setRevokeVirtualKeyCommand(target,
					new RevokeVirtualKeyCommand((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (CryptoProvider) cryptoProvider.get(), (VirtualKeyRepository) virtualKeyRepository.get(),
					closeSessionOperation(), new ClientContext((Context) contextProvider.get())));
			FieldSetters.setUpdateVirtualKeyOperation(target,
					new UpdateVirtualKeyOperation((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (CryptoProvider) cryptoProvider.get(),
					(VehicleDataController) vehicleDataController.get(), (VirtualKeyRepository) virtualKeyRepository.get(), closeSessionOperation()));
			// These four factories take identical inputs, ending with routineProviderA then
			// routineProviderB.
			FieldSetters.setVehicleCommand(target,
					VehicleCommandFactory.create((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (StateStore) storageProvider.get(),
					new KeyCreator((CryptoProvider) cryptoProvider.get(), (VirtualKeyRepository) virtualKeyRepository.get()), (RoutineProvider) routineProviderA.get(),
					(RoutineProvider) routineProviderB.get()));
			FieldSetters.setVehicleDataOperation(target,
					VehicleDataOperationFactory.create((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (CryptoProvider) cryptoProvider.get(), (StateStore) storageProvider.get(),
					new KeyCreator((CryptoProvider) cryptoProvider.get(), (VirtualKeyRepository) virtualKeyRepository.get()), (RoutineProvider) routineProviderA.get(),
					(RoutineProvider) routineProviderB.get()));
			FieldSetters.setAction(target,
					ActionProvider.create((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (CryptoProvider) cryptoProvider.get(), (StateStore) storageProvider.get(),
					new KeyCreator((CryptoProvider) cryptoProvider.get(), (VirtualKeyRepository) virtualKeyRepository.get()), (RoutineProvider) routineProviderA.get(),
					(RoutineProvider) routineProviderB.get()));
			FieldSetters.setVehicleData(target,
					VehicleDataFactory.create((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (CryptoProvider) cryptoProvider.get(), (StateStore) storageProvider.get(),
					new KeyCreator((CryptoProvider) cryptoProvider.get(), (VirtualKeyRepository) virtualKeyRepository.get()), (RoutineProvider) routineProviderA.get(),
					(RoutineProvider) routineProviderB.get()));
			// Combines its own closeSessionOperation with a second getSessionTokenTask result.
			FieldSetters.setConnectionAction(target, new ConnectionActionFactory((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), closeSessionOperation(), getSessionTokenTask()));
			FieldSetters.setBluetoothStateChangedOperation(target,
					new BluetoothStateChangedOperation((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get(), (CryptoProvider) cryptoProvider.get(), (StateStore) storageProvider.get()));
			FieldSetters.setDisconnectVehicleCommand(target, disconnectVehicleCommand());
			// The client device repository is not a factory parameter; it is set on the new
			// operation through ClientDeviceInjector before the operation reaches the target, so
			// the target never holds it without its repository.
			final UpdateClientDeviceOperation instance = UpdateClientDeviceFactory.create((Dispatcher) dispatcher.get(), (AppSettings) settingsProvider.get());
			ClientDeviceInjector.setClientDeviceRepository(instance, (ClientDeviceRepository) clientDeviceRepository.get());
			FieldSetters.setUpdateClientDeviceOperation(target, instance);
		}

		/**
		 * Returns the object read from restApiProvider, the same field the OpenSessionCommand in
		 * inject reads.
		 */
		@Override
		public final RestApi getRestApi(){
			return (RestApi) restApiProvider.get();	
		}

		/**
		 * Reads storageProvider, the field that also supplies the StateStore to the operations
		 * built in inject.
		 */
		@Override
		public final StateStore getStore(){
			return (StateStore) storageProvider.get();	
		}

		/**
		 * Private, so only Builder.build creates instances. Assignments follow dependency order:
		 * each factory receives fields already set above it, for example cryptoProvider and
		 * keyStoreProvider take contextProvider, which is set first; moving a line above its
		 * inputs would hand the factory a null field.
		 */
		private ComponentImpl(final AppModule moduleParam){
			module = moduleParam;
			// Every provider except ecuSyncProvider is wrapped so that it creates its instance once
			contextProvider = d_2.b(ContextProvider.create(moduleParam));
			cryptoProvider = d_2.b(CryptoProviderFactory.create(contextProvider));
			keyStoreProvider = d_2.b(ApiConfigModule.create(contextProvider));
			executorProvider = d_2.b(ExecutorFactory.create());
			// Built from the module and executorProvider, so it must follow the executor line.
			dispatcher = d_2.b(DataSourceProvider.create(moduleParam, executorProvider));
			timerProvider = d_2.b(TimerFactory.create());
			settingsProvider = d_2.b(SettingsProvider.create(moduleParam, timerProvider));
			commandFactory = d_2.b(AppConfigProvider.create(moduleParam));
			securityProvider = d_2.b(SecurityConfigProvider.create(moduleParam));
			securityController = d_2.b(SecurityControllerProvider.create(moduleParam, securityProvider));
			keyStoreDependency = d_2.b(CertificatePinnerProvider.create(moduleParam));
			// Chain: pinner feeds repository config, which feeds retrofitProvider, which feeds the
			// REST API and every remote repository below.
			networkDependency = d_2.b(RepositoryConfigProvider.create(moduleParam, keyStoreDependency));
			retrofitProvider = d_2.b(RepositoryFactoryProvider.create(moduleParam, networkDependency));
			restApiProvider = d_2.b(RestApiProvider.create(moduleParam, retrofitProvider));
			virtualKeyRepository = d_2.b(VirtualKeyRepositoryProvider.create(moduleParam, retrofitProvider));
			ecuMessageRepository = d_2.b(EcuMessageRepositoryProvider.create(moduleParam, retrofitProvider));
			ecuCommandRepository = d_2.b(EcuCommandRepositoryProvider.create(moduleParam, retrofitProvider));
			storageProvider = d_2.b(StorageProvider.create(moduleParam));
			rtcSyncRepository = d_2.b(RtcSyncRepositoryProvider.create(moduleParam, retrofitProvider));
			vehicleDataController = d_2.b(VehicleDataControllerFactory.create());
			// Takes context, RTC sync repository and crypto provider, so it must come after
			// rtcSyncRepository is assigned, and ecuCommandProvider must come after it.
			ecuSyncProvider = EcuSyncProviderFactory.create(contextProvider, rtcSyncRepository, cryptoProvider);
			ecuCommandProvider = d_2.b(VehicleLocalSourceProvider.create(moduleParam, ecuSyncProvider));
			// Each routine provider is built from the module and a fresh RoutineAFactory or
			// RoutineBFactory result.
			routineProviderA = d_2.b(RabbitVehicleDataControllerProvider.create(moduleParam, RoutineAFactory.create()));
			routineProviderB = d_2.b(MouseVehicleDataControllerProvider.create(moduleParam, RoutineBFactory.create()));
			clientDeviceRepository = d_2.b(ClientDeviceRepositoryProvider.create(moduleParam, retrofitProvider));
		}
	}

	/**
	 * Private constructor: obtained only through builder(); setModule must be called before build.
	 */
	public static final class Builder {
		private AppModule module;
		private Builder(){}

		/**
		 * Passes the module and AppModule.class to i_2.a before constructing; each call creates a
		 * new ComponentImpl, so two builds give two separate components sharing the same module.
		 */
		public final AppComponent build(){
			i_2.a(module, AppModule.class);
			return new ComponentImpl(module);
		}

		/**
		 * Stores the result of i_2.b(module) rather than the argument and returns this for
		 * chaining; a later call replaces the earlier module.
		 */
		public final Builder setModule(final AppModule module){
			this.module = i_2.b(module);
			return this;
		}
	}

	/**
	 * Each call returns a new Builder with no module set.
	 */
	public static Builder builder(){
		return new Builder();
	}
}
