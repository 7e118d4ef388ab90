package com.renbelia.mobile.android.documentcapture.domain.model

/** How a page was captured: from a file the user chose or from the camera. */
enum class CaptureMethodTypeEntity { UPLOAD, CAMERA }
