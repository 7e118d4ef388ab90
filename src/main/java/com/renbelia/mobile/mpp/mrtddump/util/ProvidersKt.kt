package com.renbelia.mobile.mpp.mrtddump.util

import kotlinx.coroutines.Dispatchers

/**
 * Both values are created once, when this file's class is first loaded.
 */
val firstSpec = Dispatchers.IO

val secondSpec = Dispatchers.Default
