package com.renbelia.mobile.android.yotisdkcore.core.di

import javax.inject.Qualifier

/** Marks the SDK's demonym provider (the app's demonyms first). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class YdsDemonymProvider
