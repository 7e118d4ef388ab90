/*
 * Connects to the vehicle of the selected virtual key over BLE and reports the outcome as a stream
 * of OperationResult. createSingle checks that the SDK session is open. Then subscribeConnection
 * fetches the selected key, and connectDevice scans for its Bluetooth name and registers the found
 * device. connectWithFlow then either reports an already bonded device as connected or connects it
 * through a TLS session flow. Scan and connect together must give a first result within the
 * caller's timeout, and any error is translated by mapConnectError. The connectionEstablished flag
 * and connectionDisposable live on the instance, so one instance drives one connection at a time.
 */
package com.solraria.kaas.library.command;

import session.SessionModule;
import session.SessionState;
import session.TimeSync;

import vehicle.VehicleProvider;

import connection.BleConnector;
import connection.BleScanner;

import security.VehicleSecurity;

import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble2.exceptions.BleScanException;

import error.BleAuthenticationFailure;
import error.BleScanRetryException;

import tls.session.LegacyTlsSessionFlow;
import tls.session.TlsSessionFlow;

import app.ble.BleDevice;
import app.ble.BleUtils;
import app.ble.ConnectionState;
import app.ble.DeviceKey;
import app.ble.StateStore;

import app.status.OperationResult;

import listener.BleListener;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.repository.entity.ModuleType;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.library.exception.SessionClosedException;
import com.solraria.kaas.library.exception.ble.KaaSBleAuthenticationException;
import com.solraria.kaas.library.exception.ble.KaaSBleConnectionTimeoutException;
import com.solraria.kaas.library.exception.ble.KaaSBleDisconnectedException;
import com.solraria.kaas.library.exception.ble.KaaSBleException;
import com.solraria.kaas.library.exception.ble.KaaSBleScanDeviceNotFoundException;
import com.solraria.kaas.logging.Plop;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;

import io.reactivex.Flowable;

import scan.BleConnectionEvent;

import io.reactivex.disposables.Disposable;

import executor.Context;
import executor.Scheduler;

public class ConnectVehicleAction
    extends BaseOperation {

    private final Context context;
    private final SessionState sessionState;
    private final VehicleProvider vehicleProvider;

    private final VehicleSecurity vehicleSecurity;

    private final BleConnector bleConnector;
    private final BleScanner bleScanner;
    private final TimeSync timeSync;
    private final StateStore bluetoothClient;
    private final SecurityController securityController;
    private final VirtualKeyRepository virtualKeyRepository;

    private final BleListener bleListener;

    /**
     * Reset to false when a scan starts and set to true once the scan finds the device;
     * mapConnectError reads it to tell a scan that found nothing from a connect that ran out of
     * time.
     */
    private boolean connectionEstablished = false;

    /**
     * Subscription of the running connection; it is replaced on each subscribeConnection and
     * released by disposeConnection, which createSingle also runs when the returned stream ends or
     * is cancelled.
     */
    private Disposable connectionDisposable;

    /**
     * The context is both handed to the base class and kept to build the scheduler on which the
     * selected key is looked up.
     */
    ConnectVehicleAction(final Context context, final Scheduler ioScheduler, final SessionState sessionState, final StateStore bluetoothClient, final VirtualKeyRepository virtualKeyRepository, final VehicleProvider vehicleProvider, final VehicleSecurity vehicleSecurity, final SecurityController securityController, final BleConnector bleConnector, final BleScanner bleScanner, final TimeSync timeSync) {
        super(context, ioScheduler);
        this.context = context;
        this.vehicleProvider = vehicleProvider;
        this.vehicleSecurity = vehicleSecurity;
        this.sessionState = sessionState;
        this.bluetoothClient = bluetoothClient;
        this.virtualKeyRepository = virtualKeyRepository;
        this.securityController = securityController;
        this.bleConnector = bleConnector;
        this.bleScanner = bleScanner;
        this.bleListener = null;
        this.timeSync = timeSync;
    }

    /**
     * Used as the per-item timeout indicator of Flowable.timeout: because never() never emits,
     * only the first result is bound by the timer and later results may arrive at any time.
     */
    private static org.reactivestreams.Publisher<OperationResult> toConnectionResult(final OperationResult t) {
        return Flowable.never();
    }

    /**
     * Acts only when a subscription exists and is still live, so a repeated call does nothing; it
     * runs both before a new connection starts and when the returned stream terminates.
     */
    private void disposeConnection() {
        if (connectionDisposable != null && !connectionDisposable.isDisposed()) {
            Plop.d("Connection is being disposed");
            connectionDisposable.dispose();
            connectionDisposable = null;
        }
    }

    private void onDeviceFound(final AtomicReference<DateTime> connectStart, final BleConnectionEvent device) {
        // Marks that the scan found the vehicle before the shared timer fired, so a later timeout
        // is reported as a connection timeout rather than as device not found.
        connectionEstablished = true;

        // The found device is registered with the state store; if the flow later fails,
        // releaseDevice calls forget with the key's Bluetooth name.
        bluetoothClient.register(device.getDevice());

        Plop.d("[SPEED] [SCAN VEHICLE BEFORE CONNECTION] [%s]",
                BleUtils.formatDuration(connectStart.get(), new DateTime()));
    }

    /**
     * Any connection state the device reports counts as success; the state value itself is not
     * inspected.
     */
    private static OperationResult toSuccessResult(final ConnectionState s) {
        return OperationResult.SUCCESSFUL;
    }

    /**
     * connectStart is created for each call. onScanStart sets it, and onDeviceFound reads it to
     * log the scan time. Errors end in mapConnectError.
     */
    private org.reactivestreams.Publisher<OperationResult> connectDevice(
            final ConnectVehicleParams vehicleParams, final VirtualKeyPrivate virtualKey) {
        final AtomicReference<DateTime> connectStart = new AtomicReference<>();

        // The timer given to timeout is subscribed together with the chain, so scan and connect
        // share one deadline. releaseDevice runs before onErrorResumeNext, so every failure, the
        // timeout included, makes the state store forget the key's Bluetooth name before the error
        // is translated.
        return bluetoothClient.scan(virtualKey.getBluetoothName())
                .doOnSubscribe(disposable -> onScanStart(
                        connectStart, disposable))
                .doOnSuccess(device -> onDeviceFound(connectStart, device))
                .doOnError(ConnectVehicleAction::logConnectError)
                .toFlowable()
                .flatMap(device -> connectWithFlow(virtualKey, vehicleParams, device))
                .timeout(Flowable.timer(vehicleParams.timeout, vehicleParams.timeUnit),
                        ConnectVehicleAction::toConnectionResult)
                .doOnError(error -> releaseDevice(virtualKey, error))
                .onErrorResumeNext((io.reactivex.functions.Function<Throwable, org.reactivestreams.Publisher<OperationResult>>) e -> mapConnectError(vehicleParams, e));
    }

    /**
     * Records when the whole connection chain is subscribed, the start point that
     * logConnectDuration measures from.
     */
    private static void markConnectStart(final AtomicReference<DateTime> connectStart, final org.reactivestreams.Subscription subscription) {
        connectStart.set(new DateTime());
    }

    private org.reactivestreams.Publisher<OperationResult> connectWithFlow(
            final VirtualKeyPrivate virtualKey, final ConnectVehicleParams vehicleParams,
            final BleConnectionEvent device) {
        final BleDevice kaasBleDevice = device.getDevice();

        // A device that is already bonded is reported connected at once, with no connect call and
        // no session flow built.
        if (kaasBleDevice.getBondState().isBonded()) {
            return Flowable.just(OperationResult.SUCCESSFUL);
        } else {
            // Only the legacy flow receives this flag; the RCK_2 flow is built without it.
            boolean skipTimeSync = vehicleParams.disableDeviceTimeSynchronization;
            final DeviceKey pairingKey;
            // RCK_2 modules use TlsSessionFlow; every other module type uses LegacyTlsSessionFlow.
            // Both are built with the same payload size.
            if (virtualKey.getSharedDeviceModuleType() == ModuleType.RCK_2) {

                pairingKey = new DeviceKey.Builder(new TlsSessionFlow(bleConnector, bleScanner,
                        vehicleSecurity, securityController, virtualKeyRepository, timeSync,
                        virtualKey), SessionModule.PAYLOAD_SIZE).build();
            } else {
                pairingKey =
                        new DeviceKey.Builder(new LegacyTlsSessionFlow(bleConnector, bleScanner,
                                vehicleSecurity, securityController, virtualKeyRepository, timeSync,
                                virtualKey, skipTimeSync), SessionModule.PAYLOAD_SIZE).build();
            }

            // Connects with the pairing key, maps the resulting connection state to SUCCESSFUL and
            // logs a failure with the key id before the error travels on to connectDevice's
            // handlers.
            return kaasBleDevice
                    .connect(pairingKey)
                    .map(connection -> toSuccessResult((ConnectionState) connection))
                    .doOnError(e -> logConnectFailure(virtualKey, (Throwable) e));
        }
    }

    /**
     * Forgets the device by the same Bluetooth name the scan looked for.
     */
    private void releaseDevice(final VirtualKeyPrivate virtualKey, final Throwable error) {
        bluetoothClient.forget(virtualKey.getBluetoothName());
    }

    /**
     * Logs failures of the scan stage only; the error still flows on to the timeout, release and
     * mapping steps.
     */
    private static void logConnectError(final Throwable throwable) {
        Plop.e("ConnectVehicle::scanKaaSDevice " + throwable.getClass()
                .getSimpleName() + " *_* " + throwable.getMessage());
    }

    /**
     * Called for each result the connection emits and measured from markConnectStart, so it covers
     * key lookup, scan and connect.
     */
    private static void logConnectDuration(final AtomicReference<DateTime> connectStart,
            final OperationResult operationResult) {
        Plop.d("[SPEED] [COMPLETE CONNECTION] [%s]",
                BleUtils.formatDuration(connectStart.get(), new DateTime()));
    }

    /**
     * Checks run in order and the first matching type wins. The scan-retry code gives
     * BleScanRetryException, as in ScanVehicleAction. Other BleScanException codes and unmatched errors are
     * wrapped in KaaSBleException.
     */
    private org.reactivestreams.Publisher<OperationResult> mapConnectError(final ConnectVehicleParams vehicleParams, final Throwable e) {
        // The Callable form of Flowable.error is used here, so each subscriber gets a new
        // exception from the no-argument constructor.
        if (e instanceof BleAuthenticationFailure) {
            return Flowable.error(KaaSBleAuthenticationException::new);
        } else if (e instanceof BleScanException) {
            if (((BleScanException) e).getReason() == BleScanException.UNDOCUMENTED_SCAN_THROTTLE) {
                Plop.e("ConnectVehicle::handleBleConnectionException KaaSBleAndroidNTooOftenScanException");
                return Flowable.error(BleScanRetryException::new);
            } else {
                return Flowable.error(new KaaSBleException(e));
            }
        } else if (e instanceof BleDisconnectedException) {
            return Flowable.error(KaaSBleDisconnectedException::new);
        } else if (e instanceof TimeoutException) {
            // With a timeout of 10 SECONDS, no device found within 10 s leaves the flag false and
            // gives KaaSBleScanDeviceNotFoundException. A device found after 3 s that is still not
            // connected at 10 s gives KaaSBleConnectionTimeoutException carrying 10.
            if (connectionEstablished) {
                return Flowable.error(new KaaSBleConnectionTimeoutException(vehicleParams.timeout));
            } else {
                return Flowable.error(KaaSBleScanDeviceNotFoundException::new);
            }
        } else {
            return Flowable.error(new KaaSBleException(e));
        }
    }

    /**
     * Runs on each scan subscription, so a flag left true by an earlier attempt on this instance
     * cannot turn a new not-found into a connection timeout; it also stamps the start time that
     * onDeviceFound logs.
     */
    private void onScanStart(final AtomicReference<DateTime> connectStart, final Disposable d) {
        connectionEstablished = false;
        connectStart.set(new DateTime());
    }

    private static void logConnectFailure(final VirtualKeyPrivate virtualKey, final Throwable e) {
        Plop.e("connectKaaSDevice:: for VK: " + virtualKey.getId() + " *_* " + e.getMessage());
    }


    private void subscribeConnection(final ConnectVehicleParams connectParams,
            final io.reactivex.ObservableEmitter<OperationResult> emitter) {
        // Cancels any connection this instance already runs before starting another, so
        // connectionDisposable holds at most one live subscription.
        disposeConnection();

        final AtomicReference<DateTime> connectStart = new AtomicReference<>();
        // The key lookup is subscribed on a scheduler wrapping context; this connectStart spans
        // lookup, scan and connect, unlike the scan-only one inside connectDevice.
        final Flowable<OperationResult> connectionFlowable = vehicleProvider.getSelectedVirtualKey()
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(context))
                .toFlowable()
                .flatMap(virtualKey -> connectDevice(connectParams, virtualKey))
                .doOnSubscribe(subscription -> markConnectStart(connectStart, subscription))
                .doOnNext(result -> logConnectDuration(connectStart, result));

        // Only items and errors are passed to the emitter; completion of the connection flow is
        // not forwarded.
        connectionDisposable = connectionFlowable.subscribe(emitter::onNext, emitter::onError);
    }

    @Override
    public final Flowable<OperationResult> createSingle(final Object params) {
        final ConnectVehicleParams connectParams = (ConnectVehicleParams) params;

        // The session check runs when createSingle is called, before anything is subscribed, so a
        // closed session fails at once without scanning.
        if (!sessionState.hasState(SessionState.Status.SESSION_OPEN)) {
            return Flowable.error(
                    new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
        }

        // The connection starts only when the returned Flowable is subscribed. LATEST keeps just
        // the newest result if the subscriber falls behind, and doFinally disposes the connection
        // when the stream errors, completes or is cancelled.
        return io.reactivex.Observable
                .<OperationResult>create(emitter -> subscribeConnection(connectParams, emitter))
                .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
                .doFinally(this::disposeConnection);
    }

    @Override
    protected final String operationName() {
        return "ConnectVehicle";
    }

    /**
     * Immutable settings read directly by ConnectVehicleAction: the shared scan-and-connect
     * deadline, and the flag handed to LegacyTlsSessionFlow as skipTimeSync.
     */
    public static final class ConnectVehicleParams {

        private final long timeout;
        private final TimeUnit timeUnit;
        private final boolean disableDeviceTimeSynchronization;

        /**
         * The timeout is read in timeUnit and is never converted to milliseconds.
         */
        ConnectVehicleParams(long timeout, TimeUnit timeUnit, boolean disableDeviceTimeSynchronization) {
            this.timeout = timeout;
            this.timeUnit = timeUnit;
            this.disableDeviceTimeSynchronization = disableDeviceTimeSynchronization;
        }

        @Override
        public final String toString() {
            return "Params{" +
                    "timeout=" + timeout +
                    ", timeUnit=" + timeUnit +
                    ", disableDeviceTimeSynchronization=" + disableDeviceTimeSynchronization +
                    '}';
        }

        /**
         * Fields left unset keep Java defaults: timeout 0, timeUnit null and
         * disableDeviceTimeSynchronization false.
         */
        public static final class ConnectVehicleParamsBuilder {

            private long timeout;
            private TimeUnit timeUnit;
            private boolean disableDeviceTimeSynchronization;

            /**
             * Value and unit are set together, so a timeout is always stored with the unit it was
             * given in.
             */
            public final ConnectVehicleParamsBuilder timeout(final long timeout, final TimeUnit timeUnit) {
                this.timeout = timeout;
                this.timeUnit = timeUnit;
                return this;
            }

            public final ConnectVehicleParamsBuilder disableDeviceTimeSynchronization(
                    final boolean disableDeviceTimeSynchronization) {
                this.disableDeviceTimeSynchronization = disableDeviceTimeSynchronization;
                return this;
            }

            public final ConnectVehicleParams build() {
                return new ConnectVehicleParams(this.timeout, this.timeUnit, this.disableDeviceTimeSynchronization);
            }
        }
    }

}
