/*
 * Names four address formats and an UNKNOWN value for domain code.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain

enum class AddressFormatEntity {
    FORMAT_1, FORMAT_2, FORMAT_3, FORMAT_4, UNKNOWN
}
