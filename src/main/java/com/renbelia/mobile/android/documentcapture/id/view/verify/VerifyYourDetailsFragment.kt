/*
 * Shows the passport's document number and dates, as read from its data page, for the user to
 * confirm before the chip is read. The fragment hands the scan result to NfcVerificationViewModel,
 * shows the chip credential it exposes and forwards button taps. It renders each one-off screen
 * state by starting the NFC capture, moving to upload, going back to scan, or cancelling the
 * activity. The NFC result comes back through the activity-result launcher to the view model.
 */
package com.renbelia.mobile.android.documentcapture.id.view.verify

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.fragment.findNavController
import com.renbelia.mobile.android.common.ui.widgets.NavigationIcon
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory
import com.renbelia.mobile.android.commonui.extension.viewBindingLazy
import com.renbelia.mobile.android.documentcapture.id.IdDocumentCaptureNavGraphDirections
import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.documentcapture.id.binding.VerifyYourDetailsBinding
import com.renbelia.mobile.android.documentcapture.id.di.IdDocumentCaptureComponentHolder
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanResultViewData
import com.renbelia.mobile.android.documentcapture.id.view.scan.IdScanConfigurationViewData
import com.renbelia.mobile.android.yotisdkcore.feature.FeatureLauncherInput
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.NfcCaptureContract
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.NfcCaptureLauncher

/**
 * Verify your details: the passport's document number, date of birth and expiry as read from its
 * data page, confirmed before the chip is read with them (or the page scanned again).
 */
class VerifyYourDetailsFragment : BaseFragment(R.layout.yds_fragment_verify_your_details) {

    /**
     * Injected in onAttach and used in onViewCreated to build the view model for this fragment.
     */
    internal lateinit var viewModelFactory: SavedStateViewModelFactory<NfcVerificationViewModel>

    internal lateinit var nfcCaptureLauncher: NfcCaptureLauncher

    private lateinit var viewModel: NfcVerificationViewModel

    private val binding by viewBindingLazy { VerifyYourDetailsBinding.bind(requireView()) }

    /**
     * Registered at construction, because activity-result launchers must be registered before the
     * fragment is created. Its callback uses viewModel, which is assigned in onViewCreated.
     */
    private val nfcResultLauncher: ActivityResultLauncher<FeatureLauncherInput> =
        registerForActivityResult(NfcCaptureContract()) { viewModel.onNfcCaptureResult(it) }

    private val scanResult: DocumentScanResultViewData
        get() = requireNotNull(requireArguments().getParcelable(ARG_SCAN_RESULT))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        IdDocumentCaptureComponentHolder.getInstance().getFeatureComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before the observers and the click listeners below use it.
        viewModel = viewModelFactory.create(this)
        configureAppBar(binding.appBar, NavigationIcon.BACK_BLUE)
        // A null credential leaves all three fields empty; each date goes through formatMrzDate.
        viewModel.details.observe(viewLifecycleOwner) { details ->
            binding.documentNumber.text = details?.documentNumber.orEmpty()
            binding.dateOfBirth.text = details?.dateOfBirth?.let(::formatMrzDate).orEmpty()
            binding.dateOfExpiry.text = details?.dateOfExpiry?.let(::formatMrzDate).orEmpty()
        }
        // Each state is consumed once, so a recreated view does not relaunch NFC or navigate
        // again.
        viewModel.screenState.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled(::render) }
        binding.confirmButton.setOnClickListener { viewModel.onDetailsConfirmed() }
        binding.scanAgainButton.setOnClickListener { viewModel.onScanAgain() }
        // start ignores later calls once the view model holds a result, so calling it on every
        // view creation maps the scan only once.
        viewModel.start(scanResult)
    }

    private fun render(state: ScreenState) {
        when (state) {
            is ScreenState.CaptureNfc -> nfcCaptureLauncher.start(nfcResultLauncher, state.bacCredential)
            is ScreenState.Upload -> findNavController().navigate(IdDocumentCaptureNavGraphDirections.actionGlobalToUpload(state.documentScanResultViewData))
            // Rebuilds the scan configuration from the current result, taking the page count from
            // the number of scanned pages.
            ScreenState.CaptureDocument -> with(scanResult) {
                findNavController().navigate(
                    VerifyYourDetailsFragmentDirections.actionGlobalToScan(
                        IdScanConfigurationViewData(resourceId, countryIso3Code, documentType, scanResults.size, ocrRequired, nfcAvailable)
                    )
                )
            }
            // Cancelling ends the whole activity with RESULT_CANCELED.
            ScreenState.Cancel -> with(requireActivity()) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    /** YYMMDD as DD/MM/YY. */
    private fun formatMrzDate(date: String) =
        if (date.length == 6) "${date.substring(4, 6)}/${date.substring(2, 4)}/${date.substring(0, 2)}" else date

    companion object {
        /**
         * Callers must put the scan result under this key as a parcelable; reading it throws when
         * it is missing.
         */
        const val ARG_SCAN_RESULT = "documentScanResultViewData"
    }
}
