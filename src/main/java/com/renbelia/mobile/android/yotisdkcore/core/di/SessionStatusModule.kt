/*
 * Provides the session status SharedPreferences, kept in the private
 * "yotidocs_session_status_shared_prefs" file. Also exposes SessionStatusRepository as
 * ISessionStatusRepository.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di

import android.content.Context
import android.content.SharedPreferences
import com.renbelia.mobile.android.yotisdkcore.core.data.SessionStatusRepository
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionStatusRepository

class SessionStatusModule {
    /**
     * Uses the context as it is given, whereas SessionConfigurationModule switches to the
     * application context.
     */
    fun sessionStatusPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("yotidocs_session_status_shared_prefs", Context.MODE_PRIVATE)

    fun sessionStatusRepository(repository: SessionStatusRepository): ISessionStatusRepository = repository
}
