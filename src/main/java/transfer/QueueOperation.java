package transfer;

import android.os.DeadObjectException;

import connection.Request;
import log.Logger;
import operation.Operation;
import result.Result;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * {@linkplain Operation} whose {@link #observe(Request)} stream runs {@link #execute} inside the
 * Rx chain, so a {@link DeadObjectException} or any other throwable raised there is caught,
 * logged and passed to the emitter instead of escaping.
 */
public abstract class QueueOperation implements Operation {
  @Override
  public final Observable observe(final Request request) {
    // Each run goes through runGuarded, so failures in execute reach this stream's emitter instead
    // of escaping the caller.
    return Observable.create(event -> runGuarded(request, event));
  }

  protected abstract void execute(final ObservableEmitter emitter, final Request request) throws DeadObjectException;

  protected abstract Result toErrorResult(final DeadObjectException exception);

  private void runGuarded(final Request request, final ObservableEmitter emitter) {
    try {
      execute(emitter, request);
    } catch (DeadObjectException exception) {
      emitter.onNext(toErrorResult(exception));
      Logger.e(exception, "QueueOperation terminated with a DeadObjectException");
    } catch (Throwable exception) {
      emitter.onError(exception);
      Logger.e(exception, "QueueOperation terminated with an unexpected exception");
    }
  }
}
