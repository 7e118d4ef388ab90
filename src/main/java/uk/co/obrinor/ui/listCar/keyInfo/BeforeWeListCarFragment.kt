/*
 * Lets the user pick one of three statements, maps the pick to an OwnerType stored in the
 * activity-scoped ListCarViewModel, and moves on when the activity's primary button fires. On view
 * creation it copies any saved owner type back onto the radio buttons and sets the button's
 * enabled state to match. The radio group listener enables the button once a choice is made.
 * Button presses arrive as Events through the shared view model's LiveData, and only then does the
 * fragment read the checked statement, store it and navigate to the commission screen.
 */
package uk.co.obrinor.ui.listCar.keyInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentBeforeWeListCarBinding
import uk.co.obrinor.models.helpers.OwnerType
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.listCar.ListCarActivityContract
import uk.co.obrinor.ui.listCar.ListCarViewModel

class BeforeWeListCarFragment : GeneralBaseFragment() {

    /**
     * activityViewModels gives every fragment of the host activity the same instance, so ownerType
     * stays set after this view is destroyed.
     */
    private val viewModel: ListCarViewModel by activityViewModels()
    private lateinit var binding: FragmentBeforeWeListCarBinding

    /**
     * The cast requires the host activity to implement ListCarActivityContract, or it throws
     * ClassCastException.
     */
    private fun changePrimaryButtonEnabledStatus(isEnabled: Boolean) {
        (activity as ListCarActivityContract).changePrimaryButtonEnabledStatus(isEnabled)
    }

    private fun handlePrimaryButtonEvent(primaryButtonEvent: Event<Boolean>) {
        // The block runs only when getContentIfNotHandled returns non-null content.
        primaryButtonEvent.getContentIfNotHandled()?.let {
            // Checks statements in order 1, 2, 3 and yields null when none is checked.
            val selectedOptionChip = when {
                binding.beforeWeListCarStatement1.isChecked -> OwnerType.CASUAL
                binding.beforeWeListCarStatement2.isChecked -> OwnerType.EAGER
                binding.beforeWeListCarStatement3.isChecked -> OwnerType.PRO
                else -> null
            }
            viewModel.ownerType = selectedOptionChip
            navigateSafe(R.id.action_beforeWeListCarFragment_to_listCarCommissisonFragment)
        }
    }

    private fun onSelectionMade() {
        changePrimaryButtonEnabledStatus(true)
    }

    private fun setListeners() {
        // Group and checkedId are ignored: any change enables the button, and nothing here
        // disables it again.
        binding.beforeWeListCarMessageRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onSelectionMade()
        }
    }

    /**
     * A non-null type checks exactly one statement and enables the button, while null clears all
     * three and disables it.
     */
    private fun setOwnerTypeToScreen(ownerType: OwnerType?) {
        when (ownerType) {
            OwnerType.CASUAL -> {
                binding.beforeWeListCarStatement1.isChecked = true
                binding.beforeWeListCarStatement2.isChecked = false
                binding.beforeWeListCarStatement3.isChecked = false
                changePrimaryButtonEnabledStatus(true)
            }
            OwnerType.EAGER -> {
                binding.beforeWeListCarStatement1.isChecked = false
                binding.beforeWeListCarStatement2.isChecked = true
                binding.beforeWeListCarStatement3.isChecked = false
                changePrimaryButtonEnabledStatus(true)
            }
            OwnerType.PRO -> {
                binding.beforeWeListCarStatement1.isChecked = false
                binding.beforeWeListCarStatement2.isChecked = false
                binding.beforeWeListCarStatement3.isChecked = true
                changePrimaryButtonEnabledStatus(true)
            }
            null -> {
                binding.beforeWeListCarStatement1.isChecked = false
                binding.beforeWeListCarStatement2.isChecked = false
                binding.beforeWeListCarStatement3.isChecked = false
                changePrimaryButtonEnabledStatus(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentBeforeWeListCarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restoring runs before setListeners, so these programmatic checks do not reach the
        // listener, and setOwnerTypeToScreen sets the button state itself.
        setOwnerTypeToScreen(viewModel.ownerType)
        // Tying the observer to viewLifecycleOwner stops delivery when this view is destroyed.
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, {
            handlePrimaryButtonEvent(it)
        })
        setListeners()
    }

}
