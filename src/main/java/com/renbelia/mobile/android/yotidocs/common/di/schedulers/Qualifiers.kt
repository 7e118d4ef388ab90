/*
 * Qualifiers that tell apart bindings of the same type, such as the coroutine context used for I/O
 * work.
 */
package com.renbelia.mobile.android.yotidocs.common.di.schedulers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForIo

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForComputation

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForMainThread
