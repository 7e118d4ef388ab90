/*
 * Shows the listing eligibility step: it builds a car label from the shared view model's
 * eligibility result, fills an HTML message and a declaration checkbox, and ties the host
 * activity's primary button to that checkbox. A primary-button event from the view model asks it
 * to add the vehicle, and a later next-screen event sets the activity result to OK and moves to
 * the photos step. The host activity must implement ListCarActivityContract, or the casts throw.
 */
package uk.co.obrinor.ui.listCar

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarEligibleBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class ListCarEligibleFragment : GeneralBaseFragment() {

    /**
     * activityViewModels gives the same ListCarViewModel instance as the host activity and its
     * other fragments, so the eligibility result set earlier is visible here.
     */
    private val viewModel: ListCarViewModel by activityViewModels()
    private lateinit var binding: FragmentListCarEligibleBinding

    private fun handleNextScreenEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            activity?.setResult(Activity.RESULT_OK)
            navigateSafe(R.id.action_listCarEligibleFragment_to_listCarPhotosFragment)
        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            viewModel.addVehicle()
        }
    }

    private fun setListeners() {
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
        // The view is not attached here because the fragment manager adds it to the container
        // itself.
        binding = FragmentListCarEligibleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // A null result gives null make and model, so the label
            // falls back to the generic car string.
            val carMake = eligibilityResult?.make
            val carModel = eligibilityResult?.model

            // Falls back to the generic "car" label when neither make nor model is known
            val car = if (carMake.isNullOrBlank() && carModel.isNullOrBlank()) {
                getString(R.string.car)
            } else if (carMake.isNullOrBlank().not() && carModel.isNullOrBlank().not()) {
                "$carMake $carModel"
            } else if (carMake.isNullOrBlank().not()) {
                "$carMake"
            } else {
                "$carModel"
            }


            binding.listCarEligibleMessage.text = Html.fromHtml(
                getString(
                    R.string.list_car_eligible_message_non_qs,
                    car
                )
            )
            binding.listCarEligibleCheckbox.text = Html.fromHtml(
                getString(R.string.list_car_eligible_declaration, car)
            )

            // Observing with viewLifecycleOwner stops delivery when the view is destroyed and
            // avoids duplicate observers when it is recreated.
            nextScreenLiveData.observe(viewLifecycleOwner, Observer { handleNextScreenEvent(it) })
            primaryButtonEventLiveData.observe(
                viewLifecycleOwner,
                Observer { handlePrimaryButtonEvent(it) })

            // Applies the checkbox's current state, which may be restored, before the change
            // listener exists, since that listener reacts only to later changes.
            binding.listCarEligibleCheckbox.isChecked.also { (activity as ListCarActivityContract).changePrimaryButtonEnabledStatus(it) }

            setListeners()
        }
    }
}
