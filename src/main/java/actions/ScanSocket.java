/*
 * Presents a ScanQueue as a TlsSession by forwarding record writes to it and exposing its record
 * stream.
 */
package actions;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

import link.TlsSession;

import queue.ScanQueue;

/**
 * A session's TLS record link over its GATT characteristics.
 */
public class ScanSocket implements TlsSession {

    private final ScanQueue queue;

    public ScanSocket(ScanQueue queue) {
        this.queue = queue;
    }

    @Override
    public Single<byte[]> write(byte[] record) {
        return queue.write(record);
    }

    @Override
    public Flowable<byte[]> incomingData() {
        // The BUFFER strategy keeps every record that a slow subscriber has not yet taken, so none
        // are dropped, but memory grows with the backlog.
        return queue.records().toFlowable(BackpressureStrategy.BUFFER);
    }
}
