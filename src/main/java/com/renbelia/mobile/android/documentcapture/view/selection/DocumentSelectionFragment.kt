/*
 * Shows the document selection screen and forwards its input to the view model: the country button
 * asks for the country screen, a tapped document is passed on, and the "don't have" button reports
 * the not-owned failure, after a confirming dialog when one is defined. The chosen country comes
 * back as a fragment result, and the view model's selectedCountry state then redraws the button,
 * the list and the "don't have" label. Failures are shown once and then cleared.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbelia.mobile.android.commons.navigation.NavigationCoordinatorHost
import com.renbelia.mobile.android.commons.navigation.bindNavigationEventSource
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.documentcapture.view.DocumentFeatureAlertTag
import com.renbelia.mobile.android.yotisdkcore.core.view.localisation.LocalisedCountriesProvider
import kotlinx.coroutines.launch

/**
 * The capture's first screen: the country (opens the country screen) and the documents it offers.
 */
internal class DocumentSelectionFragment : BaseFragment(R.layout.yds_fragment_document_selection), NavigationCoordinatorHost {

    override lateinit var coordinator: DocumentSelectionCoordinator
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var localisedCountriesProvider: LocalisedCountriesProvider

    /**
     * Created on first use, so viewModelFactory must be set before the result listener or
     * onViewCreated first reads it.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[DocumentSelectionViewModel::class.java] }
    private val adapter = DocumentsAdapter()

    /**
     * Only results set on the parent fragment manager under the same key reach the listener; each
     * is handed to the view model as the confirmed option.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept for the fragment's life: the result comes while this screen's view is destroyed.
        parentFragmentManager.setFragmentResultListener("COUNTRY_SELECTION_REQUEST_KEY", this) { _, result ->
            viewModel.onCountryConfirmed(result.getParcelable("COUNTRY_SELECTION_RESULT_KEY")!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        coordinator.bind(this, 0)
        bindNavigationEventSource(this, viewModel)
        view.findViewById<TextView>(R.id.documentSelectionTitle).text = viewModel.viewData.title.getValue(requireContext())
        val country = view.findViewById<Button>(R.id.documentSelectionCountry)
        country.setOnClickListener { viewModel.onCountryClicked() }
        val doNotHave = view.findViewById<Button>(R.id.documentSelectionDoNotHave)
        // Visibility comes from the capture configuration and stays fixed, while the label below
        // still follows the selected country.
        doNotHave.visibility = if (viewModel.isDoNotHaveDocumentOptionEnabled) View.VISIBLE else View.GONE
        doNotHave.setOnClickListener {
            // The view model gives no dialog when the mapped failure is not the not-owned type,
            // and then the failure is reported at once; otherwise only the positive button reports
            // it, and the negative button just closes the dialog.
            val dialog = viewModel.doNotHaveDocumentsDialog() ?: return@setOnClickListener viewModel.onDoNotHaveDocumentsConfirmed()
            AlertDialog.Builder(requireContext())
                .setMessage(dialog.textId)
                .setPositiveButton(dialog.positiveButtonId) { _, _ -> viewModel.onDoNotHaveDocumentsConfirmed() }
                .setNegativeButton(dialog.negativeButtonId, null)
                .show()
        }
        view.findViewById<RecyclerView>(R.id.documentSelectionList).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is started and restarts on each start; StateFlow
            // replays its current value, so coming back redraws from the latest country.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // A non-null failure is shown and then reset to null, so a restarted
                    // collection does not show it again; null means nothing to show.
                    viewModel.failure.collect { failure ->
                        failure ?: return@collect
                        showFailure(failure, DocumentFeatureAlertTag.FAILURE.name)
                        viewModel.onFailureShown()
                    }
                }
                // With no country chosen, the button asks for one and the list is empty; otherwise
                // it shows the localised name, or the ISO3 code when no name is known.
                viewModel.selectedCountry.collect { selected ->
                    country.text = selected?.let { localisedCountriesProvider.getLocalizedCountryName(it.iso3Code) ?: it.iso3Code }
                        ?: getString(R.string.yds_document_selection_choose_country)
                    adapter.show(selected?.documents.orEmpty(), selected?.iso3Code)
                    doNotHave.setText(viewModel.doNotHaveDocumentsLabel(selected))
                }
            }
        }
    }

    /** Closing a failure that ends the capture goes back to the step tracker. */
    override fun onNegativeButtonClick(dialogTag: String) {
        requireActivity().finish()
    }

    /**
     * Shows the chosen country's documents as plain text rows; show replaces the whole list and
     * redraws every row.
     */
    private inner class DocumentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<DocumentViewData> = emptyList()
        private var iso3Code: String? = null

        fun show(items: List<DocumentViewData>, iso3Code: String?) {
            this.items = items
            this.iso3Code = iso3Code
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(32, 32, 32, 32)
            }
        ) {}

        /**
         * A row's name depends on the country code, so show stores it beside the items; a tap
         * sends that row's document to the view model.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = item.documentType.getDocumentName(iso3Code)
            holder.itemView.setOnClickListener { viewModel.onDocumentSelected(item) }
        }
    }
}
