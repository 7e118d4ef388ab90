/*
 * Wraps each SPROT exchange in a Request that carries a request id, and the exchange runs only
 * when the queue subscribes to the operation's source(). get and post lead to read and write,
 * which first wait for the vehicle's acknowledgement of a segment request; notification leads to
 * answer, which first sends the given response. A non-OK code on any of these paths becomes a
 * TransferResult holding the mapped ErrorCode and the resource, rather than an error. Every
 * transport observable is narrowed with firstOrError, so only its first item counts and an empty
 * one ends in NoSuchElementException.
 */
package operation;

import app.sprot.ErrorCode;
import app.sprot.MessageCode;
import app.sprot.ResourcePayload;
import app.sprot.SegmentRequest;
import app.sprot.SegmentResponse;
import app.sprot.SprotTransport;

import connection.Request;

import io.reactivex.Single;

import transfer.HttpRequest;
import transfer.ObservableOperation;
import transfer.ResourceKey;
import transfer.SubscribeOperation;
import transfer.TransferResult;

/**
 * Builds the SPROT exchanges behind TransferService's requests, each a queued operation that emits
 * one TransferResult:
 * GET writes a REQUEST_READ segment, and on RESPONSE_OK receives the announced payload in chunks;
 * POST writes a REQUEST_WRITE segment with the content's length, and on RESPONSE_OK sends the
 * content in chunks and reads the final status;
 * a vehicle's READ_NOTIFY is answered with the given response, and when that is RESPONSE_OK the
 * notified resource is received.
 */
public class RequestFactory {

    /**
     * The SPROT link shared by every Request this factory builds; each exchange below goes through
     * it.
     */
    private final SprotTransport transport;

    public RequestFactory(SprotTransport transport) {
        this.transport = transport;
    }

    /**
     * The caller's requestId keys the queued Request and is also written into the REQUEST_READ
     * segment, so both refer to one exchange.
     */
    public Request get(final HttpRequest request, final int requestId) {
        return new Request(new ObservableOperation() {
            @Override
            protected Single source() {
                return read(request, requestId);
            }
        }, requestId);
    }

    public Request post(final HttpRequest request, final int requestId) {
        return new Request(new ObservableOperation() {
            @Override
            protected Single source() {
                return write(request, requestId);
            }
        }, requestId);
    }

    /**
     * Uses SubscribeOperation instead of ObservableOperation, and takes the Request's id from the
     * response being answered, so the answer is queued under the vehicle's own request id.
     */
    public Request notification(final SegmentResponse response, final ResourceKey key) {
        return new Request(new SubscribeOperation() {
            @Override
            protected Single source() {
                return answer(response, key);
            }
        }, response.getRequestId());
    }

    /**
     * The segment announces a length of 0 and the request's timeout; an OK ack itself serves as
     * the announcement passed to receive, with notification false and the same timeout.
     */
    private Single<TransferResult> read(HttpRequest request, int requestId) {
        final String resource = request.getUri().toString();
        return ack(new SegmentRequest(MessageCode.REQUEST_READ, requestId, 0, resource, request.getTimeout()))
                .flatMap(ack -> ack.getCode().isOk()
                        ? receive(ack, false, request.getTimeout())
                        : Single.just(new TransferResult(ErrorCode.fromResponseCode(ack.getCode()), resource)));
    }

    private Single<TransferResult> write(HttpRequest request, int requestId) {
        final String resource = request.getUri().toString();
        // A null content is sent as an empty array, so the announced length is 0 and the payload
        // carries no bytes.
        final byte[] content = request.getContent() == null ? new byte[0] : request.getContent();
        return ack(new SegmentRequest(MessageCode.REQUEST_WRITE, requestId, content.length, resource, request.getTimeout()))
                .flatMap(ack -> {
                    // A refused write ends here, and the content is never sent.
                    if (!ack.getCode().isOk()) {
                        return Single.just(new TransferResult(ErrorCode.fromResponseCode(ack.getCode()), resource));
                    }
                    // The second argument is null; the first reply after the content is cast to
                    // SegmentResponse, and its code is mapped into the result's ErrorCode.
                    return transport.send(new ResourcePayload(resource, content), null)
                            .firstOrError()
                            .map(reply -> new TransferResult(
                                    ErrorCode.fromResponseCode(((SegmentResponse) reply).getCode()), resource));
                });
    }

    /**
     * The response is sent first, and only after sendResponse's first item does its code decide
     * the next step: OK receives the notified resource with notification true and the key's
     * timeout; any other code gives its mapped error and the response's resource.
     */
    private Single<TransferResult> answer(SegmentResponse response, ResourceKey key) {
        return transport.sendResponse(response)
                .firstOrError()
                .flatMap(sent -> response.getCode().isOk()
                        ? receive(response, true, key.getTimeout())
                        : Single.just(new TransferResult(ErrorCode.fromResponseCode(response.getCode()), response.getResource())));
    }

    /**
     * Sends the segment request and casts the first reply to SegmentResponse for the callers' code
     * checks.
     */
    private Single<SegmentResponse> ack(SegmentRequest request) {
        return transport.waitForAck(request).firstOrError().map(reply -> (SegmentResponse) reply);
    }

    /**
     * Only this path builds a result with ErrorCode.NO_ERROR and data; the resource and the bytes
     * come from the received ResourcePayload, not from the announcement.
     */
    private Single<TransferResult> receive(SegmentResponse announced, boolean notification, long timeoutMillis) {
        return transport.receive(announced, null, notification, timeoutMillis)
                .firstOrError()
                .map(payload -> new TransferResult(ErrorCode.NO_ERROR,
                        ((ResourcePayload) payload).getResource(), ((ResourcePayload) payload).getData()));
    }
}
