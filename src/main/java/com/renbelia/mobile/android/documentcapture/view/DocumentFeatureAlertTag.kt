package com.renbelia.mobile.android.documentcapture.view

/**
 * Tags of the capture screens' failure dialogs: which failure the dialog's buttons answer.
 */
enum class DocumentFeatureAlertTag { CAMERA_PERMISSION, FAILURE }
