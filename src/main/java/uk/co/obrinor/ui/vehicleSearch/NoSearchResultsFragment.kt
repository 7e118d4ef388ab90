/*
 * Shows what a vehicle search displays when it finds nothing, reading its text from the
 * VehicleSearchViewModel that the activity shares with its other fragments. A nonblank message
 * from the view model replaces the default string and hides both link buttons. Otherwise the
 * default text shows with both buttons, each opening a WebViewFragment dialog at a fixed
 * AppController URL. The binding is created in onCreateView, which must run before onViewCreated
 * reads it.
 */
package uk.co.obrinor.ui.vehicleSearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentNoSearchResultsBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment

class NoSearchResultsFragment : GeneralBaseFragment() {
    /**
     * Scoped to the activity, so state set by another fragment of the same activity is seen here.
     */
    private val viewModel: VehicleSearchViewModel by activityViewModels()
    private lateinit var binding: FragmentNoSearchResultsBinding

    private fun onMatesRatesClick() {
        // If the fragment is detached, activity is null and the click does nothing.
        this.activity?.supportFragmentManager?.let {
            WebViewFragment.newInstance(AppController.MATES_RATES_URL)
                .show(it, "MatesRatesWebViewFragment")
        }
    }

    private fun onSharingCommunityClick() {
        this.activity?.supportFragmentManager?.let {
            WebViewFragment.newInstance(AppController.SHARING_COMMUNITY_URL)
                .show(it, "SharingCommunityWebViewFragment")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentNoSearchResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val noResultsScreenInfo = viewModel.currentEmptySearchResultsScreenState.textToDisplay
        // A null, empty or all-space message such as "  " falls back to the default string.
        val customMessage = noResultsScreenInfo?.message.takeUnless { it.isNullOrBlank() }
            ?: getString(R.string.no_vehicle_match)

        // Same test as above, so the buttons are hidden only when a custom message is shown.
        if (noResultsScreenInfo?.message.isNullOrBlank().not()) {
            // Display message only

            binding.noSearchResultsButtonMatesRates.setVisibility(View.GONE)
            binding.noSearchResultsButtonSharing.setVisibility(View.GONE)
        }
        binding.noSearchResultsMessage.text = customMessage
        binding.noSearchResultsButtonMatesRates.setOnClickListener { onMatesRatesClick() }
        binding.noSearchResultsButtonSharing.setOnClickListener { onSharingCommunityClick() }
        binding.noSearchResultsClose.setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
