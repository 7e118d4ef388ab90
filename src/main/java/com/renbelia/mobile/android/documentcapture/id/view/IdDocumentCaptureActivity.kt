/*
 * Hosts the capture's navigation in a NavHostFragment, placed in a container built in code.
 * Injection fills the two nullable fields first; if it fails, the activity finishes before any
 * view is set. The graph is inflated and given its start destination only on a fresh start; after
 * recreation, the fragment manager restores the NavHostFragment and its back stack.
 */
package com.renbelia.mobile.android.documentcapture.id.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider
import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.documentcapture.id.di.DocumentCaptureFeature
import com.renbelia.mobile.android.documentcapture.view.navigation.DocumentStartDestinationResolver

/**
 * The ID document capture: its screens (document selection, country, guidelines, scan, review,
 * verify details, upload) on the capture's navigation graph, from the start destination the step's
 * configuration gives.
 */
class IdDocumentCaptureActivity : FragmentActivity() {

    /**
     * Set by injection in onCreate and read once, to choose the graph's start destination.
     */
    @JvmField
    var startDestinationResolver: DocumentStartDestinationResolver? = null

    @JvmField
    var viewModelFactoryProvider: SavedStateHandleHolderViewModelFactoryProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!DocumentCaptureFeature.get().inject(this)) {
            finish()
            return
        }
        setContentView(FrameLayout(this).apply { id = R.id.ydsIdDocumentCaptureContainer })
        if (savedInstanceState == null) {
            val navHost = NavHostFragment()
            // Committed synchronously so that navHost.navController exists for the inflation just
            // below.
            supportFragmentManager.beginTransaction()
                .replace(R.id.ydsIdDocumentCaptureContainer, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
            val graph = navHost.navController.navInflater.inflate(R.xml.yds_id_document_capture_nav_graph)
            // requireNotNull throws here if injection reported success without setting the
            // resolver.
            graph.startDestination = requireNotNull(startDestinationResolver).resolve()
            navHost.navController.graph = graph
        }
    }
}
