/*
 * Hosts the owner vehicle-info screens: it passes the vehicle id from the launch intent to the
 * shared OwnersCarViewModel, inflates the layout and attaches a navigation host. It observes three
 * view-model streams for loading state, error popups and toasts. Each one becomes a spinner
 * change, a navigation to a popup destination or a short toast. It sets an OK result at creation,
 * and popups go through navController, which stays null until setupNavigation runs.
 */
package uk.co.obrinor.ui.ownerHub

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import uk.co.obrinor.NavOwnerVehicleInfoDirections
import uk.co.obrinor.R
import uk.co.obrinor.databinding.ActivityOwnersVehicleInfoBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.GeneralBaseActivity
import uk.co.obrinor.utilities.Popups

class OwnersVehicleInfoActivity : GeneralBaseActivity() {

    private lateinit var binding: ActivityOwnersVehicleInfoBinding
    private var navController: NavController? = null

    private val viewModel by viewModels<OwnersCarViewModel>()

    companion object {
        const val CAR_ID_KEY = "carIdKey"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getLong yields 0 when the key is absent, so this is null only when there are no
        // extras; a launch without the key gives 0.
        val vehicleId = intent?.extras?.getLong(CAR_ID_KEY)

        viewModel.vehicleId = vehicleId
        binding = ActivityOwnersVehicleInfoBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // LiveData delivers values to these observers only once the activity is started, which is
        // after setupNavigation below has set navController.
        viewModel.loadingLiveData.observe(this, ::handleLoading)

        viewModel.errorMessageForPopupLiveData.observe(this, ::handleErrorPopupToDisplay)

        viewModel.toastMessageLiveData.observe(this, ::handleToastEvent)

        setupNavigation()

        // Set once here, so the caller receives RESULT_OK however the screen is closed unless a
        // later call changes it.
        setResult(RESULT_OK)
    }

    private fun setupNavigation() {
        // The cast throws if the inflated layout has no fragment with this id, so this must run
        // after setContentView.
        val navHostFragment =
            supportFragmentManager.findFragmentById(
                R.id.owners_vehicle_info_nav_host_fragment
            ) as NavHostFragment

        navController = navHostFragment.navController
    }

    private fun handleLoading(loadingState: Loading) {
        when (loadingState.status) {
            Loading.LoadingStatus.SHOW -> {
                // An explicit message wins over the resource id; with both null the spinner shows
                // with no text.
                val message = loadingState.loadingMessage?.message
                    ?: loadingState.loadingMessage?.messageResourceId?.let(::getString)
                showLoading(message)
            }

            Loading.LoadingStatus.HIDE -> hideLoading()
        }
    }

    private fun handleErrorPopupToDisplay(popupDataToDisplay: Event<PopupToDisplay>) {
        // A null from getContentIfNotHandled means no popup is shown.
        popupDataToDisplay.getContentIfNotHandled()?.let(::showErrorPopupToDisplay)
    }

    private fun handleToastEvent(toastEvent: Event<TextToDisplay>) {
        toastEvent.getContentIfNotHandled()?.let { toastMessage ->
            val toastMessageResources = TextToDisplay.getStringFromTextToDisplay(toastMessage, resources)
            toastMessageResources?.let(::showToastMessage)
        }
    }

    fun showErrorPopupToDisplay(popupToDisplay: PopupToDisplay) {
        val messageLabelResource = TextToDisplay.getStringFromTextToDisplay(popupToDisplay.primaryMessage, resources)
        val subTitleLabelResources = TextToDisplay.getStringFromTextToDisplay(popupToDisplay.secondaryMessage, resources)
        // Without a primary message nothing is shown, even if a secondary message exists.
        if (messageLabelResource == null) return

        // For example, "Failed" and "Try again" give "Failed\nTry again".
        val formattedMessage = if (subTitleLabelResources != null) {
            "$messageLabelResource\n$subTitleLabelResources"
        } else {
            messageLabelResource
        }

        val action = NavOwnerVehicleInfoDirections.goToErrorMessagePopup(formattedMessage)

        // While navController is still null, the safe call skips the popup rather than failing.
        navController?.navigateSafe(action)
    }

    fun showLoading(message: String?) {
        binding.ownersVehicleInfoLoading.showHiyaLoading(message)
    }

    fun hideLoading() {
        binding.ownersVehicleInfoLoading.hideHiyaLoading()
    }

    fun showToastMessage(message: String) {
        Popups.showToastMessage(this, message, "SHORT")
    }

    fun openActionSuccessfulPopup(title: Int, message: Int, iconId: Int) {
        val action = NavOwnerVehicleInfoDirections
            .goToActionSuccessfulPopup(title, message, iconId)
        navController?.navigateSafe(action)
    }
}
