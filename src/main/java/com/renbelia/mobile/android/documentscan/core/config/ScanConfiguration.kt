/*
 * Holds the per-page configuration list of a scan; Gson fills it, and it is Serializable so it can
 * be passed as a whole.
 */
package com.renbelia.mobile.android.documentscan.core.config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ScanConfiguration(
  @SerializedName("pageConfig")
  val pageConfig: Array<PageConfig>
) : Serializable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ScanConfiguration

    // Arrays compare by reference, so contents are compared element by element, and hashCode
    // matches this.
    if (!pageConfig.contentEquals(other.pageConfig)) return false

    return true
  }

  override fun hashCode(): Int = pageConfig.contentHashCode()
}
