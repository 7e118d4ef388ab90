/*
 * Supplies RxJava schedulers for I/O, computation and the Android main thread, each marked by its
 * own annotation.
 */
package com.renbelia.mobile.android.yotidocs.common.di.schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

internal open class SchedulersModule {

    @ForIo
    open fun ioScheduler(): Scheduler = Schedulers.io()

    @ForComputation
    open fun computationScheduler(): Scheduler = Schedulers.computation()

    /**
     * Not open, unlike the other two, so a subclass cannot replace it.
     */
    @ForMainThread
    fun mainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
