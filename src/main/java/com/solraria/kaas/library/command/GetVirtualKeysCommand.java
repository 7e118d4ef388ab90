/*
 * Loads every stored virtual key, checks each key's middleware signature and returns the keys as
 * public key objects. The current key from the key source is remembered in selectedKey and the
 * stored list is read once. ECU messages are then requested for the distinct shared devices, and
 * each key goes through VirtualKeySignatureVerifier before the list is rebuilt. The key source is
 * queried a second time: if it now fails with a VirtualKeyException, the remembered key's device
 * is disconnected, but the verified list is still returned. A key that fails verification makes
 * the whole result fail.
 */
package com.solraria.kaas.library.command;

import app.config.Settings;

import app.keys.VirtualKeySource;

import app.ble.BleDevice;
import app.ble.StateStore;

import app.mapping.VirtualKeyMapper;
import app.runtime.Scheduler;
import app.runtime.Tracker;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.EcuMessageRepository;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.library.exception.SessionClosedException;
import com.solraria.kaas.library.exception.VirtualKeyException;
import com.solraria.kaas.logging.Plop;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Flowable;

/**
 * Gets the stored VirtualKeys and verifies their middleware signatures.
 */
public class GetVirtualKeysCommand extends BaseOperation {

    private final Settings sdkSettings;
    private final VirtualKeyMapper keyMapper;
    private final StateStore stateStore;
    private final VirtualKeySource keySource;
    private final VirtualKeyRepository virtualKeyRepository;
    private final EcuMessageRepository ecuMessageRepository;
    private final SecurityController securityController;

    /**
     * Set only when the current key has a Bluetooth name and never cleared here, so it keeps the
     * last such key across calls; handleKeyUnavailable reads it.
     */
    private VirtualKeyPrivate selectedKey;

    public GetVirtualKeysCommand(Tracker tracker,
                                 Scheduler scheduler,
                                 SecurityController securityController,
                                 Settings sdkSettings,
                                 VirtualKeyMapper keyMapper,
                                 VirtualKeyRepository virtualKeyRepository,
                                 EcuMessageRepository ecuMessageRepository,
                                 CloseSessionOperation closeSessionOperation,
                                 VirtualKeySource keySource,
                                 StateStore stateStore) {
        super(tracker, scheduler, closeSessionOperation);
        this.securityController = securityController;
        this.sdkSettings = sdkSettings;
        this.keyMapper = keyMapper;
        this.virtualKeyRepository = virtualKeyRepository;
        this.ecuMessageRepository = ecuMessageRepository;
        this.keySource = keySource;
        this.stateStore = stateStore;
    }

    @Override
    protected final String operationName() {
        return "GetVirtualKeys";
    }

    @Override
    protected final Flowable createSingle(Object operationInput) {
        //Check the session is open
        if (sdkSettings.isFlagSet(Settings.Key.SESSION_OPEN)) {
            // A failing key source is replaced by an empty VirtualKeyPrivate, so the stored keys
            // are still listed when the source fails.
            return keySource.keys()
                    .onErrorResumeNext(GetVirtualKeysCommand::emptyKeyOnError)
                    .flatMap(this::rememberSelectedKey)
                    .flatMap(this::fetchEcuMessages)
                    .flattenAsFlowable(GetVirtualKeysCommand::toIterable)
                    .flatMap(new VirtualKeySignatureVerifier(sdkSettings, securityController)).toList()
                    .flatMap(keys -> loadKeysWithFallback((List) keys))
                    .map(keys -> keyMapper.toKeys((List<VirtualKeyPrivate>) keys))
                    .toFlowable();
        } else {
            return Flowable.error(new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
        }
    }

    /**
     * Identity mapping that lets flattenAsFlowable send the list's keys one by one to the
     * verifier.
     */
    private static List toIterable(List v) {
        return v;
    }

    /**
     * Only a key with a Bluetooth name is remembered. The key itself is then dropped, and the
     * first emission of the stored key list replaces it; firstOrError fails if the repository
     * emits nothing.
     */
    private SingleSource<List<VirtualKeyPrivate>> rememberSelectedKey(VirtualKeyPrivate virtualKey) {
        if (virtualKey.getBluetoothName() != null) {
            selectedKey = virtualKey;
        }
        return virtualKeyRepository.getVirtualKeys().firstOrError();
    }

    /**
     * Builds a duplicate-free list of shared device ids that are not null and not empty; for the
     * ids a, a, null and empty, only a is kept. The ECU message request is made for that list, and
     * a failing request fails the whole chain.
     */
    private SingleSource<List<VirtualKeyPrivate>> fetchEcuMessages(List<VirtualKeyPrivate> virtualKeys) {
        List<String> sharedDeviceIdList = new ArrayList<>();
        for (VirtualKeyPrivate vk : virtualKeys) {
            if (!sharedDeviceIdList.contains(vk.getSharedDeviceId())) {
                String id = vk.getSharedDeviceId();
                if (id != null && id.length() != 0) {
                    sharedDeviceIdList.add(vk.getSharedDeviceId());
                }
            }
        }
        // if no devices shared, just return (NOP)
        if (sharedDeviceIdList.size() == 0) {
            return Single.just(virtualKeys);
        } else {
            return ecuMessageRepository.getEcuMessages(sharedDeviceIdList)
                    .map(ecuMessages -> keepKeys(virtualKeys, ecuMessages));// keep the keys, the fetched messages are not used here
        }
    }

    private static List<VirtualKeyPrivate> keepKeys(List<VirtualKeyPrivate> virtualKeys, List ecuMessages) {
        return virtualKeys;
    }

    /**
     * Replaces any key source error, whatever its type.
     */
    private static SingleSource<VirtualKeyPrivate> emptyKeyOnError(Throwable t) {
        return Single.just(new VirtualKeyPrivate());
    }

    /**
     * Runs after verification. The key it gets back is not used; only whether the source still
     * emits one matters.
     */
    private SingleSource<List> loadKeysWithFallback(List keys) {
        return keySource.keys()
                .map(selected -> passThrough(keys, selected))
                .onErrorResumeNext(t -> handleKeyUnavailable(keys, t));
    }

    private static List passThrough(List keys, VirtualKeyPrivate selected) {
        return keys;
    }

    /**
     * Every error ends in the unchanged list. Only a VirtualKeyException, with a remembered key
     * that has a Bluetooth name, also disconnects that key's device, and only if the state store
     * has one.
     */
    private SingleSource<List<VirtualKeyPrivate>> handleKeyUnavailable(List keyList,Throwable throwable) {
        if(throwable instanceof VirtualKeyException){
            Plop.w("Virtual key selected is no more available.");
            if(selectedKey != null && selectedKey.getBluetoothName() != null){
               //This means we already selected a key and it is now no longer available so we should disconnect
                final BleDevice device = stateStore.getDevice(selectedKey.getBluetoothName());
                if(device != null){
                    Plop.w("KaaS SDK will be disconnected from KaaS Device as the selected key is no more available.");
                    device.disconnect();
                }
            }
        }
        return Single.just(keyList);
    }
}
