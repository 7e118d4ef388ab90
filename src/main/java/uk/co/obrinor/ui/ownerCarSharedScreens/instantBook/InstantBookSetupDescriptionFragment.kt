/*
 * Shows the explanatory text of the instant book setup flow. It inflates its own view binding and
 * fills the message view from a string resource rendered as HTML, so markup in that resource
 * appears as formatted text rather than as raw tags.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens.instantBook

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentInstantBookSetupDescriptionBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.NavigationUtils

class InstantBookSetupDescriptionFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentInstantBookSetupDescriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the NavigationUtils start-fragment transition rules during creation, before any
        // view exists; the requirements page applies the matching destination rules in its own
        // onCreate.
        with(NavigationUtils) { addTransitionRulesForZTransformToStartFragment() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // the lateinit binding must be assigned here before onViewCreated reads it.
        binding = FragmentInstantBookSetupDescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.instantBookSetupDescriptionMessage.text =
            Html.fromHtml(
                getString(R.string.instant_book_description_tablerow_what_does_this_mean_message)
            )
    }
}
