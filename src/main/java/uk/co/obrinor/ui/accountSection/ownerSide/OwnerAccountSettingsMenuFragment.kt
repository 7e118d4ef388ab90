/*
 * Shows the account settings menu, where each of five entries navigates to its own screen through
 * navigateSafe with a fixed navigation action. The view is inflated with view binding in
 * onCreateView, and listeners are attached in onViewCreated. That order matters because binding is
 * lateinit and only exists once the view has been created.
 */
package uk.co.obrinor.ui.accountSection.ownerSide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentAccountSettingsMenuBinding
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class OwnerAccountSettingsMenuFragment : GeneralBaseFragment() {
    /**
     * Reassigned on every view creation, so listeners always attach to the current views, and
     * reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAccountSettingsMenuBinding

    private fun onPersonalDetailsClick() {
        navigateSafe(R.id.action_accountSettingsMenuFragment_to_accountPersonalDetailsFragment)
    }

    private fun onAddressClick() {
        navigateSafe(R.id.action_accountSettingsMenuFragment_to_accountAddressFragment)
    }

    private fun onReviewsClick() {
        navigateSafe(R.id.action_accountSettingsMenuFragment_to_reviewsFragment)
    }

    private fun onNotificationsClick() {
        navigateSafe(R.id.action_accountSettingsMenuFragment_to_notificationsFragment)
    }

    private fun onLicenceDetailsClick() {
        navigateSafe(R.id.action_accountSettingsMenuFragment_to_openLicenceDetailsFragment)
    }

    /**
     * Each row maps to one navigation action; the licence row, for example, goes to
     * openLicenceDetailsFragment.
     */
    private fun setListeners() {
        binding.apply {
            accountSettingsMenuPersonalDetails.setOnClickListener { onPersonalDetailsClick() }
            accountSettingsMenuAddress.setOnClickListener { onAddressClick() }
            accountSettingsMenuLicenceDetails.setOnClickListener { onLicenceDetailsClick() }
            accountSettingsMenuNotification.setOnClickListener { onNotificationsClick() }
            accountSettingsMenuReviews.setOnClickListener { onReviewsClick() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is discarded, and the bound root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentAccountSettingsMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }
}
