/*
 * Subscribes to changes for the virtual key the scanner provides, using the implementation that
 * fits the key's module type. createSingle rejects a closed session with SessionClosedException.
 * Otherwise it passes the scanned key to ResolveImplementationFunction, which calls back into
 * resolveImplementation here. That method finds the key's device in the StateStore and returns the
 * chosen implementation's subscribeChanges result for the given SynthesisChangedRequest.
 */
package com.solraria.kaas.library.command;

import app.ble.ConnectionState;
import app.ble.StateStore;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.entity.ModuleType;
import com.solraria.kaas.library.exception.SessionClosedException;

import execution.Scheduler;
import execution.Session;

import implementation.Implementation;
import implementation.MouseImplementation;
import implementation.RabbitImplementation;

import scanner.Scanner;

import sd.i_2;

import session.SessionState;

import status.SynthesisChangedRequest;

import java.util.Arrays;
import java.util.List;

public class VehicleDataOperation extends BaseOperation {

    private final SessionState session3;
    private final StateStore connections;
    private final Implementation firstImplementation;
    private final Implementation secondImplementation;
    private final Scanner vehicleSource;

    VehicleDataOperation(Session session, Scheduler scheduler, SessionState sessionState, StateStore connections, Scanner vehicleSource,
                         Implementation firstImplementation, Implementation secondImplementation) {
        super(session, scheduler);
        this.session3 = sessionState;
        this.connections = connections;
        this.vehicleSource = vehicleSource;
        this.firstImplementation = firstImplementation;
        this.secondImplementation = secondImplementation;
    }

    @Override
    protected final String operationName() {
        return "VehicleDataChanged";
    }

    /**
     * Public entry point used by ResolveImplementationFunction; it only forwards to
     * findImplementation.
     */
    public static If.a_2 resolveImplementation(StateStore connections, List implementations, SynthesisChangedRequest syntesysChangedRequest, VirtualKeyPrivate virtualKey) {
        return findImplementation(connections, implementations, syntesysChangedRequest, virtualKey);
    }

    private static If.a_2 findImplementation(StateStore connections, List implementations, SynthesisChangedRequest syntesysChangedRequest, VirtualKeyPrivate virtualKey) {
        // The device is looked up by the key's Bluetooth name, and its connection state is what
        // subscribeChanges receives.
        ConnectionState connectionState = connections.findDevice(virtualKey.getBluetoothName()).getBluetoothDevice();
        // The first implementation in list order whose class fits RABBIT or MOUSE wins. Any other
        // module type, or no fitting class, yields the IllegalArgumentException passed to i_2.G.
        for (Object implementationElement : implementations) {
            Implementation implementation = (Implementation) implementationElement;
            if (implementation instanceof RabbitImplementation && virtualKey.getSharedDeviceModuleType() == ModuleType.RABBIT) {
                return implementation.subscribeChanges(connectionState, syntesysChangedRequest);
            }
            if (implementation instanceof MouseImplementation && virtualKey.getSharedDeviceModuleType() == ModuleType.MOUSE) {
                return implementation.subscribeChanges(connectionState, syntesysChangedRequest);
            }
        }
        return i_2.G(new IllegalArgumentException(("Implementation not available")));
    }

    @Override
    public final i_2 createSingle(Object params) {
        // params must be a VehicleDataParams; the cast runs before the session check.
        VehicleDataParams keysChangedParams = (VehicleDataParams) params;

        // A closed session returns i_2.G with SessionClosedException, and the scanner is not
        // consulted.
        if (!session3.isInState(SessionState.State.SESSION_OPEN)) {
            return i_2
                .G(new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
        }

        // The implementations are passed first then second, which is the order findImplementation
        // checks them in.
        return vehicleSource.getBleScanner().Z()
            .K(new ResolveImplementationFunction(connections, Arrays.asList(firstImplementation, secondImplementation), keysChangedParams.synthesisChangedRequest));
    }

    public final static class VehicleDataParams {

        /**
         * The request handed to subscribeChanges for every key this operation resolves.
         */
        private final SynthesisChangedRequest synthesisChangedRequest;

        private  VehicleDataParams(SynthesisChangedRequest synthesisChangedRequest) {
            this.synthesisChangedRequest = synthesisChangedRequest;
        }


        public static VehicleDataParams of(SynthesisChangedRequest synthesisChangedRequest) {
            return new VehicleDataParams(synthesisChangedRequest);
        }

        @Override
        public String toString() {
            return "Params{" +
                    "synthesisChangedRequest=" + null +
                    '}';
        }
    }

}
