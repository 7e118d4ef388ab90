package com.renbelia.mobile.android.yotisdkcore.core

/**
 * Gives the status the last session ended in.
 */
interface SessionStatusProvider
