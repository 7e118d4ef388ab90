package link;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * The TLS record channel of a vehicle connection.
 */
public interface TlsSession {

    Single<byte[]> write(byte[] record);

    Flowable<byte[]> incomingData();
}
