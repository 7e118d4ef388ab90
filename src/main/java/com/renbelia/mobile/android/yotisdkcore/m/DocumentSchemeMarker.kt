/*
 * Declares an empty class with no members or methods.
 */
package com.renbelia.mobile.android.yotisdkcore.m

class DocumentSchemeMarker
