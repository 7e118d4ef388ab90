package app.ops;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.runtime.loader.ClassResolver;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Provides utility methods for operating with binaries
 */
public abstract class BinaryUtils {

    private static int writeCursor = 1;

    private static int readCursor;

    /**
     * Returns a byte array containing all of the bytes of each of the 3 given byte arrays. The returned byte array is
     * the result of calling {@link ByteArrayOutputStream#write(byte[]) writing} each of the given byte arrays
     * to the {@code ByteArrayOutputStream} in the order they are given, and then {@link
     * ByteArrayOutputStream#toByteArray() creating} the result byte array. If the {@code ByteArrayOutputStream} throws an {@link IOException}
     * during any call to {@code write()}, this method will return the empty byte array instead of re-throwing the IOException.
     *
     * @return a byte array containing all of the bytes of each of the 3 given byte arrays.
     */
    public static byte[] concat(byte[] ...byteArrays) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int length = byteArrays.length;
        int index = 0;
        byte[] array;

        // Only the first three arrays are written, in the order given.
        while(index < 3) {
            array = byteArrays[index];

            try {
                b.write(array);
                index++;
            } catch (IOException e) {
                // One failed write drops everything written so far, not just that array.
                return new byte[0];
            }
        }

        return b.toByteArray();
    }

    /**
     * Reads and dumps an {@code asset} from {@code context}'s assets.
     *
     * @param context is the context where {@code asset} is located
     * @param asset is the name of the asset located in {@code context}'s assets
     */
    public static String readAssetText(Context context, String asset) throws IOException {
        try {
            AssetManager assets = context.getResources().getAssets();
            InputStream inputStream;
            try {
                // the stream is opened through a reflectively resolved method, cached under a fixed key
                Object[] args = new Object[2];
                args[1] = asset;
                args[0] = assets;
                Map methodCache = ClassResolver.methodCache;
                Object method = methodCache.get(-1622394145);
                if (method == null) {
                    method = ((Class) ClassResolver.resolveClass(TextUtils.getOffsetBefore("", 0), (char) TextUtils.getOffsetAfter("", 0),
                            19 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                            .getMethod("reactivex", AssetManager.class, String.class);
                    methodCache.put(-1622394145, method);
                }
                inputStream = (InputStream) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Reflective invocation wraps the target's exception, so the cause is rethrown
                // when present to surface the original failure.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Bytes are decoded with the platform default charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            try {
                StringBuilder myStringBuilder = new StringBuilder();

                String line;
                readCursor = (writeCursor + 121) % 128;
                do {
                    // readLine strips line terminators, so a newline is appended after every line, the
                    // last included; an empty asset gives "".
                    line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    writeCursor = (readCursor + 117) % 128;
                    myStringBuilder.append(line);
                    myStringBuilder.append("\n");
                } while(line != null);

                // Closing the reader also closes the wrapped stream.
                reader.close();

                String text = myStringBuilder.toString();

                inputStream.close();
                return text;
            } finally {
                reader.close();
            }
        } catch (Throwable e) {
            // Checked exceptions leave unchanged and undeclared, without being wrapped.
            throw rethrow(e);
        }
    }

    /**
     * Encodes {@code value} big-endian into {@code length} bytes; only 1, 2 and 4 are supported,
     * any other length gives {@code null}.
     */
    public static byte[] encodeInt(int value, int length) {
        byte[] result = null;
        switch (length) {
            case 1:
                // Higher bits are dropped without error: 300 (0x12C) with length 1 gives 44
                // (0x2C).
                result = new byte[] { (byte) value };
                break;

            case 2:
                // Big-endian order puts the high byte first, so 0x1234 gives {0x12, 0x34}.
                result = new byte[] {
                        (byte) (value >> 8),
                        (byte) value };
                break;

            case 4:
                result = new byte[] {
                        (byte) (value >>> 24),
                        (byte) (value >> 16),
                        (byte) (value >> 8),
                        (byte) value };
                break;
        }
        return result;
    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked type, so the compiler needs no throws
        // clause. The method never returns; "throw rethrow(e)" only shows the compiler that the
        // caller ends here.
        throw (T) thrown;
    }
}
