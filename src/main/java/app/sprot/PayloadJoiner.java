package app.sprot;

import app.error.SprotException;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * This class receives a list of ordered SPROT data chunks (2 byte header skipped) and joins them to
 * the original byte array.
 * It does not check if list of items is correct.
 *
 */
public class PayloadJoiner implements Function {

    private final int size;

    public PayloadJoiner(int payloadLength) {
        this.size = payloadLength;
    }

    private static boolean isFirstFragment(byte[] response) {
        return response[0] == 0 && response[1] == 1;
    }

    public byte[] assemble(List<byte[]> dataArray) {
        if (size < 0) {
            throw new SprotException(ErrorCode.BAD_MESSAGE);
        }
        long received = 0;
        for (byte[] response : dataArray) {
            if (response == null || response.length < 2) {
                throw new SprotException(ErrorCode.BAD_MESSAGE);
            }
            received += response.length - 2;
        }
        if (received < size) {
            // when received lesser chunks than expected
            throw new SprotException(ErrorCode.BAD_MESSAGE);
        }

        byte[] payload = new byte[size];
        int destPos = 0;

        for (byte[] response : dataArray) {
            if (isFirstFragment(response)) {
                if (response.length - 2 > size) {
                    throw new SprotException(ErrorCode.BAD_MESSAGE);
                }
                 System.arraycopy(response, 2, payload, 0, response.length - 2);
                destPos = response.length - 2;
                if (destPos == size) {
                    return payload;
                }
            } else {
                if (response.length - 2 > size - destPos) {
                    throw new SprotException(ErrorCode.BAD_MESSAGE);
                }
                System.arraycopy(response, 2, payload, destPos, response.length - 2);
                destPos += response.length - 2;
                if (destPos == size) {
                    return payload;
                }
            }
        }
        // when received lesser chunks than expected
        throw new SprotException(ErrorCode.BAD_MESSAGE);
    }

    /**
     * Merges chunks into contiguous byte array.
     * Skip two first bytes of each chunk.
     *
     * @throws SprotException if the chunks hold fewer bytes than expected
     */
    @Override
    public Object apply(Object data) {
        return assemble((List<byte[]>) data);
    }
}
