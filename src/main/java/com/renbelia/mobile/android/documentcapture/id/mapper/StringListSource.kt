/*
 * Declares a suspending source that returns a list of strings, so it must be called from a
 * coroutine.
 */
package com.renbelia.mobile.android.documentcapture.id.mapper

interface StringListSource {
    suspend fun loadStrings(): List<String>
}
