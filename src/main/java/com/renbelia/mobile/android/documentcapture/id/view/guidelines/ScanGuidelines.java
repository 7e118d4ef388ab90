/*
 * Declares no members and cannot be instantiated, so it serves only as a common type.
 */
package com.renbelia.mobile.android.documentcapture.id.view.guidelines;

public abstract class ScanGuidelines {
}
