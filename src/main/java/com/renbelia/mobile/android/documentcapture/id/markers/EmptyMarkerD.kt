/*
 * Declares an empty public class with no members, state or behaviour.
 */
package com.renbelia.mobile.android.documentcapture.id.markers

class EmptyMarkerD
