package com.solraria.kaas.library;

import app.ble.StateStore;
import app.ops.Operation;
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

import app.push.PushNotification;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;

/**
 * Main interface of the Kaas library.
 *
 */
public interface KaasIntf {

    /**
     * Initialize the Kaas library.
     *
     * @param app the application instance
     */
    void init(@NonNull Application app);

    /**
     * Initialize the Kaas library with the config object.
     *
     * @param config Config Object
     */
    void init(@NonNull ConfigIntf config);

    /**
     * Observe changes of the BLE connection to the vehicle.
     *
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation connectionStateChanged();

    /**
     * Register a callback to be invoked when the Bluetooth State of the device changes.
     *
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation bluetoothStateChanged();

    /**
     * Connect to the vehicle BLE.<br/>
     * Use {@link #connectionStateChanged()} to monitor the connection state.
     *
     * @return {@link Operation} result of an operation
     * @see #connectionStateChanged()
     */
    @NonNull
    Operation connect();

    /**
     * Connect to the vehicle BLE with the given timeout.<br/>
     * Use {@link #connectionStateChanged()} to monitor the connection state.
     *
     * @param timeout Timeout
     * @return {@link Operation} result of an operation
     * @see #connectionStateChanged()
     */
    @NonNull
    Operation connect(int timeout);

    /**
     * Connect to the vehicle BLE with the given timeout and reconnect mode.<br/>
     * Use {@link #connectionStateChanged()} to monitor the connection state.
     *
     * @param timeout Timeout
     * @param autoReconnect Whether the connection is re-established automatically.
     * @return {@link Operation} result of an operation
     * @see #connectionStateChanged()
     */
    @NonNull
    Operation connect(int timeout, boolean autoReconnect);

    /**
     * Disconnect from the BLE connected vehicle.
     *
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation disconnect();

    /**
     * Check whether a vehicle is connected.
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation isConnected();

    /**
     * Create a key pair and a session request token.<br/>
     *
     * @param cached option passed to the token creation
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation createSessionRequestToken(boolean cached);

    /**
     * Create a key pair and a session request token.<br/>
     *
     * @return {@link Operation} result of an operation
     * @see #createSessionRequestToken(boolean)
     */
    @NonNull
    Operation createSessionRequestToken();

    /**
     * Get the session request token last generated.<br/>
     *
     * @return {@link Operation} result of an operation
     * @see #createSessionRequestToken()
     * @see #createSessionRequestToken(boolean)
     */
    @NonNull
    Operation getSessionRequestToken();

    /**
     * Open a session.<br/>
     *
     * @param sessionToken Session token
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation openSession(@NonNull SessionToken sessionToken);

    /**
     * Close the current running session.<br/>
     *
     * @return {@link Operation} result of an operation
     * @see #openSession(SessionToken)
     */
    @NonNull
    Operation closeSession();

    /**
     * Scan for available BLE devices with the given timeout.<br/>
     *
     * @param timeout For the BLE Scan
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation scan(
        int timeout
    );

    /**
     * Get all vehicle virtual keys.
     *
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation getVirtualKeys();

    /**
     * Select a specific virtual key
     * Used a {@link SelectVirtualKeyRequest} object to change the virtual key.
     *
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation selectVirtualKey(
        @NonNull SelectVirtualKeyRequest request
    );

    /**
     * Get the current selected virtual key.
     *
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation getSelectedVirtualKey();

    /**
     * Create and send a virtual key request.
     * Use {@link CreateVirtualKeyRequest} to create the request
     *
     * @param request {@link CreateVirtualKeyRequest} method param object
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation createVirtualKey(
        @NonNull CreateVirtualKeyRequest request
    );

    /**
     * Create and send a virtual key update request.
     * Use {@link UpdateVirtualKeyRequest} to create the request
     *
     * @param request {@link UpdateVirtualKeyRequest} method param object
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation updateVirtualKey(
        @NonNull UpdateVirtualKeyRequest request
    );

    /**
     * Create and send a virtual key revoke request.
     * Use {@link RevokeVirtualKeyRequest} to create the request
     *
     * @param request {@link RevokeVirtualKeyRequest} method param object
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation revokeVirtualKey(
        @NonNull RevokeVirtualKeyRequest request
    );

    /**
     * Discover the vehicle data.<br/>
     *
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation discoverVehicleData();

    /**
     * Read the data for given <code>types</code>
     *
     * @param types {@link VehicleDataType}
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation getVehicleData(
        @NonNull VehicleDataType... types
    );

    /**
     * Observe the given <code>subscription</code>
     *
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation vehicleDataChanged(
        @NonNull VehicleDataSubscription subscription
    );

    /**
     * Read data for the given UniqueIDs. See {@link UniqueIdList}.
     *
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation readRawVehicleData(
        UniqueIdList uniqueIds
    );

    /**
     * Send a command to the vehicle ECU.
     *
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation sendCommand(
        @NonNull VehicleCommand vehicleCommand
    );

    /**
     * Send a command to the vehicle ECU with given Timeout.
     *
     * @return {@link Operation} result of an operation
     */
    @NonNull
    Operation sendCommand(
        @NonNull VehicleCommand vehicleCommand,
        int timeout
    );

    /**
     * Passes a refreshed push notification token to the library.
     * @param token Token of the push notification provider.
     */
    Operation onTokenRefresh(@NonNull String token);

    /**
     * Allows to pass a push notification to the library.
     * @param notification Notification received by the user app
     */
    void onNotificationReceive(
        @NonNull PushNotification notification
    );

    /**
     * Returns the executor service used by the library.
     * @return Library Executor Service
     */
    ExecutorService getCancelableThreadsExecutor();

    /**
     * Returns the Kaas BLE Client.
     *
     * @return KaaS BLE Client Object
     */
    @NonNull
    StateStore getKaasBleClient();

    /**
     * Clears the library objects.
     */
    void clear() throws IllegalAccessException;

    /**
     * Returns whether a session is open.
     *
     * @return True if session open, False in otherwise.
     */
    boolean isSessionOpened();

    /**
     * Returns the controller to handle the user authentication.
     * @return Controller to handle user authentication
     */
    VehicleSignals getUserAuthenticationController();
}
