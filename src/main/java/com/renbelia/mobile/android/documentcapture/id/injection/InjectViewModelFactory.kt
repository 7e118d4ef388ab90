package com.renbelia.mobile.android.documentcapture.id.injection

import javax.inject.Qualifier

/**
 * Marks the verify-your-details screen's view model factory in the capture's graph.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class InjectViewModelFactory
