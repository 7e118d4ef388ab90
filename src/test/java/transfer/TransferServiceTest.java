package transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.sprot.ErrorCode;
import app.sprot.SprotPeer;

import connection.SerialConnection;

import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.util.Arrays;

import operation.RequestFactory;

import org.junit.Test;

/** Resource transfer over SPROT: a read as a segment exchange, refused resources, pushed resources. */
public class TransferServiceTest {

    /**
     * The same peer is passed to the service and to its RequestFactory, so every step either one
     * takes lands in this one log.
     */
    private final SprotPeer car = new SprotPeer();
    private final TransferService service =
            new TransferService(car, new SerialConnection(Schedulers.trampoline()), new RequestFactory(car));

    /**
     * The cast is needed because request's Single is not typed as TransferResult; blockingGet
     * waits for its single value or rethrows its error.
     */
    private TransferResult request(HttpRequest request) {
        return (TransferResult) service.request(request).blockingGet();
    }

    @Test
    public void readReturnsTheResourceContent() {
        car.resources.put("rtc/req", new byte[] {1, 2, 3});

        TransferResult result = request(new HttpRequest.HttpRequestBuilder(URI.create("rtc/req")).get().build());

        assertEquals(ErrorCode.NO_ERROR, result.getError());
        assertArrayEquals(new byte[] {1, 2, 3}, result.getData());
        // Exactly two entries, request then read, show that the read took one exchange.
        assertEquals(Arrays.asList("REQUEST_READ rtc/req", "read rtc/req"), car.log);
    }

    @Test
    public void aRefusedResourceIsReportedWithoutTransfer() {
        // "nope" was never put into the peer's resources, so the peer refuses it.
        TransferResult result = request(new HttpRequest.HttpRequestBuilder(URI.create("nope")).post(new byte[] {1}).build());

        assertEquals(ErrorCode.INVALID_RESOURCE, result.getError());
        // The log stops after REQUEST_WRITE, so no data is sent for a refused resource.
        assertEquals(Arrays.asList("REQUEST_WRITE nope"), car.log);
    }

    @Test
    public void aPushedResourceReachesItsObserverAndAnUnobservedOneIsRefused() {
        car.resources.put("ecu/cmd", new byte[] {5});
        car.resources.put("other", new byte[] {6});
        // The subscriber is attached before the peer announces anything, so the first notification
        // already has an observer.
        io.reactivex.subscribers.TestSubscriber<Object> observer =
                service.observe(new ResourceKey.ResourceKeyBuilder("ecu/cmd").build()).test();

        car.notifyReadable("ecu/cmd");
        car.notifyReadable("other");

        assertArrayEquals(new byte[] {5}, ((TransferResult) observer.values().get(0)).getData());
        // "other" is in the peer's resources, yet the service answers it NOT_ALLOWED and never
        // reads it, because no one observes that key; the observed key is answered OK and then
        // read.
        assertEquals(Arrays.asList("answer RESPONSE_OK", "read ecu/cmd", "answer RESPONSE_NOT_ALLOWED"), car.log);
    }
}
