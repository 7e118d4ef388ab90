/*
 * Shows a bottom-sheet dialog whose message comes from a navigation argument. The style is set in
 * onCreate, the layout is inflated in onCreateView, and the argument text and the close action are
 * wired in onViewCreated, once the binding exists.
 */
package uk.co.obrinor.ui.ownerHub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentInformationPopupBinding
import uk.co.obrinor.navigation.navigateSafe

class InformationPopupFragment : BottomSheetDialogFragment() {
    private lateinit var binding : FragmentInformationPopupBinding

    private val args: InformationPopupFragmentArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, or DialogStyle is not applied.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentInformationPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       super.onViewCreated(view, savedInstanceState)
       // The informationString navigation argument becomes the only text the popup shows.
       binding.informationPopupMessageText.text = args.informationString
       binding.informationPopupFinishButton.setOnClickListener {
           // Dismissal goes through the closeInformationPopup navigation action rather than by
           // calling dismiss directly.
           navigateSafe(R.id.closeInformationPopup)
       }
   }
}
