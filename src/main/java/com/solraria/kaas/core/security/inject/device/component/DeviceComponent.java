/*
 * Wires the per-device providers behind a security command. The builder takes a DeviceDescriptor,
 * and build creates a DeviceComponentImpl whose constructor derives seven provider fields from
 * that descriptor, some of them built from others. configure then reads those providers and hands
 * their values, or objects combined from them, to the SecurityCommands setters of the given
 * command. setDescriptor has to be called before build, because the descriptor field starts as
 * null and build requires it.
 */
package com.solraria.kaas.core.security.inject.device.component;

import Ud.c_2;

import Wc.d_2;
import Wc.i_2;

import com.solraria.kaas.core.security.command.KeyPairParameters;
import com.solraria.kaas.core.security.command.SecurityCommand;
import com.solraria.kaas.core.security.command.SecurityCommands;
import com.solraria.kaas.core.security.command.bluetooth.BluetoothKeyFactory;
import com.solraria.kaas.core.security.command.bluetooth.BluetoothKeySource;
import com.solraria.kaas.core.security.command.bluetooth.BluetoothName;
import com.solraria.kaas.core.security.command.bluetooth.DeviceInfoSource;
import com.solraria.kaas.core.security.command.keytype.KeyTypeSource;
import com.solraria.kaas.core.security.command.serial.SerialNumber;
import com.solraria.kaas.core.security.command.timeout.TimeoutSource;
import com.solraria.kaas.core.security.core.CoreSerialNumber;
import com.solraria.kaas.core.security.inject.device.module.DeviceDescriptor;
import com.solraria.kaas.core.security.inject.device.module.DeviceId;
import com.solraria.kaas.core.security.inject.device.module.DeviceInfoFactory;
import com.solraria.kaas.core.security.inject.device.module.EcuCommandFactory;
import com.solraria.kaas.core.security.inject.device.module.EcuMessage;
import com.solraria.kaas.core.security.inject.device.module.EncodedCommandFactory;
import com.solraria.kaas.core.security.inject.device.module.IdFactory;
import com.solraria.kaas.core.security.inject.device.module.KeyFactory;
import com.solraria.kaas.core.security.inject.device.module.SerialNumberFactory;

/**
 * Component wiring the device module providers.
 */
public final class DeviceComponent {
    /**
     * Private and empty, so DeviceComponent is never instantiated; it only hosts the Builder and
     * the implementation class.
     */
    private DeviceComponent() {
    }

    /**
     * Builder for the component.
     */
    public static final class Builder {
        private DeviceDescriptor descriptor;

        /**
         * Constructor used from outside this class; the argument is ignored.
         */
        Builder(byte b) {
            this();
        }

        private Builder() {
        }

        /**
         * Creates the component; the descriptor is required.
         */
        public final DeviceCommand build() {
            i_2.a(descriptor, DeviceDescriptor.class);
            // Each call creates a new DeviceComponentImpl, and each one runs its own provider
            // wiring in its constructor.
            return new DeviceComponentImpl(descriptor);
        }

        /**
         * Sets the module descriptor.
         */
        public final Builder setDescriptor(DeviceDescriptor descriptor) {
            this.descriptor = i_2.b(descriptor);
            return this;
        }
    }

    /**
     * Component implementation that injects the provided dependencies into a security command.
     */
    static final class DeviceComponentImpl implements DeviceCommand {
        private final DeviceComponentImpl component = this;
        private final DeviceDescriptor descriptor;
        /**
         * Each provider field is assigned once, in the constructor, and read only in configure.
         * The fields are not final, but nothing in this class assigns them again after
         * construction.
         */
        private c_2 coreSerialNumberProvider;
        private c_2 deviceInfoProvider;
        private c_2 timeoutProvider;
        private c_2 keyTypeProvider;
        private c_2 serialNumberProvider;
        private c_2 keyProvider;
        private c_2 bluetoothNameProvider;

        /**
         * Sets six values on the command, in order: timeout, key type, key pair provider, serial
         * number, Bluetooth key provider and device info. The key pair and Bluetooth key providers
         * are not stored. They are assembled anew on each call from provider values, so calling
         * configure on two commands gives each command its own assembled objects.
         */
        @Override
        public final void configure(SecurityCommand securityCommand) {
            SecurityCommands.setTimeout(securityCommand,
                (TimeoutSource) timeoutProvider.get());
            SecurityCommands.setKeyType(securityCommand,
                (KeyTypeSource) keyTypeProvider.get());
            // The key pair provider comes from IdFactory, using the descriptor and a new
            // KeyPairParameters that bundles the serial number, the Bluetooth key source and the
            // core serial number. keyProvider and coreSerialNumberProvider are read again by later
            // setters.
            SecurityCommands.setKeyPairProvider(securityCommand,
                IdFactory.provide(descriptor, new KeyPairParameters(
                    (SerialNumber) serialNumberProvider.get(),
                    (BluetoothKeySource) keyProvider.get(),
                    (CoreSerialNumber) coreSerialNumberProvider.get())));
            SecurityCommands.setSerialNumber(securityCommand,
                (CoreSerialNumber) coreSerialNumberProvider.get());
            SecurityCommands.setBluetoothKeyProvider(securityCommand,
                BluetoothKeyFactory.create((BluetoothName) bluetoothNameProvider.get(),
                    (BluetoothKeySource) keyProvider.get()));
            SecurityCommands.setDeviceInfo(securityCommand,
                (DeviceInfoSource) deviceInfoProvider.get());
        }

        /**
         * The order of assignments matters. coreSerialNumberProvider and deviceInfoProvider must
         * be set before timeoutProvider and keyTypeProvider, because EcuMessage.provide and
         * EncodedCommandFactory.provide take them as arguments. Moving those two lines later would
         * pass null fields into those calls.
         */
        private DeviceComponentImpl(DeviceDescriptor widgetDescriptor) {
            this.descriptor = widgetDescriptor;
            coreSerialNumberProvider
                = d_2.b(DeviceId.provide(widgetDescriptor));
            deviceInfoProvider
                = d_2.b(DeviceInfoFactory.provide(widgetDescriptor));
            timeoutProvider = d_2.b(
                EcuMessage.provide(widgetDescriptor, coreSerialNumberProvider,
                    deviceInfoProvider));
            keyTypeProvider = d_2.b(EncodedCommandFactory.provide(
                widgetDescriptor, coreSerialNumberProvider));
            serialNumberProvider
                = d_2.b(SerialNumberFactory.provide(widgetDescriptor));
            keyProvider = d_2.b(KeyFactory.provide(widgetDescriptor));
            bluetoothNameProvider
                = d_2.b(EcuCommandFactory.provide(widgetDescriptor));
        }
    }
}
