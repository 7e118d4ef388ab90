/*
 * Holds the SDK's entry point. init(Application) creates one executor, one scheduler, the settings
 * and credential stores, the repositories, the BLE client and the selected-key provider, then
 * wires every operation onto these shared objects. init(ConfigIntf) installs the logging tree and
 * push controller first, then runs the same build. Each public call checks that init has finished
 * and returns the matching operation with its parameters. The settings field, which is what
 * requireInit tests, is assigned only at the end of the build. A build that throws part way
 * therefore leaves every guarded call refusing to run.
 */
package app.ops;

import android.app.Application;

import androidx.annotation.NonNull;

import app.ble.StateStore;
import app.config.CredentialStore;
import app.config.Settings;
import app.mapping.VirtualKeyMapper;
import app.push.PushController;
import app.push.PushNotification;
import app.status.CreateVirtualKeyRequest;
import app.status.RevokeVirtualKeyRequest;
import app.status.SelectVirtualKeyRequest;
import app.status.SessionToken;
import app.status.UniqueIdList;
import app.status.UpdateVirtualKeyRequest;
import app.status.VehicleCommand;
import app.status.VehicleDataSubscription;
import app.status.VehicleDataType;
import app.status.VehicleSignals;

import com.solraria.kaas.core.repository.EcuCommandRepository;
import com.solraria.kaas.core.repository.EcuMessageRepository;
import com.solraria.kaas.core.repository.RepositoryFactory;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.core.security.SecurityFactory;
import com.solraria.kaas.library.ConfigIntf;
import com.solraria.kaas.library.KaasIntf;
import com.solraria.kaas.library.command.ActionProvider;
import com.solraria.kaas.library.command.BluetoothStateChangedOperation;
import com.solraria.kaas.library.command.CloseSessionOperation;
import com.solraria.kaas.library.command.ConnectVehicleAction;
import com.solraria.kaas.library.command.ConnectionStateChangedOperation;
import com.solraria.kaas.library.command.ConnectionStateOperation;
import com.solraria.kaas.library.command.CreateSessionRequestTokenAction;
import com.solraria.kaas.library.command.CreateVirtualKeyAction;
import com.solraria.kaas.library.command.DisconnectVehicleCommand;
import com.solraria.kaas.library.command.GetSelectedVirtualKeyAction;
import com.solraria.kaas.library.command.GetSessionTokenTask;
import com.solraria.kaas.library.command.GetVirtualKeysCommand;
import com.solraria.kaas.library.command.OpenSessionCommand;
import com.solraria.kaas.library.command.RevokeVirtualKeyCommand;
import com.solraria.kaas.library.command.SecurityOperationFactory;
import com.solraria.kaas.library.command.ScanVehicleAction;
import com.solraria.kaas.library.command.SelectVirtualKeyCommand;
import com.solraria.kaas.library.command.SendCommandOperation;
import com.solraria.kaas.library.command.SessionStateOperationFactory;
import com.solraria.kaas.library.command.ClientDeviceInjector;
import com.solraria.kaas.library.command.UpdateClientDeviceFactory;
import com.solraria.kaas.library.command.UpdateClientDeviceOperation;
import com.solraria.kaas.library.command.UpdateVirtualKeyOperation;
import com.solraria.kaas.library.command.VirtualKeyCommandFactory;
import com.solraria.kaas.library.exception.NotInitializedException;
import com.solraria.kaas.logging.Plop;

import ecu.EcuCommandCollector;
import ecu.EcuMessageSender;

import keys.KnownKeyStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import scheduling.CancelableThreadsExecutor;
import scheduling.SdkScheduler;

import timesync.RtcTimeSync;

import vehicle.SelectedVirtualKeyProvider;

/**
 * The SDK's entry point (KaasIntf), one per process in {@link #shared}. init builds the operations
 * on the library's own collaborators; each call hands back the operation to run.
 */
public class VehicleKeyService implements KaasIntf {

    /**
     * Default vehicle timeout for connect and commands, in seconds.
     */
    private static final int DEFAULT_TIMEOUT = 30;

    /**
     * The single shared instance. Calling init on it again rebuilds and replaces every operation.
     */
    public static final VehicleKeyService shared = new VehicleKeyService();

    /**
     * Operations built by init(Application), null until then. Several are also passed into others
     * during the build: disconnect goes into close-session and select-key, and close-session goes
     * into the token and key operations. Replacing one of these fields after init therefore does
     * not reach the operations that already hold it.
     */
    GetSessionTokenTask getSessionTokenTask;
    OpenSessionCommand openSessionCommand;
    CloseSessionOperation closeSessionOperation;
    CreateSessionRequestTokenAction createSessionRequestTokenAction;
    GetVirtualKeysCommand getVirtualKeysCommand;
    SelectVirtualKeyCommand selectVirtualKeyCommand;
    GetSelectedVirtualKeyAction getSelectedVirtualKeyAction;
    ConnectVehicleAction connectVehicleAction;
    DisconnectVehicleCommand disconnectVehicleCommand;
    ConnectionStateChangedOperation connectionStateChangedOperation;
    ConnectionStateOperation connectionStateOperation;
    BluetoothStateChangedOperation bluetoothStateChangedOperation;
    SendCommandOperation sendCommandOperation;
    ScanVehicleAction scanVehicleAction;
    UpdateClientDeviceOperation updateClientDeviceOperation;
    CreateVirtualKeyAction createVirtualKeyAction;
    UpdateVirtualKeyOperation updateVirtualKeyOperation;
    RevokeVirtualKeyCommand revokeVirtualKeyCommand;

    /**
     * The executor given to every operation and returned by getCancelableThreadsExecutor; each
     * init replaces it.
     */
    private CancelableThreadsExecutor executor;
    private Settings settings;
    private StateStore bleClient;
    /** Push stays off until an integrator enables it through ConfigIntf.enablePushNotification. */
    private PushController pushController = new PushController() {
        // Default controller: isEnabled answers false, and fetchToken emits an
        // IllegalStateException error instead of a token.
        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public io.reactivex.Single<String> fetchToken() {
            return io.reactivex.Single.error(new IllegalStateException("Push notifications are not enabled"));
        }
    };
    /**
     * Set only by init(ConfigIntf), possibly to null; init(Application) alone leaves it as it was.
     */
    private VehicleSignals userAuthenticationController;

    @Override
    public void init(@NonNull Application app) {
        final Application application = app;
        // A new executor and scheduler on each init; every operation below receives these same two
        // objects.
        executor = new CancelableThreadsExecutor();
        final SdkScheduler scheduler = new SdkScheduler();
        final Settings settings = new Settings(application);
        final CredentialStore credentialStore = new CredentialStore(application);
        final VirtualKeyMapper keyMapper = new VirtualKeyMapper();

        // TLS handshakes time out after 5 seconds, separately from the vehicle timeouts given to
        // connect and sendCommand.
        final SecurityController securityController = SecurityFactory.INSTANCE.getSecurityController(
                new SecurityFactory.Config(application).setTlsHandshakeTimeout(5, TimeUnit.SECONDS));
        // The factory is initialised with the application before any repository or the REST API is
        // read from it.
        RepositoryFactory.INSTANCE.init(application);
        final VirtualKeyRepository virtualKeyRepository = RepositoryFactory.INSTANCE.getVirtualKeyRepository();
        final EcuMessageRepository ecuMessageRepository = RepositoryFactory.INSTANCE.getEcuMessageRepository();
        final EcuCommandRepository ecuCommandRepository = RepositoryFactory.INSTANCE.getEcuCommandRepository();
        final RestApi restApi = RepositoryFactory.INSTANCE.getRestApi();
        // The REST API gets a base URL and credentials only when a base URL was saved earlier. The
        // credentials come from CredentialStore and are null if they were never stored. With no
        // saved URL, the API keeps the factory's configuration.
        final String baseUrl = settings.getString(Settings.Key.BASE_URL, null);
        if (baseUrl != null) {
            restApi.baseUrl(baseUrl);
            restApi.setAuthentication(credentialStore.getString(CredentialStore.Key.API_KEY),
                    credentialStore.getString(CredentialStore.Key.SECRET_KEY));
        }
        // Reuses the process's BLE client when it was built for this same application object; a
        // different application gets a new client.
        bleClient = StateStore.getInstance(application);
        final SelectedVirtualKeyProvider selectedKey = new SelectedVirtualKeyProvider(settings, virtualKeyRepository);
        final EcuMessageSender ecuMessageSender = new EcuMessageSender(ecuMessageRepository);
        final EcuCommandCollector ecuCommandCollector = new EcuCommandCollector(ecuCommandRepository);
        final RtcTimeSync rtcTimeSync = new RtcTimeSync(RepositoryFactory.INSTANCE.getRtcSyncRepository());
        // The same KnownKeyStore object goes to both connectVehicleAction and
        // revokeVirtualKeyCommand, just as selectedKey and bleClient are shared across operations.
        final KnownKeyStore knownKeys = new KnownKeyStore(application);

        // Built first because closeSessionOperation and selectVirtualKeyCommand each take it as a
        // dependency.
        disconnectVehicleCommand = ActionProvider.create(executor, scheduler, settings, bleClient, selectedKey);
        // Built before the token action, the key-listing operation and the key create, update and
        // revoke operations, each of which receives it.
        closeSessionOperation = new CloseSessionOperation(executor, scheduler, securityController,
                virtualKeyRepository, settings, bleClient, ecuMessageRepository, ecuCommandRepository,
                disconnectVehicleCommand);
        // Captures pushController as it stands at this point. init(ConfigIntf) swaps its
        // controller in before reaching here, and a later swap would not reach this task.
        getSessionTokenTask = SecurityOperationFactory.create(executor, scheduler, pushController, securityController);
        createSessionRequestTokenAction = new CreateSessionRequestTokenAction(executor, scheduler,
                closeSessionOperation, getSessionTokenTask);
        openSessionCommand = new OpenSessionCommand(executor, scheduler, securityController, settings,
                credentialStore, restApi, application);
        getVirtualKeysCommand = new GetVirtualKeysCommand(executor, scheduler, securityController, settings,
                keyMapper, virtualKeyRepository, ecuMessageRepository, closeSessionOperation, selectedKey, bleClient);
        selectVirtualKeyCommand = new SelectVirtualKeyCommand(executor, scheduler, settings, keyMapper,
                virtualKeyRepository, disconnectVehicleCommand);
        getSelectedVirtualKeyAction = new GetSelectedVirtualKeyAction(executor, scheduler, settings, keyMapper,
                selectedKey);
        connectVehicleAction = VirtualKeyCommandFactory.create(executor, scheduler, settings, bleClient,
                virtualKeyRepository, selectedKey, rtcTimeSync, securityController, ecuMessageSender, ecuCommandCollector,
                knownKeys);
        connectionStateChangedOperation = new ConnectionStateChangedOperation(executor, scheduler, settings,
                selectedKey, bleClient);
        connectionStateOperation = new ConnectionStateOperation(executor, scheduler, settings, selectedKey, bleClient);
        bluetoothStateChangedOperation = new BluetoothStateChangedOperation(executor, scheduler, settings, bleClient);
        sendCommandOperation = new SendCommandOperation(executor, scheduler, settings, selectedKey,
                securityController, bleClient, ecuMessageSender);
        scanVehicleAction = SessionStateOperationFactory.create(executor, scheduler, settings, bleClient, selectedKey);
        updateClientDeviceOperation = UpdateClientDeviceFactory.create(executor, scheduler);
        // The client-device repository is attached through ClientDeviceInjector after
        // construction, rather than passed to the factory.
        ClientDeviceInjector.setClientDeviceRepository(updateClientDeviceOperation,
                RepositoryFactory.INSTANCE.getClientDeviceRepository());
        createVirtualKeyAction = new CreateVirtualKeyAction(executor, scheduler, settings, keyMapper,
                virtualKeyRepository, closeSessionOperation);
        updateVirtualKeyOperation = new UpdateVirtualKeyOperation(executor, scheduler, settings, keyMapper,
                virtualKeyRepository, closeSessionOperation);
        revokeVirtualKeyCommand = new RevokeVirtualKeyCommand(executor, scheduler, settings, virtualKeyRepository,
                closeSessionOperation, knownKeys);
        // Assigned last because requireInit tests this field, so guarded calls pass only once
        // every operation above exists.
        this.settings = settings;
    }

    @Override
    public void init(@NonNull ConfigIntf config) {
        // The tree and push controller are applied before the build, so logging covers the build
        // and getSessionTokenTask receives the configured controller. A null from the config keeps
        // the current one.
        if (config.getTree() != null) {
            Plop.addTree(config.getTree());
        }
        if (config.getPushController() != null) {
            pushController = config.getPushController();
        }
        // Copied as given, even when null, overwriting any earlier value.
        userAuthenticationController = config.getUserAuthenticationController();
        init(config.getApplication());
    }

    /**
     * The guard used by the operation calls: it throws NotInitializedException while settings is
     * null, that is, before init has finished.
     */
    private void requireInit() {
        if (settings == null) {
            throw new NotInitializedException("Call KaasIntf#init() first");
        }
    }

    @NonNull
    @Override
    public Operation connectionStateChanged() {
        requireInit();
        return connectionStateChangedOperation.executeSingle(null);
    }

    @NonNull
    @Override
    public Operation bluetoothStateChanged() {
        requireInit();
        return bluetoothStateChangedOperation.executeSingle(null);
    }

    @NonNull
    @Override
    public Operation connect() {
        // connect() becomes connect(30), then connect(30, false), so the operation gets a
        // 30-second timeout.
        return connect(DEFAULT_TIMEOUT);
    }

    @NonNull
    @Override
    public Operation connect(int timeout) {
        return connect(timeout, false);
    }

    @NonNull
    @Override
    public Operation connect(int timeout, boolean autoReconnect) {
        requireInit();
        // The timeout is passed in seconds; for example, connect(10) asks for a 10-second connect.
        return connectVehicleAction.executeSingle(new ConnectVehicleAction.ConnectVehicleParams.ConnectVehicleParamsBuilder()
                .timeout(timeout, TimeUnit.SECONDS)
                .build());
    }

    @NonNull
    @Override
    public Operation disconnect() {
        requireInit();
        return disconnectVehicleCommand.executeCompletable(null);
    }

    @NonNull
    @Override
    public Operation isConnected() {
        requireInit();
        return connectionStateOperation.executeCompletable(null);
    }

    @NonNull
    @Override
    public Operation createSessionRequestToken(boolean cached) {
        // cached is passed through as the operation's parameter; the no-argument overload passes
        // false.
        requireInit();
        return createSessionRequestTokenAction.executeCompletable(cached);
    }

    @NonNull
    @Override
    public Operation createSessionRequestToken() {
        return createSessionRequestToken(false);
    }

    @NonNull
    @Override
    public Operation getSessionRequestToken() {
        requireInit();
        // Returns the token task itself with parameter false, not the create action that was built
        // around it and closeSessionOperation.
        return getSessionTokenTask.executeCompletable(false);
    }

    @NonNull
    @Override
    public Operation openSession(@NonNull SessionToken sessionToken) {
        requireInit();
        // Only the token's string value reaches the operation, wrapped in
        // SessionResponseTokenParams.
        return openSessionCommand.executeCompletable(
                OpenSessionCommand.SessionResponseTokenParams.of(sessionToken.getValue()));
    }

    @NonNull
    @Override
    public Operation closeSession() {
        requireInit();
        return closeSessionOperation.executeCompletable(null);
    }

    @NonNull
    @Override
    public Operation scan(int timeout) {
        requireInit();
        // The scan timeout is taken in seconds.
        return scanVehicleAction.executeCompletable(ScanVehicleAction.ScanVehicleParams.create(timeout, TimeUnit.SECONDS));
    }

    @NonNull
    @Override
    public Operation getVirtualKeys() {
        requireInit();
        return getVirtualKeysCommand.executeSingle(null);
    }

    @NonNull
    @Override
    public Operation selectVirtualKey(@NonNull SelectVirtualKeyRequest request) {
        requireInit();
        return selectVirtualKeyCommand.executeCompletable(request);
    }

    @NonNull
    @Override
    public Operation getSelectedVirtualKey() {
        requireInit();
        return getSelectedVirtualKeyAction.executeCompletable(null);
    }

    @NonNull
    @Override
    public Operation createVirtualKey(@NonNull CreateVirtualKeyRequest request) {
        requireInit();
        return createVirtualKeyAction.executeCompletable(request);
    }

    @NonNull
    @Override
    public Operation updateVirtualKey(@NonNull UpdateVirtualKeyRequest request) {
        requireInit();
        return updateVirtualKeyOperation.executeCompletable(request);
    }

    @NonNull
    @Override
    public Operation revokeVirtualKey(@NonNull RevokeVirtualKeyRequest request) {
        requireInit();
        return revokeVirtualKeyCommand.executeCompletable(request);
    }

    @NonNull
    @Override
    public Operation discoverVehicleData() {
        throw new UnsupportedOperationException("discoverVehicleData: its operation is not in the build (the vehicle data implementations are missing)");
    }

    @NonNull
    @Override
    public Operation getVehicleData(@NonNull VehicleDataType... types) {
        throw new UnsupportedOperationException("getVehicleData: its operation is not in the build (the vehicle data implementations are missing)");
    }

    @NonNull
    @Override
    public Operation vehicleDataChanged(@NonNull VehicleDataSubscription subscription) {
        throw new UnsupportedOperationException("vehicleDataChanged: its operation is not in the build (the vehicle data implementations are missing)");
    }

    @NonNull
    @Override
    public Operation readRawVehicleData(UniqueIdList uniqueIds) {
        throw new UnsupportedOperationException("readRawVehicleData: its operation is not in the build (the vehicle data implementations are missing)");
    }

    @NonNull
    @Override
    public Operation sendCommand(@NonNull VehicleCommand vehicleCommand) {
        // Uses the 30-second default timeout.
        return sendCommand(vehicleCommand, DEFAULT_TIMEOUT);
    }

    @NonNull
    @Override
    public Operation sendCommand(@NonNull VehicleCommand vehicleCommand, int timeout) {
        requireInit();
        // The command and its timeout travel together in SendCommandParams.
        return sendCommandOperation.executeCompletable(SendCommandOperation.SendCommandParams.of(vehicleCommand, timeout));
    }

    @Override
    public Operation onTokenRefresh(@NonNull String token) {
        requireInit();
        // A new push token is handed to the client-device update operation as its parameter.
        return updateClientDeviceOperation.executeCompletable(UpdateClientDeviceOperation.UpdateClientDeviceParams.of(token));
    }

    @Override
    public void onNotificationReceive(@NonNull PushNotification notification) {
        // Only logs the notification's data; no operation is returned or run.
        Plop.d("Push notification received: %s", notification.getData());
    }

    @Override
    public ExecutorService getCancelableThreadsExecutor() {
        // Returns the same executor that every operation was built with.
        requireInit();
        return executor;
    }

    @NonNull
    @Override
    public StateStore getKaasBleClient() {
        requireInit();
        return bleClient;
    }

    @Override
    public void clear() throws IllegalAccessException {
        requireInit();
        // Unlike the other calls, this one builds the close-session operation and runs it here
        // through execute, rather than returning it.
        closeSessionOperation.executeCompletable(null).execute();
    }

    @Override
    public boolean isSessionOpened() {
        requireInit();
        // Reads the persisted session-open flag directly, without running an operation.
        return settings.isFlagSet(Settings.Key.SESSION_OPEN);
    }

    @Override
    public VehicleSignals getUserAuthenticationController() {
        // Not guarded by requireInit, so it returns null before init(ConfigIntf) or when the
        // config gave no controller.
        return userAuthenticationController;
    }
}
