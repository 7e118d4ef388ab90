/*
 * Handles incoming read-notify segments for a TransferService and shares that service's observers
 * and keys maps. Each segment is answered with a notification request sent over the service's
 * connection. The status is RESPONSE_OK when a subject is registered for the segment's resource,
 * and RESPONSE_NOT_ALLOWED otherwise. The result of each send is pushed to the subject registered
 * under the result's key, or a warning is logged when there is none.
 */
package transfer;

import com.solraria.kaas.logging.Plop;

import java.util.concurrent.TimeUnit;

import app.ble.BleUtils;
import app.sprot.MessageCode;
import app.sprot.SegmentResponse;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class NotificationObserver implements Observer {
  final TransferService service;
  private Disposable subscription;

  NotificationObserver(final TransferService service) {
    this.service = service;
  }

  /**
   * Builds a new response that keeps the request id, payload length and resource of the incoming
   * one and replaces only the message code.
   */
  private SegmentResponse withResponseStatus(final SegmentResponse response, final boolean isFound) {
    final MessageCode code = isFound ? MessageCode.RESPONSE_OK : MessageCode.RESPONSE_NOT_ALLOWED;
    return new SegmentResponse(code, response.getRequestId(), response.getPayloadLength(), response.getResource());
  }

  private void disposeSubscription() {
    if (BleUtils.isNotNull(subscription) && !subscription.isDisposed()) {
      subscription.dispose();  // job done
      subscription = null;
    }
  }

  /**
   * Looks up the subject by the result's key rather than the response's resource, so the result is
   * delivered only if the connection reports the key that observe() registered.
   */
  private void notifyObserver(final SegmentResponse response, final TransferResult result) {
    if (service.observers.containsKey(result.getKey())) {
      ((PublishSubject) service.observers.get(result.getKey())).onNext(result);
    } else {
      Plop.tag("TransferService");
      Plop.w("No observer for resource %s", response.getResource());
    }
  }

  private static void logError(final Throwable throwable) {
    Plop.tag("TransferService");
    Plop.e(throwable, "Queued notification operation has been interrupted!");
  }

  /**
   * The resource key comes from the keys map that observe() fills. An unregistered resource falls
   * back to a fresh key with a 2 s timeout.
   */
  public void handleEvent(final SegmentResponse response) {
    final boolean isFound = service.observers.containsKey(response.getResource());
    final ResourceKey key = (ResourceKey) service.keys.get(response.getResource());
    final ResourceKey resource = BleUtils.isNull(key) ?
      new ResourceKey.ResourceKeyBuilder(response.getResource()).setTimeout(2, TimeUnit.SECONDS).build() : key;
    // Each event replaces the stored subscription, so disposeSubscription() only reaches the most
    // recent send.
    subscription = service.connection.send(service.requestFactory.notification(withResponseStatus(response, isFound), resource))
      .subscribe(
        result -> notifyObserver(response, (TransferResult) result),
        error -> logError((Throwable) error));
  }

  @Override
  public void onSubscribe(final Disposable disposable) {
    // Nothing to be done
  }

  @Override
  public void onNext(final Object notification) {
    handleEvent((SegmentResponse) notification);
  }

  @Override
  public void onComplete() {
    disposeSubscription();
  }

  @Override
  public void onError(final Throwable throwable) {
    Plop.tag("TransferService");
    Plop.e(throwable, "Observer stream for incoming SPROT notification has been interrupted!");
    disposeSubscription();
  }
}
