/*
 * Shows a driver's menu of account and identity verification steps, driven by a
 * VerifyAccountMenuScreenState from an activity-scoped DriverDetailsViewModel. When the view is
 * created, the fragment subscribes to the view model's event LiveData. It then draws any cached
 * state, or asks the view model to load user details if there is none. Each state passes through
 * updateScreenState, which sets the visibility of every menu row and both section groups. It also
 * reconfigures two reusable option rows whose title and click target depend on nullable enum
 * types. Every click only navigates to one navigation action through navigateSafe.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentVerifyAccountMenuBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.accountSection.driverSide.VerifyAccountMenuScreenState.AddLicenceMenuType
import uk.co.obrinor.ui.accountSection.driverSide.VerifyAccountMenuScreenState.AddLicenceMenuType.MANUAL_UPLOAD_LICENCE
import uk.co.obrinor.ui.accountSection.driverSide.VerifyAccountMenuScreenState.AddLicenceMenuType.SCAN_LICENCE
import uk.co.obrinor.ui.accountSection.driverSide.VerifyAccountMenuScreenState.SelfieVerificationMenuType
import uk.co.obrinor.ui.accountSection.driverSide.VerifyAccountMenuScreenState.SelfieVerificationMenuType.LICENCE_SELFIE
import uk.co.obrinor.ui.accountSection.driverSide.VerifyAccountMenuScreenState.SelfieVerificationMenuType.LIVE_SELFIE
import uk.co.obrinor.ui.accountSection.driverSide.VerifyAccountMenuScreenState.SelfieVerificationMenuType.PASSPORT_PHOTO
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class VerifyAccountMenuFragment : GeneralBaseFragment() {
    /**
     * activityViewModels shares one instance with other fragments of the same activity, so cached
     * screen state survives this fragment's view being recreated.
     */
    private val viewModel: DriverDetailsViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentVerifyAccountMenuBinding

    private fun handleVerifyAccountMenuScreenStateEvent(event: Event<VerifyAccountMenuScreenState>) {
        // Only a non-null result is drawn; a null leaves the screen unchanged.
        event.contentIfNotHandled?.let { state ->
            updateScreenState(state)
        }
    }

    private fun onAddressClick() {
        navigateSafe(R.id.NC_navigateToAddressFragment)
    }

    private fun onDriverCheckConsentClick() {
        navigateSafe(R.id.NC_navigateToDriverCheckConsentFragment)
    }

    private fun onLicenceDetailsClick() {
        navigateSafe(R.id.NC_navigateToLicenceDetailsFragment)
    }

    private fun onLiveVerificationSelfieClick() {
        navigateSafe(R.id.NC_navigateToLiveVerificationSelfie)
    }

    private fun onManualUploadLicenceClick() {
        navigateSafe(R.id.NC_navigateToManualUploadLicence)
    }

    private fun onPersonalDetailsClick() {
        navigateSafe(R.id.NC_navigateToPersonalDetailsFragment)
    }

    private fun onScanLicenceClick() {
        navigateSafe(R.id.NC_navigateToScanLicenceFragment)
    }

    private fun onSubmitLicenceSelfieClick() {
        navigateSafe(R.id.NC_navigateToSubmitLicenceSelfie)
    }

    private fun onUpdateDrivingRecordClick() {
        navigateSafe(R.id.NC_navigateToUpdateDrivingRecord)
    }

    private fun onUploadPassportPhotoClick() {
        navigateSafe(R.id.NC_navigateToUploadPassport)
    }

    /**
     * These rows always lead to the same place, so their listeners are set once. The two option
     * rows get their listeners in the update methods instead, because their target changes with
     * state.
     */
    private fun setListeners() {
        binding.verifyAccountMenuPersonalDetails.setOnClickListener { onPersonalDetailsClick() }
        binding.verifyAccountMenuAddress.setOnClickListener { onAddressClick() }
        binding.verifyAccountMenuLicenceDetails.setOnClickListener { onLicenceDetailsClick() }
        binding.verifyAccountMenuDriverCheckConsent.setOnClickListener { onDriverCheckConsentClick() }
        binding.verifyIdentityMenuDeclaration.setOnClickListener { onUpdateDrivingRecordClick() }
    }

    /**
     * Because this when is used as an expression, it must cover every constant plus null, so a new
     * AddLicenceMenuType constant fails to compile until it gets a branch here.
     */
    private fun updateAddLicenceMenuItem(type: AddLicenceMenuType?) =
        when (type) {
            MANUAL_UPLOAD_LICENCE -> {
                // The same row serves both licence actions; each state replaces its title and
                // listener, so a tap follows the most recent state.
                binding.verifyIdentityMenuOption1.apply {
                    setTitleToHiyaNextBar(getString(R.string.btn_manually_upload_licence))
                    setOnClickListener { onManualUploadLicenceClick() }
                    visibility = View.VISIBLE
                }
            }
            SCAN_LICENCE -> {
                binding.verifyIdentityMenuOption1.apply {
                    setTitleToHiyaNextBar(getString(R.string.btn_scan_licence))
                    setOnClickListener { onScanLicenceClick() }
                    visibility = View.VISIBLE
                }
            }
            null -> {
                // Hiding leaves the previous listener attached, but a GONE view receives no
                // clicks.
                binding.verifyIdentityMenuOption1.visibility = View.GONE
            }
        }

    /**
     * A null resource id hides the message; a non-null id is resolved with getString before the
     * view is shown.
     */
    private fun updateNothingToUpdateMessage(messageResId: Int?) {
        if (messageResId == null) {
            updateViewVisibility(binding.verifyAccountNothingToUpdateMessage, show = false)
        } else {
            binding.verifyAccountNothingToUpdateMessage.text = getString(messageResId)
            updateViewVisibility(binding.verifyAccountNothingToUpdateMessage, show = true)
        }
    }

    /**
     * Every call writes all visibilities and both option rows, so one state fully redraws the menu
     * whatever was shown before. For example, showAddressDetailsMenuItem false sets the address
     * row to GONE even if an earlier state showed it.
     */
    private fun updateScreenState(state: VerifyAccountMenuScreenState) {
        updateNothingToUpdateMessage(state.nothingToUpdateMessageResId)
        updateSelfieVerificationMenuItem(state.selfieVerificationMenuType)
        updateAddLicenceMenuItem(state.addLicenceMenuType)
        updateViewVisibility(
            binding.verifyIdentityMenuDeclaration,
            state.showDriverDeclarationMenuItem
        )
        updateViewVisibility(
            binding.verifyAccountMenuPersonalDetails,
            state.showPersonalDetailsMenuItem
        )
        updateViewVisibility(
            binding.verifyAccountMenuAddress,
            state.showAddressDetailsMenuItem
        )
        updateViewVisibility(
            binding.verifyAccountMenuLicenceDetails,
            state.showLicenceDetailsMenuItem
        )
        updateViewVisibility(
            binding.verifyAccountMenuDriverCheckConsent,
            state.showDriverCheckMenuItem
        )
        updateViewVisibility(binding.verifyIdentityGroup, state.showVerifyIdentitySection)
        updateViewVisibility(binding.verifyAccountGroup, state.showVerifyAccountSection)
    }

    /**
     * Same pattern as updateAddLicenceMenuItem, with three selfie or photo variants sharing option
     * row 2.
     */
    private fun updateSelfieVerificationMenuItem(type: SelfieVerificationMenuType?) =
        when (type) {
            LIVE_SELFIE -> {
                binding.verifyIdentityMenuOption2.apply {
                    setTitleToHiyaNextBar(getString(R.string.btn_live_verification_selfie))
                    setOnClickListener { onLiveVerificationSelfieClick() }
                    visibility = View.VISIBLE
                }
            }
            LICENCE_SELFIE -> {
                binding.verifyIdentityMenuOption2.apply {
                    setTitleToHiyaNextBar(getString(R.string.btn_submit_licence_selfie))
                    setOnClickListener { onSubmitLicenceSelfieClick() }
                    visibility = View.VISIBLE
                }
            }
            PASSPORT_PHOTO -> {
                binding.verifyIdentityMenuOption2.apply {
                    setTitleToHiyaNextBar(getString(R.string.btn_upload_passport_photo))
                    setOnClickListener { onUploadPassportPhotoClick() }
                    visibility = View.VISIBLE
                }
            }
            null -> {
                binding.verifyIdentityMenuOption2.visibility = View.GONE
            }
        }

    /**
     * GONE, unlike INVISIBLE, also frees the view's space in the layout, so hidden rows leave no
     * gaps.
     */
    private fun updateViewVisibility(view: View, show: Boolean) {
        if (show) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentVerifyAccountMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so
        // returning to this screen does not stack duplicate observers.
        viewModel.verifyAccountMenuScreenStateLiveData.observe(
            viewLifecycleOwner,
            ::handleVerifyAccountMenuScreenStateEvent
        )
        // When the cached state is non-null, let returns Unit, which is not null, so the elvis
        // branch runs only when no state is cached and triggers a fresh load.
        viewModel.verifyAccountMenuScreenState?.let {
            updateScreenState(it)
        } ?: viewModel.getUserDetailsForAccountScreens()
        setListeners()
    }

}
