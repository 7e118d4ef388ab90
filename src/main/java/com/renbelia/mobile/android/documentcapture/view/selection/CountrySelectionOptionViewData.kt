/*
 * Parcelable base type for every option the country picker can select.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import android.os.Parcelable

sealed class CountrySelectionOptionViewData : Parcelable
