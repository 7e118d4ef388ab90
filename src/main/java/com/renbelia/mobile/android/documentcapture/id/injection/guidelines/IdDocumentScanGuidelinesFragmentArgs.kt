/*
 * Carries the guidelines screen's two navigation arguments, a document type and countryIso3Code,
 * to and from a Bundle. toBundle writes each value under a key equal to its property name.
 * fromBundle reads the same keys back, so the key strings in both methods must match. fromBundle
 * throws IllegalArgumentException for a missing or null value. Both directions throw
 * UnsupportedOperationException if DocumentTypeViewData is neither Parcelable nor Serializable.
 */
package com.renbelia.mobile.android.documentcapture.id.injection.guidelines

import android.os.Bundle
import android.os.Parcelable
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData
import androidx.navigation.NavArgs
import java.io.Serializable

data class IdDocumentScanGuidelinesFragmentArgs(
    val documentType: DocumentTypeViewData,
    val countryIso3Code: String
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DocumentTypeViewData::class.java)) {
            __result.putParcelable("documentType", this.documentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentTypeViewData::class.java)) {
            __result.putSerializable("documentType", this.documentType as Serializable)
        } else {
            throw UnsupportedOperationException(DocumentTypeViewData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
         __result.putString("countryIso3Code", this.countryIso3Code)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IdDocumentScanGuidelinesFragmentArgs {
            // Setting the class loader lets the Bundle rebuild this module's classes when values
            // are read.
            bundle.classLoader = IdDocumentScanGuidelinesFragmentArgs::class.java.classLoader
              val __documentType : DocumentTypeViewData?
            if (bundle.containsKey("documentType")) {
                if (Parcelable::class.java.isAssignableFrom(DocumentTypeViewData::class.java) ||
                                Serializable::class.java.isAssignableFrom(DocumentTypeViewData::class.java)) {
                    // get returns whichever form was stored, so one read covers both the
                    // Parcelable and Serializable cases.
                    __documentType = bundle.get("documentType") as DocumentTypeViewData?
                } else {
                    throw UnsupportedOperationException(DocumentTypeViewData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__documentType == null) {
                    throw IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue")
            }
              val __countryIso3Code : String?
            if (bundle.containsKey("countryIso3Code")) {
                // A key that is present but holds null fails with its own message, separate from a
                // missing key.
                __countryIso3Code = bundle.getString("countryIso3Code")
                if (__countryIso3Code == null) {
                    throw IllegalArgumentException("Argument \"countryIso3Code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"countryIso3Code\" is missing and does not have an android:defaultValue")
            }
            return IdDocumentScanGuidelinesFragmentArgs(__documentType, __countryIso3Code)
        }
    }
}
