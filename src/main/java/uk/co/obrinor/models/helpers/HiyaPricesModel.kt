/*
 * Carries hourly, daily and weekly prices as nullable floats plus an earnings object, all parsed
 * by Gson, so missing keys stay null.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class HiyaPricesModel
(

          @SerializedName("hourly")
          val hourly: Float? = null,

          @SerializedName("daily")
          val daily: Float? = null,

          @SerializedName("weekly")
          val weekly : Float? = null,

          @SerializedName("earnings")
          val earnings: Earnings? = null,

)
