/*
 * Builds the navigation action that goes from the scan screen to the details-verification screen
 * carrying the scan result view data. The private constructors mean the companion factory is the
 * only way to get one. Navigation then reads getActionId and getArguments from the returned
 * NavDirections. Equality and hash depend only on the carried view data.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renbelia.mobile.android.documentcapture.R
import java.io.Serializable

public class ScanFragmentDirections private constructor() {

  private class ScanToVerifyYourDetailsDirections(
    public val documentScanResultViewData: DocumentScanResultViewData
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_id_nav_scan_fragment_to_verifyYourDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Picks the bundle type by checking the view data class at runtime, with Parcelable checked
      // before Serializable; a class implementing neither fails only when arguments are requested,
      // not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(DocumentScanResultViewData::class.java)) {
        result.putParcelable("documentScanResultViewData", this.documentScanResultViewData as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DocumentScanResultViewData::class.java)) {
        result.putSerializable("documentScanResultViewData", this.documentScanResultViewData as
            Serializable)
      } else {
        throw UnsupportedOperationException(DocumentScanResultViewData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing the exact runtime class means an instance of any other type is never equal.
      if (other?.javaClass != javaClass) return false

      other as ScanToVerifyYourDetailsDirections
      if (documentScanResultViewData != other.documentScanResultViewData) return false

      return true
    }

    public override fun hashCode(): Int {
      // Uses the same single field as equals, so equal actions hash alike.
      return documentScanResultViewData.hashCode()
    }

    /**
     * Reports the action's name rather than the class name.
     */
    public override fun toString(): String =
        "ActionIdNavScanFragmentToVerifyYourDetailsFragment(documentScanResultViewData=${documentScanResultViewData})"
  }

  public companion object {
    public fun actionIdNavScanFragmentToVerifyYourDetailsFragment(documentScanResultViewData:
        DocumentScanResultViewData): NavDirections = ScanToVerifyYourDetailsDirections(documentScanResultViewData)
  }
}
