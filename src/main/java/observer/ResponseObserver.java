package observer;

import connection.Request;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands what a queued operation's source emits on to the queue's emitter for that request; the
 * emitter's cancellation disposes the source.
 */
public class ResponseObserver<T> implements Observer<T> {

    private final ObservableEmitter<T> emitter;
    private final Request request;

    public ResponseObserver(ObservableEmitter<T> emitter, Request request) {
        this.emitter = emitter;
        this.request = request;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        emitter.setDisposable(disposable);
    }

    @Override
    public void onNext(T value) {
        emitter.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        emitter.tryOnError(error);
    }

    @Override
    public void onComplete() {
        emitter.onComplete();
    }
}
