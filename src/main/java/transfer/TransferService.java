/*
 * Connects resource observation and request sending to a SPROT event source and a connection. The
 * constructor subscribes one NotificationObserver to read-notify events for the service's
 * lifetime. observe() records each key and a per-key subject in the maps that the observer reads,
 * so responses to read-notify events reach the same stream as plain notify events. request() turns
 * a GET or POST into a single reply over the connection.
 */
package transfer;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.sprot.ErrorCode;
import app.sprot.MessageCode;
import app.sprot.SegmentResponse;
import app.sprot.SprotTransport;
import connection.Connection;
import operation.RequestFactory;
import io.reactivex.Single;
import io.reactivex.Observer;
import transport.Transport;

public class TransferService implements Transport {
  /**
   * Static, so request ids start at 1 and increase across every TransferService instance in the
   * process.
   */
  private static AtomicInteger requestCounter = new AtomicInteger(1);

  final Connection connection;
  final RequestFactory requestFactory;
  final HashMap observers;
  final HashMap keys;
  private final SprotTransport events;

  public TransferService(final SprotTransport events,
                         final Connection connection,
                         final RequestFactory requestFactory) {
    this.connection = connection;
    this.requestFactory = requestFactory;
    observers = new HashMap<>();
    keys = new HashMap<>();
    this.events = events;
    events.receiveNotifications()
      .filter(response -> isReadNotify((SegmentResponse) response))
      .subscribe(newObserver());
  }

  private static boolean isNotify(final SegmentResponse response) {
    return response.getCode() == MessageCode.REQUEST_NOTIFY;
  }

  private Observer newObserver() {
    return new NotificationObserver(this);
  }


  private static boolean isReadNotify(final SegmentResponse response) {
    return response.getCode() == MessageCode.REQUEST_READ_NOTIFY;
  }

  private static boolean matchesResource(final ResourceKey key, final SegmentResponse response) {
    // The key string is used as a regular expression, so a key of "a.c" matches the resource
    // "abc".
    return response.getResource().matches(key.getKey());
  }

  private static TransferResult toTransferResult(final SegmentResponse response) {
    return new TransferResult(ErrorCode.NO_ERROR, response.getResource());
  }

  @Override
  public io.reactivex.Flowable observe(final ResourceKey key) {
    keys.put(key.getKey(), key);
    final io.reactivex.subjects.PublishSubject readNotified = (io.reactivex.subjects.PublishSubject) observers.computeIfAbsent(key.getKey(), k -> io.reactivex.subjects.PublishSubject.create());
    return events
      .receiveNotifications()
      .filter(response -> isNotify((SegmentResponse) response))
      .filter(response -> matchesResource(key, (SegmentResponse) response))
      .map(response -> toTransferResult((SegmentResponse) response))
      .mergeWith(readNotified)
      .toFlowable(io.reactivex.BackpressureStrategy.DROP);
  }

  @Override
  public Single request(final HttpRequest request) {
    // The id is consumed even for DELETE and for the error branch, so ids can skip numbers.
    final int requestId = requestCounter.getAndIncrement();
    switch (request.getMethod()) {
      case GET:
        // Only the first reply is kept. A stream that completes empty becomes an error.
        return connection.send(requestFactory.get(request, requestId)).firstOrError();
      case POST:
        return connection.send(requestFactory.post(request, requestId)).firstOrError();
      case DELETE:
        return Single.error(new UnsupportedOperationException("DELETE method not yet available"));
      default:
        return Single.error(new IllegalArgumentException("Request method type is not implemented: " + request.getMethod()));
    }
  }
}
