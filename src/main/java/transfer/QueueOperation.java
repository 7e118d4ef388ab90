package transfer;

import android.os.DeadObjectException;

import connection.Request;
import log.Logger;
import operation.Operation;
import result.Result;
import sd.r;
import sd.t_2;

/**
 * {@linkplain Operation} whose {@link #observe(Request)} stream runs {@link #execute} inside the
 * Rx chain, so a {@link DeadObjectException} or any other throwable raised there is caught,
 * logged and passed to the emitter instead of escaping.
 */
public abstract class QueueOperation implements Operation {
  @Override
  public final r observe(final Request request) {
    // Each run goes through runGuarded, so failures in execute reach this stream's emitter instead
    // of escaping the caller.
    return r.create(event -> runGuarded(request, event));
  }

  protected abstract void execute(final t_2 emitter, final Request request) throws DeadObjectException;

  protected abstract Result toErrorResult(final DeadObjectException exception);

  private void runGuarded(final Request request, final t_2 emitter) {
    try {
      execute(emitter, request);
    } catch (DeadObjectException exception) {
      emitter.b(toErrorResult(exception));
      Logger.e(exception, "QueueOperation terminated with a DeadObjectException");
    } catch (Throwable exception) {
      emitter.b(exception);
      Logger.e(exception, "QueueOperation terminated with an unexpected exception");
    }
  }
}
