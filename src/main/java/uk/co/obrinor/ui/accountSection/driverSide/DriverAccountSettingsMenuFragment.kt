/*
 * Shows the driver's account settings menu and sends each tapped row to its screen through
 * navigateSafe with a fixed navigation action. The binding is inflated in onCreateView and the
 * click listeners are attached in onViewCreated, so setListeners depends on that order. The
 * activity-scoped DriverDetailsViewModel is read only to decide where the licence row leads.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentAccountSettingsMenuBinding
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class DriverAccountSettingsMenuFragment : GeneralBaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAccountSettingsMenuBinding

    /**
     * Scoped to the host activity, so every fragment of that activity that uses activityViewModels
     * shares this instance.
     */
    private val viewModel: DriverDetailsViewModel by activityViewModels()


    private fun onPersonalDetailsClick() {
        navigateSafe(R.id.action_driverAccountSettingsMenuFragment_to_driverPersonalDetailsFragment)
    }

    private fun onAddressClick() {
        navigateSafe(R.id.action_driverAccountSettingsMenuFragment_to_driverAddressFragment)
    }

    private fun onLicenceDetailsClick() {

        // Only an explicit "not required" goes straight to the licence details screen
        if (viewModel.user?.profileCompletenessRequirements?.licenceDetailsRequired == false) {
            navigateSafe(R.id.action_driverAccountSettingsMenuFragment_to_driverAccountLicenceDetailsFragment)
        } else {
            // This branch covers a null user, null requirements and a licenceDetailsRequired of
            // true.
            navigateSafe(R.id.action_driverAccountSettingsMenuFragment_to_driverTripOfferFragment)
        }
    }

    private fun onNotificationsClick() {
        navigateSafe(R.id.action_driverAccountSettingsMenuFragment_to_driverNotificationsFragment)
    }

    private fun onReviewsClick() {
        navigateSafe(R.id.action_driverAccountSettingsMenuFragment_to_driverAccountReviewsFragment)
    }

    private fun setListeners() {
        binding.accountSettingsMenuPersonalDetails.setOnClickListener { onPersonalDetailsClick() }
        binding.accountSettingsMenuAddress.setOnClickListener { onAddressClick() }
        binding.accountSettingsMenuLicenceDetails.setOnClickListener { onLicenceDetailsClick() }
        binding.accountSettingsMenuNotification.setOnClickListener { onNotificationsClick() }
        binding.accountSettingsMenuReviews.setOnClickListener { onReviewsClick() }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's return value is discarded, and the freshly inflated binding root
        // becomes this fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding =
            FragmentAccountSettingsMenuBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }
}
