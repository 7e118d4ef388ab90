package app.sprot;

import java.nio.ByteBuffer;

/**
 * Splits the payload to chunks of specified maximum lengths. Adds SPROT chunk header.
 * Range from 1 to 65535, limited by two bytes header.
 *
 */
public class PayloadSplitter {

    private final ByteBuffer data;
    private final int chunkSize;
    private final int chunkCount;

    public PayloadSplitter(byte[] data, int chunkSize) {
        this.data = ByteBuffer.wrap(data);
        this.chunkSize = chunkSize;
        chunkCount = countChunks(this.data.capacity(), chunkSize);
    }

    private static int countChunks(int bufferSize, int chunkSize) {
        return (int) Math.ceil((double) bufferSize / (double) (chunkSize - 2));
    }

    /**
     *  Splits payload to array of data chunks and prepends each chunk with a big-endian
     *  two-byte header containing the [chunk number] in current transfer.
     *  The first chunk has "#1" at the beginning.
     *
     * @return byte[]
     */
    public byte[] split() {
        int chunk = 0;
        ByteBuffer buffer = ByteBuffer.allocate(chunkCount * 2 + this.data.capacity());
        while (this.data.hasRemaining()) {
            int length = Math.min(this.data.remaining(), chunkSize - 2);
            if (length > 0) {
                chunk++;
                // read the next chunk from the payload
                byte[] data = new byte[length];
                this.data.get(data);
                byte[] header = new byte[]{(byte) (chunk >> 8), (byte) chunk};
                // prepend two-byte header
                 buffer.put(header);
                // append the chunk data
                buffer.put(data);
            }
        }
        return buffer.array();
    }

    public int getChunkCount() {
        return chunkCount;
    }

}
