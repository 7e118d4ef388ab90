/*
 * Shows the instant book intro screen. It renders an HTML string resource into the message view
 * and, when the button is tapped, moves to the requirements screen.
 */
package uk.co.obrinor.ui.ownerHub

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentInstantBookSetupDescriptionBinding
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class InstantBookSetupDescriptionFragment: GeneralBaseFragment() {
    /**
     * Only valid between onCreateView and the destruction of the view.
     */
    private lateinit var binding: FragmentInstantBookSetupDescriptionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentInstantBookSetupDescriptionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called here because the binding already exists once onCreateView has returned.
        setListeners()
        binding.instantBookSetupDescriptionMessage.text = Html.fromHtml(getString(R.string.instant_book_description))
    }

    private fun onNextClick() {
        // Leaves the screen through its navigation action, in the same way the commission screen
        // moves on.
        navigateSafe(R.id.action_navigation_instant_book_setup_description_to_instantBookSetupRequirementsFragment)
    }

    private fun setListeners() {
        binding.instantBookSetupDescriptionButton.setOnClickListener { onNextClick() }
    }
}
