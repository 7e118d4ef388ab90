/*
 * Dagger qualifier that marks the outer IIpRemoteDataSource binding, the one built with a retry
 * wrapper.
 */
package com.renbelia.mobile.android.remote.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForRemoteDataSource
