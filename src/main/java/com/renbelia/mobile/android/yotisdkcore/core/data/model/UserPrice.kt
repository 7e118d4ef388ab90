/*
 * A price as Gson reads it, with the amount and the currency both kept as strings.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.model

import com.google.gson.annotations.SerializedName

internal data class UserPrice(
    @SerializedName("amount") val amount: String,
    @SerializedName("currency") val currency: String
)
