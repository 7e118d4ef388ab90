/*
 * Internal Gson model that carries a single required "user_price" field.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.model

import com.google.gson.annotations.SerializedName

internal data class IbvOptions(
    @SerializedName("user_price") val userPrice: UserPrice
)
