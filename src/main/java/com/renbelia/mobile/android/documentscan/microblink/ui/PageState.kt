/*
 * A closed set of five singleton states; being sealed, a when over them needs no else branch.
 */
package com.renbelia.mobile.android.documentscan.microblink.ui

sealed class PageState {

    object WAITING_FOR_OCR : PageState()

    object WAITING_FOR_DETECTION : PageState()

    object WAITING_FOR_HOLOGRAM_FRAME : PageState()

    object WAITING_FOR_MAIN_FRAME : PageState()

    object COMPLETE : PageState()

}
