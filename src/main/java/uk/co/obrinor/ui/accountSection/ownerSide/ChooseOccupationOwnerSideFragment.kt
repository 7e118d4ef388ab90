/*
 * Feeds the shared occupation picker from the owner details view model held by the host activity,
 * so the chosen occupation outlives this fragment. When the view is created, it asks the view
 * model to fetch occupations only if none are cached. It then fills the list from successful
 * results of the observed occupation stream.
 */
package uk.co.obrinor.ui.accountSection.ownerSide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.models.helpers.base.Resource
import uk.co.obrinor.ui.driverVerificationSharedScreens.occupation.ChooseOccupationBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel

class ChooseOccupationOwnerSideFragment : ChooseOccupationBaseFragment() {
    private val viewModel: OwnerDetailsViewModel by activityViewModels()

    override fun getOccupationList(): List<Occupation>? {
        return viewModel.occupationList
    }

    override fun setOccupationList(list: List<Occupation>?) {}

    override fun onOccupationChosen(occupation: Occupation) {
        viewModel.chosenOccupation = occupation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(viewModel.occupationList != null) setOccupationList(viewModel.occupationList)
        else viewModel.fetchOccupationList()
        // Observing with the view lifecycle stops delivery once the view is destroyed.
        viewModel.occupationListLiveData.observe(viewLifecycleOwner) { resource ->
            handleUserDetailsResource(resource)
        }
    }

    private fun handleUserDetailsResource(resource: Resource<List<Occupation>>) {
        // Any result other than Success, or a Success with null data, leaves the list unchanged.
        when (resource) {
            is Resource.Success -> resource.data?.let {
                // Skips building the list if the fragment is no longer attached.
                if(isAdded){
                    setupList(it)
                }
            }
            else -> {}
        }
    }


}
