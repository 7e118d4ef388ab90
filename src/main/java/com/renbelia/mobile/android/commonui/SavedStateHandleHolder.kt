package com.renbelia.mobile.android.commonui

import androidx.lifecycle.SavedStateHandle

/**
 * An interface that requires implementation to be able to receive a [SavedStateHandle] instance
 */
interface SavedStateHandleHolder {
    /**
     * Implementations receive the handle through this call rather than through their constructor.
     */
    fun setSavedStateHandle(savedStateHandle: SavedStateHandle)
}
