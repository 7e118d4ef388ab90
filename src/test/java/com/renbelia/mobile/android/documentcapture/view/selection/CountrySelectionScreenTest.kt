/*
 * Runs CountrySelectionFragment as a navigation destination, with its dependencies wired by hand.
 * The test builds the filter and view model map, wraps them in the generated members injector, and
 * installs a fragment factory that injects the fragment whenever it is created. It then hosts the
 * fragment as the only destination of a nav graph started with its Safe Args bundle. Search,
 * selection and confirmation are driven through the views, with the main looper idled after each
 * step so posted work runs. The confirmed country comes back through a fragment result listener on
 * the nav host's child fragment manager.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.renbelia.mobile.android.commons.navigation.NavigatorMediator
import com.renbelia.mobile.android.commonui.di.viewmodel.ViewModelFactory
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.yotidocs.common.text.DiacriticalMarksSanitizer
import com.renbelia.mobile.android.yotidocs.common.text.PunctuationMarksSanitizer
import com.renbelia.mobile.android.yotisdkcore.core.di.CountryHelperModule
import com.renbelia.mobile.android.yotisdkcore.core.domain.country_code.Iso2CountryCodeProvider
import java.util.Locale
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The document's country screen as the capture's navigation opens it (its arguments, in a nav host,
 * injected by its generated members injector): search, choose, confirm back to the asking screen.
 */
@RunWith(RobolectricTestRunner::class)
class CountrySelectionScreenTest {

    @Test
    fun searchChooseAndConfirmReturnsTheCountry() {
        // The UK locale fixes the English names the list shows, such as "Germany" for DEU. The
        // default locale is not restored afterwards.
        Locale.setDefault(Locale.UK)
        val module = CountryHelperModule()
        val countries = module.providesLocalisedCountriesProvider(Iso2CountryCodeProvider(module.providesCountryCodesMap()))
        // The Unconfined dispatcher runs filtering inline, so results are ready as soon as the
        // looper is idled.
        val filter = CountryViewDataFilter(CountryNameSanitizer(DiacriticalMarksSanitizer(), PunctuationMarksSanitizer()), countries, Dispatchers.Unconfined)
        val viewModels = mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            CountrySelectionViewModel::class.java to Provider { CountrySelectionViewModel_Factory.newInstance(filter) }
        )
        // The three lambdas are the providers for the coordinator, the view model factory and the
        // countries, in the generated injector's parameter order.
        val injector = CountrySelectionFragment_MembersInjector.create(
            { CountrySelectionCoordinator(NavigatorMediator()) }, { ViewModelFactory(viewModels) }, { countries }
        )
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The factory is set on the activity's manager before the nav host is added. A child
        // fragment manager without its own factory uses its parent's, so destinations created by
        // the nav host go through this one.
        host.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Only CountrySelectionFragment is injected; every other class is instantiated
            // unchanged.
            override fun instantiate(classLoader: ClassLoader, className: String) =
                super.instantiate(classLoader, className).also { if (it is CountrySelectionFragment) injector.injectMembers(it) }
        }
        val navHost = NavHostFragment()
        // commitNow attaches the nav host at once, so its navController and child fragment manager
        // exist for the lines that follow.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        var confirmed: CountrySelectionOptionViewData? = null
        // The listener goes on the nav host's child manager because the destination fragment lives
        // there. Both keys must match the ones the fragment uses when it sets its result.
        navHost.childFragmentManager.setFragmentResultListener("COUNTRY_SELECTION_REQUEST_KEY", host) { _, result ->
            confirmed = result.getParcelable("COUNTRY_SELECTION_RESULT_KEY")
        }
        val provider = navHost.navController.navigatorProvider
        val screen = provider.getNavigator(FragmentNavigator::class.java).createDestination().apply {
            id = 1
            className = CountrySelectionFragment::class.java.name
        }
        val args = CountrySelectionFragmentArgs(
            listOf("GBR", "FRA", "CIV", "DEU").map { CountryViewData(it) }.toTypedArray(),
            CountryNotListedViewData(R.string.yds_country_selection_option_country_isnt_listed),
            null
        )
        // The bundle from the Safe Args class becomes the start destination's arguments, as
        // navigation would pass them.
        navHost.navController.setGraph(NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(screen)
            startDestination = 1
        }, args.toBundle())
        shadowOf(Looper.getMainLooper()).idle()

        // The primary navigation fragment is the current destination, the country screen.
        val view = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.countryList)
        val confirm = view.findViewById<Button>(R.id.countryConfirm)
        // The fixed measure and layout make the RecyclerView bind its rows off screen; 1000 by
        // 2000 must fit every row, or findViewHolderForAdapterPosition returns null. Each row is
        // read as a TextView.
        fun shown() = list.run { measure(0, 0); layout(0, 0, 1000, 2000); (0 until adapter!!.itemCount).map { (findViewHolderForAdapterPosition(it)!!.itemView as android.widget.TextView).text.toString() } }
        // The rows follow the argument order with the "not listed" option appended last. "Côte
        // d’Ivoire" uses a curly apostrophe.
        assertEquals(listOf("United Kingdom", "France", "Côte d’Ivoire", "Germany", "My country is not listed"), shown())
        // Before any choice, confirm is shown but disabled.
        assertFalse(confirm.isEnabled)

        // Lower case, no accent and a straight apostrophe must still match "Côte d’Ivoire".
        view.findViewById<EditText>(R.id.countrySearch).setText("cote d'ivoire")
        shadowOf(Looper.getMainLooper()).idle()
        // While a search is active, only matches are listed and the "not listed" option is
        // dropped.
        assertEquals(listOf("Côte d’Ivoire"), shown())
        // During a search, confirm is hidden (GONE) rather than only disabled.
        assertEquals(View.GONE, confirm.visibility)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Choosing the single match brings confirm back.
        assertEquals(View.VISIBLE, confirm.visibility)
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The parcelled result equals the chosen country, CIV.
        assertEquals(CountryViewData("CIV"), confirmed)
    }
}
