/*
 * Checks that TlsSecureChannel adds or strips a slot byte on the records it exchanges over a
 * TlsCommunication. link builds a communication that replays the given incoming records in order
 * on dataReceived. Its writeData stores each written payload in written and always answers
 * SUCCESSFUL. The boolean and byte passed to the channel turn the prefix on and give the slot
 * value.
 */
package com.solraria.kaas.core.security.channel;

import static org.junit.Assert.assertArrayEquals;

import com.solraria.kaas.core.security.CipheredDataContainer;
import com.solraria.kaas.core.security.TlsCommunication;
import com.solraria.kaas.core.security.TlsDataContainer;
import com.solraria.kaas.core.security.TlsWriteDataRequest;
import com.solraria.kaas.core.security.TlsWriteDataResponse;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** ACCM boxes: every TLS record carries the key's slot byte in front; RCK gen 2: none. */
public class TlsSecureChannelTest {

    /**
     * JUnit makes a new instance for each test, so this list only holds that test's writes.
     */
    private final List<byte[]> written = new ArrayList<>();

    private TlsCommunication link(byte[]... incoming) {
        return new TlsCommunication() {
            @Override
            public Flowable<TlsDataContainer> dataReceived() {
                // fromArray emits the records in order and then completes, which lets
                // read().toList() finish.
                return Flowable.fromArray(incoming).map(TlsDataContainer::new);
            }

            @Override
            public Single<TlsWriteDataResponse> writeData(TlsWriteDataRequest request) {
                written.add(request.getPayload());
                return Single.just(TlsWriteDataResponse.build(TlsWriteDataResponse.State.SUCCESSFUL));
            }
        };
    }

    @Test
    public void slotBytePrefixesOutgoingAndIsStrippedFromIncomingRecords() {
        TlsSecureChannel channel = new TlsSecureChannel(link(new byte[] {3, 0x17, 0x42}, new byte[] {9, 0x17}), true, (byte) 3);

        channel.write(new byte[] {0x16, 0x01}).test().assertComplete();
        // With the prefix on, slot 3 is put in front of the outgoing record.
        assertArrayEquals(new byte[] {3, 0x16, 0x01}, written.get(0));

        List<CipheredDataContainer> read = channel.read().toList().blockingGet();
        // The leading 3 matches the slot and is removed.
        assertArrayEquals(new byte[] {0x17, 0x42}, read.get(0).getData());
        assertArrayEquals("a record from another slot stays whole", new byte[] {9, 0x17}, read.get(1).getData());
    }

    @Test
    public void withoutPrefixRecordsPassUnchanged() {
        TlsSecureChannel channel = new TlsSecureChannel(link(new byte[] {0, 0x17}), false, (byte) 0);

        channel.write(new byte[] {0x16}).test().assertComplete();
        assertArrayEquals(new byte[] {0x16}, written.get(0));
        // The leading 0 equals slot 0 but is kept, because the prefix is off.
        assertArrayEquals(new byte[] {0, 0x17}, channel.read().blockingFirst().getData());
    }
}
