/*
 * Shows a bottom sheet dialog with a formatted quickstart info message and one button that moves
 * on to the quickstart installation screen. The binding is inflated in onCreateView and only then
 * read by onViewCreated, which wires the button and fills the message. The dialog theme is applied
 * earlier, in onCreate.
 */
package uk.co.obrinor.ui.listCar.quickstart

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentQuickstartInfoBottomSheetBinding
import uk.co.obrinor.navigation.navigateSafe

class ListCarQuickstartInfoBottomSheetFragment :
    BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: FragmentQuickstartInfoBottomSheetBinding

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
        setUpScreen()
    }

    private fun setListeners() {
        binding.bottomSheetPrimaryButton.setOnClickListener { onCloseClick() }
    }

    private fun setUpScreen() {
        // The string resource holds HTML markup, so it is parsed into styled text before being
        // set.
        binding.bottomSheetResultMessage.setText(
            Html.fromHtml(getString(R.string.quickstart_info_quickstart_good_ios))
        )
    }

    private fun onCloseClick() {
        navigateSafe(R.id.action_listCarQuickstartInfoBottomSheetFragment_to_listCarQuickstartInstallationFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentQuickstartInfoBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }
}
