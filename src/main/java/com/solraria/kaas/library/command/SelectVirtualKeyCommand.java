/*
 * Makes a stored virtual key the selected one and saves its id in settings. The requested id comes
 * from the request's key object, or else from its plain id. If a different key was saved before,
 * the disconnect command runs first. The key is then read from the repository and must have a
 * Bluetooth name and a shared device id; only then is its id saved and the public key returned.
 */
package com.solraria.kaas.library.command;

import app.config.Settings;

import app.status.SelectVirtualKeyRequest;

import android.text.TextUtils;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.library.exception.SessionClosedException;
import com.solraria.kaas.library.exception.VirtualKeyException;

import java.util.List;

import app.mapping.VirtualKeyMapper;
import app.runtime.Scheduler;
import app.runtime.Tracker;

import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * Selects a VirtualKey.
 *
 * If another VirtualKey was selected before, the vehicle is disconnected first.
 */
public class SelectVirtualKeyCommand extends BaseOperation {

    private final Settings settings;
    private final VirtualKeyRepository virtualKeyRepository;
    private final VirtualKeyMapper keyMapper;
    private final DisconnectVehicleCommand disconnectCommand;

    public SelectVirtualKeyCommand(
            Tracker tracker,
            Scheduler scheduler,
            Settings settings,
            VirtualKeyMapper keyMapper,
            VirtualKeyRepository virtualKeyRepository,
            DisconnectVehicleCommand disconnectCommand
    ) {
        super(tracker, scheduler);
        this.settings = settings;
        this.virtualKeyRepository = virtualKeyRepository;
        this.keyMapper = keyMapper;
        this.disconnectCommand = disconnectCommand;
    }

    @Override
    protected final String operationName() {
        return "SelectVirtualKey";
    }

    @Override
    protected final Single execute(Object operationInput) {
        final SelectVirtualKeyRequest params = (SelectVirtualKeyRequest) operationInput;

        // check session
        if (!settings.isFlagSet(Settings.Key.SESSION_OPEN)) {
            return Single.error(new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
        }
        // "0" is the default when no id is saved, and shouldDisconnect skips the disconnect for
        // it.
        String selectedKeyId = settings.getString(Settings.Key.SELECTED_VIRTUAL_KEY_ID, "0");

        final String selectedKeyIdParam;
        // A key object wins over a plain id when both are given.
        if (params.getVirtualKey() != null) {
            selectedKeyIdParam = params.getVirtualKey().getId();
        } else if (params.getVirtualKeyId() != null) {
            selectedKeyIdParam = params.getVirtualKeyId();
        } else {
            return Single.error(new IllegalArgumentException("No valid VirtualKey or VirtualKeyId provided"));
        }

        return Single.just(selectedKeyIdParam)
                .flatMap(selectedVirtualKeyId -> shouldDisconnect(selectedKeyId, selectedVirtualKeyId))
                .onErrorResumeNext(Single.just(true))
                .flatMap(disconnected -> getVirtualKeyById(selectedKeyIdParam, disconnected))
                // check and get the requested key from the list
                .map(SelectVirtualKeyCommand::requireValidKey)
                .doOnSuccess(SelectVirtualKeyCommand.this::saveSelectedKey)
                .map(keyMapper::toKey);
    }

    /**
     * Example: with nothing saved, or with 7 saved and 7 requested, this returns true at once;
     * with 7 saved and 9 requested, it runs the disconnect command with a null input.
     */
    private SingleSource<Boolean> shouldDisconnect(String selectedKeyId,
                                          String selectedVirtualKeyId) {
        if (selectedKeyId.equals("0") || selectedVirtualKeyId.equals(selectedKeyId)) {
            return Single.just(true);
        } else {
            return disconnectCommand.execute(null);
        }
    }

    /**
     * The disconnect result is not used; it only makes the lookup wait until the disconnect is
     * done.
     */
    private SingleSource<List<VirtualKeyPrivate>> getVirtualKeyById(String selectedKeyIdParam, Boolean disconnected) {
        return virtualKeyRepository.getVirtualKey(selectedKeyIdParam);
    }

    /**
     * Runs only after requireValidKey, so a rejected key leaves the saved id unchanged.
     */
    private void saveSelectedKey(VirtualKeyPrivate virtualKey) {
        settings.put(Settings.Key.SELECTED_VIRTUAL_KEY_ID, virtualKey.getId());
    }

    /**
     * Only the first key of the list is checked and returned. An empty list, or a key lacking
     * either value, fails with VirtualKeyException.
     */
    private static VirtualKeyPrivate requireValidKey(List<VirtualKeyPrivate> virtualKeys) throws VirtualKeyException {
        if (!virtualKeys.isEmpty()) {
            VirtualKeyPrivate virtualKey = virtualKeys.get(0);

            if (TextUtils.isEmpty(virtualKey.getBluetoothName())
                    || TextUtils.isEmpty(virtualKey.getSharedDeviceId())) {
                throw new VirtualKeyException("VirtualKey not consistent (missing bluetoothName and SharedDeviceId).");
            }

            return virtualKey;
        } else {
            throw new VirtualKeyException("The VirtualKey requested does not exists");
        }
    }
}
