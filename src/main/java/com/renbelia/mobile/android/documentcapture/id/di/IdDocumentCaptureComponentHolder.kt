/*
 * Keeps one process-wide holder for the capture's injector. The capture sets its graph with
 * setFeatureComponent, and each screen listed in IdDocumentCaptureInjector reads it with
 * getFeatureComponent to inject itself. Reading before any set throws IllegalStateException, and a
 * later set replaces the graph for all later reads.
 */
package com.renbelia.mobile.android.documentcapture.id.di

import com.renbelia.mobile.android.documentcapture.id.view.guidelines.IdDocumentScanGuidelinesFragment
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentPageReviewFragment
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanFragment
import com.renbelia.mobile.android.documentcapture.id.view.upload.DocumentTextExtractionErrorFragment
import com.renbelia.mobile.android.documentcapture.id.view.verify.VerifyYourDetailsFragment
import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadErrorFragment
import com.renbelia.mobile.android.documentcapture.view.upload.DocumentUploadFragment

/**
 * Injects the capture's screens with the parts of the capture's graph.
 */
interface IdDocumentCaptureInjector {
    /**
     * There is one overload per screen, and Kotlin picks it by the argument's static type, so each
     * fragment must pass itself typed as its own class.
     */
    fun inject(idDocumentScanGuidelinesFragment: IdDocumentScanGuidelinesFragment)
    fun inject(documentScanFragment: DocumentScanFragment)
    fun inject(documentPageReviewFragment: DocumentPageReviewFragment)
    fun inject(verifyYourDetailsFragment: VerifyYourDetailsFragment)
    fun inject(documentUploadFragment: DocumentUploadFragment)
    fun inject(documentTextExtractionErrorFragment: DocumentTextExtractionErrorFragment)
    fun inject(documentUploadErrorFragment: DocumentUploadErrorFragment)
}

/**
 * Holds the graph of the running ID document capture for its screens.
 */
class IdDocumentCaptureComponentHolder private constructor() {

    /**
     * This stays null until the first set, and no code here resets it.
     */
    private var featureComponent: IdDocumentCaptureInjector? = null

    fun setFeatureComponent(component: IdDocumentCaptureInjector) {
        featureComponent = component
    }

    fun getFeatureComponent(): IdDocumentCaptureInjector =
        checkNotNull(featureComponent) { "The ID document capture has not started" }

    companion object {
        /**
         * This is created eagerly with the companion, so every getInstance call returns the same
         * holder.
         */
        private val instance = IdDocumentCaptureComponentHolder()

        @JvmStatic
        fun getInstance(): IdDocumentCaptureComponentHolder = instance
    }
}
