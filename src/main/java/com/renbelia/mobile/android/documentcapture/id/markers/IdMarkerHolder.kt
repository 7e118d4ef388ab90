/*
 * Declares an internal class with an empty companion object and a private constructor, so it has
 * no instances outside itself.
 */
package com.renbelia.mobile.android.documentcapture.id.markers

internal class IdMarkerHolder private constructor() {

    companion object
}
