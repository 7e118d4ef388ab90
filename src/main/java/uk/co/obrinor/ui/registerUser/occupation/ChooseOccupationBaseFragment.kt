/*
 * A full-screen dialog that lists occupations and has a search box. Typing scrolls the list to the
 * first title that contains the text, and tapping a row passes that occupation to the subclass
 * hook and then closes the dialog. Subclasses supply the list and decide what a choice does.
 * setupList must run after onCreateView has inflated the binding, because it reads the binding and
 * creates the layout manager that search scrolling relies on.
 */
package uk.co.obrinor.ui.registerUser.occupation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import uk.co.obrinor.databinding.FragmentChooseOccupationBinding
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.utilities.onTextChangeListener

abstract class ChooseOccupationBaseFragment : DialogFragment() {
    private lateinit var binding: FragmentChooseOccupationBinding
    private var layoutManager: LinearLayoutManager? = null

    abstract fun getOccupationList(): List<Occupation>?
    abstract fun setOccupationList(value: List<Occupation>?)
    abstract fun onOccupationChosen(value: Occupation)

    /**
     * Returns the index of the first title that contains the text, matching case, or null when
     * nothing matches or there is no list. For example, "Eng" in ["Baker", "Engineer"] gives 1.
     */
    private fun findMatchingItemPositionInOccupationList(searchText: String): Int? {
        return getOccupationList()?.indexOfFirst { it.title?.contains(searchText) ?: false }
            .takeIf { it != -1 }
    }

    private fun onOccupationClick(value: Occupation) {
        onOccupationChosen(value)
        dismiss()
    }

    /**
     * A null search string gives null, which fails the range check, so the list stays where it is.
     */
    private fun onSearchTextChanged(searchString: String?) {
        val occupationList = this.getOccupationList() ?: return

        val scrollTo = searchString?.let { findMatchingItemPositionInOccupationList(it) }
        if (scrollTo in occupationList.indices) {
            // Offset 0 puts the matching row at the top of the visible list. Nothing happens until
            // setupList has created the layout manager.
            layoutManager?.scrollToPositionWithOffset(scrollTo!!, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentChooseOccupationBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun setupList(occupationList: List<Occupation>) {
        with(binding) {
            val adapter = OccupationListAdapter(occupationList) {
                onOccupationClick(it)
            }

            chooseOccupationList.setHasFixedSize(true)
            // This is stored in a field so that the search handler can scroll the same manager the
            // RecyclerView uses.
            layoutManager = LinearLayoutManager(activity)
            chooseOccupationList.layoutManager = layoutManager
            chooseOccupationList.adapter = adapter

            chooseOccupationSearch.onTextChangeListener {
                onSearchTextChanged(it)
            }
        }
    }

    override fun onResume() {

        super.onResume()

        // This runs on every resume, after super, so the dialog window fills the screen in both
        // directions.
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params as WindowManager.LayoutParams
    }
}
