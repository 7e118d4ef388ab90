package com.renbelia.mobile.android.yotidocs.common.di.schedulers

import ls.a_2
import mr.z_2

/**
 * ioScheduler and computationScheduler are open so subclasses can override them;
 * mainThreadScheduler is not.
 */
internal open class SchedulersModule {

    @ForIo
    open fun ioScheduler(): z_2 = a_2.c()

    @ForComputation
    open fun computationScheduler(): z_2 = a_2.a()

    @ForMainThread
    fun mainThreadScheduler(): z_2 = or.a_2.a()
}
