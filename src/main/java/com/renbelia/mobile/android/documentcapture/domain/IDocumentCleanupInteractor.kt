/*
 * Contract for a suspending step that releases resources held by document capture.
 */
package com.renbelia.mobile.android.documentcapture.domain

interface IDocumentCleanupInteractor {
    suspend fun cleanupResources()
}
