/*
 * Starts the step tracker. launch builds a fresh graph from the activity, injects component,
 * publishes it as the static session and then starts StepTrackerActivity for a result. The order
 * matters, because the tracker fragment reads session when it attaches and fails without it.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.launcher.di

import android.app.Activity
import android.content.Intent
import com.renbelia.mobile.android.remote.di.RemoteModule
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule
import com.renbelia.mobile.android.yotidocs.common.di.CoroutineScopeModule
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionConfigurationModule
import com.renbelia.mobile.android.yotisdkcore.stepTracker.di.StepTrackerCoreSession
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerActivity

/**
 * Builds the session's graph and opens the step tracker over it for a result.
 */
class StepTrackerLauncher {

    /**
     * Set by inject during launch; reading it before launch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: StepTrackerCoreSession

    fun launch(activity: Activity, requestCode: Int) {
        DaggerStepTrackerLauncherComponent.builder()
            .setCommonModule(CommonModule(activity))
            .setCoroutineScopeModule(CoroutineScopeModule())
            .setSessionConfigurationModule(SessionConfigurationModule(activity))
            .setRemoteModule(RemoteModule())
            .build()
            .inject(this)
        session = component
        activity.startActivityForResult(Intent(activity, StepTrackerActivity::class.java), requestCode)
    }

    companion object {
        /**
         * The session the step tracker shows; set before the tracker opens.
         */
        @JvmStatic
        var session: StepTrackerCoreSession? = null
            /**
             * Only this module can assign it, and each launch replaces the previous session.
             */
            internal set
    }
}
