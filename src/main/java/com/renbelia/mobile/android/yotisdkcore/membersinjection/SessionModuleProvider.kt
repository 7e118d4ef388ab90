/*
 * Returns the given SessionModule unchanged, typed as SessionDependencies, and creates nothing
 * new.
 */
package com.renbelia.mobile.android.yotisdkcore.membersinjection

import com.renbelia.mobile.android.yotisdkcore.dependencies.SessionDependencies

internal class SessionModuleProvider {

    fun provide(actual: SessionModule): SessionDependencies {
        return actual
    }
}
