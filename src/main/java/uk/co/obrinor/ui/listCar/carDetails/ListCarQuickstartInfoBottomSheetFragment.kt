/*
 * Shows an information bottom sheet whose message comes from an HTML string resource, with one
 * button that navigates to the quickstart listing screen. The style is set in onCreate before the
 * dialog exists, and the binding is inflated in onCreateView before onViewCreated wires the button
 * and fills the text.
 */
package uk.co.obrinor.ui.listCar.carDetails

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentQuickstartInfoBottomSheetBinding
import uk.co.obrinor.navigation.navigateSafe

class ListCarQuickstartInfoBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView, so setListeners and setUpScreen must run after it.
     */
    private lateinit var binding: FragmentQuickstartInfoBottomSheetBinding

    private fun setListeners() {
        binding.bottomSheetPrimaryButton.setOnClickListener {
            onCloseClick()
        }
    }

    private fun setUpScreen() {
        // Html.fromHtml turns tags in the resource into styled text instead of showing them
        // literally.
        binding.bottomSheetResultMessage.text =
            Html.fromHtml(getString(R.string.quickstart_info_message))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must precede dialog creation, which is why it lives in onCreate.
        setStyle(STYLE_NORMAL, R.style.HiyaBottomSheet)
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setUpScreen()
    }

    private fun onCloseClick() {
        navigateSafe(R.id.action_fragmentQuickstartInfoBottomSheet_to_listCarQuickstartFragment)
    }
}
