package com.renbelia.mobile.android.documentcapture.di

import javax.inject.Qualifier

/** Marks the parts of the capture's graph that belong to its upload. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForDocumentUpload
