/*
 * Shows the countries to choose from and passes searches, taps and the confirm button to the view
 * model as view events. The view model answers through two flows: view states, which fill the list
 * or show the no-results view, and side effects, which control the confirm button and the
 * keyboard. Navigation events from the view model go to the bound coordinator. The fragment keeps
 * the current search text so that each tap reports it together with the tapped option.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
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
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.yotisdkcore.core.view.localisation.LocalisedCountriesProvider
import kotlinx.coroutines.launch

/**
 * Choose the country that issued the document: the list (with the not-listed option), a search
 * that ignores accents and punctuation, and a button that confirms the choice back to the screen
 * that asked (fragment result COUNTRY_SELECTION_REQUEST_KEY).
 */
internal class CountrySelectionFragment : Fragment(R.layout.yds_fragment_country_selection), NavigationCoordinatorHost {

    /**
     * These three must be set before the view is created, because onViewCreated uses all of them.
     */
    override lateinit var coordinator: CountrySelectionCoordinator
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var localisedCountriesProvider: LocalisedCountriesProvider

    /**
     * Scoped to this fragment through ViewModelProvider, so it outlives configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[CountrySelectionViewModel::class.java] }
    private val adapter = OptionsAdapter()
    private var query = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val search = view.findViewById<EditText>(R.id.countrySearch)
        val confirm = view.findViewById<Button>(R.id.countryConfirm)
        val noResults = view.findViewById<View>(R.id.countryNoResults)
        view.findViewById<RecyclerView>(R.id.countryList).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        coordinator.bind(this, 0)
        bindNavigationEventSource(this, viewModel)
        // Runs only when there is no saved instance state, so a fragment recreated while its view
        // model survives does not initialize that view model again.
        if (savedInstanceState == null) viewModel.init(CountrySelectionFragmentArgs.fromBundle(requireArguments()))

        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as an empty query; every change sends the whole text, not
                // just the part that changed.
                query = s?.toString().orEmpty()
                viewModel.handleViewEvent(CountrySelectionViewEvent.SearchCountry(query))
            }
        })
        confirm.setOnClickListener { viewModel.handleViewEvent(CountrySelectionViewEvent.CountryConfirmed) }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // View states are collected in a child coroutine so that the side-effect
                // collection below runs alongside it; both stop when the view stops.
                launch {
                    viewModel.getViewState().collect { state ->
                        noResults.visibility = if (state is CountrySelectionViewState.ShowNoSearchResults) View.VISIBLE else View.GONE
                        // Only the full list gets the not-listed option, appended after the
                        // countries and only when the state has one. Search results show countries
                        // alone, and the no-results state empties the list.
                        when (state) {
                            is CountrySelectionViewState.ShowCountrySelection ->
                                adapter.show(items(state.countries) + listOfNotNull(state.countryNotListedOption?.let { CountrySelectionListItem(getString(it.textResId), it) }), state.selectedCountryOption)
                            is CountrySelectionViewState.ShowCountrySearch -> adapter.show(items(state.countries), state.selectedCountryOption)
                            CountrySelectionViewState.ShowNoSearchResults -> adapter.show(emptyList(), null)
                        }
                    }
                }
                viewModel.getSideEffect().collect { effect ->
                    when (effect) {
                        // Enabled and disabled both make the button visible; hiding it removes it
                        // from the layout.
                        CountrySelectionSideEffect.ShowCtaButtonEnabled -> confirm.apply { visibility = View.VISIBLE; isEnabled = true }
                        CountrySelectionSideEffect.ShowCtaButtonDisabled -> confirm.apply { visibility = View.VISIBLE; isEnabled = false }
                        CountrySelectionSideEffect.HideCtaButton -> confirm.visibility = View.GONE
                        // Uses the search field's window token to close the keyboard.
                        CountrySelectionSideEffect.HideKeyboard ->
                            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                .hideSoftInputFromWindow(search.windowToken, 0)
                    }
                }
            }
        }
    }

    /**
     * Falls back to the ISO3 code when the provider has no localized name, so a code the provider
     * doesn't know, such as "ABC", is shown as "ABC".
     */
    private fun items(countries: List<CountryViewData>) = countries.map {
        CountrySelectionListItem(localisedCountriesProvider.getLocalizedCountryName(it.iso3Code) ?: it.iso3Code, it)
    }

    private inner class OptionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<CountrySelectionListItem> = emptyList()
        private var selected: CountrySelectionOptionViewData? = null

        /**
         * Replaces the whole list and the selection, then rebinds every row.
         */
        fun show(items: List<CountrySelectionListItem>, selected: CountrySelectionOptionViewData?) {
            this.items = items
            this.selected = selected
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        /**
         * Each row is a plain TextView built in code with the id countryName.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply {
                id = R.id.countryName
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(32, 32, 32, 32)
            }
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = item.mainText
            // A row is activated when its option equals the selected one.
            holder.itemView.isActivated = item.option == selected
            holder.itemView.setOnClickListener {
                // Sends the option together with the query as it stands at the moment of the tap.
                viewModel.handleViewEvent(CountrySelectionViewEvent.CountrySelected(item.option, query))
            }
        }
    }
}
