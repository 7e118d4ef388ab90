/*
 * Carries the single required navigation argument for the guidelines bottom sheet, a
 * GuidelinesViewData, and converts it to and from a Bundle or a SavedStateHandle. Both readers
 * reject a missing key or a null value with IllegalArgumentException. All four converters throw
 * UnsupportedOperationException unless GuidelinesViewData implements Parcelable or Serializable.
 * The writers prefer Parcelable when the type implements both, and the readers accept either form
 * under the same key.
 */
package com.renbelia.mobile.android.documentcapture.view.scan

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.renbelia.mobile.android.commonui.GuidelinesViewData

import java.io.Serializable

data class DocumentGuidelinesBottomSheetFragmentArgs(
    val guidelinesViewData: GuidelinesViewData
) : NavArgs {

    companion object {

        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): DocumentGuidelinesBottomSheetFragmentArgs {
            // The class loader is set before any read so that the bundle can find the
            // GuidelinesViewData class when it unparcels the value.
            bundle.classLoader = DocumentGuidelinesBottomSheetFragmentArgs::class.java.classLoader
            // The key is checked before reading because a key that is present but holds null is
            // reported separately below.
            if (!bundle.containsKey("guidelinesViewData")) {
                throw IllegalArgumentException("Required argument \"guidelinesViewData\" is missing and does not have an android:defaultValue")
            }
            // The type check depends only on the class, so its result is the same on every call.
            val guidelinesViewData: GuidelinesViewData?
            if (Parcelable::class.java.isAssignableFrom(GuidelinesViewData::class.java)
                || Serializable::class.java.isAssignableFrom(GuidelinesViewData::class.java)
            ) {
                // Casting to the nullable type lets a stored null pass through to the check below
                // instead of failing here.
                guidelinesViewData = bundle.get("guidelinesViewData") as GuidelinesViewData?
            } else {
                throw UnsupportedOperationException(GuidelinesViewData::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (guidelinesViewData == null) {
                throw IllegalArgumentException("Argument \"guidelinesViewData\" is marked as non-null but was passed a null value.")
            }
            return DocumentGuidelinesBottomSheetFragmentArgs(guidelinesViewData)
        }

        @kotlin.jvm.JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocumentGuidelinesBottomSheetFragmentArgs {
            // This mirrors fromBundle but reads from a SavedStateHandle, so no class loader is
            // set.
            val guidelinesViewData: GuidelinesViewData?
            if (!savedStateHandle.contains("guidelinesViewData")) {
                throw IllegalArgumentException("Required argument \"guidelinesViewData\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(GuidelinesViewData::class.java)
                || Serializable::class.java.isAssignableFrom(GuidelinesViewData::class.java)
            ) {
                // The indexed get returns null for a stored null, and the next check turns that
                // into an IllegalArgumentException.
                guidelinesViewData = savedStateHandle["guidelinesViewData"]
            } else {
                throw UnsupportedOperationException(GuidelinesViewData::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (guidelinesViewData == null) {
                throw IllegalArgumentException("Argument \"guidelinesViewData\" is marked as non-null but was passed a null value")
            }
            return DocumentGuidelinesBottomSheetFragmentArgs(guidelinesViewData)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // The cast cannot fail here, because this branch is taken only when the class implements
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(GuidelinesViewData::class.java)) {
            result.putParcelable("guidelinesViewData", this.guidelinesViewData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GuidelinesViewData::class.java)) {
            result.putSerializable("guidelinesViewData", this.guidelinesViewData as Serializable)
        } else {
            throw UnsupportedOperationException(GuidelinesViewData::class.java.name
                + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The value is stored under the same key that fromSavedStateHandle reads, so that method
        // can read it back.
        if (Parcelable::class.java.isAssignableFrom(GuidelinesViewData::class.java)) {
            result["guidelinesViewData"] = this.guidelinesViewData as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(GuidelinesViewData::class.java)) {
            result["guidelinesViewData"] = this.guidelinesViewData as Serializable
        } else {
            throw UnsupportedOperationException(GuidelinesViewData::class.java.name
                + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
