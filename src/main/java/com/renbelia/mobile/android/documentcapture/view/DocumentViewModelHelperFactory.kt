package com.renbelia.mobile.android.documentcapture.view

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the shared helper for a view model's scope and saved state (implemented by the generated
 * DocumentViewModelHelperFactory_Impl).
 */
interface DocumentViewModelHelperFactory {
    fun create(owner: CoroutineScope, savedStateHandle: SavedStateHandle): DocumentViewModelHelper
}
