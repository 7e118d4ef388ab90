/*
 * Declares an empty public class with no members, state or behaviour.
 */
package com.renbelia.mobile.android.documentcapture.id.adapter

class EmptyPlaceholder
