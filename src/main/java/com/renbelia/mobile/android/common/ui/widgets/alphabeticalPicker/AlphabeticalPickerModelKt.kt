package com.renbelia.mobile.android.common.ui.widgets.alphabeticalPicker

import java.util.regex.Pattern

// Matches combining diacritical marks so they can be stripped before comparing
internal val DIACRITICS_PATTERN: Pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
