/*
 * Callbacks a host activity provides to the opportunity screens: toolbar and screen style, owner
 * decisions, driver profile navigation and ending the flow.
 */
package uk.co.obrinor.ui.findMeACar

interface OwnerOpportunityActivityContract {

    fun setToolbarTitle(title: String)

    fun setPurpleScreen()

    fun onOpportunityAccepted()

    fun onOpportunityDeclined()

    fun openDriverProfile()

    fun onOpportunityForOwnerScreenFinished()

    fun onOwnerResponseFinishScreen()

    fun onOpportunityMissed()

    fun finishWithOpportunityNoLongerAvailable()

}
