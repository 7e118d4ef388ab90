/*
 * Checks whether the vehicle of the selected virtual key is in BLE range while the SDK session is
 * open. execute fetches the selected key, and scanVehicle scans for its Bluetooth name under the
 * caller's timeout. Any found device maps to VISIBLE. handleScanError turns a timeout into
 * NOT_VISIBLE, so absence is a normal result, maps the scan throttle error to
 * BleScanRetryException and passes other errors on. The time from subscription to result is
 * logged.
 */
package com.solraria.kaas.library.command;

import session.SessionState;

import vehicle.VehicleProvider;

import app.ble.BleUtils;
import app.ble.StateStore;

import app.status.Visibility;

import error.BleScanRetryException;

import com.polidea.rxandroidble2.exceptions.BleScanException;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.library.exception.SessionClosedException;
import com.solraria.kaas.logging.Plop;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import scan.BleConnectionEvent;

import io.reactivex.disposables.Disposable;

import executor.Context;
import executor.Scheduler;

public class ScanVehicleAction
    extends BaseOperation {

    private final VehicleProvider vehicleProvider;
    private final SessionState    sessionState;
    private final StateStore  bluetoothClient;

    /**
     * Package-private constructor; the vehicle provider supplies the key and the state store
     * performs the scan.
     */
    ScanVehicleAction(final Context context, final Scheduler scheduler, final SessionState sessionState,
            final StateStore bluetoothClient, final VehicleProvider vehicleProvider) {
        super(context, scheduler);
        this.vehicleProvider = vehicleProvider;
        this.sessionState = sessionState;
        this.bluetoothClient = bluetoothClient;
    }

    /**
     * The event is not inspected: any device the scan reports counts as visible.
     */
    private static Visibility mapVisibility(final BleConnectionEvent bleConnectionEvent) {
        return Visibility.VISIBLE;
    }

    private static SingleSource<Visibility> scanVehicle(final StateStore client,
            final long timeout, final TimeUnit timeUnit, final VirtualKeyPrivate virtualKey) {
        // The timeout covers only the scan, not the key lookup: with 500 MILLISECONDS, a scan that
        // finds nothing for half a second ends as NOT_VISIBLE rather than as an error.
        return client.scan(virtualKey.getBluetoothName())
                .timeout(timeout, timeUnit)
                .map(ScanVehicleAction::mapVisibility)
                .onErrorResumeNext(ScanVehicleAction::handleScanError);
    }

    private static SingleSource<Visibility> handleScanError(final Throwable throwable) {
        if (throwable instanceof TimeoutException) {
            return Single.just(Visibility.NOT_VISIBLE);
        } else if (throwable instanceof BleScanException
                   && ((BleScanException) throwable).getReason() == BleScanException.UNDOCUMENTED_SCAN_THROTTLE) {
            // Android rejected the scan for being started too often
            return Single.error(new BleScanRetryException(throwable));
        } else {
            // Other errors, including scan failures with any other reason code, reach the caller
            // unchanged.
            return Single.error(throwable);
        }
    }

    /**
     * Also runs for NOT_VISIBLE, because the timeout has already been turned into a success by
     * then.
     */
    private static void logScanDuration(final AtomicReference<DateTime> startTime,
            final Visibility visibility) {
        Plop.d("[SPEED] [SCAN VEHICLE] [%s]", BleUtils.formatDuration(startTime.get(), new DateTime()));
    }

    private static void markScanStart(final AtomicReference<DateTime> startTime,
            final Disposable disposable) {
        startTime.set(new DateTime());
    }

    @Override
    protected final String operationName() {
        return "ScanVehicle";
    }

    @Override
    public final Single<Visibility> execute(final Object params) {
        final ScanVehicleParams scanVehicleParams = (ScanVehicleParams) params;
        // The session check runs before the parameter is used, so a closed session fails even with
        // null params.
        if (!sessionState.hasState(SessionState.Status.SESSION_OPEN)) {
            return Single.error(
                    new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
        }
        // Created per call, so each execution times its own scan.
        final AtomicReference<DateTime> startTime = new AtomicReference<>();
        return vehicleProvider.getSelectedVirtualKey()
                .flatMap(virtualKey -> scanVehicle(bluetoothClient, scanVehicleParams.timeout,
                        scanVehicleParams.timeUnit, virtualKey))
                .doOnSubscribe(disposable -> markScanStart(startTime, disposable))
                .doOnSuccess(visibility -> logScanDuration(startTime, visibility));
    }

    /**
     * Immutable scan settings read directly by ScanVehicleAction; instances come only from create.
     */
    public static final class ScanVehicleParams {

        private final long timeout;
        private final TimeUnit timeUnit;

        private ScanVehicleParams(final long timeout, final TimeUnit timeUnit) {
            this.timeout = timeout;
            this.timeUnit = timeUnit;
        }

        /**
         * The value is stored as given and read in timeUnit. For example, 5 with SECONDS means five
         * seconds.
         */
        public static ScanVehicleParams create(final long timeout, final TimeUnit timeUnit) {
            return new ScanVehicleParams(timeout, timeUnit);
        }

        @Override
        public final String toString() {
            return "Params{" +
                   "timeout=" + timeout +
                   ", timeUnit=" + timeUnit +
                   '}';
        }
    }
}
