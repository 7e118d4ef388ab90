package com.renbelia.mobile.android.analytics.core

import android.util.Log
import javax.inject.Inject

/**
 * The SDK's analytics: with no analytics service in the app, events go to the log.
 */
class AnalyticsTrackerFactory @Inject constructor() {
    fun create(): AnalyticsTracker = object : AnalyticsTracker {
        override fun track(event: AnalyticsEvent) {
            Log.i("YotiSdkAnalytics", event.label)
        }
    }
}
