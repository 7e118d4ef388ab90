/*
 * Exposes the coroutine dispatchers for I/O and CPU-bound work.
 */
package com.renbelia.mobile.mpp.mrtddump.util

import kotlinx.coroutines.Dispatchers

val ioDispatcher = Dispatchers.IO

val defaultDispatcher = Dispatchers.Default
