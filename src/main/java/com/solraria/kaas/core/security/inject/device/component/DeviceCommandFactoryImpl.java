/*
 * Builds a new DeviceCommand on each call by wrapping the context and id in a DeviceDescriptor and
 * passing it through DeviceComponent's builder.
 */
package com.solraria.kaas.core.security.inject.device.component;

import android.content.Context;

import com.solraria.kaas.core.security.inject.device.module.DeviceDescriptor;

/**
 * Creates device commands through {@link DeviceComponent}.
 */
public final class DeviceCommandFactoryImpl implements DeviceCommandFactory {
    @Override
    public final DeviceCommand createCommand(Context context, int id) {
        return new DeviceComponent.Builder((byte) 0)
            .setDescriptor(new DeviceDescriptor(context, id))
            .build();
    }
}
