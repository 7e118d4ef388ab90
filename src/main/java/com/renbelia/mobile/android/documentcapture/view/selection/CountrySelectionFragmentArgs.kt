/*
 * Holds the three navigation arguments of the country selection screen. It converts them to and
 * from a Bundle or a SavedStateHandle under the keys "countries", "countryNotListedOption" and
 * "selectedCountryOption". The countries array must be non-null. The two option values may be
 * null, but their keys must still be present, or both readers throw IllegalArgumentException. For
 * each option, the writers and readers check at run time whether its class is Parcelable or
 * Serializable and throw UnsupportedOperationException if it is neither.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Because this data class holds an Array, equals and hashCode compare countries by reference, so
 * two args whose arrays have equal contents are still unequal.
 */
data class CountrySelectionFragmentArgs(
  val countries: Array<CountryViewData>,
  val countryNotListedOption: CountryNotListedViewData?,
  val selectedCountryOption: CountrySelectionOptionViewData?
) : NavArgs {

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // putParcelableArray takes Parcelable elements, so this call compiles only while
    // CountryViewData is Parcelable.
    result.putParcelableArray("countries", this.countries)
    // Parcelable is checked first, so a class that is both Parcelable and Serializable is written
    // as Parcelable. A null option is still written under its key, which is what lets fromBundle
    // find the key.
    if (Parcelable::class.java.isAssignableFrom(CountryNotListedViewData::class.java)) {
      result.putParcelable("countryNotListedOption",
          this.countryNotListedOption as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CountryNotListedViewData::class.java)) {
      result.putSerializable("countryNotListedOption", this.countryNotListedOption as
          Serializable?)
    } else {
      throw UnsupportedOperationException(CountryNotListedViewData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    if (Parcelable::class.java.isAssignableFrom(CountrySelectionOptionViewData::class.java)) {
      result.putParcelable("selectedCountryOption",
          this.selectedCountryOption as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CountrySelectionOptionViewData::class.java)) {
      result.putSerializable("selectedCountryOption", this.selectedCountryOption as
          Serializable?)
    } else {
      throw UnsupportedOperationException(CountrySelectionOptionViewData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  /**
   * Uses the same keys and branch order as toBundle, so fromSavedStateHandle can read back what
   * this writes; the countries array is stored as it is.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("countries", this.countries)
    if (Parcelable::class.java.isAssignableFrom(CountryNotListedViewData::class.java)) {
      result.set("countryNotListedOption",
          this.countryNotListedOption as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CountryNotListedViewData::class.java)) {
      result.set("countryNotListedOption", this.countryNotListedOption as
          Serializable?)
    } else {
      throw UnsupportedOperationException(CountryNotListedViewData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    if (Parcelable::class.java.isAssignableFrom(CountrySelectionOptionViewData::class.java)) {
      result.set("selectedCountryOption",
          this.selectedCountryOption as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CountrySelectionOptionViewData::class.java)) {
      result.set("selectedCountryOption", this.selectedCountryOption as
          Serializable?)
    } else {
      throw UnsupportedOperationException(CountrySelectionOptionViewData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CountrySelectionFragmentArgs {
      // The class loader is set before any read so that the bundle can unparcel this module's view
      // data classes.
      bundle.classLoader = CountrySelectionFragmentArgs::class.java.classLoader
      val __countries : Array<CountryViewData>?
      if (bundle.containsKey("countries")) {
        val __array = bundle.getParcelableArray("countries")
        // Each element is cast back to CountryViewData, so a Parcelable of any other type fails
        // here with ClassCastException.
        __countries = __array?.map { it as CountryViewData }?.toTypedArray()
        // A key that is present but holds null ends here, while a missing key ends in the else
        // branch. Both throw IllegalArgumentException with different messages.
        if (__countries == null) {
          throw IllegalArgumentException("Argument \"countries\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"countries\" is missing and does not have an android:defaultValue")
      }

      val __countryNotListedOption : CountryNotListedViewData?
      if (bundle.containsKey("countryNotListedOption")) {
        if (Parcelable::class.java.isAssignableFrom(CountryNotListedViewData::class.java)
            || Serializable::class.java.isAssignableFrom(CountryNotListedViewData::class.java)) {
          // bundle.get returns the stored value whether it was put as Parcelable or Serializable,
          // so one read serves both write paths, and a stored null gives a null option.
          __countryNotListedOption =
                  bundle.get("countryNotListedOption") as CountryNotListedViewData?
        } else {
          throw UnsupportedOperationException(CountryNotListedViewData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

      } else {
        throw IllegalArgumentException("Required argument \"countryNotListedOption\" is missing and does not have an android:defaultValue")
      }

      val __selectedCountryOption : CountrySelectionOptionViewData?
      if (bundle.containsKey("selectedCountryOption")) {
        if (Parcelable::class.java.isAssignableFrom(CountrySelectionOptionViewData::class.java)
            || Serializable::class.java.isAssignableFrom(CountrySelectionOptionViewData::class.java)) {
          __selectedCountryOption =
                  bundle.get("selectedCountryOption") as
                  CountrySelectionOptionViewData?
        } else {
          throw UnsupportedOperationException(CountrySelectionOptionViewData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

      } else {
        throw IllegalArgumentException("Required argument \"selectedCountryOption\" is missing and does not have an android:defaultValue")
      }

      // Reached only when all three keys were present and countries was non-null.
      return CountrySelectionFragmentArgs(__countries, __countryNotListedOption,
          __selectedCountryOption)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CountrySelectionFragmentArgs {
      val __countries : Array<CountryViewData>?
      if (savedStateHandle.contains("countries")) {
        // The typed get is unchecked, so a wrong element type surfaces only at the per-element
        // cast on the next line.
        val __array = savedStateHandle.get<Array<Parcelable>>("countries")
        __countries = __array?.map { it as CountryViewData }?.toTypedArray()
        if (__countries == null) {
          throw IllegalArgumentException("Argument \"countries\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"countries\" is missing and does not have an android:defaultValue")
      }

      val __countryNotListedOption : CountryNotListedViewData?
      if (savedStateHandle.contains("countryNotListedOption")) {
        if (Parcelable::class.java.isAssignableFrom(CountryNotListedViewData::class.java)
            || Serializable::class.java.isAssignableFrom(CountryNotListedViewData::class.java)) {
          // Unlike the writer, the reader needs no separate Parcelable or Serializable branch; the
          // type check only guards that the class is one of them.
          __countryNotListedOption =
                  savedStateHandle.get<CountryNotListedViewData?>("countryNotListedOption")
        } else {
          throw UnsupportedOperationException(CountryNotListedViewData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

      } else {
        throw IllegalArgumentException("Required argument \"countryNotListedOption\" is missing and does not have an android:defaultValue")
      }

      val __selectedCountryOption : CountrySelectionOptionViewData?
      if (savedStateHandle.contains("selectedCountryOption")) {
        if (Parcelable::class.java.isAssignableFrom(CountrySelectionOptionViewData::class.java)
            || Serializable::class.java.isAssignableFrom(CountrySelectionOptionViewData::class.java)) {
          __selectedCountryOption =
                  savedStateHandle.get<CountrySelectionOptionViewData?>("selectedCountryOption")
        } else {
          throw UnsupportedOperationException(CountrySelectionOptionViewData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

      } else {
        throw IllegalArgumentException("Required argument \"selectedCountryOption\" is missing and does not have an android:defaultValue")
      }

      return CountrySelectionFragmentArgs(__countries, __countryNotListedOption,
          __selectedCountryOption)
    }
  }
}
