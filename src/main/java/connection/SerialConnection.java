/*
 * Runs requests on one vehicle link strictly one at a time. send defers each request until it is
 * subscribed; enqueue then starts it at once when the link is idle, or parks it. next, called
 * whenever a run ends, starts the oldest parked request or marks the link idle. The running flag
 * and the waiting queue are shared state, always changed under the queue's lock.
 */
package connection;

import java.util.ArrayDeque;
import java.util.Queue;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/**
 * The link's request queue: one request runs at a time, in the order they were subscribed; the
 * next starts when the current one completes, fails or is disposed.
 */
public class SerialConnection implements Connection {

    private final Scheduler scheduler;
    private final Queue<Runnable> waiting = new ArrayDeque<>();
    private boolean running;

    public SerialConnection(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Observable send(final Request request) {
        // Nothing is queued until the returned Observable is subscribed.
        return Observable.create(emitter -> enqueue(() -> run(request, emitter)));
    }

    private void run(Request request, ObservableEmitter<Object> emitter) {
        // A request disposed while parked still calls next, so the queue keeps moving.
        if (emitter.isDisposed()) {
            next();
            return;
        }
        // doFinally passes the link on after completion, error or disposal alike.
        final Disposable disposable = request.getOperation().observe(request)
                .subscribeOn(scheduler)
                .doFinally(this::next)
                .subscribe(emitter::onNext, error -> emitter.tryOnError((Throwable) error), emitter::onComplete);
        emitter.setDisposable(disposable);
    }

    private void enqueue(Runnable start) {
        synchronized (waiting) {
            if (running) {
                waiting.add(start);
                return;
            }
            running = true;
        }
        // Runs outside the lock, so the lock is not held while the operation starts.
        start.run();
    }

    private void next() {
        final Runnable start;
        synchronized (waiting) {
            start = waiting.poll();
            if (start == null) {
                running = false;
                return;
            }
        }
        start.run();
    }
}
