/*
 * Applies Unicode normalization to a string, by default the decomposed form NFD.
 */
package com.renbelia.mobile.android.common.ui.widgets.utils

import java.text.Normalizer

fun String.normalize(
        form: Normalizer.Form = Normalizer.Form.NFD
): String = Normalizer.normalize(this, form)
