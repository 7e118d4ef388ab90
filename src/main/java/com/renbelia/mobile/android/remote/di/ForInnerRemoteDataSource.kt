/*
 * Dagger qualifier that marks the IIpRemoteDataSource binding without the retry wrapper, so it can
 * be injected separately.
 */
package com.renbelia.mobile.android.remote.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForInnerRemoteDataSource
