/*
 * Adapts VehicleDataOperation.resolveImplementation into an o_2 function. It binds the StateStore,
 * the implementation list and the SynthesisChangedRequest given at construction, and takes the
 * virtual key as its element.
 */
package com.solraria.kaas.library.command;

import app.ble.StateStore;

import com.solraria.kaas.core.VirtualKeyPrivate;

import java.util.List;

import status.SynthesisChangedRequest;

import yd.o_2;

public final class ResolveImplementationFunction implements o_2 {
    public final StateStore connections;

    public final List implementations;

    public final SynthesisChangedRequest synthesisChangedRequest;


    public ResolveImplementationFunction(StateStore connections, List implementations, SynthesisChangedRequest synthesisChangedRequest) {
        this.connections = connections;
        this.implementations = implementations;
        this.synthesisChangedRequest = synthesisChangedRequest;
    }

    @Override
    public final Object apply(Object element) {
        Object virtualKeyPrivate = element;
        // Class.cast throws ClassCastException if the element is not a VirtualKeyPrivate; a null
        // element passes the cast.
        return VehicleDataOperation.resolveImplementation(connections, implementations, synthesisChangedRequest, VirtualKeyPrivate.class.cast(virtualKeyPrivate));
    }
}
