/*
 * Maps a gender code read from a scanned document to Gender.
 */
package com.renbelia.mobile.android.documentscan.core.data.mapper

import com.renbelia.mobile.android.documentscan.core.domain.model.result.Gender

/**
 * Matching is exact and case-sensitive, so null or any unlisted code such as "m" yields null.
 */
fun String?.toGender(): Gender? = when (this) {
  "<" -> Gender.UNSPECIFIED
  "0" -> Gender.UNSPECIFIED
  "P" -> Gender.FEMALE
  "F" -> Gender.FEMALE
  "O" -> Gender.UNSPECIFIED
  "M" -> Gender.MALE
  "H" -> Gender.MALE
  "T" -> Gender.TRANSGENDER
  "LELAKI" -> Gender.MALE
  "PEREMPUAN" -> Gender.FEMALE
  else -> null
}
