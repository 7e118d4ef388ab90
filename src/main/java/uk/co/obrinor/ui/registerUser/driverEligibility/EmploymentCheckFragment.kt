/*
 * Runs the registration step that asks, in turn, whether the user is employed, retired or
 * disabled, and picks where they go next. Every radio change goes through onSelectionMade, which
 * clears answers that depend on it, shows or hides the follow-up sections and turns the host
 * activity's primary button on or off. The activity-scoped UserRegistrationViewModel keeps the
 * answers so updateScreenForEmploymentStatus can rebuild the screen when the view is recreated,
 * and it delivers Event values for a primary-button press, a chosen occupation and the next-screen
 * outcome. A press stores the answers and may ask the view model to update the occupation, and a
 * next-screen event then picks the destination.
 */
package uk.co.obrinor.ui.registerUser.driverEligibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentEmploymentCheckBinding
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel
import uk.co.obrinor.ui.registerUser.UserVerificationActivityContract
import uk.co.obrinor.ui.registerUser.occupation.ChooseOccupationSignUpFragment
import uk.co.obrinor.utilities.ScreenTransitionType

class EmploymentCheckFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentEmploymentCheckBinding
    /**
     * Shared with the host activity, so the answers and events outlive this fragment's view and
     * are seen by the other registration screens.
     */
    private val viewModel: UserRegistrationViewModel by activityViewModels()


    /**
     * Each question becomes true, false or null when neither button is checked. The answers are
     * tested in the order employed, retired, disabled, so the first true wins: employed=false and
     * retired=true sends the retired occupation whatever the disability answer is. With no true
     * answer the user goes straight to the not-eligible screen with reason isNotEmployed.
     */
    private fun onNextClick(){
        val isEmployed = when {
            binding.employmentCheckYes.isChecked -> true
            binding.employmentCheckNo.isChecked -> false
            else -> null
        }
        val isRetired = when {
            binding.retirementCheckYes.isChecked -> true
            binding.retirementCheckNo.isChecked -> false
            else -> null
        }
        val hasDisability = when {
            binding.disabilityCheckYes.isChecked -> true
            binding.disabilityCheckNo.isChecked -> false
            else -> null
        }

        // Fixed occupations sent instead of a picked one when the user is not employed but is
        // retired or disabled.
        val retiredOccupation = Occupation(1641,"Retired",true)
        val disabilityOccupation = Occupation(1281,"Not Employed Due to Disability",true)

        // Stored before branching so a recreated view can restore the same checks.
        viewModel.isEmployed = isEmployed
        viewModel.isRetired = isRetired
        viewModel.hasDisability = hasDisability

        if (isEmployed == true) uploadOccupationIfRequired()
        else if(isRetired == true) viewModel.updateOccupation(retiredOccupation)
        else if(hasDisability == true) viewModel.updateOccupation(disabilityOccupation)
        else {
            val action = EmploymentCheckFragmentDirections.actionEmploymentCheckFragmentToDriverNotEligibleFragment("isNotEmployed")
            navigateSafe(action)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentEmploymentCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun updateChosenOccupationTitle(occupation: Occupation?){
        binding.employmentCheckOccupationInput.setText(occupation?.title)
    }

    /**
     * Shows the occupation picker as a dialog fragment through a transaction on the parent
     * manager. Because it is added to the back stack, back dismisses it with the pop animations.
     * This fragment only learns of a choice through occupationLiveData.
     */
    private fun openOccupationSelector(){
        val transitionType = ScreenTransitionType.VERTICAL_SLIDE
        val transaction = parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                transitionType.enterAnim,
                transitionType.exitAnim,
                transitionType.popEnterAnim,
                transitionType.popExitAnim
            )
            .addToBackStack("CHOOSE_OCCUPATION")
        ChooseOccupationSignUpFragment().show(transaction,"CHOOSE_OCCUPATION")
    }
    /**
     * Button rules: employed yes enables it only once an occupation title is filled in; employed
     * no or retired no disables it until the next question is answered; any disability answer
     * enables it.
     */
    private fun onSelectionMade(radioId : Int){
        when(radioId){
            R.id.disability_check_yes -> {
                (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
            }
            R.id.disability_check_no -> {
                (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
            }
            // The disability answer is cleared so a stale one cannot be read once the section is
            // hidden.
            R.id.retirement_check_yes -> {
                clearIsDisabledSelection()
                (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
                hideHasDisabilitySection()
            }
            R.id.retirement_check_no -> {
                (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(false)
                showHasDisabilitySection()
            }
            // clearCheck fires the other groups' listeners with an id of -1, which matches no
            // branch here, so clearing cannot re-enter these rules.
            R.id.employment_check_yes -> {
                clearIsRetiredSelection()
                clearIsDisabledSelection()
                showOccupationSection()
                hideIsRetiredSection()
                hideHasDisabilitySection()
                (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(!binding.employmentCheckOccupationInput.text.isNullOrBlank())
            }
            // Only the disability answer is cleared; a retirement answer left in the view model is
            // overwritten on the next press.
            R.id.employment_check_no -> {
                clearIsDisabledSelection()
                hideOccupationSection()
                showIsRetiredSection()
                hideHasDisabilitySection()
                (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(false)
            }
        }
    }
    /**
     * Resets both the widget and the stored answer, so onNextClick and
     * updateNextButtonForEmploymentStatus never act on a hidden answer.
     */
    private fun clearIsRetiredSelection(){
        binding.retirementCheckMessageRadioGroup.clearCheck()
        viewModel.isRetired = null
    }
    private fun clearIsDisabledSelection(){
        binding.disabilityCheckMessageRadioGroup.clearCheck()
        viewModel.hasDisability = null
    }
    private fun setListeners(){
        binding.apply {
            //When a radioButton is pressed, show/hide relevant fields
            employmentCheckMessageRadioGroup.setOnCheckedChangeListener { _, checkedId ->
               onSelectionMade(checkedId)
            }
            retirementCheckMessageRadioGroup.setOnCheckedChangeListener { _, checkedId ->
               onSelectionMade(checkedId)
            }
            disabilityCheckMessageRadioGroup.setOnCheckedChangeListener { _, checkedId ->
               onSelectionMade(checkedId)
            }

            employmentCheckOccupationInput.setOnClickListener {
                openOccupationSelector()
            }
        }
    }

    private fun hideOccupationSection() {
        binding.employmentCheckOccupationGroup.visibility = View.GONE
    }
    private fun showOccupationSection() {
        binding.employmentCheckOccupationGroup.visibility = View.VISIBLE
    }
    private fun hideIsRetiredSection() {
        binding.retirementCheckMessage.visibility = View.GONE
        binding.retirementCheckMessageRadioGroup.visibility = View.GONE
    }
    private fun showIsRetiredSection() {
        binding.retirementCheckMessage.visibility = View.VISIBLE
        binding.retirementCheckMessageRadioGroup.visibility = View.VISIBLE
    }
    private fun hideHasDisabilitySection() {
        binding.disabilityCheckMessage.visibility = View.GONE
        binding.disabilityCheckMessageRadioGroup.visibility = View.GONE
    }
    private fun showHasDisabilitySection() {
        binding.disabilityCheckMessage.visibility = View.VISIBLE
        binding.disabilityCheckMessageRadioGroup.visibility = View.VISIBLE
    }

    /**
     * Rebuilds the screen from the view model answers rather than from widget state. For example,
     * isEmployed=false, isRetired=false and hasDisability=null shows retirement checked as no and
     * the disability section with nothing checked. The occupation title uses the one picked in
     * this session before the one on the user.
     */
    private fun updateScreenForEmploymentStatus() {
        //Show/Hide sections based on employment status
        val chosenOccupation: Occupation? = viewModel.chosenOccupation ?: viewModel.user?.occupation

        // A null employment answer means nothing was chosen, so every follow-up section stays
        // hidden.
        viewModel.isEmployed?.let { status ->
            if (status) { //Employed - hide retirement and disability sections
                binding.employmentCheckYes.isChecked = true
                showOccupationSection()
                updateChosenOccupationTitle(chosenOccupation)
                hideIsRetiredSection()
                hideHasDisabilitySection()

            }
            else {
                binding.employmentCheckNo.isChecked = true
                hideOccupationSection()
                viewModel.isRetired?.let { isRetired ->
                    if (isRetired) { //isRetired and NotEmployed - hide disability section
                        binding.retirementCheckYes.isChecked = true
                        hideHasDisabilitySection()
                    } //NotEmployed and NOT-Retired - show disability
                    else {
                        binding.retirementCheckNo.isChecked = true
                        showHasDisabilitySection()
                        viewModel.hasDisability?.let { hasDisability ->
                            if (hasDisability) binding.disabilityCheckYes.isChecked = true
                            else binding.disabilityCheckNo.isChecked = true
                        } ?: let {
                            //zero selection
                            binding.disabilityCheckMessageRadioGroup.clearCheck()
                        }
                    }
                } ?: let {
                    //zero selection
                    binding.retirementCheckMessageRadioGroup.clearCheck()
                    // The disability question stays hidden until retirement is answered.
                    hideHasDisabilitySection()
                }
            }
        } ?: let {
            //Nothing selected, hide other sections
            binding.employmentCheckMessageRadioGroup.clearCheck()
            hideOccupationSection()
            hideHasDisabilitySection()
            hideIsRetiredSection()
        }
        updateNextButtonForEmploymentStatus()
    }

    /**
     * Applies onSelectionMade's button rules to the stored answers. A non-null hasDisability
     * enables the button on its own, because the clear paths reset it whenever its section is
     * hidden.
     */
    private fun updateNextButtonForEmploymentStatus() {
        val enabled = when {
            viewModel.isEmployed == true && !binding.employmentCheckOccupationInput.text.isNullOrBlank() -> true
            viewModel.isRetired == true -> true
            viewModel.hasDisability != null -> true
            else -> false
        }
        (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(enabled)
    }

    /**
     * Sends an update only when a picked occupation differs by id from the one on the user. For
     * example, user id 5 and chosen id 5 navigates directly, and so does no choice at all.
     */
    private fun uploadOccupationIfRequired(){
        if(viewModel.chosenOccupation != null && viewModel.user?.occupation?.id != viewModel.chosenOccupation?.id){
            viewModel.chosenOccupation?.let {
                viewModel.updateOccupation(it)
            }
        }else{
            goToNextEligibilityCheckScreen() //no need to upload
        }
    }
    private fun goToNextEligibilityCheckScreen(){
        navigateSafe(R.id.action_employmentCheckFragment_to_licenceIssuingCountryFragment)
    }

    /**
     * Acts only when contentIfNotHandled yields a value.
     */
    private fun handleChooseOccupationEvent(event: Event<Occupation>) {
        event.contentIfNotHandled?.let {
            onOccupationSelected(it)
        }
    }

    private fun onOccupationSelected(occupation: Occupation?) {
        binding.employmentCheckOccupationInput.setText(occupation?.title)
        (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
    }

    /**
     * The Boolean content is ignored, so any unhandled event counts as a press.
     */
    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            onNextClick()
        }
    }

    /**
     * A user occupation id of 2025 routes to not-eligible with isNotEmployed whatever the flag
     * says. Otherwise true continues to the licence issuing country check and false routes to
     * not-eligible with occupationIsNotInsurable.
     */
    private fun handleNextScreenEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            val isEligible = it
            if (viewModel.user?.occupation?.id == 2025){
                val action = EmploymentCheckFragmentDirections.actionEmploymentCheckFragmentToDriverNotEligibleFragment(
                    "isNotEmployed")
                navigateSafe(action)
            }else{
                if(isEligible){
                    goToNextEligibilityCheckScreen()
                }else{
                    val action = EmploymentCheckFragmentDirections.actionEmploymentCheckFragmentToDriverNotEligibleFragment(
                        "occupationIsNotInsurable")
                    navigateSafe(action)


                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The occupation list is fetched only when the view model holds none yet.
        if (viewModel.occupationList == null) viewModel.fetchOccupationList()

        updateScreenForEmploymentStatus()
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not duplicated when it is recreated.
        viewModel.nextScreenLiveData.observe(viewLifecycleOwner) { event ->
            handleNextScreenEvent(event)
        }

        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) { event ->
            handlePrimaryButtonEvent(event)
        }

        viewModel.occupationLiveData.observe(viewLifecycleOwner) { event ->
            handleChooseOccupationEvent(event)
        }

        // Listeners are attached after updateScreenForEmploymentStatus, so restoring checks does
        // not run onSelectionMade's clearing logic.
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, including returns from the occupation picker.
        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent("employment_check_screen", null)
        }
    }

}
