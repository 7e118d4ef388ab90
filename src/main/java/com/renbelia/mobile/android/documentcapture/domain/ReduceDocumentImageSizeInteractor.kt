/*
 * Open, injectable pass-through step on a document entity; a subclass can override invoke to
 * return a different entity of the same type.
 */
package com.renbelia.mobile.android.documentcapture.domain

import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity
import javax.inject.Inject

open class ReduceDocumentImageSizeInteractor<T : IDocumentEntity> @Inject constructor() {

    // Currently returns the document unchanged.
    open suspend operator fun invoke(entity: T): T = entity
}
