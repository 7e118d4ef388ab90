package com.renbelia.mobile.android.documentscan.microblink.domain

/**
 * File-private, so other files cannot share this tag.
 */
private const val TAG = "BlinkImageConverter"
