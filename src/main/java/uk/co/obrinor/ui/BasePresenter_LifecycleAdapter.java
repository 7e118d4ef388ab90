/*
 * Forwards lifecycle events from a LifecycleOwner to a BasePresenter. ON_CREATE runs
 * presenterOnCreate and ON_DESTROY runs presenterOnDestroy; other events do nothing.
 */
package uk.co.obrinor.ui;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BasePresenter_LifecycleAdapter implements GeneratedAdapter {

    final BasePresenter mReceiver;

    BasePresenter_LifecycleAdapter(BasePresenter receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass is ignored, so only the specific-event pass calls the presenter.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger present, the presenter method runs only if approveCall agrees, which
            // lets the lifecycle library block a repeat of the same method for one event. With no
            // logger, the method runs directly.
            if (!hasLogger || logger.approveCall("presenterOnDestroy", 1)) {
                mReceiver.presenterOnDestroy();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("presenterOnCreate", 1)) {
                mReceiver.presenterOnCreate();
            }
            return;
        }
    }
}
