/*
 * Fills the owner's account menu with the profile picture, full name, a member-since line and the
 * app version, and wires its entries to payments, settings, referrals, help, log out and the
 * switch to the driver side. On view creation it uses the user already cached in the
 * activity-scoped view model. If there is none, it asks the view model to fetch one and renders
 * the result when the updated-user live data delivers it as a one-shot event. The help entry's red
 * dot is recomputed from the chat client's unread count on every resume.
 */
package uk.co.obrinor.ui.accountSection.ownerSide

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.activityViewModels

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget

import io.intercom.android.sdk.Intercom

import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOwnerAccountMenuBinding
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverSide.DriverSideActivity
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel
import uk.co.obrinor.ui.ownerSide.OwnerSideActivityContract
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.extractYear
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.reportException

class OwnerAccountMenuFragment : GeneralBaseFragment() {

    /**
     * Scoped to the hosting activity, so the cached user and the update events are shared with
     * other fragments of that activity rather than held per fragment.
     */
    private val viewModel: OwnerDetailsViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; every later use happens from onViewCreated onward or in click
     * handlers, after it has been set.
     */
    private lateinit var binding: FragmentOwnerAccountMenuBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOwnerAccountMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppVersionNumber()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is not written to after that.
        viewModel.updatedUserLiveData.observe(viewLifecycleOwner) {
            handleUserUpdateEvent(it)
        }

        // Read into a local so the null check smart-casts; when it is null, the screen is filled
        // only later through handleUserUpdateEvent.
        val localUser = viewModel.user
        if (localUser == null) {
            viewModel.getLatestUserDetails()
        } else {
            setUserDetailsToScreen(localUser)
        }

        setListeners()
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on each resume rather than once, because the unread count can change while
        // this screen is in the background.
        addRedDotIfUnreadHelpMessages()
    }

    private fun addRedDotIfUnreadHelpMessages() {
        val numberOfUnReadMessages = Intercom.client().unreadConversationCount
        if (numberOfUnReadMessages > 0) {
            binding.ownerAccountMenuHelp.updateRedDot(true)
        } else {
            binding.ownerAccountMenuHelp.updateRedDot(false)
        }
    }

    private fun handleUserUpdateEvent(event: Event<HiyaUserModel>) {
        // Returns null for an event already consumed, so a value the live data delivers again is
        // not rendered a second time.
        event.getContentIfNotHandled()?.let { updatedUser ->
            setUserDetailsToScreen(updatedUser)
        }
    }

    private fun setUserDetailsToScreen(user: HiyaUserModel) {

        // Profile image
        setProfileImage(user.profileImage)

        // Name
        val name = user.getUsersFullName()
        binding.ownerAccountMenuOwnerName.text = name

        // Member since
        val joinYear = user.joinDate?.extractYear()
        // A missing join date, or one from which extractYear yields null, falls back to the
        // long-ago text instead of a member-since string with the year.
        val memberSinceText = if (joinYear != null) {
            getString(R.string.edit_account_page_member_since, joinYear)
        } else {
            getString(R.string.edit_account_page_member_long_ago)
        }
        binding.ownerAccountMenuOwnerStatus.text = memberSinceText
    }

    private fun setListeners() {
        binding.ownerAccountMenuPayments.setOnClickListener {
            onPaymentsClick()
        }
        binding.ownerAccountMenuSettings.setOnClickListener {
            onSettingsClick()
        }
        binding.ownerAccountMenuSwitchToDriver.setOnClickListener {
            onSwitchToDriverClick()
        }
        binding.ownerAccountMenuReferrals.setOnClickListener {
            onReferralsClick()
        }
        binding.ownerAccountMenuHelp.setOnClickListener {
            onHelpClicked()
        }
        binding.ownerAccountMenuLogOut.setOnClickListener {
            onLogOutClick()
        }
    }

    private fun onHelpClicked() {
        (activity as OwnerSideActivityContract).showCustomerServicePopup()
    }

    private fun onLogOutClick() {
        // With no context (fragment detached) no dialog is built; only the positive button calls
        // logUserOut, and both buttons dismiss the dialog.
        context?.buildAlertDialog(
            title = getString(R.string.logout_confirmation_title),
            message = getString(R.string.logout_confirmation_message),
            positiveText = getString(R.string.logout_confirm),
            positiveListener = { dialog, _ ->
                viewModel.logUserOut()
                dialog.dismiss()
            },
            negativeText = getString(R.string.logout_cancel),
            negativeListener = { dialog, _ -> dialog.dismiss() }
        )?.show()
    }

    private fun onPaymentsClick() {
        navigateSafe(R.id.action_nav_owner_account_menu_page_to_owner_payments_page)
    }

    private fun onSettingsClick() {
        navigateSafe(R.id.action_nav_owner_account_menu_page_to_edit_account_page)
    }

    private fun onReferralsClick() {
        navigateSafe(R.id.action_nav_owner_account_menu_page_to_referrals_page)
    }

    private fun onSwitchToDriverClick() {
        // The view model is told to switch first, then DriverSideActivity replaces the current one
        // with the back stack cleared, so back does not return to the owner side.
        viewModel.switchToDriverSide()
        activity?.let {
            NavigationUtils.navigateWithScreenTransitionAnimationsAndClearBackstack(
                it,
                DriverSideActivity::class.java
            )
        }
    }

    private fun setProfileImage(images: HiyaImagesModel?): ViewTarget<ImageView, Drawable> {

        // The safe-call chain compared with true sends a null images model, a null medium URL and
        // a blank one to the same silhouette branch.
        return if (images?.medium?.isNotBlank() == true) {
            Glide.with(this)
                .load(images.medium)
                .circleCrop()
                .placeholder(R.drawable.man_silhouette_dark_grey)
                .error(R.drawable.man_silhouette_dark_grey)
                .fallback(R.drawable.man_silhouette_dark_grey)
                .into(binding.ownerAccountMenuProfileImage)
        } else {
            Glide.with(this)
                .load(R.drawable.man_silhouette_dark_grey)
                .circleCrop()
                .placeholder(R.drawable.man_silhouette_dark_grey)
                .error(R.drawable.man_silhouette_dark_grey)
                .fallback(R.drawable.man_silhouette_dark_grey)
                .into(binding.ownerAccountMenuProfileImage)
        }
    }

    private fun setAppVersionNumber() {
        try {
            val pkgName = activity?.packageName
            pkgName?.let {
                // Flags 0 request no extra package data; return@let leaves only the lambda, so a
                // missing package info or version name leaves the version text as laid out.
                val pInfo: PackageInfo = activity?.packageManager?.getPackageInfo(it, 0) ?: return@let
                val versionName = pInfo.versionName ?: return@let
                binding.ownerAccountMenuAppVersion.text = getString(R.string.app_version, versionName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Reported rather than rethrown, so the menu still shows with the version line unset.
            reportException(e)
        }
    }
}
