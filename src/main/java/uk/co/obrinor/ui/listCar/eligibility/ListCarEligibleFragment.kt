/*
 * Shows the eligibility step of listing a car, using the activity-scoped ListCarViewModel it
 * shares with the host activity. It builds a vehicle label from the view model's eligibility data
 * and places it in the message and checkbox text. It keeps the host's primary button enabled only
 * while the checkbox is ticked. A primary-button event makes it call addVehicle, and a next-screen
 * event sets RESULT_OK and navigates on.
 */
package uk.co.obrinor.ui.listCar.eligibility

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarEligibleBinding
import uk.co.obrinor.models.helpers.VehicleEligibilityModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.listCar.ListCarActivityContract
import uk.co.obrinor.ui.listCar.ListCarViewModel

class ListCarEligibleFragment : GeneralBaseFragment() {

  private lateinit var binding: FragmentListCarEligibleBinding
  private val viewModel: ListCarViewModel by activityViewModels()

  private fun handleNextScreenEvent(event: Event<Boolean>) {

    event.contentIfNotHandled?.let {

      // RESULT_OK is set on the host activity so its caller receives it once that activity
      // finishes.
      activity?.setResult(Activity.RESULT_OK)

      navigateSafe(R.id.action_eligibleFragment_to_listCarWorkingOnItFragment)
    }
  }

  private fun handlePrimaryButtonEvent(event: Event<Boolean>) {

    event.contentIfNotHandled?.let {

      viewModel.addVehicle()
    }
  }

  private fun setListeners() {

    // The cast needs the host activity to implement ListCarActivityContract, or a
    // ClassCastException is thrown.
    binding.listCarEligibleCheckbox.setOnCheckedChangeListener { _, isChecked ->

      (activity as ListCarActivityContract).changePrimaryButtonEnabledStatus(isChecked)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    super.onCreateView(inflater, container, savedInstanceState)

    binding = FragmentListCarEligibleBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    super.onViewCreated(view, savedInstanceState)

    // The safe cast gives null for any other model type, which leads to the fallback label.
    val make = (viewModel.eligibilityModel as? VehicleEligibilityModel)?.make
    val model = (viewModel.eligibilityModel as? VehicleEligibilityModel)?.model
    // For make "A" and model "B" the label is "A B", for "A" with a blank model it is "A", and
    // when both are blank it is the your_vehicle string.
    val makeWithModel: String = if (make.isNullOrBlank() && model.isNullOrBlank()) {
      getString(R.string.your_vehicle)
    } else if (make.isNullOrBlank().not() && model.isNullOrBlank().not()) {
      "$make $model"
    } else if (make.isNullOrBlank().not() && model.isNullOrBlank()) {
      make.toString()
    } else {
      // Reached only when make is blank and model is not.
      model.toString()
    }

    // The label is substituted first, then any HTML markup in the resource is rendered.
    val messageString = Html.fromHtml(getString(R.string.list_car_eligible_message, makeWithModel))
    binding.listCarEligibleMessage.text = messageString

    val checkboxString = Html.fromHtml(getString(R.string.list_car_eligible_check, makeWithModel))
    binding.listCarEligibleCheckbox.text = checkboxString

    viewModel.nextScreenLiveData.observe(viewLifecycleOwner, this::handleNextScreenEvent)
    viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, this::handlePrimaryButtonEvent)

    // The listener only reports later changes, so the current checkbox state is pushed to the
    // button here.
    val isChecked = binding.listCarEligibleCheckbox.isChecked
    (activity as ListCarActivityContract).changePrimaryButtonEnabledStatus(isChecked)

    setListeners()
  }
}
