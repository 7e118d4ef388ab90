/*
 * Shows the owner's response screen, picking an accepted or rejected heading and body text in
 * onViewCreated from the activity-scoped OwnerOpportunityViewModel and filling in the driver's
 * first name. It then wires two buttons. The primary button hands control back to the hosting
 * activity through OwnerOpportunityActivityContract. The secondary button opens a WebViewFragment
 * dialog on a fixed info URL.
 */
package uk.co.obrinor.ui.findMeACar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOwnerResponseBinding
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment

class OwnerResponseFragment : Fragment() {

    companion object {
        fun newInstance() = OwnerResponseFragment()
    }

    private lateinit var binding: FragmentOwnerResponseBinding
    /**
     * The activity holds this instance and its other fragments share it, so booking and
     * ownerAcceptsBoolean must be set before this view is created, because they are read only
     * once.
     */
    private val viewModel: OwnerOpportunityViewModel by activityViewModels()

    // region Private functions

    private fun onFinishClicked() {
        (activity as OwnerOpportunityActivityContract).onOwnerResponseFinishScreen()
    }

    /**
     * Does nothing when the fragment is not attached, since fragmentManager is then null and the
     * dialog is never shown.
     */
    private fun onLearnMoreClicked() {
        fragmentManager?.let { fragmentManager ->
            val webViewFragment = WebViewFragment.newInstance(AppController.FMAC_OWNER_INFO_URL)
            webViewFragment.show(fragmentManager, "WebViewFragment")
        }
    }

    private fun setInitialViewModelValues() {
        // The name falls back to a generic driver label when booking, driver or firstName is null,
        // so a booking with no driver still gets a full sentence with that label in the name slot.
        val firstName = viewModel.booking?.driver?.firstName ?: getString(R.string.find_me_a_car_name_driver)

        if (viewModel.ownerAcceptsBoolean) {
            binding.ownerResponseScreenHeading.setText(getString(R.string.find_me_a_car_owner_response_screen_accepted_heading))
            binding.ownerResponseMessage.setText(getString(R.string.find_me_a_car_owner_response_screen_accepted_body_text, firstName))
        } else {
            binding.ownerResponseScreenHeading.setText(getString(R.string.find_me_a_car_owner_response_screen_rejected_heading))
            binding.ownerResponseMessage.setText(getString(R.string.find_me_a_car_owner_response_screen_rejected_body_text, firstName))
        }
    }

    private fun setListeners() {
        binding.ownerResponsePrimaryButton.setOnClickListener { onFinishClicked() }
        binding.ownerResponseSecondaryButton.setOnClickListener { onLearnMoreClicked() }
    }

    // endregion

    // region Lifecycle listeners

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOwnerResponseBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both steps use binding, which onCreateView has already set by this point.
        setInitialViewModelValues()
        setListeners()
    }

    // endregion
}
