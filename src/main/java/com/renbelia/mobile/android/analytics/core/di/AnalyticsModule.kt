/*
 * Module whose provider method delegates to AnalyticsTrackerFactory.create, so each call yields a
 * new logging tracker.
 */
package com.renbelia.mobile.android.analytics.core.di

import com.renbelia.mobile.android.analytics.core.AnalyticsTracker
import com.renbelia.mobile.android.analytics.core.AnalyticsTrackerFactory

class AnalyticsModule {
    fun providesAnalyticsTracker(factory: AnalyticsTrackerFactory): AnalyticsTracker = factory.create()
}
