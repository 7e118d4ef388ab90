/*
 * Holds serializable annual and monthly earnings, each split into qs and noqs amounts that default
 * to zero.
 */
package uk.co.obrinor.models.helpers

import java.io.Serializable

/**
 * Both periods default to a zeroed EarningsForPeriod, but callers can still pass null.
 */
data class Earnings(
    val annual: EarningsForPeriod? = EarningsForPeriod(),
    val monthly: EarningsForPeriod? = EarningsForPeriod(),
) : Serializable {
    data class EarningsForPeriod(
        val qs: Float? = 0F,
        val noqs: Float? = 0F,
    ) : Serializable
}
