package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

/**
 * Hosts the step tracker; its result goes back to the app that started the session.
 */
class StepTrackerActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(CONTAINER_ID, StepTrackerFragment()).commitNow()
        }
    }

    private companion object {
        const val CONTAINER_ID = 0x7f0a7001
    }
}
