package transfer;

import android.os.DeadObjectException;

import connection.Request;
import observer.ResponseObserver;
import result.ErrorResult;
import result.Result;
import io.reactivex.Single;
import io.reactivex.ObservableEmitter;

/**
 * Similar to {@link SubscribeOperation}, {@link #source()} provides the stream the operation
 * subscribes to. {@link #execute} subscribes a new {@link ResponseObserver} built from the
 * emitter and the request to it. {@link #toErrorResult} wraps a {@link DeadObjectException}
 * into an {@link ErrorResult}.
 */
public abstract class ObservableOperation extends QueueOperation {
  protected abstract Single source();

  /**
   * Same behaviour as SubscribeOperation. The suppression covers only the raw types of
   * ResponseObserver and subscribe.
   */
  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  protected void execute(final ObservableEmitter emitter, final Request request) {
    final ResponseObserver observer = new ResponseObserver(emitter, request);
    source().toObservable().subscribe(observer);
  }

  @Override
  protected Result toErrorResult(final DeadObjectException exception) {
    // Only the localized message is kept in the result. The stack trace goes to the log in
    // QueueOperation.
    return new ErrorResult(exception.getLocalizedMessage());
  }
}
