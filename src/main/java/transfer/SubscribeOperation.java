package transfer;

import android.os.DeadObjectException;

import connection.Request;
import observer.ResponseObserver;
import result.ErrorResult;
import result.Result;
import io.reactivex.Single;
import io.reactivex.ObservableEmitter;

/**
 * Like in {@link ObservableOperation}, {@link #source()} provides the stream the operation
 * subscribes to. {@link #execute} subscribes a new {@link ResponseObserver} built from the
 * emitter and the request to it. {@link #toErrorResult} wraps a {@link DeadObjectException}
 * into an {@link ErrorResult}.
 */
public abstract class SubscribeOperation extends QueueOperation {
  /**
   * Read again on every execute call, so each request subscribes to whatever stream source()
   * returns at that moment.
   */
  protected abstract Single source();

  @Override
  protected void execute(final ObservableEmitter emitter, final Request request) {
    // A new observer per call keeps each subscription bound to its own emitter and request.
    final ResponseObserver observer = new ResponseObserver(emitter, request);
    source().toObservable().subscribe(observer);
  }

  @Override
  protected Result toErrorResult(final DeadObjectException exception) {
    return new ErrorResult(exception.getLocalizedMessage());
  }
}
