/*
 * Runs one passport chip capture. onCreate builds the capture graph from the credential that
 * MrtdCaptureLauncher left in its companion and picks the first screen; after that, the view
 * model's states decide which screen is shown. Chip detection is switched on only while the
 * activity is resumed and NFC is enabled. The producer's CHIP_DATA_ACTION broadcast sets RESULT_OK
 * and finishes the activity, while abort is the way out without data.
 */
package com.renbelia.mobile.android.mrtd.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renbelia.mobile.android.mrtd.MrtdCaptureLauncher
import com.renbelia.mobile.android.mrtd.R
import com.renbelia.mobile.android.mrtd.capture.MrtdCaptureComponent
import com.renbelia.mobile.android.mrtd.capture.MrtdCaptureModule
import com.renbelia.mobile.android.mrtd.data.MrtdReaderProducer
import com.renbelia.mobile.android.mrtd.di.MrtdComponent
import com.renbelia.mobile.android.mrtd.nfc.NfcDispatcher
import com.renbelia.mobile.android.mrtd.state.ReadFailed
import com.renbelia.mobile.android.mrtd.state.ReadFailedFinal
import com.renbelia.mobile.android.mrtd.state.ReadingProgress
import com.renbelia.mobile.android.yotidocs.common.di.CommonModule

/**
 * The passport chip capture: guidelines, waiting for the chip, reading it, and its errors. Ends
 * with RESULT_OK and the chip's files (CHIP_DATA), or RESULT_FIRST_USER when the user gives up.
 */
internal class MrtdCaptureActivity : FragmentActivity() {

    /**
     * These fields are never assigned in this class, and nothing is injected when no credential is
     * waiting. For that reason onResume, onPause and abort check isInitialized before using them.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var nfcDispatcher: NfcDispatcher
    lateinit var component: MrtdCaptureComponent

    /**
     * Lazy, so viewModelFactory is read only on first use; using the view model without a factory
     * would throw.
     */
    val viewModel: MrtdScanViewModel by lazy { ViewModelProvider(this, viewModelFactory)[MrtdScanViewModel::class.java] }

    private val chipDataReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The map passed on under CHIP_DATA is the HashMap the producer put in its broadcast.
            setResult(RESULT_OK, Intent().putExtra(CHIP_DATA, intent.getSerializableExtra(MrtdReaderProducer.CHIP_DATA_EXTRA)))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The graph is built and injected before super.onCreate, so it already exists when
        // super.onCreate restores any saved fragments.
        val credential = MrtdCaptureLauncher.credential
        if (credential != null) {
            component = MrtdComponent.builder().captureModule(MrtdCaptureModule(credential)).commonModule(CommonModule(this)).build()
            component.inject(this)
        }
        super.onCreate(savedInstanceState)
        // Without a credential the activity ends at once with RESULT_FIRST_USER, and abort skips
        // the view model because no factory was set.
        if (credential == null) return abort()
        setContentView(FrameLayout(this).apply { id = R.id.mrtdContainer })
        LocalBroadcastManager.getInstance(this).registerReceiver(chipDataReceiver, IntentFilter(MrtdReaderProducer.CHIP_DATA_ACTION))
        // ReadingProgress and ReadFailed replace the screen only when a different one is showing,
        // so repeated progress states do not recreate MrtdReadFragment. Each ReadFailedFinal shows
        // a new error screen.
        viewModel.state.observe(this) { state ->
            when (state) {
                is ReadingProgress -> if (current() !is MrtdReadFragment) show(MrtdReadFragment())
                is ReadFailed -> if (current() !is MrtdScanFragment) show(MrtdScanFragment())
                is ReadFailedFinal -> show(MrtdErrorFragment.forReadError(state.error))
                else -> Unit
            }
        }
        // On recreation the fragment manager restores the last screen, so the first screen is
        // chosen only on a fresh start.
        if (savedInstanceState == null) {
            show(if (viewModel.isNfcEnabled()) MrtdGuidelinesFragment() else MrtdErrorFragment.forNfcDisabled())
        }
    }

    override fun onResume() {
        super.onResume()
        // Detection needs both the injected dispatcher and NFC switched on.
        if (::nfcDispatcher.isInitialized && viewModel.isNfcEnabled()) nfcDispatcher.enable(this)
    }

    override fun onPause() {
        if (::nfcDispatcher.isInitialized) nfcDispatcher.disable(this)
        super.onPause()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chipDataReceiver)
        super.onDestroy()
    }

    fun show(fragment: Fragment) {
        // replace keeps a single screen in mrtdContainer, which is the container current() looks
        // in.
        supportFragmentManager.beginTransaction().replace(R.id.mrtdContainer, fragment).commit()
    }

    /** The user leaves the capture without the chip's data. */
    fun abort() {
        // Stops chip listening only when the view model can be built.
        if (::viewModelFactory.isInitialized) viewModel.stopListening()
        setResult(RESULT_FIRST_USER)
        finish()
    }

    private fun current() = supportFragmentManager.findFragmentById(R.id.mrtdContainer)

    companion object {
        const val CHIP_DATA = "com.renbelia.mobile.android.yotisdkcore.feature.nfc.CHIP_DATA"
    }
}
