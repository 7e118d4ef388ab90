/*
 * Shows an owner tips screen with acceptance rate, completed bookings, pricing and reviews bars,
 * plus cards that lead to listing improvements. User and vehicle data come from two
 * activity-scoped view models. Their LiveData feed setUserValues, handleCarTitleList and
 * setSelectedVehicleValues, and onResume asks both models to refresh. The number of vehicle titles
 * decides which sections show at all, and the selected vehicle then fine-tunes its own cards. Each
 * bar's width is a fraction of screenWidth, which onCreate computes before any view work.
 */
package uk.co.obrinor.ui.earnMore

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.activityViewModels
import io.intercom.android.sdk.Intercom
import kotlin.math.roundToInt
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentEarnMoreBinding
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity
import uk.co.obrinor.ui.ownerSide.OwnerVehiclesViewModel
import uk.co.obrinor.utilities.NavigationUtils

class EarnMoreFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentEarnMoreBinding
    /**
     * Usable width in pixels: (screen width in dp minus 40) times density. For example, 400dp at
     * density 2.5 gives 360 * 2.5 = 900px. It stays null until onCreate runs, and while it is null
     * progressBar leaves bar widths untouched.
     */
    private var screenWidth:Float? = null

    /**
     * Both models are scoped to the host activity, so other screens of that activity share their
     * state, such as the selected vehicle and the cached user.
     */
    private val userViewModel: OwnerDetailsViewModel by activityViewModels()
    private val carsViewModel: OwnerVehiclesViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenWidth = (resources.configuration.screenWidthDp-40) * resources.displayMetrics.density
        with(NavigationUtils) { addTransitionRulesForFadeThroughToStartFragment() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base class is ignored, and the binding root becomes this
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentEarnMoreBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-requests user details and the vehicle list on every resume. Results come back through
        // the observers registered in onViewCreated, not through these calls.
        userViewModel.getLatestUserDetails()
        carsViewModel.updateOwnersVehicleList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // User updates arrive wrapped in Event, and handleUserUpdateEvent applies only a non-null
        // result of getContentIfNotHandled.
        userViewModel.updatedUserLiveData.observe(viewLifecycleOwner) {
            handleUserUpdateEvent(it)
        }

        // A cached user is drawn at once. Otherwise a fetch is started, and its result reaches the
        // screen through the observer above.
        userViewModel.user?.let { setUserValues(it) } ?: run {
            userViewModel.getLatestUserDetails()
        }

        carsViewModel.carTitleListLiveData.observe(viewLifecycleOwner) {
            handleCarTitleList(it)
        }

        carsViewModel.selectedVehicleLiveData.observe(viewLifecycleOwner) {
            setSelectedVehicleValues(it)
        }

        // Requests the vehicle list here only when no title list has been published yet.
        carsViewModel.carTitleListLiveData.value ?: run {
            carsViewModel.updateOwnersVehicleList()
        }

        // Listeners are wired once per view; the reviews card is the exception, because
        // setUpVehicleReviews sets its listener per vehicle.
        setListeners()
    }

    /**
     * Requires the host activity to be OwnerSideActivity, because the cast fails for any other
     * host.
     */
    private fun goToBookingsScreen() {
        (activity as OwnerSideActivity).gotoBookingsScreen()
    }

    private fun goToVehiclePricing() {
        navigateSafe(R.id.action_earnMoreFragment_to_vehiclePricingSettingsFragment)
    }

    /**
     * Runs on each new title list: section visibility first, then a fresh dropdown adapter built
     * from the same list.
     */
    internal fun handleCarTitleList(carTitles: List<String>) {
        screenVisibilityBasedOnVehicleNumbers(carTitles)
        setUpVehicleSelector(carTitles)
    }

    internal fun handleUserUpdateEvent(userEvent: Event<HiyaUserModel>) {
        userEvent.getContentIfNotHandled()?.let {
            setUserValues(it)
        }
    }

    private fun navToReviews() {
        navigateSafe(R.id.action_earnMoreFragment_to_vehicleRatingsFragment)
    }
    private fun navToShareAndEarn() {
        navigateSafe(R.id.action_earnMoreFragment_to_shareAndEarnFragment)
    }

    /**
     * The shared text is the share text, then the option title, then the selected vehicle's id,
     * joined with no separators.
     */
    private fun onShareClick(){
        val title = getString(R.string.hiya_share_option_title)
        val link = carsViewModel.getSelectedVehicle()?.id
        val text = getString(R.string.hiya_share_text)
        val sharingInfo = text + title + link

        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingInfo)
        sharingIntent.type = "text/plain"

        startActivity(Intent.createChooser(sharingIntent, getString(R.string.earn_more_share_your_car_card_title)))
    }

    private fun openAaWebLink(){
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.AA_POLICY_LINK))))
    }

    /**
     * Uses the selected vehicle's title with its VRM when one is available, otherwise a generic
     * "this vehicle" string. That text is formatted into the sticker message shown in Intercom's
     * composer.
     */
    private fun openHelpCentreWithGetStickerMessage() {
        val vehicleTitle = carsViewModel.getVehicleTitleWithVrmForSelectedVehicle()
            ?: getString(R.string.earn_more_this_vehicle)

        val message = getString(R.string.stickers_intercom_message, vehicleTitle)

        Intercom.client().displayMessageComposer(message)
    }

    private fun openMatesRatesLink(){
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.mates_rates_link))))
    }

    private fun openMileageAllowancePopup() {
        navigateSafe(R.id.action_earnMoreFragment_to_increaseMileageAllowanceFragment)
    }

    private fun openSetUpInstantBook() {
        navigateSafe(R.id.action_earnMoreFragment_to_requestInstantBookingFragment)
    }

    private fun openVehicleSettings() {
        navigateSafe(R.id.action_earnMoreFragment_to_vehicleSettingsActivity)
    }

    /**
     * Null progress hides the bar with INVISIBLE, which keeps its layout space. Otherwise the bar
     * is shown and its width set to screenWidth * progress, rounded. For example, 900 * 0.333 =
     * 299.7 gives 300px.
     */
    private fun progressBar(progress: Float?, progressView: View){
        progress ?: run{
            progressView.visibility = View.INVISIBLE
            return
        }
        progressView.visibility = View.VISIBLE
        screenWidth?.let{
            val progressWidth = (it * progress).roundToInt()
            // Only resize when the width lies within the usable screen width
            if (progressWidth in 1..it.toInt()) {
                val layoutParams = progressView.layoutParams
                layoutParams?.let {params -> params.width = progressWidth }
                progressView.layoutParams = layoutParams
            }
        }
    }

    private fun requestQuickStart() {
        navigateSafe(R.id.action_earnMoreFragment_to_quickStartIntroFragment)
    }

    /**
     * Zero vehicles hide every section including the dropdown. One vehicle hides only the
     * dropdown, and two or more show it too. The reviews group is hidden for zero but not set here
     * otherwise, so setUpVehicleReviews alone decides its visibility.
     */
    private fun screenVisibilityBasedOnVehicleNumbers(carTitles: List<String>) {
        binding.apply{
            when(carTitles.size) {
                0 -> {
                    filterOwnerVehicleTil.visibility = View.GONE
                    earnMoreShareYourCarCardGroup.visibility = View.GONE
                    earnMoreExtrasCardScrollView.visibility = View.GONE
                    successTipsGroup.visibility = View.GONE
                    improveYourListingGroup.visibility = View.GONE
                    tipsForSuccessAcceptanceRateGroup.visibility = View.GONE
                    tipsForSuccessBookingsGroup.visibility = View.GONE
                    tipsForSuccessPricingGroup.visibility = View.GONE
                    tipsForSuccessReviewsGroup.visibility = View.GONE
                }
                1 -> {
                    filterOwnerVehicleTil.visibility = View.GONE
                    earnMoreShareYourCarCardGroup.visibility = View.VISIBLE
                    earnMoreExtrasCardScrollView.visibility = View.VISIBLE
                    successTipsGroup.visibility = View.VISIBLE
                    improveYourListingGroup.visibility = View.VISIBLE
                    tipsForSuccessAcceptanceRateGroup.visibility = View.VISIBLE
                    tipsForSuccessBookingsGroup.visibility = View.VISIBLE
                    tipsForSuccessPricingGroup.visibility = View.VISIBLE
                }
                else -> {
                    filterOwnerVehicleTil.visibility = View.VISIBLE
                    earnMoreShareYourCarCardGroup.visibility = View.VISIBLE
                    earnMoreExtrasCardScrollView.visibility = View.VISIBLE
                    successTipsGroup.visibility = View.VISIBLE
                    improveYourListingGroup.visibility = View.VISIBLE
                    tipsForSuccessAcceptanceRateGroup.visibility = View.VISIBLE
                    tipsForSuccessBookingsGroup.visibility = View.VISIBLE
                    tipsForSuccessPricingGroup.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Maps each card background to its destination; pricing and reduce-price both open pricing
     * settings, and acceptance rate and bookings both open the bookings screen.
     */
    private fun setListeners() {
        binding.apply{
            //Tips for Success Listeners

            successTipsPricingBackground.setOnClickListener {
                goToVehiclePricing()
            }

            earnMoreReduceYourPriceBackground.setOnClickListener {
                goToVehiclePricing()
            }

            successTipsAcceptanceRateBackground.setOnClickListener {
                goToBookingsScreen()
            }
            successTipsBookingsBackground.setOnClickListener {
                goToBookingsScreen()
            }

            //Improve your listing listeners

            earnMoreInstantBookBackground.setOnClickListener {
                openSetUpInstantBook()
            }

            earnMoreIncreaseMileageLimitBackground.setOnClickListener {
                openMileageAllowancePopup()
            }

            earnMoreReduceNoticePeriodBackground.setOnClickListener {
                openVehicleSettings()
            }

            earnMoreGetStickersBackground.setOnClickListener{
                openHelpCentreWithGetStickerMessage()
            }

            earnMoreQuickStartBackground.setOnClickListener {
                requestQuickStart()
            }

            earnMoreAaPolicyBackground.setOnClickListener {
                openAaWebLink()
            }

            earnMoreReferAFriendBackground.setOnClickListener {
                navToShareAndEarn()
            }

            earnMoreMatesRatesBackground.setOnClickListener {
                openMatesRatesLink()
            }

            earnMoreShareYourCarBackground.setOnClickListener{
                onShareClick()
            }
        }
    }

    /**
     * Called with whatever the selected-vehicle LiveData holds, which may be null; every helper
     * below accepts a null vehicle.
     */
    internal fun setSelectedVehicleValues(vehicle: OwnerVehicleModel?){
        setUpVehiclePricing(vehicle)
        setUpVehicleReviews(vehicle)
        setVehicleTitle(vehicle)
        setUpCardVisibility(vehicle)

    }

    private fun setUpCardVisibility(vehicle: OwnerVehicleModel?) {
        binding.apply {
            // Instant book is offered only when permission was never requested; a null vehicle
            // hides it.
            if (vehicle?.instantBookPermissionStatus == OwnerVehicleModel.InstantBookPermissionStatus.NOT_REQUESTED) {
                earnMoreInstantBookGroup.visibility = View.VISIBLE
            } else {
                earnMoreInstantBookGroup.visibility = View.GONE
            }

            // The mileage and notice-period cards change only when their value is non-null, so a
            // missing value keeps the last vehicle's visibility. For example, 250 miles per day
            // shows the mileage card and 300 or more hides it. Any notice period above 1 second
            // shows the notice card.
            vehicle?.milesPerDay?.toInt()?.let {
                earnMoreIncreaseMileageLimitGroup.visibility =
                    if (it >= 300) View.GONE else View.VISIBLE
            }

            vehicle?.noticePeriodSeconds?.toInt()?.let {
                earnMoreReduceNoticePeriodGroup.visibility = if (it > 1) View.VISIBLE else View.GONE
            }

            // Quick start and AA policy cards are hidden only on an explicit true, so a null
            // vehicle or missing data shows them.
            if (vehicle?.quickstartRequested == true) {
                earnMoreQuickStartGroup.visibility = View.GONE
            } else {
                earnMoreQuickStartGroup.visibility = View.VISIBLE
            }

            if (vehicle?.policies?.breakdown?.present == true) {
                earnMoreAaPolicyGroup.visibility = View.GONE
            } else {
                earnMoreAaPolicyGroup.visibility = View.VISIBLE
            }


        }
    }

    /**
     * A null booking count hides the section. Otherwise the bar steps by count: 0 gives 5% red, 1
     * gives 33.3% red, 2 gives 66.6% amber, and any other value, including 3 or more, gives a full
     * green bar.
     */
    private fun setUpUsersCompletedBookings(user:HiyaUserModel?) {
        binding.apply {
            val bookingsInt = user?.hiyas

            titleBookingsYouCompletedNumber.text = user?.hiyas.toString()

            if (bookingsInt == null){
                tipsForSuccessBookingsGroup.visibility = View.GONE
            } else if (bookingsInt == 0){
                tipsForSuccessBookingsGroup.visibility = View.VISIBLE
                progressBar(0.05f, bookingsProgress)
                bookingsProgress.setBackgroundResource(R.drawable.progress_bar_red)
            } else if (bookingsInt == 1){
                tipsForSuccessBookingsGroup.visibility = View.VISIBLE
                progressBar(0.333f, bookingsProgress)
                bookingsProgress.setBackgroundResource(R.drawable.progress_bar_red)
            } else if (bookingsInt == 2){
                tipsForSuccessBookingsGroup.visibility = View.VISIBLE
                progressBar(0.666f, bookingsProgress)
                bookingsProgress.setBackgroundResource(R.drawable.progress_bar_amber)
            } else {
                tipsForSuccessBookingsGroup.visibility = View.VISIBLE
                progressBar(1.0f, bookingsProgress)
                bookingsProgress.setBackgroundResource(R.drawable.progress_bar_green)
            }
        }
    }

    private fun setUpVehiclePricing(vehicle: OwnerVehicleModel?){
        binding.apply {
            // The daily price is rounded to an Int. The recommended price stays a Float and
            // defaults to 0, and the upper bound defaults to 45 when absent.
            val youChargeInt = vehicle?.prices?.daily?.roundToInt()
            val marketRecommendedInt = vehicle?.suggestedPrices?.marketForDailyPrices?.recommended ?: 0.0f
            val maxInt = vehicle?.suggestedPrices?.marketForDailyPrices?.recommendedUpper?.roundToInt() ?: 45


            pricingYouChargePrice.text = getString(R.string.settings_daily_price_value, youChargeInt)
            pricingMaxPrice.text = getString(R.string.settings_daily_price_value, maxInt)

            // Branch order matters: being at or below the recommended price wins before the upper
            // bound is checked. Example with recommended 30 and max 50: charge 25 gives full
            // green; 60 gives 15% red; 40 gives 30/40 - 0.2 = 0.55 amber. The last two also show
            // the reduce-price card.
            when {
                youChargeInt == null -> {
                    tipsForSuccessPricingGroup.visibility = View.GONE
                    // Returns from setUpVehiclePricing itself, because apply is inline, so no bar
                    // or card is touched when the vehicle has no daily price.
                    return
                }
                youChargeInt <= marketRecommendedInt -> {
                    progressBar(1.0f, pricingProgress)
                    pricingProgress.setBackgroundResource(R.drawable.progress_bar_green)
                    earnMoreReducePriceCardGroup.visibility = View.GONE
                }
                youChargeInt > maxInt -> {
                    progressBar(0.15f, pricingProgress)
                    pricingProgress.setBackgroundResource(R.drawable.progress_bar_red)
                    earnMoreReducePriceCardGroup.visibility = View.VISIBLE
                }
                else -> {
                    // This fraction drops below 0 when the charge is more than five times the
                    // recommended price, and progressBar then leaves the width unchanged.
                    progressBar(((marketRecommendedInt / youChargeInt) - 0.2f), pricingProgress)
                    pricingProgress.setBackgroundResource(R.drawable.progress_bar_amber)
                    earnMoreReducePriceCardGroup.visibility = View.VISIBLE

                }
            }
        }
    }

    private fun setUpVehicleReviews(vehicle: OwnerVehicleModel?){
        binding.apply {
            // Missing rating and count both default to 0, so a null vehicle takes the zero-reviews
            // branch.
            val rating = vehicle?.rating?.toFloat() ?: 0f
            val reviewsInt = vehicle?.ratingCount ?: 0

            titleReviewsYourRatingNumber.text = getString(R.string.stars_rating_scale_denominator, rating)
            when{
                // With no reviews, the section is hidden and its click listener removed. With
                // reviews but a 0 rating, the card is tappable, the arrow hidden and the bar 5%
                // red.
                reviewsInt == 0 -> {
                    tipsForSuccessReviewsGroup.visibility = View.GONE
                    successTipsReviewsBackground.setOnClickListener(null)
                }
                rating == 0f -> {
                    tipsForSuccessReviewsGroup.visibility = View.VISIBLE
                    successTipsReviewsBackground.setOnClickListener {
                        navToReviews()
                    }
                    hiyaNextBarArrow4.visibility = View.GONE
                    progressBar(0.05f, reviewsProgress)
                    reviewsProgress.setBackgroundResource(R.drawable.progress_bar_red)
                }
                else -> {
                    tipsForSuccessReviewsGroup.visibility = View.VISIBLE
                    successTipsReviewsBackground.setOnClickListener {
                        navToReviews()
                    }
                    hiyaNextBarArrow4.visibility = View.VISIBLE
                    // The bar is the rating over 5, for example 4.2 / 5 = 0.84. A rating of 4.5 or
                    // more is green; anything lower is amber.
                    progressBar(rating / 5, reviewsProgress)
                    if (rating >= 4.5){
                        reviewsProgress.setBackgroundResource(R.drawable.progress_bar_green)
                    } else {
                        reviewsProgress.setBackgroundResource(R.drawable.progress_bar_amber)
                    }
                }
            }

        }
    }

    /**
     * Each item's position is passed to selectVehicleFromList, which relies on the dropdown
     * keeping the order of the title list. The returned field is not used by handleCarTitleList.
     */
    private fun setUpVehicleSelector(titles: List<String>): AutoCompleteTextView? {
        binding.apply {
            val adapter =
                ArrayAdapter(requireContext(), R.layout.dropdown_menu_item_layout, titles)
            (filterOwnerVehicleTil.editText as? AutoCompleteTextView)?.apply {

                setAdapter(adapter)
                onItemClickListener =
                    AdapterView.OnItemClickListener { _, _, position, _ ->
                        carsViewModel.selectVehicleFromList(position)
                    }
            }
        }
        return binding.filterOwnerVehicleTil.editText as? AutoCompleteTextView
    }

    private fun setUserAcceptanceRate(user: HiyaUserModel?){
        binding.apply {
            user?.acceptanceRate?.let { rate ->
                acceptanceRateRating.text = getString(R.string.number_percent_sign, rate)
                // Dividing by 110 means even 100% fills only about 91% of the width; for example,
                // 80 gives 0.727, drawn green.
                progressBar(rate.toFloat() / 110, acceptanceRateProgress)
                // Rates above 70 are green, above 50 amber, and all others, including 50 itself,
                // red.
                when {
                    rate > 70 -> {
                        acceptanceRateProgress.setBackgroundResource(R.drawable.progress_bar_green)
                    }
                    rate > 50 -> {
                        acceptanceRateProgress.setBackgroundResource(R.drawable.progress_bar_amber)
                    }
                    else -> {
                        acceptanceRateProgress.setBackgroundResource(R.drawable.progress_bar_red)
                    }
                }
            } ?: run{
                // With no acceptance rate, 0% is shown with a 5% red bar.
                acceptanceRateRating.text = getString(R.string.number_percent_sign, 0)
                progressBar(0.05f, acceptanceRateProgress)
                acceptanceRateProgress.setBackgroundResource(R.drawable.progress_bar_red)
            }
        }
    }

    private fun setUserValues(user: HiyaUserModel){
        // Skips drawing user figures only when a vehicle list has loaded and is empty. A list that
        // has not loaded yet does not block it.
        carsViewModel.carTitleListLiveData.value?.takeIf { it.size == 0 }?.let {
            return
        }

        setUserAcceptanceRate(user)
        setUpUsersCompletedBookings(user)
    }

    private fun setVehicleTitle(vehicle: OwnerVehicleModel?) {
        val vehicleTitle = vehicle?.let{ carsViewModel.getVehicleTitleWithVrm(it)}

        // Passing false to setText updates the dropdown field without running its filter.
        binding.filterOwnerVehicleInput.setText(vehicleTitle, false)
    }
}
