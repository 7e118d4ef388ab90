/*
 * Chooses and runs the TLS step for sending a command payload to a virtual key's device. apply
 * switches on the key's module type and builds a fresh step on each call, using the owning
 * SendCommandOperation's security controller, ECU command source and StateStore.
 */
package com.solraria.kaas.library.command;

import app.status.CommandResult;
import app.tls.TlsHandshake;
import app.tls.TlsNoOpStep;
import app.tls.TlsStep;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.entity.ModuleType;

import io.reactivex.Single;

import io.reactivex.functions.Function;

final class SendCommandTransformer  implements Function<VirtualKeyPrivate, Single<CommandResult>> {

    private SendCommandOperation owner;
    private int timeout;
    private byte[] commandPayload;

    SendCommandTransformer(SendCommandOperation owner, int timeout, byte[] commandPayload) {
        this.owner = owner;
        this.timeout = timeout;
        this.commandPayload = commandPayload;
    }

    @Override
    public final Single<CommandResult> apply(VirtualKeyPrivate virtualKey) {
        TlsStep implementation;
        // RCK and MOUSE use TlsNoOpStep, while RCK_2 and RABBIT build a TlsHandshake. SAE and any
        // other type throw, and RxJava's flatMap in SendCommandOperation turns the throw into an
        // error of the command Single.
        switch (virtualKey.getSharedDeviceModuleType()) {
            case RCK:
                implementation = new TlsNoOpStep();
                break;
            case RCK_2:
                implementation = new TlsHandshake(
                    owner.securityController,
                    owner.ecuCommandSource,
                    owner.bluetoothManager);
                break;
            case RABBIT:
                implementation = new TlsHandshake(
                    owner.securityController,
                    owner.ecuCommandSource,
                    owner.bluetoothManager);
                break;
            case SAE:
                throw new UnsupportedOperationException("SAE not supported");
            case MOUSE:
                implementation = new TlsNoOpStep();
                break;
            default:
                throw new UnsupportedOperationException("Missing implementation");
        }
        return implementation.execute(virtualKey, timeout, commandPayload);
    }
}
