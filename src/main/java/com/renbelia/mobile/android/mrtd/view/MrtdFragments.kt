/*
 * Screens of the NFC passport capture, each a fragment that the capture activity swaps in through
 * show(). Every screen injects itself from the activity's component when attached, then reaches
 * the activity-scoped MrtdScanViewModel, so all screens observe one state stream and share one
 * listening flag. The guidelines screen leads to the scan screen, and the scan screen's button
 * starts listening. The read screen shows progress and a cancel button. The error screen offers
 * the NFC settings or a retry that goes back to the scan screen.
 */
package com.renbelia.mobile.android.mrtd.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renbelia.mobile.android.mrtd.R
import com.renbelia.mobile.android.mrtd.state.ReadError
import com.renbelia.mobile.android.mrtd.state.ReadFailed
import com.renbelia.mobile.android.mrtd.state.ReadingProgress
import com.renbelia.mobile.android.mrtd.state.Started
import com.renbelia.mobile.android.mrtd.views.NfcEducationBinding
import com.renbelia.mobile.android.mrtd.views.NfcGuidelinesBinding
import com.renbelia.mobile.android.mrtd.views.NfcReadBinding
import com.renbelia.mobile.android.mrtd.views.SettingsDialogBinding

/**
 * A screen of the chip capture: injected from the activity's graph, sharing its view model.
 */
internal abstract class MrtdFragment(layout: Int) : Fragment(layout) {

    /**
     * Filled by the component inside inject(). It must be set before viewModel is first read, and
     * onAttach guarantees that.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Throws ClassCastException if the fragment is hosted by any other activity.
     */
    protected val captureActivity get() = requireActivity() as MrtdCaptureActivity

    /**
     * Keyed to the activity rather than the fragment, so every screen gets the same instance. It
     * is lazy so that the factory is already injected when it is first built.
     */
    protected val viewModel: MrtdScanViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[MrtdScanViewModel::class.java]
    }

    /**
     * Each subclass calls the component overload for its own type, so that type's members get
     * filled.
     */
    abstract fun inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate and onViewCreated, so the factory is ready before any view code
        // touches the view model.
        inject()
    }
}

/** Where to hold the passport; goes on to the scan. */
internal class MrtdGuidelinesFragment : MrtdFragment(R.layout.yds_fragment_nfc_guidelines) {
    override fun inject() = captureActivity.component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Continue replaces this screen with a fresh scan screen.
        NfcGuidelinesBinding.bind(view).buttonNfcGuidelinesPrimary.setOnClickListener { captureActivity.show(MrtdScanFragment()) }
    }
}

/** Waits for the passport: the start button begins listening for the chip. */
internal class MrtdScanFragment : MrtdFragment(R.layout.yds_fragment_nfc_education) {
    override fun inject() = captureActivity.component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = NfcEducationBinding.bind(view)
        // Repeated taps are harmless, because startListening returns early while already
        // listening.
        binding.nfcStartButton.setOnClickListener { viewModel.startListening() }
        // Tied to the view's lifecycle, so the observer goes away with the view. LiveData hands
        // over the current state at once, so a recreated view matches it immediately.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.nfcStartButton.visibility = if (state == Started) View.GONE else View.VISIBLE
            binding.nfcEducationDescription.setText(
                when (state) {
                    Started -> R.string.yds_nfc_scan_waiting
                    is ReadFailed -> R.string.yds_nfc_scan_retry
                    else -> R.string.yds_nfc_scan_description
                }
            )
        }
    }
}

/** The chip is being read: its progress, and a way out. */
internal class MrtdReadFragment : MrtdFragment(R.layout.yds_fragment_nfc_read) {
    override fun inject() = captureActivity.component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = NfcReadBinding.bind(view)
        binding.cancelReadButton.setOnClickListener { captureActivity.abort() }
        // Only ReadingProgress updates the text; any other state leaves the last progress message
        // on screen.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is ReadingProgress) binding.descriptionView.text = getString(R.string.yds_nfc_read_progress, state.progress)
        }
    }
}

/** NFC is off (with a way to its settings), or the chip could not be read. */
internal class MrtdErrorFragment : MrtdFragment(R.layout.yds_fragment_nfc_error) {
    override fun inject() = captureActivity.component.inject(this)

    /**
     * Read fresh from the arguments on each access. The argument holds an enum name, which valueOf
     * turns back into the constant. With no argument the value is null, which means the
     * NFC-disabled case.
     */
    private val error get() = arguments?.getString(ERROR)?.let { ReadError.valueOf(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SettingsDialogBinding.bind(view)
        // Captured once, so the title, the buttons and the click listener all agree on the same
        // value.
        val error = error
        binding.dialogTitle.setText(
            when (error) {
                // For example, BAD_AUTH and CHIP_LOST get their own titles, and every other read
                // error shares the generic one.
                null -> R.string.yds_nfc_disabled
                ReadError.BAD_AUTH -> R.string.yds_nfc_error_bad_auth
                ReadError.CHIP_LOST -> R.string.yds_nfc_error_chip_lost
                else -> R.string.yds_nfc_error_other
            }
        )
        // The settings shortcut only makes sense when NFC is off, so read errors hide it.
        binding.startSettingsButton.visibility = if (error == null) View.VISIBLE else View.GONE
        binding.startSettingsButton.setOnClickListener { startActivity(Intent(Settings.ACTION_NFC_SETTINGS)) }
        binding.dismissButton.setText(if (error == null) R.string.yds_error_close else R.string.yds_error_try_again)
        binding.dismissButton.setOnClickListener {
            // With NFC off, the button closes the whole capture.
            if (error == null) return@setOnClickListener captureActivity.abort()
            // Clears the listening flag, so that the scan screen's start button can begin
            // listening again.
            viewModel.stopListening()
            captureActivity.show(MrtdScanFragment())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again when the user comes back from the NFC settings. If NFC is now on, the
        // disabled screen moves on to the guidelines. Read-error screens never do this.
        if (error == null && viewModel.isNfcEnabled()) captureActivity.show(MrtdGuidelinesFragment())
    }

    companion object {
        /**
         * Key under which the ReadError name is stored in the arguments.
         */
        private const val ERROR = "error"

        /**
         * Carries no arguments, so error is null and the screen shows the NFC-disabled variant.
         */
        fun forNfcDisabled() = MrtdErrorFragment()

        /**
         * A Bundle stores the constant's name, and the error getter turns it back with valueOf.
         */
        fun forReadError(error: ReadError) = MrtdErrorFragment().apply { arguments = bundleOf(ERROR to error.name) }
    }
}
