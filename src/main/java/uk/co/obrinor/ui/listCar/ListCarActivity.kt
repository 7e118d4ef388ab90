/*
 * Hosts the multi-step car listing flow: a navigation host swaps the step screens while this
 * activity owns the shared toolbar, progress bar, save-and-exit button and the primary and
 * secondary buttons. Button clicks go to ListCarViewModel, and its LiveData events come back as
 * popups, toasts, loading overlays, exits or a rebuild of the navigation back stack. Every
 * destination change passes through updateScreenForFragment, which restyles the chrome and records
 * the step index in viewModel.whichScreen. handleVehicleForSetupEvent reads that index to replay
 * the earlier steps. The vehicle id and step index are also written to the saved-instance bundle
 * so they can be read back when the activity is rebuilt.
 */
package uk.co.obrinor.ui.listCar

import android.app.Activity
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import kotlin.math.roundToInt
import uk.co.obrinor.R
import uk.co.obrinor.databinding.ActivityListCarBinding
import uk.co.obrinor.models.helpers.AccountType
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.GeneralBaseActivity
import uk.co.obrinor.ui.listCar.carDetails.CarPriceBottomSheetFragment
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.Popups
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.finishWithResult

/**
 * Implements ListCarActivityContract, so the step screens can drive the shared buttons, progress
 * bar, loading overlay and exit through these overrides.
 */
class ListCarActivity : GeneralBaseActivity(), ListCarActivityContract {

    /**
     * Scoped by viewModels(), so the same instance and its whichScreen and vehicleId outlive
     * configuration changes; the saved bundle covers rebuilds where a new instance is created.
     */
    private val viewModel: ListCarViewModel by viewModels()
    /**
     * Stays null if setUpNavigation finds no host fragment, and every navigate call below then
     * does nothing because of the safe calls.
     */
    private var navController: NavController? = null
    /**
     * Read once in onCreate and used as the full-width reference for updateProgressBar; it is null
     * until then, which makes progress updates no-ops.
     */
    private var screenWidth: Int? = null

    /**
     * The activity reads its own copy in exitListCarProcess, while the replay in
     * handleVehicleForSetupEvent reads the view model's copy; onCreate keeps the two equal.
     */
    private var isFromOwnersHub = false

    // Set when the host has already restored the navigation stack, so the next vehicle details
    // only refresh the view model and do not navigate the steps again.
    private var skipNextSetupReplay = false

    /**
     * Assigned in onCreate, so touching it before that throws.
     */
    private lateinit var binding: ActivityListCarBinding

    /**
     * Order matters here: window features first, then content, then navigation and observers, and
     * only then the restore steps that may trigger navigation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestFeature must run before setContentView, or the window rejects it.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.enterTransition = Fade()

        binding = ActivityListCarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is the device pixel width at creation; a rotation recreates the activity, so the
        // value is refreshed then.
        screenWidth = resources.displayMetrics.widthPixels
        // Defaults to false when the extra is absent or there is no intent.
        isFromOwnersHub = intent?.getBooleanExtra(OPEN_FROM_OWNERS_HUB, false) ?: false
        viewModel.isFromOwnersHub = isFromOwnersHub

        setToolbarBackButton()
        setUpNavigation()

        binding.listCarSaveAndExitButton.setOnClickListener {
            viewModel.saveAndExitFlow()
        }

        binding.listCarActivityPrimaryButton.setOnClickListener {
            viewModel.onPrimaryButtonClick()
        }

        binding.listCarActivitySecondaryButton.setOnClickListener {
            viewModel.onSecondaryButtonClick()
        }

        viewModel.errorMessageLiveData.observe(this) { handleErrorTextToDisplay(it) }
        viewModel.loadingLiveData.observe(this) { handleLoading(it) }
        viewModel.toastMessageLiveData.observe(this) { handleToastEvent(it) }
        viewModel.vehicleForSetupEventLiveData.observe(this) {
            handleVehicleForSetupEvent(it)
        }
        viewModel.exitRegoLiveData.observe(this) {
            handleExitRegoEvent(it)
        }

        // Only on a fresh start; on recreation the navigation host restores its own stack, so
        // navigating again would push a duplicate rego screen.
        if (isFromOwnersHub && savedInstanceState == null) {
            navController?.navigate(R.id.ld_admin_enter_rego)
        }

        // Restores only what onSaveInstanceState wrote; missing keys fall back to the sentinels 0
        // and -1 checked below.
        if (savedInstanceState != null) {
            // 0 is treated as no saved vehicle, because getLong returns the default 0 when the key
            // is missing.
            val savedVehicleId = savedInstanceState.getLong(VEHICLE_ID_KEY, 0)
            if (savedVehicleId != 0L) {
                viewModel.vehicleId = savedVehicleId
                // The flag is raised before the request, so it is already set when the resulting
                // vehicle event reaches handleVehicleForSetupEvent.
                skipNextSetupReplay = true
                viewModel.getOwnersVehicleDetailsForSetup()
            }

            // -1 marks an absent key, since onSaveInstanceState skips the entry when whichScreen
            // is null.
            val savedWhichScreen = savedInstanceState.getInt(WHICH_SCREEN_KEY, -1)
            if (savedWhichScreen != -1) {
                // This restored index is kept in the view model alongside the vehicle id.
                viewModel.whichScreen = savedWhichScreen
            }
        }
    }

    /**
     * Null values are left out rather than written, so onCreate's sentinel checks see them as
     * missing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.vehicleId?.let {
            outState.putLong(VEHICLE_ID_KEY, it)
        }

        viewModel.whichScreen?.let {
            outState.putInt(WHICH_SCREEN_KEY, it)
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * The Boolean content is passed straight through as markFinished.
     */
    private fun handleExitRegoEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            exitListCarProcess(it)
        }
    }

    /**
     * Builds a single popup from up to three resource-or-text messages. Nothing is shown when the
     * primary message resolves to null, even if a title exists.
     */
    private fun handleErrorTextToDisplay(event: Event<PopupToDisplay>) {
        event.getContentIfNotHandled()?.let {
            val primaryMessage =
                TextToDisplay.getStringFromTextToDisplay(it.primaryMessage, resources)
            val secondaryMessage =
                TextToDisplay.getStringFromTextToDisplay(it.secondaryMessage, resources)
            val titleMessage = TextToDisplay.getStringFromTextToDisplay(it.title, resources)

            primaryMessage?.let {
                // With a secondary message, the two are joined by a newline; for example, "Failed"
                // and "Try again" become "Failed\nTry again". Otherwise the primary text is used
                // alone.
                val errorMessage =
                    if (secondaryMessage != null) "$primaryMessage\n$secondaryMessage" else primaryMessage
                showErrorPopup(errorMessage, titleMessage)
            }
        }
    }

    /**
     * Content that resolves to null text produces no toast.
     */
    private fun handleToastEvent(event: Event<TextToDisplay>) {
        event.getContentIfNotHandled()?.let {
            val toastMessage = TextToDisplay.getStringFromTextToDisplay(it, resources)
            toastMessage?.let {
                // The duration is passed as the string "SHORT" to Popups.showToastMessage.
                Popups.showToastMessage(this, toastMessage, "SHORT")
            }
        }
    }

    /**
     * Maps the two loading states onto showLoading and hideLoading; only SHOW carries a message,
     * resolved from loadingMessage.
     */
    private fun handleLoading(loading: Loading) {
        when (loading.status) {
            Loading.LoadingStatus.SHOW -> {
                val loadingMessage = TextToDisplay.getStringFromTextToDisplay(loading.loadingMessage, resources)
                showLoading(loadingMessage)
            }

            Loading.LoadingStatus.HIDE -> {
                hideLoading()
            }
        }
    }

    /**
     * Rebuilds the back stack by navigating through every earlier step in order,
     * so Back then returns through the previous screens. Each case number matches the whichScreen
     * value that updateScreenForFragment writes for its last destination. Null means no step was
     * recorded, so nothing is navigated.
     */
    private fun handleVehicleForSetupEvent(event: Event<OwnerVehicleModel?>) {
        // A null vehicle is never acted on, because the safe call skips it.
        event.getContentIfNotHandled()?.let {
            // Resetting before returning means exactly one event is swallowed. The return leaves
            // the whole method, since let is inline.
            if (skipNextSetupReplay) {
                skipNextSetupReplay = false
                return
            }
            // whichScreen is read once here. Each navigate below fires the destination listener,
            // which overwrites whichScreen with the intermediate step's index, but the branch
            // already chosen does not change. Values outside 0 to 10 match no case and navigate
            // nothing.
            when (viewModel.whichScreen) {
                null -> {
                    //Default Scenario - do nothing
                }

                0 -> {
                    navController?.navigate(R.id.ld_admin_select_car_set_up_based_on_previous_screens)
                }

                1 -> {
                    navController?.navigate(R.id.ld_admin_select_car_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_specify_car_set_up_based_on_previous_screens)
                }

                2 -> {
                    navController?.navigate(R.id.ld_admin_select_car_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_specify_car_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_enter_car_mileage_set_up_based_on_previous_screens)
                }

                3 -> {
                    navController?.navigate(R.id.ld_admin_select_car_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_specify_car_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_enter_car_mileage_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_select_extras_set_up_based_on_previous_screens)
                }

                4 -> {
                    navController?.navigate(R.id.ld_admin_select_car_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_specify_car_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_enter_car_mileage_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_select_extras_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_define_car_location_set_up_based_on_previous_screens)
                }

                5 -> {
                    navController?.navigate(R.id.ld_admin_select_car_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_specify_car_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_enter_car_mileage_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_select_extras_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_define_car_location_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_user_set_up_pay_to_drive)
                }

                6 -> {
                    navController?.navigate(R.id.ld_admin_select_car_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_specify_car_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_enter_car_mileage_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_select_extras_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_define_car_location_set_up_based_on_previous_screens)
                    // The pay-to-drive step only exists outside the owners hub path. For the same
                    // reason, step 5 alone does not check this flag.
                    if (!viewModel.isFromOwnersHub) {
                        navController?.navigate(R.id.ld_admin_user_set_up_pay_to_drive)
                    }
                    navController?.navigate(R.id.ld_admin_select_generic_price_set_up_based_on_previous_screens)
                }

                7 -> {
                    navController?.navigate(R.id.ld_admin_select_car_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_specify_car_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_enter_car_mileage_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_select_extras_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_define_car_location_set_up_based_on_previous_screens)
                    if (!viewModel.isFromOwnersHub) {
                        navController?.navigate(R.id.ld_admin_user_set_up_pay_to_drive)
                    }

                    // Only a true value counts; null or false skips the generic price step. For
                    // example, whichScreen 8 from the owners hub with a false flag pushes select,
                    // specify, mileage, extras, location, custom pricing and booking configs:
                    // seven screens.
                    if (it.eligibleForQuickstart == true) {
                        navController?.navigate(R.id.ld_admin_select_generic_price_set_up_based_on_previous_screens)
                    }
                    navController?.navigate(R.id.ld_admin_select_custom_pricing_set_up_based_on_previous_screens)
                }

                8 -> {
                    navController?.navigate(R.id.ld_admin_select_car_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_specify_car_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_enter_car_mileage_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_select_extras_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_define_car_location_set_up_based_on_previous_screens)
                    if (!viewModel.isFromOwnersHub) {
                        navController?.navigate(R.id.ld_admin_user_set_up_pay_to_drive)
                    }
                    if (it.eligibleForQuickstart == true) {
                        navController?.navigate(R.id.ld_admin_select_generic_price_set_up_based_on_previous_screens)
                    }
                    navController?.navigate(R.id.ld_admin_select_custom_pricing_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_select_booking_configs_set_up_based_on_previous_screens)
                }

                9 -> {
                    navController?.navigate(R.id.ld_admin_select_car_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_specify_car_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_enter_car_mileage_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_select_extras_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_define_car_location_set_up_based_on_previous_screens)
                    if (!viewModel.isFromOwnersHub) {
                        navController?.navigate(R.id.ld_admin_user_set_up_pay_to_drive)
                    }
                    if (it.eligibleForQuickstart == true) {
                        navController?.navigate(R.id.ld_admin_select_generic_price_set_up_based_on_previous_screens)
                    }
                    navController?.navigate(R.id.ld_admin_select_custom_pricing_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_select_booking_configs_set_up_based_on_previous_screens)
                    navController?.navigate(R.id.ld_admin_select_price_markup_set_up_based_on_previous_screens)
                }

                // The final step is pushed alone, with no earlier steps beneath it.
                10 -> {
                    navController?.navigate(R.id.ld_admin_reach_final_step_set_up_based_on_previous_screens)
                }
            }
        }
    }

    /**
     * The cast is nullable, so a layout without lc_navigation leaves navController null instead of
     * crashing.
     */
    private fun setUpNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.lc_navigation)
                as NavHostFragment?

        if (navHostFragment != null) {
            navController = navHostFragment.navController
            // Every destination change, including the replay navigations and Back, passes through
            // updateScreenForFragment. This keeps the chrome and whichScreen in step with the
            // visible screen.
            navHostFragment.navController.addOnDestinationChangedListener { _, destination, _ ->
                updateScreenForFragment(destination.id)
            }
        }
    }

    /**
     * Sets visibility, text and icon only. The enabled state is left as the previous screen set
     * it, which is why several callers set isEnabled afterwards.
     */
    private fun primaryNextButtonSetUp(): MaterialButton {
        val nextButton = binding.listCarActivityPrimaryButton

        nextButton.visibility = View.VISIBLE
        nextButton.text = getString(R.string.next)
        nextButton.icon = getDrawable(R.drawable.ic_arrow_forward)

        return nextButton
    }

    /**
     * Each branch sets the save-and-exit visibility, progress width, secondary button and primary
     * button for one destination. The numbered set-up steps also record their index in
     * whichScreen, 0 to 10, which the replay and saved state depend on. Branches that do not write
     * whichScreen keep the last recorded value.
     */
    private fun updateScreenForFragment(@IdRes id: Int?) {
        when (id) {
            // Rego entry and in-progress screens show no progress and no save-and-exit, with a
            // plain Next button.
            R.id.ld_admin_enter_rego,
            R.id.ld_admin_issue_offered_profile_fetching,
            R.id.ld_admin_insurance_checks_in_progress,
            R.id.ld_admin_where_to_get_fitted_in_progress,
            -> {
                binding.listCarSaveAndExitButton.visibility = View.GONE
                updateProgressBar(null)
                binding.listCarActivitySecondaryButton.visibility = View.GONE
                primaryNextButtonSetUp()
            }

            // Confirm starts disabled. changePrimaryButtonEnabledStatus is the contract call that
            // can enable it.
            R.id.ld_admin_save_and_exit_confirmation -> {
                binding.listCarSaveAndExitButton.visibility = View.GONE
                updateProgressBar(null)
                binding.listCarActivitySecondaryButton.visibility = View.GONE
                binding.listCarActivityPrimaryButton.run {
                    visibility = View.VISIBLE
                    text = getString(R.string.confirm)
                    isEnabled = false
                }
            }

            // The primary button becomes an enabled Exit, with its own icon.
            R.id.ld_admin_generate_gps_location -> {
                binding.listCarSaveAndExitButton.visibility = View.GONE
                updateProgressBar(null)
                binding.listCarActivitySecondaryButton.visibility = View.GONE
                binding.listCarActivityPrimaryButton.run {
                    visibility = View.VISIBLE
                    text = getString(R.string.exit)
                    isEnabled = true
                    icon = getDrawable(R.drawable.ic_exit)
                }
            }

            // Progress widths rise from 0.1 to 1.0 across the steps. For example, on a 1080 px
            // screen, 0.55 gives a 594 px bar.
            R.id.ld_admin_select_car_set_up_based_on_previous_screens -> {
                binding.listCarSaveAndExitButton.visibility = View.VISIBLE
                updateProgressBar(0.1f)
                binding.listCarActivitySecondaryButton.visibility = View.GONE
                primaryNextButtonSetUp()
                viewModel.whichScreen = 0
            }

            R.id.ld_admin_specify_car_set_up_based_on_previous_screens -> {
                binding.listCarSaveAndExitButton.visibility = View.VISIBLE
                updateProgressBar(0.2f)
                binding.listCarActivitySecondaryButton.visibility = View.GONE
                primaryNextButtonSetUp()

                viewModel.whichScreen = 1
            }

            R.id.ld_admin_enter_car_mileage_set_up_based_on_previous_screens -> {
                binding.listCarSaveAndExitButton.visibility = View.VISIBLE
                updateProgressBar(0.3f)
                binding.listCarActivitySecondaryButton.visibility = View.GONE
                primaryNextButtonSetUp()
                binding.listCarActivityPrimaryButton.isEnabled = true

                viewModel.whichScreen = 2
            }

            R.id.ld_admin_select_extras_set_up_based_on_previous_screens -> {
                binding.listCarSaveAndExitButton.visibility = View.VISIBLE
                updateProgressBar(0.4f)
                binding.listCarActivitySecondaryButton.visibility = View.GONE
                primaryNextButtonSetUp()
                binding.listCarActivityPrimaryButton.isEnabled = true

                viewModel.whichScreen = 3
            }

            R.id.ld_admin_define_car_location_set_up_based_on_previous_screens -> {
                binding.listCarSaveAndExitButton.visibility = View.VISIBLE
                updateProgressBar(0.5f)
                binding.listCarActivitySecondaryButton.visibility = View.GONE
                primaryNextButtonSetUp()
                binding.listCarActivityPrimaryButton.isEnabled = true

                viewModel.whichScreen = 4
            }

            // Unlike most neighbouring steps, this branch does not touch isEnabled, so the primary
            // button keeps whatever state the previous screen left.
            R.id.ld_admin_user_set_up_pay_to_drive -> {
                binding.listCarSaveAndExitButton.visibility = View.VISIBLE
                updateProgressBar(0.55f)
                binding.listCarActivitySecondaryButton.visibility = View.GONE
                primaryNextButtonSetUp()

                viewModel.whichScreen = 5
            }

            R.id.ld_admin_select_generic_price_set_up_based_on_previous_screens -> {
                binding.listCarSaveAndExitButton.visibility = View.VISIBLE
                updateProgressBar(0.65f)
                binding.listCarActivitySecondaryButton.visibility = View.GONE
                primaryNextButtonSetUp()
                binding.listCarActivityPrimaryButton.isEnabled = true

                viewModel.whichScreen = 6
            }

            // The only step with both buttons visible: Skip goes on the secondary button and
            // Select on the primary.
            R.id.ld_admin_select_custom_pricing_set_up_based_on_previous_screens -> {
                binding.listCarSaveAndExitButton.visibility = View.VISIBLE
                updateProgressBar(0.75f)

                binding.listCarActivitySecondaryButton.run {
                    text = getString(R.string.skip)
                    visibility = View.VISIBLE
                }
                binding.listCarActivityPrimaryButton.run {
                    visibility = View.VISIBLE
                    text = getString(R.string.select)
                    isEnabled = true
                }
                viewModel.whichScreen = 7
            }

            R.id.ld_admin_select_booking_configs_set_up_based_on_previous_screens -> {
                binding.listCarSaveAndExitButton.visibility = View.VISIBLE
                updateProgressBar(0.8f)
                binding.listCarActivitySecondaryButton.visibility = View.GONE
                primaryNextButtonSetUp()
                binding.listCarActivityPrimaryButton.isEnabled = true

                viewModel.whichScreen = 8
            }

            // The secondary text is set to Next while the button is hidden, so a later branch that
            // shows it without setting text would display Next.
            R.id.ld_admin_select_price_markup_set_up_based_on_previous_screens -> {
                binding.listCarSaveAndExitButton.visibility = View.VISIBLE
                updateProgressBar(0.9f)

                primaryNextButtonSetUp()
                binding.listCarActivitySecondaryButton.run {
                    visibility = View.GONE
                    text = getString(R.string.next)
                }
                binding.listCarActivityPrimaryButton.isEnabled = true

                viewModel.whichScreen = 9
            }

            // The up arrow is turned off on the last step. No branch shown here turns it back on.
            R.id.ld_admin_reach_final_step_set_up_based_on_previous_screens -> {
                binding.listCarSaveAndExitButton.visibility = View.GONE
                updateProgressBar(1.0f)
                binding.listCarActivitySecondaryButton.visibility = View.GONE
                binding.listCarActivityPrimaryButton.run {
                    visibility = View.VISIBLE
                    text = getString(R.string.finished)
                    isEnabled = true
                    icon = getDrawable(R.drawable.ic_check)
                }
                // Hiding the home-as-up arrow removes toolbar back navigation from the finished
                // screen.
                supportActionBar?.setDisplayHomeAsUpEnabled(false)

                viewModel.whichScreen = 10
            }

            // No whichScreen write, so the recorded step stays at its previous value, typically 10
            // when reached from the final step.
            R.id.ld_admin_final_step_explainer_set_up_based_on_previous_screens -> {
                binding.listCarSaveAndExitButton.visibility = View.GONE
                updateProgressBar(null)
                binding.listCarActivitySecondaryButton.run {
                    text = getString(R.string.finished)
                    visibility = View.VISIBLE
                }
                binding.listCarActivityPrimaryButton.run {
                    visibility = View.VISIBLE
                    text = getString(R.string.find_out_more)
                    isEnabled = false
                    icon = getDrawable(R.drawable.ic_arrow_forward)
                }
            }

            else -> {
                // Any unlisted destination gets a bare enabled Next button, with no progress and
                // no save-and-exit.
                binding.listCarSaveAndExitButton.visibility = View.GONE
                updateProgressBar(null)
                binding.listCarActivitySecondaryButton.visibility = View.GONE
                binding.listCarActivityPrimaryButton.run {
                    visibility = View.VISIBLE
                    text = getString(R.string.next)
                    isEnabled = true
                }
            }
        }
    }

    /**
     * OK exits with markFinished set to true; Continue only dismisses the dialog and stays in the
     * flow.
     */
    override fun showExitListCarProcessPopup() {
        buildAlertDialog(
            title = getString(R.string.are_you_sure_you_want_to_exit),
            message = getString(R.string.by_exiting_this_process_your_progress_will_not_be_saved),
            positiveText = getString(R.string.ok),
            positiveListener = { dialogInterface, _ ->
                dialogInterface.dismiss()
                exitListCarProcess(true)
            },
            negativeText = getString(R.string.continue_text),
            negativeListener = { dialogInterface, _ -> dialogInterface.dismiss() }
        ).show()
    }

    /**
     * Exits the flow; when markFinished is true, the view model is first told that the user
     * finished with the rego flow.
     */
    override fun exitListCarProcess(markFinished: Boolean) {
        if (markFinished) {
            viewModel.markUserFinishedWithRegoFlow()
        }

        // Outside the owners hub, the owner side screen is opened with a cleared back stack and
        // the account type stored under "account_t". From the owners hub, the activity only
        // finishes back to its caller.
        if (!isFromOwnersHub) {
            val bundle = Bundle()
            bundle.putString("account_t", AccountType.REGISTERED.toString())
            NavigationUtils.navigateWithScreenTransitionAnimationsAndClearBackstack(
                this,
                OwnerSideActivity::class.java,
                bundle
            )
        }
        // Runs on both paths, so the caller always receives RESULT_OK.
        finishWithResult(Activity.RESULT_OK)
    }

    /**
     * The title is blanked so the toolbar shows only the up arrow.
     */
    private fun setToolbarBackButton() {
        val toolbar = binding.listCarToolbar
        setSupportActionBar(toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Routing the up arrow through the dispatcher makes it behave exactly like system Back,
        // including any registered back callbacks.
        toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * This is the only contract method that changes the primary button's enabled state outside
     * updateScreenForFragment.
     */
    override fun changePrimaryButtonEnabledStatus(enabled: Boolean) {
        binding.listCarActivityPrimaryButton.isEnabled = enabled
    }

    override fun showErrorPopup(errorMessage: String, title: String?) {
        // Blank messages show nothing; a null title leaves the dialog without one.
        if (errorMessage.isNotBlank())
            buildAlertDialog(
                title = title,
                message = errorMessage,
                positiveText = getString(R.string.ok),
                positiveListener = { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            ).show()
    }

    /**
     * Delegates to the loading view; a null message is passed through unchanged.
     */
    override fun showLoading(message: String?) {
        binding.listCarLoading.showHiyaLoading(message)
    }

    override fun hideLoading() {
        binding.listCarLoading.hideHiyaLoading()
    }

    /**
     * Resizes the progress view's width as a fraction of the screen width.
     */
    override fun updateProgressBar(progress: Float?) {
        // Assigning layoutParams back to the view is what makes it lay out again with the new
        // width.
        fun setProgressBar(width: Int) {
            val params = binding.listCarProgress.layoutParams
            params?.width = width
            binding.listCarProgress.layoutParams = params
        }

        // Null collapses the bar to 1 px instead of 0.
        if (progress == null) {
            setProgressBar(1)
        } else {
            screenWidth?.let {
                val newWidth = (progress * it).roundToInt()
                // Widths outside 1 to the screen width are ignored, and the old width stays. For
                // example, progress 0 rounds to 0 and changes nothing, while 1.0 on a 1080 px
                // screen fills all 1080 px.
                if (newWidth in 1..it) {
                    setProgressBar(newWidth)
                }
            }
        }
    }

    /**
     * A new sheet is created on every call; the tag names it in the fragment manager.
     */
    override fun showCarPriceBottomSheet() {
        val bottomSheetFragment = CarPriceBottomSheetFragment()
        bottomSheetFragment.show(supportFragmentManager, "CarPriceBottomSheetFragment")
    }

    /**
     * Opens the Intercom messenger at its Home space.
     */
    override fun showCustomerServicePopup() {
        Intercom.client().present(IntercomSpace.Home)
    }

    /**
     * OPEN_FROM_OWNERS_HUB is the intent extra read in onCreate; the other two keys pair
     * onSaveInstanceState with the restore in onCreate.
     */
    companion object {
        const val OPEN_FROM_OWNERS_HUB = "OPEN_FROM_OWNERS_HUB"
        const val VEHICLE_ID_KEY = "VEHICLE_ID_KEY"
        const val WHICH_SCREEN_KEY = "WHICH_SCREEN_KEY"
    }
}
