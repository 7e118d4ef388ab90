package uk.co.obrinor.ui.listCar.carDetails

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputLayout
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarAddressBinding
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.listCar.ListCarActivityContract
import uk.co.obrinor.ui.listCar.ListCarViewModel

/**
 * Gathers the owner's address for the car listing.
 */
class VehicleAddressFragment : GeneralBaseFragment() {
    /**
     * activityViewModels scopes this to the host activity, so the activity and this fragment work
     * with the same instance.
     */
    private val viewModel: ListCarViewModel by activityViewModels()
    private lateinit var binding: FragmentListCarAddressBinding

    private fun handleNextScreenEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            navigateSafe(R.id.action_vehicleAddressFragment_to_listCarEligibleFragment)
        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            val address = HiyaLocationModel(
                line1 = binding.listCarAddressAddressLine1Input.text?.toString(),
                line2 = binding.listCarAddressAddressLine2Input.text?.toString(),
                city = binding.listCarAddressCityInput.text?.toString(),
                county = binding.listCarAddressCountyInput.text?.toString(),
                postcode = binding.listCarAddressPostcodeInput.text?.toString()
            )
            viewModel.updateOwnersAddress(address)
        }
    }

    /**
     * Errors appear only after a field loses focus, so an untouched field shows no error.
     */
    private fun onTextFocusChange(view: View, hasFocus: Boolean, layout: TextInputLayout?) {
        if (hasFocus)
            return

        // A view that is not an EditText yields null, which counts as blank and gets the
        // required-field error.
        val text = (view as? EditText)?.text
        if (text.isNullOrBlank())
            layout?.error = getString(R.string.required_field)
        else
            layout?.error = null

        updateNextButton()
    }

    private fun setListeners(): TextWatcher {
        binding.listCarAddressAddressLine1Input.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            onTextFocusChange(view, hasFocus, binding.listCarAddressAddressLine1Til)
        }
        binding.listCarAddressAddressLine2Input.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            if (!hasFocus) updateNextButton()
        }
        binding.listCarAddressCityInput.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            onTextFocusChange(view, hasFocus, binding.listCarAddressCityTil)
        }
        binding.listCarAddressCountyInput.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            if (!hasFocus) updateNextButton()
        }

        // The postcode uses a text watcher, so the button enables as soon as a postcode is typed
        // without leaving the field, but the postcode never gets a required-field error.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateNextButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }

        binding.listCarAddressPostcodeInput.addTextChangedListener(watcher)

        return watcher
    }

    private fun updateNextButton() {
        val enableNext =
            !binding.listCarAddressAddressLine1Input.text.isNullOrBlank()
                    && !binding.listCarAddressCityInput.text.isNullOrBlank()
                    && !binding.listCarAddressPostcodeInput.text.isNullOrBlank()

        (activity as ListCarActivityContract).changePrimaryButtonEnabledStatus(enableNext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentListCarAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying observers to viewLifecycleOwner stops them when the view is destroyed and avoids
        // duplicates when it is recreated.
        viewModel.nextScreenLiveData.observe(viewLifecycleOwner) { event -> handleNextScreenEvent(event) }
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) { event -> handlePrimaryButtonEvent(event) }

        // The button state is not computed here; it first updates on a focus loss or postcode
        // edit.
        setListeners()
    }
}
