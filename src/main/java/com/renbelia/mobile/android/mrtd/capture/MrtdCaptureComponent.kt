/*
 * Declares one inject overload for each capture class. MrtdCaptureActivity.onCreate builds the
 * graph from a credential-bearing MrtdCaptureModule and uses it to fill the activity and the
 * screens it shows.
 */
package com.renbelia.mobile.android.mrtd.capture

import com.renbelia.mobile.android.mrtd.view.MrtdCaptureActivity
import com.renbelia.mobile.android.mrtd.view.MrtdErrorFragment
import com.renbelia.mobile.android.mrtd.view.MrtdGuidelinesFragment
import com.renbelia.mobile.android.mrtd.view.MrtdReadFragment
import com.renbelia.mobile.android.mrtd.view.MrtdScanFragment

/**
 * The passport chip capture's graph: the activity and its four screens.
 */
internal interface MrtdCaptureComponent {
    /**
     * Called from MrtdCaptureActivity.onCreate before super.onCreate, and only when a credential
     * is waiting.
     */
    fun inject(mrtdCaptureActivity: MrtdCaptureActivity)
    fun inject(mrtdErrorFragment: MrtdErrorFragment)
    fun inject(mrtdGuidelinesFragment: MrtdGuidelinesFragment)
    fun inject(mrtdReadFragment: MrtdReadFragment)
    fun inject(mrtdScanFragment: MrtdScanFragment)
}
