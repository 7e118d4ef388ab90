/*
 * Shows occupations in a full-screen dialog with a search box. Typing scrolls to the first
 * matching title instead of filtering the list. setupList displays the list it is given, but
 * search reads the subclass's getOccupationList, so both should hold the same items in the same
 * order for a match to land on the right row. setupList needs the binding from onCreateView. A
 * tapped row goes to onOccupationChosen, and then the dialog closes.
 */
package uk.co.obrinor.ui.driverVerificationSharedScreens.occupation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import uk.co.obrinor.databinding.FragmentChooseOccupationBinding
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.utilities.onTextChangeListener

abstract class ChooseOccupationBaseFragment: DialogFragment() {

    private var layoutManager: LinearLayoutManager? = null
    abstract fun getOccupationList(): List<Occupation>?
    abstract fun setOccupationList(occupationList: List<Occupation>?)
    private lateinit var binding: FragmentChooseOccupationBinding

    /**
     * Returns the index of the first occupation whose title contains searchText, matching
     * case-sensitively; null titles never match. With titles Driver and Teacher, "ach" gives 1,
     * "driver" gives null, and empty text matches the first non-null title.
     */
    private fun findMatchingItemPositionInOccupationList(searchText: String) : Int? {
        val list = getOccupationList() ?: return null
        val itemIndex = list.indexOfFirst { occupation ->
            occupation.title?.let { title: String ->
                title.contains(searchText)
            } ?: false
        }
        return if (itemIndex != -1) itemIndex else null
    }

    fun setupList(occupationList: List<Occupation>) {
        val adapter = OccupationListAdapter(occupationList) { occupation ->
            onOccupationClick(occupation)
        }
        binding.chooseOccupationList.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(activity)
        binding.chooseOccupationList.layoutManager = layoutManager
        binding.chooseOccupationList.adapter = adapter

        // The listener is attached here, so search does nothing until setupList has run.
        binding.chooseOccupationSearch.onTextChangeListener {searchText ->
            onSearchTextChanged(searchText)
        }
    }

    private fun onSearchTextChanged(text : String?) {
        getOccupationList()?.let { list ->
            text?.let {charSequence ->
                val position = findMatchingItemPositionInOccupationList(charSequence)
                position?.let {
                    // The bound is checked against getOccupationList, the same list the index came
                    // from.
                    if (position >=0 && position<list.size) {
                        // An offset of 0 puts the matched row at the top of the visible list.
                        layoutManager?.scrollToPositionWithOffset(position, 0)
                    }
                }
            }
        }
    }

    private fun onOccupationClick(occupation: Occupation) {
        onOccupationChosen(occupation)
        dismiss()
    }

    abstract fun onOccupationChosen(occupation: Occupation)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentChooseOccupationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params as android.view.WindowManager.LayoutParams
    }
}
