package com.renbelia.mobile.mpp.mrtddump.util

import ae.Z_2

/**
 * Both values are created once, when this file's class is first loaded.
 */
val firstSpec = Z_2.c()

val secondSpec = Z_2.a()
