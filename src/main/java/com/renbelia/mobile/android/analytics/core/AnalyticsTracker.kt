/*
 * An event carries a text label, and a tracker records each event it is given.
 */
package com.renbelia.mobile.android.analytics.core

interface AnalyticsEvent {
    val label: String
}

interface AnalyticsTracker {
    fun track(event: AnalyticsEvent)
}
