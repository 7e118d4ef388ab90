/*
 * Android bound service that puts the NFC, core, API and BLE operations inherited from
 * BaseCalleBexService behind the Nfc, Core, Api and Ble interfaces. A client that binds receives
 * the one SekorBinder, calls getService to reach this instance, then invokes the interface methods
 * on it directly. Every interface method here except useKey passes its arguments unchanged to the
 * same-named superclass method and returns its result, so behaviour, threading and callback timing
 * are those of BaseCalleBexService. useKey adapts switchToKey to a UseKeyCallback, and
 * syncVehicleData is the only synchronized method.
 */
package com.callebex.sdk.service;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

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
import com.callebex.sdk.service.ble.enumerator.BluetoothState;
import com.callebex.sdk.service.core.callback.DataLoader;
import com.callebex.sdk.service.core.callback.SwitchToKeyCallback;
import com.callebex.sdk.service.core.callback.UseKeyCallback;
import com.callebex.sdk.service.nfc.callback.LastNfcDataCallback;
import com.callebex.sdk.service.nfc.callback.NfcEventCallback;
import com.callebex.sdk.service.object.request.OtaKeyRequest;
import com.callebex.sdk.service.object.request.OtaSessionRequest;
import com.callebex.sdk.service.object.request.OtaVehicleRequest;
import com.callebex.sdk.service.object.response.OtaKey;
import com.callebex.sdk.service.object.response.OtaLastVehicleData;
import com.callebex.sdk.service.object.response.OtaVehicleData;

import java.util.List;

/**
 * Service exposing the SDK's NFC, core, API and BLE features
 */

public class CalleBexService extends BaseCalleBexService implements Nfc, Core, Api, Ble {
    /**
     * One binder is created per service instance and returned for every bind regardless of the
     * Intent, so all bound clients reach the same service object.
     */
    private final SekorBinder mSekorBinder = new SekorBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mSekorBinder;
    }

    /**
     * It is an inner, non-static class, so getService can return the enclosing instance. Handing
     * back the object itself rather than a proxy is meaningful only to clients in the same
     * process.
     */
    public class SekorBinder extends Binder {
        public CalleBexService getService() {
            return CalleBexService.this;
        }
    }

    @Override
    public boolean cleanTokens(OtaKey key) {
        // The boolean is whatever the superclass reports for this key; nothing is checked or
        // cleared here.
        return super.cleanTokens(key);
    }

    @Override
    public void closeSession() {
        super.closeSession();
    }

    @Override
    public void configureEnvironment(Url url) {
        // The Url value passes through unchanged, with no validation in this class.
        super.configureEnvironment(url);
    }

    @Override
    public boolean configureNetworkTimeouts(int connectTimeoutSeconds, int readTimeoutSeconds) {
        // Both timeouts pass through with no range check here, and the boolean result comes from
        // the superclass.
        return super.configureNetworkTimeouts(connectTimeoutSeconds, readTimeoutSeconds);
    }

    @Override
    public void connect(boolean forced, BleConnectionCallback callback) {
        // This is the overload with a forced flag; the callback-only connect further down calls
        // the superclass's one-argument connect, not this method.
        super.connect(forced, callback);
    }

    @Override
    public void createKey(OtaKeyRequest request, CreateKeyCallback callback) {
        super.createKey(request, callback);
    }

    @Override
    public void debugSetAccessDevice(String phoneToken, String accessDeviceToken) {
        // Both tokens reach the superclass exactly as given; nothing is stored in this class.
        super.debugSetAccessDevice(phoneToken, accessDeviceToken);
    }

    @Override
    public void disableEngine(boolean forced, BleDisableEngineCallback callback) {
        super.disableEngine(forced, callback);
    }

    @Override
    public void disconnect(BleDisconnectionCallback callback) {
        super.disconnect(callback);
    }

    @Override
    public void enableEngine(boolean forced, BleEnableEngineCallback callback) {
        super.enableEngine(forced, callback);
    }

    @Override
    public void enableKey(OtaKeyRequest request, EnableKeyCallback callback) {
        super.enableKey(request, callback);
    }

    @Override
    public void enablePhoneGpsPosition(boolean enable) {
        super.enablePhoneGpsPosition(enable);
    }

    @Override
    public void endKey(OtaKeyRequest request, EndKeyCallback callback) {
        super.endKey(request, callback);
    }

    @Override
    public void generateVirtualKeys(OtaKeyRequest request, GenerateTokensCallback callback) {
        super.generateVirtualKeys(request, callback);
    }

    @Override
    public String getAccessDeviceToken() {
        // The no-argument form and getAccessDeviceToken(boolean) below each call their own
        // superclass overload; neither calls the other here.
        return super.getAccessDeviceToken();
    }

    @Override
    public String getAppId() {
        return super.getAppId();
    }

    @Override
    public BluetoothState getBluetoothState() {
        return super.getBluetoothState();
    }

    @Override
    public void getKey(OtaKeyRequest request, GetKeyCallback callback) {
        super.getKey(request, callback);
    }

    @Override
    public void getKeys(GetKeysCallback callback) {
        super.getKeys(callback);
    }

    @Override
    public void getLastNfcData(LastNfcDataCallback callback) {
        // The callback is handed to the superclass as is, so whether it may be null is decided
        // there.
        super.getLastNfcData(callback);
    }

    @Override
    public OtaLastVehicleData getLastVehicleData(OtaKey key) {
        // Returns OtaLastVehicleData for a given key, while the no-argument getLastVehicleData
        // below returns OtaVehicleData; the two overloads differ in return type as well as input.
        return super.getLastVehicleData(key);
    }

    @Override
    public void getLocalKeys(DataLoader<List<OtaKey>> dataloader) {
        // This is the asynchronous form delivering through a DataLoader; the no-argument
        // getLocalKeys below returns the list directly from its own superclass overload.
        super.getLocalKeys(dataloader);
    }

    @Override
    public OtaKey getOtaKey(Long keyId, String code) {
        return super.getOtaKey(keyId, code);
    }

    @Override
    public void getPrivateModeStatus(OtaKeyRequest request, GetPrivateModeCallback callback) {
        super.getPrivateModeStatus(request, callback);
    }

    @Override
    public int getRemainingTokenAmount(OtaKey key) {
        return super.getRemainingTokenAmount(key);
    }

    @Override
    public OtaKey getUsedKey() {
        return super.getUsedKey();
    }

    @Override
    public void getVehicleData(BleVehicleDataCallback callback) {
        super.getVehicleData(callback);
    }

    @Override
    public List<OtaVehicleData> getVehicleDataHistory(OtaKey key) {
        // This is the synchronous history lookup; the overload taking a DataLoader delivers the
        // same kind of list through the loader instead.
        return super.getVehicleDataHistory(key);
    }

    @Override
    public void getVehicles(OtaVehicleRequest request, GetVehiclesCallback callback) {
        super.getVehicles(request, callback);
    }

    @Override
    public boolean isAuthenticated() {
        return super.isAuthenticated();
    }

    @Override
    public boolean isConnectedToVehicle() {
        return super.isConnectedToVehicle();
    }

    @Override
    public boolean isOperationInProgress() {
        return super.isOperationInProgress();
    }

    @Override
    public void lockDoors(boolean force, BleLockDoorsCallback callback) {
        super.lockDoors(force, callback);
    }

    @Override
    public void openSession(OtaSessionRequest request, AuthenticateCallback callback) {
        super.openSession(request, callback);
    }

    @Override
    public void readRssi(BleReadRssiCallback callback) {
        super.readRssi(callback);
    }

    @Override
    public boolean registerBleEvents(int eventKey, BleListener callback) {
        // The int key and listener go to the superclass unchanged; unregisterBleEvent takes an int
        // key of the same kind, and both boolean results come from the superclass.
        return super.registerBleEvents(eventKey, callback);
    }

    @Override
    public boolean registerNfcEvent(int resultKey, NfcEventCallback callback) {
        // Mirrors the BLE registration for NFC events, with unregisterNfcEvent taking the int key;
        // results come from the superclass.
        return super.registerNfcEvent(resultKey, callback);
    }

    @Override
    public void scan(BleScanCallback callback) {
        super.scan(callback);
    }

    @Override
    public void setNfcEnabled(boolean nfcEnabled) {
        super.setNfcEnabled(nfcEnabled);
    }

    @Override
    public void setPrivateMode(OtaKeyRequest request, SetPrivateModeCallback callback) {
        super.setPrivateMode(request, callback);
    }

    @Override
    public void stopReadRssi() {
        super.stopReadRssi();
    }

    @Override
    public void stopScanning() {
        super.stopScanning();
    }

    @Override
    public void switchToKey(OtaKey key, SwitchToKeyCallback callback) {
        super.switchToKey(key, callback);
    }

    @Override
    public synchronized void syncVehicleData(SyncVehicleDataCallback callback) {
        // synchronized holds this service's monitor for the whole superclass call, so concurrent
        // syncVehicleData calls made through this class run one after another. The other
        // forwarding methods take no lock and are not blocked by it.
        super.syncVehicleData(callback);
    }

    @Override
    public void unlockDoors(boolean force, BleUnlockDoorsCallback callback) {
        super.unlockDoors(force, callback);
    }

    @Override
    public void unnamedActionFive(boolean force, BleUnnamedActionFiveCallback callback) {
        // The six unnamedAction methods share one shape: a force flag and a dedicated callback
        // type, each passed straight to its superclass counterpart in this class.
        super.unnamedActionFive(force, callback);
    }

    @Override
    public void unnamedActionFour(boolean force, BleUnnamedActionFourCallback callback) {
        super.unnamedActionFour(force, callback);
    }

    @Override
    public void unnamedActionOne(boolean force, BleUnnamedActionOneCallback callback) {
        super.unnamedActionOne(force, callback);
    }

    @Override
    public void unnamedActionSix(boolean force, BleUnnamedActionSixCallback callback) {
        super.unnamedActionSix(force, callback);
    }

    @Override
    public void unnamedActionThree(boolean force, BleUnnamedActionThreeCallback callback) {
        super.unnamedActionThree(force, callback);
    }

    @Override
    public void unnamedActionTwo(boolean force, BleUnnamedActionTwoCallback callback) {
        super.unnamedActionTwo(force, callback);
    }

    @Override
    public boolean unregisterBleEvent(int eventKey) {
        return super.unregisterBleEvent(eventKey);
    }

    @Override
    public boolean unregisterNfcEvent(int resultKey) {
        return super.unregisterNfcEvent(resultKey);
    }

    @Override
    public void updateKey(OtaKeyRequest request, UpdateKeyCallback callback) {
        super.updateKey(request, callback);
    }

    @Override
    public void useKey(final OtaKey key, final UseKeyCallback useKeyCallback) {
        // useKey is implemented through super.switchToKey rather than a superclass useKey; the
        // switch happens even when useKeyCallback is null, and its outcome is then simply dropped.
        super.switchToKey(key, new SwitchToKeyCallback() {
            @Override
            public void onKeySwitched(OtaKey key) {
                if (useKeyCallback !=null) {
                    // The key passed on is the one reported by onKeySwitched, whose parameter
                    // shadows the method's own key argument.
                    useKeyCallback.onKeyUsed(key);
                }
            }
        });
    }

    @Override
    public void connect(BleConnectionCallback callback) {
        // The forced flag is absent here, and the superclass's one-argument overload decides how
        // connecting behaves in that case.
        super.connect(callback);
    }

    @Override
    public String getAccessDeviceToken(boolean generateNew) {
        // generateNew is forwarded untouched; any token generation happens in the superclass.
        return super.getAccessDeviceToken(generateNew);
    }

    @Override
    public OtaVehicleData getLastVehicleData() {
        return super.getLastVehicleData();
    }

    @Override
    public List<OtaKey> getLocalKeys() {
        // This is the direct-return counterpart of getLocalKeys(DataLoader) and calls a separate
        // superclass overload.
        return super.getLocalKeys();
    }

    @Override
    public void getVehicleDataHistory(OtaKey key, DataLoader<List<OtaVehicleData>> dataloader) {
        super.getVehicleDataHistory(key, dataloader);
    }

    /**
     * TargetApi only silences lint's API-level check for this overload; it adds no runtime version
     * check of its own.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void scan(int timeout, BleScanCallback callback) {
        super.scan(timeout, callback);
    }

    @Override
    public void unlockDoors(boolean force, boolean apiLevel2Compatible, BleUnlockDoorsCallback callback) {
        // This overload adds the apiLevel2Compatible flag and calls the matching three-argument
        // superclass method, not the two-argument unlockDoors above.
        super.unlockDoors(force, apiLevel2Compatible, callback);
    }
}
