/*
 * Wraps the given ScanQueue in a new ScanSocket on each call; the SessionModule argument is never
 * read.
 */
package protocol;

import actions.ScanSocket;

import queue.ScanQueue;

import session.SessionModule;

/**
 * Provides the session's TLS record link.
 */
public final class ConnectionModuleModel {

    private ConnectionModuleModel() {
    }

    public static ScanSocket provide(SessionModule module, ScanQueue queue) {
        return new ScanSocket(queue);
    }
}
