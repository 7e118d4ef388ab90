/*
 * Three states for scan availability: available, not available, or unknown.
 */
package com.renbelia.mobile.android.documentcapture.id.domain2

enum class ScanAvailability {
    AVAILABLE,
    NOT_AVAILABLE,
    UNKNOWN
}
