/*
 * Hosts the screen for viewing another user's profile. onCreate copies the user ref and owner flag
 * from the intent extras into the activity-scoped view model. It then adds either the owner or the
 * driver fragment, which reads those values from the same view model. The view model's error and
 * loading events drive an alert popup and a loading overlay here.
 */
package uk.co.obrinor.ui.otherUserProfiles

import android.os.Bundle
import android.transition.Fade
import android.view.Window
import androidx.activity.viewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.ActivityOtherUserProfileBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.GeneralBaseActivity
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.buildAlertDialog

class OtherUserProfileActivity : GeneralBaseActivity() {

	companion object {
		const val EXTRA_USER_REF = "extraUserRef"
		const val EXTRA_OTHER_USER_IS_OWNER = "extraOtherIsOwner"
	}

	private lateinit var binding: ActivityOtherUserProfileBinding
	private val viewModel: OtherUserProfileViewModel by viewModels()

	internal fun handleErrorTextToDisplay(errorText: Event<PopupToDisplay>) {
		errorText.contentIfNotHandled?.let {
			val primaryText = TextToDisplay.getStringFromTextToDisplay(it.primaryMessage, resources)
			val secondaryText = TextToDisplay.getStringFromTextToDisplay(it.secondaryMessage, resources)
			val title = TextToDisplay.getStringFromTextToDisplay(it.title, resources)
			if (primaryText != null) {
				// With primary "Late" and secondary "Retry", the message is "Late\nRetry"; a null
				// secondary gives "Late". A null primary shows nothing, even when a title exists.
				showErrorPopup("$primaryText${if (secondaryText != null) "\n$secondaryText" else ""}", title)
			}
		}
	}

	internal fun handleLoadingEvent(loadingEvent: Event<Loading>) {
		loadingEvent.contentIfNotHandled?.let {
			when (it.status) {
				Loading.LoadingStatus.SHOW -> {
					showLoading(TextToDisplay.getStringFromTextToDisplay(it.loadingMessage, resources))
				}
				Loading.LoadingStatus.HIDE -> hideLoading()
			}
		}
	}

	private fun hideLoading() {
		binding.activityOtherUserProfileLoading.hideHiyaLoading()
	}

	private fun showErrorPopup(message: String, title: String?) {
		// A blank message produces no dialog at all.
		if (message.isNotBlank()) {
			val alertDialog = buildAlertDialog(title, message, getString(R.string.ok),
				{ dialogInterface, _ ->
					dialogInterface.dismiss()
				}
			)
			alertDialog.show()
		}
	}

	private fun showLoading(message: String?) {
		binding.activityOtherUserProfileLoading.showHiyaLoading(message)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Window features must be requested before setContentView adds content, so this stays
		// above the inflate.
		window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
		window.enterTransition = Fade()

		binding = ActivityOtherUserProfileBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// Both observers are tied to the activity lifecycle, so events from either fragment's
		// loads reach these handlers.
		viewModel.errorMessageLiveData.observe(this) { handleErrorTextToDisplay(it) }
		viewModel.loadingLiveData.observe(this) { handleLoadingEvent(it) }
		// Bundle.getLong returns 0 when the key is absent, so userRef is null only when there are
		// no extras at all; getBoolean likewise defaults to false.
		val userRef = intent.extras?.getLong(EXTRA_USER_REF)
		// Both values are set before the fragment transaction, because the chosen fragment's
		// onViewCreated may call getUserDetails, which relies on them.
		viewModel.userId = userRef
		val otherUserIsOwner = intent.extras?.getBoolean(EXTRA_OTHER_USER_IS_OWNER)
		viewModel.otherUserIsOwner = otherUserIsOwner

		val fragment: GeneralBaseFragment =
			if (otherUserIsOwner == true) {
				OtherUserOwnerProfileFragment.newInstance()
			} else {
				OtherUserDriverProfileFragment.newInstance()
			}
		val transaction = supportFragmentManager.beginTransaction()
		transaction.replace(R.id.activity_other_user_profile_fragment, fragment, "OtherUserProfile")
			.commit()
	}
}
