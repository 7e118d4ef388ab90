/*
 * Shows a bottom sheet dialog in a purple theme whose message comes from an HTML-formatted string
 * resource. Its single button does not dismiss the sheet; it navigates on to the installation
 * explanation step. The style is applied in onCreate, and the binding inflated in onCreateView is
 * read in onViewCreated.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens.quickstart

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarQuickstartInfoBottomSheetBinding
import uk.co.obrinor.navigation.navigateSafe

class QuickstartInfoBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentListCarQuickstartInfoBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies the style when it builds the dialog, so it has to be set in
        // onCreate, before that happens.
        setStyle(STYLE_NORMAL, R.style.PurpleBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the dialog attaches the returned root view itself.
        binding = FragmentListCarQuickstartInfoBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setUpScreen()
    }

    private fun setListeners() {
        binding.bottomSheetPrimaryButton.setOnClickListener {
            onCloseClick()
        }
    }

    private fun setUpScreen() {
        // fromHtml turns the markup in the string resource into styled spans, so the formatting
        // shows in the TextView instead of the raw tags.
        binding.bottomSheetResultMessage.text = Html.fromHtml(getString(R.string.quickstart_sheet_message))
    }


    private fun onCloseClick() {
        // This leaves the sheet through a navigation action rather than calling dismiss.
        navigateSafe(R.id.action_quickstartInfoBottomSheetFragment_to_installationExplanationFragment)
    }
}
