/*
 * Shows the vehicle search filter panel and keeps its widgets in step with the shared
 * VehicleSearchViewModel. On view creation the current searchInputs are painted onto the widgets.
 * Feature and make checkboxes are then built from lists the view model already holds, or from its
 * LiveData events once a fetch delivers them. Most choices live only in the widgets and a few
 * pending fields until onApplyClick, called through ApplyFiltersListener, reads them back, writes
 * each to the view model and asks for a refresh. Vehicle makes and a cleared price are the
 * exceptions: they are written to the view model as soon as they change.
 */
package uk.co.obrinor.ui.vehicleSearch.filters

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.core.view.forEach
import androidx.fragment.app.activityViewModels
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.slider.LabelFormatter
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentSearchResultsFiltersBinding
import uk.co.obrinor.models.helpers.SearchInputs
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.vehicleSearch.VehicleSearchViewModel
import uk.co.obrinor.ui.widgets.spinner.NoFilterArrayAdapter
import kotlin.math.roundToInt

/**
 * The view model is scoped to the activity, so the outer sort-and-filter screen and this panel
 * read and write the same searchInputs.
 */
class SearchFiltersFragment:GeneralBaseFragment(), SearchSortAndFilterOuterFragment.ApplyFiltersListener {
    private val viewModel: VehicleSearchViewModel by activityViewModels()
    /**
     * Pending price from the slider or the typed field; it reaches the view model only in
     * onApplyClick, and null means no new price was chosen since the last apply or clear.
     */
    private var dailyPriceBudget: Float? = null
    /**
     * Set while typed text moves the slider, so the slider listener skips its own budget and text
     * update for that change.
     */
    private var isInputTypeText: Boolean = false
    /**
     * Pending seat choices as option positions (0 all, 1 two, 2 five, 3 seven); null means leave
     * the view model's value unchanged on apply.
     */
    private var tempMinSeatNumberOption: Int? = null
    private var tempMaxSeatNumberOption: Int? = null

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: FragmentSearchResultsFiltersBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSearchResultsFiltersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before any checkbox is built, so it sets only the fixed widgets; feature and make
        // checkboxes pick up their checked state as they are created.
        updateScreenForSearchInputs(viewModel.searchInputs)
        viewModel.apply {
            vehicleFeaturesEventLiveData.observe(viewLifecycleOwner) { event ->
                handleVehicleFeaturesEvent(event)
            }
            vehicleMakeEventLiveData.observe(viewLifecycleOwner) { event ->
                handleVehicleMakesEvent(event)
            }
        }
        // Each initializer uses the cached list or starts a fetch, and in the fetch case the
        // observers above build the checkboxes when the event arrives.
        initializeVehicleFeatures()
        initializeVehicleMakes()
        setListeners()
    }

    private fun setListeners() {
        binding.fragmentSearchResultsFilterClear.setOnClickListener {
            clearAllSearchFilters()
        }
    }

    /**
     * Only content that contentIfNotHandled yields is used, so when it gives null no checkboxes
     * are added.
     */
    private fun handleVehicleFeaturesEvent(event: Event<out List<HiyaVehicleFeaturesItem>?>) {
        event.contentIfNotHandled?.let { list ->
            setUpFeatures(list)
        }
    }

    private fun handleVehicleMakesEvent(event: Event<out List<String>?>) {
        event.contentIfNotHandled?.let { list ->
            setUpMakes(list)
        }
    }

    /**
     * A null cached list triggers fetchAllVehicleFeatures, whose result arrives through
     * vehicleFeaturesEventLiveData and not here.
     */
    private fun initializeVehicleFeatures() {
        val possibleFeatures = viewModel.allPossibleVehicleFeatures
        if (possibleFeatures == null) {
            viewModel.fetchAllVehicleFeatures()
        } else {
            setUpFeatures(possibleFeatures)
        }
    }

    private fun initializeVehicleMakes() {
        val possibleMakes = viewModel.allVehicleMakes
        if (possibleMakes == null) {
            viewModel.fetchAllVehicleMakes()
        } else {
            setUpMakes(possibleMakes)
        }
        // Toggles the makes list and swaps the arrow icon; only VISIBLE and GONE are handled, so
        // an INVISIBLE container stays as it is.
        binding.carMakeDropDown.setOnClickListener {
            val visibility = binding.fragmentSearchResultsVehicleMakesContainer.visibility
            when (visibility) {
                View.VISIBLE -> {
                    binding.fragmentSearchResultsVehicleMakesContainer.visibility = View.GONE
                    binding.carMakeDropDown.setImageDrawable(context?.getDrawable(R.drawable.baseline_arrow_drop_down_24))
                }

                View.GONE -> {
                    binding.fragmentSearchResultsVehicleMakesContainer.visibility = View.VISIBLE
                    binding.carMakeDropDown.setImageDrawable(context?.getDrawable(R.drawable.baseline_arrow_drop_up_24))
                }
            }
        }
    }

    /**
     * Checkboxes are added first because updateChosenVehicleFeatures can tick only those already
     * in the container.
     */
    private fun setUpFeatures(possibleFeatures: List<HiyaVehicleFeaturesItem>) {
        addVehicleFeaturesToView(possibleFeatures)
        if (viewModel.searchInputs.chosenVehicleFeatures.isNotEmpty()) {
            updateChosenVehicleFeatures(viewModel.searchInputs.chosenVehicleFeatures)
        }
    }

    /**
     * Makes and price are cleared in the view model at once, while the other filters reset only
     * the widgets and reach the view model on the next apply.
     */
    private fun clearAllSearchFilters() {
        resetAllVehicleFeatures()
        clearAllVehicleMakeFilter()
        clearPriceFilter()
        clearSeatNumberFilters()
        updateTransmissionOption(null)
        updateFuelType(null)
        updateCarType(null)
        updateMilesPerDay(null)
        updateHireAgainOption(null)
        updateIsInstantBook(null)
        updateIsFastResponse(null)
        updateHasQuickstart(null)
        updateIsCarClub(null)
        updateHasNhsOffer(null)
    }

    /**
     * Clears the stored makes, hides the count badge and unticks every checkbox in the makes
     * container.
     */
    private fun clearAllVehicleMakeFilter() {
        viewModel.updateChosenVehicleMakes(emptySet())
        binding.carMakeFilterCount.visibility = View.GONE
        binding.fragmentSearchResultsVehicleMakesContainer.forEach { compoundButton ->
            (compoundButton as? MaterialCheckBox)?.isChecked = false
        }
    }

    private fun setUpMakes(makesList: List<String>) {
        addVehicleMakesToView(makesList)
    }

    /**
     * Each make gets a checkbox whose label capitalises the first character, so "ford" shows as
     * "Ford", while the tag and the stored value keep the raw string.
     */
    private fun addVehicleMakesToView(makesList: List<String>) {
        val inflater = LayoutInflater.from(context)
        makesList.forEach { filterItem ->
            val chip = inflater.inflate(
                R.layout.search_sort_filter_checkbox,
                binding.fragmentSearchResultsVehicleMakesContainer,
                false
            ) as? MaterialCheckBox
            chip?.text = filterItem.replaceFirstChar { char -> char.titlecase() }
            chip?.tag = filterItem
            // Makes already stored in searchInputs start ticked.
            if (viewModel.searchInputs.chosenVehicleMakes.contains(filterItem)) {
                chip?.isChecked = true
            }
            // Builds a fresh set from the stored makes plus or minus this one and writes it to the
            // view model straight away; with "ford" stored, ticking "audi" stores both and the
            // badge shows 2.
            chip?.setOnClickListener {
                val set = mutableSetOf<String>()
                set.addAll(viewModel.searchInputs.chosenVehicleMakes)
                if (chip.isChecked) {
                    set.add(filterItem)
                } else {
                    set.remove(filterItem)
                }
                viewModel.updateChosenVehicleMakes(set)
                if (set.size == 0) {
                    binding.carMakeFilterCount.visibility = View.GONE
                } else {
                    binding.carMakeFilterCount.text = set.size.toString()
                    binding.carMakeFilterCount.visibility = View.VISIBLE
                }
            }
            // Checkboxes are appended to whatever the container already holds.
            binding.fragmentSearchResultsVehicleMakesContainer.addView(chip)
        }
    }

    /**
     * The slider goes to its top value and the stored max price becomes null, and dailyPriceBudget
     * is then nulled so the next apply does not write a price back.
     */
    private fun clearPriceFilter() {
        updatePriceSlider(MAX_DAILY_PRICE_BUDGET)
        viewModel.updateMaxPrice(null)
        dailyPriceBudget = null
    }

    /**
     * Setting both pending values to 0 makes the next apply store SeatNumberOption.ALL, since
     * getSeatNumberOption maps 0 to ALL.
     */
    private fun clearSeatNumberFilters() {
        tempMaxSeatNumberOption = 0
        tempMinSeatNumberOption = 0
        // Position 0 of the seat options array is the text shown for ALL.
        val stringArray = resources.getStringArray(R.array.seat_number_options).toList()
        setSeatNumberSelection(
            binding.searchResultsFilterMaximumSeatNumberInput,
            SeatNumberOption.ALL,
            stringArray
        )
        setSeatNumberSelection(
            binding.searchResultsFilterMinimumSeatNumberInput,
            SeatNumberOption.ALL,
            stringArray
        )
    }

    private fun updateScreenForSearchInputs(searchInputs: SearchInputs) {
        setupPriceSection(searchInputs.maxPrice)
        updateMilesPerDay(searchInputs.milesPerDay)
        // One array feeds both seat adapters and the text chosen for each stored option.
        val stringArray = resources.getStringArray(R.array.seat_number_options)
        setupMinSeatOptions(searchInputs.minSeatNumberOption, stringArray)
        setupMaxSeatOptions(searchInputs.maxSeatNumberOption, stringArray)
        updateTransmissionOption(searchInputs.transmissionOption)
        updateFuelType(searchInputs.fuelType)
        updateCarType(searchInputs.carType)
        updateHireAgainOption(searchInputs.hireAgainOption)
        updateIsFastResponse(searchInputs.isFastResponse)
        updateIsInstantBook(searchInputs.isInstantBook)
        updateHasQuickstart(searchInputs.hasQuickstart)
        updateIsCarClub(searchInputs.isCarClub)
        updateHasNhsOffer(searchInputs.hasNhsOffer)
    }

    /**
     * Snaps the price to the slider step and caps it at the top value: 123.4 becomes 120, and 300
     * becomes 250.
     */
    private fun updatePriceSlider(price: Float) {
        val priceSteppedNumber = roundPriceToNearestSliderStep(price).coerceAtMost(MAX_DAILY_PRICE_BUDGET)
        binding.searchResultsFilterMaxPriceSlider.value = priceSteppedNumber
        binding.searchResultsFilterMaxPriceSlider.thumbElevation = 2f
    }

    /**
     * Shows the price as a whole number, so 129.6 is written as "130".
     */
    private fun updatePriceText(price: Float) {
        val priceStringValue = price.roundToInt().toString()
        binding.searchResultsFiltersMaxPrice.setText(priceStringValue)
    }

    /**
     * With no stored price the section starts at the top value, shown as "250.0" in the text
     * field.
     */
    private fun setupPriceSection(maxPrice: Float?) {
        binding.searchResultsFilterMaxPriceSlider.setLabelFormatter(PriceLabelFormatter())
        val max = maxPrice ?: MAX_DAILY_PRICE_BUDGET
        when {
            // The exact top value is matched first, although it also lies in the range below.
            max == MAX_DAILY_PRICE_BUDGET -> {
                binding.searchResultsFiltersMaxPrice.setText(MAX_DAILY_PRICE_BUDGET.toString())
                binding.searchResultsFilterMaxPriceSlider.value = MAX_DAILY_PRICE_BUDGET
            }

            // An in-range price keeps its rounded value in the text but is snapped on the slider:
            // 123.4 shows "123" while the slider sits at 120.
            max in 0f..MAX_DAILY_PRICE_BUDGET -> {
                val bigValue = max.roundToInt().toString()
                binding.searchResultsFiltersMaxPrice.setText(bigValue)
                updatePriceSlider(max)
            }

            else -> {
                binding.searchResultsFiltersMaxPrice.setText(MAX_DAILY_PRICE_BUDGET.toString())
                binding.searchResultsFilterMaxPriceSlider.value = MAX_DAILY_PRICE_BUDGET
            }
        }

        // Slider moves by the user set the pending budget and rewrite the text field with the
        // whole-number value.
        binding.searchResultsFilterMaxPriceSlider.addOnChangeListener { _, value, _ ->
            // A change caused by typed text has already updated the budget
            if (!isInputTypeText) {
                dailyPriceBudget = value
                updatePriceText(value)
            } else {
                isInputTypeText = false
            }
        }

        binding.searchResultsFiltersMaxPrice.setOnEditorActionListener(OnPriceEditorActionListener())
    }

    /**
     * Picking an item stores its id as a pending option and does not touch the view model until
     * apply.
     */
    private fun setupMinSeatOptions(
        minSeatNumberOption: SeatNumberOption?,
        stringArray: Array<String>
    ) {
        val filterArrayAdapter =
            NoFilterArrayAdapter(
                requireContext(),
                R.layout.spinner_item,
                stringArray
            )
        binding.searchResultsFilterMinimumSeatNumberInput.setAdapter(filterArrayAdapter)

        // The id is read as a position in the seat options array and later mapped by
        // getSeatNumberOption.
        binding.searchResultsFilterMinimumSeatNumberInput.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, _, id ->
                tempMinSeatNumberOption = id.toInt()
            }
        setSeatNumberSelection(
            binding.searchResultsFilterMinimumSeatNumberInput,
            minSeatNumberOption,
            stringArray.toList()
        )
    }

    private fun setupMaxSeatOptions(maxSeatNumberOption: SeatNumberOption?, stringArray: Array<String>) {
        val filterArrayAdapter =
            NoFilterArrayAdapter(
                requireContext(),
                R.layout.spinner_item,
                stringArray
            )
        binding.searchResultsFilterMaximumSeatNumberInput.setAdapter(filterArrayAdapter)
        binding.searchResultsFilterMaximumSeatNumberInput.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, _, id ->
                tempMaxSeatNumberOption = id.toInt()
            }
        setSeatNumberSelection(
            binding.searchResultsFilterMaximumSeatNumberInput,
            maxSeatNumberOption,
            stringArray.toList()
        )
    }

    /**
     * Looks up the array text for an option and shows it; a null option maps to position 0 and so
     * to the ALL text.
     */
    private fun setSeatNumberSelection(
        seatNumberInput: AutoCompleteTextView,
        seatNumberOption: SeatNumberOption?,
        stringArray: List<String>
    ) {
        val seatNumberOptionToPosition = getArrayPosition(seatNumberOption)
        val seatNumberText = if (seatNumberOptionToPosition in stringArray.indices) {
            stringArray[seatNumberOptionToPosition]
        } else {
            null
        }
        // A missing or blank entry leaves the input as it was; the false argument to setText stops
        // the drop-down from filtering and opening.
        if (!seatNumberText.isNullOrBlank()) {
            seatNumberInput.setText(seatNumberText, false)
        }
    }

    /**
     * Only 150, 300 and 500 match a button; any other value or null unticks the whole group.
     */
    private fun updateMilesPerDay(milesPerDay: Int?) {
        when (milesPerDay) {
            150 -> binding.searchResultsFiltersMilesPerDay150.isChecked = true
            300 -> binding.searchResultsFiltersMilesPerDay300.isChecked = true
            500 -> binding.searchResultsFiltersMilesPerDay500.isChecked = true
            else -> binding.searchResultsFiltersMileageAllowanceRadioGroup.clearCheck()
        }
    }

    /**
     * Null, or any value without a matching case, unticks the whole transmission group.
     */
    private fun updateTransmissionOption(transmissionOption: TransmissionOption?) {
        when (transmissionOption) {
            TransmissionOption.MANUAL -> binding.searchResultsFiltersTransmissionManual.isChecked =
                true

            TransmissionOption.AUTOMATIC -> binding.searchResultsFiltersTransmissionAuto.isChecked =
                true

            TransmissionOption.ALL -> binding.searchResultsFiltersTransmissionAll.isChecked = true
            else -> binding.searchResultsFiltersTransmissionRadioGroup.clearCheck()
        }
    }

    /**
     * Null, or any value without a matching case, unticks the whole fuel type group.
     */
    private fun updateFuelType(fuelType: FuelType?) {
        when (fuelType) {
            FuelType.PETROL -> binding.searchResultsFiltersFuelTypePetrol.isChecked = true
            FuelType.DIESEL -> binding.searchResultsFiltersFuelTypeDiesel.isChecked = true
            FuelType.HYBRID -> binding.searchResultsFiltersFuelTypeHybrid.isChecked = true
            FuelType.ELECTRIC -> binding.searchResultsFiltersFuelTypeElectric.isChecked = true
            else -> binding.searchResultsFiltersFuelTypeRadioGroup.clearCheck()
        }
    }

    /**
     * Each car type ticks its own button; null, or any value without a matching case, unticks the
     * group.
     */
    private fun updateCarType(carType: CarType?) {
        when (carType) {
            CarType.EXECUTIVE_SALOON -> binding.searchResultsFiltersCarTypeExecutiveSaloon.isChecked =
                true

            CarType.SPORTS_CONVERTIBLE -> binding.searchResultsFiltersCarTypeSportsConvertible.isChecked =
                true

            CarType.ESTATE -> binding.searchResultsFiltersCarTypeEstate.isChecked = true
            CarType.CITY_HATCHBACK -> binding.searchResultsFiltersCarTypeCityHatchback.isChecked =
                true

            CarType.FOUR_BY_FOUR -> binding.searchResultsFiltersCarTypeFourByFour.isChecked = true
            CarType.FAMILY_MPV -> binding.searchResultsFiltersCarTypeFamilyMpv.isChecked = true
            CarType.VAN -> binding.searchResultsFiltersCarTypeVan.isChecked = true
            else -> binding.searchResultsFiltersCarTypeRadioGroup.clearCheck()
        }
    }

    /**
     * Null and false both untick the checkbox; the same holds for the boolean filters below.
     */
    private fun updateHireAgainOption(hireAgainOption: Boolean?) {
        binding.searchResultsFiltersHireAgainCheckbox.isChecked = hireAgainOption == true
    }

    private fun updateIsInstantBook(isInstantBook: Boolean?) {
        binding.searchResultsFiltersOwnersResponsivenessInstantBook.isChecked = isInstantBook == true
    }

    private fun updateIsFastResponse(isFastResponse: Boolean?) {
        binding.searchResultsFiltersOwnersResponsivenessFastResponse.isChecked = isFastResponse == true
    }

    private fun updateHasQuickstart(hasQuickstart: Boolean?) {
        binding.searchResultsFiltersQuickstartCheckbox.isChecked = hasQuickstart == true
    }

    private fun updateIsCarClub(isCarClub: Boolean?) {
        binding.searchResultsFiltersCarClubCheckbox.isChecked = isCarClub == true
    }

    private fun updateHasNhsOffer(hasNhsOffer: Boolean?) {
        binding.searchResultsFiltersNhsOfferCheckbox.isChecked = hasNhsOffer == true
    }

    /**
     * Reads every widget back into the view model and then refreshes; refreshSearchResults comes
     * last so the search sees all updated values.
     */
    override fun onApplyClick() {
        // The price is written only if the slider or text changed since the last apply or clear.
        dailyPriceBudget?.let { budget ->
            viewModel.updateMaxPrice(budget)
        }
        val shouldCheckHireAgain = binding.searchResultsFiltersHireAgainCheckbox.isChecked
        viewModel.updateHireAgain(shouldCheckHireAgain)
        // Seat options are written only when a choice is pending, and the pending value is reset
        // so a later apply does not write it again.
        tempMinSeatNumberOption?.let {
            val seatNumberOption = getSeatNumberOption(it)
            viewModel.updateMinSeatNumberOption(seatNumberOption)
            tempMinSeatNumberOption = null
        }
        tempMaxSeatNumberOption?.let {
            val seatNumberOption = getSeatNumberOption(it)
            viewModel.updateMaxSeatNumberOption(seatNumberOption)
            tempMaxSeatNumberOption = null
        }
        // A group with no checked button gives an id the converter does not match, so the filter
        // is stored as null.
        viewModel.updateTransmissionOption(convertTransmissionOptionCheckedId(binding.searchResultsFiltersTransmissionRadioGroup.checkedRadioButtonId))
        viewModel.updateFuelType(convertFuelTypeCheckedId(binding.searchResultsFiltersFuelTypeRadioGroup.checkedRadioButtonId))
        viewModel.updateCarType(convertCarTypeCheckedId(binding.searchResultsFiltersCarTypeRadioGroup.checkedRadioButtonId))
        viewModel.updateMilesPerDay(convertMilesPerDayCheckedId(binding.searchResultsFiltersMileageAllowanceRadioGroup.checkedRadioButtonId))
        viewModel.updateIsInstantBook(binding.searchResultsFiltersOwnersResponsivenessInstantBook.isChecked)
        viewModel.updateIsFastResponse(binding.searchResultsFiltersOwnersResponsivenessFastResponse.isChecked)
        viewModel.updateHasQuickstart(binding.searchResultsFiltersQuickstartCheckbox.isChecked)
        viewModel.updateIsCarClub(binding.searchResultsFiltersCarClubCheckbox.isChecked)
        viewModel.updateHasNhsOffer(binding.searchResultsFiltersNhsOfferCheckbox.isChecked)
        // No ticked feature gives null, which is stored as an empty list.
        viewModel.updateChosenVehicleFeatures(getChosenVehicleFeatures() ?: emptyList())
        viewModel.refreshSearchResults()
    }

    /**
     * Collects the Int tags of ticked feature checkboxes in container order; checkboxes without an
     * Int tag are skipped, and an empty result becomes null.
     */
    private fun getChosenVehicleFeatures(): List<Int>? {
        val selectedItems = mutableListOf<Int>()
        binding.fragmentSearchResultsVehicleFeaturesContainer.forEach { compoundButton ->
            if ((compoundButton as? MaterialCheckBox)?.isChecked == true) {
                val tag = (compoundButton.tag as? Int)
                tag?.let {
                    selectedItems.add(tag)
                }
            }
        }
        return selectedItems.ifEmpty { null }
    }

    /**
     * Divides by the step, rounds to a whole number and multiplies back: 123.4 / 10 = 12.34, which
     * rounds to 12, giving 120.
     */
    private fun roundPriceToNearestSliderStep(price: Float): Float {
        val sliderValue = price / PRICE_SLIDER_STEP_SIZE
        val roundedValue = sliderValue.roundToInt().toFloat()
        return roundedValue * PRICE_SLIDER_STEP_SIZE
    }

    /**
     * Each feature becomes a checkbox labelled by its title and tagged with its id, which
     * getChosenVehicleFeatures reads back on apply.
     */
    private fun addVehicleFeaturesToView(vehicleFeatures: List<HiyaVehicleFeaturesItem>) {
        val inflater = LayoutInflater.from(context)
        vehicleFeatures.forEach { featureItem ->
            val chip = inflater.inflate(
                R.layout.search_sort_filter_checkbox,
                binding.fragmentSearchResultsVehicleFeaturesContainer,
                false
            ) as? MaterialCheckBox
            chip?.text = featureItem.title
            chip?.tag = featureItem.id
            binding.fragmentSearchResultsVehicleFeaturesContainer.addView(chip)
        }
    }

    /**
     * Ticks exactly the checkboxes whose tag is in the list and unticks the rest; checkboxes
     * without an Int tag are left alone, and a null or empty list unticks all of them.
     */
    private fun updateChosenVehicleFeatures(chosenFeatures: List<Int>?) {
        if (!chosenFeatures.isNullOrEmpty()) {
            binding.fragmentSearchResultsVehicleFeaturesContainer.forEach { compoundButton ->
                val checkBox = compoundButton as? MaterialCheckBox
                val tag = checkBox?.tag as? Int
                tag?.let {
                    checkBox?.isChecked = chosenFeatures.contains(tag)
                }
            }
        } else {
            resetAllVehicleFeatures()
        }
    }

    private fun resetAllVehicleFeatures() {
        binding.fragmentSearchResultsVehicleFeaturesContainer.forEach { compoundButton ->
            (compoundButton as? MaterialCheckBox)?.isChecked = false
        }
    }

    /**
     * Maps the checked button id of the car type group to its enum; an unmatched id gives null.
     */
    private fun convertCarTypeCheckedId(id: Int?): CarType? {
        return when (id) {
            R.id.searchResultsFiltersCarTypeCityHatchback -> CarType.CITY_HATCHBACK
            R.id.searchResultsFiltersCarTypeEstate -> CarType.ESTATE
            R.id.searchResultsFiltersCarTypeExecutiveSaloon -> CarType.EXECUTIVE_SALOON
            R.id.searchResultsFiltersCarTypeFamilyMpv -> CarType.FAMILY_MPV
            R.id.searchResultsFiltersCarTypeFourByFour -> CarType.FOUR_BY_FOUR
            R.id.searchResultsFiltersCarTypeVan -> CarType.VAN
            R.id.searchResultsFiltersCarTypeSportsConvertible -> CarType.SPORTS_CONVERTIBLE
            else -> null
        }
    }

    private fun convertFuelTypeCheckedId(id: Int?): FuelType? {
        return when (id) {
            R.id.searchResultsFiltersFuelTypeDiesel -> FuelType.DIESEL
            R.id.searchResultsFiltersFuelTypeElectric -> FuelType.ELECTRIC
            R.id.searchResultsFiltersFuelTypeHybrid -> FuelType.HYBRID
            R.id.searchResultsFiltersFuelTypePetrol -> FuelType.PETROL
            else -> null
        }
    }

    /**
     * Maps the checked mileage button to its miles value, so the 300 button gives 300, and an
     * unmatched id gives null.
     */
    private fun convertMilesPerDayCheckedId(id: Int?): Int? {
        return when (id) {
            R.id.searchResultsFiltersMilesPerDay150 -> 150
            R.id.searchResultsFiltersMilesPerDay300 -> 300
            R.id.searchResultsFiltersMilesPerDay500 -> 500
            else -> null
        }
    }

    private fun convertTransmissionOptionCheckedId(id: Int?): TransmissionOption? {
        return when (id) {
            R.id.searchResultsFiltersTransmissionAll -> TransmissionOption.ALL
            R.id.searchResultsFiltersTransmissionAuto -> TransmissionOption.AUTOMATIC
            R.id.searchResultsFiltersTransmissionManual -> TransmissionOption.MANUAL
            else -> null
        }
    }

    /**
     * Turns an array position into a seat option: 2 gives FIVE_SEATERS, and null or anything
     * outside 1 to 3 gives ALL.
     */
    private fun getSeatNumberOption(position: Int?): SeatNumberOption {
        return when (position) {
            1 -> SeatNumberOption.TWO_SEATERS
            2 -> SeatNumberOption.FIVE_SEATERS
            3 -> SeatNumberOption.SEVEN_SEATERS
            else -> SeatNumberOption.ALL
        }
    }

    /**
     * Inverse of getSeatNumberOption, so SEVEN_SEATERS gives 3 and null or ALL gives 0, the first
     * array entry.
     */
    private fun getArrayPosition(seatNumberOption: SeatNumberOption?): Int {
        return when (seatNumberOption) {
            SeatNumberOption.TWO_SEATERS -> 1
            SeatNumberOption.FIVE_SEATERS -> 2
            SeatNumberOption.SEVEN_SEATERS -> 3
            else -> 0
        }
    }

    companion object {
        /**
         * Top slider value, also used as the fallback price and the threshold for the plus label.
         */
        private const val MAX_DAILY_PRICE_BUDGET = 250f
        private const val PRICE_SLIDER_STEP_SIZE = 10f
    }

    /**
     * Acts only on the Done action and returns false, so the default Done handling still runs.
     */
    inner class OnPriceEditorActionListener : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // While the flag is set, a slider change made by updatePriceSlider below leaves
                // the pending budget and the typed text alone.
                isInputTypeText = true
                val typedNumber = if (v?.text == null) {
                    MAX_DAILY_PRICE_BUDGET
                } else {
                    // Every character other than a digit or a decimal point is dropped before
                    // parsing, so "£120" becomes 120.
                    // Text that does not parse falls back to MAX_DAILY_PRICE_BUDGET.
                    v.text.toString()
                        .filter {
                            it.isDigit() || it == '.'
                        }.toFloatOrNull() ?: MAX_DAILY_PRICE_BUDGET
                }
                // The typed value, not the snapped one, becomes the pending budget: typing 123
                // stores 123 while the slider shows 120.
                dailyPriceBudget = typedNumber
                updatePriceSlider(typedNumber)
                isInputTypeText = false
            }
            return false
        }
    }

    /**
     * Labels the slider thumb; values at or above 250 use the plus label with 250, values from 0
     * up to 250 show the value itself, and anything below 0 shows 0.
     */
    inner class PriceLabelFormatter : LabelFormatter {
        override fun getFormattedValue(value: Float): String {
            return when {
                value >= MAX_DAILY_PRICE_BUDGET -> getString(
                    R.string.price_plus_label,
                    MAX_DAILY_PRICE_BUDGET
                )

                value in 0f..MAX_DAILY_PRICE_BUDGET -> getString(
                    R.string.search_results_filter_max_daily_price_label,
                    value
                )

                else -> getString(R.string.search_results_filter_max_daily_price_label, 0)
            }
        }
    }
}
