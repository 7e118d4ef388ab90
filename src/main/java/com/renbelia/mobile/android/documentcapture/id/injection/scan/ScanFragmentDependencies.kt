package com.renbelia.mobile.android.documentcapture.id.injection.scan

import com.renbelia.mobile.android.documentcapture.id.view.scan.IScanFragmentFactoryWrapper
import com.renbelia.mobile.android.documentcapture.id.view.scan.ScanFragmentFactoryWrapper

/**
 * The scan screens of the document scan SDK, as the capture's graph provides them (another name of
 * ScanFragmentFactoryWrapper).
 */
internal class ScanFragmentDependencies : IScanFragmentFactoryWrapper by ScanFragmentFactoryWrapper()
