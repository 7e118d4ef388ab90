/*
 * Shows a bottom sheet dialog, in the same purple theme as the other quickstart sheets, after an
 * installation request succeeds. Its button asks the setup fragment two levels up to close the
 * whole quickstart flow. If that fragment is not a QuickstartSetupBaseFragment, the tap does
 * nothing.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens.quickstart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentQuickstartRequestBottomSheetBinding

class QuickstartRequestBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentQuickstartRequestBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why this happens in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.PurpleBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentQuickstartRequestBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    private fun setListeners() {
        binding.bottomSheetPrimaryButton.setOnClickListener {
            onNextClick()
        }
    }

    /**
     * This closes the entire flow through the container rather than only dismissing this sheet.
     */
    private fun onNextClick() {
        (parentFragment?.parentFragment as? QuickstartSetupBaseFragment)?.closeQuickstartFlow()
    }
}
