package com.renbelia.mobile.android.documentcapture.view.scan

/**
 * The scan configuration as the scan screen takes it.
 */
interface IScanConfigurationViewData
