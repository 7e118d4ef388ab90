/*
 * Shows the chosen document's educational screen from the view model's view data and turns its
 * buttons into navigation, a confirmation dialog or a failure. Continue moves to the scan
 * guidelines with the document type and country. The do-not-own button, when the configuration
 * enables it, either asks first or confirms at once. A confirmed not-owned failure arrives through
 * the view model's failure flow and is shown once, then cleared; its negative button closes the
 * activity.
 */
package com.renbelia.mobile.android.documentcapture.view.educational

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renbelia.mobile.android.common.ui.widgets.NavigationIcon
import com.renbelia.mobile.android.common.ui.widgets.YotiAppbar
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.documentcapture.id.injection.guidelines.IdDocumentScanGuidelinesFragmentArgs
import com.renbelia.mobile.android.documentcapture.view.DocumentFeatureAlertTag
import kotlinx.coroutines.launch

/**
 * The chosen document before its scan: which document to have at hand and what it must satisfy;
 * Continue opens its scan guidelines, and the user who does not own one may end the capture.
 */
internal class DocumentEducationalFragment : BaseFragment(R.layout.yds_fragment_document_educational) {

    /**
     * Must be set before the view is created, since onViewCreated is the first code to read
     * viewModel.
     */
    lateinit var viewModelFactory: SavedStateViewModelFactory<DocumentEducationalViewModel>

    /**
     * Built on first access and kept for this fragment instance.
     */
    private val viewModel by lazy { viewModelFactory.create(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewData = viewModel.viewData
        configureAppBar(view.findViewById<YotiAppbar>(R.id.appBar), NavigationIcon.BACK_BLUE)
        view.findViewById<TextView>(R.id.documentEducationTitle).text = viewData.title.getValue(requireContext())
        view.findViewById<TextView>(R.id.documentEducationDetails).apply {
            // Details are optional: when there are none, the view is hidden and its text cleared.
            isVisible = viewData.details != null
            text = viewData.details?.getValue(requireContext())
        }
        view.findViewById<Button>(R.id.documentEducationContinue).setOnClickListener {
            // The objective is not passed on; the guidelines screen gets only the document type
            // and the country.
            val arguments = viewModel.arguments
            findNavController().navigate(
                R.id.idDocumentScanGuidelinesFragment,
                IdDocumentScanGuidelinesFragmentArgs(arguments.documentViewData.documentType, arguments.countryIso3Code).toBundle()
            )
        }
        view.findViewById<Button>(R.id.documentEducationDoNotOwn).apply {
            isVisible = viewModel.isDoNotHaveDocumentOptionEnabled
            setText(viewData.doNotHaveDocumentsViewData.labelId)
            setOnClickListener {
                // When the view model gives no dialog, the choice is confirmed at once without
                // asking; the lambda returns the Unit of that call.
                val dialog = viewModel.doNotHaveDocumentsDialog() ?: return@setOnClickListener viewModel.onDoNotHaveDocumentsConfirmed()
                // The negative button has no listener, so it only closes the dialog and the
                // capture goes on.
                AlertDialog.Builder(requireContext())
                    .setMessage(dialog.textId)
                    .setPositiveButton(dialog.positiveButtonId) { _, _ -> viewModel.onDoNotHaveDocumentsConfirmed() }
                    .setNegativeButton(dialog.negativeButtonId, null)
                    .show()
            }
        }
        // Collects only while the view is started and starts again on each start. A StateFlow
        // hands its current value to every new collector, so clearing the failure after showing it
        // keeps it from appearing again on return to the screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.failure.collect { failure ->
                    failure ?: return@collect
                    showFailure(failure, DocumentFeatureAlertTag.FAILURE.name)
                    viewModel.onFailureShown()
                }
            }
        }
    }

    /** Closing a failure that ends the capture goes back to the step tracker. */
    override fun onNegativeButtonClick(dialogTag: String) {
        requireActivity().finish()
    }
}
