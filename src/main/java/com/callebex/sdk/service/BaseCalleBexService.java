/*
 * Runs the SDK's work as an Android service in three strands. REST calls go through a lazily built
 * OtaApi; enqueue maps their answers to callbacks, stores keys on this phone and keeps the session
 * secret in OtaSecurityManager. NFC events arrive as a local broadcast and are fanned out to
 * registered listeners. A Bluetooth link follows connect, then scan, then onVehicleSeen, then
 * openGatt, then onLinkState, coordinated through the shared fields pendingConnection,
 * operationInProgress, scanCallback, gatt and connected, with timeouts and GATT results run on the
 * main looper. onCreate must run first, as it sets up the preferences, security manager, key
 * service and NFC storage that every other method uses.
 */
package com.callebex.sdk.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.callebex.sdk.KeycoreApplication;
import com.callebex.sdk.OtaNotificationInterface;
import com.callebex.sdk.R;
import com.callebex.sdk.api.OtaApi;
import com.callebex.sdk.api.dto.rest.RestKey;
import com.callebex.sdk.api.dto.rest.RestSession;
import com.callebex.sdk.api.dto.rest.RestToken;
import com.callebex.sdk.api.dto.rest.RestVehicle;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.nfc.service.NfcHceService;
import com.callebex.sdk.service.api.callback.AuthenticateCallback;
import com.callebex.sdk.service.api.callback.CreateKeyCallback;
import com.callebex.sdk.service.api.callback.EnableKeyCallback;
import com.callebex.sdk.service.api.callback.EndKeyCallback;
import com.callebex.sdk.service.api.callback.GenerateTokensCallback;
import com.callebex.sdk.service.api.callback.GetKeyCallback;
import com.callebex.sdk.service.api.callback.GetKeysCallback;
import com.callebex.sdk.service.api.callback.GetPrivateModeCallback;
import com.callebex.sdk.service.api.callback.GetVehiclesCallback;
import com.callebex.sdk.service.api.callback.SetPrivateModeCallback;
import com.callebex.sdk.service.api.callback.SyncVehicleDataCallback;
import com.callebex.sdk.service.api.callback.UpdateKeyCallback;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;
import com.callebex.sdk.service.api.enumerator.Url;
import com.callebex.sdk.service.ble.callback.BleConnectionCallback;
import com.callebex.sdk.service.ble.callback.BleDisableEngineCallback;
import com.callebex.sdk.service.ble.callback.BleDisconnectionCallback;
import com.callebex.sdk.service.ble.callback.BleEnableEngineCallback;
import com.callebex.sdk.service.ble.callback.BleListener;
import com.callebex.sdk.service.ble.callback.BleLockDoorsCallback;
import com.callebex.sdk.service.ble.callback.BleReadRssiCallback;
import com.callebex.sdk.service.ble.callback.BleScanCallback;
import com.callebex.sdk.service.ble.callback.BleUnlockDoorsCallback;
import com.callebex.sdk.service.ble.callback.BleUnnamedActionFiveCallback;
import com.callebex.sdk.service.ble.callback.BleUnnamedActionFourCallback;
import com.callebex.sdk.service.ble.callback.BleUnnamedActionOneCallback;
import com.callebex.sdk.service.ble.callback.BleUnnamedActionSixCallback;
import com.callebex.sdk.service.ble.callback.BleUnnamedActionThreeCallback;
import com.callebex.sdk.service.ble.callback.BleUnnamedActionTwoCallback;
import com.callebex.sdk.service.ble.callback.BleVehicleDataCallback;
import com.callebex.sdk.service.ble.enumerator.BleError;
import com.callebex.sdk.service.ble.enumerator.BluetoothState;
import com.callebex.sdk.service.core.callback.DataLoader;
import com.callebex.sdk.service.core.callback.SwitchToKeyCallback;
import com.callebex.sdk.service.nfc.callback.LastNfcDataCallback;
import com.callebex.sdk.service.nfc.callback.NfcEventCallback;
import com.callebex.sdk.service.object.request.OtaKeyRequest;
import com.callebex.sdk.service.object.request.OtaSessionRequest;
import com.callebex.sdk.service.object.request.OtaVehicleRequest;
import com.callebex.sdk.service.object.response.OtaKey;
import com.callebex.sdk.service.object.response.OtaLastVehicleData;
import com.callebex.sdk.service.object.response.OtaVehicleData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import broadcast.LocalBroadcaster;
import keys.KeyService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import security.OtaSecurityManager;
import storage.NfcStorage;
import util.HexUtils;

/**
 * The SDK's work behind {@link CalleBexService}: the session with the OTA keys API (opened with
 * the access device token the integrator's backend vouched for), the keys kept on this phone and
 * their NFC tokens, the key in use, and the Bluetooth link to that key's vehicle.
 * <p>
 * The vehicle's Bluetooth command protocol is not part of this build: a link is found by
 * scanning for the key's Bluetooth name and opened over GATT, and commands then fail with
 * CONNECTION_ERROR.
 */
public abstract class BaseCalleBexService extends Service {

    private static final String TAG = "CalleBexService";

    /** Event keys told to {@link BleListener}s. */
    public static final int BLE_EVENT_CONNECTED = 1;
    /**
     * Fired when the link goes down in onLinkState and when disconnect drops it.
     */
    public static final int BLE_EVENT_DISCONNECTED = 2;

    /** Broadcast by the card-emulation key when a reader finished its exchange. */
    public static final String ACTION_NFC_EVENT = "com.callebex.sdk.NFC_EVENT";

    /**
     * Preferences file that holds the access device token and the phone GPS flag.
     */
    private static final String PREFS = "callebex_core";
    private static final String PREF_ACCESS_DEVICE_TOKEN = "access_device_token";
    private static final String PREF_GPS = "phone_gps_position";
    /**
     * Seconds. The connect timeout also bounds the GATT connection in onVehicleSeen, where it is
     * multiplied by 1000 (30 gives 30000 ms).
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 30;
    private static final int DEFAULT_READ_TIMEOUT = 30;
    /**
     * Milliseconds, unlike the two network timeouts above.
     */
    private static final int DEFAULT_SCAN_TIMEOUT_MS = 10000;
    /**
     * Number of random bytes in a new access device token before hex encoding.
     */
    private static final int ACCESS_DEVICE_TOKEN_BYTES = 32;

    /**
     * Scan and connect timeouts and GATT results are posted here, so link state changes happen on
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, used only by getLocalKeys to read the database off the caller's thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * One listener per caller-chosen key; a taken key is refused rather than overwritten.
     */
    private final Map<Integer, BleListener> bleListeners = new HashMap<>();
    private final Map<Integer, NfcEventCallback> nfcListeners = new HashMap<>();
    /**
     * In-memory readings per OTA key id, newest last, since getLastVehicleData takes the final
     * element. closeSession clears them, and they do not outlive the service.
     */
    private final Map<Long, List<OtaVehicleData>> vehicleData = new HashMap<>();

    /**
     * This field and the next three are set in onCreate and are null before it runs.
     */
    private SharedPreferences prefs;
    private OtaSecurityManager security;
    private KeyService keyService;
    private NfcStorage nfcStorage;
    /**
     * LOCAL's address is read from a resource in onCreate.
     */
    private Url url = Url.LOCAL;
    /**
     * Built on first use by api(). configureEnvironment resets it to null so that the next call
     * builds a client for the new URL.
     */
    private OtaApi api;
    private int connectTimeout = DEFAULT_CONNECT_TIMEOUT;
    private int readTimeout = DEFAULT_READ_TIMEOUT;

    /**
     * Non-null from openGatt until closeGatt.
     */
    private BluetoothGatt gatt;
    /**
     * Set only when GATT reports the link up; closeGatt clears it.
     */
    private boolean connected = false;
    /**
     * True from connect until the link reports a state, the scan fails or the connect timeout
     * fires; while true, a second connect is refused.
     */
    private boolean operationInProgress = false;
    /**
     * Non-null while a scan runs. The callbacks and the timeout compare against it by identity to
     * ignore a scan that has been stopped or replaced.
     */
    private ScanCallback scanCallback;
    /**
     * Only one read is pending at a time; it is cleared when its result arrives or by
     * stopReadRssi.
     */
    private BleReadRssiCallback rssiCallback;

    /**
     * Each registered listener gets the full event list from NFC storage, not only the newest
     * event. The values are copied first so that a listener can unregister during the loop.
     */
    private final BroadcastReceiver nfcReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            List<String> events = nfcStorage.getEvents();
            for (NfcEventCallback callback : new ArrayList<>(nfcListeners.values())) {
                callback.onNfcEvent(events);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        security = new OtaSecurityManager(this);
        // ActiveAndroid is initialized before KeyService is built, because the key rows are
        // ActiveAndroid models.
        ActiveAndroid.initialize(this);
        keyService = new KeyService();
        nfcStorage = new NfcStorage(this);
        // This sets the address on the shared enum constant, so any later reader of Url.LOCAL sees
        // it.
        Url.LOCAL.setUrl(getString(R.string.callebex_api_url));
        LocalBroadcaster.getInstance(this).registerReceiver(nfcReceiver, new IntentFilter(ACTION_NFC_EVENT));
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered first so that no NFC broadcast reaches the service while it
        // shuts down. closeGatt also leaves the foreground if a link was up.
        LocalBroadcaster.getInstance(this).unregisterReceiver(nfcReceiver);
        stopScanning();
        closeGatt();
        executor.shutdown();
        super.onDestroy();
    }

    // ---- environment -------------------------------------------------------------------------

    public void configureEnvironment(Url url) {
        this.url = url;
        // The timeouts are kept; only the client is dropped, so the next call rebuilds it with the
        // new URL.
        api = null;
    }

    /** @return false (nothing changed) unless both timeouts are positive */
    public boolean configureNetworkTimeouts(int connectTimeoutSeconds, int readTimeoutSeconds) {
        // A zero or negative timeout rejects both values and leaves the current ones in place.
        if (connectTimeoutSeconds <= 0 || readTimeoutSeconds <= 0) {
            return false;
        }
        connectTimeout = connectTimeoutSeconds;
        readTimeout = readTimeoutSeconds;
        // A live client is updated in place; without one, api() picks up the new values when it
        // builds the client.
        if (api != null) {
            api.setTimeouts(connectTimeoutSeconds, readTimeoutSeconds);
        }
        return true;
    }

    private OtaApi api() {
        if (api == null) {
            api = new OtaApi(this, url, connectTimeout, readTimeout);
        }
        return api;
    }

    public String getAppId() {
        return security.getAppId();
    }

    public void enablePhoneGpsPosition(boolean enable) {
        prefs.edit().putBoolean(PREF_GPS, enable).apply();
    }

    // ---- session -----------------------------------------------------------------------------

    public String getAccessDeviceToken() {
        return prefs.getString(PREF_ACCESS_DEVICE_TOKEN, null);
    }

    /** @param generateNew true makes a new access device token first (the old one is dropped) */
    public String getAccessDeviceToken(boolean generateNew) {
        // A token is made when one is asked for or when none is stored yet, so the first call
        // always leaves a token in place.
        if (generateNew || getAccessDeviceToken() == null) {
            byte[] bytes = new byte[ACCESS_DEVICE_TOKEN_BYTES];
            new SecureRandom().nextBytes(bytes);
            // commit writes synchronously, so the read on the next line sees the new token.
            prefs.edit().putString(PREF_ACCESS_DEVICE_TOKEN, HexUtils.toHex(bytes)).commit();
        }
        return getAccessDeviceToken();
    }

    /** Debug builds only: takes this access device token and the phone token vouching for it. */
    public void debugSetAccessDevice(String phoneToken, String accessDeviceToken) {
        if (!KeycoreApplication.isInDebugMode()) {
            OtaLogger.log(Log.WARN, TAG, "debugSetAccessDevice() ignored outside debug mode");
            return;
        }
        // The token must be stored before openSession, which reads it from the preferences as the
        // device token.
        prefs.edit().putString(PREF_ACCESS_DEVICE_TOKEN, accessDeviceToken).commit();
        openSession(new OtaSessionRequest.AccessDeviceBuilder(phoneToken).create(), null);
    }

    public boolean isAuthenticated() {
        return security.isReady();
    }

    public void openSession(OtaSessionRequest request, final AuthenticateCallback callback) {
        RestSession body = new RestSession();
        // The device token comes from the preferences and is null if no token was ever made or
        // set.
        body.accessDevice = request.getAccessDeviceToken();
        body.deviceToken = getAccessDeviceToken();
        enqueue(api().services().authenticate(body), new Result<RestSession>() {
            @Override
            public void onSuccess(RestSession session) {
                security.setSecret(session.secret);
                if (session.serverTime != null) {
                    // Offset = server time minus local time: a server time of 1000500 against a
                    // local 1000000 gives +500 ms. A missing serverTime keeps the previous offset.
                    OtaApi.setServerTimeOffset(session.serverTime - System.currentTimeMillis());
                }
                OtaLogger.log(Log.INFO, TAG, "Session opened");
                // The callback is optional; debugSetAccessDevice passes null.
                if (callback != null) {
                    callback.onAuthenticated();
                }
            }

            @Override
            public void onError(HttpStatus status, ApiCode code) {
                if (callback != null) {
                    callback.onApiError(status, code);
                }
            }
        });
    }

    /**
     * Ends the session: the vehicle link is dropped and the keys and NFC tokens of this phone are
     * deleted, so nothing opens a vehicle until a new session fetches them again.
     */
    public void closeSession() {
        // The link is dropped before the keys are deleted, so no open link is left for a key that
        // no longer exists. The access device token stays in the preferences.
        stopScanning();
        closeGatt();
        security.setSecret(null);
        for (Key key : keyService.getKeys()) {
            keyService.deleteKey(key);
        }
        vehicleData.clear();
        OtaLogger.log(Log.INFO, TAG, "Session closed");
    }

    // ---- keys: API ---------------------------------------------------------------------------

    public void getKeys(final GetKeysCallback callback) {
        enqueue(api().services().getKeys(), new Result<List<RestKey>>() {
            @Override
            public void onSuccess(List<RestKey> keys) {
                List<OtaKey> out = new ArrayList<>();
                for (RestKey key : keys) {
                    // Each key is stored on this phone before the list reaches the caller.
                    out.add(store(key));
                }
                callback.onGetKeys(out);
            }

            @Override
            public void onError(HttpStatus status, ApiCode code) {
                callback.onApiError(status, code);
            }
        });
    }

    public void getKey(OtaKeyRequest request, final GetKeyCallback callback) {
        // KeyResult stores the answer before onKey runs; errors go straight to the callback
        // through the method reference.
        enqueue(api().services().getKey(request.getOtaId()), new KeyResult(callback::onApiError) {
            @Override
            void onKey(OtaKey key) {
                callback.onGetKey(key);
            }
        });
    }

    public void createKey(OtaKeyRequest request, final CreateKeyCallback callback) {
        RestKey body = new RestKey();
        // Only the id is sent; every other field of the body is left null or false.
        body.id = request.getOtaId();
        enqueue(api().services().createKey(body), new KeyResult(callback::onApiError) {
            @Override
            void onKey(OtaKey key) {
                callback.onKeyCreated(key);
            }
        });
    }

    public void updateKey(OtaKeyRequest request, final UpdateKeyCallback callback) {
        RestKey body = new RestKey();
        body.id = request.getOtaId();
        // The body carries only the id, which is also the path id.
        enqueue(api().services().updateKey(request.getOtaId(), body), new KeyResult(callback::onApiError) {
            @Override
            void onKey(OtaKey key) {
                callback.onKeyUpdated(key);
            }
        });
    }

    public void enableKey(OtaKeyRequest request, final EnableKeyCallback callback) {
        enqueue(api().services().enableKey(request.getOtaId()), new KeyResult(callback::onApiError) {
            @Override
            void onKey(OtaKey key) {
                callback.onEnableKey(key);
            }
        });
    }

    public void endKey(OtaKeyRequest request, final EndKeyCallback callback) {
        enqueue(api().services().endKey(request.getOtaId()), new KeyResult(callback::onApiError) {
            @Override
            void onKey(OtaKey key) {
                // The ended key's NFC tokens are deleted on this phone; its row was already
                // updated from the answer by KeyResult.
                Key local = keyService.getKey(key.getOtaId());
                if (local != null) {
                    keyService.deleteVirtualKeys(local);
                }
                callback.onKeyEnded(key);
            }
        });
    }

    /** Fetches the key's single-use NFC tokens and keeps them with the key. */
    public void generateVirtualKeys(final OtaKeyRequest request, final GenerateTokensCallback callback) {
        // Tokens can only be kept with a key already stored here, so an unknown key fails with
        // NOT_FOUND without calling the API.
        final Key key = keyService.getKey(request.getOtaId());
        if (key == null) {
            callback.onApiError(HttpStatus.NOT_FOUND, ApiCode.ERROR_KEY_NOT_FOUND);
            return;
        }
        enqueue(api().services().generateTokens(request.getOtaId()), new Result<List<RestToken>>() {
            @Override
            public void onSuccess(List<RestToken> tokens) {
                for (RestToken token : tokens) {
                    keyService.addVirtualKey(key, key.getBluetoothName(), token.random, token.t2,
                        token.tokenPart1, token.tokenPart2);
                }
                // The count covers every token kept for the key: 3 already kept plus 5 fetched
                // reports 8.
                callback.onTokensGenerated(keyService.countVirtualKeys(key));
            }

            @Override
            public void onError(HttpStatus status, ApiCode code) {
                callback.onApiError(status, code);
            }
        });
    }

    public void getPrivateModeStatus(OtaKeyRequest request, final GetPrivateModeCallback callback) {
        enqueue(api().services().getPrivateMode(request.getOtaId()), new Result<RestSession>() {
            @Override
            public void onSuccess(RestSession answer) {
                // A missing privateMode in the answer counts as false.
                callback.onPrivateModeStatus(Boolean.TRUE.equals(answer.privateMode));
            }

            @Override
            public void onError(HttpStatus status, ApiCode code) {
                callback.onApiError(status, code);
            }
        });
    }

    /** Turns the key's private mode on (vehicle position not shared); the request names the key. */
    public void setPrivateMode(OtaKeyRequest request, final SetPrivateModeCallback callback) {
        RestSession body = new RestSession();
        // The body always asks for private mode on; this method never turns it off.
        body.privateMode = true;
        enqueue(api().services().setPrivateMode(request.getOtaId(), body), new Result<RestSession>() {
            @Override
            public void onSuccess(RestSession answer) {
                callback.onPrivateModeSet(Boolean.TRUE.equals(answer.privateMode));
            }

            @Override
            public void onError(HttpStatus status, ApiCode code) {
                callback.onApiError(status, code);
            }
        });
    }

    public void getVehicles(OtaVehicleRequest request, final GetVehiclesCallback callback) {
        // A null request sends no vehicle id query.
        enqueue(api().services().getVehicles(request != null ? request.getVehicleId() : null),
            new Result<List<RestVehicle>>() {
                @Override
                public void onSuccess(List<RestVehicle> vehicles) {
                    callback.onGetVehicles(vehicles);
                }

                @Override
                public void onError(HttpStatus status, ApiCode code) {
                    callback.onApiError(status, code);
                }
            });
    }

    /** Sends the vehicle data read with the used key to the API. */
    public synchronized void syncVehicleData(final SyncVehicleDataCallback callback) {
        final Key key = keyService.getActiveKey();
        if (key == null) {
            callback.onApiError(HttpStatus.NOT_FOUND, ApiCode.ERROR_KEY_NOT_FOUND);
            return;
        }
        // The readings are copied so the list that is sent and counted cannot change while the
        // call runs.
        final List<OtaVehicleData> readings = new ArrayList<>(history(key.getOtaId()));
        enqueue(api().services().syncVehicleData(key.getOtaId(), readings), new Result<RestSession>() {
            @Override
            public void onSuccess(RestSession answer) {
                // Without a count in the answer, the number of readings sent is reported: 4
                // readings give 4.
                callback.onVehicleDataSynced(answer.count != null ? answer.count : readings.size());
            }

            @Override
            public void onError(HttpStatus status, ApiCode code) {
                callback.onApiError(status, code);
            }
        });
    }

    // ---- keys: local -------------------------------------------------------------------------

    public OtaKey getUsedKey() {
        return KeyService.toOtaKey(keyService.getActiveKey());
    }

    /** Makes a key kept on this phone and enabled the used one; the callback gets null otherwise. */
    public void switchToKey(OtaKey key, SwitchToKeyCallback callback) {
        // The key must be kept on this phone and enabled; a null key or a null id also gives null.
        Key local = key != null && key.getOtaId() != null ? keyService.getKey(key.getOtaId()) : null;
        if (local == null || !local.isEnabled()) {
            callback.onKeySwitched(null);
            return;
        }
        Key current = keyService.getActiveKey();
        // A link belongs to the previous key's vehicle, so switching to another key drops it;
        // choosing the same key keeps the link.
        if (current != null && !current.getOtaId().equals(local.getOtaId())) {
            closeGatt();
        }
        keyService.setActiveKey(local);
        callback.onKeySwitched(KeyService.toOtaKey(local));
    }

    public OtaKey getOtaKey(Long keyId, String code) {
        // The OTA id is tried first; the code is looked up as an external id only when the id
        // finds nothing.
        Key key = keyId != null ? keyService.getKey(keyId) : null;
        if (key == null && code != null) {
            key = keyService.getKeyByExtId(code);
        }
        return KeyService.toOtaKey(key);
    }

    public List<OtaKey> getLocalKeys() {
        return KeyService.toOtaKeys(keyService.getKeys());
    }

    public void getLocalKeys(final DataLoader<List<OtaKey>> dataloader) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The database is read on the executor and the result is handed back on the main
                // thread.
                final List<OtaKey> keys = getLocalKeys();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dataloader.onDataLoaded(keys);
                    }
                });
            }
        });
    }

    public int getRemainingTokenAmount(OtaKey key) {
        Key local = key != null ? keyService.getKey(key.getOtaId()) : null;
        // A null or unknown key has 0 tokens.
        return local != null ? keyService.countVirtualKeys(local) : 0;
    }

    /** @return false if the key is not kept on this phone */
    public boolean cleanTokens(OtaKey key) {
        Key local = key != null ? keyService.getKey(key.getOtaId()) : null;
        if (local == null) {
            return false;
        }
        keyService.deleteVirtualKeys(local);
        return true;
    }

    // ---- vehicle data ------------------------------------------------------------------------

    private List<OtaVehicleData> history(Long otaId) {
        List<OtaVehicleData> list = vehicleData.get(otaId);
        // Returns the live list or an immutable empty one, so the public getters copy it before
        // handing it out.
        return list != null ? list : Collections.<OtaVehicleData>emptyList();
    }

    public List<OtaVehicleData> getVehicleDataHistory(OtaKey key) {
        return key != null ? new ArrayList<>(history(key.getOtaId())) : new ArrayList<OtaVehicleData>();
    }

    public void getVehicleDataHistory(final OtaKey key, final DataLoader<List<OtaVehicleData>> dataloader) {
        // This is computed on the caller's thread; only the delivery is posted to the main thread.
        final List<OtaVehicleData> out = getVehicleDataHistory(key);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dataloader.onDataLoaded(out);
            }
        });
    }

    public OtaLastVehicleData getLastVehicleData(OtaKey key) {
        List<OtaVehicleData> list = key != null ? history(key.getOtaId()) : Collections.<OtaVehicleData>emptyList();
        // An empty history gives data of null.
        return new OtaLastVehicleData(key, list.isEmpty() ? null : list.get(list.size() - 1));
    }

    public OtaVehicleData getLastVehicleData() {
        return getLastVehicleData(getUsedKey()).getData();
    }

    // ---- Bluetooth ---------------------------------------------------------------------------

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // Null when the system offers no Bluetooth service; getBluetoothState reports that as
        // NOT_AVAILABLE.
        return manager != null ? manager.getAdapter() : null;
    }

    public BluetoothState getBluetoothState() {
        BluetoothAdapter adapter = adapter();
        if (adapter == null) {
            return BluetoothState.NOT_AVAILABLE;
        }
        return adapter.isEnabled() ? BluetoothState.ON : BluetoothState.OFF;
    }

    public boolean isConnectedToVehicle() {
        return connected;
    }

    public boolean isOperationInProgress() {
        return operationInProgress;
    }

    public boolean registerBleEvents(int eventKey, BleListener callback) {
        // A null callback or a key already in use is refused with false.
        if (callback == null || bleListeners.containsKey(eventKey)) {
            return false;
        }
        bleListeners.put(eventKey, callback);
        return true;
    }

    public boolean unregisterBleEvent(int eventKey) {
        return bleListeners.remove(eventKey) != null;
    }

    private void fireBleEvent(int event) {
        // The listeners are copied so that one can unregister while the event is being fired.
        for (BleListener listener : new ArrayList<>(bleListeners.values())) {
            listener.onBleEvent(event);
        }
    }

    /** Why the used key cannot open its vehicle now, or null. */
    private BleError checkCanUseKey() {
        // The checks run in order: Bluetooth first, then whether a key is used, whether it is
        // enabled, and whether it has expired.
        if (getBluetoothState() != BluetoothState.ON) {
            return BleError.BLUETOOTH_OFF;
        }
        Key key = keyService.getActiveKey();
        if (key == null) {
            return BleError.NO_KEY_USED;
        }
        if (!key.isEnabled()) {
            return BleError.KEY_INVALIDATED;
        }
        // An end date of 0 means no end, since store writes 0 for a missing date. An end date of
        // 1000 checked at 2000 gives KEY_TOO_LATE.
        if (key.getEndDate() > 0 && key.getEndDate() < System.currentTimeMillis()) {
            return BleError.KEY_TOO_LATE;
        }
        return null;
    }

    public void scan(BleScanCallback callback) {
        scan(DEFAULT_SCAN_TIMEOUT_MS, callback);
    }

    /** Scans for the used key's vehicle (by its Bluetooth name) for at most timeout ms. */
    @SuppressLint("MissingPermission")
    public void scan(int timeout, final BleScanCallback callback) {
        BleError error = checkCanUseKey();
        if (error != null) {
            callback.onBleError(error);
            return;
        }
        // Only one scan may run at a time; a second one is refused instead of replacing the first.
        if (scanCallback != null) {
            callback.onBleError(BleError.OPERATION_IN_PROGRESS);
            return;
        }
        final String name = keyService.getActiveKey().getBluetoothName();
        // The adapter is non-null here because checkCanUseKey passes only when Bluetooth is ON.
        BluetoothLeScanner scanner = adapter().getBluetoothLeScanner();
        if (scanner == null) {
            callback.onBleError(BleError.BLUETOOTH_OFF);
            return;
        }
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // The first matching result ends the scan. Stopping first makes the timeout see a
                // changed scanCallback and stay silent; later results fail the identity check.
                if (scanCallback == this) {
                    stopScanning();
                    callback.onVehicleFound(name);
                    // onVehicleSeen opens GATT only when a connect call is waiting.
                    onVehicleSeen(result.getDevice());
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                if (scanCallback == this) {
                    scanCallback = null;
                    // Only an application registration failure keeps its own error; every other
                    // scan failure code becomes CONNECTION_ERROR.
                    callback.onBleError(errorCode == SCAN_FAILED_APPLICATION_REGISTRATION_FAILED
                        ? BleError.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED : BleError.CONNECTION_ERROR);
                }
            }
        };
        // Captures this scan so that the timeout compares against it and not against a later scan.
        final ScanCallback started = scanCallback;
        scanner.startScan(Collections.singletonList(new ScanFilter.Builder().setDeviceName(name).build()),
            new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), started);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fires only if this scan is still running, so a found vehicle or a failure
                // cancels it in effect.
                if (scanCallback == started) {
                    stopScanning();
                    callback.onBleError(BleError.DEVICE_NOT_FOUND);
                }
            }
        }, timeout);
    }

    /** The connect call waiting for its vehicle, or null. */
    private BleConnectionCallback pendingConnection;

    /** A scan found the vehicle: a pending connection opens GATT to it, within the connect timeout. */
    private void onVehicleSeen(BluetoothDevice device) {
        // A plain scan with no waiting connect stops here.
        final BleConnectionCallback callback = pendingConnection;
        if (callback == null) {
            return;
        }
        openGatt(device);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fires only if the same connect is still waiting after connectTimeout seconds; a
                // link state arriving first clears pendingConnection and silences it.
                if (pendingConnection == callback) {
                    pendingConnection = null;
                    operationInProgress = false;
                    closeGatt();
                    callback.onBleError(BleError.TIME_OUT_CONNECTION);
                }
            }
        }, connectTimeout * 1000L);
    }

    @SuppressLint("MissingPermission")
    public void stopScanning() {
        if (scanCallback != null) {
            BluetoothAdapter adapter = adapter();
            BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
            if (scanner != null) {
                // The scan is stopped with the same callback object it was started with.
                scanner.stopScan(scanCallback);
            }
            scanCallback = null;
        }
    }

    public void connect(BleConnectionCallback callback) {
        connect(false, callback);
    }

    /** @param forced true drops a link in place and connects again */
    public void connect(boolean forced, final BleConnectionCallback callback) {
        // Already connected and not forced is reported as success at once, with no scan.
        if (connected && !forced) {
            callback.onConnected();
            return;
        }
        if (operationInProgress) {
            callback.onBleError(BleError.OPERATION_IN_PROGRESS);
            return;
        }
        // Any old GATT is dropped before a new attempt, which is how a forced connect replaces a
        // link.
        closeGatt();
        // Set before the scan starts so that onVehicleSeen finds the waiting callback.
        pendingConnection = callback;
        operationInProgress = true;
        scan(new BleScanCallback() {
            @Override
            public void onBleError(BleError error) {
                // A scan error ends the attempt and clears both flags so that a later connect can
                // run.
                operationInProgress = false;
                pendingConnection = null;
                callback.onBleError(error);
            }

            @Override
            public void onVehicleFound(String bluetoothName) {
                OtaLogger.log(Log.INFO, TAG, "Vehicle " + bluetoothName + " found, connecting");
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void openGatt(BluetoothDevice device) {
        // autoConnect false asks for a direct connection. GATT reports on its own thread, so each
        // result is posted to the main handler.
        gatt = device.connectGatt(this, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(final BluetoothGatt g, int status, final int newState) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any state other than CONNECTED is treated as the link going down.
                        onLinkState(newState == BluetoothProfile.STATE_CONNECTED);
                    }
                });
            }

            @Override
            public void onReadRemoteRssi(BluetoothGatt g, final int rssi, int status) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BleReadRssiCallback cb = rssiCallback;
                        rssiCallback = null;
                        if (cb != null) {
                            cb.onRssiRead(rssi);
                        }
                    }
                });
            }
        });
    }

    private void onLinkState(boolean up) {
        BleConnectionCallback callback = pendingConnection;
        // Clearing the pending callback first makes the connect timeout see a different value and
        // do nothing.
        pendingConnection = null;
        operationInProgress = false;
        if (up) {
            connected = true;
            startForegroundWithNotification();
            fireBleEvent(BLE_EVENT_CONNECTED);
            // The callback is null when the link changes outside a connect, for example a later
            // drop; the listeners are still told.
            if (callback != null) {
                callback.onConnected();
            }
        } else {
            closeGatt();
            fireBleEvent(BLE_EVENT_DISCONNECTED);
            if (callback != null) {
                callback.onBleError(BleError.CONNECTION_ERROR);
            }
        }
    }

    private void startForegroundWithNotification() {
        // The service enters the foreground only when the Application implements the notification
        // interface and returns a notification.
        if (getApplication() instanceof OtaNotificationInterface) {
            Notification notification = ((OtaNotificationInterface) getApplication()).getNotification();
            if (notification != null) {
                startForeground(KeycoreApplication.NOTIFICATION_ID, notification);
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void closeGatt() {
        // Foreground is left only if a link had been up, which is when
        // startForegroundWithNotification ran.
        boolean wasConnected = connected;
        connected = false;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        if (wasConnected) {
            stopForeground(true);
        }
    }

    public void disconnect(BleDisconnectionCallback callback) {
        if (!connected) {
            callback.onBleError(BleError.NOT_CONNECTED);
            return;
        }
        // The listeners are told here, since the GATT object has already been closed.
        closeGatt();
        fireBleEvent(BLE_EVENT_DISCONNECTED);
        callback.onDisconnected();
    }

    @SuppressLint("MissingPermission")
    public void readRssi(BleReadRssiCallback callback) {
        if (!connected || gatt == null) {
            callback.onBleError(BleError.NOT_CONNECTED);
            return;
        }
        // A new read replaces any pending callback, so only the latest caller gets the value.
        rssiCallback = callback;
        gatt.readRemoteRssi();
    }

    public void stopReadRssi() {
        rssiCallback = null;
    }

    /** Why a command cannot be sent: not connected, or the vehicle's command protocol. */
    private BleError commandError() {
        // When connected, every command is refused with CONNECTION_ERROR and an error is logged.
        if (!connected) {
            return BleError.NOT_CONNECTED;
        }
        OtaLogger.log(Log.ERROR, TAG, "The vehicle's Bluetooth command protocol is not part of this build");
        return BleError.CONNECTION_ERROR;
    }

    public void lockDoors(boolean force, BleLockDoorsCallback callback) {
        // This command and the ones below answer synchronously with commandError and ignore their
        // flags.
        callback.onBleError(commandError());
    }

    public void unlockDoors(boolean force, BleUnlockDoorsCallback callback) {
        callback.onBleError(commandError());
    }

    public void unlockDoors(boolean force, boolean apiLevel2Compatible, BleUnlockDoorsCallback callback) {
        callback.onBleError(commandError());
    }

    public void enableEngine(boolean forced, BleEnableEngineCallback callback) {
        callback.onBleError(commandError());
    }

    public void disableEngine(boolean forced, BleDisableEngineCallback callback) {
        callback.onBleError(commandError());
    }

    public void unnamedActionOne(boolean force, BleUnnamedActionOneCallback callback) {
        callback.onBleError(commandError());
    }

    public void unnamedActionTwo(boolean force, BleUnnamedActionTwoCallback callback) {
        callback.onBleError(commandError());
    }

    public void unnamedActionThree(boolean force, BleUnnamedActionThreeCallback callback) {
        callback.onBleError(commandError());
    }

    public void unnamedActionFour(boolean force, BleUnnamedActionFourCallback callback) {
        callback.onBleError(commandError());
    }

    public void unnamedActionFive(boolean force, BleUnnamedActionFiveCallback callback) {
        callback.onBleError(commandError());
    }

    public void unnamedActionSix(boolean force, BleUnnamedActionSixCallback callback) {
        callback.onBleError(commandError());
    }

    public void getVehicleData(BleVehicleDataCallback callback) {
        callback.onBleError(commandError());
    }

    // ---- NFC ---------------------------------------------------------------------------------

    /** Turns the card-emulation key on or off for readers. */
    public void setNfcEnabled(boolean nfcEnabled) {
        // This enables or disables the card-emulation service component; DONT_KILL_APP keeps the
        // app process running through the change.
        getPackageManager().setComponentEnabledSetting(
            new ComponentName(this, NfcHceService.class),
            nfcEnabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP);
    }

    public boolean registerNfcEvent(int resultKey, NfcEventCallback callback) {
        // A null callback or a key already in use is refused with false.
        if (callback == null || nfcListeners.containsKey(resultKey)) {
            return false;
        }
        nfcListeners.put(resultKey, callback);
        return true;
    }

    public boolean unregisterNfcEvent(int resultKey) {
        return nfcListeners.remove(resultKey) != null;
    }

    public void getLastNfcData(LastNfcDataCallback callback) {
        // Returns the stored synthesis and the full event list, read synchronously.
        callback.onLastNfcData(nfcStorage.getSynthesis(), nfcStorage.getEvents());
    }

    // ---- API plumbing ------------------------------------------------------------------------

    private OtaKey store(RestKey rest) {
        OtaKey key = new OtaKey();
        key.setOtaId(rest.id);
        key.setExtId(rest.extId);
        key.setVehicleId(rest.vehicleId);
        key.setBluetoothName(rest.bluetoothName);
        // A missing date becomes 0, which checkCanUseKey treats as no end.
        key.setBeginDate(rest.beginDate != null ? rest.beginDate.getMillis() : 0);
        key.setEndDate(rest.endDate != null ? rest.endDate.getMillis() : 0);
        key.setEnabled(rest.enabled);
        // The key is saved on this phone before it is returned, so every key answer updates local
        // storage.
        keyService.saveKey(key);
        return key;
    }

    private interface Result<T> {
        void onSuccess(T body);

        void onError(HttpStatus status, ApiCode code);
    }

    /**
     * Lets a callback's onApiError be passed as a method reference.
     */
    private interface ErrorSink {
        void onApiError(HttpStatus status, ApiCode code);
    }

    /** A key answer: stored on this phone, then handed on. */
    private abstract class KeyResult implements Result<RestKey> {
        private final ErrorSink errors;

        KeyResult(ErrorSink errors) {
            this.errors = errors;
        }

        abstract void onKey(OtaKey key);

        @Override
        public void onSuccess(RestKey body) {
            onKey(store(body));
        }

        @Override
        public void onError(HttpStatus status, ApiCode code) {
            errors.onApiError(status, code);
        }
    }

    private <T> void enqueue(Call<T> call, final Result<T> result) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Success needs both a 2xx status and a body; a 2xx with no body takes the error
                // path.
                if (response.isSuccessful() && response.body() != null) {
                    result.onSuccess(response.body());
                    return;
                }
                ApiCode code = ApiCode.ERROR_UNKNOWN;
                try {
                    // Reads returnCode from the JSON error body. Any failure, such as an empty
                    // body that parses to JSON null, leaves ERROR_UNKNOWN, so a 200 with no body
                    // reports status 200 with ERROR_UNKNOWN.
                    String error = response.errorBody() != null ? response.errorBody().string() : "";
                    JsonObject json = JsonParser.parseString(error).getAsJsonObject();
                    code = ApiCode.fromReturnCode(json.get("returnCode").getAsInt());
                } catch (Exception e) {
                    OtaLogger.log(Log.ERROR, TAG, "Unreadable API error: " + e.getMessage());
                }
                // A 401 drops the session secret so that isAuthenticated turns false, except when
                // the code blames the app id.
                if (response.code() == HttpStatus.UNAUTHORIZED.getCode() && code != ApiCode.ERROR_INVALID_AUTH_APP_ID) {
                    security.setSecret(null);
                }
                result.onError(HttpStatus.fromCode(response.code()), code);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network or IO failures have no HTTP status and are reported as UNKNOWN with
                // ERROR_NETWORK.
                OtaLogger.log(Log.ERROR, TAG, "API call failed: " + t.getMessage());
                result.onError(HttpStatus.UNKNOWN, ApiCode.ERROR_NETWORK);
            }
        });
    }
}
