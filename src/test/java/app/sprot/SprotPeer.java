/*
 * Plays the vehicle end of SPROT from an in-memory map of resources, and adds a text line to log
 * for each call so tests can check the order of steps. A request reaches waitForAck first. A name
 * not in resources is refused, a write is remembered and acknowledged, and any other code is
 * acknowledged with the content length. send then stores the written bytes, runs any onWrite hook
 * and answers with the remembered write's request id, while receive returns the stored bytes.
 * notifyReadable pushes a read notification through the subject that receiveNotifications hands
 * out.
 */
package app.sprot;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;

/**
 * Test peer: the vehicle end of SPROT for a set of named resources, answering the phone's
 * segment requests the way a box does (acknowledge or refuse, then transfer the content).
 */
public class SprotPeer implements SprotTransport {

    /**
     * Keyed by resource name. It holds what a read hands back and also what a write replaces.
     */
    public final Map<String, byte[]> resources = new HashMap<>();
    /**
     * Entries take the forms "data <name>", "read <name>", "answer <code>" and "<code> <name>", in
     * call order.
     */
    public final List<String> log = new ArrayList<>();
    /** What the vehicle does with each content written to a resource. */
    public final Map<String, java.util.function.Consumer<byte[]>> onWrite = new HashMap<>();
    /**
     * A PublishSubject delivers only to subscribers already present, so receiveNotifications must
     * be subscribed before notifyReadable is called.
     */
    private final PublishSubject<SegmentResponse> notifications = PublishSubject.create();
    /**
     * Set only by waitForAck for a REQUEST_WRITE. send reads its request id, so send must follow a
     * write request's acknowledgement.
     */
    private SegmentRequest pendingWrite;

    @Override
    public Observable send(ResourcePayload request, Subscriber progress) {
        log.add("data " + request.getResource());
        resources.put(request.getResource(), request.getData());
        if (onWrite.containsKey(request.getResource())) {
            onWrite.get(request.getResource()).accept(request.getData());
        }
        // The reply carries the id of the acknowledged write request, since the payload itself has
        // no request id.
        return Observable.just(new SegmentResponse(MessageCode.RESPONSE_OK, pendingWrite.getRequestId(), request.getResource()));
    }

    @Override
    public Observable receive(SegmentResponse response, Subscriber progress, boolean notification, long timeout) {
        log.add("read " + response.getResource());
        // Does not check for an earlier acknowledgement; it returns whatever is stored under the
        // name at the time.
        return Observable.just(new ResourcePayload(response.getResource(), resources.get(response.getResource())));
    }

    @Override
    public Observable receiveNotifications() {
        return notifications;
    }

    @Override
    public Observable sendResponse(SegmentResponse response) {
        log.add("answer " + response.getCode());
        // Records only the code and always reports success.
        return Observable.just(true);
    }

    @Override
    public Observable waitForAck(SegmentRequest request) {
        log.add(request.getCode() + " " + request.getResource());
        // The existence check comes before the code is looked at, so a write to a name not yet in
        // resources is refused, and onWrite can only fire for names seeded beforehand.
        if (!resources.containsKey(request.getResource())) {
            return Observable.just(new SegmentResponse(MessageCode.RESPONSE_INVALID_RESOURCE, request.getRequestId(), request.getResource()));
        }
        if (request.getCode() == MessageCode.REQUEST_WRITE) {
            pendingWrite = request;
            return Observable.just(new SegmentResponse(MessageCode.RESPONSE_OK, request.getRequestId(), request.getResource()));
        }
        byte[] content = resources.get(request.getResource());
        // Any code other than a write is answered like a read, with the current content length so
        // the caller knows how many bytes to receive.
        return Observable.just(new SegmentResponse(MessageCode.RESPONSE_OK, request.getRequestId(), content.length, request.getResource()));
    }

    public void notifyReadable(String resource) {
        // The request id is fixed at 1, and the length is taken from the content at the time of
        // the call, so the resource must already be in resources.
        notifications.onNext(new SegmentResponse(MessageCode.REQUEST_READ_NOTIFY, 1, resources.get(resource).length, resource));
    }
}
