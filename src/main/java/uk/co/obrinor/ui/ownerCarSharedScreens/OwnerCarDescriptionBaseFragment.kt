/*
 * Provides a base screen for writing a car description. Subclasses supply the title visibility,
 * the car title, the starting text and a hook that enables or disables the primary button.
 * onCreateView inflates the layout and sets the title and spacer visibility. onViewCreated then
 * fills the greeting, seeds the input and attaches the text listener. Every later text change
 * rewrites the character counter and enables the button once the text reaches 20 characters.
 * Because the binding is lateinit, getDescriptionInput only works after onCreateView has run.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarDescriptionBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.onTextChangeListener

abstract class OwnerCarDescriptionBaseFragment : GeneralBaseFragment() {

    /**
     * Loaded on the first count update and reused afterwards, so the string resource is read once.
     */
    private var charactersLeftString: String? = null
    private lateinit var binding: FragmentListCarDescriptionBinding

    abstract fun isTitleVisible(): Boolean
    abstract fun getInitialCarDescription(): String?
    abstract fun changePrimaryButtonEnabledStatus(enabledStatus: Boolean)
    abstract fun getCarTitle(): String?

    private fun setListeners() {
        binding.listCarDescriptionTextInput.onTextChangeListener {
            updateForNewCharacterCount(it.length)
        }
    }

    private fun updateForNewCharacterCount(numberOfChars: Int) {
        if (charactersLeftString == null) {
            charactersLeftString = getString(R.string.list_car_description_input_character_label)
        }
        // The count is prefixed to the label, so 25 characters shows "25" directly followed by the
        // label text.
        val newString = numberOfChars.toString() + charactersLeftString
        binding.listCarDescriptionCharacterCount.text = newString
        // The button enables at 20 characters or more: 19 keeps it disabled, and 20 enables it.
        changePrimaryButtonEnabledStatus(numberOfChars >= 20)
    }

    private fun updateTitleVisibility() {
        binding.listCarDescriptionScreenTitle.visibility = if (isTitleVisible()) View.VISIBLE else View.GONE
        binding.listCarDescriptionTopSpacer.visibility = if (isTitleVisible()) View.GONE else View.VISIBLE
    }

    fun getDescriptionInput(): String = binding.listCarDescriptionTextInput.text.toString()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentListCarDescriptionBinding.inflate(inflater, container, false)
        updateTitleVisibility()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listCarDescriptionMessage.text = Html.fromHtml(
            getString(R.string.list_car_description_hello, getCarTitle()))

        val carDescription = getInitialCarDescription()
        // Null or whitespace-only text leaves the input empty, shows a count of 0 and keeps the
        // button disabled.
        if (carDescription.isNullOrBlank()) {
            updateForNewCharacterCount(0)
            changePrimaryButtonEnabledStatus(false)
        } else {
            binding.listCarDescriptionTextInput.setText(carDescription)
            updateForNewCharacterCount(carDescription.length)
            changePrimaryButtonEnabledStatus(carDescription.length >= 20)
        }

        // The listener is attached last, so the seeded text above is counted by the explicit calls
        // rather than the listener.
        setListeners()
    }
}
