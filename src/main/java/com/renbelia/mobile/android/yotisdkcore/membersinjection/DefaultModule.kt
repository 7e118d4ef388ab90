/*
 * Declares an empty internal class with no members, parameters or behaviour.
 */
package com.renbelia.mobile.android.yotisdkcore.membersinjection

internal class DefaultModule
