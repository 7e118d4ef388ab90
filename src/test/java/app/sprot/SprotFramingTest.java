package app.sprot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.error.SprotException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** SPROT segmentation: chunks of mtu-2 payload bytes behind a 1-based big-endian index, and the control frame. */
public class SprotFramingTest {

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

        assertEquals(3, splitter.getChunkCount());
        List<byte[]> chunks = chunks(split, 244);
        assertEquals(0, chunks.get(0)[0]);
        assertEquals(1, chunks.get(0)[1]);
        assertEquals(3, chunks.get(2)[1]);
        assertEquals(500 - 2 * 242 + 2, chunks.get(2).length);
        assertArrayEquals(payload, new PayloadJoiner(500).assemble(chunks));
    }

    @Test
    public void joinRefusesFewerBytesThanAnnounced() {
        List<byte[]> chunks = chunks(new PayloadSplitter(new byte[100], 60).split(), 60);
        try {
            new PayloadJoiner(200).assemble(chunks);
            fail();
        } catch (SprotException e) {
            assertEquals(ErrorCode.BAD_MESSAGE, e.getErrorCode());
        }
    }

    @Test
    public void controlFrameCarriesVersionCodeIdLengthAndName() {
        byte[] frame = new SegmentRequest(MessageCode.REQUEST_WRITE, 7, 300, "ecu/msg", 2000).toBytes();

        assertEquals(0, frame[0]);
        assertEquals(0, frame[1]);
        assertEquals((1 << 5) | 0x01, frame[2]);
        assertEquals(7, frame[3]);
        assertArrayEquals(new byte[] {0, 0, 1, 44}, Arrays.copyOfRange(frame, 4, 8));
        assertEquals("ecu/msg".length() - 1, frame[8]);

        SegmentResponse parsed = new SegmentResponse(frame);
        assertEquals(MessageCode.REQUEST_WRITE, parsed.getCode());
        assertEquals(7, parsed.getRequestId());
        assertEquals(300, parsed.getPayloadLength());
        assertEquals("ecu/msg", parsed.getResource());
    }
}
