package com.solraria.kaas.library.command;

import app.config.Settings;

import app.status.SelectVirtualKeyParams;

import android.text.TextUtils;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.library.exception.SessionClosedException;
import com.solraria.kaas.library.exception.VirtualKeyException;

import java.util.List;

import app.mapping.VirtualKeyMapper;
import app.runtime.Scheduler;
import app.runtime.Tracker;

import sd.A_2;
import sd.E_2;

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
    protected final A_2 execute(Object operationInput) {
        final SelectVirtualKeyParams params = (SelectVirtualKeyParams) operationInput;

        // check session
        if (!settings.isFlagSet(Settings.Key.SESSION_OPEN)) {
            return A_2.u(new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
        }
        String selectedKeyId = settings.getString(Settings.Key.SELECTED_VIRTUAL_KEY_ID, "0");

        final String selectedKeyIdParam;
        if (params.getVirtualKey() != null) {
            selectedKeyIdParam = params.getVirtualKey().getId();
        } else if (params.getVirtualKeyId() != null) {
            selectedKeyIdParam = params.getVirtualKeyId();
        } else {
            return A_2.u(new IllegalArgumentException("No valid VirtualKey or VirtualKeyId provided"));
        }

        return A_2.F(selectedKeyIdParam)
                .x(selectedVirtualKeyId -> shouldDisconnect(selectedKeyId, selectedVirtualKeyId))
                .L(A_2.F(true))
                .x(disconnected -> getVirtualKeyById(selectedKeyIdParam, disconnected))
                // check and get the requested key from the list
                .G(SelectVirtualKeyCommand::requireValidKey)
                .s(SelectVirtualKeyCommand.this::saveSelectedKey)
                .G(keyMapper::toKey);
    }

    private E_2<Boolean> shouldDisconnect(String selectedKeyId,
                                          String selectedVirtualKeyId) {
        if (selectedKeyId.equals("0") || selectedVirtualKeyId.equals(selectedKeyId)) {
            return A_2.F(true);
        } else {
            return disconnectCommand.execute(null);
        }
    }

    private E_2<List<VirtualKeyPrivate>> getVirtualKeyById(String selectedKeyIdParam, Boolean disconnected) {
        return virtualKeyRepository.getVirtualKey(selectedKeyIdParam);
    }

    private void saveSelectedKey(VirtualKeyPrivate virtualKey1) {
        settings.put(Settings.Key.SELECTED_VIRTUAL_KEY_ID, virtualKey1.getId());
    }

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
