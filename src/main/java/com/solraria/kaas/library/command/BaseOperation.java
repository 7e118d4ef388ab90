/*
 * Gives each vehicle and session command a shared pipeline. A subclass supplies either execute,
 * for a one-result Single, or createSingle, for a Flowable that may emit many values, and
 * executeCompletable or executeSingle wraps that stream. The wrapper first handles an
 * ApiUnauthorizedException: when a CloseSessionOperation was given, it closes the session and then
 * fails with SessionClosedException. It then logs error, success or abort under operationName(),
 * and subscribes on the OperationSession used as an executor. The result comes back inside
 * CompletableOperationResult or SingleOperationResult, which track PENDING, RUNNING and COMPLETED
 * for OperationGuard.
 */
package com.solraria.kaas.library.command;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

import io.reactivex.schedulers.Schedulers;

import app.ops.Operation;
import app.ops.OperationGuard;

import com.solraria.kaas.core.repository.exception.ApiUnauthorizedException;
import com.solraria.kaas.library.exception.SessionClosedException;
import com.solraria.kaas.logging.Plop;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import scheduling.OperationScheduler;
import scheduling.OperationSession;

abstract class BaseOperation {

  private final OperationSession session;
  private final OperationScheduler scheduler;
  /**
   * Null when built with the two-argument constructor, which turns off the unauthorized recovery
   * in recoverOrFail and recoverSingle.
   */
  private final CloseSessionOperation closeSessionOperation;

  BaseOperation(
      final OperationSession operationSession,
      final OperationScheduler scheduler) {
    this.session = operationSession;
    this.scheduler = scheduler;
    this.closeSessionOperation = null;
  }

  BaseOperation(
      final OperationSession operationSession,
      final OperationScheduler scheduler,
      final CloseSessionOperation closeSessionOperation) {
    this.session = operationSession;
    this.scheduler = scheduler;
    this.closeSessionOperation = closeSessionOperation;
  }

  protected abstract String operationName();

  /**
   * Default for subclasses that only stream; calling executeCompletable on such a subclass throws
   * here, synchronously, before any Single exists.
   */
  protected Single execute(Object params) {
    throw new UnsupportedOperationException("Method not found in implementation");
  }

  /**
   * Default for subclasses that return one result; executeSingle on them throws here at call time.
   */
  protected Flowable createSingle(Object params) {
    throw new UnsupportedOperationException("Method not found in implementation");
  }

  /**
   * execute(params) is called right away, but the chain it returns runs only when the Operation is
   * executed or its async Single is subscribed. Recovery sits before the logging steps, so the
   * logged error is the one the caller gets: an unauthorized failure is logged as
   * SessionClosedException, not as the original.
   */
  public Operation executeCompletable(Object params) {
    return new CompletableOperationResult(execute(params)
        .onErrorResumeNext((io.reactivex.functions.Function<Throwable, SingleSource>) error -> recoverOrFail(error))
        .doOnError(error -> logError(params, (Throwable) error))
        .doOnSuccess(result -> logSuccess(params, result))
        .doOnDispose(() -> logAborted(params))
        .compose(this::scheduleCompletable));
  }

  /**
   * Same chain as executeCompletable but for a Flowable: success is logged once per emitted item,
   * and cancellation, not disposal, counts as an abort.
   */
  public Operation executeSingle(Object params) {
    return new SingleOperationResult(createSingle(params)
        .onErrorResumeNext((io.reactivex.functions.Function<Throwable, Publisher>) error -> recoverSingle(error))
        .doOnError(error -> logError(params, (Throwable) error))
        .doOnNext(result -> logSuccess(params, result))
        .doOnCancel(() -> logAborted(params))
        .compose(this::scheduleSingle));
  }

  /**
   * Example: UpdateVirtualKeyOperation's call fails with ApiUnauthorizedException.
   * closeSessionOperation.execute runs directly, skipping its own logging and scheduling, and its
   * true result is swapped for a SessionClosedException. If closing itself fails, that error
   * reaches the caller instead. Any other error, or no close operation, passes through unchanged.
   */
  private SingleSource recoverOrFail(Throwable error) {
    if (error instanceof ApiUnauthorizedException && closeSessionOperation != null) {
      return closeSessionOperation
          .execute(null)
          .flatMap(BaseOperation::sessionClosedResult);
    }
    return Single.error(error);
  }

  /**
   * Flowable twin of recoverOrFail: the close result becomes a one-item Flowable so it can be
   * flat-mapped to the error.
   */
  private Publisher recoverSingle(Throwable error) {
    if (error instanceof ApiUnauthorizedException && closeSessionOperation != null) {
      return closeSessionOperation
          .execute(null)
          .toFlowable()
          .flatMap(BaseOperation::sessionClosedError);
    }
    return Flowable.error(error);
  }

  /**
   * The Boolean from the close is ignored; whatever its value, the outcome is an error.
   */
  private static SingleSource sessionClosedResult(Boolean _it) {
    return Single.error(new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
  }

  private static Publisher sessionClosedError(Boolean _it) {
    return Flowable.error(new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
  }

  /**
   * params.toString() is what puts a params object into the log, which is why the params classes
   * override toString.
   */
  private void logError(Object params, Throwable error) {
    Plop.tag(operationName());
    if (params != null) {
      Plop.e(error, "Error: %s.\nParams: %s", error.getClass().getCanonicalName(), params.toString());
    } else {
      Plop.e(error, "Error: %s.", error.getClass().getCanonicalName());
    }
  }

  private void logSuccess(Object params, Object result) {
    Plop.tag(operationName());
    if (params != null) {
      Plop.i("Success.\nParams: %s.\nResult: %s", params.toString(), result.toString());
    } else {
      Plop.i("Success.\nResult: %s", result.toString());
    }
  }

  private void logAborted(Object params) {
    Plop.tag(operationName());
    if (params != null) {
      Plop.w("Aborted.\nParams: %s", params.toString());
    } else {
      Plop.w("Aborted");
    }
  }

  /**
   * Schedulers.from wraps the session as an executor, so the subscription, and the upstream work
   * it starts, run there.
   */
  private Publisher scheduleSingle(Flowable observable) {
    return observable.subscribeOn(Schedulers.from(this.session));
  }

  private SingleSource scheduleCompletable(Single single) {
    return single.subscribeOn(Schedulers.from(this.session));
  }

  /**
   * Holds one Single and the state of its run. state moves only when a subscription happens:
   * doOnSubscribe stores the Disposable and sets RUNNING, and doFinally sets COMPLETED after
   * success, error or dispose.
   */
  final class CompletableOperationResult implements Operation {

    private final Single source;

    private BaseOperation operation;
    private OperationState state;
    private Disposable result;

    CompletableOperationResult(final Single source) {
      this.operation = BaseOperation.this;
      this.source = source;
      this.state = OperationState.PENDING;
    }

    @Override
    public final Object execute() {
      // Blocks the calling thread until the Single ends and returns its value, or throws its
      // error.
      OperationGuard.verifyIsPending(this, state);
      return source
          .doOnSubscribe(disposable -> acceptFirst((Disposable) disposable))
          .doFinally(this::markDone)
          .blockingGet();
    }

    @Override
    public final Object executeAsync() {
      OperationGuard.verifyIsPending(this, state);
      // Returns the wrapped Single without subscribing, so the guard keeps seeing PENDING until
      // the caller subscribes.
      return source
          .doOnSubscribe(disposable -> acceptResult((Disposable) disposable))
          .doFinally(this::markCompleted);
    }

    @Override
    public final Object getResult() {
      // The Disposable from subscription, not the emitted value; null before any subscription.
      return result;
    }

    @Override
    public final Object getError() {
      return null;
    }

    private void markCompleted() {
      this.state = OperationState.COMPLETED;
    }

    private void acceptFirst(final Disposable result) {
      this.result = result;
      this.state = OperationState.RUNNING;
    }

    private void acceptResult(final Disposable result) {
      this.result = result;
      this.state = OperationState.RUNNING;
    }

    private void markDone() {
      this.state = OperationState.COMPLETED;
    }

  }

  /**
   * Stream counterpart of CompletableOperationResult, tracking a Subscription instead of a
   * Disposable; it only runs asynchronously because the Flowable can emit many values.
   */
  final class SingleOperationResult implements Operation {

    private final Flowable source;

    private BaseOperation operation;
    private OperationState state;
    private Subscription result;

    SingleOperationResult(final Flowable source) {
      this.operation = BaseOperation.this;
      this.source = source;
      this.state = OperationState.PENDING;
    }

    @Override
    public final Object execute() {
      throw new UnsupportedOperationException("This method may emit multiple values, use asynchronous execution");
    }

    @Override
    public final Flowable executeAsync() {
      OperationGuard.verifyIsPending(this, state);
      return source
          .doOnSubscribe(subscription -> markRunning((Subscription) subscription))
          .doFinally(this::complete);
    }

    @Override
    public final Object getResult() {
      // The Subscription captured at subscribe time; null until then.
      return result;
    }

    @Override
    public final Object getError() {
      return null;
    }

    private void complete() {
      this.state = OperationState.COMPLETED;
    }

    private void markRunning(Subscription subscription) {
      this.result = subscription;
      this.state = OperationState.RUNNING;
    }

  }
}
