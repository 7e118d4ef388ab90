/*
 * Enumerates four source kinds, one of them UNKNOWN, with no attached behaviour.
 */
package com.renbelia.mobile.android.yotisdkcore.core.domain.model

enum class SourceTypeEntity {
    END_USER,
    RELYING_BUSINESS,
    IBV,
    UNKNOWN;
}
