package com.renbelia.mobile.android.commons.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A view model whose navigation goes to the screen's coordinator as events, each handled once.
 */
abstract class NavigationViewModel : ViewModel(), NavigationEventSource {

    private val events = Channel<NavigationEvent>(Channel.BUFFERED)

    override val navigationEvents: Flow<NavigationEvent> = events.receiveAsFlow()

    protected fun sendCoordinatorEvent(event: NavigationEvent) {
        viewModelScope.launch { events.send(event) }
    }
}
