package uk.co.obrinor.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uk.co.obrinor.databinding.FragmentActionSuccessfulPopupBinding

/**
 * Bottom sheet telling that an action went through: a heading, a message and a finish button.
 * Subclasses say where the texts come from and what finishing does.
 */
abstract class ActionSuccessfulPopupBaseFragment : BottomSheetDialogFragment() {

    abstract var heading: String?
    abstract var message: String?

    abstract fun onFinishClick()

    private var binding: FragmentActionSuccessfulPopupBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val popupBinding = FragmentActionSuccessfulPopupBinding.inflate(inflater, container, false)
        binding = popupBinding
        return popupBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            actionSuccessfulTitle.text = heading
            actionSuccessfulMessage.text = message
            actionSuccessfulFinishButton.setOnClickListener { onFinishClick() }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
