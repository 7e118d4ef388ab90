/*
 * Checks PayloadSplitter and PayloadJoiner against each other: the splitter's output is one flat
 * array of chunks back to back, the local chunks helper cuts it into per-chunk arrays, and the
 * joiner, told the total payload size, rebuilds the payload from them. The other tests parse
 * SegmentResponse frames and write them back, including a resource name whose encoded length
 * differs from its character count.
 */
package app.sprot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.error.SprotException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** SPROT segmentation: chunks of mtu-2 payload bytes behind a 1-based big-endian index, joined back only whole. */
public class SprotFramingTest {

    /**
     * Cuts at every mtu bytes, so it relies on every chunk but the last being exactly mtu long.
     * The last slice takes whatever remains: 500 payload bytes at mtu 244 give 506 split bytes,
     * sliced at 0, 244 and 488, so the last slice is 18 bytes.
     */
    private static List<byte[]> chunks(byte[] split, int mtu) {
        List<byte[]> out = new ArrayList<>();
        for (int i = 0; i < split.length; i += mtu) {
            out.add(Arrays.copyOfRange(split, i, Math.min(split.length, i + mtu)));
        }
        return out;
    }

    @Test
    public void splitThenJoinGivesThePayloadBack() {
        byte[] payload = new byte[500];
        for (int i = 0; i < payload.length; i++) payload[i] = (byte) i;
        PayloadSplitter splitter = new PayloadSplitter(payload, 244);
        byte[] split = splitter.split();

        // At 242 payload bytes per chunk, 500 bytes need three chunks: 242, 242 and 16.
        assertEquals(3, splitter.getChunkCount());
        List<byte[]> chunks = chunks(split, 244);
        // The first chunk's two index bytes are 0 then 1, which is index 1 read big-endian.
        assertEquals(0, chunks.get(0)[0]);
        assertEquals(1, chunks.get(0)[1]);
        assertEquals(3, chunks.get(2)[1]);
        // The third chunk holds the 16 leftover payload bytes plus its 2 index bytes, 18 in all.
        assertEquals(500 - 2 * 242 + 2, chunks.get(2).length);
        assertArrayEquals(payload, new PayloadJoiner(500).assemble(chunks));
    }

    @Test
    public void joinRefusesFewerBytesThanAnnounced() {
        // At mtu 60 each chunk carries 58 payload bytes, so 100 bytes split into 58 and 42. A
        // joiner told to expect 200 runs out of bytes and must throw rather than return a short
        // array.
        List<byte[]> chunks = chunks(new PayloadSplitter(new byte[100], 60).split(), 60);
        try {
            new PayloadJoiner(200).assemble(chunks);
            fail();
        } catch (SprotException e) {
            assertEquals(ErrorCode.BAD_MESSAGE, e.getErrorCode());
        }
    }

    @Test
    public void aParsedSegmentIsWrittenBackAsItCame() {
        byte[] packet = {0, 0, 0x30, 7, 0, 0, 0, 4, 6, 'e', 'c', 'u', '/', 'c', 'm', 'd'};
        // Parsing and writing back must keep every byte, so no field may be dropped or normalised
        // on the way through.
        assertArrayEquals(packet, new SegmentResponse(packet).toBytes());
    }

    @Test
    public void aResourceNameOutsideAsciiIsFramedByItsEncodedLength() {
        // The name's length is counted in encoded bytes, not chars, so the accented character must
        // not cut the name short when the frame is parsed again.
        byte[] frame = new SegmentResponse(MessageCode.RESPONSE_OK, 1, "cl\u00e9").toBytes();
        assertEquals("cl\u00e9", new SegmentResponse(frame).getResource());
    }

}
