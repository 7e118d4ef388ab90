/*
 * Shows a full-screen dialog for picking a country phone code, and shares the list and the chosen
 * entry with the activity-scoped registration view model. On view creation it binds the list
 * cached in the view model, or else parses the countries XML resource on an IO thread, caches the
 * result and binds it on the main thread. Typing in the search box scrolls to the first country
 * whose name contains the text. Tapping a row stores the choice and dismisses the dialog.
 * Subscriptions live in a disposable container that is disposed in onDestroyView and replaced on
 * the next onCreateView.
 */
package uk.co.obrinor.ui.registerUser.countryCodePicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentChooseCountryCodeBinding
import uk.co.obrinor.models.exceptions.ActionUnsuccessfulException
import uk.co.obrinor.models.helpers.CountryCodeInfo
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel
import uk.co.obrinor.utilities.onTextChangeListener
import uk.co.obrinor.utilities.reportException

class ChooseCountryCodePickerFragment : DialogFragment() {

    /**
     * Scoped to the hosting activity, so the cached list and the chosen code outlive this dialog.
     */
    private val viewModel: UserRegistrationViewModel by activityViewModels()
    private lateinit var binding: FragmentChooseCountryCodeBinding
    /**
     * A var because a disposed CompositeDisposable immediately disposes anything added to it, so a
     * fresh one is needed after each destroyed view.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Kept so that search can scroll the list; it stays null until setupList runs.
     */
    private var layoutManager: LinearLayoutManager? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Handles the dialog being shown again after onDestroyView disposed the previous
        // container.
        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentChooseCountryCodeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        compositeDisposable.dispose()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Get existing layout params for the window
        val params: ViewGroup.LayoutParams? = dialog?.window?.attributes

        // assign the width & height
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Set on every resume so that the dialog window fills the screen rather than wrapping its
        // content.
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT

        // apply the updated params to the dialog window
        dialog?.window?.let {
            // The window's attributes are WindowManager.LayoutParams, so casting the same object
            // back holds.
            it.attributes = params as WindowManager.LayoutParams
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateAdapterWithList()
    }


    private fun updateAdapterWithList() {
        val countryCodeList = viewModel.getCountryCodeList()
        // Cache hit: the list was already parsed on an earlier opening, so no background work is
        // needed.
        if (countryCodeList != null) {
            setupList(countryCodeList)
        } else {
            val countryCodeObserver = CountryCodeObserver()
            // Added before subscribing so that disposing in onDestroyView stops delivery to a
            // binding that no longer exists.
            compositeDisposable.add(countryCodeObserver)
            // Any exception thrown while loading, including ActionUnsuccessfulException, reaches
            // the observer's onError.
            Single.fromCallable {
                return@fromCallable loadCountriesFromXml()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countryCodeObserver)
        }
    }


    private fun loadCountriesFromXml(): List<CountryCodeInfo> {
        // Without an attached context, no resources are available, and the exception is thrown
        // instead of returning an empty list.
        return context?.resources?.getXml(R.xml.countries)?.let {
            CountryCodeParser().readCountriesList(it)
        } ?: throw ActionUnsuccessfulException()
    }

    private fun setupList(list: List<CountryCodeInfo>) {
        val countryCodeListAdapter = CountryCodeListAdapter(list) { countryCodeInfo ->
            onCountryCodeInfoClick(countryCodeInfo)
        }
        with (binding.chooseCountryCodeList) {
            setHasFixedSize(true)
            // Inside with, a bare layoutManager means the RecyclerView property, so the qualified
            // name is needed to also keep the same manager in the fragment field.
            layoutManager = LinearLayoutManager(activity).also {
                this@ChooseCountryCodePickerFragment.layoutManager = it
            }
            adapter = countryCodeListAdapter
        }

        // The listener is attached only once a list exists, so searching never runs against a
        // missing list.
        binding.chooseCountryCodeSearch.onTextChangeListener(::onSearchTextChanged)
    }

    private fun onSearchTextChanged(text: String) {
        val countryCodeList = viewModel.getCountryCodeList()
        if (countryCodeList != null) {
            val matchingIndex = findMatchingItemPositionInCountryList(text)
            if (matchingIndex != null && matchingIndex in countryCodeList.indices) {
                // Offset 0 puts the match at the top of the visible list.
                layoutManager?.scrollToPositionWithOffset(matchingIndex, 0)
            }
        }
    }

    private fun findMatchingItemPositionInCountryList(countryName: String): Int? {
        return viewModel.getCountryCodeList()?.indexOfFirst {
            // The match is case-sensitive, so "uni" does not match "United Kingdom". Empty text
            // matches the first non-null name, and entries with a null name never match.
            it.countryName?.contains(countryName) ?: false
        }?.takeIf { position ->
            position != RecyclerView.NO_POSITION
        }
    }

    private fun onCountryCodeInfoClick(countryCodeInfo: CountryCodeInfo) {
        // The choice is stored before dismissing, so the activity's view model holds it once the
        // dialog is gone.
        viewModel.updateCountryCodeInfo(countryCodeInfo)
        dismiss()
    }

    inner class CountryCodeObserver: DisposableSingleObserver<List<CountryCodeInfo>>() {
        override fun onSuccess(list: List<CountryCodeInfo>) {
            viewModel.setCountryCodeList(list)
            setupList(list)
        }

        /**
         * Errors are only reported; the list stays empty and no search listener is attached.
         */
        override fun onError(e: Throwable) {
            reportException(e)
        }

    }
}
