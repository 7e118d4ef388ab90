package uk.co.obrinor.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uk.co.obrinor.databinding.FragmentErrorMessagePopupBinding

/**
 * Bottom sheet showing an error: a title (hidden when there is none), the message and a finish
 * button. Subclasses say where the texts come from and what finishing does.
 */
abstract class ErrorMessagePopupBaseFragment : BottomSheetDialogFragment() {

    abstract var titleString: String?
    abstract var errorMessage: String?

    abstract fun onFinishClick()

    private var binding: FragmentErrorMessagePopupBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val popupBinding = FragmentErrorMessagePopupBinding.inflate(inflater, container, false)
        binding = popupBinding
        return popupBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            val title = titleString
            errorMessageTitle.text = title
            errorMessageTitle.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
            errorMessageText.text = errorMessage
            errorMessageFinishButton.setOnClickListener { onFinishClick() }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
