package com.solraria.kaas.core.security.inject.device.component;

import android.content.Context;

/**
 * Factory for {@link DeviceCommand} instances.
 */
public interface DeviceCommandFactory {
    /**
     * Create a command.
     *
     * @param context Android context
     * @param id identifier passed to the device descriptor
     * @return device command interface
     */
    DeviceCommand createCommand(Context context, int id);
}
