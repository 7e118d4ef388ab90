/*
 * Injects a ConsentTarget.ConsentTargetHolder with its dependencies when inject is called.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di

import com.renbelia.mobile.android.yotisdkcore.injection.ConsentTarget

interface StepTrackerLauncherComponent {
    fun inject(consentTargetHolder: ConsentTarget.ConsentTargetHolder)
}
