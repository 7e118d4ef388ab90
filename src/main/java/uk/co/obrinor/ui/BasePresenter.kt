package uk.co.obrinor.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Base of a screen's presenter: observing the screen's lifecycle, it is told when the screen is
 * created and destroyed (BasePresenter_LifecycleAdapter forwards the two events).
 */
abstract class BasePresenter : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun presenterOnCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun presenterOnDestroy() {
    }
}
