/*
 * Carries the confirmed country option back to the previous screen as a navigation event.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import com.renbelia.mobile.android.commons.navigation.NavigationEvent

internal sealed class CountrySelectionNavigationEvent : NavigationEvent {

    data class NavigateBackWithResult(val countryConfirmedResult: CountrySelectionOptionViewData) : CountrySelectionNavigationEvent()

}
