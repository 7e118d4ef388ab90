/*
 * Provides a base screen for ticking car features in a vertical checkable list. onCreateView
 * inflates the layout and shows either the title or a spacer. onViewCreated sets the greeting and
 * layout manager, then asks the subclass for the feature list. The list arrives through
 * handleCheckableFeatures, which binds it to a single reused adapter. Tick changes come back from
 * the adapter through OnFeatureStatusChange and are forwarded to the subclass's add and remove
 * methods.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarFeaturesBinding
import uk.co.obrinor.models.helpers.VehicleFeaturesCheckableItem
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

abstract class OwnerCarFeaturesBaseFragment : GeneralBaseFragment(),
    FeaturesAdapterForOwnerViews.OnFeatureStatusChange {

    /**
     * Null until the first list arrives, then kept so later lists update the same adapter.
     */
    private var featuresAdapter: FeaturesAdapterForOwnerViews? = null
    private lateinit var binding: FragmentListCarFeaturesBinding

    abstract fun isTitleVisible(): Boolean
    abstract fun getCarTitle(): String?
    abstract fun getListOfPotentialFeaturesWithCheckedStatus()
    abstract fun addFeatureToTempList(featureId: Int)
    abstract fun removeFeatureFromTempList(featureId: Int)

    private fun updateTitleVisibility() {
        binding.listCarFeaturesScreenTitle.visibility = if (isTitleVisible())
            View.VISIBLE else View.GONE
        binding.listCarFeaturesTopSpacer.visibility = if (isTitleVisible())
            View.GONE else View.VISIBLE
    }

    /**
     * The first call builds the adapter with this fragment as its listener. Later calls reattach
     * it, because a recreated view gets a new RecyclerView without an adapter, and then swap in
     * the new items.
     */
    fun handleCheckableFeatures(checkableFeatures: MutableList<VehicleFeaturesCheckableItem>) {
        if (featuresAdapter == null) {
            featuresAdapter = FeaturesAdapterForOwnerViews(checkableFeatures, this)
            binding.listCarFeaturesListView.adapter = featuresAdapter
        } else {
            binding.listCarFeaturesListView.adapter = featuresAdapter
            featuresAdapter?.updateAdapter(checkableFeatures)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentListCarFeaturesBinding.inflate(inflater, container, false)
        updateTitleVisibility()
        return binding.root
    }

    /**
     * Forwards adapter tick events to the subclass, which owns the list of selected features.
     */
    override fun onFeatureChecked(featureId: Int) {
        addFeatureToTempList(featureId)
    }

    override fun onFeatureUnChecked(featureId: Int) {
        removeFeatureFromTempList(featureId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listCarFeaturesMessage.text = Html.fromHtml(
            getString(R.string.list_car_features_hello, getCarTitle()))

        // The layout manager is set before the list is requested, so the adapter attaches to a
        // ready RecyclerView.
        binding.listCarFeaturesListView.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false)
        getListOfPotentialFeaturesWithCheckedStatus()
    }
}
