package com.renbelia.mobile.android.commons.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * <p>
 * Implementation of [LifecycleOwner] that is able to delegate events of its host's lifecycle
 * and also allows to pause itself without pausing its host.
 * An [Lifecycle.Event.ON_PAUSE] from the host is ignored while [this] is already in
 * [Lifecycle.State.CREATED], and [Lifecycle.Event.ON_START] & [Lifecycle.Event.ON_RESUME]
 * are ignored when setup with [suppressStartResume] enabled.
 * </p>
 *
 * @param host Reference to the [LifecycleOwner] whose lifecycle [this] will listen to.
 * @param suppressStartResume Enables suppression of [Lifecycle.Event.ON_START] & [Lifecycle.Event.ON_RESUME].
 */
internal class CameraLifecycle(
    host: LifecycleOwner,
    private val suppressStartResume: Boolean = false
) : LifecycleOwner {

    /**
     * Owned by this object; its state moves only through forwarded host events, startCamera() and
     * stopCamera().
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    init {
        host.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                // Stay in CREATED after stopCamera() even when the host pauses
                if (lifecycleRegistry.currentState == Lifecycle.State.CREATED &&
                    event == Lifecycle.Event.ON_PAUSE
                ) return@LifecycleEventObserver
                // With suppression on, the host can never start or resume this lifecycle, so only
                // startCamera() reaches RESUMED.
                if (suppressStartResume &&
                    (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME)
                ) return@LifecycleEventObserver
                lifecycleRegistry.handleLifecycleEvent(event)
            })
    }

    fun startCamera() {
        // INITIALIZED and DESTROYED fail this check, so the camera cannot start before the host is
        // created or after it is destroyed.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        }
    }

    fun stopCamera() {
        // The pause filter in init keeps this state while the host pauses.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

}
